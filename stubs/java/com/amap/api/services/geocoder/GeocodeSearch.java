// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need its servers, which can't be had here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reverse geocoding without the servers: the address of a point is one a run or test gave with
 * {@link #putAddress}, else the coordinates written out ("lat,lon" to 6 places). The answer comes
 * on the main looper to the listener set by then, with code 1000 (success).
 */
public class GeocodeSearch {
    public static final int CODE_SUCCESS = 1000;
    private static final Map<String, String> sAddresses = new HashMap<>();

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private volatile OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Here the search never fails and never calls onGeocodeSearched, and radius and latLonType are
     * ignored, where the SDK searches within that radius of the point.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(addressOf(query.getPoint())));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l != null) {
                    l.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    /** Test/run hook: the formatted address of the point lat/lon (matched to 6 decimal places). */
    public static void putAddress(double latitude, double longitude, String formatAddress) {
        synchronized (sAddresses) {
            sAddresses.put(key(latitude, longitude), formatAddress);
        }
    }

    private static String addressOf(LatLonPoint point) {
        String key = key(point.getLatitude(), point.getLongitude());
        synchronized (sAddresses) {
            String address = sAddresses.get(key);
            return address != null ? address : key;
        }
    }

    private static String key(double latitude, double longitude) {
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }
}
