/*
 * Stores and loads BreateFraquencyModel objects in the BREATE_FRAQUENCY_MODEL SQLite table, using
 * greenDAO's AbstractDao with a Long key. The Properties ordinals, the createTable column order,
 * the bind parameter indexes (ordinal+1) and the cursor indexes (offset+ordinal) must all agree
 * for the nine columns. Inserting an entity whose id is null lets SQLite assign the row id, which
 * updateKeyAfterInsert then sets on the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BREATE_FRAQUENCY_MODEL".
*/
public class BreateFraquencyModelDao extends AbstractDao<BreateFraquencyModel, Long> {

    /**
     * The same table name is written out literally in the createTable and dropTable SQL, so the
     * three must be kept in step.
     */
    public static final String TABLENAME = "BREATE_FRAQUENCY_MODEL";

    /**
     * Properties of entity BreateFraquencyModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property is declared with ordinal, type, field name, key flag and column name.
         * BreateFraquency, for example, is ordinal 8: parameter 9 when binding and column offset+8
         * when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * boolean maps to an INTEGER NOT NULL column holding 0 or 1.
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * A primitive int, so the column is NOT NULL and the value is bound unconditionally.
         */
        public final static Property BreateFraquency = new Property(8, int.class, "breateFraquency", false, "BREATE_FRAQUENCY");
    }

    public BreateFraquencyModelDao(DaoConfig config) {
        super(config);
    }
    
    public BreateFraquencyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false gives a bare CREATE TABLE that errors if the table exists. The trailing space
        // keeps the clause separate from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, IS_UPLOAD and BREATE_FRAQUENCY are constrained; the String columns accept
        // NULL. AUTOINCREMENT prevents reuse of a deleted row's id.
        db.execSQL("CREATE TABLE " + constraint + "\"BREATE_FRAQUENCY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"BREATE_FRAQUENCY\" INTEGER NOT NULL );"); // 8: breateFraquency
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // true tolerates a table that is already gone; false makes execSQL throw in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BREATE_FRAQUENCY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BreateFraquencyModel entity) {
        // Clearing first gives every skipped null String a NULL parameter instead of whatever a
        // previous entity left bound on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // No id means parameter 1 stays NULL, and the INTEGER PRIMARY KEY column gets a row id
        // chosen by SQLite.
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
        // Stored as 1 or 0 and read back with getShort != 0.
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
        // Parameter 9 closes the list, one past ordinal 8.
        stmt.bindLong(9, entity.getBreateFraquency());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both bodies must bind
     * the same parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BreateFraquencyModel entity) {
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
        stmt.bindLong(9, entity.getBreateFraquency());
    }

    /**
     * Returns the _id at offset+0, or null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructs a new entity from columns offset+0 to offset+8 in ordinal order. For example,
     * offset 9 places _id at column 9 and BREATE_FRAQUENCY at column 17. Nullable columns are
     * checked with isNull so that NULL becomes null, while the NOT NULL int is read as is.
     */
    @Override
    public BreateFraquencyModel readEntity(Cursor cursor, int offset) {
        BreateFraquencyModel entity = new BreateFraquencyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.getInt(offset + 8) // breateFraquency
        );
        return entity;
    }
     
    /**
     * Reuses the caller's entity, setting every field from the row with the same column mapping as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BreateFraquencyModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Nonzero means true, so a stored 1 restores true and 0 restores false.
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBreateFraquency(cursor.getInt(offset + 8));
     }
    
    /**
     * Sets the inserted row's id on the entity and returns it as its key. An entity inserted with
     * a null id might, for example, get row id 15, after which getId() returns 15.
     */
    @Override
    protected final Long updateKeyAfterInsert(BreateFraquencyModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BreateFraquencyModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns false for an entity whose id is null.
     */
    @Override
    public boolean hasKey(BreateFraquencyModel entity) {
        return entity.getId() != null;
    }

    /**
     * true declares the entity mutable through its setters, which updateKeyAfterInsert and the
     * in-place readEntity use.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
