/*
 * Serializable holder for one cuff history record; fields are public and set one by one with no
 * checks.
 */
package com.welnevik.yilian.deviceManager.jyd;

import java.io.Serializable;

/**
 * 血压历史记录：收缩压、舒张压、脉搏及测量时间（yyyy-MM-dd HH:mm）
 */
public class PressureBean implements Serializable {
    public int systolic;
    public int diastolic;
    public int pulse;
    public String measureTime;
}
