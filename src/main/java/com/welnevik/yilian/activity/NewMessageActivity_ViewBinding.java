/*
 * Fills the message activity's view fields (back and title text, the group list, the no-data and
 * no-network layouts, and the retry text) and sets them to null on unbind(). The one-argument
 * constructor searches the activity's decor view, so it must run on the UI thread after the
 * content view is set. Each lookup is required and throws if the id is missing or the view has
 * another type. This class attaches no click listeners.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mList'", ListView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageActivity target = this.target;
    // Calling unbind() twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tvTitle = null;
    target.mList = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
