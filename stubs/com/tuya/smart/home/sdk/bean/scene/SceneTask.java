// Stand-in for the platform SDK: a scene's task, carrying what it was built from.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;

public class SceneTask {
    public String kind;
    public String target;
    public Map<String, Object> values;

    public SceneTask(String kind, String target, Map<String, Object> values) {
        this.kind = kind;
        this.target = target;
        this.values = values;
    }
}
