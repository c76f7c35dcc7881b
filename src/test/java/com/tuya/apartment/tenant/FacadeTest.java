/*
 * Checks that the singleton managers, reached through getInstance rather than the SDK object, send
 * each call to the right API and return the reply. Replies are registered first, all calls are
 * queued, and one idle() delivers every callback. apis() then reads the request log in send order,
 * so the expected lists check both which API each method used and the order of the calls. The
 * group test also checks the caches filled along the way. It then checks that onDestroy drops the
 * singleton, so the next getInstance builds a new manager.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.apartment.tenant.api.bean.LockDynapwdResultBean;
import com.tuya.apartment.tenant.api.manager.ApartmentSceneManager;
import com.tuya.apartment.tenant.api.manager.DeviceControlManager;
import com.tuya.apartment.tenant.api.manager.DeviceRepairManager;
import com.tuya.apartment.tenant.api.manager.GroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.RepairBusiness;
import com.tuya.apartment.tenant.sdk.TenantBusiness;
import com.tuya.smart.android.network.StandInCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacadeTest extends TenantTestBase {

    /**
     * Keeps only the API names, in the order received() lists them, for comparison with an
     * expected sequence.
     */
    private static List<String> apis() {
        List<String> apis = new ArrayList<>();
        for (StandInCloud.Request request : StandInCloud.received()) {
            apis.add(request.api);
        }
        return apis;
    }

    @Test
    public void groupRoomFacadeReachesTheModelAndCaches() {
        // No getSubDevList reply is registered, because the room list below names no gateways.
        StandInCloud.reply(TenantBusiness.GROUP_LIST_API, json("[{groupId:'7'}]"));
        StandInCloud.reply("getHomeDetail", json("{homeId:7,deviceList:[{devId:'lock-1',name:'Lock'}]}"));
        StandInCloud.reply(TenantBusiness.ROOM_LIST_API, json("[{groupId:'7',block:'Block A',"
                + "roomBasicVO:[{roomId:'r1',deviceBasicVO:[{deviceId:'lock-1'}]}]}]"));
        StandInCloud.reply(TenantBusiness.ROOM_DETAIL_API, json("{baseRoomDataList:[{thisRead:12}]}"));
        GroupRoomDataManager manager = GroupRoomDataManager.getInstance();
        Result<ArrayList<ApartmentGroupHomeBean>> groups = new Result<>();
        Result<ApartmentGroupHomeBean> group = new Result<>();
        Result<ApartmentRoomDetailBean> room = new Result<>();
        // The three calls are made back to back with no idle() between them, so none waits on
        // another's callback.
        manager.getAuthGroupList("uid-1", groups);
        manager.getAuthGroupDetail("uid-1", "7", group);
        manager.getAuthRoomDetail("7", "r1", room);
        idle();

        assertEquals("7", groups.value().get(0).getGroupId());
        // The cached name 'Block A' is the room list entry's block; the group list reply carried
        // none.
        assertEquals("Block A", manager.getAuthGroupDetailFromCache("7").getName());
        assertEquals("Lock", manager.getRoomDeviceListFromCache("r1").get(0).getDeviceBean().name);
        // An unknown room id gives an empty list, not null.
        assertTrue(manager.getRoomDeviceListFromCache("r9").isEmpty());
        assertEquals(12, room.value().getBaseRoomDataList().get(0).getThisRead(), 0);

        // After onDestroy, getInstance must build a fresh manager instead of returning this one.
        manager.onDestroy();
        assertNotSame(manager, GroupRoomDataManager.getInstance());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void repairFacadeSendsEachRequestToItsApi() {
        StandInCloud.reply(RepairBusiness.REPAIR_TYPE_QUERY_API, json("[{repairType:1}]"));
        StandInCloud.reply(RepairBusiness.DEVICE_REPAIR_ADD_API, "rep-1");
        StandInCloud.reply(RepairBusiness.REPAIR_LIST_QUERY_API, json("{list:[]}"));
        StandInCloud.reply(RepairBusiness.REPAIR_STATE_CHANGE_API, true);
        StandInCloud.reply(RepairBusiness.REPAIR_DETAIL_QUERY_API, json("{tenantRepairId:'rep-1'}"));
        StandInCloud.reply(RepairBusiness.REPAIR_UNEND_QUERY_API, json("{tenantRepairId:'rep-2'}"));
        DeviceRepairManager manager = DeviceRepairManager.getInstance();
        // One raw Result collects all six callbacks in delivery order, hence the unchecked
        // suppression; calls.get(i) is the i-th reply.
        Result result = new Result();
        manager.getTenantRepairTypeList(result);
        manager.addRepair("b1", "r1", "lock-1", 2, "Jams", result);
        manager.getRepairRecord("lock-1", result);
        manager.changeRepairState("rep-1", 3, result);
        manager.getRepairDetail("rep-1", result);
        manager.getUnfinishedRepair("lock-1", result);
        idle();

        // Six calls give six callbacks: none failed and none was delivered twice.
        assertEquals(6, result.calls.size());
        assertEquals("rep-1", result.calls.get(1));
        assertEquals(true, result.calls.get(3));
        assertEquals(Arrays.asList(RepairBusiness.REPAIR_TYPE_QUERY_API, RepairBusiness.DEVICE_REPAIR_ADD_API,
                RepairBusiness.REPAIR_LIST_QUERY_API, RepairBusiness.REPAIR_STATE_CHANGE_API,
                RepairBusiness.REPAIR_DETAIL_QUERY_API, RepairBusiness.REPAIR_UNEND_QUERY_API), apis());
        // Index 3 is the state change; its post data holds the repair id and new status 3 under
        // their keys.
        assertEquals("{tenantRepairId=rep-1, tenantRepairStatus=3}", StandInCloud.received().get(3).postData.toString());
    }

    @Test
    public void lockAndSceneFacadesReachTheirModels() {
        // The API names come from LockTest and SceneTest, so each is written once.
        StandInCloud.reply(LockTest.DYNAPWD_API, json("{dynamicPassword:'4411'}"));
        StandInCloud.reply(SceneTest.RULE_ADD_API, json("{id:'s1'}"));
        // enableScene is answered true, yet the assertion below expects the string 'done' rather
        // than the reply itself.
        StandInCloud.reply("enableScene", true);
        Result<LockDynapwdResultBean> password = new Result<>();
        Result<SceneBean> created = new Result<>();
        Result<SceneBean> modified = new Result<>();
        Result<Object> enabled = new Result<>();
        DeviceControlManager.getInstance().getLockDynapwd("lock-1", password);
        // Both create and modify post to the rule-add API, as the expected list below shows.
        ApartmentSceneManager.getInstance().createScene(5, new SceneBean(), created);
        ApartmentSceneManager.getInstance().modifyScene(5, new SceneBean(), modified);
        ApartmentSceneManager.getInstance().enableScene("s1", enabled);
        idle();

        assertEquals("4411", password.value().getDynamicPassword());
        assertEquals("s1", created.value().id);
        assertEquals("s1", modified.value().id);
        assertEquals("done", enabled.value());
        assertEquals(Arrays.asList(LockTest.DYNAPWD_API, SceneTest.RULE_ADD_API, SceneTest.RULE_ADD_API, "enableScene"), apis());
    }
}
