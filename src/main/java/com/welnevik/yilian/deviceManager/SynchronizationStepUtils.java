/*
 * Merges a step count from elsewhere into the step library's store for today. When the given count
 * is higher than today's stored count, it inserts a record, lowers the saved step offset by the
 * gap and saves the new current step. If the phone-step setting is on, it also derives distance
 * and calories, posts a UI update through SengMessageUtils and saves the values in spUtils. A
 * count equal to or below the local one changes nothing, and both branches log the count read back
 * afterwards.
 */
package com.welnevik.yilian.deviceManager;

import android.app.Activity;
import android.util.Log;

import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.utils.LogToFile;
import com.welnevik.yilian.utils.LogUtils;
import com.today.step.lib.ITodayStepDBHelper;
import com.today.step.lib.PreferencesHelper;
import com.today.step.lib.SportStepJsonUtils;
import com.today.step.lib.TodayStepDBHelper;
import com.today.step.lib.TodayStepData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * describe:同步手机步数的处理工具类
 */
public class SynchronizationStepUtils {
    static String TAG = "SynchronizationStepUtils";
    /**
     * Created on the first call from the application context, then reused by later calls.
     */
    static ITodayStepDBHelper mTodayStepDBHelper = null;

    public static void SynchronizationStep(final Activity activity, final int step) {
        if (mTodayStepDBHelper == null) {
            mTodayStepDBHelper = TodayStepDBHelper.factory(activity.getApplicationContext());
        }

        // The day key uses the default time zone, the same pattern as getTodayDate, so the lookup
        // and the inserted record name the same day.
        SimpleDateFormat TIME_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = TIME_FORMAT_DATE.format(new Date());
        int curLocalStep = (int) mTodayStepDBHelper.getStepByDate(timeStr).getStep();
        LogUtils.e(TAG, "本机步数==" + curLocalStep + "-------------需要同步的步数==" + step);
        LogToFile.e(TAG, "本机步数==" + curLocalStep + "-------------需要同步的步数==" + step);

        // Only a strictly higher count is synced, so this never lowers today's local steps.
        if (step > curLocalStep) {
            LogUtils.e(TAG, "同步步数大于本机步数，需要处理");
            TodayStepData td = new TodayStepData();
            td.setToday(getTodayDate());
            td.setDate(System.currentTimeMillis());
            td.setStep(step);
            mTodayStepDBHelper.insert(td);

            /**
             * 需要将本地步数设置为同步过得步数，并且修改临时变量sOffsetStep的值
             * newOffset = oldOffset - （step - oldstep）
             */
            int tempoffset = step - curLocalStep;
            // Example: local 3000 and synced 5000 give a gap of 2000. With an old offset of 10000
            // the new offset is 8000, so offset arithmetic elsewhere yields 2000 more steps.
            int old_offset = (int) PreferencesHelper.getStepOffset(activity);
            int newOffset = old_offset - tempoffset;
            LogUtils.e(TAG, "sOffsetStep==" + old_offset + "--------------tempoffset==" + tempoffset + "-------------newoffset==" + newOffset);
            PreferencesHelper.setStepOffset(activity, newOffset);
            PreferencesHelper.setCurrentStep(activity, step);

            if (BaseActivity.spUtils.getIsUserPhoneStep()) {//是否使用手机同步步数
                // The library returns distance and calories as strings. They are parsed and
                // truncated, so "1234.7" is stored as 1234.
                String distance = SportStepJsonUtils.getDistanceByStepToM((long) step, 1);
                String calory = SportStepJsonUtils.getCalorieByStep(BaseActivity.spUtils.getWeight(), (long) step, 1);

                SportModel m = new SportModel();
                m.setStep(step);
                m.setDistance((int) Double.parseDouble(distance));
                m.setCalory((int) Double.parseDouble(calory));
                AllInfoModel all = new AllInfoModel();
                all.setSportModel(m);
                Log.e(TAG, "发消息通知更新UI : " + step + "       卡路里==" + calory + "      距离==" + distance);
                // A new instance is built on each sync. Its UI message is dropped when no device
                // model exists, but the spUtils values below are still saved.
                SengMessageUtils utils = new SengMessageUtils(activity);
                LogUtils.e(TAG, "Updata_UI_Message");
                utils.Updata_UI_Message(all);

                LogToFile.e(TAG, "同步成功-修改本地数据成功--" + step + "       卡路里==" + calory + "      距离==" + distance);

                BaseActivity.spUtils.setSportStep(m.getStep());
                BaseActivity.spUtils.setSportCalory(m.getCalory() + "");
                BaseActivity.spUtils.setSportDistance(m.getDistance() + "");
            }

        } else {
            LogUtils.e(TAG, "同步步数小于本机步数，不做处理");
            LogToFile.e(TAG, "同步步数小于本机步数，不做处理");
        }
        // Reads the store again after any insert so the log shows the resulting count.
        int after = (int) mTodayStepDBHelper.getStepByDate(timeStr).getStep();
        LogUtils.e(TAG, "同步后的最新步数==" + after);
        LogToFile.e(TAG, "同步后的最新步数==" + after);


    }

    /**
     * 获得当天的日期
     */
    private static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat TIME_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
        return TIME_FORMAT_DATE.format(date);
    }
}
