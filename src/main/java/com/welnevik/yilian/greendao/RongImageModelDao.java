/*
 * Stores RongImageModel objects in a SQLite table through the greenDAO AbstractDao base class, and
 * the table's only column is the auto-increment "_id" key. On writes, bindValues puts the id into
 * a reused statement. On reads, readKey and readEntity take it back out at a column offset the
 * caller gives. After an insert, updateKeyAfterInsert copies the new row id onto the object, so
 * the object and its row share one key from then on.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.RongImageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RONG_IMAGE_MODEL".
*/
public class RongImageModelDao extends AbstractDao<RongImageModel, Long> {

    /**
     * The same table name is written out again inside createTable and dropTable, so a rename has
     * to change all three places or they will point at different tables.
     */
    public static final String TABLENAME = "RONG_IMAGE_MODEL";

    /**
     * Properties of entity RongImageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 ties this key to three places: the first column in createTable, cursor
         * position offset + 0 in readKey and readEntity, and bind index 1 in bindValues (statement
         * indexes start at 1).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public RongImageModelDao(DaoConfig config) {
        super(config);
    }
    
    public RongImageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "RONG_IMAGE_MODEL", so
        // calling it again on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RONG_IMAGE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RONG_IMAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongImageModel entity) {
        // The statement is reused from row to row, so the old bindings are cleared first. A null
        // id then leaves parameter 1 unbound, which SQLite reads as NULL, and AUTOINCREMENT
        // assigns a fresh key instead of repeating the previous object's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongImageModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RongImageModel readEntity(Cursor cursor, int offset) {
        RongImageModel entity = new RongImageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RongImageModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RongImageModel entity, long rowId) {
        // The row id SQLite produced for the insert is copied onto the object and also returned as
        // its key, so later updates and deletes find the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RongImageModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RongImageModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
