/*
 * pathOptimize always builds a new list and never changes the input. setIntensity sets how many
 * smoothing passes it makes.
 */
package com.welnevik.yilian.tools;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded track before it is drawn: repeated points are dropped, then each inner point
 * is replaced by the average of itself and its two neighbours, as many times as the intensity
 * says. The first and last points stay where they were.
 */
public class PathSmoothTool {
    private int intensity = 3;

    public void setIntensity(int intensity) {
        // A negative value becomes 0, which turns smoothing off and leaves only the dropping of
        // repeats.
        this.intensity = Math.max(0, intensity);
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>();
        if (points == null) {
            return result;
        }
        for (LatLng point : points) {
            if (point == null) {
                continue;
            }
            LatLng last = result.isEmpty() ? null : result.get(result.size() - 1);
            // A point is dropped only when it exactly equals the point kept just before it. A
            // place reached again later stays.
            if (last == null || last.latitude != point.latitude || last.longitude != point.longitude) {
                result.add(point);
            }
        }
        // With fewer than three points there is no inner point to average.
        if (result.size() < 3) {
            return result;
        }
        for (int pass = 0; pass < intensity; pass++) {
            List<LatLng> smoothed = new ArrayList<>(result.size());
            smoothed.add(result.get(0));
            for (int i = 1; i < result.size() - 1; i++) {
                LatLng a = result.get(i - 1);
                LatLng b = result.get(i);
                LatLng c = result.get(i + 1);
                // Each pass reads only the points of the previous pass. Example with latitudes 0,
                // 3, 6, 0: the inner points become (0+3+6)/3 = 3 and (3+6+0)/3 = 3.
                smoothed.add(new LatLng((a.latitude + b.latitude + c.latitude) / 3,
                        (a.longitude + b.longitude + c.longitude) / 3));
            }
            smoothed.add(result.get(result.size() - 1));
            result = smoothed;
        }
        return result;
    }
}
