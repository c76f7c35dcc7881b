/*
 * Sends the dynapwd request for one lock device: the device id is posted as devId to the named API
 * at version 4.0, and the base Business asynchronously parses the reply into a
 * LockDynapwdResultBean for the listener.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class LockDynapwdBusiness extends Business {
    public void requestLockDynapwd(String deviceId, ResultListener<LockDynapwdResultBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.lock.dynapwd.get", "4.0");
        apiParams.putPostData("devId", deviceId);
        asyncRequest(apiParams, LockDynapwdResultBean.class, resultListener);
    }
}
