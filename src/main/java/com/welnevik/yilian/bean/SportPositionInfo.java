/*
 * Holds one location sample as latitude, longitude and accuracy text. Setters return this for
 * chaining, and getters turn null into an empty string.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class SportPositionInfo implements Serializable{
    /**
     * Coordinates stay as Strings, so no parsing or range check happens. A caller that needs
     * numeric degrees must parse them itself.
     */
    private String latitude;    // x 纬度
    private String longitude;   // y 经度
    private String accuracy;    // 精度

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public SportPositionInfo setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public SportPositionInfo setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getAccuracy() {
        return accuracy == null ? "" : accuracy;
    }

    public SportPositionInfo setAccuracy(String accuracy) {
        this.accuracy = accuracy;
        return this;
    }


}
