// Stand-in for the BLE library's GATT profile (com.inuker.bluetooth.library), which can't be had here.
package com.inuker.bluetooth.library.model;

/** The services a connected device exposes; the app only receives it. */
public class BleGattProfile {
}
