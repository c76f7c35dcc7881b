/*
 * Singleton front for repair requests that forwards each call unchanged to one RepairModel and
 * returns results only through the given callbacks. Listing fault types, filing a repair, reading
 * a device's repair records, reading one repair's detail or a device's unfinished repair, and
 * changing a repair's status each map to a single model method. onDestroy releases the model and
 * clears mInstance; the next getInstance builds a new manager and model.
 */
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
	public void addRepair(String blockId, String roomId, String deviceId, int faultType, String note, ITuyaResultCallback<String> callback) {
		// Arguments are passed on in the same order.
		deviceRepairModel.addRepair(blockId, roomId, deviceId, faultType, note, callback);
	}

	@Override
	public void getRepairRecord(String devId, ITuyaResultCallback<ApartmentRepairRecordBeanWrap> callback) {
		// Records are looked up by device id, not by repair id, and come back together in one
		// ApartmentRepairRecordBeanWrap.
		deviceRepairModel.queryRepairRecords(devId, callback);
	}

	@Override
	public void changeRepairState(String repairId, int status, ITuyaResultCallback<Boolean> callback) {
		// The status is passed as a plain int with no range check here; the callback receives the
		// Boolean the model reports.
		deviceRepairModel.changeRepairState(repairId, status, callback);
	}

	@Override
	public void getRepairDetail(String repairId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback) {
		deviceRepairModel.queryRepairDetail(repairId, callback);
	}

	@Override
	public void getUnfinishedRepair(String devId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> callback) {
		// Also keyed by device id, yet it yields a single repair detail, the same bean type
		// getRepairDetail returns for a repair id.
		deviceRepairModel.queryUnfinishedRepair(devId, callback);
	}

	@Override
	public void onDestroy() {
		if (deviceRepairModel != null) {
			deviceRepairModel.onDestroy();
		}
		mInstance = null;
	}
}
