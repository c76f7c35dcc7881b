/*
 * Posts a linkage rule for a group: fastjson serializes the scene bean into a JSON string sent as
 * linkageRuleVO alongside groupId. The reply is parsed back into a SceneBean for the listener.
 */
package com.tuya.apartment.tenant.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

public class RuleAddBusiness extends Business {
    public void addRule(long groupId, SceneBean bean,ResultListener<SceneBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.apartment.tenant.rule.add", "1.0");
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("linkageRuleVO", JSONObject.toJSONString(bean));
        asyncRequest(apiParams,SceneBean.class,resultListener);
    }
}
