/*
 * Connects SportMapActivity to its layout. The constructor looks up the three text views and the
 * map view by id, requiring each one to exist and to have the expected type. It also attaches
 * debounced click listeners to the cancel and locate buttons, and both listeners call Onclic with
 * the clicked view. unbind undoes all of this by clearing the fields and detaching the listeners.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

public class SportMapActivity_ViewBinding implements Unbinder {
    private SportMapActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View view2131296986;
    private View view2131296999;

    @UiThread
    public SportMapActivity_ViewBinding(SportMapActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportMapActivity_ViewBinding(final SportMapActivity target, View source) {
        this.target = target;

        View view;
        target.tv_sport_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed, "field 'tv_sport_speed'", TextView.class);
        target.tv_sport_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tv_sport_time'", TextView.class);
        target.tv_sport_kilocalorie = Utils.findRequiredViewAsType(source, R.id.tv_sport_kilocalorie, "field 'tv_sport_kilocalorie'", TextView.class);
        target.mvp_sport_map = Utils.findRequiredViewAsType(source, R.id.mvp_sport_map, "field 'mvp_sport_map'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_sport_cancel, "method 'Onclic'");
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclic(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sport_local, "method 'Onclic'");
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclic(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SportMapActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sport_speed = null;
        target.tv_sport_time = null;
        target.tv_sport_kilocalorie = null;
        target.mvp_sport_map = null;

        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
    }
}
