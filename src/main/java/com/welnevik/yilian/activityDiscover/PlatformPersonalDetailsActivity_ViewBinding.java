/*
 * Binds the views of PlatformPersonalDetailsActivity's layout into the activity's fields and
 * routes taps on fifteen views to its single onClick(View) method, which must tell them apart by
 * id. The constructor does every lookup at once and stops with an exception if a required view is
 * missing or has the wrong type. Views wired only for clicks have no field on the activity, so
 * they are remembered in private fields here. That lets unbind() remove their listeners, and
 * unbind() may run only once per instance.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MultifunctionButton;

public class PlatformPersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into; unbind() sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private PlatformPersonalDetailsActivity target;

  /**
   * Each of these holds a view whose click listener was installed in the constructor, so unbind()
   * can detach it; for the ll* ones this is the only reference kept, because those views have no
   * field on the activity.
   */
  private View tvThemeClick;
  private View tvTryAgainClick;
  private View backdropClick;
  private View ivHeaderClick;
  private View tvNameClick;
  private View btFollowClick;
  private View btFollow2Click;
  private View llBackClick;
  private View llFensiClick;
  private View llBeizanClick;
  private View llHuatiClick;
  private View llFensi2Click;
  private View llBeizan2Click;
  private View llHuati2Click;
  private View llHdsjClick;

  @UiThread
  public PlatformPersonalDetailsActivity_ViewBinding(PlatformPersonalDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView or
    // every required lookup will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformPersonalDetailsActivity_ViewBinding(final PlatformPersonalDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable: each clickable view is found once, cast into its field, saved for
    // unbind(), then given its listener.
    View view;
    // The field name differs from the id: the NestedScrollView is the layout's swipe_target, the
    // child that SwipeToLoadLayout moves.
    target.nesScrollview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nesScrollview'", NestedScrollView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tv_theme' and method 'onClick'");
    target.tv_theme = Utils.castView(view, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    tvThemeClick = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick with the tapped view, so the activity
        // must branch on the view's id.
        target.onClick(p0);
      }
    });
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // Field recylerView keeps its spelling; the id it binds is recyclerView.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerView'", RecyclerView.class);
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    target.rl_follow2 = Utils.findRequiredViewAsType(source, R.id.rl_follow2, "field 'rl_follow2'", RelativeLayout.class);
    // backdrop is both stored on the activity and made clickable, so it needs the combined
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.backdrop, "field 'backdrop' and method 'onClick'");
    target.backdrop = Utils.castView(view, R.id.backdrop, "field 'backdrop'", ImageView.class);
    backdropClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hdsj = Utils.findRequiredViewAsType(source, R.id.tv_hdsj, "field 'tv_hdsj'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_fensi2 = Utils.findRequiredViewAsType(source, R.id.tv_fensi2, "field 'tv_fensi2'", TextView.class);
    target.tv_beizan = Utils.findRequiredViewAsType(source, R.id.tv_beizan, "field 'tv_beizan'", TextView.class);
    target.tv_beizan2 = Utils.findRequiredViewAsType(source, R.id.tv_beizan2, "field 'tv_beizan2'", TextView.class);
    target.tv_huati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tv_huati'", TextView.class);
    target.tv_huati2 = Utils.findRequiredViewAsType(source, R.id.tv_huati2, "field 'tv_huati2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_follow, "field 'bt_follow' and method 'onClick'");
    // bt_follow and bt_follow2 are cast to the app's MultifunctionButton, so the layout must
    // declare that class at these ids or construction throws.
    target.bt_follow = Utils.castView(view, R.id.bt_follow, "field 'bt_follow'", MultifunctionButton.class);
    btFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_follow2, "field 'bt_follow2' and method 'onClick'");
    target.bt_follow2 = Utils.castView(view, R.id.bt_follow2, "field 'bt_follow2'", MultifunctionButton.class);
    btFollow2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field rl_ds is bound to id ll_ds and typed as LinearLayout, not RelativeLayout.
    target.rl_ds = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'rl_ds'", LinearLayout.class);
    // rl_xt1 and rl_xt2 are taken as plain View with no cast, so any view type at these ids is
    // accepted.
    target.rl_xt1 = Utils.findRequiredView(source, R.id.rl_xt1, "field 'rl_xt1'");
    target.rl_xt2 = Utils.findRequiredView(source, R.id.rl_xt2, "field 'rl_xt2'");
    // The ll_* ids from here on are click targets only; the description names just the method
    // because there is no activity field to fill.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'onClick'");
    llFensiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan, "method 'onClick'");
    llBeizanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huati, "method 'onClick'");
    llHuatiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi2, "method 'onClick'");
    llFensi2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan2, "method 'onClick'");
    llBeizan2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huati2, "method 'onClick'");
    llHuati2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hdsj, "method 'onClick'");
    llHdsjClick = view;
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
    PlatformPersonalDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind() call throws even if this one stops partway.
    this.target = null;

    // Nulling the activity's fields drops its references to the views while the activity object
    // itself may still be held.
    target.nesScrollview = null;
    target.rl_title = null;
    target.tv_back = null;
    target.iv_back = null;
    target.tv_theme = null;
    target.tv_top_line = null;
    target.swipeToLoadLayout = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.recylerView = null;
    target.rl_follow = null;
    target.rl_follow2 = null;
    target.backdrop = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_hdsj = null;
    target.tv_fensi = null;
    target.tv_fensi2 = null;
    target.tv_beizan = null;
    target.tv_beizan2 = null;
    target.tv_huati = null;
    target.tv_huati2 = null;
    target.bt_follow = null;
    target.bt_follow2 = null;
    target.rl_ds = null;
    target.rl_xt1 = null;
    target.rl_xt2 = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through the views.
    tvThemeClick.setOnClickListener(null);
    tvThemeClick = null;
    tvTryAgainClick.setOnClickListener(null);
    tvTryAgainClick = null;
    backdropClick.setOnClickListener(null);
    backdropClick = null;
    ivHeaderClick.setOnClickListener(null);
    ivHeaderClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    btFollowClick.setOnClickListener(null);
    btFollowClick = null;
    btFollow2Click.setOnClickListener(null);
    btFollow2Click = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    llFensiClick.setOnClickListener(null);
    llFensiClick = null;
    llBeizanClick.setOnClickListener(null);
    llBeizanClick = null;
    llHuatiClick.setOnClickListener(null);
    llHuatiClick = null;
    llFensi2Click.setOnClickListener(null);
    llFensi2Click = null;
    llBeizan2Click.setOnClickListener(null);
    llBeizan2Click = null;
    llHuati2Click.setOnClickListener(null);
    llHuati2Click = null;
    llHdsjClick.setOnClickListener(null);
    llHdsjClick = null;
  }
}
