/*
 * Connects SportsDataSharingActivity's annotated fields and its OnClick method to views in its
 * layout, and disconnects them again. A constructor looks up each of the twelve bound views by id,
 * requiring it to exist with the declared type, and wires the six share and back buttons so that
 * clicks reach target.OnClick. The button views are kept in fields so unbind can later remove
 * their listeners. unbind nulls the activity's view fields and the stored buttons and may run only
 * once per binding.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

/**
 * Holds the activity and its six clickable views between binding and unbinding.
 */
public class SportsDataSharingActivity_ViewBinding implements Unbinder {
  private SportsDataSharingActivity target;

  private View shareWeChatFriendView;
  private View shareWeChatCircleView;
  private View shareSinaFriendView;
  private View tvBackView;
  private View shareQqFriendView;
  private View shareQqZoneView;

  @UiThread
  public SportsDataSharingActivity_ViewBinding(SportsDataSharingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does with setContentView before anything reads these fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsDataSharingActivity_ViewBinding(final SportsDataSharingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_sport_detail_km = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_km, "field 'tv_sport_detail_km'", TextView.class);
    target.tv_sport_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_time, "field 'tv_sport_detail_time'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.tv_sport_detail_kcal = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_kcal, "field 'tv_sport_detail_kcal'", TextView.class);
    target.tv_sport_detail_step = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_step, "field 'tv_sport_detail_step'", TextView.class);
    target.tv_sport_detail_stride_frequency = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_stride_frequency, "field 'tv_sport_detail_stride_frequency'", TextView.class);
    target.tv_sport_detail_average_pace = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_average_pace, "field 'tv_sport_detail_average_pace'", TextView.class);
    target.tv_sport_detail_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_speed, "field 'tv_sport_detail_speed'", TextView.class);
    target.tv_sport_detail_heart = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_heart, "field 'tv_sport_detail_heart'", TextView.class);
    target.tv_sport_detail_max_heart = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_max_heart, "field 'tv_sport_detail_max_heart'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", ConstraintLayout.class);
    target.QR_code = Utils.findRequiredViewAsType(source, R.id.QR_code, "field 'QR_code'", ImageView.class);
    // Each of the six buttons gets a DebouncingOnClickListener that forwards the clicked view to
    // OnClick, which switches on its id; a rapid second click is dropped before it reaches
    // OnClick.
    view = Utils.findRequiredView(source, R.id.share_weChat_friend, "method 'OnClick'");
    // Kept so unbind can clear this button's listener.
    shareWeChatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weChat_circle, "method 'OnClick'");
    shareWeChatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina_friend, "method 'OnClick'");
    shareSinaFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_friend, "method 'OnClick'");
    shareQqFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_zone, "method 'OnClick'");
    shareQqZoneView = view;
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
    SportsDataSharingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that any later call fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to the layout's views.
    target.tv_sport_detail_km = null;
    target.tv_sport_detail_time = null;
    target.tv_detail_time = null;
    target.tv_sport_detail_kcal = null;
    target.tv_sport_detail_step = null;
    target.tv_sport_detail_stride_frequency = null;
    target.tv_sport_detail_average_pace = null;
    target.tv_sport_detail_speed = null;
    target.tv_sport_detail_heart = null;
    target.tv_sport_detail_max_heart = null;
    target.mShareLayout = null;
    target.QR_code = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    shareWeChatFriendView.setOnClickListener(null);
    shareWeChatFriendView = null;
    shareWeChatCircleView.setOnClickListener(null);
    shareWeChatCircleView = null;
    shareSinaFriendView.setOnClickListener(null);
    shareSinaFriendView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    shareQqFriendView.setOnClickListener(null);
    shareQqFriendView = null;
    shareQqZoneView.setOnClickListener(null);
    shareQqZoneView = null;
  }
}
