/*
 * Alarm settings held in package-private fields with no accessors; each weekday has its own int
 * flag, and isSingle starts false.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * 智能闹钟
 */
public class AlarmModel {
    long alarmId;
    String repeatStatus;
    String unRepeatDate;
    int hour;
    int minute;
    int enableType;
    String BluetoothAddress;
    String MAFlag;
    int enableMonday;
    int enableTuesday;
    int enableWednesday;
    int enableThursday;
    int enableFriday;
    int enableSaturday;
    int enableSunday;
    boolean isSingle = false;
    int scene;
    String content;
}
