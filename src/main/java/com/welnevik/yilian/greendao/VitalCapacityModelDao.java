/*
 * Stores VitalCapacityModel objects as rows of VITAL_CAPACITY_MODEL through greenDAO's
 * AbstractDao, binding entity fields for writes and rebuilding entities from cursor rows for
 * reads. Properties ordinal n, the n-th column in createTable, bind parameter n+1 and cursor
 * column offset+n all name the same field, so the four places change together. Apart from
 * isUpload, every field here is nullable, including the measurement vitalCapacity and its start
 * and end date strings. Inserting with a null id lets SQLite assign one, which
 * updateKeyAfterInsert writes back into the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VITAL_CAPACITY_MODEL".
*/
public class VitalCapacityModelDao extends AbstractDao<VitalCapacityModel, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "VITAL_CAPACITY_MODEL";

    /**
     * Properties of entity VitalCapacityModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks "_id" as the key; a null Long means not yet
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * Typed as Integer rather than int, so the VITAL_CAPACITY column allows NULL and an absent
         * measurement stays absent instead of becoming 0.
         */
        public final static Property VitalCapacity = new Property(8, Integer.class, "vitalCapacity", false, "VITAL_CAPACITY");
        /**
         * The start and end dates are kept as TEXT exactly as the entity holds them; nothing here
         * parses or checks them.
         */
        public final static Property VitalCapacityStartDate = new Property(9, String.class, "vitalCapacityStartDate", false, "VITAL_CAPACITY_START_DATE");
        public final static Property VitalCapacityEndDate = new Property(10, String.class, "vitalCapacityEndDate", false, "VITAL_CAPACITY_END_DATE");
    }

    public VitalCapacityModelDao(DaoConfig config) {
        super(config);
    }
    
    public VitalCapacityModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VITAL_CAPACITY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"VITAL_CAPACITY\" INTEGER," + // 8: vitalCapacity
                "\"VITAL_CAPACITY_START_DATE\" TEXT," + // 9: vitalCapacityStartDate
                "\"VITAL_CAPACITY_END_DATE\" TEXT);"); // 10: vitalCapacityEndDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed even if the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VITAL_CAPACITY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalCapacityModel entity) {
        // Resetting all bindings to NULL is what makes the skipped-when-null pattern below work:
        // any field not bound ends up NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite allocates a new AUTOINCREMENT id on insert.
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
        // isUpload is the only NOT NULL field besides the key, and it is stored as 1 or 0.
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
 
        Integer vitalCapacity = entity.getVitalCapacity();
        // A null vitalCapacity leaves parameter 9 NULL, and readEntity turns that back into null.
        // A value such as 3200 is widened to long and bound as an integer.
        if (vitalCapacity != null) {
            stmt.bindLong(9, vitalCapacity);
        }
 
        String vitalCapacityStartDate = entity.getVitalCapacityStartDate();
        if (vitalCapacityStartDate != null) {
            // Start and end dates bind at parameters 10 and 11, one above their ordinals 9 and 10.
            stmt.bindString(10, vitalCapacityStartDate);
        }
 
        String vitalCapacityEndDate = entity.getVitalCapacityEndDate();
        if (vitalCapacityEndDate != null) {
            stmt.bindString(11, vitalCapacityEndDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalCapacityModel entity) {
        // Same bindings as the DatabaseStatement overload; the two must be edited in lockstep.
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
 
        Integer vitalCapacity = entity.getVitalCapacity();
        if (vitalCapacity != null) {
            stmt.bindLong(9, vitalCapacity);
        }
 
        String vitalCapacityStartDate = entity.getVitalCapacityStartDate();
        if (vitalCapacityStartDate != null) {
            stmt.bindString(10, vitalCapacityStartDate);
        }
 
        String vitalCapacityEndDate = entity.getVitalCapacityEndDate();
        if (vitalCapacityEndDate != null) {
            stmt.bindString(11, vitalCapacityEndDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0 of the entity's slice of the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VitalCapacityModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the VitalCapacityModel constructor, which matches column order. Unlike
        // the other numeric fields in these tables, vitalCapacity is checked with isNull first so
        // that NULL becomes null and not 0.
        VitalCapacityModel entity = new VitalCapacityModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // vitalCapacity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vitalCapacityStartDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // vitalCapacityEndDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VitalCapacityModel entity, int offset) {
        // Reloads an existing object in place with the same per-column conversions as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The isNull check keeps a stored NULL from being read by getInt as 0.
        entity.setVitalCapacity(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setVitalCapacityStartDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVitalCapacityEndDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VitalCapacityModel entity, long rowId) {
        // Copies the database-assigned row id into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VitalCapacityModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VitalCapacityModel entity) {
        // The entity must be non-null; an uninserted object returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to run update operations on this entity type.
        return true;
    }
    
}
