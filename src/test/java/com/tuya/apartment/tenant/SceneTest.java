/*
 * Tests the apartment scene manager obtained from the sdk that TenantTestBase starts, with every
 * cloud answer preset on StandInCloud. Each test follows one pattern: set replies, call the
 * manager with Result recorders, run the main looper with idle() so the queued answers arrive,
 * then check both the values delivered and the requests the cloud received. Creating and modifying
 * a scene are expected to post to one industry rule api. The other scene calls are expected under
 * the platform SDK's own method names. The task builders at the end return their SceneTask at
 * once, without a request.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;

import com.tuya.apartment.tenant.api.manager.IApartmentSceneManager;
import com.tuya.smart.android.network.StandInCloud;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SceneTest extends TenantTestBase {
    /**
     * Create and modify both use this api; the test expects the rule in linkageRuleVO and the
     * group id in groupId.
     */
    static final String RULE_ADD_API = "tuya.industry.apartment.tenant.rule.add";

    /**
     * Asked of the sdk on each use; the sdk is rebuilt for every test in TenantTestBase.startHost.
     */
    private IApartmentSceneManager manager() {
        return sdk.getApartmentSceneManager();
    }

    @Test
    public void createsAndModifiesASceneAsAnApartmentRule() {
        // A reply is looked up only when its queued delivery runs, so it must be set before
        // idle(); an api with no reply set answers with an error.
        StandInCloud.reply(RULE_ADD_API, json("{id:'s1',name:'Away'}"));
        SceneBean scene = new SceneBean();
        scene.name = "Away";
        Result<SceneBean> created = new Result<>();
        manager().createScene(5, scene, created);
        // Runs the queued delivery; without it created has no calls yet and value() fails its
        // one-call check.
        idle();
        assertEquals("s1", created.value().id);
        // Only the name was set, so the rule is expected to hold just that field; groupId carries
        // the 5 passed as the first argument.
        lastRequest(RULE_ADD_API, "{groupId=5, linkageRuleVO={\"name\":\"Away\"}}");

        scene.id = "s1";
        Result<SceneBean> modified = new Result<>();
        // Modify is expected to post to the same api as create, now with the id "s1" set on the
        // scene.
        manager().modifyScene(5, scene, modified);
        idle();
        // The name checked comes from the preset reply {id:'s1',name:'Away'}, which also answers
        // this second request.
        assertEquals("Away", modified.value().name);
        // Same groupId and api as the create, but the posted rule now carries the id ahead of the
        // name.
        lastRequest(RULE_ADD_API, "{groupId=5, linkageRuleVO={\"id\":\"s1\",\"name\":\"Away\"}}");
    }

    @Test
    public void listsSortsAndPicksBackgroundsForScenes() {
        // These replies are keyed by the SDK method names the manager is expected to call, not by
        // industry api names.
        StandInCloud.reply("getSceneList", json("[{id:'s1'},{id:'s2'}]"));
        // Any success reply works for the sort; the recorder turns its no-argument onSuccess into
        // "done".
        StandInCloud.reply("sortSceneList", true);
        StandInCloud.reply("getSceneBgs", json("['bg-1.png']"));
        Result<List<SceneBean>> scenes = new Result<>();
        Result<Object> sorted = new Result<>();
        Result<ArrayList<String>> backgrounds = new Result<>();
        manager().getSceneList(5, scenes);
        manager().sortSceneList(5, Arrays.asList("s2", "s1"), sorted);
        manager().getSceneBgs(backgrounds);
        // One idle delivers all three answers, in the order the requests were made.
        idle();

        // The list is the reply as given ([s1, s2]), so index 1 is s2; sorting only posts the new
        // order and does not change this reply.
        assertEquals("s2", scenes.value().get(1).id);
        assertEquals("done", sorted.value());
        assertEquals(Arrays.asList("bg-1.png"), backgrounds.value());
        // Requests are recorded when each call is made, so this order is the call order;
        // getSceneBgs takes no arguments and posts an empty map.
        assertEquals("[getSceneList {homeId=5}, sortSceneList {homeId=5, sceneIds=[s2, s1]}, getSceneBgs {}]",
                StandInCloud.received().toString());
    }

    @Test
    public void runsDeletesEnablesAndDisablesAScene() {
        StandInCloud.reply("executeScene", true);
        StandInCloud.reply("deleteScene", true);
        StandInCloud.reply("enableScene", true);
        // This api answers with error code S1 and message "scene busy" instead of a result.
        StandInCloud.fail("disableScene", "S1", "scene busy");
        // One recorder is shared by all four calls, so calls shows every outcome in delivery
        // order.
        Result<Object> result = new Result<>();
        manager().executeScene("s1", result);
        manager().deleteScene("s2", result);
        manager().enableScene("s3", result);
        manager().disableScene("s4", result);
        idle();

        // Three successes record "done" and the failure records "code:message", here "S1:scene
        // busy".
        assertEquals(Arrays.asList("done", "done", "done", "S1:scene busy"), result.calls);
        // Each call is expected to post the scene id it was given under sceneId.
        assertEquals("[executeScene {sceneId=s1}, deleteScene {sceneId=s2}, enableScene {sceneId=s3}, "
                + "disableScene {sceneId=s4}]", StandInCloud.received().toString());
    }

    @Test
    public void buildsConditions() {
        StandInCloud.reply("getConditionList", json("[{id:1,name:'Weather'}]"));
        StandInCloud.reply("getConditionDevList", json("[{devId:'sensor-1'}]"));
        StandInCloud.reply("getDeviceConditionOperationList", json("[{id:2,name:'Opened'}]"));
        StandInCloud.reply("getCityListByCountryCode", json("[{id:3,name:'Hangzhou'}]"));
        StandInCloud.reply("getCityByLatLng", json("{id:4,name:'Ningbo'}"));
        StandInCloud.reply("getCityByCityIndex", json("{id:5,name:'Wenzhou'}"));
        Result<List<ConditionListBean>> types = new Result<>();
        Result<List<DeviceBean>> devices = new Result<>();
        Result<List<TaskListBean>> operations = new Result<>();
        Result<List<PlaceFacadeBean>> cities = new Result<>();
        Result<PlaceFacadeBean> byLatLng = new Result<>();
        Result<PlaceFacadeBean> byIndex = new Result<>();
        // The flag is expected to be posted as isMultiMode; only the names parsed from the replies
        // are checked below.
        manager().getConditionList(true, types);
        manager().getConditionDevList(5, devices);
        manager().getDeviceConditionOperationList("sensor-1", operations);
        manager().getCityListByCountryCode("CN", cities);
        // Latitude and longitude go in as strings and are expected to be posted unchanged under
        // lat and lon.
        manager().getCityByLatLng("29.8", "121.5", byLatLng);
        manager().getCityByCityIndex(5, byIndex);
        idle();

        assertEquals("Weather", types.value().get(0).name);
        assertEquals("sensor-1", devices.value().get(0).getDevId());
        assertEquals("Opened", operations.value().get(0).name);
        assertEquals("Hangzhou", cities.value().get(0).name);
        assertEquals("Ningbo", byLatLng.value().name);
        assertEquals("Wenzhou", byIndex.value().name);
        // Index 4 is the fifth request, the getCityByLatLng call, because requests are recorded in
        // call order.
        assertEquals("getCityByLatLng {lat=29.8, lon=121.5}", StandInCloud.received().get(4).toString());
    }

    @Test
    public void buildsTasks() {
        StandInCloud.reply("getTaskDevList", json("[{devId:'lock-1'}]"));
        // The reply key keeps the SDK method's spelling, getTaskDevAndGoupList, while the manager
        // method is getTaskDevAndGroupList; the key must match the api name exactly. The one empty
        // group object gives a groups list of size 1.
        StandInCloud.reply("getTaskDevAndGoupList", json("{devices:[{devId:'lamp-1'}],groups:[{}]}"));
        StandInCloud.reply("getDeviceTaskOperationList", json("[{id:1,name:'Unlock'}]"));
        StandInCloud.reply("getDeviceTaskOperationListByGroup", json("[{id:2,name:'Dim'}]"));
        Result<List<DeviceBean>> devices = new Result<>();
        Result<SceneTaskGroupDevice> devicesAndGroups = new Result<>();
        Result<List<TaskListBean>> operations = new Result<>();
        Result<List<TaskListBean>> groupOperations = new Result<>();
        manager().getTaskDevList(5, devices);
        manager().getTaskDevAndGroupList(5, devicesAndGroups);
        manager().getDeviceTaskOperationList("lock-1", operations);
        manager().getDeviceTaskOperationListByGroup("g-1", groupOperations);
        idle();

        assertEquals("lock-1", devices.value().get(0).getDevId());
        assertEquals("lamp-1", devicesAndGroups.value().devices.get(0).getDevId());
        // The single {} in the reply still parses to one group, so the size is 1 even though the
        // group has no fields.
        assertEquals(1, devicesAndGroups.value().groups.size());
        assertEquals("Unlock", operations.value().get(0).name);
        assertEquals("Dim", groupOperations.value().get(0).name);

        // The builders below return their SceneTask directly; no idle() is needed and no request
        // is made.
        HashMap<String, Object> dps = new HashMap<>();
        dps.put("1", true);
        SceneTask dpTask = manager().createDpTask("lamp-1", dps);
        assertEquals("lamp-1", dpTask.target);
        assertEquals(dps, dpTask.values);
        // The numeric group id 9 is expected to come back as the string target "9".
        assertEquals("9", manager().createDpGroupTask(9, dps).target);
        SceneBean scene = new SceneBean();
        scene.id = "s1";
        // A scene task is expected to target the scene's id; only the id is set here.
        assertEquals("s1", manager().createSceneTask(scene).target);
        // For 0 hours and 30 minutes the task's values are expected to hold 30 under "minutes".
        assertEquals(30, manager().createDelayTask(0, 30).values.get("minutes"));
        assertEquals("push", manager().createPushMessage().kind);
    }
}
