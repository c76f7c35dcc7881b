// Stand-in for the platform SDK: a device, with the fields that tell devices apart.
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    public String devId;
    public String name;

    public String getDevId() {
        return devId;
    }
}
