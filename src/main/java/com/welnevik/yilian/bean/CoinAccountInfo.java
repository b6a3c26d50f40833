/*
 * Holds the account name and coin type together with two amounts kept as strings, the total and
 * the frozen part. Both must be parsed before comparing or subtracting; for example, a total of
 * "100" with "30" frozen leaves 70 not frozen.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * The user's coin account (userCoinAccount/getCoinAccountInfo).
 */
public class CoinAccountInfo implements Serializable {
    private String accountName;
    private String quantity; //总量
    private String freezeQuantity; //冻结量
    private String coinType;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getFreezeQuantity() {
        return freezeQuantity;
    }

    public void setFreezeQuantity(String freezeQuantity) {
        this.freezeQuantity = freezeQuantity;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
}
