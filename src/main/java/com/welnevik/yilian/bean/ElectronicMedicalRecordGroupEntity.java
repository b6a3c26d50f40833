/*
 * Groups a list of medical record entries under a header and a footer string, with record numbers
 * and a date alongside; the class only stores these values, and callers fill and read them through
 * the accessors.
 */
package com.welnevik.yilian.bean;

import java.util.ArrayList;

public class ElectronicMedicalRecordGroupEntity {

    private String header; //头
    private String footer; //尾
    private ArrayList<ElectronicMedicalRecord> children; //就诊记录集合

    private String mengZhengNum; //门诊病历号
    private String zhuYuanNum;//住院病例号
    private String time;//日期

    /**
     * With this constructor children starts as null, so it must be set before anything iterates
     * it.
     */
    public ElectronicMedicalRecordGroupEntity() {
    }

    /**
     * Stores the given list reference directly, so later edits to the caller's list show up in
     * children. The two record numbers and the date stay null until their setters are called.
     */
    public ElectronicMedicalRecordGroupEntity(String header, String footer, ArrayList<ElectronicMedicalRecord> list) {
        this.header = header;
        this.footer = footer;
        this.children = list;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ArrayList<ElectronicMedicalRecord> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ElectronicMedicalRecord> children) {
        this.children = children;
    }

    public String getMengZhengNum() {
        return mengZhengNum;
    }

    public void setMengZhengNum(String mengZhengNum) {
        this.mengZhengNum = mengZhengNum;
    }

    public String getZhuYuanNum() {
        return zhuYuanNum;
    }

    public void setZhuYuanNum(String zhuYuanNum) {
        this.zhuYuanNum = zhuYuanNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
