/*
 * Loads a tenant's authorized groups, rooms and devices through TenantBusiness and the home SDK,
 * and keeps the results in GroupHomeCache, RoomCache and preferences. A group detail load first
 * fetches the home detail for the numeric group id, then requests the room list, then, if the
 * first entry lists gateways, queries each gateway's sub-devices before building the group bean.
 * Building matches each room's device ids with device beans from the SDK's data instance, updates
 * the in-memory caches, answers the callback, and then writes the bean as JSON to preferences on a
 * background thread. All results arrive through callbacks.
 */
package com.tuya.apartment.tenant.sdk;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AuthGroupModel extends BaseModel {
    /**
     * Preference key prefix with the group id appended directly, so group "42" is stored under
     * saas_auth_group_data42.
     */
    public static final String CACHE_KEY_PREFIX = "saas_auth_group_data";
    /**
     * Sends the tenant API requests; onDestroy sets it to null, after which the methods that send
     * requests would throw NullPointerException.
     */
    public TenantBusiness tenantBusiness;

    public AuthGroupModel() {
        super(TuyaSmartSdk.getApplication());
        tenantBusiness = new TenantBusiness();
    }

    /**
     * Only a non-null list is put into GroupHomeCache before it is passed on; a null list is
     * reported as an error with an empty code.
     */
    public void getAuthGroupList(
            String uid,
            final ITuyaResultCallback<ArrayList<ApartmentGroupHomeBean>> resultCallback
    ) {
        tenantBusiness.getGroupList(uid, new Business.ResultListener<ArrayList<ApartmentGroupHomeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApartmentGroupHomeBean> apartmentGroupHomeBeans, String s) {
                // The callback is optional: with null the request still runs, and a successful
                // list is still cached.
                if (resultCallback != null)
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ApartmentGroupHomeBean> apartmentGroupHomeBeans, String s) {
                if (apartmentGroupHomeBeans != null) {
                    GroupHomeCache.getInstance().putGroupHomes(apartmentGroupHomeBeans);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(apartmentGroupHomeBeans);
                    }
                } else {
                    if (resultCallback != null)
                        resultCallback.onError("", "group list null");
                }
            }
        });
    }

    /**
     * Passes the room detail response straight to the callback without touching any cache.
     */
    public void getAuthRoomDetail(
            String groupId, String roomId,
            final ITuyaResultCallback<ApartmentRoomDetailBean> resultCallback
    ) {
        tenantBusiness.getRoomDetail(groupId, roomId, new Business.ResultListener<ApartmentRoomDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ApartmentRoomDetailBean apartmentRoomDetailBean, String s) {
                if (resultCallback != null)
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ApartmentRoomDetailBean apartmentRoomDetailBean, String s) {
                if (resultCallback != null)
                    resultCallback.onSuccess(apartmentRoomDetailBean);
            }
        });
    }

    /**
     * With fromCache, a stored copy is delivered synchronously first and the network load still
     * runs, so the callback can fire twice: once with the cached bean and once with the fresh bean
     * or an error.
     */
    public void getAuthGroupDetail(
            String uid, String groupId,
            final ITuyaResultCallback<ApartmentGroupHomeBean> callback,
            boolean fromCache
    ) {
        if (fromCache) {
            // Calls back only if a stored JSON entry exists and parses; otherwise only the network
            // result arrives.
            getGroupFromCache(groupId, callback);
        }
        checkHomeThenLoad(uid, groupId, callback);
    }

    /**
     * 先获取群组对应的家庭详情，成功后再请求群组的房间列表数据
     */
    private void checkHomeThenLoad(
            final String uid,
            final String groupId,
            final ITuyaResultCallback<ApartmentGroupHomeBean> resultCallback
    ) {
        try {
            // groupId must parse as a long; a value such as "abc" throws NumberFormatException and
            // is reported as "groupId error". The HomeBean is unused: a successful home detail
            // only gates the room list request, and a failure's code and message are passed on
            // instead.
            TuyaHomeSdk.newHomeInstance(Long.parseLong(groupId)).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    requestGroupDetail(uid, groupId, resultCallback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (resultCallback != null)
                        resultCallback.onError(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null)
                resultCallback.onError("", "groupId error");
        }
    }

    /**
     * Requests the room list for the group; failures reach the callback with the server's error
     * code and message.
     */
    private void requestGroupDetail(final String uid, final String groupId, final ITuyaResultCallback<ApartmentGroupHomeBean> resultCallback) {
        tenantBusiness.getRoomList(uid, groupId, new Business.ResultListener<ArrayList<ApartmentGroupHomeDetailBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApartmentGroupHomeDetailBean> result, String tag) {
                if (resultCallback != null)
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ApartmentGroupHomeDetailBean> result, String tag) {
                handleGroupDetailList(groupId, result, resultCallback);
            }
        });
    }

    /**
     * 处理房间列表
     */
    private void handleGroupDetailList(String groupId, ArrayList<ApartmentGroupHomeDetailBean> beans, final ITuyaResultCallback<ApartmentGroupHomeBean> resultCallback) {
        // With no callback nothing is built or cached, since the result would have nowhere to go.
        if (resultCallback == null) {
            return;
        }

        final ApartmentGroupHomeBean groupHomeBean = new ApartmentGroupHomeBean();
        // A null or empty room list still succeeds with a placeholder bean: the group id, a name
        // and block taken from the cached group list entry when one exists, and empty room and
        // device lists. This placeholder is not written to any cache.
        if (beans == null || beans.isEmpty()) {
            groupHomeBean.setGroupId(groupId);
            ApartmentGroupHomeBean groupCache = GroupHomeCache.getInstance().getGroupHome(groupId);
            if (groupCache != null) {
                groupHomeBean.setName(groupCache.getBlock());
                groupHomeBean.setBlock(groupCache.getBlock());
                groupHomeBean.setBlockId(groupCache.getBlockId());
            }
            groupHomeBean.setRooms(new ArrayList<ApartmentRoomBean>());
            groupHomeBean.setAllDeviceList(new ArrayList<ApartmentDeviceBean>());
            resultCallback.onSuccess(groupHomeBean);
            return;
        }
        // Only the first entry is used; any further entries are ignored.
        final ApartmentGroupHomeDetailBean detail = beans.get(0);
        groupHomeBean.setGroupStatus(detail.isGroupStatus());
        groupHomeBean.setGroupId(detail.getGroupId());
        final List<String> gatewayIds = detail.getGatewayIds();
        if (gatewayIds != null && !gatewayIds.isEmpty()) {
            // When the group has gateways, building waits until every gateway has answered its
            // sub-device query; otherwise it proceeds at once.
            loadSubDevices(gatewayIds, new GatewaysLoadedCallback() {
                @Override
                public void onComplete() {
                    fillGroupBean(groupHomeBean, detail, resultCallback);
                }
            });
        } else {
            fillGroupBean(groupHomeBean, detail, resultCallback);
        }
    }

    /**
     * Calls onComplete once, when the number of answers reaches the number of gateways; the
     * returned device lists are discarded. With three gateways, the third answer, success or
     * error, triggers onComplete. The caller passes a non-empty list; with an empty one no answer
     * arrives and onComplete is never called.
     */
    private void loadSubDevices(final List<String> gatewayIds, final GatewaysLoadedCallback callback) {
        // Each load has its own counter, so overlapping loads do not mix their counts. It counts
        // answers, not successes, so a failing gateway still lets the load complete.
        final int[] pendingGatewayCount = {0};
        for (int i = 0; i < gatewayIds.size(); i++) {
            TuyaHomeSdk.newGatewayInstance(gatewayIds.get(i)).getSubDevList(new ITuyaDataCallback<List<DeviceBean>>() {
                @Override
                public void onSuccess(List<DeviceBean> result) {
                    pendingGatewayCount[0]++;
                    if (pendingGatewayCount[0] == gatewayIds.size()) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    pendingGatewayCount[0]++;
                    if (pendingGatewayCount[0] == gatewayIds.size()) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Signals that every gateway in one loadSubDevices call has answered.
     */
    public interface GatewaysLoadedCallback {
        void onComplete();
    }

    /**
     * Builds rooms and devices from the detail, fills the group fields, updates the in-memory
     * caches, answers the callback, and only then schedules the preferences write, so the callback
     * does not wait on storage.
     */
    private void fillGroupBean(
            ApartmentGroupHomeBean groupHomeBean,
            ApartmentGroupHomeDetailBean detail,
            ITuyaResultCallback<ApartmentGroupHomeBean> resultCallback
    ) {
        List<ApartmentRoomBean> roomBeans = new ArrayList<>();
        List<ApartmentDeviceBean> allDeviceBeans = new ArrayList<>();

        // A null room list yields a group with no rooms and no devices.
        if (detail.getRoomBasicVO() != null) {
            for (int i = 0; i < detail.getRoomBasicVO().size(); i++) {
                ApartmentGroupHomeDetailBean.RoomBasicVOBean roomBasicVOBean = detail.getRoomBasicVO().get(i);
                final ApartmentRoomBean roomBean = new ApartmentRoomBean();
                roomBean.setRoomInfo(roomBasicVOBean);

                // buildRoomDevices also appends to allDeviceBeans, so the group-wide list ends up
                // holding every room's devices in room order.
                List<ApartmentDeviceBean> thisRoomList = buildRoomDevices(roomBasicVOBean, allDeviceBeans);

                roomBean.setDeviceList(thisRoomList);
                roomBeans.add(roomBean);
            }
        }
        groupHomeBean.setBlockId(detail.getBlockId());
        groupHomeBean.setBlock(detail.getBlock());
        // The display name is the block name, as in the placeholder path.
        groupHomeBean.setName(detail.getBlock());
        groupHomeBean.setGroupId(detail.getGroupId());
        try {
            // If the group id does not parse, homeId keeps its default and the bean is still
            // delivered.
            groupHomeBean.setHomeId(Long.parseLong(detail.getGroupId()));
        } catch (Exception e) {
        }
        groupHomeBean.setGroupStatus(detail.isGroupStatus());
        groupHomeBean.setAllDeviceList(allDeviceBeans);
        groupHomeBean.setRooms(roomBeans);

        // The in-memory caches are updated before the callback, so lookups made from inside
        // onSuccess go to the updated caches.
        GroupHomeCache.getInstance().putGroupHome(groupHomeBean);
        RoomCache.getInstance().replaceRooms(roomBeans);

        resultCallback.onSuccess(groupHomeBean);
        saveGroupToCache(groupHomeBean);
    }

    private void saveGroupToCache(final ApartmentGroupHomeBean bean) {
        // Serializes with fastjson on AsyncTask's background executor; a failure is only logged.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PreferencesUtil.set(CACHE_KEY_PREFIX + bean.getGroupId(), JSONObject.toJSONString(bean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns a room's device ids into ApartmentDeviceBeans, copying the room's auth status, auth
     * id, room type, room id and address onto each. A device id unknown to the SDK's data instance
     * is skipped, so that device appears in neither the room list nor allDeviceBeans.
     */
    private List<ApartmentDeviceBean> buildRoomDevices(
            ApartmentGroupHomeDetailBean.RoomBasicVOBean roomBasicVOBean,
            List<ApartmentDeviceBean> allDeviceBeans
    ) {
        List<ApartmentDeviceBean> thisRoomList = new ArrayList<>();
        if (roomBasicVOBean.getDeviceBasicVO() != null && !roomBasicVOBean.getDeviceBasicVO().isEmpty()) {
            for (ApartmentGroupHomeDetailBean.RoomBasicVOBean.DeviceBasicVOBean deviceBasicVOBean : roomBasicVOBean.getDeviceBasicVO()) {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBasicVOBean.getDeviceId());
                if (deviceBean != null) {
                    ApartmentDeviceBean apartmentDeviceBean = new ApartmentDeviceBean();
                    apartmentDeviceBean.setAuthStatus(roomBasicVOBean.getAuthStatus());
                    apartmentDeviceBean.setAuthId(roomBasicVOBean.getAuthId());
                    apartmentDeviceBean.setRoomType(roomBasicVOBean.getRoomType());
                    apartmentDeviceBean.setDeviceId(deviceBean.getDevId());

                    apartmentDeviceBean.setRoomId(roomBasicVOBean.getRoomId());
                    apartmentDeviceBean.setRoomAddress(roomBasicVOBean.getRoomAddress());

                    apartmentDeviceBean.setDeviceBean(deviceBean);
                    allDeviceBeans.add(apartmentDeviceBean);
                    thisRoomList.add(apartmentDeviceBean);
                }
            }
        }
        return thisRoomList;
    }

    /**
     * Reads the entry written by saveGroupToCache, refreshes both in-memory caches from it and
     * delivers it; an empty entry, or one that parses to null, produces no callback. The callback
     * must be non-null whenever a stored entry exists.
     */
    public void getGroupFromCache(String groupId, ITuyaResultCallback<ApartmentGroupHomeBean> callback) {
        String cacheKey = CACHE_KEY_PREFIX + groupId;
        String json = PreferencesUtil.getString(cacheKey);
        if (!TextUtils.isEmpty(json)) {
            ApartmentGroupHomeBean cacheGroupBean = JSONObject.parseObject(json, ApartmentGroupHomeBean.class);
            if (cacheGroupBean != null) {
                GroupHomeCache.getInstance().putGroupHome(cacheGroupBean);
                RoomCache.getInstance().replaceRooms(cacheGroupBean.getRooms());
                callback.onSuccess(cacheGroupBean);
            }
        }
    }

    /**
     * Releases the request object and drops it, so this model must not be used for requests
     * afterwards.
     */
    public void onDestroy() {
        if (tenantBusiness != null) {
            tenantBusiness.onDestroy();
            tenantBusiness = null;
        }
    }
}
