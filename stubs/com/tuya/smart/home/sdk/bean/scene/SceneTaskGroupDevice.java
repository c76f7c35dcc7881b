// Stand-in for the platform SDK: the devices and groups that a scene task may act on.
package com.tuya.smart.home.sdk.bean.scene;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class SceneTaskGroupDevice {
    public List<DeviceBean> devices;
    public List<GroupBean> groups;
}
