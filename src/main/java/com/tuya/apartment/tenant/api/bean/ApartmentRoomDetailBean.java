/*
 * Holds the room detail reply's readings. Going by the tests, each element carries a type, this
 * and last reading and a consumed amount, e.g. 130.5, 100 and 30.5.
 */
package com.tuya.apartment.tenant.api.bean;

import java.util.List;

/**
 * A room's detail: its meter readings.
 */
public class ApartmentRoomDetailBean {
    public List<BaseRoomDataListBean> baseRoomDataList;

    public List<BaseRoomDataListBean> getBaseRoomDataList() {
        return baseRoomDataList;
    }

    public void setBaseRoomDataList(List<BaseRoomDataListBean> baseRoomDataList) {
        this.baseRoomDataList = baseRoomDataList;
    }
}
