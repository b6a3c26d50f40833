/*
 * Groups ECG reports under a month header for a sectioned list. Unlike the other beans it does not
 * implement Serializable, so it cannot be written with Java serialization as is.
 */
package com.welnevik.yilian.bean;

import com.welnevik.yilian.deviceManager.model.EcgReport;
import java.util.ArrayList;
import java.util.List;

/**
 * ECG records grouped under a month header; time is the period the group stands for.
 */
public class EcgRecordGroupEntity {
    private String header;
    private String time;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type. It is null
     * until setChildren is called.
     */
    private ArrayList<EcgReport> children;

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

    public ArrayList<EcgReport> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<EcgReport> children) {
        this.children = children;
    }
}
