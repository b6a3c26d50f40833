/*
 * Looks up the views that MeasureVitalCapacityActivity exposes as fields, assigns them by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is missing
 * or the view has another type, so the layout must keep all seven ids.
 */
package com.welnevik.yilian.deviceManager.vitalcapacity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MeasureVitalCapacityActivity_ViewBinding implements Unbinder {
    private MeasureVitalCapacityActivity target;

    @UiThread
    public MeasureVitalCapacityActivity_ViewBinding(MeasureVitalCapacityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeasureVitalCapacityActivity_ViewBinding(MeasureVitalCapacityActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // Field name and id differ here and on the windmill line: tv_content takes
        // tv_vital_capacity and im_windmill takes blow_windmill.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_vital_capacity, "field 'tv_content'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.im_windmill =Utils.findRequiredViewAsType(source, R.id.blow_windmill, "field 'im_windmill'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasureVitalCapacityActivity target = this.target;
        // A second unbind throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.tv_right = null;
        target.tv_content = null;
        target.tv_line = null;
        target.im_windmill =null;
    }
}
