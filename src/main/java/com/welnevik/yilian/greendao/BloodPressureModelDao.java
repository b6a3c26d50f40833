/*
 * Persists BloodPressureModel objects as rows of the BLOOD_PRESSURE_MODEL SQLite table and
 * rebuilds them from cursors, as a greenDAO AbstractDao keyed by a Long id. One column order runs
 * through all of it. Properties gives each field an ordinal, and createTable declares the columns
 * in that order. Both bindValues overloads fill statement parameter ordinal+1, and both readEntity
 * methods read cursor column offset+ordinal, so a change to one must be made in all of them. An
 * insert with a null id leaves the key to SQLite, and updateKeyAfterInsert then copies the new row
 * id into the entity.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.BloodPressureModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLOOD_PRESSURE_MODEL".
*/
public class BloodPressureModelDao extends AbstractDao<BloodPressureModel, Long> {

    /**
     * createTable and dropTable spell this same name literally inside their SQL, so a rename has
     * to be made in all three places.
     */
    public static final String TABLENAME = "BLOOD_PRESSURE_MODEL";

    /**
     * Properties of entity BloodPressureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. For
         * example, IsUpload has ordinal 3, so it is bound as parameter 4 and read from cursor
         * column offset+3. Only Id is the key, and it maps to the column _id rather than to an
         * upper-case name.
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
         * Hp, Dp, Pulse and HeartRate are primitive ints, so their columns are INTEGER NOT NULL
         * and bindValues binds them without a null check.
         */
        public final static Property Hp = new Property(8, int.class, "hp", false, "HP");
        public final static Property Dp = new Property(9, int.class, "dp", false, "DP");
        public final static Property Pulse = new Property(10, int.class, "pulse", false, "PULSE");
        public final static Property Running = new Property(11, String.class, "running", false, "RUNNING");
        public final static Property HeartRate = new Property(12, int.class, "heartRate", false, "HEART_RATE");
        public final static Property IsFinish = new Property(13, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public BloodPressureModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public BloodPressureModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name. With false, this
        // is a plain CREATE TABLE, which SQLite rejects when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields become nullable columns, and primitive ones (the booleans and
        // ints) become NOT NULL. AUTOINCREMENT on _id keeps SQLite from handing out the id of a
        // deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"HP\" INTEGER NOT NULL ," + // 8: hp
                "\"DP\" INTEGER NOT NULL ," + // 9: dp
                "\"PULSE\" INTEGER NOT NULL ," + // 10: pulse
                "\"RUNNING\" TEXT," + // 11: running
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 12: heartRate
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 13: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureModel entity) {
        // Every parameter is reset to NULL first. Because null fields are skipped below, leaving
        // this out would let a reused statement keep the previous entity's value, for instance for
        // a null userId.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id to the
        // INTEGER PRIMARY KEY. A non-null id is written as given.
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
        // Booleans are stored as 1 for true and 0 for false, which the getShort != 0 test in
        // readEntity turns back into the same value.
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
        stmt.bindLong(9, entity.getHp());
        stmt.bindLong(10, entity.getDp());
        stmt.bindLong(11, entity.getPulse());
 
        String running = entity.getRunning();
        if (running != null) {
            stmt.bindString(12, running);
        }
        stmt.bindLong(13, entity.getHeartRate());
        // Parameter 14 is the last one, ordinal 13 plus one, matching the fourteenth column in
        // createTable.
        stmt.bindLong(14, entity.getIsFinish() ? 1L: 0L);
    }

    /**
     * Binds the same 14 parameters onto an Android SQLiteStatement. Its body must stay identical
     * to the DatabaseStatement overload so both statement types write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureModel entity) {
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
        stmt.bindLong(9, entity.getHp());
        stmt.bindLong(10, entity.getDp());
        stmt.bindLong(11, entity.getPulse());
 
        String running = entity.getRunning();
        if (running != null) {
            stmt.bindString(12, running);
        }
        stmt.bindLong(13, entity.getHeartRate());
        stmt.bindLong(14, entity.getIsFinish() ? 1L: 0L);
    }

    /**
     * Reads only the key from column offset+0, giving null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from one row by passing the 14 columns to the constructor in ordinal
     * order. With offset 5, for example, _id comes from column 5 and IS_FINISH from column 18,
     * which lets these columns follow others in a wider row. Nullable columns go through isNull so
     * that SQL NULL becomes Java null, while the NOT NULL ints are read directly.
     */
    @Override
    public BloodPressureModel readEntity(Cursor cursor, int offset) {
        BloodPressureModel entity = new BloodPressureModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.getInt(offset + 8), // hp
            cursor.getInt(offset + 9), // dp
            cursor.getInt(offset + 10), // pulse
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // running
            cursor.getInt(offset + 12), // heartRate
            cursor.getShort(offset + 13) != 0 // isFinish
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through its setters instead of allocating one, using the same
     * offset arithmetic as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BloodPressureModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHp(cursor.getInt(offset + 8));
        entity.setDp(cursor.getInt(offset + 9));
        entity.setPulse(cursor.getInt(offset + 10));
        entity.setRunning(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeartRate(cursor.getInt(offset + 12));
        entity.setIsFinish(cursor.getShort(offset + 13) != 0);
     }
    
    /**
     * Receives the row id SQLite chose for the insert, stores it in the entity and returns it as
     * the key. An entity saved with a null id could, for example, come back with getId() equal to
     * a rowId of 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(BloodPressureModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodPressureModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id gives false, so an entity without a key is reported as keyless.
     */
    @Override
    public boolean hasKey(BloodPressureModel entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, marking this entity type as mutable through its setters, as
     * updateKeyAfterInsert and the in-place readEntity already assume.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
