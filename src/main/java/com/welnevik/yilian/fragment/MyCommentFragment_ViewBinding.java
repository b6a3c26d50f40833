/*
 * Binds the swipe layout, list and empty, no-network and data panels of MyCommentFragment to a
 * layout, and sends clicks on the retry text to the fragment's onClick. The constructor stores
 * each typed view on the target. unbind nulls those fields, then detaches the listener from the
 * view kept in view2131298984.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MyCommentFragment_ViewBinding implements Unbinder {

    private MyCommentFragment target;

    /**
     * Holds the retry view only so that unbind can clear its click listener.
     */
    private View view2131298984;

    @UiThread
    public MyCommentFragment_ViewBinding(final MyCommentFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        View view;
        // Fetched as a plain View so one lookup serves both the TextView field and the listener
        // below.
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
        target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
        view2131298984 = view;
        // Each click that DebouncingOnClickListener lets through reaches doClick, which passes the
        // view on to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // recylerView is looked up by the id swipe_target, so renaming that id in the layout
        // breaks this binding.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recylerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentFragment target = this.target;
        // target becomes null on the first unbind, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ll_no_internet = null;
        target.tv_try_again = null;
        target.ll_data = null;
        target.ll_no_data = null;
        target.recylerView = null;

        // Clearing the listener ends the captured reference to the fragment before the stored view
        // is dropped.
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
    }
}
