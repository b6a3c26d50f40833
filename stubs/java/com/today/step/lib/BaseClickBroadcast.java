// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

import android.content.BroadcastReceiver;

/** Base of the receiver that handles a tap on the step notification. */
public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
