/*
 * Pairs a health value type string with its list of string values, plus an int flag about
 * phone-started sport. It is used as one Serializable entry of home-screen data.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable{

    private  String healthType;//健康数值类型
    private List<String> healthValue;//健康数值
    /**
     * Kept as an int rather than a boolean, so any value can be stored. This class itself gives no
     * meaning to particular numbers.
     */
    private  int isMobileSport;//是否手机开启运动

    public String getHealthType() {
        return healthType;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public List<String> getHealthValue() {
        return healthValue;
    }

    public void setHealthValue(List<String> healthValue) {
        this.healthValue = healthValue;
    }

    public int getIsMobileSport() {
        return isMobileSport;
    }

    public void setIsMobileSport(int isMobileSport) {
        this.isMobileSport = isMobileSport;
    }
}
