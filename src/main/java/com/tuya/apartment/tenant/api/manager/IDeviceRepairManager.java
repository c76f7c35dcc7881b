/*
 * Declares the tenant's repair workflow, with every call answering asynchronously through
 * ITuyaResultCallback. addRepair's callback yields a String, and the detail and state calls key on
 * a String repairId. faultType and repairStatusEnum are plain ints, so the signatures do not
 * restrict their values.
 */
package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public interface IDeviceRepairManager {
    /**
     * 获取租客可进行报修的种类列表
     */
    void getTenantRepairTypeList(ITuyaResultCallback<ArrayList<ApartmentRepairTypeBean>> callback);

    /**
     * 新增设备报修
     */
    void addRepair(String blockId, String roomId, String deviceId, int faultType, String note, ITuyaResultCallback<String> callback);

    /**
     * 获取设备报修记录
     */
    void getRepairRecord(String devId, ITuyaResultCallback<ApartmentRepairRecordBeanWrap> callback);

    /**
     * 修改报修记录的状态
     */
    void changeRepairState(String repairId, int repairStatusEnum, ITuyaResultCallback<Boolean> callback);

    /**
     * 获取报修详情
     */
    void getRepairDetail(String repairId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback);

    /**
     * 获取设备未完成的报修记录
     */
    void getUnfinishedRepair(String devId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback);

    /**
     * TuyaApartmentSdk never calls onDestroy on the managers it returns, so calling it is left to
     * their users.
     */
    void onDestroy();

}
