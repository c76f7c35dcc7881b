/*
 * Implements that entry point as a service registered under ITuyaApartmentSdk through its
 * annotation. The four getters hold no state and do no work of their own: each returns whatever
 * the matching implementation class's getInstance() yields, so callers reach the managers only
 * through this class.
 */
package com.tuya.apartment.tenant.api;

import android.content.Context;

import com.tuya.apartment.tenant.api.manager.IApartmentSceneManager;
import com.tuya.apartment.tenant.api.manager.IDeviceControlManager;
import com.tuya.apartment.tenant.api.manager.IDeviceRepairManager;
import com.tuya.apartment.tenant.api.manager.IGroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.DeviceControlManagerImpl;
import com.tuya.apartment.tenant.sdk.DeviceRepairManagerImpl;
import com.tuya.apartment.tenant.sdk.GroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.SceneManagerImpl;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(ITuyaApartmentSdk.class)
public class TuyaApartmentSdk extends AbstractOptimusManager implements ITuyaApartmentSdk {
    public static final String TAG = "TuyaApartmentSdk";

    @Override
    public IApartmentSceneManager getApartmentSceneManager() {
        return SceneManagerImpl.getInstance();
    }

    @Override
    public IDeviceRepairManager getDeviceRepairManager() {
        return DeviceRepairManagerImpl.getInstance();
    }

    @Override
    public IGroupRoomDataManager getGroupRoomDataManager() {
        return GroupRoomDataManager.getInstance();
    }

    @Override
    public IDeviceControlManager getDeviceControlManager() {
        return DeviceControlManagerImpl.getInstance();
    }

    /**
     * Only writes an info log under TAG; no field of this class is set here.
     */
    public void init(Context context) {
        L.i(TAG, "init TuyaApartmentSdk! ");
    }

    /**
     * identifier and version both return fixed constants that no input or field affects.
     */
    public long identifier() {
        return 8;
    }

    public String version() {
        return "1.0.0";
    }
}
