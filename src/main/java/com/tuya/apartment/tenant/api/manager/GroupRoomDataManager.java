/*
 * Singleton that serves group and room data in two ways: asynchronous calls forwarded to one
 * AuthGroupModel, with results through callbacks, and synchronous reads straight from the shared
 * GroupHomeCache and RoomCache. The cache reads bypass the model and return only what those caches
 * hold at the moment of the call. onDestroy releases the model and clears mInstance, but it does
 * not touch either cache, so cached groups and rooms remain readable after it.
 */
package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.apartment.tenant.sdk.AuthGroupModel;
import com.tuya.apartment.tenant.sdk.GroupHomeCache;
import com.tuya.apartment.tenant.sdk.RoomCache;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 精装房项目、楼栋、房间数据管理类
 *
 */
public class GroupRoomDataManager implements IGroupRoomDataManager {
	public static volatile GroupRoomDataManager mInstance;
	/**
	 * Released by onDestroy, which also clears mInstance, as in the other managers.
	 */
	public AuthGroupModel groupRoomCacheModel = new AuthGroupModel();

	synchronized public static GroupRoomDataManager getInstance() {
		if (mInstance == null) {
			synchronized (GroupRoomDataManager.class) {
				if (mInstance == null) {
					mInstance = new GroupRoomDataManager();
				}
			}
		}
		return mInstance;
	}

	@Override
	public void getAuthGroupList(String uid, ITuyaResultCallback<ArrayList<ApartmentGroupHomeBean>> callback) {
		groupRoomCacheModel.getAuthGroupList(uid, callback);
	}

	@Override
	public void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback) {
		// This overload passes fromCache as false. Call the four-argument form to set it.
		getAuthGroupDetail(uid, groupId, callback, false);
	}

	@Override
	public void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback, boolean fromCache) {
		// The fromCache flag reaches the model unchanged, and what it selects is decided there.
		groupRoomCacheModel.getAuthGroupDetail(uid, groupId, callback, fromCache);
	}

	@Override
	public void getAuthRoomDetail(String groupId, String roomId, ITuyaResultCallback<ApartmentRoomDetailBean> callback) {
		groupRoomCacheModel.getAuthRoomDetail(groupId, roomId, callback);
	}

	@Override
	public ApartmentGroupHomeBean getAuthGroupDetailFromCache(String groupId) {
		// Synchronous lookup by group id in GroupHomeCache; nothing is fetched over the network if
		// the group is absent.
		return GroupHomeCache.getInstance().getGroupHome(groupId);
	}

	@Override
	public List<ApartmentDeviceBean> getRoomDeviceListFromCache(String roomId) {
		ApartmentRoomBean roomBean = RoomCache.getInstance().getRoom(roomId);
		// A room missing from RoomCache yields a new empty list, so callers can iterate without a
		// null check; a cached room returns its own device list as the bean gives it.
		if (roomBean == null) {
			return new ArrayList<>();
		}
		return roomBean.getDeviceList();
	}

	@Override
	public void onDestroy() {
		if (groupRoomCacheModel != null) {
			groupRoomCacheModel.onDestroy();
		}
		mInstance = null;
	}
}
