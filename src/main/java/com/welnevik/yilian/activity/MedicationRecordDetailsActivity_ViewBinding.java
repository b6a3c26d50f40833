package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MedicationRecordDetailsActivity_ViewBinding implements Unbinder {
  private MedicationRecordDetailsActivity target;

  @UiThread
  public MedicationRecordDetailsActivity_ViewBinding(MedicationRecordDetailsActivity target) {
    // Uses the window decor view as the search root, so the activity must call this only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationRecordDetailsActivity_ViewBinding(MedicationRecordDetailsActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The id and the field share the spelling recylerView, so renaming either one means changing
    // this line.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationRecordDetailsActivity target = this.target;
    // Throws if called again, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these four fields releases the views; the activity's listdata and adapter fields are
    // left alone.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recylerView = null;
  }
}
