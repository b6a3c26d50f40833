/*
 * Binds the comment-reply activity's views. The constructor finds the swipe layout, the list, the
 * title, the no-network and no-data panels, the edit box and the input-box container in a root
 * view, and stores them in the activity's fields. It then sends clicks on the back view and the
 * send view to the activity's onClick through debouncing listeners. Create it on the UI thread
 * once the layout is set. Unbind clears every field and detaches both listeners, and a second
 * unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class DiscoverCommentReplyActivity_ViewBinding implements Unbinder {
  private DiscoverCommentReplyActivity target;

  private View view2131298361;

  private View view2131296582;

  @UiThread
  public DiscoverCommentReplyActivity_ViewBinding(DiscoverCommentReplyActivity target) {
    // Falls back to the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverCommentReplyActivity_ViewBinding(final DiscoverCommentReplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
    target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'editText'", EditText.class);
    target.inputBoxLayout = Utils.findRequiredViewAsType(source, R.id.discuss_discuss_layout, "field 'inputBoxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
    // Both click targets share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_release_discuss, "method 'onClick'");
    view2131296582 = view;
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
    DiscoverCommentReplyActivity target = this.target;
    // A null target means unbind has already run, so a repeated call becomes an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.ll_no_internet_layout = null;
    target.ll_no_data_layout = null;
    target.editText = null;
    target.inputBoxLayout = null;

    // The two views are held in their own fields so their listeners can still be removed after the
    // activity's fields are nulled.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
