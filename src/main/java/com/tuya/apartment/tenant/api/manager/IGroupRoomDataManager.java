/*
 * Declares reads of the groups and rooms a user may access. Network reads answer through
 * callbacks, while the two FromCache methods return their value directly to the caller with no
 * callback.
 */
package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public interface IGroupRoomDataManager {
    void getAuthGroupList(String uid, ITuyaResultCallback<ArrayList<ApartmentGroupHomeBean>> callback);

    void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback);

    /**
     * This overload adds fromCache, which first answers with the copy saved in preferences, if
     * there is one, before the network result.
     */
    void getAuthGroupDetail(String uid, String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback, boolean fromCache);

    void getAuthRoomDetail(String groupId, String roomId, ITuyaResultCallback<ApartmentRoomDetailBean> callback);

    /**
     * Takes only groupId, not the uid that the network calls need, so cached data is looked up by
     * group alone.
     */
    ApartmentGroupHomeBean getAuthGroupDetailFromCache(String groupId);

    List<ApartmentDeviceBean> getRoomDeviceListFromCache(String roomId);

    void onDestroy();
}
