/*
 * Holds a summary of one sport record, with the paging fields page and limit beside the data. It
 * uses the same chaining setters and null-to-empty String getters as SportDetailMapInfo. It has a
 * subset of that class's fields, and no conversion between the two exists here, so copying one
 * into the other is done field by field.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class SportRecordInfo implements Serializable {
    private long createTime;
    /**
     * A double that defaults to 0.0. The class enforces no unit.
     */
    private double distance;
    /**
     * Free-form text. Nothing checks its format or whether it matches startTime and endTime: a
     * start of 1000 and an end of 61000 with duration "" is accepted as is.
     */
    private String duration;
    private long endTime;
    private int energy;
    private String imgeUrl;
    /**
     * Zero when unset; the class adds no default page size.
     */
    private int limit;
    private int page;
    private String sportId;
    private long startTime;
    private int step;
    private String userId;

    public long getCreateTime() {
        return createTime;
    }

    public SportRecordInfo setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public double getDistance() {
        return distance;
    }

    public SportRecordInfo setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public SportRecordInfo setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public SportRecordInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getEnergy() {
        return energy;
    }

    public SportRecordInfo setEnergy(int energy) {
        this.energy = energy;
        return this;
    }

    public String getImgeUrl() {
        return imgeUrl == null ? "" : imgeUrl;
    }

    public SportRecordInfo setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public SportRecordInfo setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SportRecordInfo setPage(int page) {
        this.page = page;
        return this;
    }

    public String getSportId() {
        // Yields "" for an unset id, so an empty id cannot be told apart from a missing one.
        return sportId == null ? "" : sportId;
    }

    public SportRecordInfo setSportId(String sportId) {
        this.sportId = sportId;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public SportRecordInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getStep() {
        return step;
    }

    public SportRecordInfo setStep(int step) {
        this.step = step;
        return this;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public SportRecordInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
