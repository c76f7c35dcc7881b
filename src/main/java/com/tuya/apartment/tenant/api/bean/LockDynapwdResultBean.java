/*
 * Holds the single string that IDeviceControlManager.getLockDynapwd passes to its callback; null
 * until set.
 */
package com.tuya.apartment.tenant.api.bean;

public class LockDynapwdResultBean {
    public String dynamicPassword;

    public String getDynamicPassword() {
        return dynamicPassword;
    }

    public void setDynamicPassword(String dynamicPassword) {
        this.dynamicPassword = dynamicPassword;
    }
}
