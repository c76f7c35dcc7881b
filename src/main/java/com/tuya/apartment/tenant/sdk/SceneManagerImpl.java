/*
 * Tenant-facing scene API. Creating or modifying a scene goes through the held SceneModel, which
 * posts the rule to the apartment rule-add endpoint. The other methods forward to the home SDK's
 * shared scene manager, or to a scene object built from the scene id. getInstance lazily creates
 * one object with its own SceneModel, and onDestroy releases that model, destroys the SDK scene
 * manager and clears the shared reference.
 */
package com.tuya.apartment.tenant.sdk;

import android.support.annotation.NonNull;

import com.tuya.apartment.tenant.api.manager.IApartmentSceneManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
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

public class SceneManagerImpl implements IApartmentSceneManager {
    public static volatile SceneManagerImpl instance;

    public SceneModel sceneModel;
    public SceneManagerImpl() {
        sceneModel = new SceneModel();
    }

    /**
     * The whole method holds the class lock, so at most one object exists between onDestroy calls.
     */
    public synchronized static SceneManagerImpl getInstance() {
        if (instance == null) {
            synchronized (SceneManagerImpl.class) {
                if (instance == null) {
                    instance = new SceneManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * houseId is sent as the rule's groupId, and the callback receives the bean parsed from the
     * server reply, not the one passed in.
     */
    @Override
    public void createScene(long houseId, SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
        sceneModel.addRule(houseId,sceneBean,callback);
    }

    /**
     * Identical to createScene: the same add-rule request is sent with the same arguments.
     */
    @Override
    public void modifyScene(long houseId, SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
        sceneModel.addRule(houseId,sceneBean,callback);
    }

    /**
     * This and the methods after it pass their arguments and callbacks unchanged to the SDK scene
     * manager, so results and errors come straight from the SDK.
     */
    @Override
    public void getSceneList(long houseId, ITuyaResultCallback<List<SceneBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(houseId,callback);
    }

    @Override
    public void getConditionList(boolean isSingle, ITuyaResultCallback<List<ConditionListBean>> callback){
        TuyaHomeSdk.getSceneManagerInstance().getConditionList(isSingle,callback);
    }

    @Override
    public void getConditionDevList(long houseId, ITuyaResultCallback<List<DeviceBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getConditionDevList(houseId,callback);
    }

    @Override
    public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId,callback);
    }

    @Override
    public void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode(countryCode,callback);
    }

    @Override
    public void getCityByLatLng(String lat, String lon, ITuyaResultCallback<PlaceFacadeBean> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(lat,lon,callback);
    }

    @Override
    public void getCityByCityIndex(long cityIndex, ITuyaResultCallback<PlaceFacadeBean> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getCityByCityIndex(cityIndex,callback);
    }

    /**
     * The SDK's SceneTask is returned directly instead of through a callback.
     */
    @Override
    public SceneTask createDpTask(@NonNull String devId, HashMap<String, Object> dps) {
        return TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId,dps);
    }

    @Override
    public void getTaskDevList(long houseId, ITuyaResultCallback<List<DeviceBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getTaskDevList(houseId,callback);
    }

    @Override
    public void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(devId,callback);
    }

    @Override
    public SceneTask createDpGroupTask(long groupId, HashMap<String, Object> dps) {
        return TuyaHomeSdk.getSceneManagerInstance().createDpGroupTask(groupId,dps);
    }

    @Override
    public void getTaskDevAndGroupList(long houseId, ITuyaResultCallback<SceneTaskGroupDevice> callback) {
        // The SDK method is spelled getTaskDevAndGoupList; this wrapper exposes it as
        // getTaskDevAndGroupList.
        TuyaHomeSdk.getSceneManagerInstance().getTaskDevAndGoupList(houseId,callback);
    }

    @Override
    public void getDeviceTaskOperationListByGroup(String groupId, ITuyaResultCallback<List<TaskListBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationListByGroup(groupId,callback);
    }


    @Override
    public SceneTask createSceneTask(SceneBean sceneBean) {
        return TuyaHomeSdk.getSceneManagerInstance().createSceneTask(sceneBean);
    }

    /**
     * hour and minute are passed on without checks, so any range limit is left to the SDK.
     */
    @Override
    public SceneTask createDelayTask(int hour, int minute) {
        return TuyaHomeSdk.getSceneManagerInstance().createDelayTask(hour,minute);
    }

    @Override
    public SceneTask createPushMessage() {
        return TuyaHomeSdk.getSceneManagerInstance().createPushMessage();
    }

    @Override
    public void sortSceneList(long houseId, List<String> sceneIdList, IResultCallback callback) {
        TuyaHomeSdk.getSceneManagerInstance().sortSceneList(houseId,sceneIdList,callback);
    }

    @Override
    public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(callback);
    }

    /**
     * Each scene operation builds a new scene object from the id on every call instead of reusing
     * one.
     */
    @Override
    public void deleteScene(String sceneId, IResultCallback callback) {
        TuyaHomeSdk.newSceneInstance(sceneId).deleteScene(callback);
    }

    @Override
    public void executeScene(String sceneId, IResultCallback callback) {
        TuyaHomeSdk.newSceneInstance(sceneId).executeScene(callback);
    }

    /**
     * enableScene and disableScene pass the id a second time as an argument, besides building the
     * object from it.
     */
    @Override
    public void enableScene(String sceneId, IResultCallback callback) {
        TuyaHomeSdk.newSceneInstance(sceneId).enableScene(sceneId,callback);
    }

    @Override
    public void disableScene(String sceneId, IResultCallback callback) {
        TuyaHomeSdk.newSceneInstance(sceneId).disableScene(sceneId,callback);
    }

    /**
     * Releases the local rule model and also the SDK's shared scene manager before the instance is
     * dropped.
     */
    @Override
    public void onDestroy() {
        if (sceneModel != null) {
            sceneModel.onDestroy();
        }
        TuyaHomeSdk.getSceneManagerInstance().onDestroy();
        // The next getInstance builds a fresh object with its own SceneModel. An instance obtained
        // earlier must not be used, because its model's ruleBusiness is now null.
        instance = null;
    }
}
