// Stand-in for the platform SDK: a device operation, with the fields that tell operations apart.
package com.tuya.smart.home.sdk.bean.scene.dev;

public class TaskListBean {
    public long id;
    public String name;
}
