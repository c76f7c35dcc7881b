// Stand-in for the platform SDK: the base of a service that the host registers and inits.
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {
    public abstract void init(Context context);

    public abstract long identifier();

    public abstract String version();
}
