// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn;

/** A band address; connect() starts a connection whose state goes to its state listener. */
public class CRPBleDevice {
    private final String mac;
    private CRPBleConnection connection;

    public CRPBleDevice(String mac) {
        this.mac = mac;
    }

    public CRPBleConnection connect() {
        if (connection != null) {
            connection.close(false);
        }
        connection = new CRPBleConnection(mac);
        connection.open();
        return connection;
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public void disconnect() {
        if (connection != null) {
            connection.close(true);
        }
    }
}
