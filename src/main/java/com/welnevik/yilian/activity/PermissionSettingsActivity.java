/*
 * Shows the permission settings layout, with no logic beyond setting the content view.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

/**
 * 权限设置
 */
public class PermissionSettingsActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_settings);

    }
}
