/*
 * Binds the views of RecommendGoodsActivity to its fields and clears them again. The one-argument
 * constructor uses the activity window's decor view as the root. Every lookup is required, so a
 * missing view id fails during binding with the field name in the message. unbind may run only
 * once: the target reference is nulled on the first call, so a second call throws
 * IllegalStateException.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class RecommendGoodsActivity_ViewBinding implements Unbinder {
  private RecommendGoodsActivity target;

  @UiThread
  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target, View source) {
    this.target = target;

    // The recyclerView field is looked up by the id swipe_target, not by a name matching the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails on the check above.
    this.target = null;

    target.recyclerView = null;
    target.tv_back = null;
    target.et_search = null;
    target.swipeToLoadLayout = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
