/*
 * Defines the version-11 schema for twenty entity DAOs and creates sessions over one open
 * database. An OpenHelper subclass opens the file: its onCreate builds every table through
 * createAllTables, and its onUpgrade decides what happens to old data. The resulting Database is
 * wrapped in a DaoMaster, whose constructor registers each DAO class so that newSession can pass
 * the shared config map to DaoSession. DevOpenHelper and newDevSession handle any upgrade by
 * dropping and recreating all tables.
 */
package com.welnevik.yilian.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11): registers all DAOs, creates tables and acts as entry point to a session.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This number goes to both the open helpers and the superclass. When an existing file stores a
     * lower version, opening it runs onUpgrade, so a change to an entity's columns reaches
     * existing installs only if this number is raised.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Builds one table per entity through each DAO's static createTable. With ifNotExists
        // true, tables that already exist are skipped. A DAO added to the schema also needs a line
        // in dropAllTables and a registration in the constructor.
        BloodoXygenModelDao.createTable(db, ifNotExists);
        BloodPressureModelDao.createTable(db, ifNotExists);
        BreateFraquencyModelDao.createTable(db, ifNotExists);
        DeviceModelDao.createTable(db, ifNotExists);
        DiscoverChannelModeDao.createTable(db, ifNotExists);
        DrinkingWaterModelDao.createTable(db, ifNotExists);
        G36ECGModelDao.createTable(db, ifNotExists);
        G36SettingModelDao.createTable(db, ifNotExists);
        HeartModelDao.createTable(db, ifNotExists);
        K2AllEcgDataDao.createTable(db, ifNotExists);
        K2SettingModelDao.createTable(db, ifNotExists);
        K2_24AllEcgDataDao.createTable(db, ifNotExists);
        K2_24ReportDetailModelDao.createTable(db, ifNotExists);
        RongImageModelDao.createTable(db, ifNotExists);
        SleepDetailsModelDao.createTable(db, ifNotExists);
        SleepModelDao.createTable(db, ifNotExists);
        SportDetailsModelDao.createTable(db, ifNotExists);
        SportModelDao.createTable(db, ifNotExists);
        SurfacetEmperatureModelDao.createTable(db, ifNotExists);
        VitalCapacityModelDao.createTable(db, ifNotExists);
    }
	
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables over the same twenty DAOs. DevOpenHelper passes true, so a table
        // that is missing from an older file does not stop the upgrade.
        BloodoXygenModelDao.dropTable(db, ifExists);
        BloodPressureModelDao.dropTable(db, ifExists);
        BreateFraquencyModelDao.dropTable(db, ifExists);
        DeviceModelDao.dropTable(db, ifExists);
        DiscoverChannelModeDao.dropTable(db, ifExists);
        DrinkingWaterModelDao.dropTable(db, ifExists);
        G36ECGModelDao.dropTable(db, ifExists);
        G36SettingModelDao.dropTable(db, ifExists);
        HeartModelDao.dropTable(db, ifExists);
        K2AllEcgDataDao.dropTable(db, ifExists);
        K2SettingModelDao.dropTable(db, ifExists);
        K2_24AllEcgDataDao.dropTable(db, ifExists);
        K2_24ReportDetailModelDao.dropTable(db, ifExists);
        RongImageModelDao.dropTable(db, ifExists);
        SleepDetailsModelDao.dropTable(db, ifExists);
        SleepModelDao.dropTable(db, ifExists);
        SportDetailsModelDao.dropTable(db, ifExists);
        SportModelDao.dropTable(db, ifExists);
        SurfacetEmperatureModelDao.dropTable(db, ifExists);
        VitalCapacityModelDao.dropTable(db, ifExists);
    }
	
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database runs onCreate or the DevOpenHelper onUpgrade before the
        // session exists, so an upgrade through this path deletes every stored row.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
	
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig for that DAO class and stores it in daoConfigMap
        // under the class. DaoSession looks configs up by these keys, so a DAO left out here makes
        // the session constructor fail on a null config.
        registerDaoClass(BloodoXygenModelDao.class);
        registerDaoClass(BloodPressureModelDao.class);
        registerDaoClass(BreateFraquencyModelDao.class);
        registerDaoClass(DeviceModelDao.class);
        registerDaoClass(DiscoverChannelModeDao.class);
        registerDaoClass(DrinkingWaterModelDao.class);
        registerDaoClass(G36ECGModelDao.class);
        registerDaoClass(G36SettingModelDao.class);
        registerDaoClass(HeartModelDao.class);
        registerDaoClass(K2AllEcgDataDao.class);
        registerDaoClass(K2SettingModelDao.class);
        registerDaoClass(K2_24AllEcgDataDao.class);
        registerDaoClass(K2_24ReportDetailModelDao.class);
        registerDaoClass(RongImageModelDao.class);
        registerDaoClass(SleepDetailsModelDao.class);
        registerDaoClass(SleepModelDao.class);
        registerDaoClass(SportDetailsModelDao.class);
        registerDaoClass(SportModelDao.class);
        registerDaoClass(SurfacetEmperatureModelDao.class);
        registerDaoClass(VitalCapacityModelDao.class);
    }
	
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
	
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None gives sessions whose DAOs keep no entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }
  
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only for a new file, which has no tables yet, so false is passed.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Both versions are ignored: an upgrade from any older version discards all tables and
            // their data.
            dropAllTables(db, true);
            // Rebuilds empty tables at the current schema by the same path a new file takes.
            onCreate(db);
        }
    }

}
