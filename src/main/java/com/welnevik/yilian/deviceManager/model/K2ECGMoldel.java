/*
 * Holds one packet's sample array; the setter keeps the caller's array itself, not a copy.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Raw ECG samples of one K2 single measurement packet.
 */
public class K2ECGMoldel extends BaseModel {
    private int[] values;

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }
}
