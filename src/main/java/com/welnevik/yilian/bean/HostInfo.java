/*
 * Holds one configured host value as a plain string, null when absent.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Configured H5 host (app/sys/host/getDappHostInfo).
 */
public class HostInfo implements Serializable {
    private String itemValue;

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
