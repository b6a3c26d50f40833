/*
 * Bean for one state report during a K2 24 h (PTT) measurement, with exactly the fields of
 * EcgDetectStateK2Model: integer readings, a wear flag, progress and the device state name. The
 * two are separate types, so code taking one cannot take the other, and a change to either must be
 * copied by hand.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * State of a running K2 24 h (PTT) measurement as the band reports it.
 */
public class EcgDetectStateK2_24Model extends BaseModel {
    private int br1;
    private int br2;
    private int con;
    private int dataType;
    private int hr1;
    private int hr2;
    /**
     * No range is enforced; progress holds whatever int was set.
     */
    private int progress;
    private int rr1;
    /**
     * Left unset, wear reads as 0, the value the field comment gives for correct wear; other ints
     * are kept as given.
     */
    private int wear; //0 佩戴正确 1 佩戴不正确
    private int hrv;
    private int mid;
    private int qtc;
    /**
     * Free text with no check against known state names.
     */
    private String devicSatemsg;

    public int getBr1() {
        return br1;
    }

    public void setBr1(int br1) {
        this.br1 = br1;
    }

    public int getBr2() {
        return br2;
    }

    public void setBr2(int br2) {
        this.br2 = br2;
    }

    public int getCon() {
        return con;
    }

    public void setCon(int con) {
        this.con = con;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getHr1() {
        return hr1;
    }

    public void setHr1(int hr1) {
        this.hr1 = hr1;
    }

    public int getHr2() {
        return hr2;
    }

    public void setHr2(int hr2) {
        this.hr2 = hr2;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getRr1() {
        return rr1;
    }

    public void setRr1(int rr1) {
        this.rr1 = rr1;
    }

    public int getWear() {
        return wear;
    }

    public void setWear(int wear) {
        this.wear = wear;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getQtc() {
        return qtc;
    }

    public void setQtc(int qtc) {
        this.qtc = qtc;
    }

    public String getDevicSatemsg() {
        return devicSatemsg;
    }

    public void setDevicSatemsg(String devicSatemsg) {
        this.devicSatemsg = devicSatemsg;
    }
}
