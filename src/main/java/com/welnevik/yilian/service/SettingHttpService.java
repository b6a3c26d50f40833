/*
 * Static helpers that send the abnormal-reading reminder requests for five vital-sign types. Each
 * method maps its numeric code (1 heart rate, 2 breathing, 3 blood pressure, 4 blood oxygen, 5
 * temperature) to one of the type constants and stores it in the shared static exceptionType
 * field. It then posts a JSON body through okHttpUtils.postJson with an endpoint and a request id,
 * and results reach the supplied NetWorkListener. The setter also packs the threshold ranges into
 * a JSON array.
 */
package com.welnevik.yilian.service;

import android.content.Context;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindSettingInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingHttpService {
    /**
     * Values sent as the exceptionType parameter, one for each monitored item.
     */
    public static String ANIMALHEAT = "20181018172259";//体温
    public static String BLOODOXYGEN = "20181018172257";//血氧
    public static String BLOODPRESSURE = "20181018172256";//血压
    public static String BREATGE = "20181018172258";//呼吸
    public static String HEARTRATETYPE = "20181018172255";//心率
    /**
     * Shared by all three methods and not reset between calls. A code outside 1 to 5 sends the
     * type chosen by the previous call, or the initial value if no call came before.
     */
    public static String exceptionType = "";


    /**
     * 获取监测项目词典服务
     *
     * @param exceptionTypeCode:1.心率 2.呼吸 3.血压 4.血氧 5.体温
     */
    public static void getRemindSettingHz(int exceptionTypeCode, NetWorkListener mNetWorkListener, Context context) {
        if (exceptionTypeCode == 1) {
            exceptionType = HEARTRATETYPE;
        } else if (exceptionTypeCode == 2) {
            exceptionType = BREATGE;
        } else if (exceptionTypeCode == 3) {
            exceptionType = BLOODPRESSURE;
        } else if (exceptionTypeCode == 4) {
            exceptionType = BLOODOXYGEN;
        } else if (exceptionTypeCode == 5) {
            exceptionType = ANIMALHEAT;
        }

        // Only exceptionType is sent here, with no user id. An exception while building or sending
        // is swallowed and nothing is reported to the caller.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("exceptionType", exceptionType);
            okHttpUtils.postJson(HttpApi.EXCEPTION_DECTIONARY, jsonParams, HttpApi.EXCEPTION_DECTIONARY_ID,
                    mNetWorkListener, context);
        } catch (Exception e) {

        }
    }

    /**
     * 获取异常提醒设置列表信息
     *
     * @param exceptionTypeCode:1.心率 2.呼吸 3.血压 4.血氧 5.体温
     */
    public static void getRemindSettingInfo(int exceptionTypeCode, NetWorkListener mNetWorkListener, Context context) {
        if (exceptionTypeCode == 1) {
            exceptionType = HEARTRATETYPE;
        } else if (exceptionTypeCode == 2) {
            exceptionType = BREATGE;
        } else if (exceptionTypeCode == 3) {
            exceptionType = BLOODPRESSURE;
        } else if (exceptionTypeCode == 4) {
            exceptionType = BLOODOXYGEN;
        } else if (exceptionTypeCode == 5) {
            exceptionType = ANIMALHEAT;
        }

        // Same body as the dictionary query plus the user id, sent to the settings endpoint with
        // its own request id, so a shared listener can tell the replies apart by tag.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("exceptionType", exceptionType);
            okHttpUtils.postJson(HttpApi.EXCEPTION_ABNORMAL_REMIND_SETTING_HZ, jsonParams, HttpApi.EXCEPTION_ABNORMAL_REMIND_SETTING_HZ_ID,
                    mNetWorkListener, context);
        } catch (Exception e) {

        }
    }

    /**
     * 修改异常提醒设置
     *
     * @param exceptionTypeCode:1.心率 2.呼吸 3.血压 4.血氧 5.体温
     */
    public static void setRemindSettingInfo(int exceptionTypeCode, String periodCode, String exceptionCode, String minimum,
                                            String maximum, String SecondMinimum, String SecondMaximum, NetWorkListener mNetWorkListener, Context context) {
        if (exceptionTypeCode == 1) {
            exceptionType = HEARTRATETYPE;
        } else if (exceptionTypeCode == 2) {
            exceptionType = BREATGE;
        } else if (exceptionTypeCode == 3) {
            exceptionType = BLOODPRESSURE;
        } else if (exceptionTypeCode == 4) {
            exceptionType = BLOODOXYGEN;
        } else if (exceptionTypeCode == 5) {
            exceptionType = ANIMALHEAT;
        }

        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("exceptionType", exceptionType);
            jsonParams.put("periodCode", periodCode);
            jsonParams.put("exceptionCode", exceptionCode);

            // Blood pressure (code 3) sends two ranges with isBloodPressure 1: type 1 for the
            // minimum and maximum pair and type 2 for the SecondMinimum and SecondMaximum pair.
            // Every other type sends one range of type 0 with isBloodPressure 0 and ignores the
            // second pair.
            List<AbnormalRemindSettingInfo.RangeDataListBean> rangeDataListBean = new ArrayList<>();

            AbnormalRemindSettingInfo.RangeDataListBean rangebean;
            if (3 == exceptionTypeCode) {
                jsonParams.put("isBloodPressure", 1);
                rangebean = new AbnormalRemindSettingInfo.RangeDataListBean();
                rangebean.setBloodPressureType(1);
                rangebean.setMinimum(minimum);
                rangebean.setMaximum(maximum);
                rangeDataListBean.add(rangebean);
                rangebean = new AbnormalRemindSettingInfo.RangeDataListBean();
                rangebean.setBloodPressureType(2);
                rangebean.setMinimum(SecondMinimum);
                rangebean.setMaximum(SecondMaximum);
                rangeDataListBean.add(rangebean);
            } else {
                jsonParams.put("isBloodPressure", 0);
                rangebean = new AbnormalRemindSettingInfo.RangeDataListBean();
                rangebean.setBloodPressureType(0);
                rangebean.setMinimum(minimum);
                rangebean.setMaximum(maximum);
                rangeDataListBean.add(rangebean);

            }

            // Gson turns the bean list into a string, and JSONArray parses it back so it nests in
            // the org.json body as a real array, not a quoted string. Heart rate sends a
            // one-element array, blood pressure a two-element one.
            String mRangeData = new Gson().toJson(rangeDataListBean);
            jsonParams.put("rangeDataList", new JSONArray(mRangeData));
            // If building the body throws, for example a JSONException while parsing, the
            // exception is swallowed and no request is sent.
            okHttpUtils.postJson(HttpApi.EXCEPTION_UP_ABNORMAL_REMIND_SETTING_HZ, jsonParams, HttpApi.EXCEPTION_UP_ABNORMAL_REMIND_SETTING_HZ_ID, mNetWorkListener, context);
        } catch (Exception e) {

        }
    }
}
