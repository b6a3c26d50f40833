/*
 * Holds an amount, a flag and a list of amounts under the free-secret names, all as text with
 * plain accessors, and is Serializable, so it can be stored or passed as one object.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class FreeSecretInfo implements Serializable {

    private String freeSecretAmount;
    private String freeSecretflag;
    /**
     * The list reference is stored and returned directly, so it is null until its setter runs.
     */
    private List<String> freeSecretAmountList;

    public String getFreeSecretAmount() {
        return freeSecretAmount;
    }

    public void setFreeSecretAmount(String freeSecretAmount) {
        this.freeSecretAmount = freeSecretAmount;
    }

    public String getFreeSecretflag() {
        return freeSecretflag;
    }

    public void setFreeSecretflag(String freeSecretflag) {
        this.freeSecretflag = freeSecretflag;
    }

    public List<String> getFreeSecretAmountList() {
        return freeSecretAmountList;
    }

    public void setFreeSecretAmountList(List<String> freeSecretAmountList) {
        this.freeSecretAmountList = freeSecretAmountList;
    }
}
