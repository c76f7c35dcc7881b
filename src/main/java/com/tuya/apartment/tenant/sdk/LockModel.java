/*
 * Connects the lock request to the app-facing callback: the constructor binds to the SDK
 * application and creates one LockDynapwdBusiness, getLockDynapwd turns that object's listener
 * results into ITuyaResultCallback calls, and onDestroy releases the business object.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class LockModel extends BaseModel {

    public LockDynapwdBusiness lockBusiness;

    public LockModel() {
        super(TuyaSmartSdk.getApplication());
        lockBusiness = new LockDynapwdBusiness();
    }

    /**
     * On failure only the response's error code and message are reported, and the partial bean is
     * ignored. On success the parsed bean is passed as is. A null callback drops both outcomes,
     * and this cannot run after onDestroy because lockBusiness is then null.
     */
    public void getLockDynapwd(String devId, ITuyaResultCallback<LockDynapwdResultBean> resultCallback) {
        lockBusiness.requestLockDynapwd(devId, new Business.ResultListener<LockDynapwdResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, LockDynapwdResultBean bean, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LockDynapwdResultBean result , String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    /**
     * The null check makes repeat calls do nothing, because the first call leaves lockBusiness
     * null.
     */
    public void onDestroy() {
        if (lockBusiness != null) {
            lockBusiness.onDestroy();
            lockBusiness = null;
        }
    }
}
