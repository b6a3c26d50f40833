/*
 * Persists G36SettingModel objects in the SQLite table G36_SETTING_MODEL through greenDAO's
 * AbstractDao, keyed by a Long id stored in the _id column. Five places describe the same 63
 * columns in the same order: the Properties constants, the column list in createTable, the bind
 * positions in both bindValues overloads, and the cursor indexes in both readEntity methods.
 * Adding, removing or moving a column therefore means changing all of them together. Writes go
 * from entity getters into statement bindings, and the alarm list is turned into text by one
 * shared converter. Reads go from a cursor into the constructor or the setters, and after an
 * insert the database-assigned row id is copied back into the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.sxr.sdk.ble.keepfit.aidl.AlarmInfoItem;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "G36_SETTING_MODEL".
*/
public class G36SettingModelDao extends AbstractDao<G36SettingModel, Long> {

    /**
     * Table name as used in the CREATE and DROP statements below; both of those hard-code the same
     * quoted name, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "G36_SETTING_MODEL";

    /**
     * Properties of entity G36SettingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal, the first argument, is the column's index in createTable and in the cursor
         * layout. The fourth argument marks the primary key, and only Id sets it to true. Its
         * column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String-typed properties map to nullable TEXT columns. Their values are bound only when
         * non-null and read back as null when the column is NULL.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "DEVICE_MAC");
        /**
         * int-typed properties map to INTEGER NOT NULL columns. They are bound unconditionally and
         * read with getInt without a null check, so a NULL here could never have been written by
         * this DAO.
         */
        public final static Property PHONE = new Property(3, int.class, "PHONE", false, "PHONE");
        public final static Property SMS = new Property(4, int.class, "SMS", false, "SMS");
        /**
         * The column name doubles the underscore (MSG__WECHAT for property MSG_WECHAT).
         * Hand-written SQL must use these exact column names, or reference
         * Properties.MSG_WECHAT.columnName, because the property name is not a valid column name
         * here.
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
         * Mixed-case property names are split at each capital letter, so MSG_DingDing becomes
         * MSG__DING_DING. Column names cannot be guessed from property names, and this constant is
         * the place to look them up.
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
        /**
         * The property name starts in lower case while the constant starts in upper case.
         * QueryBuilder conditions should use the constant, which carries both names.
         */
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
        /**
         * These two wrist-screen time values are stored as free text. No format is enforced by
         * this DAO, so whatever string the entity holds is written and returned unchanged.
         */
        public final static Property TurnTheWristScreenStartTime = new Property(51, String.class, "turnTheWristScreenStartTime", false, "TURN_THE_WRIST_SCREEN_START_TIME");
        public final static Property TurnTheWristScreenEndTime = new Property(52, String.class, "turnTheWristScreenEndTime", false, "TURN_THE_WRIST_SCREEN_END_TIME");
        public final static Property TurnTheWristScreenSensitivity = new Property(53, int.class, "turnTheWristScreenSensitivity", false, "TURN_THE_WRIST_SCREEN_SENSITIVITY");
        public final static Property EnableVibrate = new Property(54, int.class, "enableVibrate", false, "ENABLE_VIBRATE");
        public final static Property EnableQuite = new Property(55, int.class, "enableQuite", false, "ENABLE_QUITE");
        public final static Property QuiteStartHour = new Property(56, int.class, "quiteStartHour", false, "QUITE_START_HOUR");
        public final static Property QuiteEndHour = new Property(57, int.class, "quiteEndHour", false, "QUITE_END_HOUR");
        public final static Property QuiteStartMin = new Property(58, int.class, "quiteStartMin", false, "QUITE_START_MIN");
        public final static Property QuiteEndMin = new Property(59, int.class, "quiteEndMin", false, "QUITE_END_MIN");
        public final static Property DeviceNumber = new Property(60, String.class, "deviceNumber", false, "DEVICE_NUMBER");
        public final static Property DeviceVersion = new Property(61, String.class, "deviceVersion", false, "DEVICE_VERSION");
        /**
         * Declared as String because the column holds the converter's text form. The entity itself
         * exposes an ArrayList<AlarmInfoItem> for this property, so QueryBuilder conditions on it
         * compare against the stored text, not against list contents.
         */
        public final static Property ItemsTimer = new Property(62, String.class, "itemsTimer", false, "ITEMS_TIMER");
    }

    /**
     * A single converter instance serves every write in both bindValues overloads and every read
     * in both readEntity methods. Anything it produces must be readable back by its own
     * convertToEntityProperty for round trips to hold.
     */
    private final G36SettingModel.G36AlarmInfoItemConverter itemsTimerConverter = new G36SettingModel.G36AlarmInfoItemConverter();

    /**
     * Builds the DAO without a session; DaoConfig supplies the table metadata and database to the
     * base class.
     */
    public G36SettingModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the owning DaoSession passed through to the base class. This is the form
     * a session would use when it registers its DAOs.
     */
    public G36SettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against a database that already has the table is
        // a no-op rather than an error. This lets callers run it on every start.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the cursor indexes that readEntity relies on, for example
        // TAKEPHOTO as the 27th column at index 26. AUTOINCREMENT on _id means a NULL or unbound
        // id on insert makes SQLite pick a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"G36_SETTING_MODEL\" (" + //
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
                "\"TURN_THE_WRIST_SCREEN_START_TIME\" TEXT," + // 51: turnTheWristScreenStartTime
                "\"TURN_THE_WRIST_SCREEN_END_TIME\" TEXT," + // 52: turnTheWristScreenEndTime
                "\"TURN_THE_WRIST_SCREEN_SENSITIVITY\" INTEGER NOT NULL ," + // 53: turnTheWristScreenSensitivity
                "\"ENABLE_VIBRATE\" INTEGER NOT NULL ," + // 54: enableVibrate
                "\"ENABLE_QUITE\" INTEGER NOT NULL ," + // 55: enableQuite
                "\"QUITE_START_HOUR\" INTEGER NOT NULL ," + // 56: quiteStartHour
                "\"QUITE_END_HOUR\" INTEGER NOT NULL ," + // 57: quiteEndHour
                "\"QUITE_START_MIN\" INTEGER NOT NULL ," + // 58: quiteStartMin
                "\"QUITE_END_MIN\" INTEGER NOT NULL ," + // 59: quiteEndMin
                "\"DEVICE_NUMBER\" TEXT," + // 60: deviceNumber
                "\"DEVICE_VERSION\" TEXT," + // 61: deviceVersion
                "\"ITEMS_TIMER\" TEXT);"); // 62: itemsTimer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQL error. Passing
        // true tolerates that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"G36_SETTING_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into a prepared statement of greenDAO's DatabaseStatement
     * type. Bind positions are 1-based, so a column at index n is bound at position n + 1; for
     * example, TAKEPHOTO at column 26 is bound at position 27. This overload and the
     * SQLiteStatement one below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, G36SettingModel entity) {
        // Statements can be reused across entities, and the nullable fields below skip their bind
        // when null. Without clearing first, a skipped position would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so an insert lets SQLite assign the next row id.
        // For example, a new entity with no id might get row 7, which updateKeyAfterInsert then
        // writes into it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // userId and deviceMac are optional; a null value leaves the column NULL because the
        // bindings were cleared above.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(3, deviceMac);
        }
        // Positions 4 through 51 are all primitive ints, bound without null checks to match their
        // NOT NULL columns. The getter for each position must match the column order in
        // createTable, or values will land in the wrong columns.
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
 
        // The two wrist-screen times are nullable text, so each is bound only when present.
        String turnTheWristScreenStartTime = entity.getTurnTheWristScreenStartTime();
        if (turnTheWristScreenStartTime != null) {
            stmt.bindString(52, turnTheWristScreenStartTime);
        }
 
        String turnTheWristScreenEndTime = entity.getTurnTheWristScreenEndTime();
        if (turnTheWristScreenEndTime != null) {
            stmt.bindString(53, turnTheWristScreenEndTime);
        }
        // Binding resumes with plain ints from column index 53 onward, position 54.
        stmt.bindLong(54, entity.getTurnTheWristScreenSensitivity());
        stmt.bindLong(55, entity.getEnableVibrate());
        stmt.bindLong(56, entity.getEnableQuite());
        stmt.bindLong(57, entity.getQuiteStartHour());
        stmt.bindLong(58, entity.getQuiteEndHour());
        stmt.bindLong(59, entity.getQuiteStartMin());
        stmt.bindLong(60, entity.getQuiteEndMin());
 
        // deviceNumber and deviceVersion take positions 61 and 62 and may be NULL.
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(61, deviceNumber);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(62, deviceVersion);
        }
 
        // A null alarm list leaves the column NULL. A non-null list, including an empty one, is
        // passed to the converter and its text result is stored at position 63, the last column.
        ArrayList<AlarmInfoItem> itemsTimer = entity.getItemsTimer();
        if (itemsTimer != null) {
            stmt.bindString(63, itemsTimerConverter.convertToDatabaseValue(itemsTimer));
        }
    }

    /**
     * Same mapping as the overload above, but for a raw Android SQLiteStatement, which the base
     * class can use when working directly on the platform database. Any change made to one
     * overload has to be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, G36SettingModel entity) {
        // Clearing is needed for the same reason as in the other overload: reused statements would
        // otherwise keep the previous row's values where a null field skips its bind.
        stmt.clearBindings();
 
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
        // Every bind from position 4 through 51 mirrors the other overload line for line. A
        // mismatch between the two would make rows differ depending on which statement type the
        // base class chose.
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
 
        String turnTheWristScreenStartTime = entity.getTurnTheWristScreenStartTime();
        if (turnTheWristScreenStartTime != null) {
            stmt.bindString(52, turnTheWristScreenStartTime);
        }
 
        String turnTheWristScreenEndTime = entity.getTurnTheWristScreenEndTime();
        if (turnTheWristScreenEndTime != null) {
            stmt.bindString(53, turnTheWristScreenEndTime);
        }
        stmt.bindLong(54, entity.getTurnTheWristScreenSensitivity());
        stmt.bindLong(55, entity.getEnableVibrate());
        stmt.bindLong(56, entity.getEnableQuite());
        stmt.bindLong(57, entity.getQuiteStartHour());
        stmt.bindLong(58, entity.getQuiteEndHour());
        stmt.bindLong(59, entity.getQuiteStartMin());
        stmt.bindLong(60, entity.getQuiteEndMin());
 
        String deviceNumber = entity.getDeviceNumber();
        if (deviceNumber != null) {
            stmt.bindString(61, deviceNumber);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(62, deviceVersion);
        }
 
        // The list is stored as converter text, exactly as in the DatabaseStatement overload.
        ArrayList<AlarmInfoItem> itemsTimer = entity.getItemsTimer();
        if (itemsTimer != null) {
            stmt.bindString(63, itemsTimerConverter.convertToDatabaseValue(itemsTimer));
        }
    }

    /**
     * Reads only the primary key. offset is the index of this entity's first column in the cursor,
     * so offset + 0 is _id. A NULL there yields a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row starting at column offset. Constructor arguments are
     * passed in column order, from index 0 through 62. For example, with offset 0, userId comes
     * from column 1 and the alarm list is decoded from the text in column 62.
     */
    @Override
    public G36SettingModel readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so they come back as null. Int columns use getInt
        // directly, which suits NOT NULL columns. The alarm list is decoded only when its column
        // holds a value.
        G36SettingModel entity = new G36SettingModel( //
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
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // turnTheWristScreenStartTime
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // turnTheWristScreenEndTime
            cursor.getInt(offset + 53), // turnTheWristScreenSensitivity
            cursor.getInt(offset + 54), // enableVibrate
            cursor.getInt(offset + 55), // enableQuite
            cursor.getInt(offset + 56), // quiteStartHour
            cursor.getInt(offset + 57), // quiteEndHour
            cursor.getInt(offset + 58), // quiteStartMin
            cursor.getInt(offset + 59), // quiteEndMin
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // deviceNumber
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // deviceVersion
            cursor.isNull(offset + 62) ? null : itemsTimerConverter.convertToEntityProperty(cursor.getString(offset + 62)) // itemsTimer
        );
        // Nothing here caches or attaches the entity; that is left to the AbstractDao methods
        // calling readEntity.
        return entity;
    }
     
    /**
     * Overwrites an existing instance with a cursor row instead of allocating a new one. Each
     * setter reads the same index the constructor path uses, so the two readEntity methods must be
     * edited together.
     */
    @Override
    public void readEntity(Cursor cursor, G36SettingModel entity, int offset) {
        // The id is overwritten as well, so reusing an instance for a different row also changes
        // which row it refers to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // From index 3 to 50 every value is an int read without a NULL check, as in the
        // constructor path.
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
        // Wrist-screen times return to null when their columns are NULL, rather than keeping the
        // instance's earlier values.
        entity.setTurnTheWristScreenStartTime(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTurnTheWristScreenEndTime(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setTurnTheWristScreenSensitivity(cursor.getInt(offset + 53));
        entity.setEnableVibrate(cursor.getInt(offset + 54));
        entity.setEnableQuite(cursor.getInt(offset + 55));
        entity.setQuiteStartHour(cursor.getInt(offset + 56));
        entity.setQuiteEndHour(cursor.getInt(offset + 57));
        entity.setQuiteStartMin(cursor.getInt(offset + 58));
        entity.setQuiteEndMin(cursor.getInt(offset + 59));
        entity.setDeviceNumber(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setDeviceVersion(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // A NULL alarm column sets the list to null, not to an empty list. A stored empty list
        // comes back as whatever the converter decodes from its text.
        entity.setItemsTimer(cursor.isNull(offset + 62) ? null : itemsTimerConverter.convertToEntityProperty(cursor.getString(offset + 62)));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. Storing it in the entity lets later
     * updates and deletes find the same row, and the returned value is the key the base class uses
     * for that entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(G36SettingModel entity, long rowId) {
        // This overwrites any id the caller had set. For an entity inserted with a preset id,
        // SQLite returns that same id as the row id, so the value is unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's primary key, or null for a null entity or one not yet inserted.
     */
    @Override
    public Long getKey(G36SettingModel entity) {
        // A null entity is answered with null instead of throwing, so callers can pass null freely
        // here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a primary key. An entity built with a null id,
     * and not yet inserted, answers false.
     */
    @Override
    public boolean hasKey(G36SettingModel entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /**
     * Returns true, which fits the in-place changes this DAO makes: updateKeyAfterInsert writes
     * the id and the three-argument readEntity rewrites fields of existing G36SettingModel
     * instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
