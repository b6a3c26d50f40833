/*
 * Great-circle distance between two coordinate pairs, using the haversine formula and a fixed
 * earth radius.
 */
package com.welnevik.yilian.utils;

/**
 * Distance on the earth's surface between two points (haversine), in metres; each point is given
 * longitude first, as the run screen passes it.
 */
public class GetKMtils {
    /**
     * In metres; this is the WGS-84 equatorial radius, so two points one degree of latitude apart
     * come out at about 111,319 m.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
