/*
 * Carries a network connectivity state, a connected flag plus a type string, as a Serializable
 * value with a no-arg constructor and setters.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;

public class NetworkChangeEvent implements Serializable {
    boolean isConnected;
    String networkType;

    /**
     * Leaves isConnected false and networkType null until the setters run.
     */
    public NetworkChangeEvent() {
    }

    public NetworkChangeEvent(boolean isConnected, String networkType) {
        this.isConnected = isConnected;
        this.networkType = networkType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
