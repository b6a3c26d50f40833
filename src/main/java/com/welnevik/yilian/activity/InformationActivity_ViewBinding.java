/*
 * Connects an InformationActivity to its layout views and click handling. The constructor finds
 * seven views and stores them in the activity's fields as text views, an edit field, a toolbar and
 * two buttons. Four of those lookups, plus a lookup for the next view, also get a click handler
 * that forwards to the activity's single onClick. Each clicked view is kept here so unbind can
 * remove its listener, and unbind clears every field it set. The required lookups fail during
 * construction if an id is missing or a view has a different type.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View bloodTypeClickedView;
  private View birthdayClickedView;
  private View manClickedView;
  private View wmanClickedView;
  private View nextClickedView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches from the decor view, so the bindings only work once the activity's content is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // Blood type, birthday and the two gender buttons are each fetched once, cast into the
    // activity field and given a listener, so the field and the clickable view are the same
    // object.
    view = Utils.findRequiredView(source, R.id.blood_type, "field 'blood_type' and method 'onClick'");
    target.blood_type = Utils.castView(view, R.id.blood_type, "field 'blood_type'", TextView.class);
    bloodTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_man, "field 'bt_man' and method 'onClick'");
    target.bt_man = Utils.castView(view, R.id.bt_man, "field 'bt_man'", Button.class);
    manClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wman, "field 'bt_wman' and method 'onClick'");
    target.bt_wman = Utils.castView(view, R.id.bt_wman, "field 'bt_wman'", Button.class);
    wmanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next view gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextClickedView = view;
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
    InformationActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blood_type = null;
    target.birthday = null;
    target.et_nick = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.bt_man = null;
    target.bt_wman = null;

    // Removing each listener drops the anonymous handlers that hold the activity, and then the
    // view reference itself is released.
    bloodTypeClickedView.setOnClickListener(null);
    bloodTypeClickedView = null;
    birthdayClickedView.setOnClickListener(null);
    birthdayClickedView = null;
    manClickedView.setOnClickListener(null);
    manClickedView = null;
    wmanClickedView.setOnClickListener(null);
    wmanClickedView = null;
    nextClickedView.setOnClickListener(null);
    nextClickedView = null;
  }
}
