/*
 * Base for the tenant tests, run under Robolectric. Before each test it resets StandInCloud's
 * replies and recorded requests, clears two static caches, and starts a new TuyaApartmentSdk.
 * After each test it destroys the managers, both those the sdk hands out and the static
 * singletons. This keeps answers still queued from one test from reaching the next. Subclasses
 * preset replies, call the managers and run idle() to deliver answers. They check results through
 * Result and requests through lastRequest.
 */
package com.tuya.apartment.tenant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.apartment.tenant.api.ITuyaApartmentSdk;
import com.tuya.apartment.tenant.api.TuyaApartmentSdk;
import com.tuya.apartment.tenant.api.manager.ApartmentSceneManager;
import com.tuya.apartment.tenant.api.manager.DeviceControlManager;
import com.tuya.apartment.tenant.api.manager.DeviceRepairManager;
import com.tuya.apartment.tenant.api.manager.GroupRoomDataManager;
import com.tuya.apartment.tenant.sdk.GroupHomeCache;
import com.tuya.apartment.tenant.sdk.RoomCache;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.StandInCloud;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host: inits the platform SDK with the Robolectric application and starts
 * TuyaApartmentSdk; each test sets its replies on a fresh stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TenantTestBase {
    /**
     * Set fresh in startHost before every test.
     */
    protected ITuyaApartmentSdk sdk;

    @Before
    public void startHost() {
        // Must run before the service starts, because platform code such as PreferencesUtil reads
        // the application given here.
        TuyaSmartSdk.init(RuntimeEnvironment.getApplication());
        // StandInCloud keeps its replies and requests in static state, so without this reset one
        // test's replies and recorded requests would carry into the next.
        StandInCloud.reset();
        // GroupHomeCache and RoomCache are singletons that live across tests; they are emptied so
        // no earlier test's data is served.
        GroupHomeCache.getInstance().groupHomes.clear();
        RoomCache.getInstance().clearRooms();
        TuyaApartmentSdk service = new TuyaApartmentSdk();
        service.init(RuntimeEnvironment.getApplication());
        sdk = service;
    }

    @After
    public void releaseManagers() {
        // The managers the sdk handed out are released first, then the static instances. Queued
        // answers left undelivered by a test are then dropped instead of reaching a later test's
        // callbacks.
        sdk.getGroupRoomDataManager().onDestroy();
        sdk.getDeviceRepairManager().onDestroy();
        sdk.getDeviceControlManager().onDestroy();
        sdk.getApartmentSceneManager().onDestroy();
        GroupRoomDataManager.getInstance().onDestroy();
        DeviceRepairManager.getInstance().onDestroy();
        DeviceControlManager.getInstance().onDestroy();
        ApartmentSceneManager.getInstance().onDestroy();
    }

    protected static void idle() {
        // Robolectric queues posted runnables on the main looper; this runs every one queued so
        // far, which delivers the cloud's answers in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Object json(String text) {
        // fastjson accepts the loose form used in the tests, such as single-quoted strings and
        // unquoted keys. It returns JSON objects or arrays that a reply then writes back out as
        // JSON text.
        return JSON.parse(text);
    }

    /**
     * The last request the cloud received, checked for its api name and post data.
     */
    protected static StandInCloud.Request lastRequest(String api, String postData) {
        // A copy of the recorded requests; when nothing was received, get(-1) throws before any
        // assert.
        List<StandInCloud.Request> received = StandInCloud.received();
        StandInCloud.Request request = received.get(received.size() - 1);
        assertEquals(api, request.api);
        // Post data prints as a map in insertion order, e.g. "{groupId=5, linkageRuleVO=...}", so
        // the expected text must list keys in the order they were put.
        assertEquals(postData, request.postData.toString());
        return request;
    }

    /**
     * Records what a callback was given: each result, or "code:message" for an error.
     */
    protected static class Result<T> implements ITuyaResultCallback<T>, IResultCallback {
        /**
         * One entry per callback, in the order the callbacks arrived; a shared Result records
         * several calls.
         */
        public final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess(T result) {
            calls.add(result);
        }

        @Override
        public void onSuccess() {
            // A call with no result records the marker "done", so it can be compared alongside
            // results and errors.
            calls.add("done");
        }

        @Override
        public void onError(String code, String message) {
            // An error with code S1 and message "scene busy" is recorded as "S1:scene busy".
            calls.add(code + ":" + message);
        }

        @SuppressWarnings("unchecked")
        public T value() {
            // Fails unless exactly one callback arrived. A single error is still returned, as its
            // "code:message" string, so a caller expecting a bean gets a ClassCastException where
            // it uses the value.
            assertEquals(1, calls.size());
            return (T) calls.get(0);
        }
    }
}
