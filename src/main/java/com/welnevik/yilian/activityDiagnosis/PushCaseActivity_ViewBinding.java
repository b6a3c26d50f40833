/*
 * Connects PushCaseActivity's annotated fields to the views in its layout and routes clicks on the
 * right button, the select-all row and the back button to the activity's onClick. Each click goes
 * through DebouncingOnClickListener, so it reaches the activity only once per debounce window. The
 * views that get listeners are kept in fields so unbind can detach them later. Unbind also clears
 * the activity's view fields, and calling it twice throws.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class PushCaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PushCaseActivity target;
    /**
     * Keeps a view with a listener so unbind can remove it.
     */
    private View view2131298818;
    private View view2131297123;
    private View view2131298361;

    @UiThread
    public PushCaseActivity_ViewBinding(PushCaseActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushCaseActivity_ViewBinding(final PushCaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field for that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_all_selection = Utils.findRequiredViewAsType(source, R.id.iv_all_selection, "field 'iv_all_selection'", ImageView.class);
        target.lv_case = Utils.findRequiredViewAsType(source, R.id.lv_case, "field 'lv_case'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_selection, "field 'll_all_selection' and method 'onClick'");
        target.ll_all_selection = Utils.castView(view, R.id.ll_all_selection, "field 'll_all_selection'", LinearLayout.class);
        view2131297123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button gets a listener but no field, since the activity declares none for it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushCaseActivity target = this.target;
        // Clearing twice is rejected so view fields are never nulled again after the target is
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_right = null;
        target.iv_all_selection = null;
        target.lv_case = null;
        target.ll_all_selection = null;

        // Removing the listeners stops the views from holding on to the activity through the click
        // callbacks.
        view2131298818.setOnClickListener(null);
        view2131298818 = null;
        view2131297123.setOnClickListener(null);
        view2131297123 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;

    }
}
