// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.RemoteException;

/** Results of set commands: 1 = done, 0 = failed. */
public interface IServiceCallback {
    void onAuthDeviceResult(int result) throws RemoteException;
    void onAuthSdkResult(int result) throws RemoteException;
    void onCharacteristicChanged(String uuid, byte[] value) throws RemoteException;
    void onCharacteristicWrite(String uuid, byte[] value, int status) throws RemoteException;
    void onConnectStateChanged(int state) throws RemoteException;
    void onGetBandFunction(int result, boolean[] functions) throws RemoteException;
    void onGetCurSportData(int secondTime, long timestamp, int step, int distance, int calories, int totalsleeptime, int curSleepTime, int totalrunningtime) throws RemoteException;
    void onGetDataByDay(int type, long timestamp, int step, int curType) throws RemoteException;
    void onGetDataByDayEnd(int type, long timestamp) throws RemoteException;
    void onGetDeviceAction(int type) throws RemoteException;
    void onGetDeviceBatery(int result, int isCharge) throws RemoteException;
    void onGetDeviceCode(byte[] codes) throws RemoteException;
    void onGetDeviceInfo(int version, String macaddress, String vendorCode, String productCode, int CRCresult) throws RemoteException;
    void onGetDeviceRssi(int rssi) throws RemoteException;
    void onGetDeviceTime(int result, String time) throws RemoteException;
    void onGetEcgHistory(long timestamp, int createtimes) throws RemoteException;
    void onGetEcgHistoryData(int id, int[] datas) throws RemoteException;
    void onGetEcgStartEnd(int id, int state, long timestamp) throws RemoteException;
    void onGetEcgValue(int getState, int[] values) throws RemoteException;
    void onGetMultipleSportData(int result, String date, int mode, int value) throws RemoteException;
    void onGetOtaInfo(boolean success, String deviceInfo, String url) throws RemoteException;
    void onGetOtaUpdate(int step, int progress) throws RemoteException;
    void onGetSenserData(int result, long timestamp, int heartrate, int curSleepStatu) throws RemoteException;
    void onReadCurrentSportData(int mode, String time, int step, int calory) throws RemoteException;
    void onReceiveSensorData(int type, int sbp, int dbp, int spo2, int antiangle) throws RemoteException;
    void onScanCallback(String deviceName, String deviceAddr, int rssi) throws RemoteException;
    void onSendVibrationSignal(int result) throws RemoteException;
    void onSendWeather(int result) throws RemoteException;
    void onSensorStateChange(int sensorType, int sensorState) throws RemoteException;
    void onSetAlarm(int result) throws RemoteException;
    void onSetAntiLost(int result) throws RemoteException;
    void onSetBloodPressureMode(int result) throws RemoteException;
    void onSetDeviceCode(int result) throws RemoteException;
    void onSetDeviceHeartRateArea(int result) throws RemoteException;
    void onSetDeviceInfo(int result) throws RemoteException;
    void onSetDeviceMode(int result) throws RemoteException;
    void onSetDeviceName(int result) throws RemoteException;
    void onSetDeviceTime(int result) throws RemoteException;
    void onSetEcgMode(int result, int state) throws RemoteException;
    void onSetGoalStep(int result) throws RemoteException;
    void onSetHourFormat(int result) throws RemoteException;
    void onSetIdleTime(int result) throws RemoteException;
    void onSetLanguage(int result) throws RemoteException;
    void onSetNotify(int result) throws RemoteException;
    void onSetPhontMode(int result) throws RemoteException;
    void onSetReminder(int result) throws RemoteException;
    void onSetReminderText(int result) throws RemoteException;
    void onSetSleepTime(int result) throws RemoteException;
    void onSetUserInfo(int result) throws RemoteException;
    void setAutoHeartMode(int result) throws RemoteException;

    /** Base of the app's callback objects (the binder side of the interface). */
    abstract class Stub extends android.os.Binder implements IServiceCallback {
    }
}
