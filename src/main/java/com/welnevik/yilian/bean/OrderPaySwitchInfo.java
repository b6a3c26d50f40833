/*
 * Three strings describe one payment method: the code names it and the two flags decide whether it
 * can be used.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A payment method switch (interrogationOrder/getOrderPaySwitchInfoList); usable when isUsable and
 * status are both "0".
 */
public class OrderPaySwitchInfo implements Serializable {
    private String switchCode; //WeChatPay AlipayPay IntegralPay
    /**
     * Null, or any value other than "0", makes the method unusable under that rule, so a missing
     * field turns the method off.
     */
    private String isUsable;
    private String status;

    public String getSwitchCode() {
        return switchCode;
    }

    public void setSwitchCode(String switchCode) {
        this.switchCode = switchCode;
    }

    public String getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(String isUsable) {
        this.isUsable = isUsable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
