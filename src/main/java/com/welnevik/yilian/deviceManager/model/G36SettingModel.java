/*
 * Holds one device's settings as a mutable bean: user and device identity, notification switches,
 * sedentary and heart-test schedules, warning thresholds, wrist-screen and quiet-hour settings,
 * and an alarm list. Instances move between Android components through Parcelable. writeToParcel
 * writes every field in one fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nested converter turns the alarm list into a
 * JSON string and back with fastjson, for a greenDAO property. Every String getter and the list
 * getter replace null with an empty value, while the fields themselves, toString and the parcel
 * keep nulls as they are.
 */
package com.welnevik.yilian.deviceManager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.sxr.sdk.ble.keepfit.aidl.AlarmInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * No setter checks ranges or combinations, so hours, minutes, thresholds and switch codes are
 * stored exactly as given, and any validation has to happen before a setter or constructor is
 * called.
 */
public class G36SettingModel extends BaseSettingModel implements Parcelable {
    /**
     * Boxed so it can be null; the parcel path uses writeValue and readValue, so a null id
     * survives a round trip, and getId passes null through unchanged.
     */
    Long id;

    /**
     * Both identity strings may be null in the field; getUserId and getDeviceMac turn null into an
     * empty string, but the parcel and toString carry the raw null.
     */
    String userId;
    String deviceMac;

    /**
     * The notification switches start at 3 only in a model built with the no-arg constructor. The
     * all-args and Parcel constructors overwrite every one of them with whatever is passed or
     * read, so a caller passing 0 replaces the default.
     */
    int PHONE = 3;
    int SMS = 3;
    int MSG_WECHAT = 3;
    int MSG_QQ = 3;
    int MSG_QZONE = 3;
    int MSG_SINA = 3;
    int MSG_FACEBOOK = 3;
    int MSG_TWITTER = 3;
    int MSG_SKYPE = 3;
    int MSG_WHATS = 3;
    int MSG_LINKIN = 3;
    int MSG_LINE = 3;
    int MSG_INSTAGRAM = 3;
    int MSG_SNAPCHAT = 3;
    int MSG_FLICKR = 3;
    int MSG_GMAIL = 3;
    int MSG_TUMBLR = 3;
    int MSG_DingDing = 3;//阿里钉钉图标提醒
    int MSG_TaoBao = 3;
    int MSG_ZhiFuBao = 3;
    int MSG_Other = 3; //其他APP消息提醒
    int MSG_KAKAOTALK = 3;
    int MSG_AlarmClock = 3;
    /**
     * Defaults to 1, unlike the notification switches above, which default to 3.
     */
    int TAKEPHOTO = 1;
    /**
     * Defaults to 3 like the notification switches. The interval and window fields that follow
     * have no initializer, so they start at 0 until set.
     */
    int SedentaryReminder = 3;
    int SedentaryTime;

    int SedentaryStartHour;
    int SedentaryStartMinute;
    int SedentaryEndHour;
    int SedentaryEndMinute;


    /**
     * Defaults to 0, and so do the six schedule fields after it, which have no initializer. The
     * switch and its window are separate fields, so turning the switch on leaves a 0:00 to 0:00
     * window unless the hour and minute fields are also set.
     */
    int heartAutoTest = 0;
    int AutoHeartTestStartHour;
    int AutoHeartTestStartMinute;
    int AutoHeartTestEndHour;
    int AutoHeartTestEndMinute;
    int AutoHeartTestInterval;
    int AutoHeartTestDuration;
    int bloodPressureAutoTest = 0;
    int bloodoXygenAutoTest = 0;
    int disconnectReminder = 0;
    int hearWarning = 0;
    /**
     * Max and min are set independently, and nothing checks that the minimum stays below the
     * maximum.
     */
    int hearWarningMax = 0;
    int hearWarningMin = 0;
    int bloodPressureWarning = 0;
    /**
     * The two pressure limits, like the heart limits above, default to 0 and are stored without
     * any cross-check.
     */
    int bloodPressureWarningHp = 0;
    int bloodPressureWarningDp = 0;
    int scientificSleep = 0;

    int turnTheWristScreen = 0;
    /**
     * Start and end are kept as strings rather than hour and minute ints, and may be null; their
     * getters return an empty string in that case.
     */
    String turnTheWristScreenStartTime;
    String turnTheWristScreenEndTime;
    int turnTheWristScreenSensitivity;

    /**
     * Quiet hours are split into separate hour and minute ints for start and end, so a start time
     * needs both quiteStartHour and quiteStartMin set; all six values default to 0.
     */
    int enableVibrate = 0;
    int enableQuite = 0;
    int quiteStartHour = 0;
    int quiteEndHour = 0;
    int quiteStartMin = 0;
    int quiteEndMin = 0;

    /**
     * Both strings may be null; their getters return an empty string instead.
     */
    String deviceNumber;
    String deviceVersion;
    /**
     * May be null. getItemsTimer hides that from callers, while writeToParcel and the converter
     * see the raw value.
     */
    ArrayList<AlarmInfoItem> itemsTimer;

    /**
     * greenDAO calls this pair to store the alarm list as one text column and rebuild it on load.
     * The two methods must stay inverse to each other: whatever JSON shape convertToDatabaseValue
     * produces, convertToEntityProperty has to parse back into AlarmInfoItem objects.
     */
    public static class G36AlarmInfoItemConverter implements PropertyConverter<ArrayList<AlarmInfoItem>, String> {

        @Override
        public ArrayList<AlarmInfoItem> convertToEntityProperty(String databaseValue) {
            // Parses the stored text as a JSON array and builds one AlarmInfoItem per element, so
            // a stored two-alarm array comes back as a two-element list.
            List<AlarmInfoItem> list = JSON.parseArray(databaseValue, AlarmInfoItem.class);
            // Cast only so the result matches the ArrayList type of the entity field; the stored
            // elements are not copied.
            return (ArrayList<AlarmInfoItem>) list;
        }

        @Override
        public String convertToDatabaseValue(ArrayList<AlarmInfoItem> entityProperty) {
            // Serializes the list to JSON array text, with each AlarmInfoItem rendered from its
            // own properties by fastjson.
            return JSON.toJSONString(entityProperty);
        }
    }

    /**
     * Leaves every field at its declared default: notification switches and SedentaryReminder at
     * 3, TAKEPHOTO at 1, other ints at 0, and strings, id and the alarm list at null.
     */
    public G36SettingModel() {
    }

    /**
     * A Parcel carries no field names, so this must read the same types in exactly the order
     * writeToParcel writes them. If one read is out of place, every later field gets a shifted
     * value. A new field needs its read and its write added at the same position in both methods.
     */
    protected G36SettingModel(Parcel in) {
        // Pairs with writeValue, which tags the value's type, so a null id is read back as null
        // instead of failing on a primitive read.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null for a string that was written as null, so nulls in userId and
        // deviceMac come through unchanged.
        userId = in.readString();
        deviceMac = in.readString();
        PHONE = in.readInt();
        SMS = in.readInt();
        MSG_WECHAT = in.readInt();
        MSG_QQ = in.readInt();
        MSG_QZONE = in.readInt();
        MSG_SINA = in.readInt();
        MSG_FACEBOOK = in.readInt();
        MSG_TWITTER = in.readInt();
        MSG_SKYPE = in.readInt();
        MSG_WHATS = in.readInt();
        MSG_LINKIN = in.readInt();
        MSG_LINE = in.readInt();
        MSG_INSTAGRAM = in.readInt();
        MSG_SNAPCHAT = in.readInt();
        MSG_FLICKR = in.readInt();
        MSG_GMAIL = in.readInt();
        MSG_TUMBLR = in.readInt();
        MSG_DingDing = in.readInt();
        MSG_TaoBao = in.readInt();
        MSG_ZhiFuBao = in.readInt();
        MSG_Other = in.readInt();
        MSG_KAKAOTALK = in.readInt();
        MSG_AlarmClock = in.readInt();
        TAKEPHOTO = in.readInt();
        SedentaryReminder = in.readInt();
        SedentaryTime = in.readInt();
        SedentaryStartHour = in.readInt();
        SedentaryStartMinute = in.readInt();
        SedentaryEndHour = in.readInt();
        SedentaryEndMinute = in.readInt();
        heartAutoTest = in.readInt();
        AutoHeartTestStartHour = in.readInt();
        AutoHeartTestStartMinute = in.readInt();
        AutoHeartTestEndHour = in.readInt();
        AutoHeartTestEndMinute = in.readInt();
        AutoHeartTestInterval = in.readInt();
        AutoHeartTestDuration = in.readInt();
        bloodPressureAutoTest = in.readInt();
        bloodoXygenAutoTest = in.readInt();
        disconnectReminder = in.readInt();
        hearWarning = in.readInt();
        hearWarningMax = in.readInt();
        hearWarningMin = in.readInt();
        bloodPressureWarning = in.readInt();
        bloodPressureWarningHp = in.readInt();
        bloodPressureWarningDp = in.readInt();
        scientificSleep = in.readInt();
        turnTheWristScreen = in.readInt();
        // Two strings sit between int reads here, mirroring the writes, so the read types must
        // match the write types at this point as well as the order.
        turnTheWristScreenStartTime = in.readString();
        turnTheWristScreenEndTime = in.readString();
        turnTheWristScreenSensitivity = in.readInt();
        enableVibrate = in.readInt();
        enableQuite = in.readInt();
        quiteStartHour = in.readInt();
        quiteEndHour = in.readInt();
        quiteStartMin = in.readInt();
        quiteEndMin = in.readInt();
        // Strings again; a null deviceNumber or deviceVersion stays null in the new instance.
        deviceNumber = in.readString();
        deviceVersion = in.readString();
        // Rebuilds each alarm through AlarmInfoItem.CREATOR. If writeTypedList was given a null
        // list, this returns null rather than an empty list.
        itemsTimer = in.createTypedArrayList(AlarmInfoItem.CREATOR);
    }

    /**
     * Assigns every argument directly, with no defaults, null substitution or range checks. Almost
     * all parameters are ints in the same order as the fields, so swapping two arguments still
     * compiles and silently stores the values in the wrong fields.
     */
    public G36SettingModel(Long id, String userId, String deviceMac, int PHONE, int SMS, int MSG_WECHAT, int MSG_QQ,
                           int MSG_QZONE, int MSG_SINA, int MSG_FACEBOOK, int MSG_TWITTER, int MSG_SKYPE, int MSG_WHATS,
                           int MSG_LINKIN, int MSG_LINE, int MSG_INSTAGRAM, int MSG_SNAPCHAT, int MSG_FLICKR,
                           int MSG_GMAIL, int MSG_TUMBLR, int MSG_DingDing, int MSG_TaoBao, int MSG_ZhiFuBao,
                           int MSG_Other, int MSG_KAKAOTALK, int MSG_AlarmClock, int TAKEPHOTO, int SedentaryReminder,
                           int SedentaryTime, int SedentaryStartHour, int SedentaryStartMinute, int SedentaryEndHour,
                           int SedentaryEndMinute, int heartAutoTest, int AutoHeartTestStartHour,
                           int AutoHeartTestStartMinute, int AutoHeartTestEndHour, int AutoHeartTestEndMinute,
                           int AutoHeartTestInterval, int AutoHeartTestDuration, int bloodPressureAutoTest,
                           int bloodoXygenAutoTest, int disconnectReminder, int hearWarning, int hearWarningMax,
                           int hearWarningMin, int bloodPressureWarning, int bloodPressureWarningHp,
                           int bloodPressureWarningDp, int scientificSleep, int turnTheWristScreen,
                           String turnTheWristScreenStartTime, String turnTheWristScreenEndTime,
                           int turnTheWristScreenSensitivity, int enableVibrate, int enableQuite, int quiteStartHour,
                           int quiteEndHour, int quiteStartMin, int quiteEndMin, String deviceNumber,
                           String deviceVersion, ArrayList<AlarmInfoItem> itemsTimer) {
        this.id = id;
        this.userId = userId;
        this.deviceMac = deviceMac;
        this.PHONE = PHONE;
        this.SMS = SMS;
        this.MSG_WECHAT = MSG_WECHAT;
        this.MSG_QQ = MSG_QQ;
        this.MSG_QZONE = MSG_QZONE;
        this.MSG_SINA = MSG_SINA;
        this.MSG_FACEBOOK = MSG_FACEBOOK;
        this.MSG_TWITTER = MSG_TWITTER;
        this.MSG_SKYPE = MSG_SKYPE;
        this.MSG_WHATS = MSG_WHATS;
        this.MSG_LINKIN = MSG_LINKIN;
        this.MSG_LINE = MSG_LINE;
        this.MSG_INSTAGRAM = MSG_INSTAGRAM;
        this.MSG_SNAPCHAT = MSG_SNAPCHAT;
        this.MSG_FLICKR = MSG_FLICKR;
        this.MSG_GMAIL = MSG_GMAIL;
        this.MSG_TUMBLR = MSG_TUMBLR;
        this.MSG_DingDing = MSG_DingDing;
        this.MSG_TaoBao = MSG_TaoBao;
        this.MSG_ZhiFuBao = MSG_ZhiFuBao;
        this.MSG_Other = MSG_Other;
        this.MSG_KAKAOTALK = MSG_KAKAOTALK;
        this.MSG_AlarmClock = MSG_AlarmClock;
        this.TAKEPHOTO = TAKEPHOTO;
        this.SedentaryReminder = SedentaryReminder;
        this.SedentaryTime = SedentaryTime;
        this.SedentaryStartHour = SedentaryStartHour;
        this.SedentaryStartMinute = SedentaryStartMinute;
        this.SedentaryEndHour = SedentaryEndHour;
        this.SedentaryEndMinute = SedentaryEndMinute;
        this.heartAutoTest = heartAutoTest;
        this.AutoHeartTestStartHour = AutoHeartTestStartHour;
        this.AutoHeartTestStartMinute = AutoHeartTestStartMinute;
        this.AutoHeartTestEndHour = AutoHeartTestEndHour;
        this.AutoHeartTestEndMinute = AutoHeartTestEndMinute;
        this.AutoHeartTestInterval = AutoHeartTestInterval;
        this.AutoHeartTestDuration = AutoHeartTestDuration;
        this.bloodPressureAutoTest = bloodPressureAutoTest;
        this.bloodoXygenAutoTest = bloodoXygenAutoTest;
        this.disconnectReminder = disconnectReminder;
        this.hearWarning = hearWarning;
        this.hearWarningMax = hearWarningMax;
        this.hearWarningMin = hearWarningMin;
        this.bloodPressureWarning = bloodPressureWarning;
        this.bloodPressureWarningHp = bloodPressureWarningHp;
        this.bloodPressureWarningDp = bloodPressureWarningDp;
        this.scientificSleep = scientificSleep;
        this.turnTheWristScreen = turnTheWristScreen;
        this.turnTheWristScreenStartTime = turnTheWristScreenStartTime;
        this.turnTheWristScreenEndTime = turnTheWristScreenEndTime;
        this.turnTheWristScreenSensitivity = turnTheWristScreenSensitivity;
        this.enableVibrate = enableVibrate;
        this.enableQuite = enableQuite;
        this.quiteStartHour = quiteStartHour;
        this.quiteEndHour = quiteEndHour;
        this.quiteStartMin = quiteStartMin;
        this.quiteEndMin = quiteEndMin;
        this.deviceNumber = deviceNumber;
        this.deviceVersion = deviceVersion;
        this.itemsTimer = itemsTimer;
    }

    /**
     * Returns an empty string for a null id so callers can compare or display it without a null
     * check; the field itself is not changed.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Accepts null, which the getter later reports as an empty string.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Same null handling as getUserId: null becomes an empty string, and the stored field is left
     * as it is.
     */
    public String getDeviceMac() {
        return deviceMac == null ? "" : deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getPHONE() {
        return PHONE;
    }

    public void setPHONE(int PHONE) {
        this.PHONE = PHONE;
    }

    public int getSMS() {
        return SMS;
    }

    public void setSMS(int SMS) {
        this.SMS = SMS;
    }

    public int getMSG_WECHAT() {
        return MSG_WECHAT;
    }

    public void setMSG_WECHAT(int MSG_WECHAT) {
        this.MSG_WECHAT = MSG_WECHAT;
    }

    public int getMSG_QQ() {
        return MSG_QQ;
    }

    public void setMSG_QQ(int MSG_QQ) {
        this.MSG_QQ = MSG_QQ;
    }

    public int getMSG_QZONE() {
        return MSG_QZONE;
    }

    public void setMSG_QZONE(int MSG_QZONE) {
        this.MSG_QZONE = MSG_QZONE;
    }

    public int getMSG_SINA() {
        return MSG_SINA;
    }

    public void setMSG_SINA(int MSG_SINA) {
        this.MSG_SINA = MSG_SINA;
    }

    public int getMSG_FACEBOOK() {
        return MSG_FACEBOOK;
    }

    public void setMSG_FACEBOOK(int MSG_FACEBOOK) {
        this.MSG_FACEBOOK = MSG_FACEBOOK;
    }

    public int getMSG_TWITTER() {
        return MSG_TWITTER;
    }

    public void setMSG_TWITTER(int MSG_TWITTER) {
        this.MSG_TWITTER = MSG_TWITTER;
    }

    public int getMSG_SKYPE() {
        return MSG_SKYPE;
    }

    public void setMSG_SKYPE(int MSG_SKYPE) {
        this.MSG_SKYPE = MSG_SKYPE;
    }

    public int getMSG_WHATS() {
        return MSG_WHATS;
    }

    public void setMSG_WHATS(int MSG_WHATS) {
        this.MSG_WHATS = MSG_WHATS;
    }

    public int getMSG_LINKIN() {
        return MSG_LINKIN;
    }

    public void setMSG_LINKIN(int MSG_LINKIN) {
        this.MSG_LINKIN = MSG_LINKIN;
    }

    public int getMSG_LINE() {
        return MSG_LINE;
    }

    public void setMSG_LINE(int MSG_LINE) {
        this.MSG_LINE = MSG_LINE;
    }

    public int getMSG_INSTAGRAM() {
        return MSG_INSTAGRAM;
    }

    public void setMSG_INSTAGRAM(int MSG_INSTAGRAM) {
        this.MSG_INSTAGRAM = MSG_INSTAGRAM;
    }

    public int getMSG_SNAPCHAT() {
        return MSG_SNAPCHAT;
    }

    public void setMSG_SNAPCHAT(int MSG_SNAPCHAT) {
        this.MSG_SNAPCHAT = MSG_SNAPCHAT;
    }

    public int getMSG_FLICKR() {
        return MSG_FLICKR;
    }

    public void setMSG_FLICKR(int MSG_FLICKR) {
        this.MSG_FLICKR = MSG_FLICKR;
    }

    public int getMSG_GMAIL() {
        return MSG_GMAIL;
    }

    public void setMSG_GMAIL(int MSG_GMAIL) {
        this.MSG_GMAIL = MSG_GMAIL;
    }

    public int getMSG_TUMBLR() {
        return MSG_TUMBLR;
    }

    public void setMSG_TUMBLR(int MSG_TUMBLR) {
        this.MSG_TUMBLR = MSG_TUMBLR;
    }

    public int getMSG_DingDing() {
        return MSG_DingDing;
    }

    public void setMSG_DingDing(int MSG_DingDing) {
        this.MSG_DingDing = MSG_DingDing;
    }

    public int getMSG_TaoBao() {
        return MSG_TaoBao;
    }

    public void setMSG_TaoBao(int MSG_TaoBao) {
        this.MSG_TaoBao = MSG_TaoBao;
    }

    public int getMSG_ZhiFuBao() {
        return MSG_ZhiFuBao;
    }

    public void setMSG_ZhiFuBao(int MSG_ZhiFuBao) {
        this.MSG_ZhiFuBao = MSG_ZhiFuBao;
    }

    public int getMSG_Other() {
        return MSG_Other;
    }

    public void setMSG_Other(int MSG_Other) {
        this.MSG_Other = MSG_Other;
    }

    public int getMSG_KAKAOTALK() {
        return MSG_KAKAOTALK;
    }

    public void setMSG_KAKAOTALK(int MSG_KAKAOTALK) {
        this.MSG_KAKAOTALK = MSG_KAKAOTALK;
    }

    public int getMSG_AlarmClock() {
        return MSG_AlarmClock;
    }

    public void setMSG_AlarmClock(int MSG_AlarmClock) {
        this.MSG_AlarmClock = MSG_AlarmClock;
    }

    public int getTAKEPHOTO() {
        return TAKEPHOTO;
    }

    public void setTAKEPHOTO(int TAKEPHOTO) {
        this.TAKEPHOTO = TAKEPHOTO;
    }

    public int getSedentaryReminder() {
        return SedentaryReminder;
    }

    /**
     * Assigned without "this" because the capitalized field name differs from the lower-case
     * parameter, so the bare name refers to the field; the setters that follow for the sedentary
     * and auto-heart fields work the same way.
     */
    public void setSedentaryReminder(int sedentaryReminder) {
        SedentaryReminder = sedentaryReminder;
    }

    public int getSedentaryTime() {
        return SedentaryTime;
    }

    public void setSedentaryTime(int sedentaryTime) {
        SedentaryTime = sedentaryTime;
    }

    public int getSedentaryStartHour() {
        return SedentaryStartHour;
    }

    public void setSedentaryStartHour(int sedentaryStartHour) {
        SedentaryStartHour = sedentaryStartHour;
    }

    public int getSedentaryStartMinute() {
        return SedentaryStartMinute;
    }

    public void setSedentaryStartMinute(int sedentaryStartMinute) {
        SedentaryStartMinute = sedentaryStartMinute;
    }

    public int getSedentaryEndHour() {
        return SedentaryEndHour;
    }

    public void setSedentaryEndHour(int sedentaryEndHour) {
        SedentaryEndHour = sedentaryEndHour;
    }

    public int getSedentaryEndMinute() {
        return SedentaryEndMinute;
    }

    public void setSedentaryEndMinute(int sedentaryEndMinute) {
        SedentaryEndMinute = sedentaryEndMinute;
    }

    public int getHeartAutoTest() {
        return heartAutoTest;
    }

    public void setHeartAutoTest(int heartAutoTest) {
        this.heartAutoTest = heartAutoTest;
    }

    public int getAutoHeartTestStartHour() {
        return AutoHeartTestStartHour;
    }

    public void setAutoHeartTestStartHour(int autoHeartTestStartHour) {
        AutoHeartTestStartHour = autoHeartTestStartHour;
    }

    public int getAutoHeartTestStartMinute() {
        return AutoHeartTestStartMinute;
    }

    public void setAutoHeartTestStartMinute(int autoHeartTestStartMinute) {
        AutoHeartTestStartMinute = autoHeartTestStartMinute;
    }

    public int getAutoHeartTestEndHour() {
        return AutoHeartTestEndHour;
    }

    public void setAutoHeartTestEndHour(int autoHeartTestEndHour) {
        AutoHeartTestEndHour = autoHeartTestEndHour;
    }

    public int getAutoHeartTestEndMinute() {
        return AutoHeartTestEndMinute;
    }

    public void setAutoHeartTestEndMinute(int autoHeartTestEndMinute) {
        AutoHeartTestEndMinute = autoHeartTestEndMinute;
    }

    public int getAutoHeartTestInterval() {
        return AutoHeartTestInterval;
    }

    public void setAutoHeartTestInterval(int autoHeartTestInterval) {
        AutoHeartTestInterval = autoHeartTestInterval;
    }

    public int getAutoHeartTestDuration() {
        return AutoHeartTestDuration;
    }

    public void setAutoHeartTestDuration(int autoHeartTestDuration) {
        AutoHeartTestDuration = autoHeartTestDuration;
    }

    public int getBloodPressureAutoTest() {
        return bloodPressureAutoTest;
    }

    public void setBloodPressureAutoTest(int bloodPressureAutoTest) {
        this.bloodPressureAutoTest = bloodPressureAutoTest;
    }

    public int getBloodoXygenAutoTest() {
        return bloodoXygenAutoTest;
    }

    public void setBloodoXygenAutoTest(int bloodoXygenAutoTest) {
        this.bloodoXygenAutoTest = bloodoXygenAutoTest;
    }

    public int getDisconnectReminder() {
        return disconnectReminder;
    }

    public void setDisconnectReminder(int disconnectReminder) {
        this.disconnectReminder = disconnectReminder;
    }

    public int getHearWarning() {
        return hearWarning;
    }

    public void setHearWarning(int hearWarning) {
        this.hearWarning = hearWarning;
    }

    public int getHearWarningMax() {
        return hearWarningMax;
    }

    public void setHearWarningMax(int hearWarningMax) {
        this.hearWarningMax = hearWarningMax;
    }

    public int getHearWarningMin() {
        return hearWarningMin;
    }

    public void setHearWarningMin(int hearWarningMin) {
        this.hearWarningMin = hearWarningMin;
    }

    public int getBloodPressureWarning() {
        return bloodPressureWarning;
    }

    public void setBloodPressureWarning(int bloodPressureWarning) {
        this.bloodPressureWarning = bloodPressureWarning;
    }

    public int getBloodPressureWarningHp() {
        return bloodPressureWarningHp;
    }

    public void setBloodPressureWarningHp(int bloodPressureWarningHp) {
        this.bloodPressureWarningHp = bloodPressureWarningHp;
    }

    public int getBloodPressureWarningDp() {
        return bloodPressureWarningDp;
    }

    public void setBloodPressureWarningDp(int bloodPressureWarningDp) {
        this.bloodPressureWarningDp = bloodPressureWarningDp;
    }

    public int getScientificSleep() {
        return scientificSleep;
    }

    public void setScientificSleep(int scientificSleep) {
        this.scientificSleep = scientificSleep;
    }

    public int getTurnTheWristScreen() {
        return turnTheWristScreen;
    }

    public void setTurnTheWristScreen(int turnTheWristScreen) {
        this.turnTheWristScreen = turnTheWristScreen;
    }

    /**
     * Null becomes an empty string, so an unset start time and a time explicitly set to an empty
     * string look the same to callers.
     */
    public String getTurnTheWristScreenStartTime() {
        return turnTheWristScreenStartTime == null ? "" : turnTheWristScreenStartTime;
    }

    public void setTurnTheWristScreenStartTime(String turnTheWristScreenStartTime) {
        this.turnTheWristScreenStartTime = turnTheWristScreenStartTime;
    }

    /**
     * Same null-to-empty handling as the start time.
     */
    public String getTurnTheWristScreenEndTime() {
        return turnTheWristScreenEndTime == null ? "" : turnTheWristScreenEndTime;
    }

    public void setTurnTheWristScreenEndTime(String turnTheWristScreenEndTime) {
        this.turnTheWristScreenEndTime = turnTheWristScreenEndTime;
    }

    public int getTurnTheWristScreenSensitivity() {
        return turnTheWristScreenSensitivity;
    }

    public void setTurnTheWristScreenSensitivity(int turnTheWristScreenSensitivity) {
        this.turnTheWristScreenSensitivity = turnTheWristScreenSensitivity;
    }

    public int getEnableVibrate() {
        return enableVibrate;
    }

    public void setEnableVibrate(int enableVibrate) {
        this.enableVibrate = enableVibrate;
    }

    public int getEnableQuite() {
        return enableQuite;
    }

    public void setEnableQuite(int enableQuite) {
        this.enableQuite = enableQuite;
    }

    public int getQuiteStartHour() {
        return quiteStartHour;
    }

    public void setQuiteStartHour(int quiteStartHour) {
        this.quiteStartHour = quiteStartHour;
    }

    public int getQuiteEndHour() {
        return quiteEndHour;
    }

    public void setQuiteEndHour(int quiteEndHour) {
        this.quiteEndHour = quiteEndHour;
    }

    public int getQuiteStartMin() {
        return quiteStartMin;
    }

    public void setQuiteStartMin(int quiteStartMin) {
        this.quiteStartMin = quiteStartMin;
    }

    public int getQuiteEndMin() {
        return quiteEndMin;
    }

    public void setQuiteEndMin(int quiteEndMin) {
        this.quiteEndMin = quiteEndMin;
    }

    /**
     * Null becomes an empty string, so callers cannot tell an unset number from an empty one.
     */
    public String getDeviceNumber() {
        return deviceNumber == null ? "" : deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * Same null-to-empty handling as getDeviceNumber.
     */
    public String getDeviceVersion() {
        return deviceVersion == null ? "" : deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * Unlike the String getters, this returns null as is when no id has been set.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * When the field is null this returns a new empty list each call without storing it, so alarms
     * added to that list are lost unless it is passed back through setItemsTimer. When the field
     * is set, the stored list itself is returned, and changes to it change the model.
     */
    public ArrayList<AlarmInfoItem> getItemsTimer() {
        if (itemsTimer == null)
            return new ArrayList<>();
        return itemsTimer;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up in this
     * model; null is allowed.
     */
    public void setItemsTimer(final ArrayList<AlarmInfoItem> itemsTimer) {
        this.itemsTimer = itemsTimer;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * keep this name and stay public static final.
     */
    public static final Creator<G36SettingModel> CREATOR = new Creator<G36SettingModel>() {
        @Override
        public G36SettingModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does the ordered field reads.
            return new G36SettingModel(in);
        }

        @Override
        public G36SettingModel[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; the framework fills it.
            return new G36SettingModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, only primitives, strings and typed
        // alarm items.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type tag before the value, so a null id can be written and read
        // back, which a plain long write could not do.
        parcel.writeValue(id);
        // writeString accepts null here, so the raw field is written rather than the empty string
        // its getter would return.
        parcel.writeString(userId);
        parcel.writeString(deviceMac);
        parcel.writeInt(PHONE);
        parcel.writeInt(SMS);
        parcel.writeInt(MSG_WECHAT);
        parcel.writeInt(MSG_QQ);
        parcel.writeInt(MSG_QZONE);
        parcel.writeInt(MSG_SINA);
        parcel.writeInt(MSG_FACEBOOK);
        parcel.writeInt(MSG_TWITTER);
        parcel.writeInt(MSG_SKYPE);
        parcel.writeInt(MSG_WHATS);
        parcel.writeInt(MSG_LINKIN);
        parcel.writeInt(MSG_LINE);
        parcel.writeInt(MSG_INSTAGRAM);
        parcel.writeInt(MSG_SNAPCHAT);
        parcel.writeInt(MSG_FLICKR);
        parcel.writeInt(MSG_GMAIL);
        parcel.writeInt(MSG_TUMBLR);
        parcel.writeInt(MSG_DingDing);
        parcel.writeInt(MSG_TaoBao);
        parcel.writeInt(MSG_ZhiFuBao);
        parcel.writeInt(MSG_Other);
        parcel.writeInt(MSG_KAKAOTALK);
        parcel.writeInt(MSG_AlarmClock);
        parcel.writeInt(TAKEPHOTO);
        parcel.writeInt(SedentaryReminder);
        parcel.writeInt(SedentaryTime);
        parcel.writeInt(SedentaryStartHour);
        parcel.writeInt(SedentaryStartMinute);
        parcel.writeInt(SedentaryEndHour);
        parcel.writeInt(SedentaryEndMinute);
        parcel.writeInt(heartAutoTest);
        parcel.writeInt(AutoHeartTestStartHour);
        parcel.writeInt(AutoHeartTestStartMinute);
        parcel.writeInt(AutoHeartTestEndHour);
        parcel.writeInt(AutoHeartTestEndMinute);
        parcel.writeInt(AutoHeartTestInterval);
        parcel.writeInt(AutoHeartTestDuration);
        parcel.writeInt(bloodPressureAutoTest);
        parcel.writeInt(bloodoXygenAutoTest);
        parcel.writeInt(disconnectReminder);
        parcel.writeInt(hearWarning);
        parcel.writeInt(hearWarningMax);
        parcel.writeInt(hearWarningMin);
        parcel.writeInt(bloodPressureWarning);
        parcel.writeInt(bloodPressureWarningHp);
        parcel.writeInt(bloodPressureWarningDp);
        parcel.writeInt(scientificSleep);
        parcel.writeInt(turnTheWristScreen);
        // These two strings are written between ints, matching the read order in the constructor.
        parcel.writeString(turnTheWristScreenStartTime);
        parcel.writeString(turnTheWristScreenEndTime);
        parcel.writeInt(turnTheWristScreenSensitivity);
        parcel.writeInt(enableVibrate);
        parcel.writeInt(enableQuite);
        parcel.writeInt(quiteStartHour);
        parcel.writeInt(quiteEndHour);
        parcel.writeInt(quiteStartMin);
        parcel.writeInt(quiteEndMin);
        parcel.writeString(deviceNumber);
        parcel.writeString(deviceVersion);
        // Writes the item count, then each item through its own writeToParcel; a null list is
        // written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(itemsTimer);
    }

    @Override
    public String toString() {
        // Reads the fields directly, so null strings print as null rather than the empty strings
        // the getters return, and the alarm list prints through ArrayList.toString using each
        // AlarmInfoItem's toString.
        return "G36SettingModel{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", PHONE=" + PHONE +
                ", SMS=" + SMS +
                ", MSG_WECHAT=" + MSG_WECHAT +
                ", MSG_QQ=" + MSG_QQ +
                ", MSG_QZONE=" + MSG_QZONE +
                ", MSG_SINA=" + MSG_SINA +
                ", MSG_FACEBOOK=" + MSG_FACEBOOK +
                ", MSG_TWITTER=" + MSG_TWITTER +
                ", MSG_SKYPE=" + MSG_SKYPE +
                ", MSG_WHATS=" + MSG_WHATS +
                ", MSG_LINKIN=" + MSG_LINKIN +
                ", MSG_LINE=" + MSG_LINE +
                ", MSG_INSTAGRAM=" + MSG_INSTAGRAM +
                ", MSG_SNAPCHAT=" + MSG_SNAPCHAT +
                ", MSG_FLICKR=" + MSG_FLICKR +
                ", MSG_GMAIL=" + MSG_GMAIL +
                ", MSG_TUMBLR=" + MSG_TUMBLR +
                ", MSG_DingDing=" + MSG_DingDing +
                ", MSG_TaoBao=" + MSG_TaoBao +
                ", MSG_ZhiFuBao=" + MSG_ZhiFuBao +
                ", MSG_Other=" + MSG_Other +
                ", MSG_KAKAOTALK=" + MSG_KAKAOTALK +
                ", MSG_AlarmClock=" + MSG_AlarmClock +
                ", TAKEPHOTO=" + TAKEPHOTO +
                ", SedentaryReminder=" + SedentaryReminder +
                ", SedentaryTime=" + SedentaryTime +
                ", SedentaryStartHour=" + SedentaryStartHour +
                ", SedentaryStartMinute=" + SedentaryStartMinute +
                ", SedentaryEndHour=" + SedentaryEndHour +
                ", SedentaryEndMinute=" + SedentaryEndMinute +
                ", heartAutoTest=" + heartAutoTest +
                ", AutoHeartTestStartHour=" + AutoHeartTestStartHour +
                ", AutoHeartTestStartMinute=" + AutoHeartTestStartMinute +
                ", AutoHeartTestEndHour=" + AutoHeartTestEndHour +
                ", AutoHeartTestEndMinute=" + AutoHeartTestEndMinute +
                ", AutoHeartTestInterval=" + AutoHeartTestInterval +
                ", AutoHeartTestDuration=" + AutoHeartTestDuration +
                ", bloodPressureAutoTest=" + bloodPressureAutoTest +
                ", bloodoXygenAutoTest=" + bloodoXygenAutoTest +
                ", disconnectReminder=" + disconnectReminder +
                ", hearWarning=" + hearWarning +
                ", hearWarningMax=" + hearWarningMax +
                ", hearWarningMin=" + hearWarningMin +
                ", bloodPressureWarning=" + bloodPressureWarning +
                ", bloodPressureWarningHp=" + bloodPressureWarningHp +
                ", bloodPressureWarningDp=" + bloodPressureWarningDp +
                ", scientificSleep=" + scientificSleep +
                ", turnTheWristScreen=" + turnTheWristScreen +
                ", turnTheWristScreenStartTime='" + turnTheWristScreenStartTime + '\'' +
                ", turnTheWristScreenEndTime='" + turnTheWristScreenEndTime + '\'' +
                ", turnTheWristScreenSensitivity=" + turnTheWristScreenSensitivity +
                ", enableVibrate=" + enableVibrate +
                ", enableQuite=" + enableQuite +
                ", quiteStartHour=" + quiteStartHour +
                ", quiteEndHour=" + quiteEndHour +
                ", quiteStartMin=" + quiteStartMin +
                ", quiteEndMin=" + quiteEndMin +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", itemsTimer=" + itemsTimer +
                '}';
    }
}
