/*
 * Covers each repair manager method against its own API constant. Each test registers a reply,
 * makes the call and drains the main looper. It then checks both the parsed result and the posted
 * data. The replies take three shapes. Repair types come as a JSON array, and details and records
 * as JSON objects parsed into their beans. The new repair's id string and the state change's
 * boolean are plain values passed through as they are.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceRepairDetailBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairRecordBeanWrap;
import com.tuya.apartment.tenant.api.bean.ApartmentRepairTypeBean;
import com.tuya.apartment.tenant.api.manager.IDeviceRepairManager;
import com.tuya.apartment.tenant.sdk.RepairBusiness;
import com.tuya.smart.android.network.StandInCloud;

import org.junit.Test;

import java.util.ArrayList;

public class RepairTest extends TenantTestBase {
    /**
     * One repair in the reply's shape. It is reused as a record-list element, as a detail and,
     * with its id changed to rep-2, as the unfinished repair.
     */
    static final String DETAIL = "{tenantRepairId:'rep-1',tenantRepairStatus:1,deviceId:'lock-1',faultType:2,note:'Jams'}";

    private IDeviceRepairManager manager() {
        return sdk.getDeviceRepairManager();
    }

    @Test
    public void listsRepairTypes() {
        StandInCloud.reply(RepairBusiness.REPAIR_TYPE_QUERY_API, json("[{repairType:3,repairTypeName:'Water'}]"));
        Result<ArrayList<ApartmentRepairTypeBean>> result = new Result<>();
        manager().getTenantRepairTypeList(result);
        idle();

        assertEquals("Water", result.value().get(0).getRepairTypeName());
        // The type query posts an empty map.
        lastRequest(RepairBusiness.REPAIR_TYPE_QUERY_API, "{}");
    }

    @Test
    public void reportsADeviceForRepair() {
        StandInCloud.reply(RepairBusiness.DEVICE_REPAIR_ADD_API, "rep-1");
        Result<String> result = new Result<>();
        manager().addRepair("b1", "r1", "lock-1", 2, "Jams", result);
        idle();

        assertEquals("rep-1", result.value());
        // The post data puts roomId first, while the call takes blockId as its first argument.
        lastRequest(RepairBusiness.DEVICE_REPAIR_ADD_API, "{roomId=r1, blockId=b1, deviceId=lock-1, faultType=2, note=Jams}");
    }

    @Test
    public void listsADevicesRepairRecords() {
        StandInCloud.reply(RepairBusiness.REPAIR_LIST_QUERY_API, json("{list:[" + DETAIL + "]}"));
        Result<ApartmentRepairRecordBeanWrap> result = new Result<>();
        manager().getRepairRecord("lock-1", result);
        idle();

        assertEquals("rep-1", result.value().getList().get(0).getTenantRepairId());
        lastRequest(RepairBusiness.REPAIR_LIST_QUERY_API, "{deviceId=lock-1}");
    }

    @Test
    public void changesARepairsState() {
        StandInCloud.reply(RepairBusiness.REPAIR_STATE_CHANGE_API, true);
        Result<Boolean> result = new Result<>();
        manager().changeRepairState("rep-1", 3, result);
        idle();

        assertTrue(result.value());
        // The new state is posted as the int 3 under tenantRepairStatus.
        lastRequest(RepairBusiness.REPAIR_STATE_CHANGE_API, "{tenantRepairId=rep-1, tenantRepairStatus=3}");
    }

    @Test
    public void readsARepairAndADevicesUnfinishedRepair() {
        StandInCloud.reply(RepairBusiness.REPAIR_DETAIL_QUERY_API, json(DETAIL));
        // Both replies are registered up front. The id rep-2 tells the unfinished-repair answer
        // apart from the detail.
        StandInCloud.reply(RepairBusiness.REPAIR_UNEND_QUERY_API, json(DETAIL.replace("rep-1", "rep-2")));
        Result<ApartmentDeviceRepairDetailBean> detail = new Result<>();
        manager().getRepairDetail("rep-1", detail);
        idle();
        assertEquals("Jams", detail.value().getNote());
        lastRequest(RepairBusiness.REPAIR_DETAIL_QUERY_API, "{tenantRepairId=rep-1}");

        Result<ApartmentDeviceRepairDetailBean> unfinished = new Result<>();
        manager().getUnfinishedRepair("lock-1", unfinished);
        idle();
        assertEquals("rep-2", unfinished.value().getTenantRepairId());
        lastRequest(RepairBusiness.REPAIR_UNEND_QUERY_API, "{deviceId=lock-1}");
    }
}
