// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** Sent once when an ECG run starts. */
public class EcgDetectInfo {
    private int frequency;

    public EcgDetectInfo(int frequency) {
        this.frequency = frequency;
    }

    @Override
    public String toString() {
        return "EcgDetectInfo{frequency=" + frequency + "}";
    }
}
