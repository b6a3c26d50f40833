/*
 * Holds one cost line, a detail text and a price text, both set in the constructor. The getters
 * turn null into an empty string.
 */
package com.welnevik.yilian.bean;

public class SurgeryCostsBean {

    private String charge_details;
    /**
     * The price is kept as text, with no parsing or currency check.
     */
    private String charge_price;

    public SurgeryCostsBean(String charge_details, String charge_price) {
        this.charge_details = charge_details;
        this.charge_price = charge_price;
    }

    public String getCharge_details() {
        return charge_details == null ? "" : charge_details;
    }

    public void setCharge_details(String charge_details) {
        this.charge_details = charge_details;
    }

    public String getCharge_price() {
        return charge_price == null ? "" : charge_price;
    }

    public void setCharge_price(String charge_price) {
        this.charge_price = charge_price;
    }
}
