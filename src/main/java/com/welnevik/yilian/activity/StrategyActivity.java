/*
 * Shows a scrolling page with a back control and a tv_goRob button that is visible only while the
 * scroll view reports zero distance to its bottom. Clicking tv_goRob opens
 * NewIntegralCenterActivity and closes this screen. The scroll listener is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.widget.ScrollBottomScrollView;

public class StrategyActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ScrollBottomScrollView scroll_View;
    @BindView(R.id.tv_goRob)
    TextView tv_goRob;
    /**
     * Created and registered with scroll_View in onCreate, and held for the activity's lifetime.
     */
    private ScrollBottomScrollView.OnScrollBottomListener onScrollBottomListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle, tv_back, scroll_View and tv_goRob are used right after setContentView, so they
        // must already be bound here; otherwise the calls below throw NullPointerException.
        setContentView(R.layout.activity_strategy);
        ActivityTaskManager.putActivity("AddFamilyActivity", this);
        tvTitle.setText("积分攻略");
        tv_back.setOnClickListener(v -> {
            StrategyActivity.this.finish();
        });
        onScrollBottomListener = new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom(int disToBottom) {
                // Only an exact zero shows the button. For example, disToBottom 0 makes tv_goRob
                // VISIBLE, while 1 or 120 makes it GONE, so the button disappears as soon as the
                // user scrolls up.
                if (disToBottom == 0){
                    tv_goRob.setVisibility(View.VISIBLE);
                }else {
                    tv_goRob.setVisibility(View.GONE);
                }
            }
        };
        scroll_View.registerOnScrollViewScrollToBottom(onScrollBottomListener);
        tv_goRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StrategyActivity.this, NewIntegralCenterActivity.class);
                startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so going
                // back from NewIntegralCenterActivity does not return here.
                StrategyActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops scroll callbacks that would otherwise still change tv_goRob's visibility after the
        // activity is destroyed.
        scroll_View.unRegisterOnScrollViewScrollToBottom();
    }
}
