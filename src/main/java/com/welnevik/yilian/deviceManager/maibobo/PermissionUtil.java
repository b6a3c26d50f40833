/*
 * Answers whether the app holds runtime permissions. checkSelfPermission asks with MyApplication's
 * context and stops at the first missing permission, so it returns true for an empty argument
 * list.
 */
package com.welnevik.yilian.deviceManager.maibobo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.welnevik.yilian.mvp.entity.MyApplication;

/**
 * 权限检查
 */
public class PermissionUtil {

    /**
     * true when every given permission is granted to the app.
     */
    public static boolean checkSelfPermission(String... permissions) {
        Context context = MyApplication.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 蓝牙扫描所需的定位权限（精确或大致位置之一）
     */
    public static boolean checkLocationPermission(Context context) {
        // Coarse location is only asked about when fine location is missing; either one alone
        // yields true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
