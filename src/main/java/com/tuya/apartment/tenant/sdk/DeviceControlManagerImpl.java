/*
 * Process-wide entry point for lock requests: getInstance lazily creates one object that holds a
 * LockModel, getLockDynapwd passes each request to that model, and onDestroy releases the model
 * and clears the shared reference so the next getInstance builds a new object and model.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.apartment.tenant.api.manager.IDeviceControlManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class DeviceControlManagerImpl implements IDeviceControlManager {
    public static volatile DeviceControlManagerImpl instance;

    public LockModel lockModel;
    public DeviceControlManagerImpl() {
        lockModel = new LockModel();
    }

    public synchronized static DeviceControlManagerImpl getInstance() {
        if (instance == null) {
            synchronized (DeviceControlManagerImpl.class) {
                if (instance == null) {
                    instance = new DeviceControlManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getLockDynapwd(String deviceId, ITuyaResultCallback<LockDynapwdResultBean> resultCallback) {
        lockModel.getLockDynapwd(deviceId, resultCallback);
    }

    @Override
    public void onDestroy() {
        if (lockModel != null) {
            lockModel.onDestroy();
        }
        // Clearing the field lets a later getInstance start over. An object obtained earlier must
        // not be reused, because its model's lockBusiness is now null.
        instance = null;
    }
}
