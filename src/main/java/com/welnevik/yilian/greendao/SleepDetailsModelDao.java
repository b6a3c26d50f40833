/*
 * Maps SleepDetailsModel objects to a fourteen-column SQLite table through the greenDAO
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the bind
 * indexes in both bindValues overloads and the cursor offsets in readEntity all follow one
 * sequence, so a change to any column has to be made in every one of them. Strings and the id may
 * be null and are then left unbound. The boolean upload flag and the int sleep time are always
 * written, because their columns are NOT NULL. After an insert, updateKeyAfterInsert copies the
 * new row id onto the object.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_DETAILS_MODEL".
*/
public class SleepDetailsModelDao extends AbstractDao<SleepDetailsModel, Long> {

    public static final String TABLENAME = "SLEEP_DETAILS_MODEL";

    /**
     * Properties of entity SleepDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal gives the column's place in the sequence: ordinal n is column n in
         * createTable, cursor position offset + n when reading, and bind index n + 1 when writing.
         * For example, IsUpload has ordinal 3, is read at offset + 3 and is bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The boolean is stored as INTEGER 0 or 1 in a NOT NULL column. It is always written as 1L
         * or 0L and read back as true for any nonzero value.
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property StartSleepTime = new Property(8, String.class, "startSleepTime", false, "START_SLEEP_TIME");
        public final static Property EndSleepTime = new Property(9, String.class, "endSleepTime", false, "END_SLEEP_TIME");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
        /**
         * This is a primitive int, so it can never be null. Its column is INTEGER NOT NULL and
         * bindValues always binds it, with 0 when the object holds 0.
         */
        public final static Property SleepTime = new Property(11, int.class, "sleepTime", false, "SLEEP_TIME");
        public final static Property Sleep = new Property(12, String.class, "sleep", false, "SLEEP");
        public final static Property BelongDay = new Property(13, String.class, "belongDay", false, "BELONG_DAY");
    }

    public SleepDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so running this against a database that already has the
        // table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DETAILS_MODEL\" (" + //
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
                "\"LEVEL\" TEXT," + // 10: level
                "\"SLEEP_TIME\" INTEGER NOT NULL ," + // 11: sleepTime
                "\"SLEEP\" TEXT," + // 12: sleep
                "\"BELONG_DAY\" TEXT);"); // 13: belongDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepDetailsModel entity) {
        // The statement object is reused for many rows, so the old bindings are cleared first. Any
        // field that is null and skipped below then goes in as NULL, instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, and the AUTOINCREMENT key then gets a new value from
        // SQLite. A non-null id is written as given.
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
        // There is no null check here, because the column is NOT NULL and the getter returns a
        // primitive. For example, true is bound as 1 and false as 0.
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
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
        // The int sleep time is widened to long for bindLong and is always bound. The NOT NULL
        // column would reject the insert if this parameter were left empty.
        stmt.bindLong(12, entity.getSleepTime());
 
        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(13, sleep);
        }
 
        String belongDay = entity.getBelongDay();
        if (belongDay != null) {
            // Index 14 is the last of the fourteen placeholders, one for each column from "_id" to
            // BELONG_DAY.
            stmt.bindString(14, belongDay);
        }
    }

    /**
     * This overload does the same job for the platform SQLiteStatement. It must use exactly the
     * same indexes, null checks and boolean encoding as the DatabaseStatement version above, or
     * rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepDetailsModel entity) {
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
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
        stmt.bindLong(12, entity.getSleepTime());
 
        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(13, sleep);
        }
 
        String belongDay = entity.getBelongDay();
        if (belongDay != null) {
            stmt.bindString(14, belongDay);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, so the id can be known without building a
        // whole entity. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepDetailsModel readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal. When offset is 0 the id is column 0;
        // when another table's columns come first in the row, for example three of them, the id is
        // at column 3 and BELONG_DAY is at column 16.
        SleepDetailsModel entity = new SleepDetailsModel( //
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
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // level
            cursor.getInt(offset + 11), // sleepTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sleep
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // belongDay
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepDetailsModel entity, int offset) {
        // Fills an existing instance in place instead of creating a new one. Every field is
        // overwritten, and a NULL column sets the field to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value counts as true. This mirrors bindValues, which only ever writes
        // 0 or 1.
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartSleepTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndSleepTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // There is no isNull check, because the column is NOT NULL and the field is a primitive
        // int.
        entity.setSleepTime(cursor.getInt(offset + 11));
        entity.setSleep(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBelongDay(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepDetailsModel entity, long rowId) {
        // The row id from the insert becomes the object's id and is also returned as the key, so
        // later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepDetailsModel entity) {
        // A null entity gives a null key instead of a dereference. A saved entity returns the id
        // that updateKeyAfterInsert or readEntity gave it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepDetailsModel entity) {
        // This is false for an entity that has not been inserted yet and has no id set by hand. It
        // becomes true once an insert or a read has filled in the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that instances of this entity may be updated after they are
        // stored.
        return true;
    }
    
}
