// Stand-in for the platform SDK: a condition type, with the fields that tell types apart.
package com.tuya.smart.home.sdk.bean.scene.condition;

public class ConditionListBean {
    public long id;
    public String name;
}
