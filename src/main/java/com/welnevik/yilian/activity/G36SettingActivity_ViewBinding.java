/*
 * Butter Knife view binding for G36SettingActivity: the constructors look up each annotated view
 * by id in the window's decor view (or a given root) and assign it to the activity's field, and
 * unbind clears those fields once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class G36SettingActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks bindings as already cleared.
     */
    private G36SettingActivity target;

    @UiThread
    public G36SettingActivity_ViewBinding(G36SettingActivity target) {
        // Binds against the whole window so every id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public G36SettingActivity_ViewBinding(G36SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the id is
        // absent or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.ll_sbgx = Utils.findRequiredViewAsType(source, R.id.ll_sbgx, "field 'll_sbgx'", LinearLayout.class);
        target.ll_xxtx = Utils.findRequiredViewAsType(source, R.id.ll_xxtx, "field 'll_xxtx'", LinearLayout.class);
        target.ll_nltx = Utils.findRequiredViewAsType(source, R.id.ll_nltx, "field 'll_nltx'", LinearLayout.class);
        target.ll_jztx = Utils.findRequiredViewAsType(source, R.id.ll_jztx, "field 'll_jztx'", LinearLayout.class);
        target.ll_ykzp = Utils.findRequiredViewAsType(source, R.id.ll_ykzp, "field 'll_ykzp'", LinearLayout.class);
        target.ll_xzsb = Utils.findRequiredViewAsType(source, R.id.ll_xzsb, "field 'll_xzsb'", LinearLayout.class);
        target.ll_hfcc = Utils.findRequiredViewAsType(source, R.id.ll_hfcc, "field 'll_hfcc'", LinearLayout.class);
        target.ll_sdms = Utils.findRequiredViewAsType(source, R.id.ll_sdms, "field 'll_sdms'", LinearLayout.class);
        target.ll_zdxlcs = Utils.findRequiredViewAsType(source, R.id.ll_zdxlcs, "field 'll_zdxlcs'", LinearLayout.class);
        target.ll_sjgs = Utils.findRequiredViewAsType(source, R.id.ll_sjgs, "field 'll_sjgs'", LinearLayout.class);
        target.iv_ldtx = Utils.findRequiredViewAsType(source, R.id.iv_ldtx, "field 'iv_ldtx'", ImageView.class);
        target.iv_dxtx = Utils.findRequiredViewAsType(source, R.id.iv_dxtx, "field 'iv_dxtx'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        G36SettingActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        target.toolbar = null;
        target.tv_back = null;
        target.tvTitle = null;
        target.iv_right = null;
        target.ll_sbgx = null;
        target.ll_xxtx = null;
        target.ll_nltx = null;
        target.ll_jztx = null;
        target.ll_ykzp = null;
        target.ll_xzsb = null;
        target.ll_hfcc = null;
        target.ll_sdms = null;
        target.ll_zdxlcs = null;
        target.ll_sjgs = null;
        target.iv_ldtx = null;
        target.iv_dxtx = null;
    }
}
