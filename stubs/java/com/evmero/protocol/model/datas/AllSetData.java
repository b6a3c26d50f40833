// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EAllSetType;

/** isOpen 1 = on. */
public class AllSetData {
    private EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int value;
    private int isOpen;

    public AllSetData(EAllSetType type, int startHour, int startMinute, int endHour, int endMinute, int value, int isOpen) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.value = value;
        this.isOpen = isOpen;
    }

    public EAllSetType getType() {
        return type;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getValue() {
        return value;
    }

    public int getIsOpen() {
        return isOpen;
    }

    @Override
    public String toString() {
        return "AllSetData{type=" + type + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + ", value=" + value + ", isOpen=" + isOpen + "}";
    }
}
