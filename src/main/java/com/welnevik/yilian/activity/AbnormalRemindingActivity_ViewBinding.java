/*
 * Binds an AbnormalRemindingActivity's view fields to views in its layout and sends taps on six
 * views to the activity's onClick. The constructor looks up each view by resource id under a root
 * view. It assigns typed fields on the target and attaches debounced click listeners, keeping the
 * clicked views so their listeners can be removed later. unbind undoes all of this: it nulls every
 * field it assigned and every listener it set. It may succeed only once per binding, because a
 * second call finds the target already cleared and throws.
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

public class AbnormalRemindingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity so unbind can reach its fields; becoming null marks this binding as
     * cleared.
     */
    private com.welnevik.yilian.activity.AbnormalRemindingActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach them; tv_right is also a
     * field on the target, but the day to year views are not.
     */
    private View viewTvRight;
    private View viewDay;
    private View viewWeek;
    private View viewMonth;
    private View viewSeason;
    private View viewYear;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public AbnormalRemindingActivity_ViewBinding(com.welnevik.yilian.activity.AbnormalRemindingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbnormalRemindingActivity_ViewBinding(final com.welnevik.yilian.activity.AbnormalRemindingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        // Looks up tv_right as a plain View first so the same object can be cast into the field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // re-enable it posts after the first one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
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
        // The field name differs from the layout id; the list is found under swipe_target.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ll_abnormal_no_data = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_no_data, "field 'll_abnormal_no_data'", LinearLayout.class);
        // The underline views are stored as plain View with no cast, so any view type in the
        // layout is accepted.
        target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
        target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
        target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
        target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
        target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
        // The five period selectors get a listener but no field; all of them call the same
        // target.onClick, which receives the tapped view itself.
        view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
        viewDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
        viewWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
        viewSeason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
        viewYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before nulling the field, so the clearing below can proceed
        // while any later call sees null and throws.
        com.welnevik.yilian.activity.AbnormalRemindingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.mListView = null;
        target.swipeToLoadLayout = null;
        target.ll_abnormal_no_data = null;
        target.line_day = null;
        target.line_week = null;
        target.line_month = null;
        target.line_season = null;
        target.line_year = null;

        // Removing the listeners releases the anonymous listener objects that capture the target,
        // so the views no longer keep the activity reachable through them.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewDay.setOnClickListener(null);
        viewDay = null;
        viewWeek.setOnClickListener(null);
        viewWeek = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewSeason.setOnClickListener(null);
        viewSeason = null;
        viewYear.setOnClickListener(null);
        viewYear = null;
    }
}
