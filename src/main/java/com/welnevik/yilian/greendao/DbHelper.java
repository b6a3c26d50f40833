/*
 * Opens the app database with the current schema. On upgrade it logs the old and new versions and
 * hands a fixed list of DAO classes to MigrationHelper.
 */
package com.welnevik.yilian.greendao;

import android.content.Context;

import com.welnevik.yilian.utils.LogUtils;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时迁移表结构，保留已有数据
 */

public class DbHelper extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, name, null);

    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtils.e("DbHelper", oldVersion + "---之前和更新之后的版本---" + newVersion);
        // 每个更改过都需要添加的类添加到 api中
        if (oldVersion < newVersion) {


            // Twelve of the twenty DAO classes registered in DaoMaster are passed here. The call
            // runs only when the stored version is below the new one.
            MigrationHelper.getInstance().migrate(db,
                    BloodoXygenModelDao.class,
                    BloodPressureModelDao.class,
                    BreateFraquencyModelDao.class,
                    DeviceModelDao.class,
                    DrinkingWaterModelDao.class,
                    HeartModelDao.class,
                    SleepDetailsModelDao.class,
                    SleepModelDao.class,
                    SportDetailsModelDao.class,
                    SportModelDao.class,
                    SurfacetEmperatureModelDao.class,
                    VitalCapacityModelDao.class);
        }


    }


}
