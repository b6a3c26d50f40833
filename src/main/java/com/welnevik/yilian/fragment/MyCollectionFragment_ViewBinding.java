/*
 * Binds the swipe layout, list and state panels of MyCollectionFragment to a layout, and routes
 * clicks on the retry text to the fragment's onClick. The clicked view is kept in view2131298984
 * so unbind can remove that listener after clearing the fields. unbind may run only once per
 * binding.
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

public class MyCollectionFragment_ViewBinding implements Unbinder {

    private MyCollectionFragment target;

    /**
     * Kept only so unbind can detach the click listener set in the constructor.
     */
    private View view2131298984;

    @UiThread
    public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        View view;
        // The view is looked up without a type first, because it serves two roles: it is cast to
        // TextView for the field and used as the click source.
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
        target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
        view2131298984 = view;
        // doClick forwards the clicked view to target.onClick; the final target parameter is the
        // reference this listener captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // The field recylerView is bound to the view with id swipe_target, not to an id that
        // matches the field name.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recylerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionFragment target = this.target;
        // A repeated unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.ll_no_internet = null;
        target.tv_try_again = null;
        target.ll_data = null;
        target.ll_no_data = null;
        target.recylerView = null;

        // Removing the listener drops the anonymous class's reference to the fragment held through
        // target.
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
    }
}
