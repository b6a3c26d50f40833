/*
 * One section of a grouped list: header is the label shown, time is the period key, and children
 * are the reports in that period. Unlike the reports it holds, the class is not Serializable, so a
 * whole group cannot be passed by serialization.
 */
package com.welnevik.yilian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Case reports grouped under a month header; time is the period the group stands for.
 */
public class CaseReportInfoGroupEntity {
    private String header;
    private String time;
    private ArrayList<CaseReportInfo> children;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<CaseReportInfo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CaseReportInfo> children) {
        this.children = children;
    }
}
