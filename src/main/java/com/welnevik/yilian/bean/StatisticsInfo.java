/*
 * Holds weekly sport totals as text, plus two lists: one of date strings and one of distances. Its
 * setters return nothing. String getters map null to an empty string, and list getters map null to
 * a new empty ArrayList, so callers can iterate without a null check.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatisticsInfo implements Serializable {
    private String avgStep;         // 一周平均步数
    private String distance;        // 一周行走距离（米）
    private String duration;        // 一周所用时间 格式00:00:00
    private String energy;          // 一周所消耗卡路里
    private String recordCount;     // 一条运动记录
    private String step;            // 一周总步数

    /**
     * The class does not keep dateStrArr and sportDistances the same length. A caller pairing them
     * by index must check their sizes itself.
     */
    private List<String> dateStrArr;
    private List<String> sportDistances;

    public String getAvgStep() {
        return avgStep == null ? "" : avgStep;
    }

    public void setAvgStep(String avgStep) {
        this.avgStep = avgStep;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEnergy() {
        return energy == null ? "" : energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getRecordCount() {
        return recordCount == null ? "" : recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getStep() {
        return step == null ? "" : step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public List<String> getDateStrArr() {
        // When the field is null, each call returns a fresh list, so anything added to it is not
        // stored. Set a list first if additions must be kept.
        return dateStrArr == null ? new ArrayList<String>() : dateStrArr;
    }

    public void setDateStrArr(List<String> dateStrArr) {
        this.dateStrArr = dateStrArr;
    }

    public List<String> getSportDistances() {
        return sportDistances == null ? new ArrayList<String>() : sportDistances;
    }

    public void setSportDistances(List<String> sportDistances) {
        this.sportDistances = sportDistances;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values show as null here even though the getters return
        // empty values.
        return "StatisticsInfo{" +
                "avgStep='" + avgStep + '\'' +
                ", distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", energy='" + energy + '\'' +
                ", recordCount='" + recordCount + '\'' +
                ", step='" + step + '\'' +
                ", dateStrArr=" + dateStrArr +
                ", sportDistances=" + sportDistances +
                '}';
    }
}
