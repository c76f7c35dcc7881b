// Stand-in for the platform SDK's home SDK. Each call that needs the cloud goes through Business to
// the stand-in cloud, under the SDK method's own name as api name and with its arguments as post
// data. The devices that getHomeDetail and getSubDevList return are remembered in the data
// instance, which answers getDeviceBean from them.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaHomeSdk {
    private static SceneManager sceneManager;
    private static final DeviceData dataInstance = new DeviceData();

    public static synchronized SceneManager getSceneManagerInstance() {
        if (sceneManager == null) {
            sceneManager = new SceneManager();
        }
        return sceneManager;
    }

    public static Scene newSceneInstance(String sceneId) {
        return new Scene(sceneId);
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static Gateway newGatewayInstance(String devId) {
        return new Gateway(devId);
    }

    public static DeviceData getDataInstance() {
        return dataInstance;
    }

    public static class DeviceData {
        private final Map<String, DeviceBean> devices = new ConcurrentHashMap<>();

        public DeviceBean getDeviceBean(String devId) {
            return devices.get(devId);
        }

        void remember(List<DeviceBean> list) {
            if (list != null) {
                for (DeviceBean device : list) {
                    devices.put(device.getDevId(), device);
                }
            }
        }
    }

    public static class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(final ITuyaHomeResultCallback callback) {
            new Business().asyncRequest(params("getHomeDetail", "homeId", homeId), HomeBean.class,
                    new Business.ResultListener<HomeBean>() {
                        @Override
                        public void onFailure(BusinessResponse response, HomeBean bean, String api) {
                            callback.onError(response.getErrorCode(), response.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(BusinessResponse response, HomeBean bean, String api) {
                            dataInstance.remember(bean.deviceList);
                            callback.onSuccess(bean);
                        }
                    });
        }
    }

    public static class Gateway {
        private final String devId;

        Gateway(String devId) {
            this.devId = devId;
        }

        public void getSubDevList(final ITuyaDataCallback<List<DeviceBean>> callback) {
            new Business().asyncArrayList(params("getSubDevList", "devId", devId), DeviceBean.class,
                    new Business.ResultListener<ArrayList<DeviceBean>>() {
                        @Override
                        public void onFailure(BusinessResponse response, ArrayList<DeviceBean> list, String api) {
                            callback.onError(response.getErrorCode(), response.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(BusinessResponse response, ArrayList<DeviceBean> list, String api) {
                            dataInstance.remember(list);
                            callback.onSuccess(list);
                        }
                    });
        }
    }

    public static class Scene {
        private final String sceneId;

        Scene(String sceneId) {
            this.sceneId = sceneId;
        }

        public void deleteScene(IResultCallback callback) {
            new Business().asyncRequest(params("deleteScene", "sceneId", sceneId), Object.class, done(callback));
        }

        public void executeScene(IResultCallback callback) {
            new Business().asyncRequest(params("executeScene", "sceneId", sceneId), Object.class, done(callback));
        }

        public void enableScene(String sceneId, IResultCallback callback) {
            new Business().asyncRequest(params("enableScene", "sceneId", sceneId), Object.class, done(callback));
        }

        public void disableScene(String sceneId, IResultCallback callback) {
            new Business().asyncRequest(params("disableScene", "sceneId", sceneId), Object.class, done(callback));
        }
    }

    /**
     * The request for api, posting each key followed by its value.
     */
    static ApiParams params(String api, Object... keysAndValues) {
        ApiParams params = new ApiParams(api, "1.0");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    static <T> Business.ResultListener<T> result(final ITuyaResultCallback<? super T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String api) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String api) {
                callback.onSuccess(result);
            }
        };
    }

    static Business.ResultListener<Object> done(final IResultCallback callback) {
        return new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String api) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String api) {
                callback.onSuccess();
            }
        };
    }
}
