/*
 * Rebuilds the tables of the given DAO classes during a schema upgrade. Each existing table is
 * renamed to NAME_TEMP, created anew through the DAO's static createTable, filled with the rows
 * copied back, and the temp copy is then dropped. The DaoConfig built for each DAO class supplies
 * the table name and the properties that decide which columns are copied.
 */
package com.welnevik.yilian.greendao;

import android.database.Cursor;

import com.welnevik.yilian.utils.LogUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级迁移
 * Moves each table aside, creates it in its new form and copies back the columns both forms
 * share. A column that is new and NOT NULL gets 0.
 */
public class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    /**
     * Created on the first getInstance call; the class holds no other state, so the instance only
     * serves to reach migrate.
     */
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    /**
     * Tables are handled one at a time in argument order. A column of the old table that no
     * property names is lost with the temp table. A new nullable column is left NULL because it
     * stays out of the insert list.
     */
    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String tableName = config.tablename;
            String tempTableName = tableName + "_TEMP";
            boolean exists = tableExists(db, tableName);
            if (exists) {
                // Removes any table already named NAME_TEMP so the rename below cannot collide
                // with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
                db.execSQL("ALTER TABLE \"" + tableName + "\" RENAME TO \"" + tempTableName + "\"");
            }
            try {
                // Reflection needs a public static createTable(Database, boolean). Passing true
                // only matters if the table is still present, and after the rename above it is
                // not.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new RuntimeException("could not create table " + tableName, e);
            }
            // A table that did not exist before has nothing to copy, so it is just created.
            if (!exists) {
                continue;
            }
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> insertColumns = new ArrayList<>();
            List<String> selectColumns = new ArrayList<>();
            for (Property property : config.properties) {
                String column = property.columnName;
                if (oldColumns.contains(column)) {
                    insertColumns.add("\"" + column + "\"");
                    selectColumns.add("\"" + column + "\"");
                } else if (property.type.isPrimitive()) {
                    insertColumns.add("\"" + column + "\"");
                    // For example, if K2_24_ALL_ECG_DATA had no IS_UPLOAD column before, the
                    // insert lists IS_UPLOAD and selects the literal 0, so every copied row reads
                    // as not uploaded.
                    selectColumns.add("0");
                }
            }
            // When no shared or primitive column exists, nothing is copied and the old rows go
            // away when the temp table is dropped.
            if (!insertColumns.isEmpty()) {
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + join(insertColumns) + ") SELECT "
                        + join(selectColumns) + " FROM \"" + tempTableName + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
            LogUtils.e(TAG, "migrated " + tableName);
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        // Counts entries of type table with this name in sqlite_master; the name is passed as a
        // bound argument.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Joins the parts with a comma and a space, so ["A", "B"] gives A, B. An empty list gives an
     * empty string, which migrate avoids by checking isEmpty first.
     */
    private static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
