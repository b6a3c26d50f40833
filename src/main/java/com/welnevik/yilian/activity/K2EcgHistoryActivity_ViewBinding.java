/*
 * Connects K2EcgHistoryActivity's annotated fields to the views found under a root view and sends
 * clicks on the back, retry and date-icon views to the activity's onClick, each through a
 * DebouncingOnClickListener. unbind undoes this: it nulls the activity's fields and removes the
 * three listeners, and it may run only once.
 */
package com.welnevik.yilian.activity;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class K2EcgHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private K2EcgHistoryActivity target;

    /**
     * Each of these holds one clicked view, so unbind can remove its listener after the activity's
     * fields are cleared.
     */
    private View view2131298361;
    private View view2131298984;
    private View view2131296960;

    @UiThread
    public K2EcgHistoryActivity_ViewBinding(K2EcgHistoryActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public K2EcgHistoryActivity_ViewBinding(final K2EcgHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is missing or the view has a
        // different type, so the layout must contain every bound id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recylerView'", ListView.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        // The retry view is both stored in a field and given a listener, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
        target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
        view2131298984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", SwipeToLoadLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        // The back view has no field; only its listener is set, and the view is kept here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298361 = view;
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
        K2EcgHistoryActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recylerView = null;
        target.ll_no_internet = null;
        target.tv_try_again = null;
        target.ll_data = null;
        target.ll_no_data = null;
        target.iv_right = null;
        target.ll_time = null;

        // Listeners are removed so the views no longer refer back to the activity.
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
    }
}
