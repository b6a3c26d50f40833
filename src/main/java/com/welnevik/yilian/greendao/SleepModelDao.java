/*
 * Maps SleepModel objects to a sixteen-column SQLite table through the greenDAO AbstractDao base
 * class. Fifteen columns are stored directly. The last column holds the entity's list of
 * SleepDetailsModel objects as one TEXT value, which the nested
 * SleepModel.SleepDetailsModelConverter produces when writing and parses back when reading. The
 * Properties ordinals, the column order in createTable, the bind indexes in both bindValues
 * overloads and the cursor offsets in readEntity follow one shared sequence. The id comes back
 * from the database through updateKeyAfterInsert after an insert.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.SleepModel;
import java.util.List;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_MODEL".
*/
public class SleepModelDao extends AbstractDao<SleepModel, Long> {

    public static final String TABLENAME = "SLEEP_MODEL";

    /**
     * Properties of entity SleepModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's place in that sequence: ordinal n is cursor position offset
         * + n and bind index n + 1. For example, SleepTotal has ordinal 10, is read at offset + 10
         * and is bound at index 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The boolean is stored as INTEGER 0 or 1 in a NOT NULL column. It is always bound as 1L
         * or 0L, and any nonzero value is read back as true.
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property StartSleepTime = new Property(8, String.class, "startSleepTime", false, "START_SLEEP_TIME");
        public final static Property EndSleepTime = new Property(9, String.class, "endSleepTime", false, "END_SLEEP_TIME");
        public final static Property SleepTotal = new Property(10, String.class, "sleepTotal", false, "SLEEP_TOTAL");
        public final static Property DeepTotal = new Property(11, String.class, "deepTotal", false, "DEEP_TOTAL");
        public final static Property LightTotal = new Property(12, String.class, "lightTotal", false, "LIGHT_TOTAL");
        public final static Property SoberTotal = new Property(13, String.class, "soberTotal", false, "SOBER_TOTAL");
        /**
         * This is a primitive int in an INTEGER NOT NULL column, so it has no null check in either
         * direction and is bound even when it is 0.
         */
        public final static Property Wakeup_times = new Property(14, int.class, "wakeup_times", false, "WAKEUP_TIMES");
        /**
         * The Property type is String because the column holds the converted TEXT form. The entity
         * field itself is a List of SleepDetailsModel, and it only passes through
         * sleepDetailsModelListConverter.
         */
        public final static Property SleepDetailsModelList = new Property(15, String.class, "sleepDetailsModelList", false, "SLEEP_DETAILS_MODEL_LIST");
    }

    /**
     * One converter instance belongs to this DAO and serves both bindValues overloads and both
     * readEntity methods, so text written by one path can be read back by the others.
     */
    private final SleepModel.SleepDetailsModelConverter sleepDetailsModelListConverter = new SleepModel.SleepDetailsModelConverter();

    public SleepModelDao(DaoConfig config) {
        super(config);
    }
    
    public SleepModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so calling this on a database that already has
        // SLEEP_MODEL leaves the table alone instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"START_SLEEP_TIME\" TEXT," + // 8: startSleepTime
                "\"END_SLEEP_TIME\" TEXT," + // 9: endSleepTime
                "\"SLEEP_TOTAL\" TEXT," + // 10: sleepTotal
                "\"DEEP_TOTAL\" TEXT," + // 11: deepTotal
                "\"LIGHT_TOTAL\" TEXT," + // 12: lightTotal
                "\"SOBER_TOTAL\" TEXT," + // 13: soberTotal
                "\"WAKEUP_TIMES\" INTEGER NOT NULL ," + // 14: wakeup_times
                "\"SLEEP_DETAILS_MODEL_LIST\" TEXT);"); // 15: sleepDetailsModelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepModel entity) {
        // The statement is reused, so the old bindings are cleared first. Every null field skipped
        // below then becomes NULL, including a null list, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, so AUTOINCREMENT hands out a new key. A set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        // This value is bound unconditionally, because the column is NOT NULL and the getter
        // returns a primitive. For example, true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.getIsUpload() ? 1L: 0L);
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(7, deviceMac);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(8, deviceId);
        }
 
        String startSleepTime = entity.getStartSleepTime();
        if (startSleepTime != null) {
            stmt.bindString(9, startSleepTime);
        }
 
        String endSleepTime = entity.getEndSleepTime();
        if (endSleepTime != null) {
            stmt.bindString(10, endSleepTime);
        }
 
        String sleepTotal = entity.getSleepTotal();
        if (sleepTotal != null) {
            stmt.bindString(11, sleepTotal);
        }
 
        String deepTotal = entity.getDeepTotal();
        if (deepTotal != null) {
            stmt.bindString(12, deepTotal);
        }
 
        String lightTotal = entity.getLightTotal();
        if (lightTotal != null) {
            stmt.bindString(13, lightTotal);
        }
 
        String soberTotal = entity.getSoberTotal();
        if (soberTotal != null) {
            stmt.bindString(14, soberTotal);
        }
        // The wake-up count is an int widened to long and is always bound. Leaving it unbound
        // would send NULL into a NOT NULL column.
        stmt.bindLong(15, entity.getWakeup_times());
 
        List<SleepDetailsModel> sleepDetailsModelList = entity.getSleepDetailsModelList();
        if (sleepDetailsModelList != null) {
            // Only a non-null list is handed to the converter; a null list leaves index 16 as
            // NULL. An empty list is not null, so it still goes through the converter and is
            // stored as whatever text the converter returns for it.
            stmt.bindString(16, sleepDetailsModelListConverter.convertToDatabaseValue(sleepDetailsModelList));
        }
    }

    /**
     * This is the platform SQLiteStatement twin of the method above. Its indexes, null checks,
     * boolean encoding and converter call must stay identical, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getIsUpload() ? 1L: 0L);
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(7, deviceMac);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(8, deviceId);
        }
 
        String startSleepTime = entity.getStartSleepTime();
        if (startSleepTime != null) {
            stmt.bindString(9, startSleepTime);
        }
 
        String endSleepTime = entity.getEndSleepTime();
        if (endSleepTime != null) {
            stmt.bindString(10, endSleepTime);
        }
 
        String sleepTotal = entity.getSleepTotal();
        if (sleepTotal != null) {
            stmt.bindString(11, sleepTotal);
        }
 
        String deepTotal = entity.getDeepTotal();
        if (deepTotal != null) {
            stmt.bindString(12, deepTotal);
        }
 
        String lightTotal = entity.getLightTotal();
        if (lightTotal != null) {
            stmt.bindString(13, lightTotal);
        }
 
        String soberTotal = entity.getSoberTotal();
        if (soberTotal != null) {
            stmt.bindString(14, soberTotal);
        }
        stmt.bindLong(15, entity.getWakeup_times());
 
        List<SleepDetailsModel> sleepDetailsModelList = entity.getSleepDetailsModelList();
        if (sleepDetailsModelList != null) {
            stmt.bindString(16, sleepDetailsModelListConverter.convertToDatabaseValue(sleepDetailsModelList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id at offset + 0, so the key can be found without building the entity. A
        // NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepModel readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, at offset 0 the list text
        // is column 15. A NULL there gives a null list without calling the converter, so the
        // converter only ever receives non-null text.
        SleepModel entity = new SleepModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startSleepTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endSleepTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sleepTotal
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deepTotal
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lightTotal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // soberTotal
            cursor.getInt(offset + 14), // wakeup_times
            cursor.isNull(offset + 15) ? null : sleepDetailsModelListConverter.convertToEntityProperty(cursor.getString(offset + 15)) // sleepDetailsModelList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepModel entity, int offset) {
        // Refreshes an existing instance in place. Each setter is called even when the column is
        // NULL, so stale values are replaced with null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A nonzero stored value means true. bindValues only ever writes 0 or 1 here.
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartSleepTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndSleepTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSleepTotal(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeepTotal(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLightTotal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSoberTotal(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // There is no isNull check, because the column is NOT NULL and the field is a primitive
        // int.
        entity.setWakeup_times(cursor.getInt(offset + 14));
        // The same null rule as the constructing readEntity applies: a NULL column sets the list
        // to null, and only non-null text is parsed back into a list.
        entity.setSleepDetailsModelList(cursor.isNull(offset + 15) ? null : sleepDetailsModelListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepModel entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id and is returned as its key, so later
        // update and delete calls address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepModel entity) {
        // A null entity gives a null key. Otherwise the id set by an insert or a read is returned,
        // or whatever id the caller set by hand.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepModel entity) {
        // This stays false until the entity has an id, either from updateKeyAfterInsert after an
        // insert or from readEntity when it is loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that stored SleepModel instances may be updated, not only
        // inserted and read.
        return true;
    }
    
}
