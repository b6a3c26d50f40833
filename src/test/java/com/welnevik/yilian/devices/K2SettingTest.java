/*
 * Covers the K2 watch from its settings screen: connecting it from my devices, showing and writing
 * its switches, forwarding phone notifications to it, and a firmware update. SimulatedWatch's
 * static fields serve two roles. They seed what the watch reports when the app reads it, and they
 * are read back after taps to check what the app wrote. openSettings binds the watch under a given
 * MAC and switches it on from my devices. Once the row shows it connected, openSettings opens its
 * settings. Each test uses its own MAC, from which openSettings also derives the watch name and
 * device number.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.ImageView;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;
import com.evmero.protocol.model.enums.EAllSetType;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.settings.CustomSettingData;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.K2SettingActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.devicesetting.K2MessageRemindActivity;

import com.evmero.protocol.model.enums.ESocailMsg;
import com.welnevik.yilian.activity.mynotification.NotifyService;

import android.widget.TextView;

import com.welnevik.yilian.activity.K2UpgradeActivity;
import com.welnevik.yilian.activity.K2UpgradeUpdataActivity;
import com.welnevik.yilian.activity.devicesetting.DfuService;

import vpno.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class K2SettingTest extends DeviceTest {

    private static int icon(ImageView view) {
        // The resource the image view's drawable was created from, or 0 when it has none. Switch
        // states are compared as check_open or check_close.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The K2 is bound, switched on in my devices (it connects), and its settings are opened. */
    private K2SettingActivity openSettings(String mac) throws Exception {
        SimulatedWatch.mac = mac;
        // substring(12) keeps the last two MAC octets, so D1:02:03:04:05:08 gives K2-05:08.
        // substring(15) below gives "08", making the device number 861234567808999.
        SimulatedWatch.name = "K2-" + mac.substring(12);
        MyDeviceListActivity list = myDevices("112", mac, "3", "8612345678" + mac.substring(15) + "999");
        BluetoothAdapter.getDefaultAdapter().enable();
        tapRow(list, rowOf(list, "112"), R.id.tv_open);
        // A connection flag of "1" on the row marks the watch as connected. Settings are opened
        // only after that.
        waitFor(() -> "1".equals(row(list, rowOf(list, "112")).getConnectionFlag()));
        tapRow(list, rowOf(list, "112"), R.id.tv_setting);
        return (K2SettingActivity) follow(list);
    }

    @Test
    public void k2SwitchesShowTheWatchAndWriteItsSettings() throws Exception {
        FunctionSocailMsgData social = new FunctionSocailMsgData();
        social.setPhone(EFunctionStatus.SUPPORT_OPEN);
        social.setMsg(EFunctionStatus.SUPPORT_CLOSE);
        social.setWechat(EFunctionStatus.SUPPORT_CLOSE);
        social.setQq(EFunctionStatus.SUPPORT_CLOSE);
        SimulatedWatch.socialMsg = social;
        // The starting state read by the app: phone reminders on; SMS, WeChat and QQ off; custom
        // detection settings; and a night oxygen auto-detect setting.
        SimulatedWatch.customSetting = new CustomSettingData(EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_OPEN, EFunctionStatus.SUPPORT_CLOSE);
        SimulatedWatch.spo2hAutoDetect = new AllSetData(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, 22, 0, 8, 0, 0, 0);

        K2SettingActivity settings = openSettings("D1:02:03:04:05:08");
        // The icons stay empty until the watch answers, so this wait keeps the switch checks from
        // running before the settings arrive.
        waitFor(() -> icon(settings.findViewById(R.id.iv_xyzd)) != 0);   // the watch has answered
        assertEquals(R.mipmap.check_open, icon(settings.findViewById(R.id.iv_ldtx)));
        assertEquals(R.mipmap.check_close, icon(settings.findViewById(R.id.iv_dxtx)));
        assertEquals(R.mipmap.check_close, icon(settings.findViewById(R.id.iv_xlzd)));
        assertEquals(R.mipmap.check_open, icon(settings.findViewById(R.id.iv_xyzd)));

        tap(settings.findViewById(R.id.iv_dxtx));
        tap(settings.findViewById(R.id.iv_xlzd));
        tap(settings.findViewById(R.id.iv_yyzd));
        settle();
        assertEquals(EFunctionStatus.SUPPORT_OPEN, SimulatedWatch.socialMsg.getMsg());
        // The phone reminder was not tapped and must still be on after the SMS write, since the
        // social settings are held as one object.
        assertEquals(EFunctionStatus.SUPPORT_OPEN, SimulatedWatch.socialMsg.getPhone());
        assertEquals(EFunctionStatus.SUPPORT_OPEN, SimulatedWatch.customSetting.getAutoHeartDetect());
        assertEquals(EFunctionStatus.SUPPORT_OPEN, SimulatedWatch.customSetting.getAutoBpDetect());
        assertEquals(1, SimulatedWatch.spo2hAutoDetect.getIsOpen());
        assertEquals(R.mipmap.check_open, icon(settings.findViewById(R.id.iv_dxtx)));
        assertEquals(R.mipmap.check_open, icon(settings.findViewById(R.id.iv_xlzd)));

        tap(settings.findViewById(R.id.ll_xxtx));
        K2MessageRemindActivity messages = (K2MessageRemindActivity) follow(settings);
        tap(messages.findViewById(R.id.iv_wxtx));
        settle();
        assertEquals(EFunctionStatus.SUPPORT_OPEN, SimulatedWatch.socialMsg.getWechat());
        // QQ must stay off after the WeChat write.
        assertEquals(EFunctionStatus.SUPPORT_CLOSE, SimulatedWatch.socialMsg.getQq());
        assertEquals(R.mipmap.check_open, icon(messages.findViewById(R.id.iv_wxtx)));
    }

    @Test
    public void aWeChatNotificationIsForwardedToTheK2() throws Exception {
        K2SettingActivity settings = openSettings("D1:02:03:04:05:0A");
        SimulatedWatch.messages.clear();
        // The listener is created directly and given notifications by calling
        // onNotificationPosted, as the system would.
        NotifyService listener = Robolectric.buildService(NotifyService.class).create().get();

        android.app.Notification note = new android.app.Notification();
        note.extras.putString(android.app.Notification.EXTRA_TITLE, "张三");
        note.extras.putString(android.app.Notification.EXTRA_TEXT, "晚上一起跑步");
        listener.onNotificationPosted(posted("com.tencent.mm", note), null);
        android.app.Notification empty = new android.app.Notification();
        listener.onNotificationPosted(posted("com.tencent.mobileqq", empty), null);
        // Of the three posts (WeChat with title and text, QQ with neither, and a package outside
        // the forwarded apps), only the first two reach the watch, in posting order.
        listener.onNotificationPosted(posted("com.example.game", note), null);
        settle();

        assertEquals(2, SimulatedWatch.messages.size());
        assertEquals(ESocailMsg.WECHAT, SimulatedWatch.messages.get(0).getType());
        assertEquals("张三", SimulatedWatch.messages.get(0).getTitle());
        assertEquals("晚上一起跑步", SimulatedWatch.messages.get(0).getContent());
        // a notification without title and text goes out with the app's stand-in words
        assertEquals(ESocailMsg.QQ, SimulatedWatch.messages.get(1).getType());
        assertEquals("消息", SimulatedWatch.messages.get(1).getTitle());
        assertEquals("您有一条新消息", SimulatedWatch.messages.get(1).getContent());
    }

    // apps often post styled title and text
    @Test
    public void aStyledWeChatNotificationKeepsItsWordsOnTheK2() throws Exception {
        openSettings("D1:02:03:04:05:2A");
        SimulatedWatch.messages.clear();
        android.app.Notification note = new android.app.Notification();
        // SpannableString values check that CharSequence extras are read, not only plain Strings.
        note.extras.putCharSequence(android.app.Notification.EXTRA_TITLE, new android.text.SpannableString("李四"));
        note.extras.putCharSequence(android.app.Notification.EXTRA_TEXT, new android.text.SpannableString("明天见"));
        Robolectric.buildService(NotifyService.class).create().get().onNotificationPosted(posted("com.tencent.mm", note), null);
        settle();
        assertEquals(1, SimulatedWatch.messages.size());
        assertEquals("李四", SimulatedWatch.messages.get(0).getTitle());
        assertEquals("明天见", SimulatedWatch.messages.get(0).getContent());
    }

    /** The notification as the system hands it to a listener. */
    @SuppressWarnings("deprecation")
    private static android.service.notification.StatusBarNotification posted(String pkg, android.app.Notification n) {
        // id 1, no tag, uid 1000, posted now for the current user.
        return new android.service.notification.StatusBarNotification(pkg, pkg, 1, null, 1000, 0, 0, n,
                android.os.Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void k2FirmwareIsFoundDownloadedAndSentToTheWatch() throws Exception {
        SimulatedWatch.pwdData = new com.evmero.protocol.model.datas.PwdData(7, "1.0", "1.0");
        K2SettingActivity settings = openSettings("D1:02:03:04:05:0B");
        java.io.File firmware = java.io.File.createTempFile("k2-2.0", ".zip");
        java.nio.file.Files.write(firmware.toPath(), new byte[1000]);
        SimulatedWatch.oadVersion = "2.0";
        SimulatedWatch.oadDescription = "修复心率";
        SimulatedWatch.oadFilePath = firmware.getPath();
        // The address for the update differs from the watch's own MAC. The started DFU service
        // must use this one.
        SimulatedWatch.oadDeviceAddress = "D1:02:03:04:05:0C";

        tap(settings.findViewById(R.id.ll_sbgx));
        K2UpgradeActivity check = (K2UpgradeActivity) follow(settings);
        TextView offer = check.findViewById(R.id.versionServer);
        waitFor(() -> "发现新版本，立即更新".contentEquals(offer.getText()));
        tap(offer);
        K2UpgradeUpdataActivity update = (K2UpgradeUpdataActivity) follow(check);
        assertEquals("发现新版本! (2.0)", ((TextView) update.findViewById(R.id.version_id)).getText().toString());

        tap(update.findViewById(R.id.updatebt));
        android.content.Intent[] started = new android.content.Intent[1];
        // Started services are drained until one targets DfuService. The match is kept in a
        // one-element array because the lambda cannot assign a local variable.
        waitFor(() -> {
            android.content.Intent i = shadowOf(update).getNextStartedService();
            started[0] = i != null && DfuService.class.getName().equals(i.getComponent().getClassName()) ? i : started[0];
            return started[0] != null;
        });
        android.content.Intent dfu = started[0];
        assertEquals("D1:02:03:04:05:0C", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // the host runs the DFU service the app started
        Robolectric.buildService(DfuService.class, dfu).create().startCommand(0, 1);
        // Half a second of idle lets the service's progress reach the screen, which must show 100%
        // and finish.
        idleFor(500);
        assertEquals("100%", ((TextView) update.findViewById(R.id.tv_updata_progress)).getText().toString());
        assertTrue(update.isFinishing());
    }
}
