/*
 * Connects ChangedInformationActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor finds each required view in the source hierarchy, assigns it to the activity's
 * fields, and installs debouncing click listeners on sp_blood, sp_sex, birthday and btn_next that
 * all forward to the activity's onClick. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ChangedInformationActivity_ViewBinding implements Unbinder {
    private ChangedInformationActivity target;

    /**
     * The clicked views are kept here so unbind can detach their listeners; btn_next has no
     * activity field, so view2131296424 is its only reference.
     */
    private View view2131298099;
    private View view2131298102;
    private View view2131296382;
    private View view2131296424;

    @UiThread
    public ChangedInformationActivity_ViewBinding(ChangedInformationActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangedInformationActivity_ViewBinding(final ChangedInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept in a view field for unbind.
        view = Utils.findRequiredView(source, R.id.sp_blood, "field 'sp_blood' and method 'onClick'");
        target.sp_blood = Utils.castView(view, R.id.sp_blood, "field 'sp_blood'", TextView.class);
        view2131298099 = view;
        // DebouncingOnClickListener ignores further clicks until the handled one has been
        // re-enabled, so a quick double tap reaches onClick only once and does not open two
        // dialogs or send the profile twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_sex, "field 'sp_sex' and method 'onClick'");
        target.sp_sex = Utils.castView(view, R.id.sp_sex, "field 'sp_sex'", TextView.class);
        view2131298102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tv_weight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
        target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_next is only a click target, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view2131296424 = view;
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
        ChangedInformationActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of touching a
        // detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.sp_blood = null;
        target.sp_sex = null;
        target.name = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.birthday = null;

        // Removing the listeners drops their references to target, so these views no longer call
        // into the finished activity.
        view2131298099.setOnClickListener(null);
        view2131298099 = null;
        view2131298102.setOnClickListener(null);
        view2131298102 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
