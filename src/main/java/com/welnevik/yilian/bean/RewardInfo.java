/*
 * Carries the reward presets and a hint text as two plain Strings, with no parsing or checks.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Reward presets (media/reward/list): comma separated amounts and a hint.
 */
public class RewardInfo implements Serializable {
    /**
     * The amounts stay as one String; no splitting happens here, so callers split on the comma
     * themselves.
     */
    private String rewardValues;
    private String tipContent;

    public String getRewardValues() {
        return rewardValues;
    }

    public void setRewardValues(String rewardValues) {
        this.rewardValues = rewardValues;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }
}
