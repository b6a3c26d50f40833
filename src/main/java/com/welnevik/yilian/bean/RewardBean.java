/*
 * Holds one reward amount option with a checked flag and a unit label.
 */
package com.welnevik.yilian.bean;

public class RewardBean {
    // 打赏金额
    private String rewardAmount;
    private boolean isCheck;
    /**
     * Both constructors start unit at this fixed literal, and only setUnit changes it.
     */
    private String unit = "HHH";
    public RewardBean() {
    }

    /**
     * Sets the amount and the flag; the no-argument constructor leaves the amount null and isCheck
     * false.
     */
    public RewardBean(String rewardAmount, boolean isCheck) {
        this.rewardAmount = rewardAmount;
        this.isCheck = isCheck;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
