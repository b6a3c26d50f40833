/*
 * Maps DiscoverChannelMode objects to rows of the DISCOVER_CHANNEL_MODE SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema.
 * bindValues copies an entity's fields into a prepared statement's 1-based parameters, and readKey
 * and readEntity read the same columns back from a cursor. Properties, the CREATE statement,
 * binding and reading all share one column order, so a change to one must be made to all of them.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISCOVER_CHANNEL_MODE".
*/
public class DiscoverChannelModeDao extends AbstractDao<DiscoverChannelMode, Long> {

    public static final String TABLENAME = "DISCOVER_CHANNEL_MODE";

    /**
     * Properties of entity DiscoverChannelMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's cursor offset, and the bind index is the ordinal plus 1;
         * "_id" is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property ChannelName = new Property(2, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
        public final static Property IsEnable = new Property(4, boolean.class, "isEnable", false, "IS_ENABLE");
    }

    public DiscoverChannelModeDao(DaoConfig config) {
        super(config);
    }
    
    public DiscoverChannelModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOVER_CHANNEL_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHANNEL_ID\" TEXT," + // 1: channelId
                "\"CHANNEL_NAME\" TEXT," + // 2: channelName
                "\"POSITION\" INTEGER NOT NULL ," + // 3: position
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 4: isEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOVER_CHANNEL_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiscoverChannelMode entity) {
        // Statements are reused, and clearing first means a null field skipped below binds NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null the parameter stays NULL, so on insert the AUTOINCREMENT key assigns a
        // new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(2, channelId);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        stmt.bindLong(4, entity.getPosition());
        // The boolean is stored as 1 or 0 in an INTEGER NOT NULL column.
        stmt.bindLong(5, entity.getIsEnable() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiscoverChannelMode entity) {
        // Binds the same values as the DatabaseStatement overload, but onto a raw Android
        // SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(2, channelId);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        stmt.bindLong(4, entity.getPosition());
        stmt.bindLong(5, entity.getIsEnable() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiscoverChannelMode readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the entity can sit anywhere inside a
        // wider row. Nullable columns are tested with isNull first, while NOT NULL columns are
        // read straight into primitives.
        DiscoverChannelMode entity = new DiscoverChannelMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelName
            cursor.getInt(offset + 3), // position
            cursor.getShort(offset + 4) != 0 // isEnable
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiscoverChannelMode entity, int offset) {
        // Overwrites every field of an existing instance instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
        entity.setIsEnable(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiscoverChannelMode entity, long rowId) {
        // For example, an entity inserted with a null id that SQLite gives row id 5 has its id set
        // to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiscoverChannelMode entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiscoverChannelMode entity) {
        // True only when the entity carries a non-null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updatable in place.
        return true;
    }
    
}
