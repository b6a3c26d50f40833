/*
 * Links the activity's btn_cancel field to the button with that id inside a root view, which
 * defaults to the window's decor view, and clears that link again on unbind.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target, View source) {
    this.target = target;

    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationSuccessActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing fields on an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
  }
}
