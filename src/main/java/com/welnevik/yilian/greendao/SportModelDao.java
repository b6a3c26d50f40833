/*
 * Stores SportModel objects as rows of the SPORT_MODEL SQLite table, and greenDAO's AbstractDao
 * calls these methods when it inserts, updates and loads them. Everything depends on column
 * position. Properties ordinal n, the n-th column in createTable, bind parameter n+1 in bindValues
 * and cursor column offset+n in readEntity all refer to the same field, so adding or reordering a
 * field means changing all four places together. A new entity carries a null id, SQLite assigns
 * the row id, and updateKeyAfterInsert writes that id back into the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.SportModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_MODEL".
*/
public class SportModelDao extends AbstractDao<SportModel, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SPORT_MODEL";

    /**
     * Properties of entity SportModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie this property to the "_id" column; the boxed Long
         * lets an entity that has not been inserted yet hold no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The boolean is stored as an INTEGER of 0 or 1 (see bindValues and readEntity).
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * Primitive fields such as step, distance and calory map to NOT NULL columns, so they are
         * always bound and read without a null check.
         */
        public final static Property Step = new Property(8, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(9, float.class, "distance", false, "DISTANCE");
        public final static Property Calory = new Property(10, float.class, "calory", false, "CALORY");
        public final static Property SportType = new Property(11, String.class, "sportType", false, "SPORT_TYPE");
    }

    public SportModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call against an existing table does nothing; with false,
        // SQLite rejects the CREATE if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"STEP\" INTEGER NOT NULL ," + // 8: step
                "\"DISTANCE\" REAL NOT NULL ," + // 9: distance
                "\"CALORY\" REAL NOT NULL ," + // 10: calory
                "\"SPORT_TYPE\" TEXT);"); // 11: sportType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets the drop run safely when the table is absent; otherwise SQLite
        // reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportModel entity) {
        // Resetting every parameter to NULL first means a field skipped below because it is null
        // is written as SQL NULL, not as a value left over from an earlier call on the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT primary key gets a fresh row id
        // on insert.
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
        // true is written as 1 and false as 0, matching the "!= 0" test used when reading.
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
        // The int step is widened to long, and the float distance and calory are widened to double
        // by bindDouble; readEntity narrows them back with getFloat.
        stmt.bindLong(9, entity.getStep());
        stmt.bindDouble(10, entity.getDistance());
        stmt.bindDouble(11, entity.getCalory());
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            // Parameter 12 is the last column (ordinal 11), because bind indices are one-based
            // while Properties ordinals are zero-based.
            stmt.bindString(12, sportType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportModel entity) {
        // Mirrors the DatabaseStatement overload line for line; any column change must be made in
        // both.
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
        stmt.bindLong(9, entity.getStep());
        stmt.bindDouble(10, entity.getDistance());
        stmt.bindDouble(11, entity.getCalory());
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindString(12, sportType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; offset lets the entity's columns start partway through a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportModel readEntity(Cursor cursor, int offset) {
        // Arguments must follow the SportModel constructor's parameter order, which here equals
        // column order. Nullable text and id columns become null through isNull, while primitive
        // columns are read directly. For example, an IS_UPLOAD value of 1 gives true and 0 gives
        // false.
        SportModel entity = new SportModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.getInt(offset + 8), // step
            cursor.getFloat(offset + 9), // distance
            cursor.getFloat(offset + 10), // calory
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // sportType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportModel entity, int offset) {
        // Refreshes an existing object in place with the same per-column rules as the constructing
        // overload, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStep(cursor.getInt(offset + 8));
        entity.setDistance(cursor.getFloat(offset + 9));
        entity.setCalory(cursor.getFloat(offset + 10));
        entity.setSportType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes later updates and deletes of
        // this object address the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportModel entity) {
        // The entity must not be null, unlike in getKey; this returns false for an object that has
        // not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update paths accept this entity type.
        return true;
    }
    
}
