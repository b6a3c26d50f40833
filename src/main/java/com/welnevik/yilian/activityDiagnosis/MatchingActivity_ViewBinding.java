/*
 * Looks up four required views in a MatchingActivity layout and stores them, typed, in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given. A
 * second unbind throws IllegalStateException because the first call nulls the stored target.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.WaveView;

public class MatchingActivity_ViewBinding implements Unbinder {
  private MatchingActivity target;

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target) {
    // The decor view holds the content set by setContentView, so that call must already have run
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target, View source) {
    this.target = target;

    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", WaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_load = null;
    target.mProgressBar = null;
    target.btn_cancel = null;
    target.waveView = null;
  }
}
