/*
 * Holds a location's longitude, latitude and accuracy.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * @Package: com.welnevik.yilian.bean
 * @ClassName: LocationLongLatEntity
 * @Description: 定位经纬度实体
 */
public class LocationLongLatEntity implements Serializable {
    private double longitude;
    private double latitude;
    private float accuracy;

    public double getLongitude() {
        return longitude;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * LocationLongLatEntity().setLongitude(x).setLatitude(y).setAccuracy(a). Because they are not
     * void, java.beans.Introspector does not report them as property setters.
     */
    public LocationLongLatEntity setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public LocationLongLatEntity setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public LocationLongLatEntity setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }
}
