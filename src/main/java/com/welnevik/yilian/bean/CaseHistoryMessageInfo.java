/*
 * Serializable pair of a diagnosis text and an emrNo, both null until set and passed through
 * unchanged.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class CaseHistoryMessageInfo implements Serializable{

    private String diagnostic;
    /**
     * Text, so "03" and "3" are different values.
     */
    private String emrNo;

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    public String getEmrNo() {
        return emrNo;
    }

    public void setEmrNo(String emrNo) {
        this.emrNo = emrNo;
    }
}
