/*
 * Binds the back, title, seek bar and maximum-value views of DrinkingWaterSettingActivity into its
 * fields and sends clicks on the back view to the activity's onClick. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches whatever source view is
 * passed. The back view is also kept in view2131298361 so that unbind, after clearing the
 * activity's fields, can still reach it and detach its listener.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class DrinkingWaterSettingActivity_ViewBinding implements Unbinder {
    private DrinkingWaterSettingActivity target;

    private View view2131298361;

    @UiThread
    public DrinkingWaterSettingActivity_ViewBinding(DrinkingWaterSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrinkingWaterSettingActivity_ViewBinding(final DrinkingWaterSettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing tv_back fails
        // binding for both at once.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131298361 = view;
        // The debouncing listener filters rapid repeat clicks before they reach doClick, so
        // onClick does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrinkingWaterSettingActivity target = this.target;
        // Nulling target makes unbind one-shot: a second call finds null and throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tvTitle = null;
        target.seek_bar = null;
        target.tv_max = null;

        // The listener is removed through the saved view because the activity's tv_back field was
        // nulled just above.
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
    }
}
