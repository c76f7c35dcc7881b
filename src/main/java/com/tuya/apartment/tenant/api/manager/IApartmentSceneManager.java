/*
 * Declares scene operations for a home. Calls that fetch or change data report through callbacks:
 * ITuyaResultCallback when a value comes back and IResultCallback when only the outcome matters.
 * The create*Task methods and createPushMessage instead return a SceneTask directly, without a
 * callback.
 */
package com.tuya.apartment.tenant.api.manager;

import android.support.annotation.NonNull;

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

public interface IApartmentSceneManager {

    void createScene(long homeId, SceneBean bean, ITuyaResultCallback<SceneBean> callback);

    void modifyScene(long homeId, SceneBean bean, ITuyaResultCallback<SceneBean> callback);

    void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback);

    void getConditionList(boolean isMultiMode, ITuyaResultCallback<List<ConditionListBean>> callback);

    void getConditionDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback);

    void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback);

    void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback);

    /**
     * Takes latitude and longitude as strings, unlike the double fields on ApartmentGroupHomeBean.
     */
    void getCityByLatLng(String lat, String lon, ITuyaResultCallback<PlaceFacadeBean> callback);

    void getCityByCityIndex(long cityIndex, ITuyaResultCallback<PlaceFacadeBean> callback);

    SceneTask createDpTask(@NonNull String devId, HashMap<String, Object> map);

    void getTaskDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback);

    void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback);

    /**
     * Takes the group id as a long here, while getDeviceTaskOperationListByGroup takes it as a
     * string, so callers convert between the two.
     */
    SceneTask createDpGroupTask(long groupId, HashMap<String, Object> map);

    void getTaskDevAndGroupList(long homeId, ITuyaResultCallback<SceneTaskGroupDevice> callback);

    void getDeviceTaskOperationListByGroup(String groupId, ITuyaResultCallback<List<TaskListBean>> callback);

    SceneTask createSceneTask(SceneBean sceneBean);

    /**
     * The int signature itself puts no range on hour or minute.
     */
    SceneTask createDelayTask(int hour, int minute);

    SceneTask createPushMessage();

    /**
     * The callback carries no payload, only success or failure; sceneIdList is passed as an
     * ordered List.
     */
    void sortSceneList(long homeId, List<String> sceneIdList, IResultCallback callback);

    void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback);

    void deleteScene(String sceneId, IResultCallback callback);

    void executeScene(String sceneId, IResultCallback callback);

    void enableScene(String sceneId, IResultCallback callback);

    void disableScene(String sceneId, IResultCallback callback);

    void onDestroy();
}
