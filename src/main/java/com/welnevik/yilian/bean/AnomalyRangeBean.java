/*
 * Holds alarm thresholds for several vital signs: low and high bounds for artery and vein
 * pressure, temperature, breathing, heart rate and blood oxygen, plus period values for heart rate
 * and temperature. Bounds are strings and the two period values are doubles. Every accessor reads
 * or writes its field unchanged, and toString reports only the string bounds.
 */
package com.welnevik.yilian.bean;

/**
 *  "bloodPressureArteryLow": "54321",
 *             "temperatureHigh": "0",
 *             "bloodPressureVeinHigh": "1",
 *             "bloodPressureVeinLow": "2",
 *             "breathingHigh": "6",
 *             "heartHigh": "5",
 *             "bloodoxygenLow": "6",
 *             "temperatureLow": "6",
 *             "breathingLow": "9",
 *             "heartLow": "8",
 *             "bloodPressureArteryHigh": "2",
 *             "bloodoxygenHigh": "9"
 *             "temperaturePeriod":"2",
 *             "heartPeriod":"2"
 */
public class AnomalyRangeBean {
    /**
     * Every bound is text, so parse before comparing numerically: as strings "100" sorts before
     * "99", though as numbers it is larger. An unset bound is null and must be checked before
     * parsing.
     */
    private String bloodPressureArteryLow;//动脉压低
    private String temperatureHigh;//体温上限
    private String bloodPressureVeinHigh;// 静脉压高
    private String bloodPressureVeinLow;// 静脉压低
    private String breathingHigh;// 呼吸上限
    private String heartHigh;//心率上限
    private String bloodoxygenLow;//血氧下限
    private String temperatureLow;//体温下限
    private String breathingLow;//呼吸下限
    private String heartLow;//心率下限
    private String bloodPressureArteryHigh;//动脉压高
    private String bloodoxygenHigh;//血氧上限
    /**
     * Unlike the bounds, the period values are doubles, so an unset one reads as 0.0 rather than
     * null and cannot be told apart from an explicit 0.
     */
    private double heartPeriod;//心率次数
    private double temperaturePeriod;//体温次数

    public double getTemperaturePeriod() {
        return temperaturePeriod;
    }

    public void setTemperaturePeriod(double temperaturePeriod) {
        this.temperaturePeriod = temperaturePeriod;
    }

    public double getHeartPeriod() {
        return heartPeriod;
    }

    public void setHeartPeriod(double heartPeriod) {
        this.heartPeriod = heartPeriod;
    }

    /**
     * Returns the raw text as stored, with no trimming or default; callers get null when it was
     * never set.
     */
    public String getBloodPressureArteryLow() {
        return bloodPressureArteryLow;
    }

    public void setBloodPressureArteryLow(String bloodPressureArteryLow) {
        this.bloodPressureArteryLow = bloodPressureArteryLow;
    }

    public String getTemperatureHigh() {
        return temperatureHigh;
    }

    public void setTemperatureHigh(String temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public String getBloodPressureVeinHigh() {
        return bloodPressureVeinHigh;
    }

    public void setBloodPressureVeinHigh(String bloodPressureVeinHigh) {
        this.bloodPressureVeinHigh = bloodPressureVeinHigh;
    }

    public String getBloodPressureVeinLow() {
        return bloodPressureVeinLow;
    }

    public void setBloodPressureVeinLow(String bloodPressureVeinLow) {
        this.bloodPressureVeinLow = bloodPressureVeinLow;
    }

    public String getBreathingHigh() {
        return breathingHigh;
    }

    public void setBreathingHigh(String breathingHigh) {
        this.breathingHigh = breathingHigh;
    }

    public String getHeartHigh() {
        return heartHigh;
    }

    public void setHeartHigh(String heartHigh) {
        this.heartHigh = heartHigh;
    }

    public String getBloodoxygenLow() {
        return bloodoxygenLow;
    }

    public void setBloodoxygenLow(String bloodoxygenLow) {
        this.bloodoxygenLow = bloodoxygenLow;
    }

    public String getTemperatureLow() {
        return temperatureLow;
    }

    public void setTemperatureLow(String temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public String getBreathingLow() {
        return breathingLow;
    }

    public void setBreathingLow(String breathingLow) {
        this.breathingLow = breathingLow;
    }

    public String getHeartLow() {
        return heartLow;
    }

    public void setHeartLow(String heartLow) {
        this.heartLow = heartLow;
    }

    public String getBloodPressureArteryHigh() {
        return bloodPressureArteryHigh;
    }

    public void setBloodPressureArteryHigh(String bloodPressureArteryHigh) {
        this.bloodPressureArteryHigh = bloodPressureArteryHigh;
    }

    /**
     * Like the other bound accessors it applies no range check, so a high bound below its low
     * bound is kept as given, e.g. low "90" and high "60".
     */
    public String getBloodoxygenHigh() {
        return bloodoxygenHigh;
    }

    public void setBloodoxygenHigh(String bloodoxygenHigh) {
        this.bloodoxygenHigh = bloodoxygenHigh;
    }

    /**
     * Concatenates the twelve string bounds in field order; heartPeriod and temperaturePeriod are
     * left out, so two objects differing only in those print the same.
     */
    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, e.g. heartHigh='null', so an
        // unset bound looks the same as the text "null".
        return "AnomalyRangeBean{" +
                "bloodPressureArteryLow='" + bloodPressureArteryLow + '\'' +
                ", temperatureHigh='" + temperatureHigh + '\'' +
                ", bloodPressureVeinHigh='" + bloodPressureVeinHigh + '\'' +
                ", bloodPressureVeinLow='" + bloodPressureVeinLow + '\'' +
                ", breathingHigh='" + breathingHigh + '\'' +
                ", heartHigh='" + heartHigh + '\'' +
                ", bloodoxygenLow='" + bloodoxygenLow + '\'' +
                ", temperatureLow='" + temperatureLow + '\'' +
                ", breathingLow='" + breathingLow + '\'' +
                ", heartLow='" + heartLow + '\'' +
                ", bloodPressureArteryHigh='" + bloodPressureArteryHigh + '\'' +
                ", bloodoxygenHigh='" + bloodoxygenHigh + '\'' +
                '}';
    }
}
