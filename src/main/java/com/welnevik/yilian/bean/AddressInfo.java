/*
 * Serializable holder for a province, city and area code, all strings with plain accessors.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class AddressInfo implements Serializable{
    /**
     * Field names start with capitals and differ from the lowercase parameters, so the setters
     * assign them without this.
     */
    private String Province;
    private String City;
    private String AdCode;

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAdCode() {
        return AdCode;
    }

    public void setAdCode(String adCode) {
        AdCode = adCode;
    }
}
