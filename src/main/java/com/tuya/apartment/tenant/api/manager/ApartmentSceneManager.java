/*
 * Gives the tenant app one shared entry point for scenes: saving scene rules, listing and sorting
 * scenes, fetching condition and task choices, city lookups by country code, coordinates or index,
 * and running, deleting or switching single scenes. Saving goes through the app's own SceneModel.
 * Every other call is forwarded unchanged to the scene manager of TuyaHomeSdk, or, for calls keyed
 * by a scene id, to a scene object the SDK creates for that id. Results arrive only through the
 * passed callbacks, except the create methods that return a SceneTask directly. The instance lasts
 * from the first getInstance until onDestroy, which also tears down the SDK scene manager.
 */
package com.tuya.apartment.tenant.api.manager;

import android.support.annotation.NonNull;

import com.tuya.apartment.tenant.sdk.SceneModel;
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

public class ApartmentSceneManager implements IApartmentSceneManager {
	/**
	 * Stays set until onDestroy puts it back to null; the next getInstance then builds a new
	 * manager with a new SceneModel.
	 */
	public static volatile ApartmentSceneManager mInstance;
	public SceneModel apartmentSceneModel = new SceneModel();

	/**
	 * The method is itself synchronized on the class, so the inner block on the same class lock
	 * re-enters it and both null checks run under that one lock; only the first call, or the first
	 * after onDestroy, creates an instance.
	 */
	synchronized public static ApartmentSceneManager getInstance() {
		if (mInstance == null) {
			synchronized (ApartmentSceneManager.class) {
				if (mInstance == null) {
					mInstance = new ApartmentSceneManager();
				}
			}
		}
		return mInstance;
	}

	@Override
	public void createScene(long homeId, SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
		apartmentSceneModel.addRule(homeId, sceneBean, callback);
	}

	@Override
	public void modifyScene(long homeId, SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
		// Same call as createScene: both a new scene and an edited one are saved through addRule
		// with the home id, scene bean and callback.
		apartmentSceneModel.addRule(homeId, sceneBean, callback);
	}

	@Override
	public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, callback);
	}

	@Override
	public void getConditionList(boolean isCreate, ITuyaResultCallback<List<ConditionListBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getConditionList(isCreate, callback);
	}

	@Override
	public void getConditionDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getConditionDevList(homeId, callback);
	}

	@Override
	public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, callback);
	}

	@Override
	public void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode(countryCode, callback);
	}

	@Override
	public void getCityByLatLng(String lat, String lon, ITuyaResultCallback<PlaceFacadeBean> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(lat, lon, callback);
	}

	@Override
	public void getCityByCityIndex(long cityIndex, ITuyaResultCallback<PlaceFacadeBean> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getCityByCityIndex(cityIndex, callback);
	}

	@Override
	public SceneTask createDpTask(@NonNull String devId, HashMap<String, Object> map) {
		// Builds the task and returns it at once instead of through a callback; the device id is
		// marked non-null and the map is handed to the SDK as given.
		return TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId, map);
	}

	@Override
	public void getTaskDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getTaskDevList(homeId, callback);
	}

	@Override
	public void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(devId, callback);
	}

	@Override
	public SceneTask createDpGroupTask(long groupId, HashMap<String, Object> map) {
		return TuyaHomeSdk.getSceneManagerInstance().createDpGroupTask(groupId, map);
	}

	@Override
	public void getTaskDevAndGroupList(long homeId, ITuyaResultCallback<SceneTaskGroupDevice> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getTaskDevAndGoupList(homeId, callback);
	}

	@Override
	public void getDeviceTaskOperationListByGroup(String groupId, ITuyaResultCallback<List<TaskListBean>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationListByGroup(groupId, callback);
	}

	@Override
	public SceneTask createSceneTask(SceneBean sceneBean) {
		return TuyaHomeSdk.getSceneManagerInstance().createSceneTask(sceneBean);
	}

	@Override
	public SceneTask createDelayTask(int hour, int minute) {
		return TuyaHomeSdk.getSceneManagerInstance().createDelayTask(hour, minute);
	}

	@Override
	public SceneTask createPushMessage() {
		return TuyaHomeSdk.getSceneManagerInstance().createPushMessage();
	}

	@Override
	public void sortSceneList(long homeId, List<String> sceneIdList, IResultCallback callback) {
		TuyaHomeSdk.getSceneManagerInstance().sortSceneList(homeId, sceneIdList, callback);
	}

	@Override
	public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback) {
		TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(callback);
	}

	@Override
	public void deleteScene(String sceneId, IResultCallback callback) {
		// A new scene object is made from the id on each call, and none is kept between calls.
		TuyaHomeSdk.newSceneInstance(sceneId).deleteScene(callback);
	}

	@Override
	public void executeScene(String sceneId, IResultCallback callback) {
		TuyaHomeSdk.newSceneInstance(sceneId).executeScene(callback);
	}

	@Override
	public void enableScene(String sceneId, IResultCallback callback) {
		// The id is used twice: once to create the scene object and again as the argument to
		// enableScene; disableScene below does the same.
		TuyaHomeSdk.newSceneInstance(sceneId).enableScene(sceneId, callback);
	}

	@Override
	public void disableScene(String sceneId, IResultCallback callback) {
		TuyaHomeSdk.newSceneInstance(sceneId).disableScene(sceneId, callback);
	}

	@Override
	public void onDestroy() {
		// The model field is public and not final, so it is checked for null before it is
		// released.
		if (apartmentSceneModel != null) {
			apartmentSceneModel.onDestroy();
		}
		// Also destroys the SDK's shared scene manager, which every forwarding method here reaches
		// through getSceneManagerInstance.
		TuyaHomeSdk.getSceneManagerInstance().onDestroy();
		mInstance = null;
	}
}
