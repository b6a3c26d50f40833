/*
 * Maps DrinkingWaterModel records to rows of the DRINKING_WATER_MODEL SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's fourteen fields into statement parameters, and the
 * readKey and readEntity methods read them back from a cursor row. Inserts copy the row id that
 * SQLite generates back into the entity. Properties, the CREATE statement, binding and reading all
 * follow one column order, so adding or moving a column means editing every one of them together.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRINKING_WATER_MODEL".
*/
public class DrinkingWaterModelDao extends AbstractDao<DrinkingWaterModel, Long> {

    /**
     * This is the same table name that the SQL strings below use literally.
     */
    public static final String TABLENAME = "DRINKING_WATER_MODEL";

    /**
     * Properties of entity DrinkingWaterModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset of its column, and the bind index is the ordinal plus
         * 1. For example, Ppm has ordinal 13 and bind index 14.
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
         * The property name "TodayDrinkAmountOfWater" is kept as written; its long value is stored
         * in an INTEGER NOT NULL column.
         */
        public final static Property TodayDrinkAmountOfWater = new Property(8, long.class, "TodayDrinkAmountOfWater", false, "TODAY_DRINK_AMOUNT_OF_WATER");
        /**
         * This float is stored in a REAL column.
         */
        public final static Property CurWaterQuantity = new Property(9, float.class, "curWaterQuantity", false, "CUR_WATER_QUANTITY");
        public final static Property RecordTime = new Property(10, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property WaterDrink = new Property(11, int.class, "waterDrink", false, "WATER_DRINK");
        public final static Property Temperature = new Property(12, int.class, "temperature", false, "TEMPERATURE");
        public final static Property Ppm = new Property(13, int.class, "ppm", false, "PPM");
    }

    public DrinkingWaterModelDao(DaoConfig config) {
        super(config);
    }
    
    public DrinkingWaterModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creating an existing table harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns allow NULL and map to String fields. INTEGER and REAL columns are NOT NULL
        // and map to primitives, so every row has a value for them.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINKING_WATER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"TODAY_DRINK_AMOUNT_OF_WATER\" INTEGER NOT NULL ," + // 8: TodayDrinkAmountOfWater
                "\"CUR_WATER_QUANTITY\" REAL NOT NULL ," + // 9: curWaterQuantity
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 10: recordTime
                "\"WATER_DRINK\" INTEGER NOT NULL ," + // 11: waterDrink
                "\"TEMPERATURE\" INTEGER NOT NULL ," + // 12: temperature
                "\"PPM\" INTEGER NOT NULL );"); // 13: ppm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINKING_WATER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkingWaterModel entity) {
        // Clearing first means a null String skipped below binds NULL instead of the previous
        // entity's value on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT key assigns the id.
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
        // isUpload is stored as 1 for true and 0 for false.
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
        // Primitive fields are always bound, because their columns are NOT NULL.
        stmt.bindLong(9, entity.getTodayDrinkAmountOfWater());
        // The float is widened to double for binding. getFloat in readEntity narrows it back.
        stmt.bindDouble(10, entity.getCurWaterQuantity());
        stmt.bindLong(11, entity.getRecordTime());
        stmt.bindLong(12, entity.getWaterDrink());
        stmt.bindLong(13, entity.getTemperature());
        stmt.bindLong(14, entity.getPpm());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkingWaterModel entity) {
        // Binds the same values as the DatabaseStatement overload, but onto a raw Android
        // SQLiteStatement; keep the two identical.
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
        stmt.bindLong(9, entity.getTodayDrinkAmountOfWater());
        stmt.bindDouble(10, entity.getCurWaterQuantity());
        stmt.bindLong(11, entity.getRecordTime());
        stmt.bindLong(12, entity.getWaterDrink());
        stmt.bindLong(13, entity.getTemperature());
        stmt.bindLong(14, entity.getPpm());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrinkingWaterModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each is read at offset plus its ordinal.
        // With offset 0, ppm comes from column 13. With offset 14, for a row that starts after
        // another entity's columns, ppm comes from column 27.
        DrinkingWaterModel entity = new DrinkingWaterModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.getLong(offset + 8), // TodayDrinkAmountOfWater
            cursor.getFloat(offset + 9), // curWaterQuantity
            cursor.getLong(offset + 10), // recordTime
            cursor.getInt(offset + 11), // waterDrink
            cursor.getInt(offset + 12), // temperature
            cursor.getInt(offset + 13) // ppm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrinkingWaterModel entity, int offset) {
        // Fills an existing instance in place, using the same offsets and null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads back as true.
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTodayDrinkAmountOfWater(cursor.getLong(offset + 8));
        // The REAL value is read as a float, matching the field's type.
        entity.setCurWaterQuantity(cursor.getFloat(offset + 9));
        entity.setRecordTime(cursor.getLong(offset + 10));
        entity.setWaterDrink(cursor.getInt(offset + 11));
        entity.setTemperature(cursor.getInt(offset + 12));
        entity.setPpm(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DrinkingWaterModel entity, long rowId) {
        // The SQLite row id becomes the entity's id. For example, an insert that gets row id 42
        // leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrinkingWaterModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkingWaterModel entity) {
        // True only when the entity's id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks DrinkingWaterModel entities as updatable in place.
        return true;
    }
    
}
