/*
 * Tests the group and room manager through the SDK object, checking both the beans delivered and
 * the requests sent. A group detail load runs as a chain: a home check for the numeric id, the
 * room list, then one sub-device request per gateway. Only after every gateway has answered are
 * the rooms built, by matching device ids against the home's and gateways' devices. Results land
 * in the group and room caches and in a copy saved in preferences, which a later load can answer
 * from first. Other tests pin the error paths, recorded as code:message, and the merge rules of
 * both caches.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomDetailBean;
import com.tuya.apartment.tenant.api.manager.IGroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.AuthGroupModel;
import com.tuya.apartment.tenant.sdk.GroupHomeCache;
import com.tuya.apartment.tenant.sdk.RoomCache;
import com.tuya.apartment.tenant.sdk.TenantBusiness;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.StandInCloud;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GroupRoomDataTest extends TenantTestBase {
    /**
     * Group 7 has one gateway and two rooms. r1 lists lock-1, known from the home detail, and
     * unknown-1, known to nothing. r2 lists sensor-1, known only from the gateway's sub-devices.
     */
    static final String ROOMS = "[{groupId:'7',block:'Block A',blockId:'b1',gatewayIds:['gw-1'],roomBasicVO:["
            + "{roomId:'r1',roomAddress:'A-101',authId:'auth-1',authStatus:1,roomType:2,"
            + "deviceBasicVO:[{deviceId:'lock-1'},{deviceId:'unknown-1'}]},"
            + "{roomId:'r2',roomAddress:'A-102',deviceBasicVO:[{deviceId:'sensor-1'}]}]}]";

    private IGroupRoomDataManager manager() {
        return sdk.getGroupRoomDataManager();
    }

    /**
     * Registers the three replies a group 7 load needs: home detail, gateway sub-devices and the
     * room list.
     */
    private static void replyGroupHome() {
        StandInCloud.reply("getHomeDetail", json("{homeId:7,deviceList:[{devId:'lock-1',name:'Lock'}]}"));
        StandInCloud.reply("getSubDevList", json("[{devId:'sensor-1',name:'Sensor'}]"));
        StandInCloud.reply(TenantBusiness.ROOM_LIST_API, json(ROOMS));
    }

    /**
     * Renders each device as name@roomAddress, so one string checks both the platform match and
     * the room it landed in.
     */
    private static List<String> names(List<ApartmentDeviceBean> devices) {
        List<String> names = new ArrayList<>();
        for (ApartmentDeviceBean device : devices) {
            names.add(device.getDeviceBean().name + "@" + device.getRoomAddress());
        }
        return names;
    }

    @Test
    public void groupListFillsTheGroupCache() {
        // Group 8 has no block yet is still delivered and counted.
        StandInCloud.reply(TenantBusiness.GROUP_LIST_API, json("[{groupId:'7',block:'Block A'},{groupId:'8'}]"));
        Result<ArrayList<ApartmentGroupHomeBean>> result = new Result<>();
        manager().getAuthGroupList("uid-1", result);
        idle();

        assertEquals(2, result.value().size());
        assertEquals("Block A", manager().getAuthGroupDetailFromCache("7").getBlock());
        lastRequest(TenantBusiness.GROUP_LIST_API, "{uid=uid-1}");
    }

    @Test
    public void nullGroupListIsAnError() {
        // A null reply is an error, not an empty list. The expected string has an empty code
        // before the colon.
        StandInCloud.reply(TenantBusiness.GROUP_LIST_API, null);
        Result<ArrayList<ApartmentGroupHomeBean>> result = new Result<>();
        manager().getAuthGroupList("uid-1", result);
        idle();

        assertEquals(":group list null", result.value());
    }

    @Test
    public void groupDetailBuildsRoomsAndDevicesAndCachesThem() {
        replyGroupHome();
        Result<ApartmentGroupHomeBean> result = new Result<>();
        manager().getAuthGroupDetail("uid-1", "7", result);
        idle();

        ApartmentGroupHomeBean group = result.value();
        assertEquals("Block A", group.getName());
        assertEquals(7, group.getHomeId());
        assertEquals(2, group.getRooms().size());
        // unknown-1 is not known to the platform and is skipped.
        assertEquals(Arrays.asList("Lock@A-101"), names(group.getRooms().get(0).getDeviceList()));
        assertEquals("auth-1", group.getRooms().get(0).getDeviceList().get(0).getAuthId());
        // getAllDeviceList joins the rooms' devices in room order: r1's lock, then r2's sensor.
        assertEquals(Arrays.asList("Lock@A-101", "Sensor@A-102"), names(group.getAllDeviceList()));
        assertEquals(group, manager().getAuthGroupDetailFromCache("7"));
        assertEquals(Arrays.asList("Sensor@A-102"), names(manager().getRoomDeviceListFromCache("r2")));
        assertTrue(manager().getRoomDeviceListFromCache("r9").isEmpty());
        List<StandInCloud.Request> sent = StandInCloud.received();
        // Send order: first the home check, with homeId 7 parsed from '7'. Then the room list for
        // the uid and group, then one sub-device request for gw-1.
        assertEquals("[getHomeDetail {homeId=7}, " + TenantBusiness.ROOM_LIST_API + " {uid=uid-1, groupId=7}, "
                + "getSubDevList {devId=gw-1}]", sent.toString());
    }

    @Test
    public void savedCopyIsAnsweredFirstThenTheNetwork() throws InterruptedException {
        replyGroupHome();
        // The first load fills the caches and writes the saved copy.
        manager().getAuthGroupDetail("uid-1", "7", new Result<ApartmentGroupHomeBean>());
        idle();
        String key = AuthGroupModel.CACHE_KEY_PREFIX + "7";
        // idle() does not cover the preference write. This polls up to 100 × 50 ms = 5 s for the
        // key before going on.
        for (int i = 0; i < 100 && PreferencesUtil.getString(key) == null; i++) {
            Thread.sleep(50);
        }
        // With the room cache cleared, the rooms below can only come from the saved copy. The home
        // check is then made to fail.
        RoomCache.getInstance().clearRooms();
        StandInCloud.fail("getHomeDetail", "H500", "home down");

        Result<ApartmentGroupHomeBean> result = new Result<>();
        // The extra true asks for the saved copy first. Its result is there without idle(), and
        // the network answer follows as a second delivery.
        manager().getAuthGroupDetail("uid-1", "7", result, true);
        ApartmentGroupHomeBean saved = result.value();
        assertEquals("Block A", saved.getName());
        assertEquals(Arrays.asList("Lock@A-101", "Sensor@A-102"), names(saved.getAllDeviceList()));
        assertEquals(Arrays.asList("Sensor@A-102"), names(manager().getRoomDeviceListFromCache("r2")));
        idle();
        // The second delivery is the failed home check, so a caller can receive a good saved
        // result followed by an error.
        assertEquals("H500:home down", result.calls.get(1));
    }

    @Test
    public void failedHomeCheckSendsNoRoomRequest() {
        StandInCloud.fail("getHomeDetail", "H404", "no home");
        Result<ApartmentGroupHomeBean> result = new Result<>();
        manager().getAuthGroupDetail("uid-1", "7", result);
        idle();

        assertEquals("H404:no home", result.value());
        // Only getHomeDetail was sent: a failed home check stops the chain before the room list.
        assertEquals(1, StandInCloud.received().size());
    }

    @Test
    public void nonNumericGroupIdIsAnError() {
        Result<ApartmentGroupHomeBean> result = new Result<>();
        // 'block-7' is not a number, so the call fails at once, before any idle(), and nothing is
        // sent.
        manager().getAuthGroupDetail("uid-1", "block-7", result);

        assertEquals(":groupId error", result.value());
        assertTrue(StandInCloud.received().isEmpty());
    }

    @Test
    public void emptyRoomListGivesAnEmptyGroupNamedFromTheGroupList() {
        // No idle() follows this call. Its reply is queued ahead of the detail chain, and the
        // single idle() below runs both.
        StandInCloud.reply(TenantBusiness.GROUP_LIST_API, json("[{groupId:'7',block:'Block A',blockId:'b1'}]"));
        manager().getAuthGroupList("uid-1", new Result<ArrayList<ApartmentGroupHomeBean>>());
        StandInCloud.reply("getHomeDetail", json("{homeId:7}"));
        // An empty room list still delivers a group. Its name and blockId come from the group list
        // entry, since no room entry carries them.
        StandInCloud.reply(TenantBusiness.ROOM_LIST_API, json("[]"));
        Result<ApartmentGroupHomeBean> result = new Result<>();
        manager().getAuthGroupDetail("uid-1", "7", result);
        idle();

        ApartmentGroupHomeBean group = result.value();
        assertEquals("Block A", group.getName());
        assertEquals("b1", group.getBlockId());
        assertTrue(group.getRooms().isEmpty());
    }

    @Test
    public void groupIsBuiltOnlyAfterEveryGatewayAnswered() {
        replyGroupHome();
        // Two gateways now, so two sub-device requests must both finish before anything is
        // delivered.
        StandInCloud.reply(TenantBusiness.ROOM_LIST_API, json(ROOMS.replace("['gw-1']", "['gw-1','gw-2']")));
        Result<ApartmentGroupHomeBean> result = new Result<>();
        manager().getAuthGroupDetail("uid-1", "7", result);
        // Three tasks are run by hand; with a gateway still unanswered, no callback has fired yet.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(result.calls.isEmpty());

        // The last gateway fails. A failed gateway still counts as answered, and the group is
        // built with both rooms.
        StandInCloud.fail("getSubDevList", "G500", "gateway offline");
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, result.value().getRooms().size());
    }

    @Test
    public void overlappingGroupLoadsEachCountTheirOwnGateways() {
        replyGroupHome();
        Result<ApartmentGroupHomeBean> first = new Result<>();
        Result<ApartmentGroupHomeBean> second = new Result<>();
        // Two loads of the same group overlap before idle(). Each keeps its own count of gateway
        // replies, so both complete with two rooms.
        manager().getAuthGroupDetail("uid-1", "7", first);
        manager().getAuthGroupDetail("uid-1", "7", second);
        idle();

        assertEquals(2, first.value().getRooms().size());
        assertEquals(2, second.value().getRooms().size());
    }

    @Test
    public void roomDetailCarriesItsMeterReadings() {
        StandInCloud.reply(TenantBusiness.ROOM_DETAIL_API,
                json("{baseRoomDataList:[{type:1,thisRead:130.5,lastRead:100,consumeAmount:30.5}]}"));
        Result<ApartmentRoomDetailBean> result = new Result<>();
        manager().getAuthRoomDetail("7", "r1", result);
        idle();

        assertEquals(30.5, result.value().getBaseRoomDataList().get(0).getConsumeAmount(), 0);
        // roomId is posted before groupId, the reverse of the call's argument order.
        lastRequest(TenantBusiness.ROOM_DETAIL_API, "{roomId=r1, groupId=7}");
    }

    @Test
    public void failedRequestReachesTheCallerOnce() {
        StandInCloud.fail(TenantBusiness.ROOM_DETAIL_API, "R500", "server down");
        Result<ApartmentRoomDetailBean> result = new Result<>();
        manager().getAuthRoomDetail("7", "r1", result);
        idle();

        // The whole list is compared, so a second delivery of the error would fail the test.
        assertEquals(Collections.<Object>singletonList("R500:server down"), result.calls);
    }

    @Test
    public void cachesMergeAndKeepWhatAnEmptyUpdateWouldDrop() {
        ApartmentRoomBean room = new ApartmentRoomBean();
        room.setRoomInfo(new com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeDetailBean.RoomBasicVOBean());
        room.getRoomInfo().setRoomId("r1");
        // Replacing with an empty list keeps the rooms already cached instead of clearing them.
        RoomCache.getInstance().replaceRooms(Collections.singletonList(room));
        RoomCache.getInstance().replaceRooms(new ArrayList<ApartmentRoomBean>());
        assertEquals(room, RoomCache.getInstance().getRoom("r1"));

        ApartmentGroupHomeBean seven = new ApartmentGroupHomeBean();
        seven.setGroupId("7");
        ApartmentGroupHomeBean eight = new ApartmentGroupHomeBean();
        eight.setGroupId("8");
        GroupHomeCache.getInstance().putGroupHomes(new ArrayList<>(Collections.singletonList(seven)));
        // putGroupHomes adds to the cache, so groups 7 and 8, put separately, are both held. An
        // unknown id gives null.
        GroupHomeCache.getInstance().putGroupHomes(new ArrayList<>(Collections.singletonList(eight)));
        assertEquals(2, GroupHomeCache.getInstance().getAllGroupHomes().size());
        assertNull(GroupHomeCache.getInstance().getGroupHome("9"));
    }
}
