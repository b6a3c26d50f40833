// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** value 0 = no reading yet, 1 = failed, otherwise SpO2 %. */
public class Spo2hData {
    private int value;

    public Spo2hData(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Spo2hData{value=" + value + "}";
    }
}
