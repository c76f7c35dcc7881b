// Stand-in for the platform SDK: a city, with the fields that tell cities apart.
package com.tuya.smart.home.sdk.bean.scene;

public class PlaceFacadeBean {
    public long id;
    public String name;
}
