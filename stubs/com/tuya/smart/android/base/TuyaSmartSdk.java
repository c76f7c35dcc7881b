// Stand-in for the platform SDK: holds the application that the host app hands in.
package com.tuya.smart.android.base;

import android.app.Application;

public class TuyaSmartSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
