/*
 * Checks three home behaviours: hiding a function from the home grid, the weather line, and how
 * network broadcasts schedule or cancel a pending upload. The grid test edits the tiles on the
 * customisation screen and confirms the save. It then checks both the redrawn home and the
 * server's module list. The weather test changes what the server reports and expects the home to
 * keep its first answer. The network test sends connectivity broadcasts to the application and
 * reads the pending message 10000 on the home fragment's networkChangeHandler.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.BackupDigitalCertificateActivity;
import com.welnevik.yilian.activity.IndividualizationActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.RegisterActivity;
import com.welnevik.yilian.fragment.DiagnosisFragment;
import com.welnevik.yilian.fragment.DiscoverMainFragment;
import com.welnevik.yilian.fragment.HomeFragment;
import com.welnevik.yilian.fragment.MyFragment;
import com.welnevik.yilian.fragment.ShoppingMallFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home grid customisation, the weather and network changes. */
public class HomeToolsJobsTest extends StartTestBase {

    @Test
    public void hiddenHomeFunctionIsSavedOnLeavingAndLeavesTheHomeGrid() throws Exception {
        String mobile = newPhone();
        Activity main = signedIn(mobile);
        okhttp3.Dispatcher calls = com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient.dispatcher();
        // Waits until the app's shared OkHttp client has no running or queued calls, so the home's
        // opening answers have all arrived before the grid is changed.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);   // the home's opening answers are in
        assertTrue(visibleTexts(main).contains("提醒"));
        tapText(main, "更多");
        Activity grid = next(main);
        assertEquals(IndividualizationActivity.class, grid.getClass());
        android.support.v7.widget.RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Looks for the row titled with the reminder function; the last match wins, and -1 means
        // it is absent, which fails the next check.
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("提醒".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        tap(list.getChildAt(row).findViewById(R.id.delete));
        tap(grid, R.id.tv_back);
        // Leaving after a deletion raises a prompt; the negative button is the one that saves
        // here, as the success toast confirms.
        tap(dialog().findViewById(R.id.btn_dialog_negative));
        waitForToast("保存成功");
        // the home reloads its grid first: logging in again below ends the app's session (one per account)
        waitFor(() -> !visibleTexts(main).contains("提醒"));
        // The unbound-device tile must appear exactly once, so the reload did not duplicate tiles.
        assertEquals(1, java.util.Collections.frequency(visibleTexts(main), "设备未绑定"));
        JSONArray modules = call("app/userModule/selectUserCustomizeModuleList", new JSONObject(),
                tokenOf(mobile, "abc12345")).getJSONArray("data");
        boolean hidden = false;
        for (int i = 0; i < modules.length(); i++) {
            // The |= keeps hidden true once any entry for the remind module has enabledFlag 1.
            hidden |= "remind".equals(modules.getJSONObject(i).optString("moduleCode"))
                    && modules.getJSONObject(i).optInt("enabledFlag") == 1;
        }
        assertTrue(modules.toString(), hidden);
    }

    @Test
    public void homeShowsTheWeatherAndKeepsItForAnHour() throws Exception {
        server.setWeather("25", "晴", "0", "西安");
        Activity main = signedIn(newPhone());
        TextView weather = main.findViewById(R.id.tv_home_weather);
        // The line joins temperature, a degree sign, the condition and the city: "25", "晴" and
        // "西安" give "25° 晴 西安".
        waitFor(() -> "25° 晴 西安".equals(weather.getText().toString()));
        server.setWeather("30", "多云", "1", "西安");
        tap(main, R.id.ll_my);
        tap(main, R.id.ll_main);
        settle();
        // The server now reports different weather, yet after leaving and returning to home the
        // first answer is still shown.
        assertEquals("25° 晴 西安", weather.getText().toString());
    }

    @Test
    public void networkLossCancelsThePendingUploadAndReconnectSchedulesIt() throws Exception {
        signedIn(newPhone());
        // The home fragment is reached through the static MainActivity.fragmentMain.
        HomeFragment home = MainActivity.fragmentMain;
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        settle();
        // A connected Wi-Fi broadcast must leave message 10000 queued on networkChangeHandler.
        assertTrue(home.networkChangeHandler.hasMessages(10000));
        // Wi-Fi switching on or off (no network info) while a network is still active is no loss
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION));
        settle();
        // A Wi-Fi state broadcast with no network info, while a network is still active, must not
        // cancel it.
        assertTrue(home.networkChangeHandler.hasMessages(10000));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // Once no network is active, the connectivity broadcast must remove the pending message
        // 10000.
        assertFalse(home.networkChangeHandler.hasMessages(10000));
    }
}
