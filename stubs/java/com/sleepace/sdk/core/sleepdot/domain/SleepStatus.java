// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.core.sleepdot.domain;

/** Whether the wearer is asleep right now. */
public class SleepStatus {
    private boolean asleep;

    public SleepStatus(boolean asleep) {
        this.asleep = asleep;
    }

    public boolean isAsleep() {
        return asleep;
    }
}
