/*
 * Shared steps for the device tests, built on AppTest. They register and sign in a new account
 * through the login screen, read the last toast, and push an advertisement into every running LE
 * scan. They also seed an account's bound devices through the server before opening my-devices,
 * and tap views or list rows as a user would. Before every test the toast field and both click
 * guards are reset and the band service is bound, so one test's taps never swallow the next test's
 * first tap. The counter next gives each account a fresh mobile number within a run.
 */
package com.welnevik.yilian.devices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** Helpers of the device tests: a signed-in main screen, and the BLE radio the host would give. */
public abstract class DeviceTest extends AppTest {
    /**
     * Seeded from the clock modulo 1,000,000 so separate runs start at different numbers; each
     * signIn or otherUser call advances it by one.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    /** A fresh account (unique number), signed in; returns the main screen (it creates DevicePresenter). */
    protected static Activity signIn() throws Exception {
        // The counter is kept below 10,000,000 and zero-padded to seven digits, so 42 gives
        // 13760000042, an 11-digit number.
        String mobile = String.format("1376%07d", next++ % 10000000);
        registerAccount(mobile, "abc12345");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        tap(login.findViewById(R.id.pass_login));
        // Login starts the main screen; next waits for that start and opens it.
        return next(login);
    }

    /** The text of the last toast the app showed (ToastUtils shows its own view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or one without a custom view, the shadow's plain text is returned;
        // otherwise the text is read from the custom layout's tv_toast view.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** ToastUtils keeps its toast in a static field: start each test without the last one's. */
    @Before
    public void forgetToast() {
        ToastUtils.toast = null;
        // Clearing the click guards here too means a test's first tap is never judged too soon
        // after the previous test's last.
        pause();
    }

    @Before
    public void bindBandService() {
        hostBindsTheBandService();
    }

    /** The user waits a moment between taps (ClickUtils drops taps closer than 1-2 s). */
    protected static void pause() {
        try {
            // lastClickTime is static and private; setting it to 0 makes the next tap look long
            // after the last one.
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // butterknife's click guard is static; a test ending mid-guard must not block the next
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving taps silently
            // dropped.
            throw new AssertionError(e);
        }
    }

    /** Another person signs up on their own phone; returns their sign-in data (userId, token). */
    protected static JSONObject otherUser() throws Exception {
        String mobile = String.format("1375%07d", next++ % 10000000);
        // Registration needs an SMS code first; the test server is asked for the last code it
        // issued to this number.
        call("user/user/registerSms", new JSONObject().put("mobile", mobile).put("type", "unsms"), null);
        // The password goes RSA-encrypted, as in registerAccount's flow; the first entry of the
        // returned data array holds the new user's sign-in data.
        return call("user/user/register", new JSONObject().put("mobile", mobile).put("code", server.lastSmsCode(mobile))
                .put("password", com.welnevik.yilian.utils.RSAUtil.encryptByPublicKey("abc12345")), null)
                .getJSONArray("data").getJSONObject(0);
    }

    /** The radio sees an advertising device: every running LE scan gets it. */
    protected static void advertise(String mac, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter's remote device for this address gets the name on its shadow, so code that
        // calls getName on it sees the advertised name.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        Set<BluetoothAdapter.LeScanCallback> callbacks = shadowOf(adapter).getLeScanCallbacks();
        // Iterating over a copy lets a callback stop or start a scan during the loop without
        // disturbing it; each callback gets RSSI -50 and an empty scan record.
        for (BluetoothAdapter.LeScanCallback callback : callbacks.toArray(new BluetoothAdapter.LeScanCallback[0])) {
            callback.onLeScan(device, -50, new byte[0]);
        }
    }

    /**
     * Token of the account myDevices signed in; serverDevices and the subclasses' server calls use
     * it, and it is null until myDevices runs.
     */
    protected String token;

    /** Signs in and binds the devices (catalogue id, code) as the bind screen would have. */
    protected MyDeviceListActivity myDevices(String... idAndImei) throws Exception {
        signIn();
        token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        // Arguments come in pairs, catalogue id then device code, so the count must be even.
        for (int i = 0; i < idAndImei.length; i += 2) {
            call("app/health/userDeviceSave", new JSONObject().put("deviceId", idAndImei[i])
                    .put("deviceImeiCode", idAndImei[i + 1]), token);
        }
        MyDeviceListActivity list = Robolectric.buildActivity(MyDeviceListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.swipe_target);
        // The list shows one row per seeded pair plus one more, so two pairs give three rows;
        // waiting for that exact count means the server's list has loaded.
        waitFor(() -> rows.getAdapter().getCount() == idAndImei.length / 2 + 1);
        return list;
    }

    protected static DeviceModel row(MyDeviceListActivity list, int position) {
        return (DeviceModel) ((ListView) list.findViewById(R.id.swipe_target)).getAdapter().getItem(position);
    }

    protected static int rowOf(MyDeviceListActivity list, String code) {
        ListView rows = list.findViewById(R.id.swipe_target);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Callers pass the catalogue id given to myDevices, such as 110, as the code to match.
            if (code.equals(row(list, i).getRecognitionCode())) {
                return i;
            }
        }
        // Throws rather than returning -1, so a missing device fails with its code named.
        throw new AssertionError("no row " + code);
    }

    /** Taps a button of a row as the adapter wires it. */
    protected static void tapRow(MyDeviceListActivity list, int position, int button) {
        ListView rows = list.findViewById(R.id.swipe_target);
        // A fresh row view is built from the adapter, so the button carries the adapter's
        // listeners even if the list has not laid that row out.
        View view = rows.getAdapter().getView(position, null, rows);
        tap(view.findViewById(button));
    }

    protected JSONArray serverDevices() throws Exception {
        return call("app/health/userDevice/list", new JSONObject().put("page", 1).put("limit", "20"), token)
                .getJSONArray("data");
    }

    /** Waits for the next screen the app opens (skipping system intents such as settings pages) and opens it. */
    protected static Activity next(Activity from) throws Exception {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            // An intent with no component is an implicit system intent such as a settings page; it
            // is consumed and the wait goes on, so only an app screen is followed.
            if (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        return follow(from);
    }

    /** Taps a view, a moment after the last tap. */
    protected static void tap(View view) {
        // The guards are reset first, so this tap is never dropped as too soon after the last one.
        pause();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // butterknife lets one click through per frame
        view.performClick();
    }

    /** Clicks the list row at the position, as a tap would. */
    protected static void clickRow(ListView list, int position) {
        pause();
        // populateItems lays out the list's children so getChildAt(position) has a view to pass
        // along with the adapter's item id.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
    }
}
