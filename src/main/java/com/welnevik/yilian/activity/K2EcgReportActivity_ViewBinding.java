/*
 * Connects K2EcgReportActivity's annotated fields to the views found under a root view, covering
 * the title, the ECG grid and its three trace views, the share card and the personal-detail text
 * views. It sends clicks on the share icon and on the back view to the activity's onClick through
 * DebouncingOnClickListener. unbind nulls those fields and removes both listeners, and a second
 * call throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.sxr.sdk.ble.keepfit.ecg.EcgGrid;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

public class K2EcgReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private K2EcgReportActivity target;

    /**
     * Each of these holds one clicked view, so unbind can remove its listener after the activity's
     * fields are cleared.
     */
    private View view2131298361;
    private View view2131296960;

    @UiThread
    public K2EcgReportActivity_ViewBinding(K2EcgReportActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public K2EcgReportActivity_ViewBinding(final K2EcgReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is missing or has a different
        // type, so the report layout must contain every bound id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The share icon is stored in a field and also given a listener, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid and the three EcgView strips bound here are what initHisECG hands to drawReport
        // and what onDestroy stops.
        target.egBackground = Utils.findRequiredViewAsType(source, R.id.egBackground, "field 'egBackground'", EcgGrid.class);
        target.svEcg0 = Utils.findRequiredViewAsType(source, R.id.svEcg0, "field 'svEcg0'", EcgView.class);
        target.svEcg1 = Utils.findRequiredViewAsType(source, R.id.svEcg1, "field 'svEcg1'", EcgView.class);
        target.svEcg2 = Utils.findRequiredViewAsType(source, R.id.svEcg2, "field 'svEcg2'", EcgView.class);
        // ll_share is the container the share action renders into a bitmap.
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        // The back view has no field; only its listener is set, and the view is kept for unbind.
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
        K2EcgReportActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.iv_right = null;
        target.egBackground = null;
        target.svEcg0 = null;
        target.svEcg1 = null;
        target.svEcg2 = null;
        target.ll_share = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvGender = null;
        target.tvHeart = null;
        target.tvHeight = null;
        target.tvTime = null;
        target.tvWeight = null;

        // Listeners are removed so the views no longer refer back to the activity.
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
    }
}
