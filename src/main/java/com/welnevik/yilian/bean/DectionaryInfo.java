/*
 * Pairs a period code with its display text as two independent strings.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A detection / reminder frequency (setting/exception/queryPeriodList).
 */
public class DectionaryInfo implements Serializable {
    /**
     * Nothing links or validates the two values, and either is null when absent from the answer.
     */
    private String periodCode;
    private String periodDisplayValue;

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getPeriodDisplayValue() {
        return periodDisplayValue;
    }

    public void setPeriodDisplayValue(String periodDisplayValue) {
        this.periodDisplayValue = periodDisplayValue;
    }
}
