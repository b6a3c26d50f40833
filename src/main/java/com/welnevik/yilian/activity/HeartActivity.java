/*
 * Shows a screen whose ll_sleep row is filled at creation with ten blocks of random width,
 * alternating between two background colours.
 */
package com.welnevik.yilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

import java.util.Random;

public class HeartActivity extends BaseActivity {
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart);

        // Seeded with the current time, so the widths differ on each launch.
        Random random = new Random(System.currentTimeMillis());

        // Even i gets the first colour and a width of 0 to 99 px, and odd i gets the second colour
        // and 0 to 199 px. A width of 0 leaves an invisible block. With five of each, the row is
        // at most 5×99 + 5×199 = 1490 px wide. ll_sleep must already be bound when this loop runs.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                TextView textView = new TextView(this);
                textView.setBackgroundColor(Color.parseColor("#CC79F2"));

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(random.nextInt(100), ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                ll_sleep.addView(textView, layoutParams);
            } else {
                TextView textView = new TextView(this);
                textView.setBackgroundColor(Color.parseColor("#9142E5"));

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(random.nextInt(200), ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                ll_sleep.addView(textView, layoutParams);
            }
        }
    }

}
