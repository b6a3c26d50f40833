/*
 * Shows a success screen whose check mark animates one second after creation, and whose cancel
 * button opens the main screen with an "evaluation" extra of 1 and then closes this one.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.widget.RightMarkView;

import crossoverone.statuslib.StatusUtil;

public class EvaluationSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_success);
        StatusUtil.setUseStatusBarColor(this, 0);
        StatusUtil.setSystemStatus(this, true, false);
        final RightMarkView markView = (RightMarkView) findViewById(R.id.activity_right_mark_rmv);

        markView.setStrokeWidth(10);
        // The Handler is made on the main thread, so startAnimator runs on the UI thread 1000 ms
        // after onCreate, using the stroke width set just before.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                markView.startAnimator();
            }
        },1000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EvaluationSuccessActivity.this, MainActivity.class);
                intent.putExtra("evaluation",1);
                startActivity(intent);
                // finish() removes this screen from the back stack, so pressing back on the main
                // screen does not return here.
                finish();
            }
        });
    }
}
