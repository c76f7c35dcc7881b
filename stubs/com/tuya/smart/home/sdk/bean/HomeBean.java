// Stand-in for the platform SDK: a home and its devices.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HomeBean {
    public long homeId;
    public String name;
    public List<DeviceBean> deviceList;
}
