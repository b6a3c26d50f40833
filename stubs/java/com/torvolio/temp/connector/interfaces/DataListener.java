// Stand-in for the patch thermometer vendor SDK (com.torvolio.temp.connector), which can't be had here.
package com.torvolio.temp.connector.interfaces;

public interface DataListener {
    void receiveCurrentTemp(float temperature);

    void receiveBattery(Integer battery);

    void receiveCharge(boolean charging);

    void receiveSerial(String serial);

    void receiveHardVersion(String version);
}
