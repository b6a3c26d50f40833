// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.interfs;

import com.sleepace.sdk.sleepdot.SleepDotHelper;

/** state: 0 disconnected, 2 connected. */
public interface IConnectionStateCallback {
    void onStateChanged(SleepDotHelper manager, int state);
}
