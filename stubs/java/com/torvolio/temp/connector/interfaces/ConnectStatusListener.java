// Stand-in for the patch thermometer vendor SDK (com.torvolio.temp.connector), which can't be had here.
package com.torvolio.temp.connector.interfaces;

public interface ConnectStatusListener {
    void onConnectSuccess();

    void onConnectFaild();

    /** manual is true when the app itself disconnected. */
    void onDisconnect(boolean manual);
}
