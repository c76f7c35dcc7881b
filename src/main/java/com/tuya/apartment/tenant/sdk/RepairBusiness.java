/*
 * Builds and sends the six tenant repair API requests. Each method names its API constant at
 * version 1.0 and adds its arguments as post fields. The base Business then parses the reply
 * asynchronously before calling the listener, either as a list of repair type beans or as one
 * typed value.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class RepairBusiness extends Business {

    /**
     * The list and detail queries use V2 endpoints, and the detail endpoint sits under orderRepair
     * while all the others sit under tenant.
     */
    public static final String REPAIR_TYPE_QUERY_API = "tuya.industry.apartment.tenant.repair.type.query";
    public static final String DEVICE_REPAIR_ADD_API = "tuya.industry.apartment.tenant.device.repair.add";
    public static final String REPAIR_LIST_QUERY_API = "tuya.industry.apartment.tenant.repair.list.queryV2";
    public static final String REPAIR_STATE_CHANGE_API = "tuya.industry.apartment.tenant.repair.state.change";
    public static final String REPAIR_DETAIL_QUERY_API = "tuya.industry.apartment.orderRepair.detail.queryV2";
    public static final String REPAIR_UNEND_QUERY_API = "tuya.industry.apartment.tenant.repair.unend.query";

    /**
     * No post data is sent, so the type list is not filtered by device or room. asyncArrayList
     * parses the reply as an array of ApartmentRepairTypeBean.
     */
    public void queryRepairTypes(ResultListener<ArrayList<ApartmentRepairTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams(REPAIR_TYPE_QUERY_API, "1.0");
        asyncArrayList(apiParams, ApartmentRepairTypeBean.class, resultListener);
    }

    /**
     * Five post fields go out, with faultType as an int and note exactly as given. The listener
     * receives the reply data as a String.
     */
    public void addRepair(String blockId, String roomId, String deviceId, int faultType, String note, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(DEVICE_REPAIR_ADD_API, "1.0");
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("faultType", faultType);
        apiParams.putPostData("note", note);
        asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * Records are selected by device id, and the reply is parsed as one wrapper object rather than
     * a list.
     */
    public void queryRepairRecords(String deviceId, ResultListener<ApartmentRepairRecordBeanWrap> resultListener) {
        ApiParams apiParams = new ApiParams(REPAIR_LIST_QUERY_API, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, ApartmentRepairRecordBeanWrap.class, resultListener);
    }

    /**
     * RepairModel passes a plain repairId and status, which are posted here under the
     * tenantRepairId and tenantRepairStatus field names.
     */
    public void changeRepairState(String tenantRepairId, int tenantRepairStatus, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(REPAIR_STATE_CHANGE_API, "1.0");
        apiParams.putPostData("tenantRepairId", tenantRepairId);
        apiParams.putPostData("tenantRepairStatus", tenantRepairStatus);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Looks up by repair id. queryUnfinishedRepair below looks up by device id instead, and both
     * parse the reply into ApartmentDeviceRepairDetailBean.
     */
    public void queryRepairDetail(String tenantRepairId, ResultListener<ApartmentDeviceRepairDetailBean> resultListener) {
        ApiParams apiParams = new ApiParams(REPAIR_DETAIL_QUERY_API, "1.0");
        apiParams.putPostData("tenantRepairId", tenantRepairId);
        asyncRequest(apiParams, ApartmentDeviceRepairDetailBean.class, resultListener);
    }

    /**
     * Uses the unend endpoint with the device id and parses the reply as a single detail bean, not
     * a list.
     */
    public void queryUnfinishedRepair(String deviceId, ResultListener<ApartmentDeviceRepairDetailBean> resultListener) {
        ApiParams apiParams = new ApiParams(REPAIR_UNEND_QUERY_API, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, ApartmentDeviceRepairDetailBean.class, resultListener);
    }
}
