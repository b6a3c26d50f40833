/*
 * Finds which segment of a polyline lies closest to a tapped point, and where on that segment the
 * nearest point is. The LatLng overload copies coordinates into DPoint with x as latitude and y as
 * longitude, delegates to the DPoint overload, and converts the result back. That overload walks
 * consecutive vertex pairs and keeps the segment with the smallest distance from pointToSegDist.
 * Distances are plain Euclidean values on raw degrees, not distances on the map.
 */
package com.welnevik.yilian.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、判断点击的点在哪个点上？
 * 2、判断点击的点集中哪个线段上？
 */
public class PointsUtil {
    /**
     * A plain mutable coordinate pair; the no-argument constructor leaves both values at 0.
     */
    public static class DPoint {
        public DPoint() {
        }

        public DPoint(double a, double b) {
            x = a;
            y = b;
        }

        public double x, y;
    }

    /**
     * Returns the index of the closest segment's starting vertex and the nearest point on it, or
     * null when points has fewer than two entries. A tap equal to a vertex returns that vertex's
     * index at once, before the remaining points are copied.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        List<DPoint> latLngs=new ArrayList<>();
        int i=0;
        for (LatLng mPoints : points) {
            latLngs.add(new DPoint(mPoints.latitude, mPoints.longitude));
            //特殊点的判断
            if (mPoints.equals(point)) {
                return new Pair<Integer, LatLng>(i,point);
            }
            i++;
        }
        Pair<Integer,PointsUtil.DPoint> pairDPoint= calShortestDistancePoint(latLngs, new PointsUtil.DPoint(point.latitude, point.longitude));
        //转化成LatLng类型
        if (pairDPoint!=null) {
            return new Pair<Integer, LatLng>(pairDPoint.first,new LatLng(pairDPoint.second.x, pairDPoint.second.y));
        }
        return null;
    }

    /**
     * 判断点击的点集中哪个线段上？
     *
     * @param points 依次连成线段的点集
     * @param point  点击的点
     * @return 距离最近的线段的起点索引与该线段上离点击点最近的点；点集少于两个点时返回null
     */
    public static Pair<Integer, DPoint> calShortestDistancePoint(List<DPoint> points, DPoint point) {
        // Fewer than two points form no segment, so there is nothing to measure.
        if (points.size() < 2) {
            return null;
        }
        double distance = 0;
        Pair<Integer, DPoint> dPointPair = null;
        DPoint pntNext;
        DPoint pntPre = null;
        int i = 0;
        for (i = 0; i < points.size() - 1; i++) {

            // The first start vertex is loaded only once; after that, pntPre is carried over from
            // the previous pntNext.
            if (i == 0) {
                pntPre = points.get(i);
                //特殊点的判断
                if (pntPre.equals(point)) {
                    return new Pair<Integer, DPoint>(i, point);
                }

            }
            pntNext = points.get(i + 1);
            //特殊点的判断
            if (pntNext.equals(point)) {
                return new Pair<Integer, DPoint>(i + 1, point);
            }
            //点到线段的距离
            Pair<Double, DPoint> dPointPair1 = pointToSegDist(point.x, point.y, pntPre.x, pntPre.y, pntNext.x, pntNext.y);
            //这里选取距离点最近的地方对应的值
            if (dPointPair == null) {
                distance = dPointPair1.first;
                dPointPair = new Pair<>(i, dPointPair1.second);
            } else if (distance > dPointPair1.first) {
                distance = dPointPair1.first;
                dPointPair = new Pair<>(i, dPointPair1.second);
            }

            pntPre = pntNext;
        }
        return dPointPair;
    }

    // 点(x, y)到线段(x1, y1)-(x2, y2)的距离及线段上最近的点
    private static Pair<Double, DPoint> pointToSegDist(double x, double y, double x1, double y1, double x2, double y2) {
        // This is the dot product of the segment vector and the vector from the segment start to
        // the point. A value of zero or less means the projection falls at or before the start. A
        // zero-length segment gives 0 here and returns the start, so d2 is never zero below.
        double cross = (x2 - x1) * (x - x1) + (y2 - y1) * (y - y1);
        if (cross <= 0) return new Pair<>(Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1)), new DPoint(x1, y1));

        double d2 = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
        if (cross >= d2) return new Pair<>(Math.sqrt((x - x2) * (x - x2) + (y - y2) * (y - y2)), new DPoint(x2, y2));

        // r lies strictly between 0 and 1 here. For segment (0,0)-(2,0) and point (1,1): cross is
        // 2, d2 is 4, r is 0.5, the nearest point is (1,0) and the distance is 1.
        double r = cross / d2;
        double px = x1 + (x2 - x1) * r;
        double py = y1 + (y2 - y1) * r;

        return new Pair<>(Math.sqrt((x - px) * (x - px) + (py - y) * (py - y)), new DPoint(px, py));
    }
}
