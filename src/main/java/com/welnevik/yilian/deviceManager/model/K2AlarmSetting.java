/*
 * Keeps an alarm as one count of minutes plus an on/off flag, splits the count into hour and
 * minute on read, and packs both into an Android Parcel.
 */
package com.welnevik.yilian.deviceManager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 闹钟设置
 */
public class K2AlarmSetting implements Parcelable {
    /**
     * Integer division drops the minutes, e.g. 450 gives 7; nothing limits the count, so 1500
     * gives 25.
     */
    public int getHour() {
        return alarmTime / 60;
    }

    /**
     * Remainder of the same count, e.g. 450 gives 30.
     */
    public int getMinute() {
        return alarmTime % 60;
    }

    private int alarmTime;// 闹钟时间，单位：分
    private boolean isOpen;// 是否开启闹钟，true:开启，false:关闭

    public K2AlarmSetting() {
    }

    /**
     * Folds the parts into minutes, e.g. 7 and 30 give 450; minute is not checked, so 7 and 90
     * give 510, the same as 8 and 30.
     */
    public K2AlarmSetting(int hour, int minute, boolean isOpen) {
        this.alarmTime = hour * 60 + minute;
        this.isOpen = isOpen;
    }

    public K2AlarmSetting(int alarmTime, boolean isOpen) {
        this.alarmTime = alarmTime;
        this.isOpen = isOpen;
    }


    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor: the int first, then the flag
        // as one byte.
        dest.writeInt(this.alarmTime);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
    }

    protected K2AlarmSetting(Parcel in) {
        this.alarmTime = in.readInt();
        this.isOpen = in.readByte() != 0;
    }

    public static final Creator<K2AlarmSetting> CREATOR = new Creator<K2AlarmSetting>() {
        @Override
        public K2AlarmSetting createFromParcel(Parcel source) {
            return new K2AlarmSetting(source);
        }

        @Override
        public K2AlarmSetting[] newArray(int size) {
            return new K2AlarmSetting[size];
        }
    };

    @Override
    public String toString() {
        return "K2AlarmSetting{" +
                "alarmTime=" + alarmTime +
                ", isOpen=" + isOpen +
                '}';
    }
}
