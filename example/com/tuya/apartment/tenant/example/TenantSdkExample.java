/*
 * Runs the whole SDK under Robolectric. It initialises the platform with the Robolectric
 * application, checks the service class's annotation, builds the class by reflection, calls init
 * and casts it to the SDK interface. Every cloud reply is registered by API name before any call
 * is made. Replies come back as main-looper tasks, so each batch of calls is followed by idle()
 * before its output can print. At the end it prints each request the cloud recorded, in the order
 * they were sent.
 */
package com.tuya.apartment.tenant.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.apartment.tenant.api.ITuyaApartmentSdk;
import com.tuya.apartment.tenant.api.TuyaApartmentSdk;
import com.tuya.apartment.tenant.api.bean.ApartmentDeviceBean;
import com.tuya.apartment.tenant.api.bean.ApartmentGroupHomeBean;
import com.tuya.apartment.tenant.api.bean.ApartmentRoomBean;
import com.tuya.apartment.tenant.sdk.RepairBusiness;
import com.tuya.apartment.tenant.sdk.TenantBusiness;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.StandInCloud;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host app's part: inits the stand-in platform SDK, starts the service registered for
 * ITuyaApartmentSdk, sets the stand-in cloud's replies and makes one call through each manager,
 * printing what comes back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TenantSdkExample {

    @Test
    public void run() throws Exception {
        // The Robolectric application is the one context that both the platform init and the
        // service's init receive.
        Application app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);

        // The host's registry hands out the class whose @TuyaOptimusService names the interface.
        Class<?> service = TuyaApartmentSdk.class;
        // A mismatch stops the run here, before any instance is built.
        if (service.getAnnotation(TuyaOptimusService.class).value() != ITuyaApartmentSdk.class) {
            throw new IllegalStateException("not registered for ITuyaApartmentSdk");
        }
        // Built through its no-argument constructor. The cast to AbstractOptimusManager gives
        // access to init, identifier and version, which must run before the object is used as the
        // SDK.
        AbstractOptimusManager manager = (AbstractOptimusManager) service.getDeclaredConstructor().newInstance();
        manager.init(app);
        System.out.println("started service " + manager.identifier() + " version " + manager.version());
        // The same object is the SDK entry point, and every manager used below is reached through
        // it.
        ITuyaApartmentSdk sdk = (ITuyaApartmentSdk) manager;

        // The ids link the replies: group '100' is asked for below, and the room list places
        // lock-1 in A-101 and sensor-1 and gone-9 in A-102.
        StandInCloud.reply(TenantBusiness.GROUP_LIST_API,
                JSON.parse("[{groupId:'100',block:'Block A',blockId:'b1'}]"));
        StandInCloud.reply("getHomeDetail",
                JSON.parse("{homeId:100,name:'Block A',deviceList:[{devId:'lock-1',name:'Door lock'}]}"));
        // Answers the sub-device request for gateway gw-1, named in the room list reply, and so
        // supplies sensor-1.
        StandInCloud.reply("getSubDevList", JSON.parse("[{devId:'sensor-1',name:'Window sensor'}]"));
        // gone-9 is in neither the home's nor the gateway's device list. Going by
        // GroupRoomDataTest, it is left out of room A-102's devices.
        StandInCloud.reply(TenantBusiness.ROOM_LIST_API, JSON.parse("[{groupId:'100',block:'Block A',blockId:'b1',"
                + "gatewayIds:['gw-1'],roomBasicVO:["
                + "{roomId:'r1',roomAddress:'A-101',deviceBasicVO:[{deviceId:'lock-1'}]},"
                + "{roomId:'r2',roomAddress:'A-102',deviceBasicVO:[{deviceId:'sensor-1'},{deviceId:'gone-9'}]}]}]"));
        StandInCloud.reply("tuya.m.device.lock.dynapwd.get", JSON.parse("{dynamicPassword:'730521'}"));
        // A plain string reply is passed through as the new repair's id, so the printer shows it
        // in JSON quotes.
        StandInCloud.reply(RepairBusiness.DEVICE_REPAIR_ADD_API, "repair-42");
        StandInCloud.reply("tuya.industry.apartment.tenant.rule.add", JSON.parse("{id:'scene-7',name:'Leave home'}"));

        // idle() drains the main looper, so the group list prints before the detail chain starts.
        sdk.getGroupRoomDataManager().getAuthGroupList("tenant-1", printer("groups"));
        idle();
        // Rooms print in room-list order. Each device's name comes from the platform bean matched
        // to its id.
        sdk.getGroupRoomDataManager().getAuthGroupDetail("tenant-1", "100", new ITuyaResultCallback<ApartmentGroupHomeBean>() {
            @Override
            public void onSuccess(ApartmentGroupHomeBean group) {
                System.out.println("group " + group.getName() + " (home " + group.getHomeId() + ")");
                for (ApartmentRoomBean room : group.getRooms()) {
                    StringBuilder devices = new StringBuilder();
                    for (ApartmentDeviceBean device : room.getDeviceList()) {
                        devices.append(' ').append(device.getDeviceBean().name);
                    }
                    System.out.println("  room " + room.getRoomInfo().getRoomAddress() + ":" + devices);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                System.out.println("group failed: " + errorCode + " " + errorMessage);
            }
        });
        idle();
        // These three requests are queued together and all answered by the single idle() below.
        sdk.getDeviceControlManager().getLockDynapwd("lock-1", printer("lock password"));
        // Arguments are blockId, roomId, deviceId, fault type 2 and a note. RepairTest shows them
        // posted as roomId, blockId, deviceId, faultType, note.
        sdk.getDeviceRepairManager().addRepair("b1", "r1", "lock-1", 2, "Lock jams", printer("new repair"));
        SceneBean scene = new SceneBean();
        scene.name = "Leave home";
        // The scene only needs a name here; the rule-add reply supplies its id, scene-7.
        sdk.getApartmentSceneManager().createScene(100, scene, printer("created scene"));
        idle();

        System.out.println("the cloud received:");
        // received() keeps the requests in send order, so this shows the API sequence the managers
        // produced.
        for (StandInCloud.Request request : StandInCloud.received()) {
            System.out.println("  " + request);
        }
    }

    /**
     * Runs the tasks queued on the main looper, including those queued while it runs, which is how
     * chained requests complete in one call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a callback that prints either the result as JSON or the error code and message,
     * labelled with what. T is inferred from the manager method it is passed to.
     */
    private static <T> ITuyaResultCallback<T> printer(final String what) {
        return new ITuyaResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                System.out.println(what + ": " + JSON.toJSONString(result));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                System.out.println(what + " failed: " + errorCode + " " + errorMessage);
            }
        };
    }
}
