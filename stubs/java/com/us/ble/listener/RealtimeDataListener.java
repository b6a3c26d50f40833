// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

public interface RealtimeDataListener {
    void onRealtimeTemperature(String address, float temperature);

    void onRealtimeSports(String address, int step, int distance, int calory);

    void onRealtimePressure(String address, float pressure, float altitude, float temperature);

    void onRecentSleep(String address, int[] startTime, int[] endTime, int[] sleepDuration);

    void onRealtimeHearts(String address, int heartRate);

    void onRealLocationAction(String address, int baseStation, int actionId);

    void onRealElectricity(String address, int electricity);

    void onRealAllHealthData(String address, int heart, int dp, int hp, int oxygen, int breathCount);

    void onRealRawHearrate(String address, byte[] data);

    void onRealRawAcceleration(String address, int accX, int accY, int accZ);

    void onRealRawGyroscope(String address, int radX, int radY, int radZ);

    void onRealRawMagnetometer(String address, int eulZ, int eulX, int eulY);

    void onRealRaw9Axis(String address, int radX, int radY, int radZ, int accX, int accY, int accZ, int eulZ, int eulX, int eulY);

    void onRealRawEulerangles(String address, int index, int pitch, int yaw, int roll);

    void onRealRawHearRatePeak(String address, String hearRatePeak);

    void onRawHearRatePeakPointer(String address, byte[] pointer);
}
