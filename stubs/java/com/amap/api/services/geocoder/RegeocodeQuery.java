// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need its servers, which can't be had here.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Asks for the address at a point (radius in metres, latLonType "autonavi" or "gps"). */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }
}
