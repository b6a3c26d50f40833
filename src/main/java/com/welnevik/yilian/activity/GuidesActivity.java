/*
 * Shows a single guide page whose start button chooses the next screen: with an empty stored user
 * id it opens LoginActivity, otherwise MainActivity, and either way it finishes itself.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.tools.Utility;

/**
 * 引导页
 * One guide page with a start button: it goes on the same way the splash does, to LoginActivity
 * without a signed-in user and to MainActivity otherwise.
 */
public class GuidesActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife binding and not read in this class.
     */
    @BindView(R.id.guide_ib_start)
    TextView guide_ib_start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);
    }

    @OnClick(R.id.guide_ib_start)
    public void onClick(View view) {
        // Only guide_ib_start is bound to this handler, so any click that reaches it passes this
        // check.
        if (view.getId() == R.id.guide_ib_start) {
            // An empty stored user id counts as signed out.
            if (Utility.isEmpty(spUtils.getUserId())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing removes the guide from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }
    }
}
