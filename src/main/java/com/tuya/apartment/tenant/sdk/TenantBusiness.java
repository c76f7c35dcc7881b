/*
 * Sends the three tenant API calls for the group list, room list and room detail, each at version
 * 1.0 with its ids as post data, and hands the result to the caller's listener.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * 租户端群组与房间接口请求
 */
public class TenantBusiness extends Business {
    /**
     * Server API names; each request pairs one of these with version 1.0.
     */
    public static final String GROUP_LIST_API = "tuya.industry.apartment.tenant.group.list";
    public static final String ROOM_LIST_API = "tuya.industry.apartment.tenant.room.list";
    public static final String ROOM_DETAIL_API = "tuya.industry.apartment.tenant.room.detail";

    /**
     * 获取群组列表
     */
    public void getGroupList(String uid, ResultListener<ArrayList<ApartmentGroupHomeBean>> listener) {
        ApiParams apiParams = new ApiParams(GROUP_LIST_API, "1.0");
        apiParams.putPostData("uid", uid);
        // The response is requested as a list of ApartmentGroupHomeBean.
        asyncArrayList(apiParams, ApartmentGroupHomeBean.class, listener);
    }

    /**
     * 获取群组详情信息
     */
    public void getRoomList(String uid, String groupId, ResultListener<ArrayList<ApartmentGroupHomeDetailBean>> listener) {
        // AuthGroupModel uses only the first element of this list.
        ApiParams apiParams = new ApiParams(ROOM_LIST_API, "1.0");
        apiParams.putPostData("uid", uid);
        apiParams.putPostData("groupId", groupId);
        asyncArrayList(apiParams, ApartmentGroupHomeDetailBean.class, listener);
    }

    /**
     * 获取房间详情
     */
    public void getRoomDetail(String groupId, String roomId, ResultListener<ApartmentRoomDetailBean> listener) {
        ApiParams apiParams = new ApiParams(ROOM_DETAIL_API, "1.0");
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("groupId", groupId);
        // Unlike the two list calls, this one asks for a single ApartmentRoomDetailBean and sends
        // no uid.
        asyncRequest(apiParams, ApartmentRoomDetailBean.class, listener);
    }
}
