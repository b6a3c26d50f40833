/*
 * Holds one HRV index as a pair of strings and renders it as a JSON object with both values
 * quoted; the empty constructor and the setters serve code that fills the fields one at a time.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

/**
 * One HRV index of a G36 ECG report: indexType is the key, indexValue its value.
 */
public class EcgHrv implements Serializable {
    private String indexType;
    private String indexValue;

    public EcgHrv() {
    }

    public EcgHrv(String indexType, String indexValue) {
        this.indexType = indexType;
        this.indexValue = indexValue;
    }

    @Override
    public String toString() {
        // A null field is written as the quoted text "null", since string concatenation turns null
        // into null.
        return "{" +
                "\"indexType\":\"" + indexType + "\"" +
                ",\"indexValue\":\"" + indexValue + "\"" +
                "}";
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }
}
