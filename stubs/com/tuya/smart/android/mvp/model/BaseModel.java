// Stand-in for the platform SDK: the base of the models, keeping their context.
package com.tuya.smart.android.mvp.model;

import android.content.Context;

public class BaseModel {
    protected Context mContext;

    public BaseModel(Context context) {
        mContext = context;
    }
}
