/*
 * Carries the merchant id and prepay id from a WeChat unified order, with no checks.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * WeChat unified order answer (pay/wxPay/unifiedOrder).
 */
public class WxPayInfo implements Serializable {
    private String mchId;
    /**
     * The prepayId is handed on to start the payment; it is stored here unchanged.
     */
    private String prepayId;

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
