/*
 * Process-wide entry point for tenant repair requests: getInstance lazily builds one object with
 * its own RepairModel. Each of the six query or update methods passes its arguments and callback
 * unchanged to the matching model method, which sends the request and answers through the
 * callback. onDestroy releases the model and drops the shared instance, so a later getInstance
 * starts with a fresh model.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.apartment.tenant.api.manager.IDeviceRepairManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class DeviceRepairManagerImpl implements IDeviceRepairManager {
    public static volatile DeviceRepairManagerImpl instance;

    public RepairModel repairModel;
    public DeviceRepairManagerImpl() {
        repairModel = new RepairModel();
    }

    /**
     * The method modifier and the inner block both lock the class object, so at most one object is
     * created between onDestroy calls.
     */
    public synchronized static DeviceRepairManagerImpl getInstance() {
        if (instance == null) {
            synchronized (DeviceRepairManagerImpl.class) {
                if (instance == null) {
                    instance = new DeviceRepairManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getTenantRepairTypeList(ITuyaResultCallback<ArrayList<ApartmentRepairTypeBean>> resultCallback) {
        repairModel.queryRepairTypes(resultCallback);
    }

    @Override
    public void addRepair(String blockId, String roomId, String deviceId, int faultType, String note, ITuyaResultCallback<String> resultCallback) {
        repairModel.addRepair(blockId, roomId, deviceId, faultType, note, resultCallback);
    }

    @Override
    public void getRepairRecord(String devId, ITuyaResultCallback<ApartmentRepairRecordBeanWrap> resultCallback) {
        repairModel.queryRepairRecords(devId, resultCallback);
    }

    @Override
    public void changeRepairState(String repairId, int status, ITuyaResultCallback<Boolean> resultCallback) {
        repairModel.changeRepairState(repairId, status, resultCallback);
    }

    @Override
    public void getRepairDetail(String repairId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> resultCallback) {
        repairModel.queryRepairDetail(repairId, resultCallback);
    }

    @Override
    public void getUnfinishedRepair(String devId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> resultCallback) {
        repairModel.queryUnfinishedRepair(devId, resultCallback);
    }

    @Override
    public void onDestroy() {
        if (null != repairModel) {
            repairModel.onDestroy();
        }
        instance = null;
    }
}
