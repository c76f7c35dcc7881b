/*
 * Carries one pair of meter readings, with the time of each and a consumed amount, as a
 * Serializable record. Nothing here links the fields: setting thisRead or lastRead leaves
 * consumeAmount unchanged, so whoever fills the bean must supply it.
 */
package com.tuya.apartment.tenant.api.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields breaks reading copies serialized earlier.
 */
public class BaseRoomDataListBean implements Serializable {
    public double type;

    public long thisReadTime;

    public long lastReadTime;

    public double thisRead;

    public double lastRead;

    public double consumeAmount;

    public double getType() {
        return type;
    }

    public void setType(double type) {
        this.type = type;
    }

    public long getThisReadTime() {
        return thisReadTime;
    }

    public void setThisReadTime(long thisReadTime) {
        this.thisReadTime = thisReadTime;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public double getThisRead() {
        return thisRead;
    }

    public void setThisRead(double thisRead) {
        this.thisRead = thisRead;
    }

    public double getLastRead() {
        return lastRead;
    }

    public void setLastRead(double lastRead) {
        this.lastRead = lastRead;
    }

    public double getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }
}
