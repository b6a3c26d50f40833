/*
 * Launches older screens straight from intents that carry the extras each one reads, then checks
 * their visible effects and what reached the server, the preferences or the simulated watch. Most
 * tests sign in first through HostTest. The K2 tests connect the simulated watch through connectK2
 * and preset its static settings, so the screen's reads and writes can be compared against that
 * state. The H5 test calls the page's JavaScript bridge by reflection, as the page's script would,
 * and idles the main looper after each call so that any work the bridge posted has run.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddXiaoxin1Activity;
import com.welnevik.yilian.activity.GoToNextActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.RemindActivity;
import com.welnevik.yilian.activity.devicesetting.Alarm_remindActivity_G36;
import com.welnevik.yilian.activity.devicesetting.K2AutomaticEquipmentActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Older or unreached screens that the host launches with the extras their code reads. */
public class OlderScreensTest extends HostTest {

    @Test
    public void simWatchIsAddedWithItsPhoneNumberAfterFormatChecks() throws Exception {
        signIn("13977100021");
        // The device arrives in the data extra; its name feeds the screen title and its IMEI code
        // is what gets bound.
        DeviceModel watch = new DeviceModel();
        watch.setDeviceId("3");
        watch.setDeviceName("GPRS定位手表");
        watch.setRecognitionCode("3");
        watch.setDeviceImeiCode("860000000000123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddXiaoxin1Activity.class).putExtra("data", watch);
        AddXiaoxin1Activity add = Robolectric.buildActivity(AddXiaoxin1Activity.class, intent).setup().get();
        assertEquals("添加GPRS定位手表", text(add, R.id.tv_title));
        // The phone number is checked before any request: first empty, then malformed, and each
        // case is refused with a toast.
        click(add, R.id.btn_save);
        assertEquals("请输入手机号", lastToast());
        ((EditText) add.findViewById(R.id.et_sim)).setText("1234");
        click(add, R.id.btn_save);
        assertEquals("您输入的手机号码格式有误", lastToast());
        ((EditText) add.findViewById(R.id.et_sim)).setText("13912345678");
        click(add, R.id.btn_save);
        // A valid number saves the device, finishes the screen and opens the device list; the
        // binding is then confirmed on the server by matching both the IMEI and the SIM number
        // among the first 20 devices.
        waitFor(add::isFinishing);
        assertEquals(MyDeviceListActivity.class.getName(), startedActivity(add));
        assertEquals("860000000000123", MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
        JSONArray devices = call("app/health/userDevice/list", new JSONObject().put("page", "1").put("limit", "20"),
                prefs().getToken()).getJSONArray("data");
        boolean bound = false;
        for (int i = 0; i < devices.length(); i++) {
            JSONObject d = devices.getJSONObject(i);
            // |= keeps any match already found.
            bound |= "860000000000123".equals(d.optString("deviceImeiCode")) && "13912345678".equals(d.optString("deviceMobile"));
        }
        assertTrue(devices.toString(), bound);
    }

    @Test
    public void remindersAreListedAndALongPressDeletesOne() throws Exception {
        signIn("13977100022");
        // One reminder is seeded over the API, so the list should show exactly one row.
        call("user/userremind/save", new JSONObject().put("remindMatterType", "3").put("remindTime", "08:00")
                .put("remindParticular", "散步"), prefs().getToken());
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        ListView list = remind.findViewById(R.id.remind_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(visibleTexts(remind).contains("散步"));
        // A row is made from the adapter and the long-click listener is called directly, because
        // the list is never laid out.
        View row = list.getAdapter().getView(0, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // The delete action lives in a popup window rather than a dialog, so it is found through
        // the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_delete).performClick();
        // Deleting the only reminder brings up the empty-state view; the server list is then
        // checked to be empty as well.
        waitFor(() -> remind.findViewById(R.id.ll_remind_no_data).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", lastToast());
        assertEquals(0, call("user/userremind/infoList", new JSONObject(), prefs().getToken()).getJSONArray("data").length());
    }

    @Test
    public void g36AlarmScreenShowsItsEmptyListAndGoesBack() {
        // Needs no sign-in and no extras, and the list starts with no rows.
        Alarm_remindActivity_G36 alarms = Robolectric.buildActivity(Alarm_remindActivity_G36.class).setup().get();
        assertEquals("闹铃提醒", text(alarms, R.id.tv_title));
        assertEquals(0, ((ListView) alarms.findViewById(R.id.lv_alarm_remind)).getAdapter().getCount());
        click(alarms, R.id.tv_back);
        assertTrue(alarms.isFinishing());
    }

    @Test
    public void h5PageLoadsTheUrlAndItsBridgeOpensPagesAndReadsWritesPreferences() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoToNextActivity.class)
                .putExtra("url", "https://h5.example.com/a.html");
        GoToNextActivity page = Robolectric.buildActivity(GoToNextActivity.class, intent).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.x5WebView);
        assertEquals("https://h5.example.com/a.html", shadowOf(web).getLastLoadedUrl());
        // setter is the name the page's bridge object is registered under on the web view.
        Object bridge = shadowOf(web).getJavascriptInterface("setter");
        js(bridge, "setter", "city", "杭州");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("杭州", com.welnevik.yilian.tools.PreferenceUtils.getPrefString(page, "city", ""));
        // getter answers by loading a javascript: URL that calls the named callback with the
        // stored value in quotes.
        js(bridge, "getter", "city", "onCity");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:onCity(\"杭州\")", shadowOf(web).getLastLoadedUrl());
        // goToNextPage starts another instance of this screen, with the new address in the url
        // extra.
        js(bridge, "goToNextPage", "https://h5.example.com/b.html", "B");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoToNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example.com/b.html", next.getStringExtra("url"));
    }

    @Test
    public void k2AutoHeartSwitchIsReadFromAndWrittenToTheWatch() throws Exception {
        // Automatic heart detection starts closed and blood pressure starts open, so the test can
        // show that the screen changes only the heart switch.
        com.evmero.protocol.SimulatedWatch.customSetting = new com.evmero.protocol.model.settings.CustomSettingData(
                com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT_CLOSE,
                com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT_OPEN, null);
        connectK2("13977100023");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), K2AutomaticEquipmentActivity.class).putExtra("type", "heart");
        K2AutomaticEquipmentActivity auto = Robolectric.buildActivity(K2AutomaticEquipmentActivity.class, intent).setup().get();
        settle();
        assertEquals("心率自动设置", text(auto, R.id.tv_title));
        // A single tap turns heart detection from closed to open and writes the change to the
        // watch straight away.
        click(auto, R.id.iv_xl);
        waitFor(() -> "心率自动监测设置成功".equals(lastToast()));
        assertEquals(com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT_OPEN,
                com.evmero.protocol.SimulatedWatch.customSetting.getAutoHeartDetect());
        assertEquals(com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT_OPEN,
                com.evmero.protocol.SimulatedWatch.customSetting.getAutoBpDetect());   // left as it was
        click(auto, R.id.tv_back);   // nothing changed on this screen since: leaving writes nothing
        assertTrue(auto.isFinishing());
        assertEquals(com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT_OPEN,
                com.evmero.protocol.SimulatedWatch.customSetting.getAutoHeartDetect());
    }

    // leaving after a time edit writes the window and keeps night SpO2 monitoring on
    @Test
    public void k2NightOxygenTimesAreSavedOnLeavingWithoutSwitchingItOff() throws Exception {
        connectK2("13977100024");
        // The night window starts at 22:00, as the screen then shows, with the open flag at 1,
        // which is checked again at the end.
        com.evmero.protocol.SimulatedWatch.spo2hAutoDetect = new com.evmero.protocol.model.datas.AllSetData(
                com.evmero.protocol.model.enums.EAllSetType.SPO2H_NIGHT_AUTO_DETECT, 22, 0, 8, 0, 0, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), K2AutomaticEquipmentActivity.class).putExtra("type", "bloodOxygen");
        K2AutomaticEquipmentActivity auto = Robolectric.buildActivity(K2AutomaticEquipmentActivity.class, intent).setup().get();
        settle();
        assertEquals("22:00", text(auto, R.id.tv_start));
        click(auto, R.id.tv_start);
        // The first visible wheel takes the hour and the second the minute, giving a start time of
        // 01:30.
        pickTime(1, 30);
        // Time edits are written only on leaving the screen, and the write keeps the open flag at
        // 1.
        click(auto, R.id.tv_back);
        waitFor(() -> "血氧自动监测设置成功".equals(lastToast()));
        assertEquals(1, com.evmero.protocol.SimulatedWatch.spo2hAutoDetect.getStartHour());
        assertEquals(30, com.evmero.protocol.SimulatedWatch.spo2hAutoDetect.getStartMinute());
        assertEquals(1, com.evmero.protocol.SimulatedWatch.spo2hAutoDetect.getIsOpen());
    }

    @Test
    public void scannerScreenShowsTheViewfinderOfTheScanLibrary() {
        Activity scan = Robolectric.buildActivity(com.welnevik.yilian.activity.ScanActivity.class).setup().get();
        // The viewfinder's id comes from the scanning library's resources, not the app's.
        com.journeyapps.barcodescanner.DecoratedBarcodeView finder =
                scan.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner);
        assertEquals(View.VISIBLE, finder.getVisibility());
        assertTrue(visibleTexts(scan).toString(), !visibleTexts(scan).isEmpty());
    }

    /** Calls a method of the page's JavaScript bridge, as the page's script would. */
    private static void js(Object bridge, String name, String a, String b) throws Exception {
        // Bridge methods take two strings; setAccessible allows a public method declared on a
        // non-public class to be invoked.
        java.lang.reflect.Method m = bridge.getClass().getMethod(name, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, a, b);
    }
}
