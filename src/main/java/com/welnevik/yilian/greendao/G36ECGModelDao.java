/*
 * Maps G36ECGModel objects to rows of the G36_ECGMODEL table and back, through the overrides that
 * the AbstractDao base class calls to insert, load and refresh entities. Each field has one fixed
 * position that four places share: its Properties ordinal, its column in createTable, its bind
 * index (ordinal plus one) and its cursor offset (start offset plus ordinal). Strings, ints and
 * the boolean are stored directly. The sample list, the report and the two object lists are turned
 * into TEXT by converter instances that the DAO holds. Keeping all four orders in step is what
 * lets a saved row read back into the same fields.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import java.util.ArrayList;
import com.welnevik.yilian.deviceManager.model.EcgHrv;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.deviceManager.model.EcgSympton;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "G36_ECGMODEL".
*/
public class G36ECGModelDao extends AbstractDao<G36ECGModel, Long> {

    /**
     * Must equal the table name quoted literally in createTable and dropTable, since those
     * statements do not use this constant.
     */
    public static final String TABLENAME = "G36_ECGMODEL";

    /**
     * Properties of entity G36ECGModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, and it maps to the "_id" column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Declared boolean but stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsUpload = new Property(3, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(6, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceId = new Property(7, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property SetState = new Property(8, int.class, "setState", false, "SET_STATE");
        public final static Property GetState = new Property(9, int.class, "getState", false, "GET_STATE");
        public final static Property EcgType = new Property(10, int.class, "ecgType", false, "ECG_TYPE");
        /**
         * The last four properties are typed String because their columns hold the converters'
         * text form, not the entity's list or report objects.
         */
        public final static Property AlEcg = new Property(11, String.class, "alEcg", false, "AL_ECG");
        public final static Property EcgReport = new Property(12, String.class, "ecgReport", false, "ECG_REPORT");
        public final static Property EcgHrvList = new Property(13, String.class, "ecgHrvList", false, "ECG_HRV_LIST");
        public final static Property EcgSymptonList = new Property(14, String.class, "ecgSymptonList", false, "ECG_SYMPTON_LIST");
    }

    /**
     * One converter per converted field, created with the DAO and reused for every row;
     * convertToDatabaseValue is used when binding and convertToEntityProperty when reading.
     */
    private final G36ECGModel.AllEcgConverter alEcgConverter = new G36ECGModel.AllEcgConverter();
    private final G36ECGModel.EcgReportConverter ecgReportConverter = new G36ECGModel.EcgReportConverter();
    private final G36ECGModel.EcgHrvConverter ecgHrvListConverter = new G36ECGModel.EcgHrvConverter();
    private final G36ECGModel.EcgSymptonConverter ecgSymptonListConverter = new G36ECGModel.EcgSymptonConverter();

    public G36ECGModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the config; the other constructor
     * passes only the config.
     */
    public G36ECGModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "G36_ECGMODEL"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; primitive fields get NOT NULL because their Java
        // values can never be null, while String and converted fields stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"G36_ECGMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 3: isUpload
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"DEVICE_MAC\" TEXT," + // 6: deviceMac
                "\"DEVICE_ID\" TEXT," + // 7: deviceId
                "\"SET_STATE\" INTEGER NOT NULL ," + // 8: setState
                "\"GET_STATE\" INTEGER NOT NULL ," + // 9: getState
                "\"ECG_TYPE\" INTEGER NOT NULL ," + // 10: ecgType
                "\"AL_ECG\" TEXT," + // 11: alEcg
                "\"ECG_REPORT\" TEXT," + // 12: ecgReport
                "\"ECG_HRV_LIST\" TEXT," + // 13: ecgHrvList
                "\"ECG_SYMPTON_LIST\" TEXT);"); // 14: ecgSymptonList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"G36_ECGMODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, G36ECGModel entity) {
        // Clearing first matters when the statement is reused: a field skipped below because it is
        // null must end up NULL, not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // assigns a new row id; a non-null id is written as given.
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
        // For example, isUpload true binds 1 and false binds 0; readEntity turns these back with
        // getShort != 0.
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
        // setState, getState and ecgType are primitive ints, so they are always bound, with no
        // null check, to indices 9, 10 and 11.
        stmt.bindLong(9, entity.getSetState());
        stmt.bindLong(10, entity.getGetState());
        stmt.bindLong(11, entity.getEcgType());
 
        // Converted fields follow the same null rule: a null value leaves its column NULL and the
        // converter is not called; otherwise the converter's string is bound, e.g. alEcg (ordinal
        // 11) at index 12.
        ArrayList<Integer> alEcg = entity.getAlEcg();
        if (alEcg != null) {
            stmt.bindString(12, alEcgConverter.convertToDatabaseValue(alEcg));
        }
 
        EcgReport ecgReport = entity.getEcgReport();
        if (ecgReport != null) {
            stmt.bindString(13, ecgReportConverter.convertToDatabaseValue(ecgReport));
        }
 
        ArrayList<EcgHrv> ecgHrvList = entity.getEcgHrvList();
        if (ecgHrvList != null) {
            stmt.bindString(14, ecgHrvListConverter.convertToDatabaseValue(ecgHrvList));
        }
 
        ArrayList<EcgSympton> ecgSymptonList = entity.getEcgSymptonList();
        if (ecgSymptonList != null) {
            stmt.bindString(15, ecgSymptonListConverter.convertToDatabaseValue(ecgSymptonList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, G36ECGModel entity) {
        // Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement;
        // both must keep identical indices and null handling, or rows written through one path
        // read back wrong.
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
        stmt.bindLong(9, entity.getSetState());
        stmt.bindLong(10, entity.getGetState());
        stmt.bindLong(11, entity.getEcgType());
 
        ArrayList<Integer> alEcg = entity.getAlEcg();
        if (alEcg != null) {
            stmt.bindString(12, alEcgConverter.convertToDatabaseValue(alEcg));
        }
 
        EcgReport ecgReport = entity.getEcgReport();
        if (ecgReport != null) {
            stmt.bindString(13, ecgReportConverter.convertToDatabaseValue(ecgReport));
        }
 
        ArrayList<EcgHrv> ecgHrvList = entity.getEcgHrvList();
        if (ecgHrvList != null) {
            stmt.bindString(14, ecgHrvListConverter.convertToDatabaseValue(ecgHrvList));
        }
 
        ArrayList<EcgSympton> ecgSymptonList = entity.getEcgSymptonList();
        if (ecgSymptonList != null) {
            stmt.bindString(15, ecgSymptonListConverter.convertToDatabaseValue(ecgSymptonList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset + 0; a NULL column gives
        // a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public G36ECGModel readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which here is also the
        // column order; offset lets the entity's columns start partway through a wider cursor row.
        G36ECGModel entity = new G36ECGModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getShort(offset + 3) != 0, // isUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceMac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceId
            cursor.getInt(offset + 8), // setState
            cursor.getInt(offset + 9), // getState
            cursor.getInt(offset + 10), // ecgType
            cursor.isNull(offset + 11) ? null : alEcgConverter.convertToEntityProperty(cursor.getString(offset + 11)), // alEcg
            cursor.isNull(offset + 12) ? null : ecgReportConverter.convertToEntityProperty(cursor.getString(offset + 12)), // ecgReport
            cursor.isNull(offset + 13) ? null : ecgHrvListConverter.convertToEntityProperty(cursor.getString(offset + 13)), // ecgHrvList
            cursor.isNull(offset + 14) ? null : ecgSymptonListConverter.convertToEntityProperty(cursor.getString(offset + 14)) // ecgSymptonList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, G36ECGModel entity, int offset) {
        // Overwrites every field of an existing instance from the row, with the same offsets and
        // null rules as the constructing readEntity; the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpload(cursor.getShort(offset + 3) != 0);
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSetState(cursor.getInt(offset + 8));
        entity.setGetState(cursor.getInt(offset + 9));
        entity.setEcgType(cursor.getInt(offset + 10));
        entity.setAlEcg(cursor.isNull(offset + 11) ? null : alEcgConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setEcgReport(cursor.isNull(offset + 12) ? null : ecgReportConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setEcgHrvList(cursor.isNull(offset + 13) ? null : ecgHrvListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setEcgSymptonList(cursor.isNull(offset + 14) ? null : ecgSymptonListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(G36ECGModel entity, long rowId) {
        // rowId is the SQLite row id of the insert, which equals the new key because _id is the
        // INTEGER PRIMARY KEY; writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(G36ECGModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(G36ECGModel entity) {
        // An entity counts as keyed only once its id is non-null, for example after
        // updateKeyAfterInsert has stored the row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here; every column has a setter, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }
    
}
