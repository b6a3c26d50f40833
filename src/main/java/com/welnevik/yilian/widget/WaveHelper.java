/*
 * Thin controller over a WaveView: it only sets the water level to half and toggles showWave,
 * without shifting the waves.
 */
package com.welnevik.yilian.widget;

/**
 * Starts and stops the water of a WaveView: start() shows it at half height, cancel() hides it.
 */
public class WaveHelper {
    private final WaveView waveView;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
    }

    public void start() {
        waveView.setWaterLevelRatio(0.5f);
        waveView.setShowWave(true);
    }

    public void cancel() {
        waveView.setShowWave(false);
    }
}
