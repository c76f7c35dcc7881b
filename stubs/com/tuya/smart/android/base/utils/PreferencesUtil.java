// Stand-in for the platform SDK: string values in one SharedPreferences file of the application.
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.android.base.TuyaSmartSdk;

public class PreferencesUtil {
    public static final String FILE_NAME = "tuya_smart_preferences";

    private static SharedPreferences preferences() {
        return TuyaSmartSdk.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }
}
