/*
 * Screen with two choices for adding a family member, one opening the login screen and one the
 * register screen. It registers itself with ActivityTaskManager under "AddFamilyActivity" so that
 * a later screen can close it by that key.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ActivityTaskManager;

/**
 * 添加家人
 * Chooses how to add a member: with their existing account (FamilyLoginActivity: password or
 * access request) or by registering a new account for them (FamilyRegisterActivity). Both close
 * this screen through ActivityTaskManager ("AddFamilyActivity") when they succeed.
 */
public class AddFamilyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family);
        // Registered as the screen is created, so the key is present for as long as the login and
        // register screens can run; those screens must use the same string.
        ActivityTaskManager.putActivity("AddFamilyActivity", this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("添加家人");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // This screen does not finish when it starts the next one; it stays underneath until
        // closed by key or by back.
        findViewById(R.id.tv_family_login).setOnClickListener(v ->
                startActivity(new Intent(AddFamilyActivity.this, FamilyLoginActivity.class)));
        findViewById(R.id.tv_family_register).setOnClickListener(v ->
                startActivity(new Intent(AddFamilyActivity.this, FamilyRegisterActivity.class)));
    }
}
