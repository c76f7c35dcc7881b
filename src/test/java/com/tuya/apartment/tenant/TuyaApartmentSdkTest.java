/*
 * Checks how TuyaApartmentSdk presents itself and hands out its four managers. The first test
 * reads the service annotation, the identifier and the version, and checks the class of each
 * manager. The second starts one request on each manager and destroys all four before idle(). It
 * expects the requests to reach the cloud but no answer to be delivered. After onDestroy the sdk
 * must hand out new managers, and a new manager's request must again be answered.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tuya.apartment.tenant.api.ITuyaApartmentSdk;
import com.tuya.apartment.tenant.api.TuyaApartmentSdk;
import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.apartment.tenant.api.manager.IApartmentSceneManager;
import com.tuya.apartment.tenant.api.manager.IDeviceControlManager;
import com.tuya.apartment.tenant.api.manager.IDeviceRepairManager;
import com.tuya.apartment.tenant.api.manager.IGroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.DeviceControlManagerImpl;
import com.tuya.apartment.tenant.sdk.DeviceRepairManagerImpl;
import com.tuya.apartment.tenant.sdk.GroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.SceneManagerImpl;
import com.tuya.smart.android.network.StandInCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;

import org.junit.Test;

public class TuyaApartmentSdkTest extends TenantTestBase {

    @Test
    public void startsAsTheServiceForTheInterfaceAndHandsOutTheManagers() {
        // The service annotation must name ITuyaApartmentSdk as the interface the class provides.
        assertEquals(ITuyaApartmentSdk.class, TuyaApartmentSdk.class.getAnnotation(TuyaOptimusService.class).value());
        TuyaApartmentSdk service = (TuyaApartmentSdk) sdk;
        assertEquals(8, service.identifier());
        assertEquals("1.0.0", service.version());
        assertTrue(sdk.getGroupRoomDataManager() instanceof GroupRoomDataManager);
        assertTrue(sdk.getDeviceRepairManager() instanceof DeviceRepairManagerImpl);
        assertTrue(sdk.getDeviceControlManager() instanceof DeviceControlManagerImpl);
        assertTrue(sdk.getApartmentSceneManager() instanceof SceneManagerImpl);
        // Repeated calls are expected to return the same device control manager until it is
        // destroyed.
        assertSame(sdk.getDeviceControlManager(), sdk.getDeviceControlManager());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void releasedManagersDropTheirRequestsAndAreBuiltAfresh() {
        // The lock api name is shared with LockTest; each of the four requests below gets a
        // success reply so any delivery would show up in result.
        StandInCloud.reply(LockTest.DYNAPWD_API, json("{dynamicPassword:'1'}"));
        StandInCloud.reply("tuya.industry.apartment.tenant.rule.add", json("{id:'s1'}"));
        StandInCloud.reply("tuya.industry.apartment.tenant.repair.type.query", json("[]"));
        StandInCloud.reply("tuya.industry.apartment.tenant.room.detail", json("{}"));
        IDeviceControlManager lock = sdk.getDeviceControlManager();
        IApartmentSceneManager scenes = sdk.getApartmentSceneManager();
        IDeviceRepairManager repair = sdk.getDeviceRepairManager();
        IGroupRoomDataManager rooms = sdk.getGroupRoomDataManager();
        // Raw, so one recorder can stand in for all four managers' callback types.
        Result result = new Result();
        lock.getLockDynapwd("lock-1", result);
        scenes.createScene(1, new SceneBean(), result);
        repair.getTenantRepairTypeList(result);
        rooms.getAuthRoomDetail("7", "r1", result);
        // Destroyed before idle(), while the four answers are still queued on the main looper.
        lock.onDestroy();
        scenes.onDestroy();
        repair.onDestroy();
        rooms.onDestroy();
        // Requests are recorded when they are sent, so all four appear even though none has been
        // answered.
        assertEquals(4, StandInCloud.received().size());
        idle();

        // After idle() the destroyed managers have delivered nothing, so the recorder is still
        // empty.
        assertTrue(result.calls.isEmpty());
        // A destroyed manager must not be handed out again; each getter now builds a new instance.
        assertNotSame(lock, sdk.getDeviceControlManager());
        assertNotSame(scenes, sdk.getApartmentSceneManager());
        assertNotSame(repair, sdk.getDeviceRepairManager());
        assertNotSame(rooms, sdk.getGroupRoomDataManager());
        Result<LockDynapwdResultBean> fresh = new Result<>();
        sdk.getDeviceControlManager().getLockDynapwd("lock-1", fresh);
        idle();
        // The new lock manager's request is answered normally, parsing dynamicPassword "1" from
        // the preset reply.
        assertEquals("1", fresh.value().getDynamicPassword());
    }
}
