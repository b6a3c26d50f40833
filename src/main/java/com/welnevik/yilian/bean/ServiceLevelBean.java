/*
 * Carries service-level price rows. The outer class and DataBean have no fields and only nest
 * ListBean, which pairs a level number with a price and a selection flag.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Service levels with their price (interrogationOrder/querySysItemPriceList); check is the choice
 * on the phone.
 */
public class ServiceLevelBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class ListBean implements Serializable {
            private int expertLevel; //1 医师 2 主治 3 专家 4 主任专家
            /**
             * The price is a String and must be parsed before any arithmetic.
             */
            private String totalPrice;
            /**
             * Defaults to false, so a freshly filled row starts out unselected until
             * setCheck(true) is called.
             */
            private boolean check;

            public int getExpertLevel() {
                return expertLevel;
            }

            public void setExpertLevel(int expertLevel) {
                this.expertLevel = expertLevel;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
