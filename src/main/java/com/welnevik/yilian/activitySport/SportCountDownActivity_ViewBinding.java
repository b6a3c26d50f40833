/*
 * Butter Knife binding that finds the tv_count_down TextView, either in the activity's decor view
 * or in a given root view, and assigns it to the activity. unbind clears the field again.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class SportCountDownActivity_ViewBinding implements Unbinder {
  private SportCountDownActivity target;

  @UiThread
  public SportCountDownActivity_ViewBinding(SportCountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportCountDownActivity_ViewBinding(SportCountDownActivity target, View source) {
    this.target = target;

    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportCountDownActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_down = null;
  }
}
