// Stand-in for the AMap trace-correction SDK (com.amap.api.trace), whose service can't be had here.
package com.amap.api.trace;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Trace correction without the service: the "corrected" trace is the recorded points as they are,
 * with their summed distance; answered on the main looper.
 */
public class LBSTraceClient {

    public LBSTraceClient(Context context) {
    }

    /**
     * coordinateType is ignored and onRequestFailed is never called here, and waitingTime is
     * always 0.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        float metres = 0;
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            Location.distanceBetween(points.get(i - 1).latitude, points.get(i - 1).longitude,
                    points.get(i).latitude, points.get(i).longitude, result);
            metres += result[0];
        }
        final int distance = Math.round(metres);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTraceProcessing(lineID, 0, points);
                listener.onFinished(lineID, points, distance, 0);
            }
        });
    }
}
