/*
 * Declares the entry point that hands out the four tenant managers for scenes, device repair,
 * group and room data, and device control, each fetched through its own getter.
 */
package com.tuya.apartment.tenant.api;

import com.tuya.apartment.tenant.api.manager.IApartmentSceneManager;
import com.tuya.apartment.tenant.api.manager.IDeviceControlManager;
import com.tuya.apartment.tenant.api.manager.IDeviceRepairManager;
import com.tuya.apartment.tenant.api.manager.IGroupRoomDataManager;

public interface ITuyaApartmentSdk {
    IApartmentSceneManager getApartmentSceneManager();
    IDeviceRepairManager getDeviceRepairManager();
    IGroupRoomDataManager getGroupRoomDataManager();
    IDeviceControlManager getDeviceControlManager();
}
