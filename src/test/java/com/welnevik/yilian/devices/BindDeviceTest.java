/*
 * Drives the device-binding flow through Robolectric screens. pickModel opens the model catalogue
 * from the device list and follows into the chosen model's guide screen. Each test then taps
 * through to the bind screen, makes a watch advertise so the running LE scan lists it, and clicks
 * that row. The first test checks that the bound address lands in the app's shared device model
 * and that saving lists the watch among my devices. The second has another account save the same
 * address first, and expects a refusal toast while the found list and the cancel label stay. Both
 * tests sign in and grant location and Bluetooth scan and connect permissions before the bind
 * screen opens.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.evmero.protocol.SimulatedWatch;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BlueToothActivity;
import com.welnevik.yilian.activity.BlueToothFindAndBindListActivity;
import com.welnevik.yilian.activity.EquipmentActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BindDeviceTest extends DeviceTest {

    /** Opens the catalogue from the device list and picks the model named. */
    private static Activity pickModel(String deviceName) throws Exception {
        // The list screen is built fresh, and settle lets its start-up work finish before the
        // right-hand header icon is tapped to open the catalogue.
        MyDeviceListActivity list = Robolectric.buildActivity(MyDeviceListActivity.class).setup().get();
        settle();
        tap(list.findViewById(R.id.iv_right));
        EquipmentActivity catalogue = (EquipmentActivity) follow(list);
        ListView models = catalogue.findViewById(R.id.swipe_target);
        // The catalogue fills its list asynchronously, so this waits for at least one model row
        // rather than reading an empty adapter.
        waitFor(() -> models.getAdapter() != null && models.getAdapter().getCount() > 0);
        int row = -1;
        // The loop never breaks, so if two models share the name the last one is clicked; with no
        // match, row stays -1.
        for (int i = 0; i < models.getAdapter().getCount(); i++) {
            if (deviceName.equals(((DeviceModel) models.getAdapter().getItem(i)).getDeviceName())) {
                row = i;
            }
        }
        clickRow(models, row);
        // Clicking a model starts the next screen from the catalogue; for the K2 model the tests
        // cast it to the Bluetooth guide.
        return follow(catalogue);
    }

    @Test
    public void scanningFindsTheK2WatchAndBindingItShowsItInMyDevices() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        // The simulated watch answers with this address and name, and the same pair is advertised
        // below, so the listed row and the later connection are one device.
        SimulatedWatch.mac = "D1:02:03:04:05:06";
        SimulatedWatch.name = "K2-0506";

        BlueToothActivity guide = (BlueToothActivity) pickModel("K2心电手表");
        assertEquals("K2心电手表", ((TextView) guide.findViewById(R.id.tv_device_name)).getText().toString());
        tap(guide.findViewById(R.id.tv_start_bind));
        BlueToothFindAndBindListActivity bind = (BlueToothFindAndBindListActivity) follow(guide);

        // This must come after the bind screen is open: advertise only reaches LE scan callbacks
        // registered at that moment.
        advertise(SimulatedWatch.mac, SimulatedWatch.name);
        settle();
        ListView found = bind.findViewById(R.id.result);
        assertEquals(1, found.getAdapter().getCount());
        clickRow(found, 0);
        TextView button = bind.findViewById(R.id.tv_cancel);
        // Binding finishes asynchronously; the cancel button's label switching to the save text is
        // the signal that the shared model now holds the address.
        waitFor(() -> "保存".contentEquals(button.getText()));
        assertEquals(SimulatedWatch.mac, MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

        tap(button);
        MyDeviceListActivity mine = (MyDeviceListActivity) follow(bind);
        ListView rows = mine.findViewById(R.id.swipe_target);
        // My-devices loads its rows asynchronously, so texts are read only once at least one row
        // exists.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        List<String> texts = visibleTexts(mine);
        assertTrue(texts.toString(), texts.toString().contains("K2"));
    }

    @Test
    public void aWatchSomeoneElseUsesIsRefusedAndTheFoundListComesBack() throws Exception {
        // The other account saves catalogue device 112 with the address the watch will advertise,
        // so that address is already taken when this user binds it.
        JSONObject other = otherUser();
        call("app/health/userDeviceSave", new JSONObject().put("deviceId", "112").put("deviceImeiCode", "D1:02:03:04:05:0D"),
                other.getString("token"));
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        BlueToothActivity guide = (BlueToothActivity) pickModel("K2心电手表");
        tap(guide.findViewById(R.id.tv_start_bind));
        BlueToothFindAndBindListActivity bind = (BlueToothFindAndBindListActivity) follow(guide);
        advertise("D1:02:03:04:05:0D", "K2-050D");
        settle();
        ListView found = bind.findViewById(R.id.result);
        clickRow(found, 0);
        // The refusal comes back as a toast; waiting on its prefix avoids racing the bind request.
        waitFor(() -> toast() != null && toast().startsWith("绑定设备失败"));
        assertEquals("绑定设备失败\n设备已经被他人启用!", toast());
        // After the refusal the found list stays visible and the button keeps its cancel label, so
        // the user can pick again.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("取消绑定", ((TextView) bind.findViewById(R.id.tv_cancel)).getText().toString());
        // The signed-in user's own server list still reports one device, read with the token kept
        // in the app's yilian preferences.
        assertEquals(1, call("app/health/userDevice/list", new JSONObject(), new com.welnevik.yilian.utils.SharePreferenceUtil(
                RuntimeEnvironment.getApplication(), "yilian").getToken()).getJSONArray("data").length());
    }
}
