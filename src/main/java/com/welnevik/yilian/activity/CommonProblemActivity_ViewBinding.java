/*
 * Binds CommonProblemActivity's views through ButterKnife. The constructor looks up the title,
 * feedback link, question container, no-internet panel and scroll view, and wires tv_feedback,
 * tv_back and tv_try_again to the activity's onClick through debouncing listeners. unbind clears
 * those fields and listeners, and a second call throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    /**
     * These are the click targets kept for unbind; tv_back and tv_try_again have no activity
     * field, so these are their only references for detaching listeners.
     */
    private View view2131298503;
    private View view2131298361;
    private View view2131298984;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_feedback is both a field and a click target, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onClick'");
        target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
        view2131298503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ln_question = Utils.findRequiredViewAsType(source, R.id.ln_question, "field 'ln_question'", LinearLayout.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
        view2131298984 = view;
        // The debouncing listener lets a quick double tap on retry reach onClick only once, so
        // only one request is sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_feedback = null;
        target.ln_question = null;
        target.ll_no_internet = null;
        target.sl = null;

        // Detaching the listeners breaks the views' links back to the activity.
        view2131298503.setOnClickListener(null);
        view2131298503 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
    }
}
