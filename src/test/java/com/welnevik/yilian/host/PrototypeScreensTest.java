/*
 * Checks the prototype water screens without signing in. The main water screen leads to a record
 * screen with period tabs and to a setting screen with a target slider. The alarm screen turns row
 * switches into system set-alarm intents. The alarm test first registers a clock activity for
 * ACTION_SET_ALARM in Robolectric's package manager, so those intents have an activity to resolve
 * to.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.AlarmClock;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.drinking.DrinkingWaterActivity;
import com.welnevik.yilian.activityDevice.drinking.DrinkingWaterAlarmClockActivity;
import com.welnevik.yilian.activityDevice.drinking.DrinkingWaterRecordActivity;
import com.welnevik.yilian.activityDevice.drinking.DrinkingWaterSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Prototype water screens that the host launches directly. */
public class PrototypeScreensTest extends HostTest {

    @Test
    public void waterScreenOpensRecordsWithPeriodTabsAndTargetSlider() throws Exception {
        DrinkingWaterActivity water = Robolectric.buildActivity(DrinkingWaterActivity.class).setup().get();
        click(water, R.id.iv_right);
        Activity record = follow(water);
        assertTrue(record instanceof DrinkingWaterRecordActivity);
        click(record, R.id.ll_week);
        // The week tab shows 第一周 and a fixed hint that this week's intake is normal.
        assertEquals("第一周", text(record, R.id.tv_type));
        assertEquals("温馨提示：根据你的体征条件，本周饮水量正常", text(record, R.id.tv_hint));
        click(water, R.id.rl_mnys);
        Activity setting = follow(water);
        assertTrue(setting instanceof DrinkingWaterSettingActivity);
        SeekBar bar = setting.findViewById(R.id.seek_bar);
        // The slider runs to 5000, and moving it to 2000 writes the plain number into tv_max.
        assertEquals(5000, bar.getMax());
        bar.setProgress(2000);
        assertEquals("2000", text(setting, R.id.tv_max));
    }

    @Test
    public void waterAlarmSwitchesSetSystemAlarmsAndAllFollowsTheRows() {
        // the phone's clock app takes ACTION_SET_ALARM
        ComponentName clock = new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(clock);
        IntentFilter setAlarm = new IntentFilter(AlarmClock.ACTION_SET_ALARM);
        // CATEGORY_DEFAULT is needed because startActivity resolves implicit intents only against
        // filters that carry it.
        setAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(clock, setAlarm);
        DrinkingWaterAlarmClockActivity alarms = Robolectric.buildActivity(DrinkingWaterAlarmClockActivity.class).setup().get();
        RecyclerView list = alarms.findViewById(R.id.swipe_target);
        layout(list);
        assertEquals(7, list.getAdapter().getItemCount());
        // Drops anything started during setup, so the next intent read comes from this click.
        shadowOf(alarms).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // 8:00 on
        Intent set = shadowOf(alarms).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, set.getAction());
        // The alarm must carry hour 8, minute 0 and the drinking reminder message.
        assertEquals(8, set.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(0, set.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("该喝水了！", set.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        com.welnevik.yilian.adapter.DrinkingWaterAlarmClockAdapter adapter =
                (com.welnevik.yilian.adapter.DrinkingWaterAlarmClockAdapter) list.getAdapter();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // 全部 on
        // All seven entries, 全部 included, must now be open in the adapter's data.
        for (int i = 0; i < 7; i++) {
            assertTrue(adapter.getData().get(i).getIsOpen());
        }
        java.util.Set<Integer> hours = new java.util.TreeSet<>();   // an alarm for each row that was off
        // Drains every started intent. The TreeSet sorts the hours so the string compare does not
        // depend on order; 8 is absent because that row was already on.
        for (Intent next; (next = shadowOf(alarms).getNextStartedActivity()) != null; ) {
            hours.add(next.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        }
        assertEquals("[9, 10, 11, 14, 18]", hours.toString());
        layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();   // 10:00 off: 全部 goes off
        // Turning one row off also clears 全部 in the data, so 全部 is on only while every row is.
        assertEquals(false, adapter.getData().get(0).getIsOpen());
        assertEquals(false, adapter.getData().get(3).getIsOpen());
    }
}
