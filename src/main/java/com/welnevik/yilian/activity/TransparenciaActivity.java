/*
 * Forwards the type and userId extras to FullScreenDataActivity and launches it from onCreate. The
 * first onResume is let through. The next one, which comes when the user returns from the
 * full-screen view, finishes this activity, so going back leaves neither screen behind.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

public class TransparenciaActivity extends BaseActivity {

    private String type = "";
    private String userId = "";
    private boolean isFirstCome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparencia);
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        Intent intent = new Intent(TransparenciaActivity.this, FullScreenDataActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstCome) {
            isFirstCome = false;
        } else {
            finish();
        }
    }
}
