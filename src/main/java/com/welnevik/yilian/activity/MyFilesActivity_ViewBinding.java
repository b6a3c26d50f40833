/*
 * Binds the profile screen's views to the activity's fields and routes taps on the
 * name-verification row and the retry button to the activity's onClick. The constructor looks up
 * each view in the given root and assigns it to the matching activity field. unbind then clears
 * those fields and both click listeners, and it may run only once per binding.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyListView;

/**
 * 我的档案
 */

public class MyFilesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyFilesActivity target;

    /**
     * The two click-bound views are kept here so unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view2131297246;
    private View view2131298984;

    @UiThread
    public MyFilesActivity_ViewBinding(MyFilesActivity target) {
        // Without an explicit root, the lookup runs over the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFilesActivity_ViewBinding(final MyFilesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view is not of the given class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.lv_my_files = Utils.findRequiredViewAsType(source, R.id.lv_my_files, "field 'lv_my_files'", MyListView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name_ac = Utils.findRequiredViewAsType(source, R.id.tv_name_ac, "field 'tv_name_ac'", TextView.class);
        target.tv_bir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tv_bir'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_blood_type = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tv_blood_type'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.iv_name_img = Utils.findRequiredViewAsType(source, R.id.iv_name_img, "field 'iv_name_img'", ImageView.class);
        // This view is both stored in a field and wired to a method, so it is found first and then
        // cast separately, which keeps a reference for the listener.
        view = Utils.findRequiredView(source, R.id.ll_name_ac, "field 'll_name_ac' and method 'onClick'");
        target.ll_name_ac = Utils.castView(view, R.id.ll_name_ac, "field 'll_name_ac'", LinearLayout.class);
        view2131297246 = view;
        // The debouncing listener forwards the tap to the activity's single onClick, which tells
        // the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_name_bir = Utils.findRequiredViewAsType(source, R.id.ll_name_bir, "field 'll_name_bir'", LinearLayout.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
        target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
        view2131298984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ss_content = Utils.findRequiredViewAsType(source, R.id.ss_content, "field 'ss_content'", ScrollView.class);
        // This field is a plain View, so no cast or type check is needed.
        target.line_shiming = Utils.findRequiredView(source, R.id.line_shiming, "field 'line_shiming'");
        target.rl_shiming = Utils.findRequiredViewAsType(source, R.id.rl_shiming, "field 'rl_shiming'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFilesActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.tv_right = null;
        target.lv_my_files = null;
        target.tv_name = null;
        target.tv_name_ac = null;
        target.tv_bir = null;
        target.tv_sex = null;
        target.tv_blood_type = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_nation = null;
        target.tv_marriage = null;
        target.tv_job = null;
        target.iv_name_img = null;
        target.ll_name_ac = null;
        target.ll_name_bir = null;
        target.ll_no_internet = null;
        target.tv_try_again = null;
        target.ss_content = null;
        target.line_shiming = null;
        target.rl_shiming = null;

        // Listeners are removed from the stored views so they no longer call into the released
        // activity.
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
    }
}
