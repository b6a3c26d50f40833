// Stand-in for the AMap location SDK (com.amap.api.location), which can't be had here.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location client whose positions come from the run or test: {@link #simulateLocation} hands a
 * location to every started client (on the main looper); with no client started it waits in a
 * queue that the next started client takes. Nothing is ever located by itself.
 */
public class AMapLocationClient {
    private static final List<AMapLocationClient> sStarted = new CopyOnWriteArrayList<>();
    private static final List<AMapLocation> sPending = new ArrayList<>();

    private volatile AMapLocationListener listener;
    private volatile AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Starting never locates by itself, whereas AMap's client fixes positions on its own at the
     * option's interval. Here it only hands over locations that simulateLocation queued before any
     * client had started.
     */
    public void startLocation() {
        if (!sStarted.contains(this)) {
            sStarted.add(this);
        }
        List<AMapLocation> pending;
        synchronized (sPending) {
            pending = new ArrayList<>(sPending);
            sPending.clear();
        }
        for (AMapLocation location : pending) {
            deliver(location);
        }
    }

    public void stopLocation() {
        sStarted.remove(this);
    }

    public boolean isStarted() {
        return sStarted.contains(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Test/run hook: the device is at lat/lon (degrees) with accuracy (metres), now. */
    public static AMapLocation simulateLocation(double latitude, double longitude, float accuracy) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        simulateLocation(location);
        return location;
    }

    /** Test/run hook: hands location (with its address parts or error code) to the clients. */
    public static void simulateLocation(AMapLocation location) {
        if (sStarted.isEmpty()) {
            synchronized (sPending) {
                sPending.add(location);
            }
            return;
        }
        for (AMapLocationClient client : sStarted) {
            client.deliver(location);
        }
    }

    /** Test hook: stops every client and drops waiting locations. */
    public static void resetForTest() {
        sStarted.clear();
        synchronized (sPending) {
            sPending.clear();
        }
    }

    private void deliver(final AMapLocation location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener l = listener;
                if (l != null) {
                    l.onLocationChanged(location);
                }
            }
        });
    }
}
