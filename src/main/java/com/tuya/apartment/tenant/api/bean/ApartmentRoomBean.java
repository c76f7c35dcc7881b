package com.tuya.apartment.tenant.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One room of a group: the room's info from the room list and the devices found in it. The room id
 * is read from the room info, so it survives a round trip through the saved copy.
 */
public class ApartmentRoomBean {
    public ApartmentGroupHomeDetailBean.RoomBasicVOBean roomInfo;
    public List<ApartmentDeviceBean> deviceList = new ArrayList<>();

    public String getRoomId() {
        return roomInfo == null ? null : roomInfo.getRoomId();
    }

    public ApartmentGroupHomeDetailBean.RoomBasicVOBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(ApartmentGroupHomeDetailBean.RoomBasicVOBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<ApartmentDeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<ApartmentDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }
}
