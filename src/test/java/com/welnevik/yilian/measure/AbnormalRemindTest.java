/*
 * Checks the abnormal-heart-rate reminder from settings through to the list. The reminder list
 * opens the settings screen, which loads the server's thresholds. A save with equal low and high
 * values is refused, and a valid save stores the chosen period. Readings posted with the new
 * thresholds then come back as the day's abnormal rows. The list activity stays open the whole
 * time, so the same screen is reused after settings finishes.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AbnormalRemindingActivity;
import com.welnevik.yilian.activity.SettingAbnormalRemindActivity;
import com.welnevik.yilian.bean.AbnormalRemindInfo;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** abnormal thresholds, abnormal records by period. */
public class AbnormalRemindTest extends MeasureBase {

    @Test
    public void ownThresholdsDecideWhichReadingsAreListedAsAbnormal() throws Exception {
        newUser();
        AbnormalRemindingActivity list = open(AbnormalRemindingActivity.class);
        // The right-hand title button is the way into the threshold settings; follow then returns
        // the screen it started.
        tap(list, R.id.tv_right);
        Activity setting = follow(list);
        assertEquals(SettingAbnormalRemindActivity.class, setting.getClass());
        EditText low = setting.findViewById(R.id.et_abnormal_low_content);
        EditText high = setting.findViewById(R.id.et_abnormal_high_content);
        // The fields fill only once the server's answer arrives, so reading them earlier could see
        // empty text.
        waitFor(() -> high.length() > 0);
        assertEquals("60", low.getText().toString()); // the defaults the server holds
        assertEquals("100", high.getText().toString());

        // Equal low and high values leave no normal band, and save must refuse them with a toast.
        low.setText("90");
        high.setText("90");
        tap(setting, R.id.tv_abnormal_save);
        assertEquals("请输入正确数值", toast());
        low.setText("50");
        high.setText("105");
        ((Spinner) setting.findViewById(R.id.spinner_abnormal_hz)).setSelection(2);
        // Spinner delivers its selection callback through the main looper, so idling here lets the
        // screen record the choice before save reads it.
        shadowIdle();
        tap(setting, R.id.tv_abnormal_save);
        waitFor(setting::isFinishing);
        assertEquals("异常提醒设置完成", toast());

        SharePreferenceUtil sp = prefs();
        // The saved setting is read back from the server with the user's id and token, not from
        // the screen, to prove save reached the server.
        JSONObject stored = call("setting/exception/querySetting", new JSONObject().put("userId", sp.getUserId())
                .put("exceptionType", "20181018172255"), sp.getToken()).getJSONObject("data");
        assertEquals("3", stored.getString("periodCode"));
        assertEquals("每30分钟", stored.getString("periodDisplayValue"));

        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // With thresholds 50 and 105, reading 45 is under the low value, 120 is over the high
        // value, and 103 lies between them and must not be listed.
        for (String heart : new String[]{"45", "103", "120"}) {
            call("user/userhearttoday/save", new JSONObject().put("userId", sp.getUserId()).put("heart", heart)
                    .put("heartDate", now), sp.getToken());
        }
        // The list screen does not refresh on its own after settings closes, so the day tab is
        // tapped to reload it.
        tap(list, R.id.day);
        ListView rows = list.findViewById(R.id.swipe_target);
        // Two rows are expected: 45 and 120 are abnormal, while 103 lies between 50 and 105.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("120", ((AbnormalRemindInfo.DataBean.ListBean) rows.getAdapter().getItem(0)).getHeart());
        assertEquals("心率过高", ((AbnormalRemindInfo.DataBean.ListBean) rows.getAdapter().getItem(0)).getExceptionDesc());
        assertEquals("心率过低", ((AbnormalRemindInfo.DataBean.ListBean) rows.getAdapter().getItem(1)).getExceptionDesc());
    }

    /**
     * Runs everything queued on the main looper, as Robolectric's paused looper otherwise leaves
     * posted work waiting.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
