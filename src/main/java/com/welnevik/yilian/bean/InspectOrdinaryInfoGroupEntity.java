/*
 * One group of exam reports, made of a header and the rows under it; several groups together form
 * a sectioned list.
 */
package com.welnevik.yilian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Physical exam reports grouped under a month header.
 */
public class InspectOrdinaryInfoGroupEntity {
    private String header;
    private String time;
    /**
     * Null until setChildren is called, so code walking the groups must treat a missing list the
     * same as an empty group.
     */
    private ArrayList<InspectOrdinaryInfo> children;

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

    public ArrayList<InspectOrdinaryInfo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<InspectOrdinaryInfo> children) {
        this.children = children;
    }
}
