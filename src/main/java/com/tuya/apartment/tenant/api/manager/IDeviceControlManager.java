/*
 * Exposes one asynchronous lock call, whose result reaches the callback as a
 * LockDynapwdResultBean, plus an onDestroy hook.
 */
package com.tuya.apartment.tenant.api.manager;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public interface IDeviceControlManager {
    /**
     * 获取门锁的动态密码
     */
    void getLockDynapwd(String devId, ITuyaResultCallback<LockDynapwdResultBean> callback);

    void onDestroy();
}
