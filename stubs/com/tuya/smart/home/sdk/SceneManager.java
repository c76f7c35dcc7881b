// Stand-in for the platform SDK's scene manager. Lists and lookups ask the stand-in cloud through
// one Business, under each method's own name; the task builders build their SceneTask locally.
package com.tuya.smart.home.sdk;

import static com.tuya.smart.home.sdk.TuyaHomeSdk.done;
import static com.tuya.smart.home.sdk.TuyaHomeSdk.params;
import static com.tuya.smart.home.sdk.TuyaHomeSdk.result;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneManager {
    private Business business = new Business();

    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        business.asyncArrayList(params("getSceneList", "homeId", homeId), SceneBean.class, result(callback));
    }

    public void getConditionList(boolean isMultiMode, ITuyaResultCallback<List<ConditionListBean>> callback) {
        business.asyncArrayList(params("getConditionList", "isMultiMode", isMultiMode), ConditionListBean.class, result(callback));
    }

    public void getConditionDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        business.asyncArrayList(params("getConditionDevList", "homeId", homeId), DeviceBean.class, result(callback));
    }

    public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        business.asyncArrayList(params("getDeviceConditionOperationList", "devId", devId), TaskListBean.class, result(callback));
    }

    public void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        business.asyncArrayList(params("getCityListByCountryCode", "countryCode", countryCode), PlaceFacadeBean.class, result(callback));
    }

    public void getCityByLatLng(String lat, String lon, ITuyaResultCallback<PlaceFacadeBean> callback) {
        business.asyncRequest(params("getCityByLatLng", "lat", lat, "lon", lon), PlaceFacadeBean.class, result(callback));
    }

    public void getCityByCityIndex(long cityIndex, ITuyaResultCallback<PlaceFacadeBean> callback) {
        business.asyncRequest(params("getCityByCityIndex", "cityIndex", cityIndex), PlaceFacadeBean.class, result(callback));
    }

    public void getTaskDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        business.asyncArrayList(params("getTaskDevList", "homeId", homeId), DeviceBean.class, result(callback));
    }

    public void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        business.asyncArrayList(params("getDeviceTaskOperationList", "devId", devId), TaskListBean.class, result(callback));
    }

    public void getTaskDevAndGoupList(long homeId, ITuyaResultCallback<SceneTaskGroupDevice> callback) {
        business.asyncRequest(params("getTaskDevAndGoupList", "homeId", homeId), SceneTaskGroupDevice.class, result(callback));
    }

    public void getDeviceTaskOperationListByGroup(String groupId, ITuyaResultCallback<List<TaskListBean>> callback) {
        business.asyncArrayList(params("getDeviceTaskOperationListByGroup", "groupId", groupId), TaskListBean.class, result(callback));
    }

    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        business.asyncRequest(params("sortSceneList", "homeId", homeId, "sceneIds", sceneIds), Object.class, done(callback));
    }

    public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback) {
        business.asyncArrayList(params("getSceneBgs"), String.class, result(callback));
    }

    public SceneTask createDpTask(String devId, HashMap<String, Object> dps) {
        return new SceneTask("dp", devId, dps);
    }

    public SceneTask createDpGroupTask(long groupId, HashMap<String, Object> dps) {
        return new SceneTask("groupDp", String.valueOf(groupId), dps);
    }

    public SceneTask createSceneTask(SceneBean sceneBean) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("name", sceneBean.name);
        return new SceneTask("scene", sceneBean.id, values);
    }

    public SceneTask createDelayTask(int hours, int minutes) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("hours", hours);
        values.put("minutes", minutes);
        return new SceneTask("delay", null, values);
    }

    public SceneTask createPushMessage() {
        return new SceneTask("push", null, new HashMap<String, Object>());
    }

    /**
     * Lets go of the requests still under way; later calls go out on a new Business.
     */
    public void onDestroy() {
        business.onDestroy();
        business = new Business();
    }
}
