// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Day step records in a small SQLite table. */
public class TodayStepDBHelper extends SQLiteOpenHelper implements ITodayStepDBHelper {
    private static final String TABLE = "TodayStepData";
    private static TodayStepDBHelper instance;

    private TodayStepDBHelper(Context context) {
        super(context, "TodayStepDB.db", null, 1);
    }

    public static synchronized ITodayStepDBHelper factory(Context context) {
        if (instance == null) {
            instance = new TodayStepDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (today TEXT PRIMARY KEY, date INTEGER, step INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized TodayStepData getStepByDate(String date) {
        TodayStepData data = new TodayStepData();
        data.setToday(date);
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"date", "step"}, "today = ?", new String[]{date}, null, null, null)) {
            if (c.moveToFirst()) {
                data.setDate(c.getLong(0));
                data.setStep(c.getLong(1));
            }
        }
        return data;
    }

    @Override
    public synchronized void insert(TodayStepData data) {
        ContentValues values = new ContentValues();
        values.put("today", data.getToday());
        values.put("date", data.getDate());
        values.put("step", data.getStep());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
