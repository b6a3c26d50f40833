/*
 * Looks up FeedbackActivity's views by id and assigns them to its fields. It routes clicks on the
 * back, commit and four category views to the activity's onClick. Each clicked view is kept in its
 * own field so unbind can detach its listener. unbind then nulls the activity's view fields and
 * allows only one call.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These fields each hold one clicked view so unbind can remove its listener.
   */
  private View view2131298361;

  private View view2131298759;

  private View view2131298639;

  private View view2131298502;

  private View view2131298760;

  private View view2131298409;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field, when the id is missing or the view has another
    // type, so a layout mismatch fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each category view is both stored in a field and wired to onClick, so the activity can
    // recolor the same views it receives clicks from.
    view = Utils.findRequiredView(source, R.id.tv_optimization, "field 'tv_optimization' and method 'onClick'");
    target.tv_optimization = Utils.castView(view, R.id.tv_optimization, "field 'tv_optimization'", TextView.class);
    view2131298759 = view;
    // The debouncing listener drops a rapid repeat tap before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idea, "field 'tv_idea' and method 'onClick'");
    target.tv_idea = Utils.castView(view, R.id.tv_idea, "field 'tv_idea'", TextView.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fault, "field 'tv_fault' and method 'onClick'");
    target.tv_fault = Utils.castView(view, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    view2131298502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClick'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    view2131298760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_appraise_number = Utils.findRequiredViewAsType(source, R.id.tv_appraise_number, "field 'tv_appraise_number'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ed_contact_information = Utils.findRequiredViewAsType(source, R.id.ed_contact_information, "field 'ed_contact_information'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Back and commit get only a click listener and no field, since the activity reads nothing
    // from them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131298409 = view;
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
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.tvTitle = null;
    target.tv_optimization = null;
    target.tv_idea = null;
    target.tv_fault = null;
    target.tv_other = null;
    target.tv_appraise_number = null;
    target.et_content = null;
    target.ed_contact_information = null;
    target.mRecyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131298502.setOnClickListener(null);
    view2131298502 = null;
    view2131298760.setOnClickListener(null);
    view2131298760 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
  }
}
