/*
 * Singleton that hands lock requests to one LockModel: getLockDynapwd passes the device id and
 * callback straight through, and the result arrives only through that callback. onDestroy releases
 * the model and clears mInstance, so a later getInstance creates a new manager with a new
 * LockModel.
 */
package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.apartment.tenant.sdk.LockModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class DeviceControlManager implements IDeviceControlManager {
	public static volatile DeviceControlManager mInstance;
	public LockModel deviceControlModel = new LockModel();

	synchronized public static DeviceControlManager getInstance() {
		if (mInstance == null) {
			synchronized (DeviceControlManager.class) {
				if (mInstance == null) {
					mInstance = new DeviceControlManager();
				}
			}
		}
		return mInstance;
	}

	@Override
	public void getLockDynapwd(String devId, ITuyaResultCallback<LockDynapwdResultBean> callback) {
		deviceControlModel.getLockDynapwd(devId, callback);
	}

	@Override
	public void onDestroy() {
		if (deviceControlModel != null) {
			deviceControlModel.onDestroy();
		}
		mInstance = null;
	}
}
