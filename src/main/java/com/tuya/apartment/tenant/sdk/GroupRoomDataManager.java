/*
 * Exposes the authorized group and room operations as a process-wide singleton, sending network
 * loads to one AuthGroupModel and answering cache queries from GroupHomeCache and RoomCache.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.apartment.tenant.api.manager.IGroupRoomDataManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomDataManager implements IGroupRoomDataManager {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * instance; onDestroy clears it.
     */
    public static volatile GroupRoomDataManager INSTANCE;
    public AuthGroupModel authGroupModel;

    /**
     * The method is already synchronized, so the inner check and lock repeat that guard. After
     * onDestroy, the next call builds a new manager with a new model.
     */
    public static synchronized GroupRoomDataManager getInstance() {
        if (INSTANCE == null) {
            synchronized (GroupRoomDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GroupRoomDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public GroupRoomDataManager() {
        authGroupModel = new AuthGroupModel();
    }


    @Override
    public void getAuthGroupList(String uid, ITuyaResultCallback<ArrayList<ApartmentGroupHomeBean>> callback) {
        authGroupModel.getAuthGroupList(uid, callback);
    }

    @Override
    public void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback) {
        // This form never reads the stored copy.
        getAuthGroupDetail(uid, groupId, callback, false);
    }

    @Override
    public void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback, boolean fromCache) {
        authGroupModel.getAuthGroupDetail(uid, groupId, callback, fromCache);
    }

    @Override
    public void getAuthRoomDetail(String groupId, String roomId, ITuyaResultCallback<ApartmentRoomDetailBean> callback) {
        authGroupModel.getAuthRoomDetail(groupId, roomId, callback);
    }

    @Override
    public ApartmentGroupHomeBean getAuthGroupDetailFromCache(String groupId) {
        return GroupHomeCache.getInstance().getGroupHome(groupId);
    }

    @Override
    public List<ApartmentDeviceBean> getRoomDeviceListFromCache(String roomId) {
        // An unknown room gives a new empty list rather than null; a known room returns the list
        // held by its cached bean.
        ApartmentRoomBean roomBean = RoomCache.getInstance().getRoom(roomId);
        if (roomBean == null)
            return new ArrayList<>();
        return roomBean.getDeviceList();
    }

    @Override
    public void onDestroy() {
        if (authGroupModel != null)
            authGroupModel.onDestroy();

        // Clearing the instance makes the next getInstance create a fresh manager, because this
        // one's model has lost its request object.
        INSTANCE = null;
    }
}
