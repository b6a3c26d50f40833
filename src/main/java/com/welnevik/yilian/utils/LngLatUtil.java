/*
 * Runs one AMap location client at a time, held in a static field and replaced on each start. Each
 * fix first updates the saved coordinates, if the fix succeeded, then reaches the optional
 * listener. stopContinueLocation ends the updates. getBounds is a separate helper that turns a
 * list of points into bounds.
 */
package com.welnevik.yilian.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.List;

/**
 * The app-wide location fix: while started, each successful fix is saved as "lon,lat" (the
 * "lngLat" preference the home weather and nearby screens read) and handed to the caller's
 * listener, if any.
 */
public class LngLatUtil {
    private static final long INTERVAL = 60 * 1000L;
    private static AMapLocationClient locationClient;

    public static void startContinueLocation(Context context) {
        startContinueLocation(context, null);
    }

    public static synchronized void startContinueLocation(final Context context, final AMapLocationListener listener) {
        // Stopping first keeps a second start from leaving the old client running without a
        // reference to it.
        stopContinueLocation();
        // The application context lets the client and its listener outlive the calling screen
        // without holding on to it.
        final Context appContext = context.getApplicationContext();
        locationClient = new AMapLocationClient(appContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 marks a valid fix; failed or null results are not saved but still
                // reach the listener.
                if (location != null && location.getErrorCode() == 0) {
                    // Stored longitude first, for example "120.1,30.2".
                    new SharePreferenceUtil(appContext, "yilian")
                            .setLngLat(location.getLongitude() + "," + location.getLatitude());
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
        locationClient.startLocation();
    }

    public static synchronized void stopContinueLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }

    /**
     * The smallest box holding every point.
     */
    public static LatLngBounds getBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (points != null) {
            for (LatLng point : points) {
                builder.include(point);
            }
        }
        return builder.build();
    }
}
