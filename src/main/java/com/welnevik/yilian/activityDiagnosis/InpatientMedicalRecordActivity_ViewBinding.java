/*
 * Binds InpatientMedicalRecordActivity's title text and RecyclerView, and sends clicks on tv_back
 * to the activity's OnClick method. The back view is kept only so that unbind can remove its
 * listener. unbind clears the target's fields and may be called only once.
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

import com.welnevik.yilian.R;

public class InpatientMedicalRecordActivity_ViewBinding implements Unbinder {
  private InpatientMedicalRecordActivity target;

  private View tvBackView;

  @UiThread
  public InpatientMedicalRecordActivity_ViewBinding(InpatientMedicalRecordActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InpatientMedicalRecordActivity_ViewBinding(final InpatientMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view gets no field on the activity. The description names the capitalised OnClick
    // method that the listener calls.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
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
    InpatientMedicalRecordActivity target = this.target;
    // A repeated unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
