/*
 * Fills the view fields of a MyRecipel screen (toolbar, title, back text, recycler list,
 * no-network and no-data layouts, and a swipe-to-load container) and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root view. Both must run on the UI thread after the layout is inflated. unbind()
 * may run once, and afterwards every bound field is null.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MyRecipel_ViewBinding implements Unbinder {
    private MyRecipel target;

    @UiThread
    public MyRecipel_ViewBinding(MyRecipel target) {
        // Using the decor view as the search root means the activity's content view must already
        // be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecipel_ViewBinding(MyRecipel target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the library
        // throw, and the error names the field from the description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
        target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecipel target = this.target;
        // A second unbind() call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.mRecyclerView = null;
        target.ll_no_internet_layout = null;
        target.ll_no_data_layout = null;
        target.swipeToLoadLayout = null;
    }
}
