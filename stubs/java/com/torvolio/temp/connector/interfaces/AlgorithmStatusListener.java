// Stand-in for the patch thermometer vendor SDK (com.torvolio.temp.connector), which can't be had here.
package com.torvolio.temp.connector.interfaces;

/** Measuring-state events of the patch; override the ones of interest. */
public class AlgorithmStatusListener {
    public void receiveStick(boolean stick) {
    }

    public void receiveFirstTempRise() {
    }

    public void receiveSecondTempRise() {
    }

    public void receiveTempStable() {
    }

    public void receiveFirstTempRiseDrop() {
    }
}
