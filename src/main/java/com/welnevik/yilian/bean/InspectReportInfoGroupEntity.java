/*
 * One header with the uploaded reports under it; it has the same shape as the exam report groups
 * but holds InspectReportsInfo rows.
 */
package com.welnevik.yilian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Self-uploaded check-up reports grouped under a header.
 */
public class InspectReportInfoGroupEntity {
    private String header;
    private String time;
    /**
     * Null until setChildren is called, so whoever reads the groups must handle both an empty
     * group and a missing list.
     */
    private ArrayList<InspectReportsInfo> children;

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

    public ArrayList<InspectReportsInfo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<InspectReportsInfo> children) {
        this.children = children;
    }
}
