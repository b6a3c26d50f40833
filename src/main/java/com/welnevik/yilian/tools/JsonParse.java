/*
 * Turns server responses, already parsed into org.json objects or given as raw JSON text, into app
 * beans, lists of beans, single strings or float series. Almost every method follows the same
 * path: check the response and its "data" key, pick the array or object found under it, and pass
 * each element's JSON text to JsonUtilComm.jsonToBean together with the target class. The static
 * methods read no shared fields, so they can be called in any order and from any caller without
 * setup. What comes back when a key is missing differs by method (empty list, null, empty string
 * or 0), and some methods expect a non-null response. One method builds discussion-topic beans
 * field by field and prepares a shortened, styled preview text, and two methods parse raw strings
 * into float lists.
 */
package com.welnevik.yilian.tools;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.welnevik.yilian.bean.AbnormalRemindBloodInfo;
import com.welnevik.yilian.bean.AbnormalRemindBreathInfo;
import com.welnevik.yilian.bean.AbnormalRemindInfo;
import com.welnevik.yilian.bean.AbnormalRemindOxygenInfo;
import com.welnevik.yilian.bean.AbnormalRemindSettingInfo;
import com.welnevik.yilian.bean.AbnormalRemindTemperatureInfo;
import com.welnevik.yilian.bean.AgreementBean;
import com.welnevik.yilian.bean.BaseList;
import com.welnevik.yilian.bean.CalculationPowerInfo;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.ChannelBean;
import com.welnevik.yilian.bean.CoinAccountInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DectionaryInfo;
import com.welnevik.yilian.bean.DiscoverCommentBean;
import com.welnevik.yilian.bean.DiscoverDiscussBean;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.DiscoverTopicDetailBean;
import com.welnevik.yilian.bean.EarnIntegralInfo;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordOnLine;
import com.welnevik.yilian.bean.FansBean;
import com.welnevik.yilian.bean.FreeSecretInfo;
import com.welnevik.yilian.bean.FunctionBean;
import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.bean.HostInfo;
import com.welnevik.yilian.bean.InquiryRecordBean;
import com.welnevik.yilian.bean.InquiryRecordDetailBean;
import com.welnevik.yilian.bean.InspectOrdinaryInfo;
import com.welnevik.yilian.bean.InspectReportBean;
import com.welnevik.yilian.bean.InspectReportInfo2;
import com.welnevik.yilian.bean.InspectReportsInfo;
import com.welnevik.yilian.bean.IntegralRankBean;
import com.welnevik.yilian.bean.IntegralRateInfo;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.bean.MediaUserInfo;
import com.welnevik.yilian.bean.MedicationRemindInfo;
import com.welnevik.yilian.bean.MedicationRemindListInfo;
import com.welnevik.yilian.bean.MessageGroupInfo;
import com.welnevik.yilian.bean.MyCommentInfo;
import com.welnevik.yilian.bean.MyFilesBean;
import com.welnevik.yilian.bean.MyFilesEditBean;
import com.welnevik.yilian.bean.MyPrescription;
import com.welnevik.yilian.bean.MySpannableStringBuilder;
import com.welnevik.yilian.bean.OrderPaySwitchInfo;
import com.welnevik.yilian.bean.PersonalInfo;
import com.welnevik.yilian.bean.PowerDescInfo;
import com.welnevik.yilian.bean.RankBean;
import com.welnevik.yilian.bean.RewardInfo;
import com.welnevik.yilian.bean.RobIntegralInfo;
import com.welnevik.yilian.bean.SafeRegionInfo;
import com.welnevik.yilian.bean.ServiceLevelBean;
import com.welnevik.yilian.bean.StandardRequest;
import com.welnevik.yilian.bean.SysSwitchInfo;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;
import com.welnevik.yilian.bean.TemperatureExceptionCountBean;
import com.welnevik.yilian.bean.TemperatureExceptionRecordBean;
import com.welnevik.yilian.bean.TemperatureInstructionsBean;
import com.welnevik.yilian.bean.TestInfo;
import com.welnevik.yilian.bean.ThemeBean;
import com.welnevik.yilian.bean.TransactionRecordDetailsInfo;
import com.welnevik.yilian.bean.TransactionRecordInfo;
import com.welnevik.yilian.bean.UserFootInfo;
import com.welnevik.yilian.bean.WxPayInfo;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.K2_24ReportDetailModel;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;
import com.welnevik.yilian.mvp.entity.MyFansModel;
import com.welnevik.yilian.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json解析类
 */
public class JsonParse {
    /**
     * Lazily created shared instance. Only getInstance sets it, and nothing resets it, so after
     * the first call every caller gets the same object.
     */
    private static JsonParse jsonParse;
    /**
     * Public field on the shared instance. A value written here is visible to every caller that
     * goes through getInstance.
     */
    public CommonalityModel commonality;

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build
     * separate instances. The parse methods are static and do not need this instance.
     */
    public static synchronized JsonParse getInstance() {
        if (jsonParse == null) {
            jsonParse = new JsonParse();
        }
        return jsonParse;
    }


    /**
     * 测试接口
     *
     * @param objects
     * @return
     */
    public static List<TestInfo> getTest(JSONObject objects) {
        // The list starts empty, so a null response, or a "data" key that is missing or JSON null,
        // returns an empty list rather than null.
        List<TestInfo> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            JSONArray jsonArray = objects.optJSONArray("data");
            TestInfo item = null;
            // Once "data" passes the check it must be an array whose elements are all objects.
            // optJSONArray returns null for a value that is not an array, and optJSONObject(i)
            // returns null for an element that is not an object, so length() or toString() would
            // then be called on null.
            for (int i = 0; i < jsonArray.length(); i++) {
                String testInfoStr = jsonArray.optJSONObject(i).toString();
                // Each element is serialised back to text and passed to JsonUtilComm.jsonToBean.
                // Whatever comes back is appended, so the list keeps the array's order and size.
                item = JsonUtilComm.jsonToBean(testInfoStr, TestInfo.class);
                list.add(item);
            }
        }
        return list;
    }

    public static String getHealthResult(JSONObject objects) {
        // isNull is true both when "data" is absent and when it holds JSON null, so both cases
        // return the empty string.
        if (objects != null && !objects.isNull("data")) {
            // optString renders any value as text. For example, data 42 gives "42" and a nested
            // object gives its serialised JSON.
            return objects.optString("data");
        }
        return "";
    }

    /**
     * @return 异常提醒
     * @parms objects
     */
    public static List<AbnormalRemindInfo.DataBean.ListBean> getAbnormalRemindList(JSONObject objects) {
        AbnormalRemindInfo.DataBean.ListBean item = null;
        List<AbnormalRemindInfo.DataBean.ListBean> list = new ArrayList<>();
        // Unlike getTest, this method reads from objects without a null check, so the response
        // itself must be non-null. A "data" value that is missing or not an object gives null
        // here, and the method then returns an empty list.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            // The records sit one level down, at data.list. For example,
            // {"data":{"list":[{..},{..}]}} yields a list of two beans.
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, AbnormalRemindInfo.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     *
     * @return 服务等级
     * @parms objects
     */
    public static List<ServiceLevelBean.DataBean.ListBean> getDoctorServiceLevel(JSONObject objects) {
        ServiceLevelBean.DataBean.ListBean item = null;
        List<ServiceLevelBean.DataBean.ListBean> list = new ArrayList<>();
        // Uses the same data.list layout as the abnormal-reminder parsers but maps each item to a
        // service-level bean. The response must be non-null.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, ServiceLevelBean.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 异常提醒血氧
     * @parms objects
     */
    public static List<AbnormalRemindOxygenInfo.DataBean.ListBean> getAbnormalRemindOxygenList(JSONObject objects) {
        AbnormalRemindOxygenInfo.DataBean.ListBean item = null;
        List<AbnormalRemindOxygenInfo.DataBean.ListBean> list = new ArrayList<>();
        // Blood-oxygen reminders use the same data.list layout. A missing data object or list
        // gives an empty list, not null.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, AbnormalRemindOxygenInfo.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 异常提醒呼吸
     * @parms objects
     */
    public static List<AbnormalRemindBreathInfo.DataBean.ListBean> getAbnormalRemindBreathInfo(JSONObject objects) {
        AbnormalRemindBreathInfo.DataBean.ListBean item = null;
        List<AbnormalRemindBreathInfo.DataBean.ListBean> list = new ArrayList<>();
        // Breathing reminders use the same data.list walk. The result list always exists, even
        // when it is empty.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, AbnormalRemindBreathInfo.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 异常提醒体温
     * @parms objects
     */
    public static List<AbnormalRemindTemperatureInfo.DataBean.ListBean> getAbnormalRemindTemperatureInfo(JSONObject objects) {
        AbnormalRemindTemperatureInfo.DataBean.ListBean item = null;
        List<AbnormalRemindTemperatureInfo.DataBean.ListBean> list = new ArrayList<>();
        // Temperature reminders use the same data.list walk. Every element of list must be a JSON
        // object.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, AbnormalRemindTemperatureInfo.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 异常提醒血压
     * @parms objects
     */
    public static List<AbnormalRemindBloodInfo.DataBean.ListBean> getAbnormalRemindBloodList(JSONObject objects) {
        AbnormalRemindBloodInfo.DataBean.ListBean item = null;
        List<AbnormalRemindBloodInfo.DataBean.ListBean> list = new ArrayList<>();
        // Blood-pressure reminders use the same layout. The response must be non-null because
        // optJSONObject is called on it directly.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String abnormalInfo = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(abnormalInfo, AbnormalRemindBloodInfo.DataBean.ListBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 问诊病历详情
     * @parms objects
     */
    public static InquiryRecordDetailBean.DataBean getInquiryRecordDetailBean(JSONObject objects) {
        // Returns null, not an empty bean, when "data" is absent or null. If "data" is present it
        // must be an object, because optJSONObject returns null for any other type and toString()
        // would then run on null.
        if (objects != null && !objects.isNull("data")) {
            return JsonUtilComm.jsonToBean(objects.optJSONObject("data").toString(), InquiryRecordDetailBean.DataBean.class);
        }
        return null;
    }

    /**
     * @return 异常开关信息
     * @parms objects
     */
    public static AbnormalRemindSettingInfo getAbnormalRemindSettingInfo(JSONObject objects) {
        // The whole data object becomes one settings bean. The method returns null when "data" is
        // absent or null.
        if (objects != null && !objects.isNull("data")) {
            return JsonUtilComm.jsonToBean(objects.optJSONObject("data").toString(), AbnormalRemindSettingInfo.class);
        }
        return null;
    }

    /**
     * @return 问诊病历
     * @parms objects
     */
    public static List<InquiryRecordBean.DataBean> getInquiryRecordBean(JSONObject objects) {
        InquiryRecordBean.DataBean item = null;
        List<InquiryRecordBean.DataBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Here "data" is itself the array of records, not a wrapper holding "list" as in the
            // reminder parsers.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String data = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(data, InquiryRecordBean.DataBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * @return 字典库接口
     * @parms objects
     */
    public static List<DectionaryInfo> getDectionaryInfo(JSONObject objects) {
        DectionaryInfo item = null;
        List<DectionaryInfo> datas = new ArrayList<>();
        // The dictionary entries sit at data.list. The response must be non-null, and a missing
        // list gives an empty result.
        JSONObject object = objects.optJSONObject("data");
        if (object != null && !object.isNull("list")) {
            JSONArray jsonArray = object.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                String data = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(data, DectionaryInfo.class);
                datas.add(item);
            }
        }
        return datas;
    }

    /**
     * 医生=>历史病例
     *
     * @return 问诊结果信息
     */
    public static List<CaseReportInfo> getCaseReportList(JSONObject objectdata) {
        CaseReportInfo reportinfo = null;
        List<CaseReportInfo> datas = new ArrayList<>();
        // This method has no guard. objectdata must be non-null and its "data" must be an array,
        // because length() is read straight away.
        JSONArray jsonArray = objectdata.optJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            String data = jsonArray.optJSONObject(i).toString();
            reportinfo = JsonUtilComm.jsonToBean(data, CaseReportInfo.class);
            datas.add(reportinfo);

        }
        return datas;
    }

    /**
     * 我的=>检查报告
     *
     * @return 报告信息
     */
    public static List<InspectReportsInfo> getInspectReportList(JSONObject dataObj) {
        InspectReportsInfo object = null;
        List<InspectReportsInfo> list = new ArrayList<>();
        // isNull is called on dataObj first, so dataObj must be non-null. Both data and data.list
        // must then be present before any report is read.
        if (!dataObj.isNull("data")) {
            JSONObject obj = dataObj.optJSONObject("data");
            if (obj != null && !obj.isNull("list")) {
                JSONArray jsonArray = obj.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String data = jsonArray.optJSONObject(i).toString();
                    object = JsonUtilComm.jsonToBean(data, InspectReportsInfo.class);
                    list.add(object);
                }
            }
        }
        return list;
    }

    /**
     * 医生=》检查报告 =>普通检查
     *
     * @return 检查报告
     */
    public static List<InspectOrdinaryInfo> getInspectOrdinaryList(JSONObject dataObj) {
        InspectOrdinaryInfo object = null;
        List<InspectOrdinaryInfo> list = new ArrayList<>();
        // Uses the same two-level guard as getInspectReportList, with each item mapped to the
        // ordinary-inspection bean.
        if (!dataObj.isNull("data")) {
            JSONObject obj = dataObj.optJSONObject("data");
            if (obj != null && !obj.isNull("list")) {
                JSONArray jsonArray = obj.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String data = jsonArray.optJSONObject(i).toString();
                    object = JsonUtilComm.jsonToBean(data, InspectOrdinaryInfo.class);
                    list.add(object);
                }
            }
        }
        return list;
    }

    /**
     * 医生=》检查报告 =>普通检查
     *
     * @return 检查报告记录
     */
    public static List<InspectReportInfo2.DataBean> getInspectReportList2(JSONObject dataObj) {
        if (dataObj != null && !dataObj.isNull("data")) {
            // The whole response, not only "data", is handed to jsonToBean as InspectReportInfo2,
            // and the list is taken from its getData. The method returns null when "data" is
            // missing, which callers must handle separately from an empty list.
            InspectReportInfo2 info2 = JsonUtilComm.jsonToBean(dataObj.toString(), InspectReportInfo2.class);
            return info2.getData();
        }
        return null;
    }


    /**
     * 设备=>设备管理
     *
     * @return 设备
     */
    public static List<DeviceModel> getEquipmentList(JSONObject objects) {
        DeviceModel item = null;
        List<DeviceModel> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                // Conversion sits inside a try block so that one bad element does not stop the
                // loop. A non-object element makes obj null, and the resulting failure in
                // toString() is caught as well.
                try {
                    String commonObject = obj.toString();
                    item = JsonUtilComm.jsonToBean(commonObject, DeviceModel.class);
                } catch (Exception e) {
                    // The failed slot is still added as null, which keeps list index i equal to
                    // array index i. For example, three elements with a bad middle one give
                    // [device, null, device].
                    item = null;
                    e.printStackTrace();
                }
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 消息=》系统消息
     *
     * @return 消息
     */
    public static List<MessageGroupInfo> getMessageGroup(JSONObject objects) {
        MessageGroupInfo item = null;
        List<MessageGroupInfo> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                // Uses the same per-element tolerance as getEquipmentList: an element that fails
                // conversion becomes a null entry and is not dropped.
                try {
                    String commonObject = obj.toString();
                    item = JsonUtilComm.jsonToBean(commonObject, MessageGroupInfo.class);
                } catch (Exception e) {
                    item = null;
                    e.printStackTrace();
                }
                list.add(item);
            }
        }
        return list;
    }


    /**
     * 功能设置
     *
     * @param objects
     * @return
     */
    public static List<InspectReportBean.DataBean> getFunction(JSONObject objects) {
        // The local variable commonality hides the instance field of the same name and only holds
        // the bean for the current element.
        InspectReportBean.DataBean commonality = null;
        List<InspectReportBean.DataBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes an InspectReportBean.DataBean. An absent
            // "data" gives an empty list.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, InspectReportBean.DataBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 首页功能
     *
     * @param objects
     * @return
     */
    public static List<FunctionBean.DataBean> getHomeFunction(JSONObject objects) {
        FunctionBean.DataBean commonality = null;
        List<FunctionBean.DataBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes a FunctionBean.DataBean, in server order.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, FunctionBean.DataBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 步数排行榜
     *
     * @param objects
     * @return
     */
    public static List<RankBean.LeaderboardSportDTOListBean> getStepRink(JSONObject objects) {
        RankBean.LeaderboardSportDTOListBean commonality = null;
        List<RankBean.LeaderboardSportDTOListBean> list = new ArrayList<>();
        // The array is read from the top level of the given object, not from "data". The caller
        // must pass the object that directly holds "leaderboardSportDTOList".
        if (objects != null && !objects.isNull("leaderboardSportDTOList")) {
            JSONArray jsonArray = objects.optJSONArray("leaderboardSportDTOList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, RankBean.LeaderboardSportDTOListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 医生移动端支付开关
     *
     * @param objects
     * @return
     */
    public static List<OrderPaySwitchInfo> getOrderPaySwitch(JSONObject objects) {
        OrderPaySwitchInfo commonality = null;
        List<OrderPaySwitchInfo> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes an OrderPaySwitchInfo. The result is empty,
            // never null, when "data" is missing.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, OrderPaySwitchInfo.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 积分排行榜
     *
     * @param objects
     * @return
     */
    public static List<IntegralRankBean.LeaderboardCoinDTOListBean> getIntegralRink(JSONObject objects) {
        IntegralRankBean.LeaderboardCoinDTOListBean commonality = null;
        List<IntegralRankBean.LeaderboardCoinDTOListBean> list = new ArrayList<>();
        // Like getStepRink, this reads its array key at the top level of the argument rather than
        // under "data".
        if (objects != null && !objects.isNull("leaderboardCoinDTOList")) {
            JSONArray jsonArray = objects.optJSONArray("leaderboardCoinDTOList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, IntegralRankBean.LeaderboardCoinDTOListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }


    /**
     * 查询我的档案
     *
     * @param objects
     * @return
     */
    public static List<MyFilesBean.DataBean.ArchiveItemEntityListBean> getMyFiles(JSONObject objects) {
        MyFilesBean.DataBean.ArchiveItemEntityListBean commonality = null;
        List<MyFilesBean.DataBean.ArchiveItemEntityListBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Only "data" is checked. It must be an object that holds an "archiveItemEntityList"
            // array; otherwise optJSONObject or optJSONArray returns null and the chained call
            // fails.
            JSONArray jsonArray = objects.optJSONObject("data").optJSONArray("archiveItemEntityList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, MyFilesBean.DataBean.ArchiveItemEntityListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 查询我的档案
     *
     * @param objects
     * @return
     */
    public static List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean> getMyFilesEdit(JSONObject objects) {
        MyFilesEditBean.DataBean.ArchiveItemEntityListBean commonality = null;
        List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Follows the same path as getMyFiles, but each item is mapped to the edit-screen bean
            // type.
            JSONArray jsonArray = objects.optJSONObject("data").optJSONArray("archiveItemEntityList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, MyFilesEditBean.DataBean.ArchiveItemEntityListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 用药记录
     *
     * @param object
     * @return
     */
    public static List<MedicationRecordModel> getUseDrug(JSONObject object) {
        MedicationRecordModel commonality = null;
        List<MedicationRecordModel> list = new ArrayList<>();
        if (object != null && !object.isNull("data")) {
            // Each element of the "data" array becomes a MedicationRecordModel, and the list order
            // follows the array.
            JSONArray jsonArray = object.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, MedicationRecordModel.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 我的粉丝数据解析
     *
     * @param objects
     * @return
     */
    public static List<MyFansModel> getMyFansList(JSONObject objects) {
        MyFansModel commonality = null;
        List<MyFansModel> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes a MyFansModel, and a null response gives an
            // empty list.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, MyFansModel.class);
                list.add(commonality);
            }
        }
        return list;
    }


    /**
     * 人员列表=> 公开
     *
     * @param objects
     * @return
     */
    public static List<FansBean.PublicUserInfoListBean> getPublicUserInfoListBean(JSONObject objects) {
        FansBean.PublicUserInfoListBean commonality = null;
        List<FansBean.PublicUserInfoListBean> list = new ArrayList<>();
        // The public list here and the private list in the next method come from sibling keys of
        // one object, so the same object can be passed to both methods.
        if (objects != null && !objects.isNull("publicUserInfoList")) {
            JSONArray jsonArray = objects.optJSONArray("publicUserInfoList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, FansBean.PublicUserInfoListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 人员列表=>隐私
     *
     * @param objects
     * @return
     */
    public static List<FansBean.PrivateUserInfoListBean> getPrivateUserInfoListBean(JSONObject objects) {
        FansBean.PrivateUserInfoListBean commonality = null;
        List<FansBean.PrivateUserInfoListBean> list = new ArrayList<>();
        // The private users come from the "privateUserInfoList" key of the top-level object. An
        // absent key gives an empty list.
        if (objects != null && !objects.isNull("privateUserInfoList")) {
            JSONArray jsonArray = objects.optJSONArray("privateUserInfoList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, FansBean.PrivateUserInfoListBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 获取隐私标识
     *
     * @param jsodata
     * @return
     */
    public static String getPermission(JSONObject jsodata) {
        // Returns data.privateFlag as text: a missing flag gives "" and a numeric flag 1 gives
        // "1". Calling toString() on the String leaves it unchanged. The method returns "" when
        // "data" is absent.
        if (jsodata != null && !jsodata.isNull("data"))
            return jsodata.optJSONObject("data").optString("privateFlag").toString();
        return "";
    }


    /**
     * 运动健康解析
     *
     * @param result
     * @return
     */
    public static List<GradeInfo> getSportHealthInfo(JSONObject result) {
        GradeInfo gradeInfo;
        List<GradeInfo> list = new ArrayList<>();
        // healthInfo is checked before it is read, so a data object without healthInfo gives an
        // empty list. Compare getHealthInfo, which does not check it.
        JSONObject object = result.optJSONObject("data");
        if (object != null && !object.isNull("healthInfo")) {
            JSONArray healthInfo = object.optJSONArray("healthInfo");
            for (int i = 0; i < healthInfo.length(); i++) {
                String gradeInfo1 = healthInfo.optJSONObject(i).toString();
                gradeInfo = JsonUtilComm.jsonToBean(gradeInfo1, GradeInfo.class);
                list.add(gradeInfo);
            }
        }
        return list;
    }

    /**
     * 运动健康
     *
     * @param result
     * @return
     */
    public static String getSportHealthTarget(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // Returns data.sportTarget as text, or "" when the key is missing. If "data" is
            // present it must be an object.
            return result.optJSONObject("data").optString("sportTarget").toString();
        }
        return "";
    }

    /**
     * 解析我健康数据====评级（H5）
     *
     * @param result
     * @return
     */
    public static List<GradeInfo> getHealthInfo(JSONObject result) {
        GradeInfo gradeInfo;
        List<GradeInfo> list = new ArrayList<>();
        JSONObject object;
        // Only "data" is checked here. Once it is present it must be an object holding a
        // healthInfo array, or length() runs on null.
        if (result != null && !result.isNull("data")) {
            object = result.optJSONObject("data");
            JSONArray healthInfos = object.optJSONArray("healthInfo");
            for (int i = 0; i < healthInfos.length(); i++) {
                String gradeInfo1 = healthInfos.optJSONObject(i).toString();
                gradeInfo = JsonUtilComm.jsonToBean(gradeInfo1, GradeInfo.class);
                list.add(gradeInfo);
            }
        }
        return list;
    }

    /**
     * 安全区域
     *
     * @param result
     * @return
     */
    public static SafeRegionInfo getSafeRegionInfo(JSONObject result) {
        // The data object is mapped whole to SafeRegionInfo. The method returns null when "data"
        // is absent or null.
        if (result != null && !result.isNull("data")) {
            return JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), SafeRegionInfo.class);
        }
        return null;
    }

    /**
     * 解析云足
     *
     * @param result
     * @return
     */
    public static List<UserFootInfo> getUserInfo(JSONObject result) {
        // Returns null, not an empty list, when "data" is missing, but an empty array gives an
        // empty list. Callers must tell these two cases apart.
        if (result != null && !result.isNull("data")) {
            UserFootInfo footInfo;
            List<UserFootInfo> list = new ArrayList<>();
            JSONArray jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String gradeInfo1 = jsonArray.optJSONObject(i).toString();
                footInfo = JsonUtilComm.jsonToBean(gradeInfo1, UserFootInfo.class);
                list.add(footInfo);
            }
            return list;
        } else {
            return null;
        }
    }


    /**
     * 邀请绑定解析
     */
    public static InvitationInfo getInvitationInfo(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // For an object value, optString returns its JSON text, which is the same text
            // optJSONObject("data").toString() would give. jsonToBean then parses that text.
            return JsonUtilComm.jsonToBean(result.optString("data").toString(), InvitationInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 我的主持人
     */
    public static HostInfo getHostInfo(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // Reads the data value through optString in the same way, and returns null when "data"
            // is absent.
            return JsonUtilComm.jsonToBean(result.optString("data").toString(), HostInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 我的处方
     *
     * @param result
     * @return
     */
    public static MyPrescription getMyPrescription(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // Prescription data is read as text through optString and mapped to one
            // MyPrescription. The method returns null when "data" is absent.
            return JsonUtilComm.jsonToBean(result.optString("data").toString(), MyPrescription.class);
        } else {
            return null;
        }
    }

    /**
     * 处方解析
     */
    public static BaseList getMyPrescriptionDetails(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // Unlike the methods around it, this passes the full response text, including "data"
            // and any sibling keys, to jsonToBean as BaseList.
            return JsonUtilComm.jsonToBean(result.toString(), BaseList.class);
        } else {
            return null;
        }
    }
    //================================================ 积分金融 =====================================

    /**
     * 积分收益
     *
     * @param result
     * @return
     */
    public static CoinAccountInfo getIntegralCenter(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // The data object becomes one CoinAccountInfo. If "data" is present it must be an
            // object, since its toString() is called directly.
            JSONObject jsonObject = result.optJSONObject("data");
            return JsonUtilComm.jsonToBean(jsonObject.toString(), CoinAccountInfo.class);
        }
        return null;
    }

    /**
     * 积分交易密状态
     *
     * @param result
     * @return
     */
    public static String getIntegralPasswordState(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            JSONObject jsonObject = result.optJSONObject("data");
            // dealPassword is read as text, so a missing key gives "" and a numeric value gives
            // its digits.
            return jsonObject.optString("dealPassword").toString();
        }
        return "";
    }

    /**
     * 获取积分发放邮箱
     *
     * @param result
     * @return
     */
    public static String getIntegralMailAccount(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            JSONObject jsonObject = result.optJSONObject("data");
            // mailAccount is read the same way, with "" returned for a missing "data" or a missing
            // key.
            return jsonObject.optString("mailAccount").toString();
        }
        return "";
    }

    /**
     * 获取规则文案
     * @param result
     * @return
     */
    public static StandardRequest getStandarData(JSONObject result) {
        // The text of "data" is mapped to StandardRequest. The method returns null when "data" is
        // absent.
        if (result != null && !result.isNull("data"))
            return JsonUtilComm.jsonToBean(result.optString("data").toString(), StandardRequest.class);
        else
            return null;
    }

    /**
     * 积分收益比例
     *
     * @param result
     * @return
     */
    public static List<IntegralRateInfo> getIntegralRate(JSONObject result) {
        // Returns null when "data" is absent, but returns a list, possibly empty, when "data" is
        // present.
        if (result != null && !result.isNull("data")) {
            IntegralRateInfo info;
            List<IntegralRateInfo> list = new ArrayList<>();
            JSONArray jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String rateInfo = jsonArray.optJSONObject(i).toString();
                info = JsonUtilComm.jsonToBean(rateInfo, IntegralRateInfo.class);
                list.add(info);
            }
            return list;
        }
        return null;
    }

    /**
     * 积分交易明细
     *
     * @param result
     * @return
     */
    public static List<TransactionRecordInfo> getIntegralRecord(JSONObject result) {
        TransactionRecordInfo recordInfo;
        List<TransactionRecordInfo> list = new ArrayList<>();
        JSONArray jsonArray;
        if (result != null && !result.isNull("data")) {
            // Each element of the "data" array becomes a TransactionRecordInfo. A missing "data"
            // gives an empty list here, not null.
            jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String recordInfoString = jsonArray.optJSONObject(i).toString();
                recordInfo = JsonUtilComm.jsonToBean(recordInfoString, TransactionRecordInfo.class);
                list.add(recordInfo);
            }
        }
        return list;
    }

    /**
     * 积分交易明细详情
     * @param result
     * @return
     */
    public static TransactionRecordDetailsInfo getIntegralRecordDetailInfo(JSONObject result) {
        if (result != null && !result.isNull("data")) {
            // The text of one record's "data" value is mapped to TransactionRecordDetailsInfo.
            return JsonUtilComm.jsonToBean(result.optString("data").toString(), TransactionRecordDetailsInfo.class);
        }
        return null;
    }

    /**
     * 微信下单
     *
     * @param jsoobj
     * @return
     */
    public static List<WxPayInfo> getWxPayVo(JSONObject jsoobj) {
        List<WxPayInfo> list = new ArrayList<>();
        // The result has at most one element: a present "data" object gives a one-item list, and
        // anything else gives an empty list.
        if (jsoobj != null && !jsoobj.isNull("data")) {
            JSONObject object = jsoobj.optJSONObject("data");
            list.add(JsonUtilComm.jsonToBean(object.toString(), WxPayInfo.class));
        }
        return list;
    }

    /**
     * 云电子病历解析
     *
     * @param jSee
     * @return
     */
    public static List<ElectronicMedicalRecord> getElectronicMedicalRecordList(JSONObject jSee) {
        // jSee must be non-null. A missing data object, or a missing or empty list, gives an empty
        // result.
        JSONObject jsonObject = jSee.optJSONObject("data");
        List<ElectronicMedicalRecord> list = new ArrayList<>();
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String recordString = jsonArray.optJSONObject(i).toString();
                    list.add(JsonUtilComm.jsonToBean(recordString, ElectronicMedicalRecord.class));
                }
            }
        }
        return list;
    }

    public static ElectronicMedicalRecordOnLine getElectronicMedicalRecordOnLine(JSONObject jSee) {
        // jSee must be non-null. A data value that is absent or not an object gives null.
        JSONObject jsonObject = jSee.optJSONObject("data");
        if (jsonObject != null) {
            return JsonUtilComm.jsonToBean(jsonObject.toString(), ElectronicMedicalRecordOnLine.class);
        }
        return null;
    }

    /**
     * 抢积分
     *
     * @param result
     * @return
     */
    public static List<RobIntegralInfo> getRobIntegral(JSONObject result) {
        RobIntegralInfo robIntegralInfo;
        JSONArray jsonArray;
        List<RobIntegralInfo> list = new ArrayList<>();
        if (result != null && !result.isNull("data")) {
            // Each element of the "data" array becomes a RobIntegralInfo. The list is empty when
            // "data" is missing.
            jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String robIntegralInfoString = jsonArray.optJSONObject(i).toString();
                robIntegralInfo = JsonUtilComm.jsonToBean(robIntegralInfoString, RobIntegralInfo.class);
                list.add(robIntegralInfo);
            }
        }
        return list;
    }

    /**
     * 算力记录
     *
     * @param result
     * @return
     */
    public static List<CalculationPowerInfo> getPowerRecord(JSONObject result) {
        CalculationPowerInfo calculationPowerInfo;
        List<CalculationPowerInfo> list = new ArrayList<>();
        if (result != null && !result.isNull("data")) {
            // Each element of the "data" array becomes a CalculationPowerInfo, in array order.
            JSONArray jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String powerInfoString = jsonArray.optJSONObject(i).toString();
                calculationPowerInfo = JsonUtilComm.jsonToBean(powerInfoString, CalculationPowerInfo.class);
                list.add(calculationPowerInfo);
            }
        }
        return list;
    }

    /**
     * 算力系数说明
     *
     * @param result
     * @return
     */
    public static List<PowerDescInfo> getPowerDescInfo(JSONObject result) {
        PowerDescInfo descInfo;
        List<PowerDescInfo> list = new ArrayList<>();
        if (result != null && !result.isNull("data")) {
            // Each element of the "data" array becomes a PowerDescInfo. The method never returns
            // null.
            JSONArray jsonArray = result.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String infoString = jsonArray.optJSONObject(i).toString();
                descInfo = JsonUtilComm.jsonToBean(infoString, PowerDescInfo.class);
                list.add(descInfo);
            }
        }
        return list;
    }
    //================================================= 积分金融 ====================================

    /**
     * 查系统开关
     *
     * @param objects
     * @return
     */
    public static List<SysSwitchInfo> getSysSwitchInfo(JSONObject objects) {
        SysSwitchInfo commonality;
        List<SysSwitchInfo> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes a SysSwitchInfo, and the list keeps server
            // order.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, SysSwitchInfo.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 查主题
     *
     * @param objects
     * @return
     */
    public static List<ThemeBean> getThemeBean(JSONObject objects) {
        ThemeBean commonality;
        List<ThemeBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            // Each element of the "data" array becomes a ThemeBean. A null response gives an empty
            // list.
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                commonality = JsonUtilComm.jsonToBean(commonObject, ThemeBean.class);
                list.add(commonality);
            }
        }
        return list;
    }

    /**
     * 个人信息
     *
     * @return
     * @parms result
     */
    public static PersonalInfo getPersonalInfo(JSONObject result) {
        // result must be non-null. A data value that is absent or not an object gives null.
        JSONObject object = result.optJSONObject("data");
        if (object != null) {
            return JsonUtilComm.jsonToBean(object.toString(), PersonalInfo.class);
        }
        return null;
    }

    //================================================= 我的 =======================================
    public static List<DiscoverTopicBean> getDiscoverTopic(JSONObject objects) {
        DiscoverTopicBean discoverTopic;
        List<DiscoverTopicBean> list = new ArrayList<>();
        if (objects != null && !objects.isNull("data")) {
            JSONArray jsonArray = objects.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // The bean is built field by field with the opt getters instead of jsonToBean.
                // Absent numeric keys become 0 and absent string keys become "".
                JSONObject differCommonity = jsonArray.optJSONObject(i);
                discoverTopic = new DiscoverTopicBean();
                discoverTopic.setAuditStatus(differCommonity.optInt("auditStatus"));
                discoverTopic.setCommentNum(differCommonity.optInt("commentNum"));
                String content = differCommonity.optString("content");
                discoverTopic.setContent(content);
                // The preview length is measured on the trimmed text after tag removal. setContent
                // keeps the raw content unchanged.
                String messageContent = StringUtils.delHTMLTag(content).trim();  //去掉标签
                // Text longer than 60 characters is cut to its first 60 and the five-character
                // suffix "...全文" is added. For example, 80 characters give a 65-character string;
                // exactly 60 characters are kept whole with no suffix.
                if (messageContent.length() > 60) {
                    String shortContent = messageContent.substring(0, 60) + "...全文";
                    MySpannableStringBuilder spanText = new MySpannableStringBuilder(shortContent);
                    // The span start length()-5 depends on the suffix being exactly five
                    // characters, so with 65 characters the colour covers indices 60 to 65. If the
                    // suffix changes, both offsets must change with it.
                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6A91")), shortContent.length() - 5, shortContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Bold covers the same suffix range. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted later at either edge from taking on the style.
                    spanText.setSpan(new StyleSpan(Typeface.BOLD), shortContent.length() - 5, shortContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    discoverTopic.setNewContent(spanText);
                } else {
                    // Text of 60 characters or fewer becomes a builder with no spans.
                    discoverTopic.setNewContent(new MySpannableStringBuilder(messageContent));
                }
                discoverTopic.setEnshrineNum(differCommonity.optInt("enshrineNum"));
                discoverTopic.setFabulousNum(differCommonity.optInt("fabulousNum"));
                discoverTopic.setHeadPortrait(differCommonity.optString("headPortrait"));
                discoverTopic.setIntervalTime(differCommonity.optInt("intervalTime"));
                discoverTopic.setIsAttention(differCommonity.optInt("isAttention"));
                discoverTopic.setIsDelete(differCommonity.optInt("isDelete"));
                discoverTopic.setIsEnshrine(differCommonity.optInt("isEnshrine"));
                discoverTopic.setIsFabulous(differCommonity.optInt("isFabulous"));
                // issueTime and updateTime are read with optLong, so values beyond int range are
                // kept; a missing key gives 0.
                discoverTopic.setIssueTime(differCommonity.optLong("issueTime"));
                discoverTopic.setMultipartType(differCommonity.optInt("multipartType"));
                discoverTopic.setNick(differCommonity.optString("nick"));
                discoverTopic.setScope(differCommonity.optInt("scope"));
                discoverTopic.setTerm(differCommonity.optInt("term"));
                discoverTopic.setThemeId(differCommonity.optString("themeId"));
                discoverTopic.setThemeName(differCommonity.optString("themeName"));
                discoverTopic.setTopicId(differCommonity.optString("topicId"));
                discoverTopic.setTopicType(differCommonity.optInt("topicType"));
                discoverTopic.setUpdateTime(differCommonity.optLong("updateTime"));
                discoverTopic.setUrl(differCommonity.optString("url"));
                discoverTopic.setUserId(differCommonity.optString("userId"));
                discoverTopic.setVideoPageUrl(differCommonity.optString("videoPageUrl"));
                discoverTopic.setTransmitNum(differCommonity.optInt("transmitNum"));
                discoverTopic.setUserType(differCommonity.optInt("userType"));
                list.add(discoverTopic);
            }
        }
        return list;
    }



    /******************************************** 智能温度计 ********************************************/

    /**
     * 查询当天历史温度记录
     */
    public static List<TemperatureDayRecordBean> getDayTemperatureRecord(JSONObject object){
        List<TemperatureDayRecordBean> list = new ArrayList<>();
        // Each element of the "data" array becomes a TemperatureDayRecordBean. The list is empty
        // when "data" is absent.
        if (object != null && !object.isNull("data")){
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                String data = array.optJSONObject(i).toString();
                list.add(JsonUtilComm.jsonToBean(data,TemperatureDayRecordBean.class));
            }
        }
        return list;
    }

    /**
     * 查询最新一条记录
     */
    public static TemperatureDayRecordBean getDayLatestTemperatureRecord(JSONObject object){
        if (object != null && !object.isNull("data")){
            // If "data" is present it must be an object; it is mapped to a single record. The
            // method returns null when "data" is absent.
            return JsonUtilComm.jsonToBean(object.optJSONObject("data").toString(),TemperatureDayRecordBean.class);
        }
        return null;
    }

    /**
     * 查询温度异常记录
     *
     * @param type 选择的查询时间
     */
    public static List<TemperatureExceptionRecordBean> getTemperatureExceptionRecord(JSONObject object,String type){
        List<TemperatureExceptionRecordBean> list = new ArrayList<>();
        if (object != null && !object.isNull("data")){
            JSONObject jsonObject = object.optJSONObject("data");
            if (jsonObject != null){
                // type chooses the key inside data whose array is read; for example, type "x"
                // reads data.x. That key must hold an array, or length() runs on null.
                JSONArray jsonArray = jsonObject.optJSONArray(type);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String data = jsonArray.optJSONObject(i).toString();
                    list.add(JsonUtilComm.jsonToBean(data,TemperatureExceptionRecordBean.class));
                }
            }
        }

        return list;
    }

    /**
     * 获取异常数据统计
     */
    public static TemperatureExceptionCountBean getExceptionCount(JSONObject object){
        // Only the response is checked for null. "data" must then be a present object, because its
        // toString() is called without a check.
        if (object != null){
            JSONObject data = object.optJSONObject("data");
            return JsonUtilComm.jsonToBean(data.toString(),TemperatureExceptionCountBean.class);
        }
        return null;
    }

    /**
     * 获取使用说明列表
     */
    public static List<TemperatureInstructionsBean> getTemperatureInstructions(JSONObject object){
        List<TemperatureInstructionsBean> list = new ArrayList<>();
        if (object != null && !object.isNull("data")){
            // Each element of the "data" array becomes a TemperatureInstructionsBean, in array
            // order.
            JSONArray array = object.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                String data = array.optJSONObject(i).toString();
                list.add(JsonUtilComm.jsonToBean(data,TemperatureInstructionsBean.class));
            }
        }
        return list;
    }

    /**
     * service返回的折线图数据
     *
     * @param result
     * @param type
     * @return
     */
    public static List<Float> parseHealthIndicator(String result, String type) {
        JSONTokener jsonTokener = new JSONTokener(result);
        List<Float> healthData = new ArrayList<>();
        try {
            // result must be JSON object text. A top-level array or other value fails the cast,
            // and that is not a JSONException.
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // A type key that is missing or JSON null returns the empty list before the loop
            // starts.
            if (jsonObject == null || jsonObject.isNull(type)) {
                return healthData;
            }
            JSONArray jsonArray = jsonObject.optJSONArray(type);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is converted through its string form, so numbers and numeric
                // strings both work; for example, [72, "36.5"] gives [72.0, 36.5]. A non-numeric
                // element throws NumberFormatException, which the catch below does not handle.
                healthData.add(Float.valueOf(jsonArray.get(i).toString()));
            }

        } catch (JSONException e) {
            // Malformed JSON text ends up here. Because parsing happens before the loop, the list
            // returned in that case is empty.
            e.printStackTrace();
        }
        return healthData;
    }


    /**
     * 睡眠解析
     *
     * @param result
     * @return
     */
    public static List<Float> parseHealthIndicatorSleep(String result) {
        List<Float> healthData = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // The expected shape is {"sleepStatisticMap":{"sleepMapList":[{"sleep":..}]}}. Both
            // levels must be present, because only JSONException is caught.
            JSONObject jsonObject2 = jsonObject.optJSONObject("sleepStatisticMap");
            JSONArray jsonArray = jsonObject2.optJSONArray("sleepMapList");
            for (int i = 0; i < jsonArray.length(); i++) {
                // sleep is read as text and then parsed, so "7.5" gives 7.5. A missing key gives
                // "", which Float.valueOf rejects.
                healthData.add(Float.valueOf(jsonArray.optJSONObject(i).optString("sleep")));
            }
        } catch (JSONException e) {
            // Text that cannot be parsed as a JSON object leaves the list empty, because the
            // failure happens before any value is added.
            e.printStackTrace();
        }
        return healthData;
    }

    /**
     *  频道接口
     * @param object
     * @return
     */
    public static List<ChannelBean.DataBean> getChannelTypeItem(JSONObject object) {
        ChannelBean.DataBean item ;
        List<ChannelBean.DataBean> list = new ArrayList<>();
        if (object != null && !object.isNull("data")) {
            // Each element of the "data" array becomes a ChannelBean.DataBean. The list is never
            // null.
            JSONArray jsonArray  = object.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, ChannelBean.DataBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     *  协议接口
     * @param JSonData
     * @return
     */
    public static AgreementBean  getAgreement(JSONObject JSonData) {
        // JSonData must be non-null. A data value that is absent or not an object gives null.
        JSONObject object = JSonData.optJSONObject("data");
        if (object != null) {
            return  JsonUtilComm.jsonToBean(object.toString(),AgreementBean.class);
        }
        return null;
    }
    /**
     *  设置状态
     * @param JSonData
     * @return
     */
    public static G36DeviceSettingAttribute getDeviceState(JSONObject JSonData) {
        // The data object becomes one G36DeviceSettingAttribute, or the method returns null when
        // "data" is absent.
        JSONObject object = JSonData.optJSONObject("data");
        if (object != null ) {
            return JsonUtilComm.jsonToBean(object.toString(), G36DeviceSettingAttribute.class);
        }
        return null;
    }

    /**
     * 我的==发现===话题详情解析
     * @param JSonData
     * @return
     */
    public static DiscoverTopicDetailBean getTopicDetail(JSONObject JSonData) {
        JSONObject object;
        if (JSonData != null && !JSonData.isNull("data")) {
            object = JSonData.optJSONObject("data");
            // This second check covers a "data" value that is present but not an object, which
            // would make optJSONObject return null.
            if (object!=null){
                return JsonUtilComm.jsonToBean(object.toString(),DiscoverTopicDetailBean.class);
            }
        }
        return null;
    }

    /**
     * 我的==发现===话题评论
     * @param JSonData
     * @return
     */
    public static List<DiscoverDiscussBean> getTopicDiscuss(JSONObject JSonData) {
        DiscoverDiscussBean item;
        List<DiscoverDiscussBean> list = new ArrayList<>();
        if (JSonData != null && !JSonData.isNull("data")) {
            // Comments sit at data.data, a nested "data" key inside the outer one. The outer value
            // must be an object that holds that array.
            JSONArray jsonArray = JSonData.optJSONObject("data").optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, DiscoverDiscussBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 获取讨论数量
     * @param JSonData
     * @return
     */
    public static int getTopicDiscussCount(JSONObject JSonData) {
        if (JSonData != null && !JSonData.isNull("data")) {
           // Returns data.commentNum, or 0 when the key is missing or not numeric. A return of 0
           // does not tell these cases apart from a real zero.
           return JSonData.optJSONObject("data").optInt("commentNum");
        }
        return 0;
    }

    /**
     * 获取讨论列表
     * @param JSonData
     * @return
     */
    public static List<DiscoverCommentBean> getDiscussReply(JSONObject JSonData) {
        DiscoverCommentBean item;
        List<DiscoverCommentBean> list = new ArrayList<>();
        if (JSonData != null && !JSonData.isNull("data")) {
            // Here the replies are the top-level "data" array, with no nested level.
            JSONArray jsonArray = JSonData.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, DiscoverCommentBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 我的==发现===文件
     * @param JSonData
     * @return
     */
    public static List<MediaUserInfo> getMediaUserInfoList(JSONObject JSonData) {
        MediaUserInfo item;
        List<MediaUserInfo> list = new ArrayList<>();
        if (JSonData != null && !JSonData.isNull("data")) {
            JSONArray jsonArray = JSonData.optJSONArray("data");
            // A null or empty array is checked for here, so a "data" value that is not an array
            // gives an empty list.
            if (jsonArray != null && jsonArray.length()>0){
                for (int i = 0; i < jsonArray.length(); i++) {
                    String commonObject = jsonArray.optJSONObject(i).toString();
                    item = JsonUtilComm.jsonToBean(commonObject, MediaUserInfo.class);
                    list.add(item);
                }
            }

        }
        return list;
    }

    /**
     * 我的==发现===评论
     * @param JSonData
     * @return
     */
    public static List<MyCommentInfo> getMyCommentInfo(JSONObject JSonData) {
        MyCommentInfo item;
        List<MyCommentInfo> list = new ArrayList<>();
        if (JSonData != null && !JSonData.isNull("data")) {
            // Each element of the "data" array becomes a MyCommentInfo. A null response gives an
            // empty list.
            JSONArray jsonArray = JSonData.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, MyCommentInfo.class);
                list.add(item);
            }
        }
        return list;
    }


    /**
     * 我的==发现===收藏
     * @param JSonData
     * @return
     */
    public static List<DiscoverTopicBean> getMediaMyCollection(JSONObject JSonData) {
        DiscoverTopicBean item;
        List<DiscoverTopicBean> list = new ArrayList<>();
        if (JSonData != null && !JSonData.isNull("data")) {
            // Unlike getDiscoverTopic, this method goes straight through jsonToBean and never
            // calls setNewContent, so no shortened preview is built.
            JSONArray jsonArray = JSonData.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, DiscoverTopicBean.class);
                list.add(item);
            }
        }
        return list;
    }

    /**
     *  打赏
     * @param object
     * @return
     */
    public static RewardInfo getRewardInfo(JSONObject object){
        if (object != null && !object.isNull("data")){
            // If the data value is present but not an object, it gives null rather than a failure,
            // thanks to the inner check.
            JSONObject jsonObject = object.optJSONObject("data");
            if (jsonObject != null){
                return JsonUtilComm.jsonToBean(jsonObject.toString(),RewardInfo.class);
            }
        }
        return null;
    }

    /**
     * 查看精选-任务列表
     * @param object
     * @return
     */
    public static List<EarnIntegralInfo> getTaskList(JSONObject object) {
        EarnIntegralInfo item;
        List<EarnIntegralInfo> list = new ArrayList<>();
        // Returns null when "data" is absent, and a list, possibly empty, when it is present.
        if (object != null && !object.isNull("data")) {
            JSONArray jsonArray = object.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, EarnIntegralInfo.class);
                list.add(item);
            }
            return list;
        }
        return null;
    }

    /**
     * 免密信息解析
     * @param object
     */
    public static FreeSecretInfo getfreeSecret(JSONObject object){
        if (object != null && !object.isNull("data")){
            // The data object becomes one FreeSecretInfo. Null is returned when "data" is absent
            // or is not an object.
            JSONObject jsonObject = object.optJSONObject("data");
            if (jsonObject != null){
                return JsonUtilComm.jsonToBean(jsonObject.toString(),FreeSecretInfo.class);
            }
        }
        return null;
    }

    /**
     * k2二十四小时动态血压报告
     * @param object
     * @return
     */
    public static List<K2_24ReportDetailModel> getK2PTTReportDetailList(JSONObject object) {
        K2_24ReportDetailModel item;
        List<K2_24ReportDetailModel> listPTTResult = new ArrayList<>();
        // Like getTaskList, this returns null for a missing "data" but an empty list for an empty
        // array.
        if (object != null && !object.isNull("data")) {
            JSONArray jsonArray = object.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String commonObject = jsonArray.optJSONObject(i).toString();
                item = JsonUtilComm.jsonToBean(commonObject, K2_24ReportDetailModel.class);
                listPTTResult.add(item);
            }
            return listPTTResult;
        }
        return null;
    }

    /**
     * 用药提醒
     */

    public static List<MedicationRemindListInfo> getMedicationRemindListInfo(JSONObject JSonData){
        MedicationRemindListInfo medicationRemindListInfo;
        List<MedicationRemindListInfo> medicationRemindInfoList = new ArrayList<>();
        // This method has no guard. JSonData must be non-null and its "data" must be an array of
        // objects.
        JSONArray jsonArray = JSonData.optJSONArray("data");

        for (int i = 0;i<jsonArray.length(); i++){
            String commonObject = jsonArray.optJSONObject(i).toString();
            medicationRemindListInfo = JsonUtilComm.jsonToBean(commonObject, MedicationRemindListInfo.class);
            medicationRemindInfoList.add(medicationRemindListInfo);
        }
        return medicationRemindInfoList;
    }

    public static List<MedicationRemindInfo> getMedicationRemindInfo(JSONObject JSonData){
        MedicationRemindInfo medicationRemindInfo;
        List<MedicationRemindInfo> medicationRemindInfos  = new ArrayList<>();
        // Reminder details need the same preconditions: a non-null response whose "data" is an
        // array.
        JSONArray jsonArray = JSonData.optJSONArray("data");

        for (int i = 0;i<jsonArray.length(); i++){
            String commonObject = jsonArray.optJSONObject(i).toString();
            medicationRemindInfo = JsonUtilComm.jsonToBean(commonObject, MedicationRemindInfo.class);
            medicationRemindInfos.add(medicationRemindInfo);
        }
        return medicationRemindInfos;

    }

    public static List<FamilyNameModel.DataBean> getFamilyNameDataBean(JSONObject JSonData){
        FamilyNameModel.DataBean dataBean;
        List<FamilyNameModel.DataBean> dataBeans = new ArrayList<>();
        // Family-name entries need a non-null response whose "data" is an array. Each element
        // becomes a FamilyNameModel.DataBean.
        JSONArray jsonArray = JSonData.optJSONArray("data");
        for (int i = 0;i<jsonArray.length(); i++){
            String commonObject = jsonArray.optJSONObject(i).toString();
            dataBean = JsonUtilComm.jsonToBean(commonObject, FamilyNameModel.DataBean.class);
            dataBeans.add(dataBean);
        }
        return dataBeans;
    }
}
