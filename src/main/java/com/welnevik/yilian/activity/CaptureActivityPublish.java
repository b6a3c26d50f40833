/*
 * Reuses CaptureActivity's layout and scanning but hides the album button, so this screen scans
 * only with the camera.
 */
package com.welnevik.yilian.activity;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫码登录
 * The scanner PublicarActivity opens to log in on the web: the login code is shown live on a
 * screen, so only the camera is offered (no picture album).
 */
public class CaptureActivityPublish extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        DecoratedBarcodeView barcodeView = super.initializeContent();
        // Must follow the super call, which is what assigns tv_album.
        tv_album.setVisibility(View.GONE);
        return barcodeView;
    }
}
