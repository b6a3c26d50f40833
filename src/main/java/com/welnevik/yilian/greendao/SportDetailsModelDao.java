/*
 * Persists SportDetailsModel objects in a one-column SQLite table through the greenDAO AbstractDao
 * base class; the only column is the auto-increment "_id" key. On the way in, bindValues puts the
 * id into a reused statement. On the way out, readKey and readEntity read it at the offset the
 * caller passes. After an insert, updateKeyAfterInsert copies the new row id onto the object, so
 * the object and its row keep the same key.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.SportDetailsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_DETAILS_MODEL".
*/
public class SportDetailsModelDao extends AbstractDao<SportDetailsModel, Long> {

    /**
     * The name is written out again as a literal in createTable and dropTable, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "SPORT_DETAILS_MODEL";

    /**
     * Properties of entity SportDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 links this key to the first column in createTable, to cursor position offset +
         * 0 when reading, and to bind index 1 when writing, since bind indexes start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public SportDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL reads CREATE TABLE IF NOT EXISTS "SPORT_DETAILS_MODEL", so a repeated
        // call on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DETAILS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDetailsModel entity) {
        // Old bindings are cleared because the statement is reused between rows. A null id then
        // stays NULL, and AUTOINCREMENT assigns a new key instead of repeating the last object's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDetailsModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so the id is available without building an entity. A NULL
        // column returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDetailsModel readEntity(Cursor cursor, int offset) {
        SportDetailsModel entity = new SportDetailsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDetailsModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDetailsModel entity, long rowId) {
        // The new row id is stored on the object and returned as its key, so later updates and
        // deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDetailsModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDetailsModel entity) {
        // This is false for an object that has never been inserted or loaded and whose id was not
        // set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
