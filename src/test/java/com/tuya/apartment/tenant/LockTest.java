/*
 * Checks that the lock password request posts the device id as devId, and that the reply's dynamic
 * password reaches the caller unchanged.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.smart.android.network.StandInCloud;

import org.junit.Test;

public class LockTest extends TenantTestBase {
    /**
     * FacadeTest registers its reply under this same constant.
     */
    static final String DYNAPWD_API = "tuya.m.device.lock.dynapwd.get";

    @Test
    public void readsADoorLocksDynamicPassword() {
        StandInCloud.reply(DYNAPWD_API, json("{dynamicPassword:'730521'}"));
        Result<LockDynapwdResultBean> result = new Result<>();
        sdk.getDeviceControlManager().getLockDynapwd("lock-1", result);
        idle();

        assertEquals("730521", result.value().getDynamicPassword());
        lastRequest(DYNAPWD_API, "{devId=lock-1}");
    }
}
