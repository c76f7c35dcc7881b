// Stand-in for the platform SDK's cloud: the maker's servers and the devices behind them. The caller
// (the example, a test) sets a reply per api name, a result or an error; an api with none set
// answers with an error. Every request received is kept, with its post data.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInCloud {
    public static final String NO_REPLY = "NO_REPLY";

    public static class Request {
        public final String api;
        public final Map<String, Object> postData;

        Request(String api, Map<String, Object> postData) {
            this.api = api;
            this.postData = postData;
        }

        @Override
        public String toString() {
            return api + " " + postData;
        }
    }

    private static final Map<String, BusinessResponse> replies = new HashMap<>();
    private static final List<Request> received = new ArrayList<>();

    public static synchronized void reply(String api, Object result) {
        replies.put(api, new BusinessResponse(true, JSON.toJSONString(result), null, null));
    }

    public static synchronized void fail(String api, String errorCode, String errorMsg) {
        replies.put(api, new BusinessResponse(false, null, errorCode, errorMsg));
    }

    public static synchronized List<Request> received() {
        return new ArrayList<>(received);
    }

    public static synchronized void reset() {
        replies.clear();
        received.clear();
    }

    static synchronized void receive(String api, Map<String, Object> postData) {
        received.add(new Request(api, new LinkedHashMap<>(postData)));
    }

    static synchronized BusinessResponse answer(String api) {
        BusinessResponse response = replies.get(api);
        return response != null ? response : new BusinessResponse(false, null, NO_REPLY, "no reply set for " + api);
    }
}
