/*
 * Exercises MyDeviceListActivity: switching a bound K2 on from its row, deleting the watch row,
 * and saving a GPRS watch's numbers and volume in SettingWristBandActivity. Rows are found by
 * catalogue id through rowOf each time they are needed, because positions can change as the list
 * reloads. Server state is checked through serverDevices and by rebuilding the settings screen,
 * which loads the saved values back.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.evmero.protocol.SimulatedWatch;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.SettingWristBandActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyDevicesTest extends DeviceTest {

    @Test
    public void switchingToTheK2ConnectsItAndDeletingTheWatchRemovesIt() throws Exception {
        SimulatedWatch.mac = "D1:02:03:04:05:07";
        SimulatedWatch.name = "K2-0507";
        // The K2 is listed under "112" with its address as code, and the watch under "3" with a
        // 15-digit code.
        MyDeviceListActivity list = myDevices("112", SimulatedWatch.mac, "3", "861234567890123");
        BluetoothAdapter.getDefaultAdapter().enable();
        int k2 = rowOf(list, "112");
        // Before tv_open is tapped, the K2's connection flag is "0".
        assertEquals("0", row(list, k2).getConnectionFlag());

        tapRow(list, k2, R.id.tv_open);
        waitFor(() -> "1".equals(row(list, rowOf(list, "112")).getConnectionFlag()));
        // Once the K2 is connected, the watch row's flag still reads "0".
        assertEquals("0", row(list, rowOf(list, "3")).getConnectionFlag());
        // The application's current device model takes the K2's address as its IMEI code.
        assertEquals(SimulatedWatch.mac, MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

        tapRow(list, rowOf(list, "3"), R.id.tv_delete);
        // Deleting goes through a server call, so the test waits for the success toast before
        // counting.
        waitFor(() -> "删除成功".equals(toast()));
        // After the delete, both the list adapter and the server's device list count 2 entries.
        assertEquals(2, ((ListView) list.findViewById(R.id.swipe_target)).getAdapter().getCount());
        assertEquals(2, serverDevices().length());
    }

    @Test
    public void gprsWatchNumbersAndVolumeAreSavedAndShownAgain() throws Exception {
        MyDeviceListActivity list = myDevices("3", "861234567890124");
        tapRow(list, rowOf(list, "3"), R.id.tv_setting);
        SettingWristBandActivity settings = (SettingWristBandActivity) follow(list);
        ((EditText) settings.findViewById(R.id.et_wrist_phone_number)).setText("13912345678");
        ((EditText) settings.findViewById(R.id.et_wrist_red_key)).setText("13800000001");
        ((Spinner) settings.findViewById(R.id.spinner_wrist_volume_level)).setSelection(2);
        // settle runs the pending callbacks of the text and spinner changes before saving.
        settle();
        tap(settings.findViewById(R.id.tv_wrist_save));
        // The screen finishes only once the save succeeds, and after that the toast is read.
        waitFor(settings::isFinishing);
        assertEquals("号码设置成功", toast());

        // Rebuilt from the same intent, so the screen loads the stored values. The red key field
        // fills asynchronously, hence the wait on it.
        SettingWristBandActivity again = Robolectric.buildActivity(SettingWristBandActivity.class,
                settings.getIntent()).setup().get();
        EditText red = again.findViewById(R.id.et_wrist_red_key);
        waitFor(() -> "13800000001".equals(red.getText().toString()));
        assertEquals("13912345678", ((EditText) again.findViewById(R.id.et_wrist_phone_number)).getText().toString());
        // Position 2 is the volume chosen before saving.
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_wrist_volume_level)).getSelectedItemPosition());

        // a number of 20 characters is refused before anything is sent
        red.setText("12345678901234567890");
        tap(again.findViewById(R.id.tv_wrist_save));
        // The toast is read right after the tap with no waiting, and the screen stays open.
        assertEquals("电话号码不正确", toast());
        assertFalse(again.isFinishing());
    }
}
