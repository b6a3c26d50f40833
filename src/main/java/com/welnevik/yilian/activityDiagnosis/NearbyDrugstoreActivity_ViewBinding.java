/*
 * Binds NearbyDrugstoreActivity's title, list and swipe layout fields to views under a source
 * view, and routes clicks on the back view to its OnClick. The back view has no field on the
 * activity, so it is kept in view2131298361 only so unbind can remove its listener. unbind clears
 * everything once and throws on a second call.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class NearbyDrugstoreActivity_ViewBinding implements Unbinder {
  private NearbyDrugstoreActivity target;

  private View view2131298361;

  @UiThread
  public NearbyDrugstoreActivity_ViewBinding(NearbyDrugstoreActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDrugstoreActivity_ViewBinding(final NearbyDrugstoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The lookup is required, so a layout without tv_back makes binding fail.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyDrugstoreActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;

    // Detaching the listener drops the view's reference to the activity held through target.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
