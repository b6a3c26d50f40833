/*
 * Base for upload tests: it signs a fresh account in with a device already bound and active, then
 * lets subclasses run the app until the server holds the expected values. Three @Before hooks
 * reset static state of the app, namely DevicePresenter's handler and HeiDouPresenter's bleHelper
 * and blueBind fields. They also wrap the shared OkHttp client so that the device lookup waits for
 * the home list. latest, awaitHeld and homeValue call the server with the token saved by
 * signInWearing, so that method must run first.
 */
package com.welnevik.yilian.devices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Helpers of the upload tests: a person whose active device is bound before they sign in. */
public abstract class UploadTest extends DeviceTest {
    /**
     * Seeded from the clock so that accounts differ between runs, and incremented on every
     * sign-in.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    /** The timer handler is static in the app (one per process): each test's app builds its own. */
    @org.junit.Before
    public void freshDeviceTimers() {
        com.welnevik.yilian.deviceManager.presenter.DevicePresenter.deviceHandler = null;
    }

    /** The cup's helper is static in the app: an earlier test's link would answer that test's screens. */
    @org.junit.Before
    public void noCupLinkOfAnEarlierTest() throws Exception {
        // Both fields are static, so they are cleared by reflection with set(null, null).
        for (String name : new String[]{"bleHelper", "blueBind"}) {
            java.lang.reflect.Field field = com.welnevik.yilian.deviceManager.presenter.HeiDouPresenter.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * The app asks for the home page's measures and for the bound device at once, and a device
     * read on connecting is shown and sent only under a listed measure: here, as on a phone whose
     * Bluetooth link takes a while, the device's answer comes after the home page lists them.
     */
    @org.junit.Before
    public void deviceAnswerAfterTheHomeList() throws Exception {
        java.lang.reflect.Field measures = com.welnevik.yilian.fragment.HomeFragment.class.getDeclaredField("mDatas");
        measures.setAccessible(true);
        // The interceptor goes on the static client, so every request the app makes passes through
        // it.
        com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient = com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient.newBuilder().addInterceptor(chain -> {
            long end = System.currentTimeMillis() + 10000;
            // Only getDeviceInfoByUserId requests are held, for at most 10 s; after that the
            // request proceeds anyway.
            while (chain.request().url().toString().endsWith("getDeviceInfoByUserId") && System.currentTimeMillis() < end) {
                com.welnevik.yilian.fragment.HomeFragment home = com.welnevik.yilian.activity.MainActivity.fragmentMain;
                try {
                    // fragmentMain is read on each poll because the home page may not exist yet.
                    // Its mDatas list is read by reflection, and the wait ends once it holds any
                    // measure.
                    if (home != null && !((java.util.List<?>) measures.get(home)).isEmpty()) {
                        break;
                    }
                    Thread.sleep(20);
                } catch (IllegalAccessException | InterruptedException e) {
                    // An interceptor may throw only IOException, so the reflection and interrupt
                    // exceptions are wrapped.
                    throw new java.io.IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
    }

    /**
     * A fresh account with the device (catalogue id, code) bound and active on the server, signed
     * in with Bluetooth on; returns the main screen, whose home page connects the device.
     */
    protected Activity signInWearing(String deviceId, String mac) throws Exception {
        // "1374" plus seven digits: next = 123456 gives "13740123456", 11 digits. The modulo keeps
        // the counter at seven digits or fewer as it grows.
        String mobile = String.format("1374%07d", next++ % 10000000);
        accountWearing(mobile, deviceId, mac);
        // Bluetooth is on before sign-in so that the home page can connect the device.
        BluetoothAdapter.getDefaultAdapter().enable();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        tap(login.findViewById(R.id.pass_login));
        Activity main = next(login);
        // next(login) is the main screen; the token stored under "yilian" after login is kept for
        // the server calls below.
        token = new com.welnevik.yilian.utils.SharePreferenceUtil(org.robolectric.RuntimeEnvironment.getApplication(), "yilian").getToken();
        return main;
    }

    /** The latest values the server holds for the signed-in person (home summary). */
    protected JSONObject latest() throws Exception {
        // Reads the first entry of data from health/list.
        return call("health/list", new JSONObject(), token).getJSONArray("data").getJSONObject(0);
    }

    /**
     * Runs the app, its clock a quarter second on at a time (its polls are delayed posts), until
     * the condition holds or 30 s have passed.
     */
    protected static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // The bound is wall-clock time, so a condition that never holds ends the loop after 30 s.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock so that delayed posts fire, and the short sleep gives
            // background threads time to answer.
            idleFor(250);
            Thread.sleep(20);
        }
    }

    /** Runs the app until the server's latest value of the measure is the one given. */
    protected void awaitHeld(String measure, String value) throws Exception {
        runUntil(() -> {
            try {
                return value.equals(latest().optString(measure));
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed server call becomes
                // an AssertionError and ends the wait.
                throw new AssertionError(e);
            }
        });
        // Checked again after the loop, so a timeout fails with the measure's name as its message.
        org.junit.Assert.assertEquals(measure, value, latest().optString(measure));
    }

    /** The first value the server's home page shows for the measure ("" when it shows none). */
    protected String homeValue(String measure) {
        try {
            org.json.JSONArray items = call("health/selectHealthIndexHealthItemInfo", new JSONObject(), token).getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                if (measure.equals(items.getJSONObject(i).optString("healthType"))) {
                    // optString(0) gives "" when healthValue is empty.
                    return items.getJSONObject(i).getJSONArray("healthValue").optString(0);
                }
            }
            // Also "" when no item has this healthType.
            return "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
