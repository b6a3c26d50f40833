/*
 * Checks how the K2 watch's firmware update handles failure. A bound watch is switched on in my
 * devices, its settings open the firmware check, and the offered new version is taken and started.
 * In one test the image is empty, so every DFU service run fails; the test starts those runs by
 * hand until the fail dialog shows and counts them. In the other the offered file does not exist,
 * and a toast must appear while the first update panel stays. The watch's reported versions and
 * the offered file are set on the simulated watch before the update starts.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.evmero.protocol.SimulatedWatch;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.K2SettingActivity;
import com.welnevik.yilian.activity.K2UpgradeActivity;
import com.welnevik.yilian.activity.K2UpgradeUpdataActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.devicesetting.DfuService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class K2FirmwareFailTest extends DeviceTest {

    /** The K2 is bound, switched on in my devices (it connects), and its settings are opened. */
    private K2SettingActivity openSettings(String mac) throws Exception {
        SimulatedWatch.mac = mac;
        // The name ends with the address's last five characters, so D1:02:03:04:05:0E gives
        // K2-05:0E.
        SimulatedWatch.name = "K2-" + mac.substring(12);
        // The second device's code takes the address's last two characters, giving 86123456780E999
        // for 0E, so each test binds its own code.
        MyDeviceListActivity list = myDevices("112", mac, "3", "8612345678" + mac.substring(15) + "999");
        BluetoothAdapter.getDefaultAdapter().enable();
        tapRow(list, rowOf(list, "112"), R.id.tv_open);
        waitFor(() -> "1".equals(row(list, rowOf(list, "112")).getConnectionFlag()));
        tapRow(list, rowOf(list, "112"), R.id.tv_setting);
        return (K2SettingActivity) follow(list);
    }

    /** From the settings, checks for firmware, takes the new version offered and taps to update; returns the update screen. */
    private K2UpgradeUpdataActivity startTheUpdate(K2SettingActivity settings) throws Exception {
        tap(settings.findViewById(R.id.ll_sbgx));
        K2UpgradeActivity check = (K2UpgradeActivity) follow(settings);
        // The label switches to the new-version text once the offered version is found; tapping it
        // opens the update screen.
        waitFor(() -> "发现新版本，立即更新".contentEquals(((android.widget.TextView) check.findViewById(R.id.versionServer)).getText()));
        tap(check.findViewById(R.id.versionServer));
        K2UpgradeUpdataActivity update = (K2UpgradeUpdataActivity) follow(check);
        tap(update.findViewById(R.id.updatebt));
        return update;
    }

    @Test
    public void anUnreadableFirmwareIsTriedFiveTimesThenReported() throws Exception {
        // The watch reports 1.0, and 2.1 is offered below, so an update is offered.
        SimulatedWatch.pwdData = new com.evmero.protocol.model.datas.PwdData(7, "1.0", "1.0");
        K2SettingActivity settings = openSettings("D1:02:03:04:05:0E");
        // Only the temp file's path is kept; the file is then recreated empty at that path.
        java.io.File empty = java.io.File.createTempFile("k2-broken", ".zip");
        SimulatedWatch.oadVersion = "2.1";
        SimulatedWatch.oadFilePath = empty.getPath();
        SimulatedWatch.oadDeviceAddress = "D1:02:03:04:05:0F";
        empty.delete();
        empty.createNewFile();   // an empty image: the check passes, the transfer can't

        K2UpgradeUpdataActivity update = startTheUpdate(settings);

        int runs = 0;
        // Robolectric does not run started services itself, so each pass finds the next DFU
        // service intent the screen started and runs it by hand; the cap of 10 stops the loop if
        // the dialog never shows.
        while (!failShown() && runs < 10) {
            Intent[] dfu = new Intent[1];
            waitFor(() -> {
                Intent i = shadowOf(update).getNextStartedService();
                dfu[0] = i != null && DfuService.class.getName().equals(i.getComponent().getClassName()) ? i : dfu[0];
                return dfu[0] != null;
            });
            runs++;
            // The run count serves as the start id; idleFor lets the failure reach the screen,
            // which then starts another run or shows the dialog.
            Robolectric.buildService(DfuService.class, dfu[0]).create().startCommand(0, runs);
            idleFor(500);
        }
        // Exactly five runs, and the update screen stays open behind the dialog.
        assertEquals(5, runs);
        assertTrue(failShown());
        assertTrue(!update.isFinishing());
    }

    @Test
    public void aFailedFirmwareCheckLetsTheUserTapAgain() throws Exception {
        SimulatedWatch.pwdData = new com.evmero.protocol.model.datas.PwdData(7, "1.0", "1.0");
        K2SettingActivity settings = openSettings("D1:02:03:04:05:1E");
        SimulatedWatch.oadVersion = "2.1";
        SimulatedWatch.oadFilePath = "/no/such/k2-firmware.zip"; // the offered file can't be had
        SimulatedWatch.oadDeviceAddress = "D1:02:03:04:05:1F";

        K2UpgradeUpdataActivity update = startTheUpdate(settings);
        // The failure comes back as a toast; the first panel stays visible and the second hidden,
        // so the update button can be tapped again.
        waitFor(() -> "升级检查失败，请重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_update_one).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.ll_update_two).getVisibility());
    }

    private static boolean failShown() {
        // True only while the latest alert dialog is showing with the fail message; a closed
        // dialog or another message gives false.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage() != null
                && "升级失败，设备名字会变成DfuLang".equals(shadowOf(dialog).getMessage().toString());
    }
}
