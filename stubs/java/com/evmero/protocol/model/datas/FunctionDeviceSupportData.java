// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EFunctionStatus;

public class FunctionDeviceSupportData {
    private int wathcDay;
    private int contactMsgLength;
    private int allMsgLength;
    private EFunctionStatus newCalcSport;
    private EFunctionStatus precisionSleep;
    private EFunctionStatus nightTurnSetting;
    private EFunctionStatus longseat;
    private EFunctionStatus heartWaring;
    private EFunctionStatus camera;
    private EFunctionStatus spo2HAdjuster;
    private EFunctionStatus alarm2;

    public FunctionDeviceSupportData(int wathcDay, int contactMsgLength, int allMsgLength, EFunctionStatus newCalcSport, EFunctionStatus precisionSleep, EFunctionStatus nightTurnSetting, EFunctionStatus longseat, EFunctionStatus heartWaring, EFunctionStatus camera, EFunctionStatus spo2HAdjuster, EFunctionStatus alarm2) {
        this.wathcDay = wathcDay;
        this.contactMsgLength = contactMsgLength;
        this.allMsgLength = allMsgLength;
        this.newCalcSport = newCalcSport;
        this.precisionSleep = precisionSleep;
        this.nightTurnSetting = nightTurnSetting;
        this.longseat = longseat;
        this.heartWaring = heartWaring;
        this.camera = camera;
        this.spo2HAdjuster = spo2HAdjuster;
        this.alarm2 = alarm2;
    }

    public int getWathcDay() {
        return wathcDay;
    }

    public int getContactMsgLength() {
        return contactMsgLength;
    }

    public int getAllMsgLength() {
        return allMsgLength;
    }

    public EFunctionStatus getNewCalcSport() {
        return newCalcSport;
    }

    public EFunctionStatus getPrecisionSleep() {
        return precisionSleep;
    }

    public EFunctionStatus getNightTurnSetting() {
        return nightTurnSetting;
    }

    public EFunctionStatus getLongseat() {
        return longseat;
    }

    public EFunctionStatus getHeartWaring() {
        return heartWaring;
    }

    public EFunctionStatus getCamera() {
        return camera;
    }

    public EFunctionStatus getSpo2HAdjuster() {
        return spo2HAdjuster;
    }

    public EFunctionStatus getAlarm2() {
        return alarm2;
    }

    @Override
    public String toString() {
        return "FunctionDeviceSupportData{wathcDay=" + wathcDay + ", contactMsgLength=" + contactMsgLength + ", allMsgLength=" + allMsgLength + ", newCalcSport=" + newCalcSport + ", precisionSleep=" + precisionSleep + ", nightTurnSetting=" + nightTurnSetting + ", longseat=" + longseat + ", heartWaring=" + heartWaring + ", camera=" + camera + ", spo2HAdjuster=" + spo2HAdjuster + ", alarm2=" + alarm2 + "}";
    }
}
