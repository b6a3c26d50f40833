/*
 * Wraps the prescription list answer; each element of data is one PrescriptionItemInfo row.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's prescriptions (prescription/list): data holds the rows.
 */
public class MyPrescription implements Serializable {
    /**
     * Null if the answer had no data field.
     */
    private List<PrescriptionItemInfo> data;

    public List<PrescriptionItemInfo> getData() {
        return data;
    }

    public void setData(List<PrescriptionItemInfo> data) {
        this.data = data;
    }
}
