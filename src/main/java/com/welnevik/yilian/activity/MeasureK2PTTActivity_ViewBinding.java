/*
 * Binds the PTT measuring screen's views and wires four of them to the activity's onClick, then
 * undoes both through ButterKnife's Unbinder. The constructor finds each view under a root view.
 * For the clickable views, it keeps the found view in one of four fields and gives it a debouncing
 * listener that calls target.onClick with the clicked view. unbind() nulls the activity's fields,
 * then detaches the four listeners and drops the kept views. This means the constructor must
 * complete before unbind(), and unbind() works only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.SlideUnlockView;

public class MeasureK2PTTActivity_ViewBinding implements Unbinder {
  private MeasureK2PTTActivity target;

  /**
   * These four fields keep the clickable views so that unbind() can remove their listeners even
   * after the activity's own fields have been nulled.
   */
  private View backClickView;
  private View rightClickView;
  private View startMeasureTimeClickView;
  private View startMeasureClickView;

  @UiThread
  public MeasureK2PTTActivity_ViewBinding(MeasureK2PTTActivity target) {
    // Defaults to the window decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureK2PTTActivity_ViewBinding(final MeasureK2PTTActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the class is wrong, with the quoted field
    // name in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and then cast separately, so the same instance can serve both as the
    // field and as the listener holder; the message names both field and method, since both depend
    // on this id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The view is kept for unbind(), because target.tv_back is nulled there before the listeners
    // are removed.
    backClickView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before the main thread
    // re-enables clicks, so a quick double tap reaches target.onClick only once; onClick tells the
    // views apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The right-hand toolbar text follows the same find, cast, keep and listen steps as the back
    // text.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The values, QT, HRV and reminder texts are bound without listeners, so a tap on them does
    // nothing.
    target.tv_heartValues = Utils.findRequiredViewAsType(source, R.id.tv_heartValues, "field 'tv_heartValues'", TextView.class);
    target.tv_QTValues = Utils.findRequiredViewAsType(source, R.id.tv_QTValues, "field 'tv_QTValues'", TextView.class);
    target.tv_HRVValues = Utils.findRequiredViewAsType(source, R.id.tv_HRVValues, "field 'tv_HRVValues'", TextView.class);
    target.tv_pttRemind = Utils.findRequiredViewAsType(source, R.id.tv_pttRemind, "field 'tv_pttRemind'", TextView.class);
    // This view and the start button below both route to the same onClick, so that method has to
    // branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_startMeasureTime, "field 'tv_startMeasureTime' and method 'onClick'");
    target.tv_startMeasureTime = Utils.castView(view, R.id.tv_startMeasureTime, "field 'tv_startMeasureTime'", TextView.class);
    startMeasureTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startMeasure, "field 'startMeasure' and method 'onClick'");
    target.startMeasure = Utils.castView(view, R.id.startMeasure, "field 'startMeasure'", TextView.class);
    startMeasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The slide control is looked up as a SlideUnlockView with no click listener, so any slide
    // handling is set inside that widget or the activity.
    target.closeMeasure = Utils.findRequiredViewAsType(source, R.id.closeMeasure, "field 'closeMeasure'", SlideUnlockView.class);
    // The layout's ptt_real_view must be an EcgHeartRealthView, the same trace class that the K2
    // ECG screen uses.
    target.ptt_real_view = Utils.findRequiredViewAsType(source, R.id.ptt_real_view, "field 'ptt_real_view'", EcgHeartRealthView.class);
    target.ll_recordTime = Utils.findRequiredViewAsType(source, R.id.ll_recordTime, "field 'll_recordTime'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureK2PTTActivity target = this.target;
    // Throws on a second call, since the next line nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_heartValues = null;
    target.tv_QTValues = null;
    target.tv_HRVValues = null;
    target.tv_pttRemind = null;
    target.tv_startMeasureTime = null;
    target.startMeasure = null;
    target.closeMeasure = null;
    target.ptt_real_view = null;
    target.ll_recordTime = null;
    target.tvHint = null;

    // Listeners are removed through the kept views, because the activity fields pointing to them
    // are already null; removing them stops a late click from calling onClick on a finished
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    startMeasureTimeClickView.setOnClickListener(null);
    startMeasureTimeClickView = null;
    startMeasureClickView.setOnClickListener(null);
    startMeasureClickView = null;
  }
}
