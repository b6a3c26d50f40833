/*
 * Checks and requests Android runtime permissions. checkSelfPermission reports whether every given
 * permission is already granted, using the application context from MyApplication. Each
 * get...Permission method takes an Activity, collects the permissions from its group that are not
 * yet granted, and asks for them in one system dialog. Every request method uses its own request
 * code from 1001 to 1009, so the Activity's onRequestPermissionsResult can tell which group a
 * result belongs to. Below Android M the request methods do nothing, because on those versions
 * permissions are granted at install time.
 */
package com.welnevik.yilian.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.welnevik.yilian.deviceManager.maibobo.PermissionUtil;
import com.welnevik.yilian.mvp.entity.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:权限判断
 */
public class PermissionUtils {

    /**
     * Returns false at the first permission that is not granted and true only when all of them
     * are. Called with no arguments, the loop never runs and the result is true.
     */
    public static boolean checkSelfPermission(String... permission) {
        for (int i = 0; i < permission.length; i++) {
            // Uses the application context rather than an Activity, so callers without an Activity
            // can use it. ContextCompat keeps the check working on versions before M.
            int result = ContextCompat.checkSelfPermission(MyApplication.getContext(), permission[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests READ_PHONE_STATE, CALL_PHONE and READ_CALL_LOG together under request code 1001,
     * leaving out any that are already granted. The answer arrives later in the Activity's
     * onRequestPermissionsResult, not as a return value.
     */
    public static void getPhoneStatePermission(Activity mActivity) {
        //获取read_phone_state权限，call_phone权限,read_call_log权限,未授予的一并申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Activity.checkSelfPermission exists only from API 23, which is why these calls sit
            // inside the version check.
            int readPhoneState = mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int callPhone = mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            int readCallLog = mActivity.checkSelfPermission(Manifest.permission.READ_CALL_LOG);
            List<String> permissions = new ArrayList<>();
            if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (callPhone != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            if (readCallLog != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_CALL_LOG);
            }
            // Skipping the call when the list is empty means no dialog appears when all three are
            // already granted. For example, if only CALL_PHONE is missing, the request array holds
            // just that one entry.
            if (!permissions.isEmpty()) {
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 1001);
            }
        }
    }

    /**
     * Requests external storage write and read plus READ_PHONE_STATE under request code 1002. The
     * phone state check runs first but is added last, so a full request lists write, read, then
     * phone state.
     */
    public static void getReadAndWritePermission(Activity mActivity) {
        //获取read_phone_state权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhoneState = mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            //获取WRITE_EXTERNAL_STORAGE、READ_EXTERNAL_STORAGE权限
            int writeExternalStorage = mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readExternalStorage = mActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!permissions.isEmpty()) {
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 1002);
            }
        }
    }

    /**
     * Requests READ_CONTACTS under code 1003 when it is not yet granted.
     */
    public static void getContactPermission(Activity mActivity) {
        //获取READ_CONTACTS权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readContactsPermission = mActivity.checkSelfPermission(Manifest.permission.READ_CONTACTS);
            List<String> permissions = new ArrayList<>();
            if (readContactsPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_CONTACTS);
            }
            if (!permissions.isEmpty()) {
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 1003);
            }
        }
    }

    /**
     * Requests RECORD_AUDIO under code 1004 when it is not yet granted.
     */
    public static void getRecordAudioPermission(Activity mActivity) {
        //获取RECORD_AUDIO权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int recordAudioPermission = mActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<>();
            if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!permissions.isEmpty()) {
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 1004);
            }
        }
    }

    /**
     * Requests CAMERA under code 1005. Unlike the methods above, the grant check goes through
     * PermissionUtil, whose boolean result counts as already granted when true.
     */
    public static void getCameraPermission(Activity mActivity){
        //获取CAMERA权限,true为已经拥有该权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            boolean cameraPermission = PermissionUtil.checkSelfPermission(Manifest.permission.CAMERA);
            List<String> permissions=new ArrayList<>();
            if (!cameraPermission){
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!permissions.isEmpty()){
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]),1005);
            }
        }
    }

    /**
     * Requests CALL_PHONE alone under code 1006, using the same PermissionUtil check as the camera
     * method. getPhoneStatePermission can also ask for CALL_PHONE, but under code 1001.
     */
    public static void getPhonePermission(Activity mActivity){
        //获取CALL_PHONE权限,true为已经拥有该权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            boolean callPhonePermission = PermissionUtil.checkSelfPermission(Manifest.permission.CALL_PHONE);
            List<String> permissions=new ArrayList<>();
            if (!callPhonePermission){
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            if (!permissions.isEmpty()){
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]),1006);
            }
        }
    }


    /**
     * Requests only coarse location, under code 1007; fine location is not asked for here.
     */
    public static void getLocationPermission(Activity mActivity){
        //获取ACCESS_COARSE_LOCATION权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int coarseLocationPermission=mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            List<String> permissions=new ArrayList<>();
            if (coarseLocationPermission!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissions.isEmpty()){
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]),1007);
            }
        }
    }

    /**
     * Requests ACCESS_WIFI_STATE under code 1008 when the Activity reports it as not granted.
     */
    public static void getAccessWifiStatePermission(Activity mActivity){
        //获取ACCESS_WIFI_STATE权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int permission=mActivity.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
            List<String> permissions=new ArrayList<>();
            if (permission!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            }
            if (!permissions.isEmpty()){
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]),1008);
            }
        }
    }

    /**
     * Requests READ_SMS and RECEIVE_SMS under code 1009, adding each only if it is missing. The
     * array therefore holds one or two entries, or the call is skipped entirely.
     */
    public static void getSMSPermission(Activity mActivity){
        //获取READ_SMS、RECEIVE_SMS权限
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int readSMS=mActivity.checkSelfPermission(Manifest.permission.READ_SMS);
            int receiveSMS=mActivity.checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            List<String> permissions=new ArrayList<>();
            if (readSMS!=PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.READ_SMS);
            }
            if (receiveSMS!=PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.RECEIVE_SMS);
            }
            if (!permissions.isEmpty()){
                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]),1009);
            }
        }
    }


}
