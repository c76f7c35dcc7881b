/*
 * Plain data holder whose public fields are also reachable through getter and setter pairs;
 * nothing is checked or derived. Going by GroupRoomDataTest, the room address and auth id come
 * from the room's entry in the room list. deviceBean is the platform device matched on the id, and
 * an id the platform does not report yields no instance at all.
 */
package com.tuya.apartment.tenant.api.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A device of a room: the platform's device with the room and authorization it belongs to.
 */
public class ApartmentDeviceBean {
    /**
     * An int field reads 0 when never set, so nothing here tells a missing status from status 0.
     * The same holds for roomType.
     */
    public int authStatus;
    public String authId;
    public int roomType;
    public String roomId;
    public String roomAddress;
    public String deviceId;
    public DeviceBean deviceBean;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
