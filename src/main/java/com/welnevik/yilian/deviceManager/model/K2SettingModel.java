package com.welnevik.yilian.deviceManager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class K2SettingModel extends BaseSettingModel implements Parcelable {

    private static final long serialVersionUID = 1170912543482802721L;
    @Id(autoincrement = true)
    Long id;
    String userId;
    String deviceMac;

    /** 1 开 2 关 3 保持*/
    int PHONE = 3;

    /** 1 开 2 关 3 保持*/
    int SMS = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_WECHAT = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_QQ = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_QZONE = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_SINA = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_FACEBOOK = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_TWITTER = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_SKYPE = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_WHATS = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_LINKIN = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_LINE = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_INSTAGRAM = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_SNAPCHAT = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_FLICKR = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_GMAIL = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_TUMBLR = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_DingDing = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_TaoBao = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_ZhiFuBao = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_Other = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_KAKAOTALK = 3;

    /** 1 开 2 关 3 保持*/
    int MSG_AlarmClock = 3;

    /** 1 开 2 关 3 保持*/
    int TAKEPHOTO = 1;

    /** 是否开启久坐提醒 1 开 2 关 3 保持*/
    int SedentaryReminder = 3;

    /** 久坐时长*/
    int SedentaryTime;

    /** 久坐提醒时间(HH:mm-HH:mm)  开始时间HH*/
    int SedentaryStartHour;

    /** 久坐提醒时间(HH:mm-HH:mm)  开始时间mm*/
    int SedentaryStartMinute;

    /** 久坐提醒时间(HH:mm-HH:mm)  结束时间HH*/
    int SedentaryEndHour;

    /** 久坐提醒时间(HH:mm-HH:mm)  结束时间mm*/
    int SedentaryEndMinute;

    /** s23开启自动心率测量  0关闭   1开启*/
    int heartAutoTest = 0;

    /** s23 自动心率开始时间HH*/
    int AutoHeartTestStartHour;

    /** s23 自动心率开始时间mm*/
    int AutoHeartTestStartMinute;

    /** s23 自动心率结束时间HH*/
    int AutoHeartTestEndHour;

    /** s23 自动心率结束时间mm*/
    int AutoHeartTestEndMinute;

    /** s23 自动心率测量间隔*/
    int AutoHeartTestInterval;

    /** s23 自动心率测量时长*/
    int AutoHeartTestDuration;

    /** s23开启自动血压测量  0关闭   1开启*/
    int bloodPressureAutoTest = 0;

    /** s23开启自动血氧测量  0关闭   1开启*/
    int bloodoXygenAutoTest = 0;

    /** s23断连提醒   0关闭   1开启*/
    int disconnectReminder = 0;

    /** s23心率告警标志*/
    int hearWarning = 0;

    /** s23心率告警上限*/
    int hearWarningMax = 0;

    /** s23心率告警下限*/
    int hearWarningMin = 0;

    /** s23血压告警标志*/
    int bloodPressureWarning = 0;

    /** s23血压告警收缩压*/
    int bloodPressureWarningHp = 0;

    /** s23血压告警扩张压*/
    int bloodPressureWarningDp = 0;

    /** s23科学睡眠*/
    int scientificSleep = 0;

    /** s23转腕亮屏功能 0关闭   1开启*/
    int turnTheWristScreen = 0;

    /** s23转腕亮屏开始时间HH*/
    int turnTheWristScreenStartHour = 0;

    /** s23转腕亮屏开始时间mm*/
    int turnTheWristScreenStartMinute = 0;

    /** s23转腕亮屏结束时间HH*/
    int turnTheWristScreenEndHour = 0;

    /** s23转腕亮屏结束时间mm*/
    int turnTheWristScreenEndMinute = 0;

    /** s23转腕亮屏灵敏度*/
    int turnTheWristScreenSensitivity = 0;

    /** s23开启震动   0关闭   1开启*/
    int enableVibrate = 0;

    /** s23开启静默提醒   0关闭   1开启*/
    int enableQuite = 0;

    /** s23静默开始时间HH*/
    int quiteStartHour = 0;

    /** s23静默结束时间HH*/
    int quiteEndHour = 0;

    /** s23静默开始时间mm*/
    int quiteStartMin = 0;

    /** s23静默结束时间mm*/
    int quiteEndMin = 0;

    /** 设备编号*/
    String deviceNumber;

    /** 设备版本号*/
    String deviceVersion;

    /** 是否开启自定义闹钟*/
    int alarm2 = 0;

    /** 自定义闹钟2*/
    @Convert(converter = K2SettingModel.Alarm2SettingConverter.class , columnType = String.class)
    List<K2Alarm2Setting> k2Alarm2SettingList = new ArrayList<>();

    /** 闹钟列表*/
    @Convert(converter = K2SettingModel.AlarmSettingConverter.class , columnType = String.class)
    List<K2AlarmSetting> k2AlarmSettingList = new ArrayList<>();

    public K2SettingModel() {
    }

    @Generated(hash = 1893225335)
    public K2SettingModel(Long id, String userId, String deviceMac, int pHONE,
            int sMS, int mSG_WECHAT, int mSG_QQ, int mSG_QZONE, int mSG_SINA,
            int mSG_FACEBOOK, int mSG_TWITTER, int mSG_SKYPE, int mSG_WHATS,
            int mSG_LINKIN, int mSG_LINE, int mSG_INSTAGRAM, int mSG_SNAPCHAT,
            int mSG_FLICKR, int mSG_GMAIL, int mSG_TUMBLR, int mSG_DingDing,
            int mSG_TaoBao, int mSG_ZhiFuBao, int mSG_Other, int mSG_KAKAOTALK,
            int mSG_AlarmClock, int tAKEPHOTO, int sedentaryReminder,
            int sedentaryTime, int sedentaryStartHour, int sedentaryStartMinute,
            int sedentaryEndHour, int sedentaryEndMinute, int heartAutoTest,
            int autoHeartTestStartHour, int autoHeartTestStartMinute,
            int autoHeartTestEndHour, int autoHeartTestEndMinute,
            int autoHeartTestInterval, int autoHeartTestDuration,
            int bloodPressureAutoTest, int bloodoXygenAutoTest,
            int disconnectReminder, int hearWarning, int hearWarningMax,
            int hearWarningMin, int bloodPressureWarning,
            int bloodPressureWarningHp, int bloodPressureWarningDp,
            int scientificSleep, int turnTheWristScreen,
            int turnTheWristScreenStartHour, int turnTheWristScreenStartMinute,
            int turnTheWristScreenEndHour, int turnTheWristScreenEndMinute,
            int turnTheWristScreenSensitivity, int enableVibrate,
            int enableQuite, int quiteStartHour, int quiteEndHour,
            int quiteStartMin, int quiteEndMin, String deviceNumber,
            String deviceVersion, int alarm2,
            List<K2Alarm2Setting> k2Alarm2SettingList,
            List<K2AlarmSetting> k2AlarmSettingList) {
        this.id = id;
        this.userId = userId;
        this.deviceMac = deviceMac;
        PHONE = pHONE;
        SMS = sMS;
        MSG_WECHAT = mSG_WECHAT;
        MSG_QQ = mSG_QQ;
        MSG_QZONE = mSG_QZONE;
        MSG_SINA = mSG_SINA;
        MSG_FACEBOOK = mSG_FACEBOOK;
        MSG_TWITTER = mSG_TWITTER;
        MSG_SKYPE = mSG_SKYPE;
        MSG_WHATS = mSG_WHATS;
        MSG_LINKIN = mSG_LINKIN;
        MSG_LINE = mSG_LINE;
        MSG_INSTAGRAM = mSG_INSTAGRAM;
        MSG_SNAPCHAT = mSG_SNAPCHAT;
        MSG_FLICKR = mSG_FLICKR;
        MSG_GMAIL = mSG_GMAIL;
        MSG_TUMBLR = mSG_TUMBLR;
        MSG_DingDing = mSG_DingDing;
        MSG_TaoBao = mSG_TaoBao;
        MSG_ZhiFuBao = mSG_ZhiFuBao;
        MSG_Other = mSG_Other;
        MSG_KAKAOTALK = mSG_KAKAOTALK;
        MSG_AlarmClock = mSG_AlarmClock;
        TAKEPHOTO = tAKEPHOTO;
        SedentaryReminder = sedentaryReminder;
        SedentaryTime = sedentaryTime;
        SedentaryStartHour = sedentaryStartHour;
        SedentaryStartMinute = sedentaryStartMinute;
        SedentaryEndHour = sedentaryEndHour;
        SedentaryEndMinute = sedentaryEndMinute;
        this.heartAutoTest = heartAutoTest;
        AutoHeartTestStartHour = autoHeartTestStartHour;
        AutoHeartTestStartMinute = autoHeartTestStartMinute;
        AutoHeartTestEndHour = autoHeartTestEndHour;
        AutoHeartTestEndMinute = autoHeartTestEndMinute;
        AutoHeartTestInterval = autoHeartTestInterval;
        AutoHeartTestDuration = autoHeartTestDuration;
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
        this.turnTheWristScreenStartHour = turnTheWristScreenStartHour;
        this.turnTheWristScreenStartMinute = turnTheWristScreenStartMinute;
        this.turnTheWristScreenEndHour = turnTheWristScreenEndHour;
        this.turnTheWristScreenEndMinute = turnTheWristScreenEndMinute;
        this.turnTheWristScreenSensitivity = turnTheWristScreenSensitivity;
        this.enableVibrate = enableVibrate;
        this.enableQuite = enableQuite;
        this.quiteStartHour = quiteStartHour;
        this.quiteEndHour = quiteEndHour;
        this.quiteStartMin = quiteStartMin;
        this.quiteEndMin = quiteEndMin;
        this.deviceNumber = deviceNumber;
        this.deviceVersion = deviceVersion;
        this.alarm2 = alarm2;
        this.k2Alarm2SettingList = k2Alarm2SettingList;
        this.k2AlarmSettingList = k2AlarmSettingList;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public void setSedentaryReminder(int sedentaryReminder) {
        SedentaryReminder = sedentaryReminder;
    }

    public int getSedentaryTime() {
        return SedentaryTime;
    }

    public void setSedentaryTime(int SedentaryTime) {
        this.SedentaryTime = SedentaryTime;
    }

    public int getSedentaryStartHour() {
        return SedentaryStartHour;
    }

    public void setSedentaryStartHour(int SedentaryStartHour) {
        this.SedentaryStartHour = SedentaryStartHour;
    }

    public int getSedentaryStartMinute() {
        return SedentaryStartMinute;
    }

    public void setSedentaryStartMinute(int SedentaryStartMinute) {
        this.SedentaryStartMinute = SedentaryStartMinute;
    }

    public int getSedentaryEndHour() {
        return SedentaryEndHour;
    }

    public void setSedentaryEndHour(int SedentaryEndHour) {
        this.SedentaryEndHour = SedentaryEndHour;
    }

    public int getSedentaryEndMinute() {
        return SedentaryEndMinute;
    }

    public void setSedentaryEndMinute(int SedentaryEndMinute) {
        this.SedentaryEndMinute = SedentaryEndMinute;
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

    public int getTurnTheWristScreenStartHour() {
        return turnTheWristScreenStartHour;
    }

    public void setTurnTheWristScreenStartHour(int turnTheWristScreenStartHour) {
        this.turnTheWristScreenStartHour = turnTheWristScreenStartHour;
    }

    public int getTurnTheWristScreenStartMinute() {
        return turnTheWristScreenStartMinute;
    }

    public void setTurnTheWristScreenStartMinute(int turnTheWristScreenStartMinute) {
        this.turnTheWristScreenStartMinute = turnTheWristScreenStartMinute;
    }

    public int getTurnTheWristScreenEndHour() {
        return turnTheWristScreenEndHour;
    }

    public void setTurnTheWristScreenEndHour(int turnTheWristScreenEndHour) {
        this.turnTheWristScreenEndHour = turnTheWristScreenEndHour;
    }

    public int getTurnTheWristScreenEndMinute() {
        return turnTheWristScreenEndMinute;
    }

    public void setTurnTheWristScreenEndMinute(int turnTheWristScreenEndMinute) {
        this.turnTheWristScreenEndMinute = turnTheWristScreenEndMinute;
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

    public String getDeviceNumber() {
        return deviceNumber == null ? "" : deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceVersion() {
        return deviceVersion == null ? "" : deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getAlarm2() {
        return alarm2;
    }

    public void setAlarm2(int alarm2) {
        this.alarm2 = alarm2;
    }

    public List<K2AlarmSetting> getK2AlarmSettingList() {
        if (k2AlarmSettingList == null) {
            return new ArrayList<>();
        }
        return k2AlarmSettingList;
    }

    public void setK2AlarmSettingList(List<K2AlarmSetting> k2AlarmSettingList) {
        this.k2AlarmSettingList = k2AlarmSettingList;
    }

    public List<K2Alarm2Setting> getK2Alarm2SettingList() {
        if (k2Alarm2SettingList == null) {
            k2Alarm2SettingList = new ArrayList<>();
        }
        return k2Alarm2SettingList;
    }

    public void setK2Alarm2SettingList(List<K2Alarm2Setting> k2Alarm2SettingList) {
        this.k2Alarm2SettingList = k2Alarm2SettingList;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public static final Creator<K2SettingModel> CREATOR = new Creator<K2SettingModel>() {
        @Override
        public K2SettingModel createFromParcel(Parcel in) {
            return new K2SettingModel(in);
        }

        @Override
        public K2SettingModel[] newArray(int size) {
            return new K2SettingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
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
        parcel.writeInt(turnTheWristScreenStartHour);
        parcel.writeInt(turnTheWristScreenStartMinute);
        parcel.writeInt(turnTheWristScreenEndHour);
        parcel.writeInt(turnTheWristScreenEndMinute);
        parcel.writeInt(turnTheWristScreenSensitivity);
        parcel.writeInt(enableVibrate);
        parcel.writeInt(enableQuite);
        parcel.writeInt(quiteStartHour);
        parcel.writeInt(quiteEndHour);
        parcel.writeInt(quiteStartMin);
        parcel.writeInt(quiteEndMin);
        parcel.writeString(deviceNumber);
        parcel.writeString(deviceVersion);
        parcel.writeInt(alarm2);
        parcel.writeTypedList(k2Alarm2SettingList);
        parcel.writeTypedList(k2AlarmSettingList);
    }

    protected K2SettingModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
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
        turnTheWristScreenStartHour = in.readInt();
        turnTheWristScreenStartMinute = in.readInt();
        turnTheWristScreenEndHour = in.readInt();
        turnTheWristScreenEndMinute = in.readInt();
        turnTheWristScreenSensitivity = in.readInt();
        enableVibrate = in.readInt();
        enableQuite = in.readInt();
        quiteStartHour = in.readInt();
        quiteEndHour = in.readInt();
        quiteStartMin = in.readInt();
        quiteEndMin = in.readInt();
        deviceNumber = in.readString();
        deviceVersion = in.readString();
        alarm2 = in.readInt();
        k2Alarm2SettingList = in.createTypedArrayList(K2Alarm2Setting.CREATOR);
        k2AlarmSettingList = in.createTypedArrayList(K2AlarmSetting.CREATOR);
    }

    public static class AlarmSettingConverter implements PropertyConverter<List<K2AlarmSetting>, String> {

        @Override
        public List<K2AlarmSetting> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue, K2AlarmSetting.class);
        }

        @Override
        public String convertToDatabaseValue(List<K2AlarmSetting> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    public static class Alarm2SettingConverter implements PropertyConverter<List<K2Alarm2Setting>, String> {

        @Override
        public List<K2Alarm2Setting> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue, K2Alarm2Setting.class);
        }

        @Override
        public String convertToDatabaseValue(List<K2Alarm2Setting> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    @Override
    public String toString() {
        return "K2SettingModel{" +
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
                ", turnTheWristScreenStartHour=" + turnTheWristScreenStartHour +
                ", turnTheWristScreenStartMinute=" + turnTheWristScreenStartMinute +
                ", turnTheWristScreenEndHour=" + turnTheWristScreenEndHour +
                ", turnTheWristScreenEndMinute=" + turnTheWristScreenEndMinute +
                ", turnTheWristScreenSensitivity=" + turnTheWristScreenSensitivity +
                ", enableVibrate=" + enableVibrate +
                ", enableQuite=" + enableQuite +
                ", quiteStartHour=" + quiteStartHour +
                ", quiteEndHour=" + quiteEndHour +
                ", quiteStartMin=" + quiteStartMin +
                ", quiteEndMin=" + quiteEndMin +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", alarm2=" + alarm2 +
                ", k2Alarm2SettingList=" + k2Alarm2SettingList +
                ", k2AlarmSettingList=" + k2AlarmSettingList +
                '}';
    }
}
