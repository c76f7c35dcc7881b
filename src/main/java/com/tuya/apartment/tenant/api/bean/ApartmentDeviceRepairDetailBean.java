/*
 * Field-for-field holder filled from the repair detail, unfinished-repair and record-list replies,
 * as RepairTest shows. There is no logic beyond the getters and setters.
 */
package com.tuya.apartment.tenant.api.bean;

/**
 * One repair reported for a device, under the keys that the repair requests post.
 */
public class ApartmentDeviceRepairDetailBean {
    /**
     * The id that the add request returns as a plain string, e.g. 'rep-1'.
     */
    public String tenantRepairId;
    /**
     * changeRepairState posts the new state under this same key, e.g. 3 in the tests. A reply
     * without the key leaves 0.
     */
    public int tenantRepairStatus;
    public String deviceId;
    public String roomId;
    public String blockId;
    /**
     * faultType and note hold what addRepair posted, e.g. 2 and 'Jams' in RepairTest.
     */
    public int faultType;
    public String note;

    public String getTenantRepairId() {
        return tenantRepairId;
    }

    public void setTenantRepairId(String tenantRepairId) {
        this.tenantRepairId = tenantRepairId;
    }

    public int getTenantRepairStatus() {
        return tenantRepairStatus;
    }

    public void setTenantRepairStatus(int tenantRepairStatus) {
        this.tenantRepairStatus = tenantRepairStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public int getFaultType() {
        return faultType;
    }

    public void setFaultType(int faultType) {
        this.faultType = faultType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
