// Stand-in for the platform SDK: a request that answers with success or an error.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
