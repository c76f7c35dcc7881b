package com.tuya.apartment.tenant.sdk;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

/**
 * Converts the rule request's Business listener into the platform result callback.
 */
public class SceneModel extends BaseModel {

    public RuleAddBusiness ruleBusiness;

    public SceneModel() {
        super(TuyaSmartSdk.getApplication());
        ruleBusiness = new RuleAddBusiness();
    }

    /**
     * On failure the caller gets the error code and message from the response, and the bean and
     * string are ignored. A null callback drops both outcomes. This cannot run after onDestroy,
     * because ruleBusiness is then null.
     */
    public void addRule(long houseId, SceneBean bean,ITuyaResultCallback<SceneBean> resultCallback) {
        ruleBusiness.addRule(houseId, bean,new Business.ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SceneBean bean, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SceneBean bean , String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(bean);
                }
            }
        });
    }

    public void onDestroy() {
        if (ruleBusiness != null) {
            ruleBusiness.onDestroy();
            // Nulling the field makes a second onDestroy do nothing.
            ruleBusiness = null;
        }
    }
}
