// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.IBinder;
import android.os.RemoteException;

/** Commands to the band service. int results: 200 = accepted. */
public interface IRemoteService {
    void registerCallback(IServiceCallback callback) throws RemoteException;

    void unregisterCallback(IServiceCallback callback) throws RemoteException;

    boolean isConnectBt() throws RemoteException;

    int isAuthrize() throws RemoteException;

    String getConnectedDevice() throws RemoteException;

    void connectBt(String name, String mac) throws RemoteException;

    void disconnectBt(boolean manual) throws RemoteException;

    void getCurSportData() throws RemoteException;

    int getDataByDay(int type, int day) throws RemoteException;

    void getDeviceBatery() throws RemoteException;

    void getDeviceInfo() throws RemoteException;

    void getOtaInfo(boolean update) throws RemoteException;

    void setSleepTime(int noonStartHour, int noonStartMinute, int noonEndHour, int noonEndMinute,
                      int nightStartHour, int nightStartMinute, int nightEndHour, int nightEndMinute) throws RemoteException;

    void setLanguage() throws RemoteException;

    void setDeviceTime() throws RemoteException;

    void setHeartRateMode(boolean enable, int interval) throws RemoteException;

    void setBloodPressureMode(boolean enable) throws RemoteException;

    void setEcgMode(boolean enable, int type) throws RemoteException;

    int setIdleTime(int seconds, int startHour, int startMinute, int endHour, int endMinute) throws RemoteException;

    int setAutoHeartMode(boolean enable, int startHour, int startMinute, int endHour, int endMinute, int interval, int duration) throws RemoteException;

    void setDeviceHeartRateArea(boolean enable, int high, int low) throws RemoteException;

    void setDeviceMode(int mode) throws RemoteException;

    void setHourFormat(int format) throws RemoteException;

    void setPhontMode(boolean enable) throws RemoteException;

    void setNotify(String id, int type, String title, String msg) throws RemoteException;

    int setOption(BleClientOption option) throws RemoteException;

    void setAlarm() throws RemoteException;

    void sendVibrationSignal(int count) throws RemoteException;

    /** Binder side of the service; asInterface gives back the service object itself. */
    abstract class Stub extends android.os.Binder implements IRemoteService {
        /**
         * Gives null for any binder that is not the service object itself. An AIDL-generated
         * asInterface gives null only for a null binder, returns the local interface found by
         * queryLocalInterface, and wraps any other binder in a proxy.
         */
        public static IRemoteService asInterface(IBinder binder) {
            return binder instanceof IRemoteService ? (IRemoteService) binder : null;
        }
    }
}
