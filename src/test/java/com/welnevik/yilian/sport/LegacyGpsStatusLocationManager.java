/*
 * Lets LocationManager accept GpsStatus listeners under Robolectric, so code that registers one
 * when it starts does not fail in tests; RunTest installs it through @Config.
 */
package com.welnevik.yilian.sport;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The host as a phone runs this app: it targets SDK 28, for which Android still accepts a
 * GpsStatus listener (the block applies from target 31 on). Robolectric's SDK 35 location manager
 * refuses it for every target; this one takes it (no satellites are reported).
 */
@Implements(LocationManager.class)
public class LegacyGpsStatusLocationManager extends ShadowLocationManager {

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        // True reports the listener as registered, but it is stored nowhere, so it is never called
        // back.
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }
}
