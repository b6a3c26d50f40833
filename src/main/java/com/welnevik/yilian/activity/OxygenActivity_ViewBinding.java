/*
 * Binds the blood-oxygen activity's views to its fields and sends clicks on ten views to its
 * single onClick(View) method. A view that is both a field and a click target is looked up once,
 * cast to the field's type, and also stored in a private field so unbind() can detach its
 * listener. Views that only take clicks (day, week, month, season, year, more-remind) are stored
 * just for that purpose. The constructors must run on the UI thread after the layout is inflated,
 * and unbind() undoes everything once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;

public class OxygenActivity_ViewBinding implements Unbinder {
    private OxygenActivity target;

    /**
     * Each of these ten fields holds a view that was given a click listener, so unbind() can
     * remove that listener after the activity's fields are cleared.
     */
    private View remeasureOxygenView;
    private View tbOpenView;
    private View toAuthorityView;
    private View llFullScreenView;
    private View dayView;
    private View weekView;
    private View monthView;
    private View seasonView;
    private View yearView;
    private View rlMoreRemindView;

    @UiThread
    public OxygenActivity_ViewBinding(OxygenActivity target) {
        // The decor view is the search root, so every id bound below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call its onClick.
     */
    @UiThread
    public OxygenActivity_ViewBinding(final OxygenActivity target,
                                      View source) {
        this.target = target;

        // A reused temporary: each click target is fetched into it, cast into the activity field
        // if there is one, stored in its private field, and then given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        // The untyped lookup lets the same View object be cast for the field and kept for listener
        // clean-up. The description names both the field and the method, so a missing-id error
        // shows which binding failed.
        view = Utils.findRequiredView(source, R.id.remeasure_oxygen, "field 'remeasure_oxygen' and method 'onClick'");
        target.remeasure_oxygen = Utils.castView(view, R.id.remeasure_oxygen, "field 'remeasure_oxygen'", TextView.class);
        remeasureOxygenView = view;
        // The debouncing listener drops rapid repeated clicks and forwards the view to
        // target.onClick. That method must tell the ten sources apart by their view ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time_blood_oxygen = Utils.findRequiredViewAsType(source, R.id.tv_time_blood_oxygen, "field 'tv_time_blood_oxygen'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        // A view of the wrong class at one of these ids, for example something other than a
        // LineChart at spread_line_chart, makes the typed lookup throw with that field's
        // description.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.spread_line_chart, "field 'mLineChart'", LineChart.class);
        target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart1, "field 'mLineChart1'", LineChart.class);
        target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart2, "field 'mLineChart2'", LineChart.class);
        target.mLineChart3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart3, "field 'mLineChart3'", LineChart.class);
        target.mLineChart4 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart4, "field 'mLineChart4'", LineChart.class);
        target.tv_stepNumber = Utils.findRequiredViewAsType(source, R.id.tv_stepNumber, "field 'tv_stepNumber'", TextView.class);
        target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
        target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        // The five AutoLocateHorizontalView fields, recyleview through recyleview4, use the same
        // required, typed lookup as the charts.
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
        target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
        target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
        target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
        target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
        target.layout_health_grade = Utils.findRequiredViewAsType(source,
                R.id.layout_health_grade, "field 'layout_health_grade'",
                RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tb_open, "field 'tb_open' and method 'onClick'");
        target.tb_open = Utils.castView(view, R.id.tb_open, "field 'tb_open'", TextView.class);
        tbOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_reminding = Utils.findRequiredViewAsType(source, R.id.lv_reminding, "field 'lv_reminding'", MyListView.class);
        target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_authority, "field 'to_authority' and method 'onClick'");
        target.to_authority = Utils.castView(view, R.id.to_authority, "field 'to_authority'", RelativeLayout.class);
        toAuthorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The line_* fields are bound as plain View, so any view class in the layout is accepted
        // for them.
        target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
        target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
        target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
        target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
        target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
        // The layout id ll_full_screen is bound to the field ll_heart_full_screen. The description
        // uses the field name, so error messages mention ll_heart_full_screen rather than the id.
        view = Utils.findRequiredView(source, R.id.ll_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
        target.ll_heart_full_screen = Utils.castView(view, R.id.ll_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
        llFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views have no field in the activity. The descriptions mention only the
        // method, and the private field is the only reference this class keeps to each view.
        view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
        dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
        seasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_moreRemind is the last of the ten click targets and goes to the same onClick as the
        // others.
        view = Utils.findRequiredView(source, R.id.rl_moreRemind, "method 'onClick'");
        rlMoreRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Works in two phases: first every activity field bound in the constructor is set to null,
     * then each listener set in the constructor is removed and its view reference dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        OxygenActivity target = this.target;
        // target is cleared before any other step, so a second call throws here instead of calling
        // setOnClickListener on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.remeasure_oxygen = null;
        target.tv_time_blood_oxygen = null;
        target.iv_right = null;
        target.mLineChart = null;
        target.mLineChart1 = null;
        target.mLineChart2 = null;
        target.mLineChart3 = null;
        target.mLineChart4 = null;
        target.tv_stepNumber = null;
        target.tv_proposalTitle = null;
        target.tv_proposal = null;
        target.tv_day = null;
        target.tv_week = null;
        target.tv_month = null;
        target.tv_season = null;
        target.tv_year = null;
        target.recyleview = null;
        target.recyleview1 = null;
        target.recyleview2 = null;
        target.recyleview3 = null;
        target.recyleview4 = null;
        target.layout_health_grade = null;
        target.tb_open = null;
        target.lv_reminding = null;
        target.tv_power = null;
        target.to_authority = null;
        target.line_day = null;
        target.line_week = null;
        target.line_month = null;
        target.line_season = null;
        target.line_year = null;
        target.ll_heart_full_screen = null;

        // Setting a null listener detaches the anonymous listener, which captures the activity,
        // from the view. The reference held here is then dropped.
        remeasureOxygenView.setOnClickListener(null);
        remeasureOxygenView = null;
        tbOpenView.setOnClickListener(null);
        tbOpenView = null;
        toAuthorityView.setOnClickListener(null);
        toAuthorityView = null;
        llFullScreenView.setOnClickListener(null);
        llFullScreenView = null;
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        seasonView.setOnClickListener(null);
        seasonView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        rlMoreRemindView.setOnClickListener(null);
        rlMoreRemindView = null;
    }
}
