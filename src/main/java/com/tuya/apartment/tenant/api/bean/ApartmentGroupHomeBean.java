/*
 * Holds one group with its location, rooms, devices, groups and mesh lists. Every field is public
 * and also has a plain getter and setter, so callers may read or write either way with the same
 * effect; no accessor validates, copies or derives anything. IGroupRoomDataManager delivers it
 * from both its network calls and its cache lookup.
 */
package com.tuya.apartment.tenant.api.bean;

import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

public class ApartmentGroupHomeBean {
    public String blockId;
    public String groupId;
    public String block;
    public boolean groupStatus;
    public String background;
    /**
     * Coordinates are doubles and default to 0.0, so an unset location reads as zero rather than
     * missing. IApartmentSceneManager.getCityByLatLng takes them as strings, so callers convert
     * before passing them on.
     */
    public double lon;
    public double lat;
    public String geoName;
    public String name;
    /**
     * Defaults to 0 when never set, and is a long, unlike the string ids above.
     */
    public long homeId;
    /**
     * Each list starts as an empty ArrayList, so a new bean yields empty rather than null lists
     * until a setter or direct write replaces one. After that, null is possible because the
     * setters store whatever they receive.
     */
    public List<ApartmentRoomBean> rooms = new ArrayList<>();
    public List<ApartmentDeviceBean> allDeviceList = new ArrayList<>();
    public List<GroupBean> groupList = new ArrayList<>();
    public List<BlueMeshBean> meshList = new ArrayList<>();
    public List<SigMeshBean> sigMeshList = new ArrayList<>();
    public List<ApartmentDeviceBean> sharedDeviceList = new ArrayList<>();
    public List<GroupBean> sharedGroupList = new ArrayList<>();

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public boolean isGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(boolean groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    /**
     * Returns the bean's own list, not a copy, so adding or removing through the result changes
     * this bean for every other holder of it.
     */
    public List<ApartmentRoomBean> getRooms() {
        return rooms;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setRooms(List<ApartmentRoomBean> rooms) {
        this.rooms = rooms;
    }

    public List<ApartmentDeviceBean> getAllDeviceList() {
        return allDeviceList;
    }

    public void setAllDeviceList(List<ApartmentDeviceBean> allDeviceList) {
        this.allDeviceList = allDeviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public List<BlueMeshBean> getMeshList() {
        return meshList;
    }

    public void setMeshList(List<BlueMeshBean> meshList) {
        this.meshList = meshList;
    }

    public List<SigMeshBean> getSigMeshList() {
        return sigMeshList;
    }

    public void setSigMeshList(List<SigMeshBean> sigMeshList) {
        this.sigMeshList = sigMeshList;
    }

    public List<ApartmentDeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public void setSharedDeviceList(List<ApartmentDeviceBean> sharedDeviceList) {
        this.sharedDeviceList = sharedDeviceList;
    }

    public List<GroupBean> getSharedGroupList() {
        return sharedGroupList;
    }

    public void setSharedGroupList(List<GroupBean> sharedGroupList) {
        this.sharedGroupList = sharedGroupList;
    }
}
