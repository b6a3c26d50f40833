/*
 * Describes one K2 alarm: id, hour, minute, scene, a seven-day repeat mask, an expiry date and an
 * on/off state, plus a flag string and a Bluetooth address. Parcelable support lets the alarm pass
 * between Android components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. The string getters return "" instead of null.
 */
package com.welnevik.yilian.deviceManager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * K2闹钟设置
 *   过期时间：按照“YYYY-MM-DD”格式填写
 *   重复日期：长度为7的字符串，1为提醒，0为不提醒
 */
public class K2Alarm2Setting implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds each alarm through the protected Parcel constructor.
     */
    public static final Creator<K2Alarm2Setting> CREATOR = new Creator<K2Alarm2Setting>() {
        @Override
        public K2Alarm2Setting createFromParcel(Parcel in) {
            return new K2Alarm2Setting(in);
        }

        @Override
        public K2Alarm2Setting[] newArray(int size) {
            return new K2Alarm2Setting[size];
        }
    };
    private static final long serialVersionUID = 4284371568607821803L;
    public String MAFlag;
    int alarmId;
    int alarmHour = 0;
    int alarmMinute = 0;
    int scene = 1;
    /**
     * Seven characters, one per day, where 1 means remind. The default "0000000" reminds on no
     * day.
     */
    String repeatStatus = "0000000";
    String unRepeatDate = "0000-00-00";
    /**
     * A new alarm is on, with hour 0, minute 0 and scene 1, unless a constructor or setter changes
     * this.
     */
    boolean isOpen = true;
    String BluetoothAddress;

    /**
     * Sets the same repeat and date defaults as the field initialisers. alarmId stays 0, and
     * MAFlag and BluetoothAddress stay null.
     */
    public K2Alarm2Setting() {
        this.repeatStatus = "0000000";
        this.unRepeatDate = "0000-00-00";
    }


    /**
     * Stores each value without checks. MAFlag and BluetoothAddress are not parameters, so they
     * stay null until set.
     */
    public K2Alarm2Setting(int alarmId, int alarmHour, int alarmMinute, String repeatStatus, int scene, String unRepeatDate, boolean isOpen) {
        super();
        this.alarmId = alarmId;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.repeatStatus = repeatStatus;
        this.scene = scene;
        this.unRepeatDate = unRepeatDate;
        this.isOpen = isOpen;
    }



    /**
     * Same as the constructor above, but alarmId keeps its default of 0.
     */
    public K2Alarm2Setting(int alarmHour, int alarmMinute, String repeatStatus, int scene, String unRepeatDate, boolean isOpen) {
        super();
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.repeatStatus = repeatStatus;
        this.scene = scene;
        this.unRepeatDate = unRepeatDate;
        this.isOpen = isOpen;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If either side changes
     * alone, every later field is read wrongly. A non-zero byte restores isOpen as true.
     */
    protected K2Alarm2Setting(Parcel in) {
        MAFlag = in.readString();
        alarmId = in.readInt();
        alarmHour = in.readInt();
        alarmMinute = in.readInt();
        scene = in.readInt();
        isOpen = in.readByte() != 0;
        BluetoothAddress = in.readString();
        repeatStatus = in.readString();
        unRepeatDate = in.readString();
    }

    /**
     * Like the other string getters, this turns null into "", so callers never receive null here.
     */
    public String getMAFlag() {
        return MAFlag == null ? "" : MAFlag;
    }

    public void setMAFlag(String MAFlag) {
        this.MAFlag = MAFlag;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress == null ? "" : BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public String getRepeatStatus() {
        return repeatStatus == null ? "" : repeatStatus;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public String getUnRepeatDate() {
        return unRepeatDate == null ? "" : unRepeatDate;
    }


    /**
     * @param unRepeatDate yyyy-mm-dd 时间
     */

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order sets the read order in the Parcel constructor. isOpen travels as the byte 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MAFlag);
        dest.writeInt(alarmId);
        dest.writeInt(alarmHour);
        dest.writeInt(alarmMinute);
        dest.writeInt(scene);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeString(BluetoothAddress);
        dest.writeString(repeatStatus);
        dest.writeString(unRepeatDate);
    }

    /**
     * Prints the raw fields, so null strings show as null here even though the getters return "".
     */
    @Override
    public String toString() {
        return "K2Alarm2Setting{" +
                "MAFlag='" + MAFlag + '\'' +
                ", alarmId=" + alarmId +
                ", alarmHour=" + alarmHour +
                ", alarmMinute=" + alarmMinute +
                ", scene=" + scene +
                ", isOpen=" + isOpen +
                ", BluetoothAddress='" + BluetoothAddress + '\'' +
                ", repeatStatus='" + repeatStatus + '\'' +
                ", unRepeatDate='" + unRepeatDate + '\'' +
                '}';
    }
}
