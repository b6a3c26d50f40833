/*
 * Holds one process-wide DaoSession over the "yilian.db" database, opened through DbHelper and
 * wrapped in a DaoMaster on first use; callers go through getInstance and then getmDaoSession.
 */
package com.welnevik.yilian.greendao;

import com.welnevik.yilian.mvp.entity.MyApplication;

/**
 * 数据库管理
 * Opens the app database once (upgrades keep the data through DbHelper) and hands out its
 * session.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "yilian.db";
    private static volatile GreenDaoManager mInstance;

    private final DaoMaster mDaoMaster;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        DbHelper helper = new DbHelper(MyApplication.getContext(), DB_NAME);
        mDaoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        // The outer check skips locking once built; the volatile field and the recheck under the
        // class lock mean only one instance is ever constructed.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
