package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.apartment.tenant.sdk.RepairModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

/**
 * 设备报修管理类
 *
 */
public class DeviceRepairManager implements IDeviceRepairManager {
	/**
	 * Shared instance, reset to null by onDestroy so that the next getInstance creates a fresh
	 * model.
	 */
	public static volatile DeviceRepairManager mInstance;
	public RepairModel deviceRepairModel = new RepairModel();

	synchronized public static DeviceRepairManager getInstance() {
		if (mInstance == null) {
			synchronized (DeviceRepairManager.class) {
				if (mInstance == null) {
					mInstance = new DeviceRepairManager();
				}
			}
		}
		return mInstance;
	}

	@Override
	public void getTenantRepairTypeList(ITuyaResultCallback<ArrayList<ApartmentRepairTypeBean>> callback) {
		deviceRepairModel.queryRepairTypes(callback);
	}

	@Override
	public void addRepair(String repairNo, String repairTypeName, String repairDesc, int repairType, String repairImgs, ITuyaResultCallback<String> callback) {
		// Arguments are passed on in the same order. repairImgs is one string, and repairType is
		// an int here. getRepairRecord and getUnfinishedRepair take their repairType as a String.
		deviceRepairModel.addRepair(repairNo, repairTypeName, repairDesc, repairType, repairImgs, callback);
	}

	@Override
	public void getRepairRecord(String repairType, ITuyaResultCallback<ApartmentRepairRecordBeanWrap> callback) {
		deviceRepairModel.queryRepairRecords(repairType, callback);
	}

	@Override
	public void changeRepairState(String repairNo, int stat, ITuyaResultCallback<Boolean> callback) {
		deviceRepairModel.changeRepairState(repairNo, stat, callback);
	}

	@Override
	public void getRepairDetail(String repairNo, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback) {
		deviceRepairModel.queryRepairDetail(repairNo, callback);
	}

	@Override
	public void getUnfinishedRepair(String repairType, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback) {
		deviceRepairModel.queryUnfinishedRepair(repairType, callback);
	}

	@Override
	public void onDestroy() {
		// The model is released before mInstance is cleared. A caller that kept the old manager
		// still points at the released model.
		if (deviceRepairModel != null) {
			deviceRepairModel.onDestroy();
		}
		mInstance = null;
	}
}
