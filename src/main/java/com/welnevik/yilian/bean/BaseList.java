/*
 * data stays null rather than empty until it is set, so callers must check it before iterating.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of prescription/detail mapped whole: data holds the prescription details.
 */
public class BaseList implements Serializable {
    private List<MyPrescriptionDetails> data;

    public List<MyPrescriptionDetails> getData() {
        return data;
    }

    public void setData(List<MyPrescriptionDetails> data) {
        this.data = data;
    }
}
