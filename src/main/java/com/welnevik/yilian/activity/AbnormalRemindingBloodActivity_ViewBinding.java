/*
 * Connects the views of the activity's layout to the activity's own fields and sends clicks from
 * six of them to the activity's onClick method. The constructor fills the fields and installs the
 * listeners. Unbind reverses both steps and can run only once. The target field is the shared
 * state between the two: it is set on construction and cleared on unbind. The six views with
 * listeners are kept in their own fields so their listeners can be removed later.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

public class AbnormalRemindingBloodActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null value is how unbind detects a second
     * call.
     */
    private AbnormalRemindingBloodActivity target;

    /**
     * These six views are kept only so unbind can detach their listeners. Five of them (day, week,
     * month, season, year) are never stored on the activity, so this is the only reference to
     * them.
     */
    private View view2131298818;
    private View view2131296513;
    private View view2131299143;
    private View view2131297420;
    private View view2131298059;
    private View view2131299161;

    @UiThread
    public AbnormalRemindingBloodActivity_ViewBinding(AbnormalRemindingBloodActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbnormalRemindingBloodActivity_ViewBinding(final AbnormalRemindingBloodActivity target, View source) {
        // Stored before any lookup, so the instance always refers to its target once construction
        // succeeds.
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the tree under source, or if the
        // view has a different class. The quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        // tv_right is both a field and a click source. It is found as a plain View first so the
        // same object can be cast for the field and also kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        // The library's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled. Rapid double taps therefore reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
        target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
        target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
        target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
        target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
        target.ll_abnormal_no_data = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_no_data, "field 'll_abnormal_no_data'", LinearLayout.class);
        // The field name differs from the id it is bound to. Renaming either the field or the id
        // would break this lookup.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The five line views are stored as plain Views with no cast, so any view class in the
        // layout satisfies them.
        target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
        target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
        target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
        target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
        target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
        // These five views all share the activity's single onClick. The clicked View is passed
        // through, so that method receives this view as its argument.
        view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
        view2131299143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
        view2131297420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
        view2131298059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
        view2131299161 = view;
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
        AbnormalRemindingBloodActivity target = this.target;
        // A second unbind throws here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work, so even a failure further down leaves the binding marked
        // as cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Any later use of them
        // in the activity then fails with a null reference.
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.tv_right = null;
        target.tv_season = null;
        target.tv_day = null;
        target.tv_month = null;
        target.tv_week = null;
        target.tv_year = null;
        target.recyleview = null;
        target.recyleview1 = null;
        target.recyleview2 = null;
        target.recyleview3 = null;
        target.recyleview4 = null;
        target.ll_abnormal_no_data = null;
        target.mListView = null;
        target.swipeToLoadLayout = null;
        target.line_day = null;
        target.line_week = null;
        target.line_month = null;
        target.line_season = null;
        target.line_year = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which holds the activity. Each view field is nulled after its listener is removed.
        view2131298818.setOnClickListener(null);
        view2131298818 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131299143.setOnClickListener(null);
        view2131299143 = null;
        view2131297420.setOnClickListener(null);
        view2131297420 = null;
        view2131298059.setOnClickListener(null);
        view2131298059 = null;
        view2131299161.setOnClickListener(null);
        view2131299161 = null;
    }
}
