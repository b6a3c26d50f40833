/*
 * Holds one transaction entry as Strings: its description, type name, time, direction, amount and
 * id. It has plain getters and setters.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * @Description:交易记录model
 */
public class TransactionRecordInfo implements Serializable{
    private String memo; //描述
    private String originType; //类型名称
    private String date; //时间
    /**
     * Stored as given; the class does not check it against any set of directions.
     */
    private String payInOut; //交易类型
    /**
     * The amount stays as text, so the caller must parse it before summing records. An unset
     * amount reads back as null.
     */
    private String quantity; //交易数额
    private String transferId; //交易id

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOriginType() {
        return originType;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayInOut() {
        return payInOut;
    }

    public void setPayInOut(String payInOut) {
        this.payInOut = payInOut;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

}
