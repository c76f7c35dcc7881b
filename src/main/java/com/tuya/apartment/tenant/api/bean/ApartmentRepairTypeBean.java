/*
 * Two-field holder parsed from each element of the repair-type query's array reply. repairType is
 * a bare int that reads 0 when omitted.
 */
package com.tuya.apartment.tenant.api.bean;

/**
 * A kind of repair that a tenant may report.
 */
public class ApartmentRepairTypeBean {
    public int repairType;
    public String repairTypeName;

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }
}
