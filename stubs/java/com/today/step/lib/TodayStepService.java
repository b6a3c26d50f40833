// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from {@link SimulatedStepSensor}: today = sensor count - step offset
 * (never below the stored count of today), stored in TodayStepDBHelper on every read.
 */
public class TodayStepService extends Service {
    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return currentStep();
        }
    };

    private int currentStep() {
        ITodayStepDBHelper db = TodayStepDBHelper.factory(this);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        long stored = db.getStepByDate(today).getStep();
        long step = Math.max(stored, SimulatedStepSensor.count - PreferencesHelper.getStepOffset(this));
        if (step != stored) {
            TodayStepData data = new TodayStepData();
            data.setToday(today);
            data.setDate(System.currentTimeMillis());
            data.setStep(step);
            db.insert(data);
        }
        PreferencesHelper.setCurrentStep(this, step);
        return (int) step;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
