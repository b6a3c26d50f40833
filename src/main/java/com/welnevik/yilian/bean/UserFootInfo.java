/*
 * Carries one footprint point: its coordinates, time and address as Strings.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One footprint point of a family member (user/userinfo/userFootprintInfo).
 */
public class UserFootInfo implements Serializable {
    /**
     * Latitude and longitude are Strings, so they must be parsed to numbers before plotting the
     * point on a map.
     */
    private String lat;
    private String lng;
    private String createTime; //yyyy-MM-dd HH:mm:ss
    private String address;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
