/*
 * Opens the QR code scanning screen through the scanner library's CaptureActivity, adding no
 * behaviour of its own.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 *扫描二维码页面
 */
public class ScanActivity extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
