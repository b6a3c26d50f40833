/*
 * Checks every permission in a group and, when any is missing, requests the whole group under that
 * group's request code. The answer arrives later in the activity's onRequestPermissionsResult with
 * REQUEST_LOCATION or REQUEST_CALL_PHONE, so a false return only means the request was sent.
 */
package com.welnevik.yilian.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a runtime permission when it is missing; each request method returns whether the
 * permission is already granted.
 */
public class LKPermissionUtil {
    public static final int REQUEST_LOCATION = 504;
    public static final int REQUEST_CALL_PHONE = 505;
    private static LKPermissionUtil instance;

    /**
     * Lazily created, shared instance; the class has no instance fields.
     */
    public static synchronized LKPermissionUtil getInstance() {
        if (instance == null) {
            instance = new LKPermissionUtil();
        }
        return instance;
    }

    public boolean requestLocation(Activity activity) {
        return request(activity, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean requestCallPhone(Activity activity) {
        return request(activity, REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    private boolean request(Activity activity, int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            // Asks for every permission in the group, including those already granted, so one
            // result covers the whole group.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }
}
