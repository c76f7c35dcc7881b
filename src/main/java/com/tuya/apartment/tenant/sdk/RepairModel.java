/*
 * Converts RepairBusiness results into ITuyaResultCallback calls for the repair manager. The
 * constructor binds the model to the SDK application and creates one RepairBusiness. Each of the
 * six query methods wraps the caller's callback in a listener that forwards the parsed value on
 * success, or the response's error code and message on failure. onDestroy releases the business
 * object, after which none of the query methods can run.
 */
package com.tuya.apartment.tenant.sdk;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class RepairModel extends BaseModel {

    /**
     * This field is non-null from construction until onDestroy, and every request method below
     * depends on that.
     */
    public RepairBusiness repairBusiness;

    public RepairModel() {
        super(TuyaSmartSdk.getApplication());
        repairBusiness = new RepairBusiness();
    }

    /**
     * Every method below follows this pattern: failure ignores the partially parsed value and the
     * trailing string and reports errorCode and errorMsg, while success passes the parsed value
     * unchanged. A null callback drops both outcomes.
     */
    public void queryRepairTypes(ITuyaResultCallback<ArrayList<ApartmentRepairTypeBean>> resultCallback) {
        repairBusiness.queryRepairTypes(new Business.ResultListener<ArrayList<ApartmentRepairTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ApartmentRepairTypeBean> arrayList, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ApartmentRepairTypeBean> arrayList , String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(arrayList);
                }
            }
        });
    }

    /**
     * Arguments pass through in the same order, and RepairBusiness posts them as the roomId,
     * blockId, deviceId, faultType and note fields. The success value is the raw String from the
     * reply.
     */
    public void addRepair(String blockId, String roomId, String deviceId, int faultType, String note, ITuyaResultCallback<String> resultCallback) {
        repairBusiness.addRepair(blockId, roomId, deviceId, faultType, note, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String result, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String result, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    /**
     * The result is the wrapper object from the list endpoint, handed over without unpacking.
     */
    public void queryRepairRecords(String deviceId, ITuyaResultCallback<ApartmentRepairRecordBeanWrap> resultCallback) {
        repairBusiness.queryRepairRecords(deviceId, new Business.ResultListener<ApartmentRepairRecordBeanWrap>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ApartmentRepairRecordBeanWrap recordWrap, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ApartmentRepairRecordBeanWrap recordWrap, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(recordWrap);
                }
            }
        });
    }

    /**
     * repairId and status become tenantRepairId and tenantRepairStatus in the request. The Boolean
     * passed to onSuccess is whatever the reply parsed to, so a false value still arrives through
     * onSuccess and not onError.
     */
    public void changeRepairState(String repairId, int status, ITuyaResultCallback<Boolean> resultCallback) {
        repairBusiness.changeRepairState(repairId, status, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Looks up by repair id and uses the same listener shape as queryUnfinishedRepair, which looks
     * up by device id.
     */
    public void queryRepairDetail(String repairId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> resultCallback) {
        repairBusiness.queryRepairDetail(repairId, new Business.ResultListener<ApartmentDeviceRepairDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ApartmentDeviceRepairDetailBean detailBean, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ApartmentDeviceRepairDetailBean detailBean, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(detailBean);
                }
            }
        });
    }

    /**
     * Looks up the unfinished repair by device id and returns a single detail bean.
     */
    public void queryUnfinishedRepair(String deviceId, ITuyaResultCallback<ApartmentDeviceRepairDetailBean> resultCallback) {
        repairBusiness.queryUnfinishedRepair(deviceId, new Business.ResultListener<ApartmentDeviceRepairDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ApartmentDeviceRepairDetailBean detailBean, String s) {
                if(resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ApartmentDeviceRepairDetailBean detailBean, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(detailBean);
                }
            }
        });
    }

    /**
     * Releases the business object and nulls it, so a second call does nothing. Any request made
     * on this model afterwards would dereference null.
     */
    public void onDestroy() {
        if (repairBusiness != null) {
            repairBusiness.onDestroy();
            repairBusiness = null;
        }
    }
}
