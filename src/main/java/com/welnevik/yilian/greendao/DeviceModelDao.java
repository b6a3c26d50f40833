/*
 * Maps DeviceModel objects to the 25-column DEVICE_MODEL SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long id. The Properties ordinals define one column order, which
 * createTable, both bindValues overloads (parameter ordinal+1) and both readEntity methods (cursor
 * column offset+ordinal) must follow exactly. Apart from the key and the one boolean, every field
 * is a nullable String stored as TEXT, bound only when non-null and read back through an isNull
 * check. An insert with a null id lets SQLite choose the key, and updateKeyAfterInsert stores it
 * on the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.DeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MODEL".
*/
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    /**
     * createTable and dropTable write this name into their SQL directly, so the constant and both
     * strings must agree.
     */
    public static final String TABLENAME = "DEVICE_MODEL";

    /**
     * Properties of entity DeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, key flag and column name. Id, ordinal
         * 0, is the only primary key and maps to column _id. Every other ordinal n is parameter
         * n+1 and cursor column offset+n; UserId, for example, is ordinal 10, parameter 11 and
         * column offset+10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceCode = new Property(2, String.class, "deviceCode", false, "DEVICE_CODE");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property ProductCompany = new Property(4, String.class, "productCompany", false, "PRODUCT_COMPANY");
        public final static Property ConnectMode = new Property(5, String.class, "connectMode", false, "CONNECT_MODE");
        public final static Property BuyUrl = new Property(6, String.class, "buyUrl", false, "BUY_URL");
        public final static Property DeviceImage = new Property(7, String.class, "deviceImage", false, "DEVICE_IMAGE");
        public final static Property BindDesc = new Property(8, String.class, "bindDesc", false, "BIND_DESC");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
        /**
         * Held as String, so DEVICE_USE_USER_TOTAL is a TEXT column, and ordering or comparing it
         * in a query is done as text: "10" sorts before "9".
         */
        public final static Property DeviceUseUserTotal = new Property(11, String.class, "deviceUseUserTotal", false, "DEVICE_USE_USER_TOTAL");
        public final static Property UserDeviceId = new Property(12, String.class, "userDeviceId", false, "USER_DEVICE_ID");
        public final static Property DeviceImeiCode = new Property(13, String.class, "deviceImeiCode", false, "DEVICE_IMEI_CODE");
        public final static Property DeviceMobile = new Property(14, String.class, "deviceMobile", false, "DEVICE_MOBILE");
        public final static Property DeviceYellowButton = new Property(15, String.class, "deviceYellowButton", false, "DEVICE_YELLOW_BUTTON");
        public final static Property DeviceRedButton = new Property(16, String.class, "deviceRedButton", false, "DEVICE_RED_BUTTON");
        public final static Property DeviceGreenButton = new Property(17, String.class, "deviceGreenButton", false, "DEVICE_GREEN_BUTTON");
        /**
         * VOLUME_LEVEL is likewise TEXT, with the same text-order comparison as
         * DEVICE_USE_USER_TOTAL.
         */
        public final static Property VolumeLevel = new Property(18, String.class, "volumeLevel", false, "VOLUME_LEVEL");
        public final static Property ConnectionFlag = new Property(19, String.class, "connectionFlag", false, "CONNECTION_FLAG");
        public final static Property RecognitionCode = new Property(20, String.class, "recognitionCode", false, "RECOGNITION_CODE");
        public final static Property RecognitionName = new Property(21, String.class, "recognitionName", false, "RECOGNITION_NAME");
        public final static Property ReplaceValue = new Property(22, String.class, "replaceValue", false, "REPLACE_VALUE");
        /**
         * The only primitive field and the only NOT NULL column besides _id. It sits at ordinal
         * 23, between String columns, so every index after it is also offset by it.
         */
        public final static Property IsUpdata = new Property(23, boolean.class, "isUpdata", false, "IS_UPDATA");
        /**
         * The last column: ordinal 24, bind parameter 25, cursor column offset+24.
         */
        public final static Property FirmwareVersion = new Property(24, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
    }

    /**
     * Creates the DAO from its configuration, without a session.
     */
    public DeviceModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the given session to AbstractDao.
     */
    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false yields a plain CREATE TABLE, which SQLite rejects if the table already exists. The
        // trailing space separates IF NOT EXISTS from the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the ordinals in Properties. Appending a column means moving the
        // closing ); from FIRMWARE_VERSION to the new last entry and adding a comma. Only _id and
        // IS_UPDATA are constrained; all other columns accept NULL. AUTOINCREMENT keeps ids of
        // deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"DEVICE_CODE\" TEXT," + // 2: deviceCode
                "\"DEVICE_NAME\" TEXT," + // 3: deviceName
                "\"PRODUCT_COMPANY\" TEXT," + // 4: productCompany
                "\"CONNECT_MODE\" TEXT," + // 5: connectMode
                "\"BUY_URL\" TEXT," + // 6: buyUrl
                "\"DEVICE_IMAGE\" TEXT," + // 7: deviceImage
                "\"BIND_DESC\" TEXT," + // 8: bindDesc
                "\"REMARK\" TEXT," + // 9: remark
                "\"USER_ID\" TEXT," + // 10: userId
                "\"DEVICE_USE_USER_TOTAL\" TEXT," + // 11: deviceUseUserTotal
                "\"USER_DEVICE_ID\" TEXT," + // 12: userDeviceId
                "\"DEVICE_IMEI_CODE\" TEXT," + // 13: deviceImeiCode
                "\"DEVICE_MOBILE\" TEXT," + // 14: deviceMobile
                "\"DEVICE_YELLOW_BUTTON\" TEXT," + // 15: deviceYellowButton
                "\"DEVICE_RED_BUTTON\" TEXT," + // 16: deviceRedButton
                "\"DEVICE_GREEN_BUTTON\" TEXT," + // 17: deviceGreenButton
                "\"VOLUME_LEVEL\" TEXT," + // 18: volumeLevel
                "\"CONNECTION_FLAG\" TEXT," + // 19: connectionFlag
                "\"RECOGNITION_CODE\" TEXT," + // 20: recognitionCode
                "\"RECOGNITION_NAME\" TEXT," + // 21: recognitionName
                "\"REPLACE_VALUE\" TEXT," + // 22: replaceValue
                "\"IS_UPDATA\" INTEGER NOT NULL ," + // 23: isUpdata
                "\"FIRMWARE_VERSION\" TEXT);"); // 24: firmwareVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 25 from the entity in ordinal order. The key and the boolean are bound
     * whenever present, and each String only when it is non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // Resetting every parameter to NULL is what makes the skipped null Strings below store
        // NULL. Otherwise a reused statement would carry over the previous device's values for
        // those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id keeps parameter 1 NULL, so SQLite assigns the INTEGER PRIMARY KEY on insert; a
        // set id is written unchanged.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String column below follows this pattern. If, say, only deviceName were set,
        // parameter 4 would get its value and parameters 2, 3 and 5 onward (except 24) would stay
        // NULL.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(3, deviceCode);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String productCompany = entity.getProductCompany();
        if (productCompany != null) {
            stmt.bindString(5, productCompany);
        }
 
        String connectMode = entity.getConnectMode();
        if (connectMode != null) {
            stmt.bindString(6, connectMode);
        }
 
        String buyUrl = entity.getBuyUrl();
        if (buyUrl != null) {
            stmt.bindString(7, buyUrl);
        }
 
        String deviceImage = entity.getDeviceImage();
        if (deviceImage != null) {
            stmt.bindString(8, deviceImage);
        }
 
        String bindDesc = entity.getBindDesc();
        if (bindDesc != null) {
            stmt.bindString(9, bindDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        // userId is ordinal 10, hence parameter 11; the index here must follow the ordinal, not
        // the position of similar fields elsewhere.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String deviceUseUserTotal = entity.getDeviceUseUserTotal();
        if (deviceUseUserTotal != null) {
            stmt.bindString(12, deviceUseUserTotal);
        }
 
        String userDeviceId = entity.getUserDeviceId();
        if (userDeviceId != null) {
            stmt.bindString(13, userDeviceId);
        }
 
        String deviceImeiCode = entity.getDeviceImeiCode();
        if (deviceImeiCode != null) {
            stmt.bindString(14, deviceImeiCode);
        }
 
        String deviceMobile = entity.getDeviceMobile();
        if (deviceMobile != null) {
            stmt.bindString(15, deviceMobile);
        }
 
        String deviceYellowButton = entity.getDeviceYellowButton();
        if (deviceYellowButton != null) {
            stmt.bindString(16, deviceYellowButton);
        }
 
        String deviceRedButton = entity.getDeviceRedButton();
        if (deviceRedButton != null) {
            stmt.bindString(17, deviceRedButton);
        }
 
        String deviceGreenButton = entity.getDeviceGreenButton();
        if (deviceGreenButton != null) {
            stmt.bindString(18, deviceGreenButton);
        }
 
        String volumeLevel = entity.getVolumeLevel();
        if (volumeLevel != null) {
            stmt.bindString(19, volumeLevel);
        }
 
        String connectionFlag = entity.getConnectionFlag();
        if (connectionFlag != null) {
            stmt.bindString(20, connectionFlag);
        }
 
        String recognitionCode = entity.getRecognitionCode();
        if (recognitionCode != null) {
            stmt.bindString(21, recognitionCode);
        }
 
        String recognitionName = entity.getRecognitionName();
        if (recognitionName != null) {
            stmt.bindString(22, recognitionName);
        }
 
        String replaceValue = entity.getReplaceValue();
        if (replaceValue != null) {
            stmt.bindString(23, replaceValue);
        }
        // Always bound: true as 1 and false as 0. readEntity maps any nonzero value back to true.
        stmt.bindLong(24, entity.getIsUpdata() ? 1L: 0L);
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            // Index 25 is the last parameter and corresponds to FIRMWARE_VERSION, after the
            // boolean at 24.
            stmt.bindString(25, firmwareVersion);
        }
    }

    /**
     * Performs the same binding on Android's SQLiteStatement. Every index must stay identical to
     * the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit old
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(3, deviceCode);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String productCompany = entity.getProductCompany();
        if (productCompany != null) {
            stmt.bindString(5, productCompany);
        }
 
        String connectMode = entity.getConnectMode();
        if (connectMode != null) {
            stmt.bindString(6, connectMode);
        }
 
        String buyUrl = entity.getBuyUrl();
        if (buyUrl != null) {
            stmt.bindString(7, buyUrl);
        }
 
        String deviceImage = entity.getDeviceImage();
        if (deviceImage != null) {
            stmt.bindString(8, deviceImage);
        }
 
        String bindDesc = entity.getBindDesc();
        if (bindDesc != null) {
            stmt.bindString(9, bindDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
 
        String deviceUseUserTotal = entity.getDeviceUseUserTotal();
        if (deviceUseUserTotal != null) {
            stmt.bindString(12, deviceUseUserTotal);
        }
 
        String userDeviceId = entity.getUserDeviceId();
        if (userDeviceId != null) {
            stmt.bindString(13, userDeviceId);
        }
 
        String deviceImeiCode = entity.getDeviceImeiCode();
        if (deviceImeiCode != null) {
            stmt.bindString(14, deviceImeiCode);
        }
 
        String deviceMobile = entity.getDeviceMobile();
        if (deviceMobile != null) {
            stmt.bindString(15, deviceMobile);
        }
 
        String deviceYellowButton = entity.getDeviceYellowButton();
        if (deviceYellowButton != null) {
            stmt.bindString(16, deviceYellowButton);
        }
 
        String deviceRedButton = entity.getDeviceRedButton();
        if (deviceRedButton != null) {
            stmt.bindString(17, deviceRedButton);
        }
 
        String deviceGreenButton = entity.getDeviceGreenButton();
        if (deviceGreenButton != null) {
            stmt.bindString(18, deviceGreenButton);
        }
 
        String volumeLevel = entity.getVolumeLevel();
        if (volumeLevel != null) {
            stmt.bindString(19, volumeLevel);
        }
 
        String connectionFlag = entity.getConnectionFlag();
        if (connectionFlag != null) {
            stmt.bindString(20, connectionFlag);
        }
 
        String recognitionCode = entity.getRecognitionCode();
        if (recognitionCode != null) {
            stmt.bindString(21, recognitionCode);
        }
 
        String recognitionName = entity.getRecognitionName();
        if (recognitionName != null) {
            stmt.bindString(22, recognitionName);
        }
 
        String replaceValue = entity.getReplaceValue();
        if (replaceValue != null) {
            stmt.bindString(23, replaceValue);
        }
        // Parameter 24 holds IS_UPDATA as 1 or 0, as in the other overload.
        stmt.bindLong(24, entity.getIsUpdata() ? 1L: 0L);
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(25, firmwareVersion);
        }
    }

    /**
     * Reads only the key at offset+0, returning null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new DeviceModel from 25 consecutive cursor columns starting at offset, passing
     * them to the constructor in ordinal order. With offset 10, for example, _id comes from column
     * 10, IS_UPDATA from column 33 and FIRMWARE_VERSION from column 34. isNull checks turn SQL
     * NULL into Java null for every column except the NOT NULL boolean.
     */
    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        DeviceModel entity = new DeviceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productCompany
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // connectMode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // buyUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceImage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bindDesc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceUseUserTotal
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userDeviceId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceImeiCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deviceMobile
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // deviceYellowButton
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // deviceRedButton
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deviceGreenButton
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // volumeLevel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // connectionFlag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // recognitionCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // recognitionName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // replaceValue
            cursor.getShort(offset + 23) != 0, // isUpdata
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // firmwareVersion
        );
        return entity;
    }
     
    /**
     * Writes every field of an existing entity from the row through its setters, with the same
     * offset+ordinal mapping as the constructor form. No new object is allocated.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConnectMode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuyUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBindDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeviceUseUserTotal(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserDeviceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceImeiCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeviceMobile(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeviceYellowButton(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeviceRedButton(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeviceGreenButton(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVolumeLevel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setConnectionFlag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRecognitionCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRecognitionName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReplaceValue(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // getShort != 0 restores the stored 0 or 1 as false or true; any nonzero value counts as
        // true.
        entity.setIsUpdata(cursor.getShort(offset + 23) != 0);
        // Read last, from offset+24, after the boolean column.
        entity.setFirmwareVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Stores the row id SQLite produced for the insert in the entity and returns it as the key. A
     * device inserted with a null id might, for example, be given row id 3, and getId() then
     * returns 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(DeviceModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False exactly when the id is null.
     */
    @Override
    public boolean hasKey(DeviceModel entity) {
        return entity.getId() != null;
    }

    /**
     * true: entities of this type are mutable through their setters, which the key write-back and
     * the in-place readEntity depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
