/*
 * Checks that the G36 band's alert switches are stored for its address. A signed-in user has the
 * band and a second device bound, switches the band on in my devices, and opens its settings. The
 * test then toggles alerts and reads the server's stored switches back by address each time:
 * shortMessageIsOpen, incomingCallIsOpen, wxIsOpen and sedentaryIsOpen. With the call alert on, a
 * posted call notification must reach the simulated band. Each switch's state is read from the
 * drawable resource its icon was created from.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.sxr.sdk.ble.keepfit.SimulatedBand;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.G36SettingActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.devicesetting.G36SedentaryRemindActivity;
import com.welnevik.yilian.activity.devicesetting.MessageRemindActivity;
import com.welnevik.yilian.activity.mynotification.NotifyService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class G36SettingTest extends DeviceTest {

    private static int icon(ImageView view) {
        // No drawable gives 0, so waiting for a non-zero value waits until the screen has set the
        // icon at all.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private JSONObject stored(String mac) throws Exception {
        // The server's stored switches for one device address, read with the token that myDevices
        // saved.
        return call("deviceSwitch/query", new JSONObject().put("imei", mac), token).getJSONObject("data");
    }

    @Test
    public void g36AlertSwitchesAreSavedForTheBand() throws Exception {
        SimulatedBand.mac = "C1:02:03:04:05:09";
        SimulatedBand.name = "G36-0509";
        // Binds catalogue 110 to the band's address and catalogue 3 to a numeric code, so the list
        // has three rows and rows are found by id.
        MyDeviceListActivity list = myDevices("110", SimulatedBand.mac, "3", "861234567890125");
        // The adapter is enabled so that switching the row on can connect.
        BluetoothAdapter.getDefaultAdapter().enable();
        tapRow(list, rowOf(list, "110"), R.id.tv_open);
        // A connection flag of "1" on the row marks the band connected; settings are opened only
        // after that.
        waitFor(() -> "1".equals(row(list, rowOf(list, "110")).getConnectionFlag()));
        tapRow(list, rowOf(list, "110"), R.id.tv_setting);
        G36SettingActivity settings = (G36SettingActivity) follow(list);
        waitFor(() -> icon(settings.findViewById(R.id.iv_dxtx)) != 0);   // the stored switches have arrived
        // The stored switch starts off, shown by the check_close icon.
        assertEquals(R.mipmap.check_close, icon(settings.findViewById(R.id.iv_dxtx)));

        tap(settings.findViewById(R.id.iv_dxtx));
        waitFor(() -> icon(settings.findViewById(R.id.iv_dxtx)) == R.mipmap.check_open);
        tap(settings.findViewById(R.id.iv_ldtx));
        waitFor(() -> icon(settings.findViewById(R.id.iv_ldtx)) == R.mipmap.check_open);
        // Both icons show check_open before the server is read, and both keys are then true.
        JSONObject row = stored(SimulatedBand.mac);
        assertTrue(row.toString(), row.getBoolean("shortMessageIsOpen"));
        assertTrue(row.getBoolean("incomingCallIsOpen"));
        // with the call alert switched on, an incoming call's notification reaches the band
        SimulatedBand.notifications.clear();
        // The notification carries a title and the caller's number in its extras and is posted
        // from the system call UI package straight to a service built by Robolectric.
        android.app.Notification call = new android.app.Notification();
        call.extras.putString(android.app.Notification.EXTRA_TITLE, "来电");
        call.extras.putString(android.app.Notification.EXTRA_TEXT, "13800000000");
        Robolectric.buildService(NotifyService.class).create().get().onNotificationPosted(
                new android.service.notification.StatusBarNotification("com.android.incallui", "com.android.incallui", 1,
                        null, 1000, 0, 0, call, android.os.Process.myUserHandle(), System.currentTimeMillis()), null);
        settle();
        assertEquals(1, SimulatedBand.notifications.size());
        // The band receives exactly one message, whose first field is "0" and whose third is the
        // number.
        assertEquals("0", SimulatedBand.notifications.get(0)[0]);
        assertEquals("13800000000", SimulatedBand.notifications.get(0)[2]);

        tap(settings.findViewById(R.id.ll_xxtx));
        MessageRemindActivity messages = (MessageRemindActivity) follow(settings);
        tap(messages.findViewById(R.id.iv_wxtx));
        waitFor(() -> icon(messages.findViewById(R.id.iv_wxtx)) == R.mipmap.check_open);
        // Turning wxIsOpen on leaves qqIsOpen off and keeps shortMessageIsOpen, so each switch is
        // stored on its own.
        row = stored(SimulatedBand.mac);
        assertTrue(row.getBoolean("wxIsOpen"));
        assertFalse(row.getBoolean("qqIsOpen"));
        assertTrue(row.getBoolean("shortMessageIsOpen"));

        // sedentary alert: a window starting after its end (20:00-18:00) is refused, the switch stays off
        tap(settings.findViewById(R.id.ll_jztx));
        G36SedentaryRemindActivity sedentary = (G36SedentaryRemindActivity) follow(settings);
        // The sedentary switch starts off.
        waitFor(() -> icon(sedentary.findViewById(R.id.iv_sedentary_remind_open)) == R.mipmap.check_close);
        tap(sedentary.findViewById(R.id.tv_sedentary_remind_start_time));
        pickTime(20, 0);
        tap(sedentary.findViewById(R.id.iv_sedentary_remind_open));
        assertEquals("开始时间不能大于结束时间", toast());
        // 08:30-18:00 is taken: switched on, the band and the server have it on
        tap(sedentary.findViewById(R.id.tv_sedentary_remind_start_time));
        pickTime(8, 30);
        tap(sedentary.findViewById(R.id.iv_sedentary_remind_open));
        waitFor(() -> icon(sedentary.findViewById(R.id.iv_sedentary_remind_open)) == R.mipmap.check_open);
        // The server now stores the sedentary switch as on.
        assertTrue(stored(SimulatedBand.mac).getBoolean("sedentaryIsOpen"));
    }

    /** Sets the hour and minute wheels of the time picker the screen opened, and confirms. */
    private static void pickTime(int hour, int minute) {
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The dialog's content holds the picker layout: its second child is the row whose children
        // 3 and 4 are the hour and minute wheels, and the first child's second view is the confirm
        // button.
        android.view.ViewGroup row = (android.view.ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) row.getChildAt(3)).setValue(hour);
        ((NumberPicker) row.getChildAt(4)).setValue(minute);
        ((android.view.ViewGroup) wheels.getChildAt(0)).getChildAt(1).performClick();
        // Idling runs the confirm handler before the caller taps the switch.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
