// Stand-in for the platform SDK: its logger, writing through android.util.Log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
