/*
 * Holds connection timeouts and a reconnect delay in milliseconds; for example 60 * 10 * 1000 is
 * ten minutes.
 */
package com.torvolio.temp.connector.utils;

public class ConnectorSetting {

    public static final long DISCONNECT_TIME_OUT_NOT_DISCONNECT = 30 * 1000L;
    public static final long NO_BLUETOOTH_RECONNECT_TIME = 3 * 1000;
    public static final long MQTT_DISCONNECT_TIME_OUT = 60 * 10 * 1000L;
    public static final long MQTT_CONNECT_TIME_OUT = 15 * 1000L;

}
