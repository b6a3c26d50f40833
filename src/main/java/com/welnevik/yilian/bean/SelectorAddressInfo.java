/*
 * Carries a province and its cities as a two-level tree. Both levels use a field named code, so a
 * province code and a city code have to be told apart by the object they come from.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities (diagnosisApproach/city/list).
 */
public class SelectorAddressInfo implements Serializable {
    private String province;
    private String code;
    /**
     * May be null when no cities were set.
     */
    private List<CityBean> city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * A city inside its province; it has no further list.
     */
    public static class CityBean implements Serializable {
        private String cityName;
        private String code;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
