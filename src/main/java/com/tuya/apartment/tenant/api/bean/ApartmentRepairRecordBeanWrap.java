/*
 * Wraps the record-list reply's single list key. A reply of {list:[]} gives an empty list, and a
 * reply without the key leaves it null.
 */
package com.tuya.apartment.tenant.api.bean;

import java.util.List;

/**
 * A device's repair records.
 */
public class ApartmentRepairRecordBeanWrap {
    public List<ApartmentDeviceRepairDetailBean> list;

    public List<ApartmentDeviceRepairDetailBean> getList() {
        return list;
    }

    public void setList(List<ApartmentDeviceRepairDetailBean> list) {
        this.list = list;
    }
}
