/*
 * Carries one coin record's detail as plain Strings with no parsing or checks.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Detail of one coin record (coinIssueAndTransfer/getRecordDetail).
 */
public class TransactionRecordDetailsInfo implements Serializable {
    /**
     * The receiving and sending accounts are separate fields; a reader has to pick the right one
     * to show the direction of the transfer.
     */
    private String toAccount;
    private String fromAccount;
    /**
     * The fee is a String and must be parsed before any arithmetic.
     */
    private String fee;
    private String memo;
    private String date; //yyyy-MM-dd HH:mm:ss

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
