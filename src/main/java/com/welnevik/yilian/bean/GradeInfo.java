/*
 * Describes one grade level: a suggestion name and text, a colour, a selected value, and a min/max
 * range with its level label. It also carries a step target and a nested List of GradeInfo.
 * Because the list holds the same type, one instance can serve as a container for several level
 * entries. All range and colour values are Strings.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class GradeInfo implements Serializable {

    private String suggestFiled;//建议名称
    private String selectvalue;//选择值
    private String colorValue;//颜色
    private String suggestvalue;//对应的各级建议
    /**
     * Range bounds are stored as text, so callers must parse them before any numeric comparison. A
     * null or non-numeric value is not rejected here.
     */
    private String rangeminvalue;//对应的范围最小值
    private String rangemaxvalue;//对应的范围最大值
    private String rangefiled;//对应级数

    public String getSuggestFiled() {
        return suggestFiled;
    }

    public void setSuggestFiled(String suggestFiled) {
        this.suggestFiled = suggestFiled;
    }

    public String getSelectvalue() {
        return selectvalue;
    }

    public void setSelectvalue(String selectvalue) {
        this.selectvalue = selectvalue;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getSuggestvalue() {
        return suggestvalue;
    }

    public void setSuggestvalue(String suggestvalue) {
        this.suggestvalue = suggestvalue;
    }

    public String getRangeminvalue() {
        return rangeminvalue;
    }

    public void setRangeminvalue(String rangeminvalue) {
        this.rangeminvalue = rangeminvalue;
    }

    public String getRangemaxvalue() {
        return rangemaxvalue;
    }

    public void setRangemaxvalue(String rangemaxvalue) {
        this.rangemaxvalue = rangemaxvalue;
    }

    public String getRangefiled() {
        return rangefiled;
    }

    public void setRangefiled(String rangefiled) {
        this.rangefiled = rangefiled;
    }

    //目标步数
    private int sportTarget;

    /**
     * sportTarget is a primitive int, so it reads as 0 until set. That is indistinguishable from
     * an explicit target of zero.
     */
    public int getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(int sportTarget) {
        this.sportTarget = sportTarget;
    }
    /**
     * Self-referencing list: each element is another GradeInfo that can hold its own list. The
     * getter returns the stored list itself, or null if none was set.
     */
    private List<GradeInfo> healthInfo;

    public List<GradeInfo> getHealthInfo() {
        return healthInfo;
    }

    public void setHealthInfo(List<GradeInfo> healthInfo) {
        this.healthInfo = healthInfo;
    }
}
