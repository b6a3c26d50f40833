/*
 * Two levels of static nesting lead to DrugListBean, which is one drug line with a name, an amount
 * and a unit. The amount is a string, so input such as "0.5" or an empty field is kept exactly as
 * entered and is only parsed where it is used.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Medication record entered on the record screen: the drugs taken, each with name, amount and unit.
 */
public class AddUseDrugBean implements Serializable {
    public static class ListBean implements Serializable {
        /**
         * Each level implements Serializable separately, because a nested class does not inherit
         * it from its enclosing class.
         */
        public static class DrugListBean implements Serializable {
            private String name; //药名
            private String num; //数量
            private String unit; //单位

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
