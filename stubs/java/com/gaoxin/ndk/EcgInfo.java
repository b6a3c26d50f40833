// Stand-in for the ECG analysis library (com.gaoxin.ndk), which can't be had here.
package com.gaoxin.ndk;

/** Analysis of one ECG sample: the sample, the heart rate found so far and the QRS flag. */
public class EcgInfo {
    public int ecgSample;
    public int heartRate;
    public int qrsResult;

    public EcgInfo(int ecgSample, int heartRate, int qrsResult) {
        this.ecgSample = ecgSample;
        this.heartRate = heartRate;
        this.qrsResult = qrsResult;
    }
}
