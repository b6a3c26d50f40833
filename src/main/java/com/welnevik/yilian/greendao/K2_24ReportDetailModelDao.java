/*
 * Maps K2_24ReportDetailModel entities to the 21-column K2_24_REPORT_DETAIL_MODEL table through
 * greenDAO's AbstractDao hooks, with no primary key. Writes go through a bindValues overload that
 * puts each field into slot ordinal+1. Reads go through readEntity, which takes the columns in the
 * same order starting at a cursor offset. The Properties ordinals, the CREATE TABLE column list,
 * both bindValues overloads and both readEntity forms must stay aligned. Because the key type is
 * Void, every key hook returns null or false, so the base class has no key to find or address a
 * row by.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.K2_24ReportDetailModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "K2_24_REPORT_DETAIL_MODEL".
*/
public class K2_24ReportDetailModelDao extends AbstractDao<K2_24ReportDetailModel, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "K2_24_REPORT_DETAIL_MODEL";

    /**
     * Properties of entity K2_24ReportDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 20 in alphabetical field order. Each one gives both the cursor
         * column (offset plus ordinal) and the bind slot (ordinal plus one), so CreateBy at 0
         * binds at 1 and UserId at 20 binds at 21. No property here is marked as primary key.
         */
        public final static Property CreateBy = new Property(0, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property EcgAdvice = new Property(3, String.class, "ecgAdvice", false, "ECG_ADVICE");
        public final static Property EcgAvg = new Property(4, String.class, "ecgAvg", false, "ECG_AVG");
        public final static Property EcgIdx = new Property(5, String.class, "ecgIdx", false, "ECG_IDX");
        public final static Property EcgResult = new Property(6, String.class, "ecgResult", false, "ECG_RESULT");
        public final static Property EcgType = new Property(7, String.class, "ecgType", false, "ECG_TYPE");
        public final static Property EcgUrl = new Property(8, String.class, "ecgUrl", false, "ECG_URL");
        public final static Property EndTime = new Property(9, String.class, "endTime", false, "END_TIME");
        public final static Property HrvAvg = new Property(10, String.class, "hrvAvg", false, "HRV_AVG");
        /**
         * Id is an ordinary nullable TEXT column named ID, not the key, and the table puts no
         * uniqueness constraint on it.
         */
        public final static Property Id = new Property(11, String.class, "id", false, "ID");
        /**
         * Offset and PageSize are the only primitive properties. They are never null, are stored
         * in NOT NULL INTEGER columns, and are filled with 0 by the migration helper when an older
         * table lacks them. This Offset is an entity field and is unrelated to the offset
         * parameter of readKey and readEntity.
         */
        public final static Property Offset = new Property(12, int.class, "offset", false, "OFFSET");
        public final static Property PageSize = new Property(13, int.class, "pageSize", false, "PAGE_SIZE");
        public final static Property QtAvg = new Property(14, String.class, "qtAvg", false, "QT_AVG");
        public final static Property RecordStatus = new Property(15, String.class, "recordStatus", false, "RECORD_STATUS");
        public final static Property ReportId = new Property(16, String.class, "reportId", false, "REPORT_ID");
        public final static Property StartTime = new Property(17, String.class, "startTime", false, "START_TIME");
        public final static Property UpdateBy = new Property(18, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(19, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
    }

    public K2_24ReportDetailModelDao(DaoConfig config) {
        super(config);
    }
    
    public K2_24ReportDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is. The migration helper calls
        // this method by reflection with true after moving the old table aside, so its name and
        // its (Database, boolean) signature must stay as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as key, so SQLite's hidden rowid is the only row identity, and
        // this DAO never reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"K2_24_REPORT_DETAIL_MODEL\" (" + //
                "\"CREATE_BY\" TEXT," + // 0: createBy
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"DEVICE_ID\" TEXT," + // 2: deviceId
                "\"ECG_ADVICE\" TEXT," + // 3: ecgAdvice
                "\"ECG_AVG\" TEXT," + // 4: ecgAvg
                "\"ECG_IDX\" TEXT," + // 5: ecgIdx
                "\"ECG_RESULT\" TEXT," + // 6: ecgResult
                "\"ECG_TYPE\" TEXT," + // 7: ecgType
                "\"ECG_URL\" TEXT," + // 8: ecgUrl
                "\"END_TIME\" TEXT," + // 9: endTime
                "\"HRV_AVG\" TEXT," + // 10: hrvAvg
                "\"ID\" TEXT," + // 11: id
                "\"OFFSET\" INTEGER NOT NULL ," + // 12: offset
                "\"PAGE_SIZE\" INTEGER NOT NULL ," + // 13: pageSize
                "\"QT_AVG\" TEXT," + // 14: qtAvg
                "\"RECORD_STATUS\" TEXT," + // 15: recordStatus
                "\"REPORT_ID\" TEXT," + // 16: reportId
                "\"START_TIME\" TEXT," + // 17: startTime
                "\"UPDATE_BY\" TEXT," + // 18: updateBy
                "\"UPDATE_TIME\" TEXT," + // 19: updateTime
                "\"USER_ID\" TEXT);"); // 20: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"K2_24_REPORT_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, K2_24ReportDetailModel entity) {
        // Compiled statements keep the bindings from the previous entity. Clearing first makes a
        // null field skipped below go in as NULL rather than the last row's value.
        stmt.clearBindings();
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            // Slots are ordinal plus one, so createBy at ordinal 0 goes to slot 1; a null value is
            // skipped and stays NULL after the clear above.
            stmt.bindString(1, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
 
        String ecgAdvice = entity.getEcgAdvice();
        if (ecgAdvice != null) {
            stmt.bindString(4, ecgAdvice);
        }
 
        String ecgAvg = entity.getEcgAvg();
        if (ecgAvg != null) {
            stmt.bindString(5, ecgAvg);
        }
 
        String ecgIdx = entity.getEcgIdx();
        if (ecgIdx != null) {
            stmt.bindString(6, ecgIdx);
        }
 
        String ecgResult = entity.getEcgResult();
        if (ecgResult != null) {
            stmt.bindString(7, ecgResult);
        }
 
        String ecgType = entity.getEcgType();
        if (ecgType != null) {
            stmt.bindString(8, ecgType);
        }
 
        String ecgUrl = entity.getEcgUrl();
        if (ecgUrl != null) {
            stmt.bindString(9, ecgUrl);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        String hrvAvg = entity.getHrvAvg();
        if (hrvAvg != null) {
            stmt.bindString(11, hrvAvg);
        }
 
        String id = entity.getId();
        if (id != null) {
            // The entity's id string goes to slot 12 as plain text; it is not a key, and an insert
            // never fills it in.
            stmt.bindString(12, id);
        }
        // Always bound, since int fields cannot be null; the int widens to the long that bindLong
        // takes, so a pageSize of 20 binds as 20L at slot 14.
        stmt.bindLong(13, entity.getOffset());
        stmt.bindLong(14, entity.getPageSize());
 
        String qtAvg = entity.getQtAvg();
        if (qtAvg != null) {
            stmt.bindString(15, qtAvg);
        }
 
        String recordStatus = entity.getRecordStatus();
        if (recordStatus != null) {
            stmt.bindString(16, recordStatus);
        }
 
        String reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindString(17, reportId);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(18, startTime);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(19, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
    }

    /**
     * Uses the same slot layout as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement; a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, K2_24ReportDetailModel entity) {
        // As in the other overload, clearing prevents a skipped null field from keeping a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(1, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
 
        String ecgAdvice = entity.getEcgAdvice();
        if (ecgAdvice != null) {
            stmt.bindString(4, ecgAdvice);
        }
 
        String ecgAvg = entity.getEcgAvg();
        if (ecgAvg != null) {
            stmt.bindString(5, ecgAvg);
        }
 
        String ecgIdx = entity.getEcgIdx();
        if (ecgIdx != null) {
            stmt.bindString(6, ecgIdx);
        }
 
        String ecgResult = entity.getEcgResult();
        if (ecgResult != null) {
            stmt.bindString(7, ecgResult);
        }
 
        String ecgType = entity.getEcgType();
        if (ecgType != null) {
            stmt.bindString(8, ecgType);
        }
 
        String ecgUrl = entity.getEcgUrl();
        if (ecgUrl != null) {
            stmt.bindString(9, ecgUrl);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(10, endTime);
        }
 
        String hrvAvg = entity.getHrvAvg();
        if (hrvAvg != null) {
            stmt.bindString(11, hrvAvg);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(12, id);
        }
        // Slots 13 and 14 are bound unconditionally here too, which keeps the two NOT NULL columns
        // filled on every insert.
        stmt.bindLong(13, entity.getOffset());
        stmt.bindLong(14, entity.getPageSize());
 
        String qtAvg = entity.getQtAvg();
        if (qtAvg != null) {
            stmt.bindString(15, qtAvg);
        }
 
        String recordStatus = entity.getRecordStatus();
        if (recordStatus != null) {
            stmt.bindString(16, recordStatus);
        }
 
        String reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindString(17, reportId);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(18, startTime);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(19, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key column to read and the cursor is not touched.
        return null;
    }    

    @Override
    public K2_24ReportDetailModel readEntity(Cursor cursor, int offset) {
        // Builds the entity from 21 consecutive columns starting at offset, in ordinal order. With
        // offset 0, the entity's own offset comes from column 12 and pageSize from column 13; with
        // offset 5, they come from columns 17 and 18. The two int columns are read with getInt and
        // no null check, which fits their NOT NULL declaration.
        K2_24ReportDetailModel entity = new K2_24ReportDetailModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // createBy
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ecgAdvice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ecgAvg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ecgIdx
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ecgResult
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ecgType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ecgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hrvAvg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // id
            cursor.getInt(offset + 12), // offset
            cursor.getInt(offset + 13), // pageSize
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // qtAvg
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // recordStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reportId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updateBy
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // updateTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // userId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns as the constructor form above, so
     * the two must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, K2_24ReportDetailModel entity, int offset) {
        entity.setCreateBy(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEcgAdvice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEcgAvg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEcgIdx(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEcgResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEcgType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEcgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHrvAvg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Here the method parameter offset picks the column (offset + 12), and the value read
        // there goes into the entity's own offset field.
        entity.setOffset(cursor.getInt(offset + 12));
        entity.setPageSize(cursor.getInt(offset + 13));
        entity.setQtAvg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecordStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReportId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStartTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateBy(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * The row id SQLite assigned on insert is discarded, and the entity is left unchanged because
     * it has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(K2_24ReportDetailModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, whatever the entity, because this entity type has no key property.
     */
    @Override
    public Void getKey(K2_24ReportDetailModel entity) {
        return null;
    }

    /**
     * Always false, so a save through the base class always takes the insert path and adds a new
     * row.
     */
    @Override
    public boolean hasKey(K2_24ReportDetailModel entity) {
        // TODO
        return false;
    }

    /**
     * False, in line with the missing key: it tells the base class that rows of this table cannot
     * be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
    
}
