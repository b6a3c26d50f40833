/*
 * Carries the fields of an order dispatch message as plain values with no checks.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Order dispatch message received over IM: the order, its type, the doctor and the time left.
 */
public class SendOrderMessageInfo implements Serializable {
    private String orderNo;
    /**
     * An int, so it reads 0 when never set.
     */
    private int itemType;
    private String doctorId;
    /**
     * Also an int that defaults to 0; nothing here counts it down.
     */
    private int validDuration;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getValidDuration() {
        return validDuration;
    }

    public void setValidDuration(int validDuration) {
        this.validDuration = validDuration;
    }
}
