/*
 * Maps K2_24AllEcgData entities to rows of the K2_24_ALL_ECG_DATA SQLite table through the hooks
 * greenDAO's AbstractDao calls for every write and read. On writes, a bindValues overload copies
 * each field into statement slot ordinal+1. The two lists and the detect-result object are turned
 * into text by the three converter fields. On reads, readEntity takes columns in the same order
 * starting at a cursor offset and turns that text back into objects. The column order in
 * Properties, createTable, bindValues and readEntity is one shared layout, so a change must be
 * made in all four together; SQLite assigns the _id key, and the DAO writes it back into the
 * entity after insert.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
import java.util.ArrayList;
import com.welnevik.yilian.deviceManager.model.EcgDetectResult;
import com.welnevik.yilian.deviceManager.model.EcgDetectStateK2_24Model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "K2_24_ALL_ECG_DATA".
*/
public class K2_24AllEcgDataDao extends AbstractDao<K2_24AllEcgData, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; the migration helper gets the
     * table name through the DaoConfig it builds for this class.
     */
    public static final String TABLENAME = "K2_24_ALL_ECG_DATA";

    /**
     * Properties of entity K2_24AllEcgData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which serves two purposes. It is the cursor column
         * index past the read offset, and plus one it is the statement bind slot, so Id at ordinal
         * 0 binds at 1 and UserId at 1 binds at 2. Id is the only property marked as primary key,
         * and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * A primitive boolean, so it is never null. It is stored as INTEGER 1 or 0 in a NOT NULL
         * column, and during migration a table lacking IS_UPLOAD gets 0 here, which reads back as
         * false.
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property EndTime = new Property(9, String.class, "endTime", false, "END_TIME");
        /**
         * These three are declared as String because they are stored as TEXT; the conversion to
         * and from the entity's own list and object types is done by the converter fields below.
         */
        public final static Property AlEcg = new Property(10, String.class, "alEcg", false, "AL_ECG");
        public final static Property AlEcgDetectState = new Property(11, String.class, "alEcgDetectState", false, "AL_ECG_DETECT_STATE");
        public final static Property EcgDetectResult = new Property(12, String.class, "ecgDetectResult", false, "ECG_DETECT_RESULT");
    }

    /**
     * One instance of each converter serves every row handled by this DAO; they turn the ECG list,
     * the detect-state list and the detect result into the text bound at slots 11, 12 and 13 and
     * back again on read.
     */
    private final K2_24AllEcgData.AllEcg alEcgConverter = new K2_24AllEcgData.AllEcg();
    private final K2_24AllEcgData.AllEcgDateStaus alEcgDetectStateConverter = new K2_24AllEcgData.AllEcgDateStaus();
    private final K2_24AllEcgData.EcgReportConverter ecgDetectResultConverter = new K2_24AllEcgData.EcgReportConverter();

    public K2_24AllEcgDataDao(DaoConfig config) {
        super(config);
    }
    
    public K2_24AllEcgDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is present. The
        // migration helper finds this method by reflection, by its name and exact (Database,
        // boolean) signature, so renaming it or changing its parameters breaks migration at run
        // time, not at compile time.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases SQLite's rowid and ids of
        // deleted rows are not handed out again. IS_UPLOAD is the only NOT NULL column, matching
        // the only primitive property.
        db.execSQL("CREATE TABLE " + constraint + "\"K2_24_ALL_ECG_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"TYPE\" TEXT," + // 8: type
                "\"END_TIME\" TEXT," + // 9: endTime
                "\"AL_ECG\" TEXT," + // 10: alEcg
                "\"AL_ECG_DETECT_STATE\" TEXT," + // 11: alEcgDetectState
                "\"ECG_DETECT_RESULT\" TEXT);"); // 12: ecgDetectResult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"K2_24_ALL_ECG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, K2_24AllEcgData entity) {
        // Compiled statements keep earlier bindings. Clearing them first makes every null field
        // skipped below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so on insert SQLite picks the next AUTOINCREMENT value
            // for _id.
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
        // Always bound because the boolean cannot be null: true becomes 1, false becomes 0.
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
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        ArrayList<Integer> alEcg = entity.getAlEcg();
        // A null list is stored as NULL. An empty list is still handed to the converter, and the
        // text it yields is up to that converter.
        if (alEcg != null) {
            stmt.bindString(11, alEcgConverter.convertToDatabaseValue(alEcg));
        }
 
        ArrayList<EcgDetectStateK2_24Model> alEcgDetectState = entity.getAlEcgDetectState();
        if (alEcgDetectState != null) {
            stmt.bindString(12, alEcgDetectStateConverter.convertToDatabaseValue(alEcgDetectState));
        }
 
        EcgDetectResult ecgDetectResult = entity.getEcgDetectResult();
        if (ecgDetectResult != null) {
            stmt.bindString(13, ecgDetectResultConverter.convertToDatabaseValue(ecgDetectResult));
        }
    }

    /**
     * Binds the same slots as the DatabaseStatement overload above, but for a plain Android
     * SQLiteStatement; any change to the slots must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, K2_24AllEcgData entity) {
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
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        ArrayList<Integer> alEcg = entity.getAlEcg();
        if (alEcg != null) {
            stmt.bindString(11, alEcgConverter.convertToDatabaseValue(alEcg));
        }
 
        ArrayList<EcgDetectStateK2_24Model> alEcgDetectState = entity.getAlEcgDetectState();
        if (alEcgDetectState != null) {
            stmt.bindString(12, alEcgDetectStateConverter.convertToDatabaseValue(alEcgDetectState));
        }
 
        EcgDetectResult ecgDetectResult = entity.getEcgDetectResult();
        if (ecgDetectResult != null) {
            stmt.bindString(13, ecgDetectResultConverter.convertToDatabaseValue(ecgDetectResult));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of this entity's columns; a NULL _id becomes a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public K2_24AllEcgData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals, and
        // offset is where this entity's columns begin in the cursor. With offset 0 the id comes
        // from column 0; with offset 13 it comes from column 13 and isUpload from column 16.
        // isUpload is read with getShort, so any nonzero stored value reads as true.
        K2_24AllEcgData entity = new K2_24AllEcgData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endTime
            cursor.isNull(offset + 10) ? null : alEcgConverter.convertToEntityProperty(cursor.getString(offset + 10)), // alEcg
            cursor.isNull(offset + 11) ? null : alEcgDetectStateConverter.convertToEntityProperty(cursor.getString(offset + 11)), // alEcgDetectState
            cursor.isNull(offset + 12) ? null : ecgDetectResultConverter.convertToEntityProperty(cursor.getString(offset + 12)) // ecgDetectResult
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same column mapping as the constructor form
     * above; the two must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, K2_24AllEcgData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A converter is called only for a non-NULL column, so a NULL column leaves the property
        // null rather than an empty list.
        entity.setAlEcg(cursor.isNull(offset + 10) ? null : alEcgConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setAlEcgDetectState(cursor.isNull(offset + 11) ? null : alEcgDetectStateConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setEcgDetectResult(cursor.isNull(offset + 12) ? null : ecgDetectResultConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /**
     * Called after insert with the row id SQLite returned. Because _id aliases the rowid, that
     * value is the new key. It is written into the entity so later updates and deletes of the same
     * object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(K2_24AllEcgData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(K2_24AllEcgData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this throws NullPointerException for a null entity. A null id means the
     * entity has no row yet, and the base class uses that to choose between insert and update in
     * save.
     */
    @Override
    public boolean hasKey(K2_24AllEcgData entity) {
        return entity.getId() != null;
    }

    /**
     * True because each row is addressed by its single _id key, which lets the base class update
     * rows of this table in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
