// Stand-in for the platform SDK: a scene, with the fields that tell scenes apart.
package com.tuya.smart.home.sdk.bean.scene;

public class SceneBean {
    public String id;
    public String name;
}
