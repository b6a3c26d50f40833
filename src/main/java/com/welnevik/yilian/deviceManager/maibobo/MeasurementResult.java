/*
 * Holds the systolic, diastolic and pulse values that BluetoothManager parses from an R line.
 * There are no setters, so a result never changes after it is built.
 */
package com.welnevik.yilian.deviceManager.maibobo;

/**
 * 血压计测量结果
 */
public class MeasurementResult {

    private int checkShrink;     //收缩压
    private int checkDiastole;   //舒张压
    private int pulse;           //脉搏

    public MeasurementResult(int checkShrink, int checkDiastole, int pulse) {
        this.checkShrink = checkShrink;
        this.checkDiastole = checkDiastole;
        this.pulse = pulse;
    }

    public int getCheckShrink() {
        return checkShrink;
    }

    public int getCheckDiastole() {
        return checkDiastole;
    }

    public int getPulse() {
        return pulse;
    }

    /**
     * The cuff counts the heart rate as its pulse.
     */
    public int getCheckHeartRate() {
        // Returns the same field as getPulse, so both getters always agree.
        return pulse;
    }

    @Override
    public String toString() {
        // Prints the raw field names, for logging.
        return "MeasurementResult{" +
                "checkShrink=" + checkShrink +
                ", checkDiastole=" + checkDiastole +
                ", pulse=" + pulse +
                '}';
    }
}
