/*
 * Maps K2SettingModel objects to rows of one SQLite table through greenDAO. The nested property
 * list fixes each field's ordinal, Java type and column name; createTable and dropTable manage the
 * schema; the bindValues overloads write an entity into a compiled statement; and the two
 * readEntity methods build a new entity from a cursor row or refill an existing one. The schema,
 * the binding code and the reading code all rely on one column order, ordinals 0 to 66. That order
 * is also the DDL order and the constructor argument order, and statement parameters are that
 * ordinal plus one. The two alarm-list fields are stored as text through converter instances that
 * the DAO holds and uses in both directions, and after an insert updateKeyAfterInsert copies the
 * new row id back into the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.K2Alarm2Setting;
import com.welnevik.yilian.deviceManager.model.K2AlarmSetting;
import com.welnevik.yilian.deviceManager.model.K2SettingModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "K2_SETTING_MODEL".
*/
public class K2SettingModelDao extends AbstractDao<K2SettingModel, Long> {

    /**
     * The quoted table name in createTable and dropTable is typed out separately rather than built
     * from this constant. Renaming the table means changing all three places, or those methods
     * will act on a different table than the one greenDAO queries use.
     */
    public static final String TABLENAME = "K2_SETTING_MODEL";

    /**
     * Properties of entity K2SettingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order: the ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. The ordinal must equal the column's
         * position in createTable and the offset that readEntity reads from. Id is the only
         * property flagged as the primary key, and it maps to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "DEVICE_MAC");
        /**
         * The int.class properties map to NOT NULL INTEGER columns. For that reason they are bound
         * and read with no null checks, unlike the String, Long and list properties.
         */
        public final static Property PHONE = new Property(3, int.class, "PHONE", false, "PHONE");
        public final static Property SMS = new Property(4, int.class, "SMS", false, "SMS");
        /**
         * Each MSG_ property maps to a column with a doubled underscore, for example field
         * MSG_WECHAT to column MSG__WECHAT. Hand-written SQL must use
         * Properties.MSG_WECHAT.columnName or the doubled name, because a column spelled
         * MSG_WECHAT does not exist in the table.
         */
        public final static Property MSG_WECHAT = new Property(5, int.class, "MSG_WECHAT", false, "MSG__WECHAT");
        public final static Property MSG_QQ = new Property(6, int.class, "MSG_QQ", false, "MSG__QQ");
        public final static Property MSG_QZONE = new Property(7, int.class, "MSG_QZONE", false, "MSG__QZONE");
        public final static Property MSG_SINA = new Property(8, int.class, "MSG_SINA", false, "MSG__SINA");
        public final static Property MSG_FACEBOOK = new Property(9, int.class, "MSG_FACEBOOK", false, "MSG__FACEBOOK");
        public final static Property MSG_TWITTER = new Property(10, int.class, "MSG_TWITTER", false, "MSG__TWITTER");
        public final static Property MSG_SKYPE = new Property(11, int.class, "MSG_SKYPE", false, "MSG__SKYPE");
        public final static Property MSG_WHATS = new Property(12, int.class, "MSG_WHATS", false, "MSG__WHATS");
        public final static Property MSG_LINKIN = new Property(13, int.class, "MSG_LINKIN", false, "MSG__LINKIN");
        public final static Property MSG_LINE = new Property(14, int.class, "MSG_LINE", false, "MSG__LINE");
        public final static Property MSG_INSTAGRAM = new Property(15, int.class, "MSG_INSTAGRAM", false, "MSG__INSTAGRAM");
        public final static Property MSG_SNAPCHAT = new Property(16, int.class, "MSG_SNAPCHAT", false, "MSG__SNAPCHAT");
        public final static Property MSG_FLICKR = new Property(17, int.class, "MSG_FLICKR", false, "MSG__FLICKR");
        public final static Property MSG_GMAIL = new Property(18, int.class, "MSG_GMAIL", false, "MSG__GMAIL");
        public final static Property MSG_TUMBLR = new Property(19, int.class, "MSG_TUMBLR", false, "MSG__TUMBLR");
        /**
         * Here each capitalised part of the field name becomes its own word in the column name:
         * MSG_DingDing becomes MSG__DING_DING, MSG_TaoBao becomes MSG__TAO_BAO, and MSG_ZhiFuBao
         * becomes MSG__ZHI_FU_BAO.
         */
        public final static Property MSG_DingDing = new Property(20, int.class, "MSG_DingDing", false, "MSG__DING_DING");
        public final static Property MSG_TaoBao = new Property(21, int.class, "MSG_TaoBao", false, "MSG__TAO_BAO");
        public final static Property MSG_ZhiFuBao = new Property(22, int.class, "MSG_ZhiFuBao", false, "MSG__ZHI_FU_BAO");
        public final static Property MSG_Other = new Property(23, int.class, "MSG_Other", false, "MSG__OTHER");
        public final static Property MSG_KAKAOTALK = new Property(24, int.class, "MSG_KAKAOTALK", false, "MSG__KAKAOTALK");
        public final static Property MSG_AlarmClock = new Property(25, int.class, "MSG_AlarmClock", false, "MSG__ALARM_CLOCK");
        public final static Property TAKEPHOTO = new Property(26, int.class, "TAKEPHOTO", false, "TAKEPHOTO");
        public final static Property SedentaryReminder = new Property(27, int.class, "SedentaryReminder", false, "SEDENTARY_REMINDER");
        public final static Property SedentaryTime = new Property(28, int.class, "SedentaryTime", false, "SEDENTARY_TIME");
        public final static Property SedentaryStartHour = new Property(29, int.class, "SedentaryStartHour", false, "SEDENTARY_START_HOUR");
        public final static Property SedentaryStartMinute = new Property(30, int.class, "SedentaryStartMinute", false, "SEDENTARY_START_MINUTE");
        public final static Property SedentaryEndHour = new Property(31, int.class, "SedentaryEndHour", false, "SEDENTARY_END_HOUR");
        public final static Property SedentaryEndMinute = new Property(32, int.class, "SedentaryEndMinute", false, "SEDENTARY_END_MINUTE");
        public final static Property HeartAutoTest = new Property(33, int.class, "heartAutoTest", false, "HEART_AUTO_TEST");
        public final static Property AutoHeartTestStartHour = new Property(34, int.class, "AutoHeartTestStartHour", false, "AUTO_HEART_TEST_START_HOUR");
        public final static Property AutoHeartTestStartMinute = new Property(35, int.class, "AutoHeartTestStartMinute", false, "AUTO_HEART_TEST_START_MINUTE");
        public final static Property AutoHeartTestEndHour = new Property(36, int.class, "AutoHeartTestEndHour", false, "AUTO_HEART_TEST_END_HOUR");
        public final static Property AutoHeartTestEndMinute = new Property(37, int.class, "AutoHeartTestEndMinute", false, "AUTO_HEART_TEST_END_MINUTE");
        public final static Property AutoHeartTestInterval = new Property(38, int.class, "AutoHeartTestInterval", false, "AUTO_HEART_TEST_INTERVAL");
        public final static Property AutoHeartTestDuration = new Property(39, int.class, "AutoHeartTestDuration", false, "AUTO_HEART_TEST_DURATION");
        public final static Property BloodPressureAutoTest = new Property(40, int.class, "bloodPressureAutoTest", false, "BLOOD_PRESSURE_AUTO_TEST");
        public final static Property BloodoXygenAutoTest = new Property(41, int.class, "bloodoXygenAutoTest", false, "BLOODO_XYGEN_AUTO_TEST");
        public final static Property DisconnectReminder = new Property(42, int.class, "disconnectReminder", false, "DISCONNECT_REMINDER");
        public final static Property HearWarning = new Property(43, int.class, "hearWarning", false, "HEAR_WARNING");
        public final static Property HearWarningMax = new Property(44, int.class, "hearWarningMax", false, "HEAR_WARNING_MAX");
        public final static Property HearWarningMin = new Property(45, int.class, "hearWarningMin", false, "HEAR_WARNING_MIN");
        public final static Property BloodPressureWarning = new Property(46, int.class, "bloodPressureWarning", false, "BLOOD_PRESSURE_WARNING");
        public final static Property BloodPressureWarningHp = new Property(47, int.class, "bloodPressureWarningHp", false, "BLOOD_PRESSURE_WARNING_HP");
        public final static Property BloodPressureWarningDp = new Property(48, int.class, "bloodPressureWarningDp", false, "BLOOD_PRESSURE_WARNING_DP");
        public final static Property ScientificSleep = new Property(49, int.class, "scientificSleep", false, "SCIENTIFIC_SLEEP");
        public final static Property TurnTheWristScreen = new Property(50, int.class, "turnTheWristScreen", false, "TURN_THE_WRIST_SCREEN");
        public final static Property TurnTheWristScreenStartHour = new Property(51, int.class, "turnTheWristScreenStartHour", false, "TURN_THE_WRIST_SCREEN_START_HOUR");
        public final static Property TurnTheWristScreenStartMinute = new Property(52, int.class, "turnTheWristScreenStartMinute", false, "TURN_THE_WRIST_SCREEN_START_MINUTE");
        public final static Property TurnTheWristScreenEndHour = new Property(53, int.class, "turnTheWristScreenEndHour", false, "TURN_THE_WRIST_SCREEN_END_HOUR");
        public final static Property TurnTheWristScreenEndMinute = new Property(54, int.class, "turnTheWristScreenEndMinute", false, "TURN_THE_WRIST_SCREEN_END_MINUTE");
        public final static Property TurnTheWristScreenSensitivity = new Property(55, int.class, "turnTheWristScreenSensitivity", false, "TURN_THE_WRIST_SCREEN_SENSITIVITY");
        public final static Property EnableVibrate = new Property(56, int.class, "enableVibrate", false, "ENABLE_VIBRATE");
        public final static Property EnableQuite = new Property(57, int.class, "enableQuite", false, "ENABLE_QUITE");
        public final static Property QuiteStartHour = new Property(58, int.class, "quiteStartHour", false, "QUITE_START_HOUR");
        public final static Property QuiteEndHour = new Property(59, int.class, "quiteEndHour", false, "QUITE_END_HOUR");
        public final static Property QuiteStartMin = new Property(60, int.class, "quiteStartMin", false, "QUITE_START_MIN");
        public final static Property QuiteEndMin = new Property(61, int.class, "quiteEndMin", false, "QUITE_END_MIN");
        /**
         * DeviceNumber and DeviceVersion are the only String properties after ordinal 2. They fall
         * between int columns, so bindValues and readEntity switch back to null checks at ordinals
         * 62 and 63 before returning to plain ints at 64.
         */
        public final static Property DeviceNumber = new Property(62, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        public final static Property DeviceVersion = new Property(63, String.class, "deviceVersion", false, "DEVICE_VERSION");
        /**
         * Alarm2 is a plain NOT NULL int column, kept apart from the alarm2 list at ordinal 65.
         * Writing one does not update the other.
         */
        public final static Property Alarm2 = new Property(64, int.class, "alarm2", false, "ALARM2");
        /**
         * The type is declared as String because the column holds the converter's text output,
         * while the entity field is a List<K2Alarm2Setting>. A QueryBuilder condition on this
         * property compares against that stored text, not against single list elements.
         */
        public final static Property K2Alarm2SettingList = new Property(65, String.class, "k2Alarm2SettingList", false, "K2_ALARM2_SETTING_LIST");//设置alarm2列表
        /**
         * This is the last ordinal, 66, so it binds at statement parameter 67 and is read at
         * cursor offset+66. A new property must take ordinal 67 and extend the DDL, both
         * bindValues overloads and both readEntity methods to match.
         */
        public final static Property K2AlarmSettingList = new Property(66, String.class, "k2AlarmSettingList", false, "K2_ALARM_SETTING_LIST");

    }

    /**
     * One converter instance per DAO is shared by both bindValues overloads and both readEntity
     * methods. That way the text written for a list goes through the same class that later parses
     * it back.
     */
    private final  K2SettingModel.Alarm2SettingConverter k2Alarm2SettingListConverter = new K2SettingModel.Alarm2SettingConverter();
    /**
     * This converter handles the K2AlarmSetting list at ordinal 66 in the same way the other field
     * handles the alarm2 list at ordinal 65.
     */
    private final  K2SettingModel.AlarmSettingConverter k2AlarmSettingListConverter = new K2SettingModel.AlarmSettingConverter();


    /**
     * Passes only the table config to AbstractDao, with no DaoSession.
     */
    public K2SettingModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the table config together with the owning DaoSession on to AbstractDao.
     */
    public K2SettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the fragment ends in a space so the quoted table name that
        // follows stays a separate token. When it is false the fragment is empty, and the CREATE
        // statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the offsets in readEntity. With
        // IF NOT EXISTS an installed table keeps its old columns, so adding a column here changes
        // only freshly created tables. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns
        // the id when none is bound. Every int field is NOT NULL, while the String and list
        // columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"K2_SETTING_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DEVICE_MAC\" TEXT," + // 2: deviceMac
                "\"PHONE\" INTEGER NOT NULL ," + // 3: PHONE
                "\"SMS\" INTEGER NOT NULL ," + // 4: SMS
                "\"MSG__WECHAT\" INTEGER NOT NULL ," + // 5: MSG_WECHAT
                "\"MSG__QQ\" INTEGER NOT NULL ," + // 6: MSG_QQ
                "\"MSG__QZONE\" INTEGER NOT NULL ," + // 7: MSG_QZONE
                "\"MSG__SINA\" INTEGER NOT NULL ," + // 8: MSG_SINA
                "\"MSG__FACEBOOK\" INTEGER NOT NULL ," + // 9: MSG_FACEBOOK
                "\"MSG__TWITTER\" INTEGER NOT NULL ," + // 10: MSG_TWITTER
                "\"MSG__SKYPE\" INTEGER NOT NULL ," + // 11: MSG_SKYPE
                "\"MSG__WHATS\" INTEGER NOT NULL ," + // 12: MSG_WHATS
                "\"MSG__LINKIN\" INTEGER NOT NULL ," + // 13: MSG_LINKIN
                "\"MSG__LINE\" INTEGER NOT NULL ," + // 14: MSG_LINE
                "\"MSG__INSTAGRAM\" INTEGER NOT NULL ," + // 15: MSG_INSTAGRAM
                "\"MSG__SNAPCHAT\" INTEGER NOT NULL ," + // 16: MSG_SNAPCHAT
                "\"MSG__FLICKR\" INTEGER NOT NULL ," + // 17: MSG_FLICKR
                "\"MSG__GMAIL\" INTEGER NOT NULL ," + // 18: MSG_GMAIL
                "\"MSG__TUMBLR\" INTEGER NOT NULL ," + // 19: MSG_TUMBLR
                "\"MSG__DING_DING\" INTEGER NOT NULL ," + // 20: MSG_DingDing
                "\"MSG__TAO_BAO\" INTEGER NOT NULL ," + // 21: MSG_TaoBao
                "\"MSG__ZHI_FU_BAO\" INTEGER NOT NULL ," + // 22: MSG_ZhiFuBao
                "\"MSG__OTHER\" INTEGER NOT NULL ," + // 23: MSG_Other
                "\"MSG__KAKAOTALK\" INTEGER NOT NULL ," + // 24: MSG_KAKAOTALK
                "\"MSG__ALARM_CLOCK\" INTEGER NOT NULL ," + // 25: MSG_AlarmClock
                "\"TAKEPHOTO\" INTEGER NOT NULL ," + // 26: TAKEPHOTO
                "\"SEDENTARY_REMINDER\" INTEGER NOT NULL ," + // 27: SedentaryReminder
                "\"SEDENTARY_TIME\" INTEGER NOT NULL ," + // 28: SedentaryTime
                "\"SEDENTARY_START_HOUR\" INTEGER NOT NULL ," + // 29: SedentaryStartHour
                "\"SEDENTARY_START_MINUTE\" INTEGER NOT NULL ," + // 30: SedentaryStartMinute
                "\"SEDENTARY_END_HOUR\" INTEGER NOT NULL ," + // 31: SedentaryEndHour
                "\"SEDENTARY_END_MINUTE\" INTEGER NOT NULL ," + // 32: SedentaryEndMinute
                "\"HEART_AUTO_TEST\" INTEGER NOT NULL ," + // 33: heartAutoTest
                "\"AUTO_HEART_TEST_START_HOUR\" INTEGER NOT NULL ," + // 34: AutoHeartTestStartHour
                "\"AUTO_HEART_TEST_START_MINUTE\" INTEGER NOT NULL ," + // 35: AutoHeartTestStartMinute
                "\"AUTO_HEART_TEST_END_HOUR\" INTEGER NOT NULL ," + // 36: AutoHeartTestEndHour
                "\"AUTO_HEART_TEST_END_MINUTE\" INTEGER NOT NULL ," + // 37: AutoHeartTestEndMinute
                "\"AUTO_HEART_TEST_INTERVAL\" INTEGER NOT NULL ," + // 38: AutoHeartTestInterval
                "\"AUTO_HEART_TEST_DURATION\" INTEGER NOT NULL ," + // 39: AutoHeartTestDuration
                "\"BLOOD_PRESSURE_AUTO_TEST\" INTEGER NOT NULL ," + // 40: bloodPressureAutoTest
                "\"BLOODO_XYGEN_AUTO_TEST\" INTEGER NOT NULL ," + // 41: bloodoXygenAutoTest
                "\"DISCONNECT_REMINDER\" INTEGER NOT NULL ," + // 42: disconnectReminder
                "\"HEAR_WARNING\" INTEGER NOT NULL ," + // 43: hearWarning
                "\"HEAR_WARNING_MAX\" INTEGER NOT NULL ," + // 44: hearWarningMax
                "\"HEAR_WARNING_MIN\" INTEGER NOT NULL ," + // 45: hearWarningMin
                "\"BLOOD_PRESSURE_WARNING\" INTEGER NOT NULL ," + // 46: bloodPressureWarning
                "\"BLOOD_PRESSURE_WARNING_HP\" INTEGER NOT NULL ," + // 47: bloodPressureWarningHp
                "\"BLOOD_PRESSURE_WARNING_DP\" INTEGER NOT NULL ," + // 48: bloodPressureWarningDp
                "\"SCIENTIFIC_SLEEP\" INTEGER NOT NULL ," + // 49: scientificSleep
                "\"TURN_THE_WRIST_SCREEN\" INTEGER NOT NULL ," + // 50: turnTheWristScreen
                "\"TURN_THE_WRIST_SCREEN_START_HOUR\" INTEGER NOT NULL ," + // 51: turnTheWristScreenStartHour
                "\"TURN_THE_WRIST_SCREEN_START_MINUTE\" INTEGER NOT NULL ," + // 52: turnTheWristScreenStartMinute
                "\"TURN_THE_WRIST_SCREEN_END_HOUR\" INTEGER NOT NULL ," + // 53: turnTheWristScreenEndHour
                "\"TURN_THE_WRIST_SCREEN_END_MINUTE\" INTEGER NOT NULL ," + // 54: turnTheWristScreenEndMinute
                "\"TURN_THE_WRIST_SCREEN_SENSITIVITY\" INTEGER NOT NULL ," + // 55: turnTheWristScreenSensitivity
                "\"ENABLE_VIBRATE\" INTEGER NOT NULL ," + // 56: enableVibrate
                "\"ENABLE_QUITE\" INTEGER NOT NULL ," + // 57: enableQuite
                "\"QUITE_START_HOUR\" INTEGER NOT NULL ," + // 58: quiteStartHour
                "\"QUITE_END_HOUR\" INTEGER NOT NULL ," + // 59: quiteEndHour
                "\"QUITE_START_MIN\" INTEGER NOT NULL ," + // 60: quiteStartMin
                "\"QUITE_END_MIN\" INTEGER NOT NULL ," + // 61: quiteEndMin
                "\"DEVICE_NUMBER\" TEXT," + // 62: deviceNumber
                "\"DEVICE_VERSION\" TEXT," + // 63: deviceVersion
                "\"ALARM2\" INTEGER NOT NULL ," + // 64: alarm2设置
                "\"K2_ALARM2_SETTING_LIST\" TEXT," + // 65: k2Alarm2SettingList
                "\"K2_ALARM_SETTING_LIST\" TEXT);"); // 66: k2AlarmSettingList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) builds DROP TABLE IF EXISTS "K2_SETTING_MODEL". dropTable(db, false)
        // leaves out the clause, so execSQL raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"K2_SETTING_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, K2SettingModel entity) {
        // Statements may be reused across entities, and a null field simply skips its bind call.
        // Clearing first makes such a parameter NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // Statement parameters start at 1 while Property ordinals start at 0, so every field binds
        // at ordinal+1. That gives id at 1, userId at 2, deviceMac at 3, and k2AlarmSettingList,
        // ordinal 66, at 67. A null id stays unbound, the column receives NULL, and SQLite
        // allocates the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null userId or deviceMac is left unbound. After clearBindings that stores NULL, which
        // readEntity turns back into null through its isNull checks.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
        // The int getters return primitives, so no null check is needed. bindLong widens each int
        // to long, for example a PHONE value of 1 is stored as INTEGER 1 at parameter 4.
        stmt.bindLong(4, entity.getPHONE());
        stmt.bindLong(5, entity.getSMS());
        stmt.bindLong(6, entity.getMSG_WECHAT());
        stmt.bindLong(7, entity.getMSG_QQ());
        stmt.bindLong(8, entity.getMSG_QZONE());
        stmt.bindLong(9, entity.getMSG_SINA());
        stmt.bindLong(10, entity.getMSG_FACEBOOK());
        stmt.bindLong(11, entity.getMSG_TWITTER());
        stmt.bindLong(12, entity.getMSG_SKYPE());
        stmt.bindLong(13, entity.getMSG_WHATS());
        stmt.bindLong(14, entity.getMSG_LINKIN());
        stmt.bindLong(15, entity.getMSG_LINE());
        stmt.bindLong(16, entity.getMSG_INSTAGRAM());
        stmt.bindLong(17, entity.getMSG_SNAPCHAT());
        stmt.bindLong(18, entity.getMSG_FLICKR());
        stmt.bindLong(19, entity.getMSG_GMAIL());
        stmt.bindLong(20, entity.getMSG_TUMBLR());
        stmt.bindLong(21, entity.getMSG_DingDing());
        stmt.bindLong(22, entity.getMSG_TaoBao());
        stmt.bindLong(23, entity.getMSG_ZhiFuBao());
        stmt.bindLong(24, entity.getMSG_Other());
        stmt.bindLong(25, entity.getMSG_KAKAOTALK());
        stmt.bindLong(26, entity.getMSG_AlarmClock());
        stmt.bindLong(27, entity.getTAKEPHOTO());
        stmt.bindLong(28, entity.getSedentaryReminder());
        stmt.bindLong(29, entity.getSedentaryTime());
        stmt.bindLong(30, entity.getSedentaryStartHour());
        stmt.bindLong(31, entity.getSedentaryStartMinute());
        stmt.bindLong(32, entity.getSedentaryEndHour());
        stmt.bindLong(33, entity.getSedentaryEndMinute());
        stmt.bindLong(34, entity.getHeartAutoTest());
        stmt.bindLong(35, entity.getAutoHeartTestStartHour());
        stmt.bindLong(36, entity.getAutoHeartTestStartMinute());
        stmt.bindLong(37, entity.getAutoHeartTestEndHour());
        stmt.bindLong(38, entity.getAutoHeartTestEndMinute());
        stmt.bindLong(39, entity.getAutoHeartTestInterval());
        stmt.bindLong(40, entity.getAutoHeartTestDuration());
        stmt.bindLong(41, entity.getBloodPressureAutoTest());
        stmt.bindLong(42, entity.getBloodoXygenAutoTest());
        stmt.bindLong(43, entity.getDisconnectReminder());
        stmt.bindLong(44, entity.getHearWarning());
        stmt.bindLong(45, entity.getHearWarningMax());
        stmt.bindLong(46, entity.getHearWarningMin());
        stmt.bindLong(47, entity.getBloodPressureWarning());
        stmt.bindLong(48, entity.getBloodPressureWarningHp());
        stmt.bindLong(49, entity.getBloodPressureWarningDp());
        stmt.bindLong(50, entity.getScientificSleep());
        stmt.bindLong(51, entity.getTurnTheWristScreen());
        stmt.bindLong(52, entity.getTurnTheWristScreenStartHour());
        stmt.bindLong(53, entity.getTurnTheWristScreenStartMinute());
        stmt.bindLong(54, entity.getTurnTheWristScreenEndHour());
        stmt.bindLong(55, entity.getTurnTheWristScreenEndMinute());
        stmt.bindLong(56, entity.getTurnTheWristScreenSensitivity());
        stmt.bindLong(57, entity.getEnableVibrate());
        stmt.bindLong(58, entity.getEnableQuite());
        stmt.bindLong(59, entity.getQuiteStartHour());
        stmt.bindLong(60, entity.getQuiteEndHour());
        stmt.bindLong(61, entity.getQuiteStartMin());
        stmt.bindLong(62, entity.getQuiteEndMin());
 
        // deviceNumber has ordinal 62 and binds at 63, and deviceVersion has ordinal 63 and binds
        // at 64. Both are skipped when null, so their TEXT columns receive NULL.
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(63, deviceNumber);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(64, deviceVersion);
        }
        // alarm2 binds at 65, before the two converted lists at 66 and 67, keeping the ordinal+1
        // rule.
        stmt.bindLong(65, entity.getAlarm2());
 
        // The list is turned into one string by the converter before binding. A null list skips
        // the converter and leaves the column NULL, and readEntity maps that NULL back to a null
        // list without calling the converter.
        List<K2Alarm2Setting> k2Alarm2SettingList = entity.getK2Alarm2SettingList();
        if (k2Alarm2SettingList != null) {
            stmt.bindString(66, k2Alarm2SettingListConverter.convertToDatabaseValue(k2Alarm2SettingList));
        }
 
        List<K2AlarmSetting> k2AlarmSettingList = entity.getK2AlarmSettingList();
        if (k2AlarmSettingList != null) {
            // Parameter 67 is the last placeholder and matches ordinal 66, the final column in
            // createTable.
            stmt.bindString(67, k2AlarmSettingListConverter.convertToDatabaseValue(k2AlarmSettingList));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, K2SettingModel entity) {
        // This overload takes a raw Android SQLiteStatement instead of greenDAO's
        // DatabaseStatement but binds exactly the same values. The two must change together, or
        // the two statement paths will store different columns.
        stmt.clearBindings();
 
        // Same 1-based indexing as the other overload: ordinal n binds at parameter n+1, and a
        // null id stays unbound so SQLite assigns one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
        stmt.bindLong(4, entity.getPHONE());
        stmt.bindLong(5, entity.getSMS());
        stmt.bindLong(6, entity.getMSG_WECHAT());
        stmt.bindLong(7, entity.getMSG_QQ());
        stmt.bindLong(8, entity.getMSG_QZONE());
        stmt.bindLong(9, entity.getMSG_SINA());
        stmt.bindLong(10, entity.getMSG_FACEBOOK());
        stmt.bindLong(11, entity.getMSG_TWITTER());
        stmt.bindLong(12, entity.getMSG_SKYPE());
        stmt.bindLong(13, entity.getMSG_WHATS());
        stmt.bindLong(14, entity.getMSG_LINKIN());
        stmt.bindLong(15, entity.getMSG_LINE());
        stmt.bindLong(16, entity.getMSG_INSTAGRAM());
        stmt.bindLong(17, entity.getMSG_SNAPCHAT());
        stmt.bindLong(18, entity.getMSG_FLICKR());
        stmt.bindLong(19, entity.getMSG_GMAIL());
        stmt.bindLong(20, entity.getMSG_TUMBLR());
        stmt.bindLong(21, entity.getMSG_DingDing());
        stmt.bindLong(22, entity.getMSG_TaoBao());
        stmt.bindLong(23, entity.getMSG_ZhiFuBao());
        stmt.bindLong(24, entity.getMSG_Other());
        stmt.bindLong(25, entity.getMSG_KAKAOTALK());
        stmt.bindLong(26, entity.getMSG_AlarmClock());
        stmt.bindLong(27, entity.getTAKEPHOTO());
        stmt.bindLong(28, entity.getSedentaryReminder());
        stmt.bindLong(29, entity.getSedentaryTime());
        stmt.bindLong(30, entity.getSedentaryStartHour());
        stmt.bindLong(31, entity.getSedentaryStartMinute());
        stmt.bindLong(32, entity.getSedentaryEndHour());
        stmt.bindLong(33, entity.getSedentaryEndMinute());
        stmt.bindLong(34, entity.getHeartAutoTest());
        stmt.bindLong(35, entity.getAutoHeartTestStartHour());
        stmt.bindLong(36, entity.getAutoHeartTestStartMinute());
        stmt.bindLong(37, entity.getAutoHeartTestEndHour());
        stmt.bindLong(38, entity.getAutoHeartTestEndMinute());
        stmt.bindLong(39, entity.getAutoHeartTestInterval());
        stmt.bindLong(40, entity.getAutoHeartTestDuration());
        stmt.bindLong(41, entity.getBloodPressureAutoTest());
        stmt.bindLong(42, entity.getBloodoXygenAutoTest());
        stmt.bindLong(43, entity.getDisconnectReminder());
        stmt.bindLong(44, entity.getHearWarning());
        stmt.bindLong(45, entity.getHearWarningMax());
        stmt.bindLong(46, entity.getHearWarningMin());
        stmt.bindLong(47, entity.getBloodPressureWarning());
        stmt.bindLong(48, entity.getBloodPressureWarningHp());
        stmt.bindLong(49, entity.getBloodPressureWarningDp());
        stmt.bindLong(50, entity.getScientificSleep());
        stmt.bindLong(51, entity.getTurnTheWristScreen());
        stmt.bindLong(52, entity.getTurnTheWristScreenStartHour());
        stmt.bindLong(53, entity.getTurnTheWristScreenStartMinute());
        stmt.bindLong(54, entity.getTurnTheWristScreenEndHour());
        stmt.bindLong(55, entity.getTurnTheWristScreenEndMinute());
        stmt.bindLong(56, entity.getTurnTheWristScreenSensitivity());
        stmt.bindLong(57, entity.getEnableVibrate());
        stmt.bindLong(58, entity.getEnableQuite());
        stmt.bindLong(59, entity.getQuiteStartHour());
        stmt.bindLong(60, entity.getQuiteEndHour());
        stmt.bindLong(61, entity.getQuiteStartMin());
        stmt.bindLong(62, entity.getQuiteEndMin());
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(63, deviceNumber);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(64, deviceVersion);
        }
        // alarm2 at 65, then the two converted lists at 66 and 67, the same sequence as the
        // DatabaseStatement overload.
        stmt.bindLong(65, entity.getAlarm2());
 
        // A null list leaves its parameter NULL here as well, and only a non-null list is passed
        // to the converter.
        List<K2Alarm2Setting> k2Alarm2SettingList = entity.getK2Alarm2SettingList();
        if (k2Alarm2SettingList != null) {
            stmt.bindString(66, k2Alarm2SettingListConverter.convertToDatabaseValue(k2Alarm2SettingList));
        }
 
        List<K2AlarmSetting> k2AlarmSettingList = entity.getK2AlarmSettingList();
        if (k2AlarmSettingList != null) {
            stmt.bindString(67, k2AlarmSettingListConverter.convertToDatabaseValue(k2AlarmSettingList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, offset+0. A NULL there yields null rather than the 0
        // that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public K2SettingModel readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, and each is read at offset plus its ordinal. The offset
        // lets the entity's columns start partway through a row; with offset 5, id comes from
        // cursor column 5 and k2AlarmSettingList from column 71. The order must also match the
        // K2SettingModel constructor's parameters. Most are int, so two swapped arguments still
        // compile and silently put values in the wrong fields.
        K2SettingModel entity = new K2SettingModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceMac
            cursor.getInt(offset + 3), // PHONE
            cursor.getInt(offset + 4), // SMS
            cursor.getInt(offset + 5), // MSG_WECHAT
            cursor.getInt(offset + 6), // MSG_QQ
            cursor.getInt(offset + 7), // MSG_QZONE
            cursor.getInt(offset + 8), // MSG_SINA
            cursor.getInt(offset + 9), // MSG_FACEBOOK
            cursor.getInt(offset + 10), // MSG_TWITTER
            cursor.getInt(offset + 11), // MSG_SKYPE
            cursor.getInt(offset + 12), // MSG_WHATS
            cursor.getInt(offset + 13), // MSG_LINKIN
            cursor.getInt(offset + 14), // MSG_LINE
            cursor.getInt(offset + 15), // MSG_INSTAGRAM
            cursor.getInt(offset + 16), // MSG_SNAPCHAT
            cursor.getInt(offset + 17), // MSG_FLICKR
            cursor.getInt(offset + 18), // MSG_GMAIL
            cursor.getInt(offset + 19), // MSG_TUMBLR
            cursor.getInt(offset + 20), // MSG_DingDing
            cursor.getInt(offset + 21), // MSG_TaoBao
            cursor.getInt(offset + 22), // MSG_ZhiFuBao
            cursor.getInt(offset + 23), // MSG_Other
            cursor.getInt(offset + 24), // MSG_KAKAOTALK
            cursor.getInt(offset + 25), // MSG_AlarmClock
            cursor.getInt(offset + 26), // TAKEPHOTO
            cursor.getInt(offset + 27), // SedentaryReminder
            cursor.getInt(offset + 28), // SedentaryTime
            cursor.getInt(offset + 29), // SedentaryStartHour
            cursor.getInt(offset + 30), // SedentaryStartMinute
            cursor.getInt(offset + 31), // SedentaryEndHour
            cursor.getInt(offset + 32), // SedentaryEndMinute
            cursor.getInt(offset + 33), // heartAutoTest
            cursor.getInt(offset + 34), // AutoHeartTestStartHour
            cursor.getInt(offset + 35), // AutoHeartTestStartMinute
            cursor.getInt(offset + 36), // AutoHeartTestEndHour
            cursor.getInt(offset + 37), // AutoHeartTestEndMinute
            cursor.getInt(offset + 38), // AutoHeartTestInterval
            cursor.getInt(offset + 39), // AutoHeartTestDuration
            cursor.getInt(offset + 40), // bloodPressureAutoTest
            cursor.getInt(offset + 41), // bloodoXygenAutoTest
            cursor.getInt(offset + 42), // disconnectReminder
            cursor.getInt(offset + 43), // hearWarning
            cursor.getInt(offset + 44), // hearWarningMax
            cursor.getInt(offset + 45), // hearWarningMin
            cursor.getInt(offset + 46), // bloodPressureWarning
            cursor.getInt(offset + 47), // bloodPressureWarningHp
            cursor.getInt(offset + 48), // bloodPressureWarningDp
            cursor.getInt(offset + 49), // scientificSleep
            cursor.getInt(offset + 50), // turnTheWristScreen
            cursor.getInt(offset + 51), // turnTheWristScreenStartHour
            cursor.getInt(offset + 52), // turnTheWristScreenStartMinute
            cursor.getInt(offset + 53), // turnTheWristScreenEndHour
            cursor.getInt(offset + 54), // turnTheWristScreenEndMinute
            cursor.getInt(offset + 55), // turnTheWristScreenSensitivity
            cursor.getInt(offset + 56), // enableVibrate
            cursor.getInt(offset + 57), // enableQuite
            cursor.getInt(offset + 58), // quiteStartHour
            cursor.getInt(offset + 59), // quiteEndHour
            cursor.getInt(offset + 60), // quiteStartMin
            cursor.getInt(offset + 61), // quiteEndMin
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // deviceNumber
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // deviceVersion
            cursor.getInt(offset + 64), // alarm2
            cursor.isNull(offset + 65) ? null : k2Alarm2SettingListConverter.convertToEntityProperty(cursor.getString(offset + 65)), // k2Alarm2SettingList
            cursor.isNull(offset + 66) ? null : k2AlarmSettingListConverter.convertToEntityProperty(cursor.getString(offset + 66)) // k2AlarmSettingList
        );
        // Returns a new instance built from the row. Neither this DAO nor the cursor keeps a
        // reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, K2SettingModel entity, int offset) {
        // Refills an existing instance instead of building one, overwriting every field including
        // id, with the same offsets and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPHONE(cursor.getInt(offset + 3));
        entity.setSMS(cursor.getInt(offset + 4));
        entity.setMSG_WECHAT(cursor.getInt(offset + 5));
        entity.setMSG_QQ(cursor.getInt(offset + 6));
        entity.setMSG_QZONE(cursor.getInt(offset + 7));
        entity.setMSG_SINA(cursor.getInt(offset + 8));
        entity.setMSG_FACEBOOK(cursor.getInt(offset + 9));
        entity.setMSG_TWITTER(cursor.getInt(offset + 10));
        entity.setMSG_SKYPE(cursor.getInt(offset + 11));
        entity.setMSG_WHATS(cursor.getInt(offset + 12));
        entity.setMSG_LINKIN(cursor.getInt(offset + 13));
        entity.setMSG_LINE(cursor.getInt(offset + 14));
        entity.setMSG_INSTAGRAM(cursor.getInt(offset + 15));
        entity.setMSG_SNAPCHAT(cursor.getInt(offset + 16));
        entity.setMSG_FLICKR(cursor.getInt(offset + 17));
        entity.setMSG_GMAIL(cursor.getInt(offset + 18));
        entity.setMSG_TUMBLR(cursor.getInt(offset + 19));
        entity.setMSG_DingDing(cursor.getInt(offset + 20));
        entity.setMSG_TaoBao(cursor.getInt(offset + 21));
        entity.setMSG_ZhiFuBao(cursor.getInt(offset + 22));
        entity.setMSG_Other(cursor.getInt(offset + 23));
        entity.setMSG_KAKAOTALK(cursor.getInt(offset + 24));
        entity.setMSG_AlarmClock(cursor.getInt(offset + 25));
        entity.setTAKEPHOTO(cursor.getInt(offset + 26));
        entity.setSedentaryReminder(cursor.getInt(offset + 27));
        entity.setSedentaryTime(cursor.getInt(offset + 28));
        entity.setSedentaryStartHour(cursor.getInt(offset + 29));
        entity.setSedentaryStartMinute(cursor.getInt(offset + 30));
        entity.setSedentaryEndHour(cursor.getInt(offset + 31));
        entity.setSedentaryEndMinute(cursor.getInt(offset + 32));
        entity.setHeartAutoTest(cursor.getInt(offset + 33));
        entity.setAutoHeartTestStartHour(cursor.getInt(offset + 34));
        entity.setAutoHeartTestStartMinute(cursor.getInt(offset + 35));
        entity.setAutoHeartTestEndHour(cursor.getInt(offset + 36));
        entity.setAutoHeartTestEndMinute(cursor.getInt(offset + 37));
        entity.setAutoHeartTestInterval(cursor.getInt(offset + 38));
        entity.setAutoHeartTestDuration(cursor.getInt(offset + 39));
        entity.setBloodPressureAutoTest(cursor.getInt(offset + 40));
        entity.setBloodoXygenAutoTest(cursor.getInt(offset + 41));
        entity.setDisconnectReminder(cursor.getInt(offset + 42));
        entity.setHearWarning(cursor.getInt(offset + 43));
        entity.setHearWarningMax(cursor.getInt(offset + 44));
        entity.setHearWarningMin(cursor.getInt(offset + 45));
        entity.setBloodPressureWarning(cursor.getInt(offset + 46));
        entity.setBloodPressureWarningHp(cursor.getInt(offset + 47));
        entity.setBloodPressureWarningDp(cursor.getInt(offset + 48));
        entity.setScientificSleep(cursor.getInt(offset + 49));
        entity.setTurnTheWristScreen(cursor.getInt(offset + 50));
        entity.setTurnTheWristScreenStartHour(cursor.getInt(offset + 51));
        entity.setTurnTheWristScreenStartMinute(cursor.getInt(offset + 52));
        entity.setTurnTheWristScreenEndHour(cursor.getInt(offset + 53));
        entity.setTurnTheWristScreenEndMinute(cursor.getInt(offset + 54));
        entity.setTurnTheWristScreenSensitivity(cursor.getInt(offset + 55));
        entity.setEnableVibrate(cursor.getInt(offset + 56));
        entity.setEnableQuite(cursor.getInt(offset + 57));
        entity.setQuiteStartHour(cursor.getInt(offset + 58));
        entity.setQuiteEndHour(cursor.getInt(offset + 59));
        entity.setQuiteStartMin(cursor.getInt(offset + 60));
        entity.setQuiteEndMin(cursor.getInt(offset + 61));
        // The nullable TEXT columns are checked with isNull before getString, so a NULL column
        // gives a null field.
        entity.setDeviceNumber(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setDeviceVersion(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        // alarm2 is NOT NULL, so it is read with getInt and no null check, at offset+64.
        entity.setAlarm2(cursor.getInt(offset + 64));
        // The converter runs only on non-NULL text. A NULL column gives a null list, so an entity
        // saved with a null list reads back as null.
        entity.setK2Alarm2SettingList(cursor.isNull(offset + 65) ? null : k2Alarm2SettingListConverter.convertToEntityProperty(cursor.getString(offset + 65)));
        entity.setK2AlarmSettingList(cursor.isNull(offset + 66) ? null : k2AlarmSettingListConverter.convertToEntityProperty(cursor.getString(offset + 66)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(K2SettingModel entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Writing it into the entity lets
        // later update, delete or refresh calls locate the row by key, and the returned value
        // serves as the key for the inserted entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(K2SettingModel entity) {
        // Returns null for a null entity instead of throwing, and returns null for an entity that
        // has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(K2SettingModel entity) {
        // Returns true once id is set, for example after an insert has passed through
        // updateKeyAfterInsert, and false for a new entity whose id is still null. It calls getId
        // directly, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated in place after
        // they are inserted.
        return true;
    }
    
}
