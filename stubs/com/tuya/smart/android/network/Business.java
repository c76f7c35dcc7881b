// Stand-in for the platform SDK: sends each request to the stand-in cloud, parses the reply's result
// with fastjson and delivers it on the main looper, as the network client does. The cloud answers
// when the delivery runs. After onDestroy nothing more is delivered.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    private interface Parser<T> {
        T parse(String json);
    }

    private volatile boolean destroyed;

    public <T> void asyncRequest(ApiParams params, final Class<T> type, ResultListener<T> listener) {
        send(params, new Parser<T>() {
            @Override
            public T parse(String json) {
                return JSON.parseObject(json, type);
            }
        }, listener);
    }

    public <T> void asyncArrayList(ApiParams params, final Class<T> type, ResultListener<ArrayList<T>> listener) {
        send(params, new Parser<ArrayList<T>>() {
            @Override
            public ArrayList<T> parse(String json) {
                List<T> list = JSON.parseArray(json, type);
                return list == null ? null : new ArrayList<>(list);
            }
        }, listener);
    }

    public void onDestroy() {
        destroyed = true;
    }

    private <T> void send(ApiParams params, final Parser<T> parser, final ResultListener<T> listener) {
        final String api = params.getApiName();
        StandInCloud.receive(api, params.getPostData());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                BusinessResponse response = StandInCloud.answer(api);
                if (response.isSuccess()) {
                    listener.onSuccess(response, parser.parse(response.getResult()), api);
                } else {
                    listener.onFailure(response, null, api);
                }
            }
        });
    }
}
