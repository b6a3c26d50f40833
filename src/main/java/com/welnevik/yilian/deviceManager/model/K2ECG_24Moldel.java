/*
 * Holds one packet's sample array; the setter keeps the caller's array itself, not a copy.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Raw ECG samples of one K2 24 h (PTT) measurement packet.
 */
public class K2ECG_24Moldel extends BaseModel {
    private int[] values;

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }
}
