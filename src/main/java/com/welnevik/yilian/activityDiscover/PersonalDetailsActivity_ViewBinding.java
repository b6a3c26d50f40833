/*
 * Attaches PersonalDetailsActivity to its layout. The constructor finds every required view under
 * source, fills the target's fields and routes twenty-nine clickable views to the one
 * target.onClick. Clickable views are also held in private fields whose names start with view, so
 * unbind can detach them. Nine of these are found by literal int ids rather than R.id names. The
 * activity's content must be in place before construction. unbind runs at most once: it nulls the
 * target's fields, then removes and drops each listener.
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

/**
 * Binds PersonalDetailsActivity's views and click handlers, in the form of the other generated bindings.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null here means the binding has already
   * been released.
   */
  private PersonalDetailsActivity target;

  /**
   * One field per clickable view. They are kept so unbind can still reach views whose target field
   * it has already nulled, or that have no target field at all, such as ll_back and the literal-id
   * views.
   */
  private View viewtv_theme;

  private View viewbt_follow_p;

  private View viewbt_follow2_p;

  private View viewbt_follow;

  private View viewbt_follow2;

  private View viewbt_shield;

  private View viewbt_shield2;

  private View viewbackdrop;

  private View viewtv_try_again;

  private View viewll_back;

  private View viewll_guanzhu;

  private View viewll_guanzhu2;

  private View viewll_fensi;

  private View viewll_fensi_p;

  private View viewll_beizan;

  private View viewll_beizan_p;

  /**
   * The number in each of these names equals the literal id passed to findRequiredView for that
   * view below. A changed id and its field name have to move together, both in the constructor and
   * in unbind.
   */
  private View view2131296896;

  private View view2131297134;

  private View view2131297192;

  private View view2131297205;

  private View view2131297206;

  private View view2131297207;

  private View view2131297208;

  private View view2131297332;

  private View view2131298738;

  private View viewll_fensi2;

  private View viewll_fensi2_p;

  private View viewll_beizan2;

  private View viewll_beizan2_p;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view while that view is cast into a
    // field, kept for unbind and given its listener.
    View view;
    // tv_back and iv_back are stored without a listener. The back click comes from ll_back further
    // down, which has no target field.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // tv_theme is found once, then castView checks that it is a TextView and throws
    // IllegalStateException naming the field if not. The same view object is kept in viewtv_theme
    // and given the listener, so the field and the click source are one view.
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tv_theme' and method 'onClick'");
    target.tv_theme = Utils.castView(view, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    viewtv_theme = view;
    // DebouncingOnClickListener ignores clicks on this and every other debounced view until the
    // main thread has run the re-enable step it posts. A fast double tap, or taps on two buttons
    // in the same frame, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty-nine listeners call this same onClick with the tapped view as p0, so any
        // choice between sources is made inside onClick.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws IllegalStateException when the id has no view under source or
    // the view is of another class. Every view stored here must therefore exist in the layout with
    // the stated type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The field is spelled recylerView, while the id is recyclerView.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerView'", RecyclerView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    target.tv_wsbr = Utils.findRequiredViewAsType(source, R.id.tv_wsbr, "field 'tv_wsbr'", TextView.class);
    target.tv_brsw = Utils.findRequiredViewAsType(source, R.id.tv_brsw, "field 'tv_brsw'", TextView.class);
    target.tv_hdsj = Utils.findRequiredViewAsType(source, R.id.tv_hdsj, "field 'tv_hdsj'", TextView.class);
    // Follow buttons come in four variants: bt_follow, bt_follow2 and their _p forms. The shield
    // buttons come in two. Each is bound on its own, so every one must exist in the layout even
    // when only some are visible, or the bind throws.
    view = Utils.findRequiredView(source, R.id.bt_follow_p, "field 'bt_follow_p' and method 'onClick'");
    target.bt_follow_p = Utils.castView(view, R.id.bt_follow_p, "field 'bt_follow_p'", MultifunctionButton.class);
    viewbt_follow_p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_follow2_p, "field 'bt_follow2_p' and method 'onClick'");
    target.bt_follow2_p = Utils.castView(view, R.id.bt_follow2_p, "field 'bt_follow2_p'", MultifunctionButton.class);
    viewbt_follow2_p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These counters are display-only: they are stored on the target with no listener and no
    // view-prefixed field.
    target.tv_fensi_p = Utils.findRequiredViewAsType(source, R.id.tv_fensi_p, "field 'tv_fensi_p'", TextView.class);
    target.tv_fensi2_p = Utils.findRequiredViewAsType(source, R.id.tv_fensi2_p, "field 'tv_fensi2_p'", TextView.class);
    target.tv_beizan_p = Utils.findRequiredViewAsType(source, R.id.tv_beizan_p, "field 'tv_beizan_p'", TextView.class);
    target.tv_beizan2_p = Utils.findRequiredViewAsType(source, R.id.tv_beizan2_p, "field 'tv_beizan2_p'", TextView.class);
    target.tv_huati_p = Utils.findRequiredViewAsType(source, R.id.tv_huati_p, "field 'tv_huati_p'", TextView.class);
    target.tv_huati2_p = Utils.findRequiredViewAsType(source, R.id.tv_huati2_p, "field 'tv_huati2_p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_follow, "field 'bt_follow' and method 'onClick'");
    target.bt_follow = Utils.castView(view, R.id.bt_follow, "field 'bt_follow'", MultifunctionButton.class);
    viewbt_follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_follow2, "field 'bt_follow2' and method 'onClick'");
    target.bt_follow2 = Utils.castView(view, R.id.bt_follow2, "field 'bt_follow2'", MultifunctionButton.class);
    viewbt_follow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_shield and bt_shield2 are bound with the same find, cast, keep and listen steps as the
    // follow buttons.
    view = Utils.findRequiredView(source, R.id.bt_shield, "field 'bt_shield' and method 'onClick'");
    target.bt_shield = Utils.castView(view, R.id.bt_shield, "field 'bt_shield'", MultifunctionButton.class);
    viewbt_shield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shield2, "field 'bt_shield2' and method 'onClick'");
    target.bt_shield2 = Utils.castView(view, R.id.bt_shield2, "field 'bt_shield2'", MultifunctionButton.class);
    viewbt_shield2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More display-only counters. Each lookup searches source on its own, so the order of these
    // lines has no effect.
    target.tv_beizan = Utils.findRequiredViewAsType(source, R.id.tv_beizan, "field 'tv_beizan'", TextView.class);
    target.tv_beizan2 = Utils.findRequiredViewAsType(source, R.id.tv_beizan2, "field 'tv_beizan2'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_guanzhu2 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu2, "field 'tv_guanzhu2'", TextView.class);
    target.tv_fensi2 = Utils.findRequiredViewAsType(source, R.id.tv_fensi2, "field 'tv_fensi2'", TextView.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    target.tv_huati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tv_huati'", TextView.class);
    target.tv_huati2 = Utils.findRequiredViewAsType(source, R.id.tv_huati2, "field 'tv_huati2'", TextView.class);
    // The four follow rows must be RelativeLayouts; another container class in the layout makes
    // this lookup throw.
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    target.rl_follow2 = Utils.findRequiredViewAsType(source, R.id.rl_follow2, "field 'rl_follow2'", RelativeLayout.class);
    target.rl_follow_p = Utils.findRequiredViewAsType(source, R.id.rl_follow_p, "field 'rl_follow_p'", RelativeLayout.class);
    target.rl_follow2_p = Utils.findRequiredViewAsType(source, R.id.rl_follow2_p, "field 'rl_follow2_p'", RelativeLayout.class);
    target.tv_wsbr_hint = Utils.findRequiredViewAsType(source, R.id.tv_wsbr_hint, "field 'tv_wsbr_hint'", TextView.class);
    target.tv_brsw_hint = Utils.findRequiredViewAsType(source, R.id.tv_brsw_hint, "field 'tv_brsw_hint'", TextView.class);
    target.ll_brsw = Utils.findRequiredViewAsType(source, R.id.ll_brsw, "field 'll_brsw'", LinearLayout.class);
    target.ll_wsbr = Utils.findRequiredViewAsType(source, R.id.ll_wsbr, "field 'll_wsbr'", LinearLayout.class);
    target.ll_hdsj = Utils.findRequiredViewAsType(source, R.id.ll_hdsj, "field 'll_hdsj'", LinearLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // rl_xt1 through rl_pxt2 are typed only as View, so any view class in the layout satisfies
    // them.
    target.rl_xt1 = Utils.findRequiredViewAsType(source, R.id.rl_xt1, "field 'rl_xt1'", View.class);
    target.rl_xt2 = Utils.findRequiredViewAsType(source, R.id.rl_xt2, "field 'rl_xt2'", View.class);
    target.rl_pxt1 = Utils.findRequiredViewAsType(source, R.id.rl_pxt1, "field 'rl_pxt1'", View.class);
    target.rl_pxt2 = Utils.findRequiredViewAsType(source, R.id.rl_pxt2, "field 'rl_pxt2'", View.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // backdrop must be an ImageView; it is stored and is also clickable.
    view = Utils.findRequiredView(source, R.id.backdrop, "field 'backdrop' and method 'onClick'");
    target.backdrop = Utils.castView(view, R.id.backdrop, "field 'backdrop'", ImageView.class);
    viewbackdrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id ll_ds fills the field rl_ds, which is typed LinearLayout despite its rl_ prefix.
    target.rl_ds = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'rl_ds'", LinearLayout.class);
    // The id swipe_target fills the field nesScrollview, which must be a NestedScrollView.
    target.nesScrollview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nesScrollview'", NestedScrollView.class);
    // tv_try_again is both stored and clickable here, while
    // DiscoverThemeDetailActivity_ViewBinding only gives it a listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    viewtv_try_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views only take clicks. Nothing is stored on the target, and the
    // view-prefixed field is the one reference this binding keeps for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onClick'");
    viewll_guanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu2, "method 'onClick'");
    viewll_guanzhu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi, "method 'onClick'");
    viewll_fensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi_p, "method 'onClick'");
    viewll_fensi_p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan, "method 'onClick'");
    viewll_beizan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan_p, "method 'onClick'");
    viewll_beizan_p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by a literal int id rather than an R.id name. findRequiredView throws
    // IllegalStateException, with the method onClick text, if no view under source has this id.
    // The field view2131296896 keeps the view for unbind.
    view = Utils.findRequiredView(source, 2131296896, "method 'onClick'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297134, "method 'onClick'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297192, "method 'onClick'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297205, "method 'onClick'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297206, "method 'onClick'");
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297207, "method 'onClick'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297208, "method 'onClick'");
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297332, "method 'onClick'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the nine literal-id views; each is bound exactly like the named click-only rows
    // around it.
    view = Utils.findRequiredView(source, 2131298738, "method 'onClick'");
    view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 2-suffixed fensi and beizan rows and their _p forms are bound last, and unbind releases
    // them in the same order.
    view = Utils.findRequiredView(source, R.id.ll_fensi2, "method 'onClick'");
    viewll_fensi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi2_p, "method 'onClick'");
    viewll_fensi2_p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan2, "method 'onClick'");
    viewll_beizan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beizan2_p, "method 'onClick'");
    viewll_beizan2_p = view;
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
    // Read into a local so the target's fields can still be nulled after this.target is cleared.
    PersonalDetailsActivity target = this.target;
    // A second unbind throws here, rather than hitting a NullPointerException on the view fields
    // that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, every stored view on the activity is null. Any activity code that runs
    // after unbind and touches one of them fails with a NullPointerException.
    target.tv_back = null;
    target.iv_back = null;
    target.tv_theme = null;
    target.swipeToLoadLayout = null;
    target.recylerView = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_line = null;
    target.tv_top_line = null;
    target.tv_wsbr = null;
    target.tv_brsw = null;
    target.tv_hdsj = null;
    target.bt_follow_p = null;
    target.bt_follow2_p = null;
    target.tv_fensi_p = null;
    target.tv_fensi2_p = null;
    target.tv_beizan_p = null;
    target.tv_beizan2_p = null;
    target.tv_huati_p = null;
    target.tv_huati2_p = null;
    target.bt_follow = null;
    target.bt_follow2 = null;
    target.bt_shield = null;
    target.bt_shield2 = null;
    target.tv_beizan = null;
    target.tv_beizan2 = null;
    target.tv_guanzhu = null;
    target.tv_guanzhu2 = null;
    target.tv_fensi2 = null;
    target.tv_fensi = null;
    target.tv_huati = null;
    target.tv_huati2 = null;
    target.rl_follow = null;
    target.rl_follow2 = null;
    target.rl_follow_p = null;
    target.rl_follow2_p = null;
    target.tv_wsbr_hint = null;
    target.tv_brsw_hint = null;
    target.ll_brsw = null;
    target.ll_wsbr = null;
    target.ll_hdsj = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.rl_xt1 = null;
    target.rl_xt2 = null;
    target.rl_pxt1 = null;
    target.rl_pxt2 = null;
    target.rl_title = null;
    target.backdrop = null;
    target.rl_ds = null;
    target.nesScrollview = null;
    target.tv_try_again = null;

    // Each listener is an inner class that holds target, so taking it off drops that view's
    // reference to the activity. The view field is nulled only afterwards, because it is the only
    // way left to reach the view.
    viewtv_theme.setOnClickListener(null);
    viewtv_theme = null;
    viewbt_follow_p.setOnClickListener(null);
    viewbt_follow_p = null;
    viewbt_follow2_p.setOnClickListener(null);
    viewbt_follow2_p = null;
    viewbt_follow.setOnClickListener(null);
    viewbt_follow = null;
    viewbt_follow2.setOnClickListener(null);
    viewbt_follow2 = null;
    viewbt_shield.setOnClickListener(null);
    viewbt_shield = null;
    viewbt_shield2.setOnClickListener(null);
    viewbt_shield2 = null;
    viewbackdrop.setOnClickListener(null);
    viewbackdrop = null;
    viewtv_try_again.setOnClickListener(null);
    viewtv_try_again = null;
    viewll_back.setOnClickListener(null);
    viewll_back = null;
    viewll_guanzhu.setOnClickListener(null);
    viewll_guanzhu = null;
    viewll_guanzhu2.setOnClickListener(null);
    viewll_guanzhu2 = null;
    viewll_fensi.setOnClickListener(null);
    viewll_fensi = null;
    viewll_fensi_p.setOnClickListener(null);
    viewll_fensi_p = null;
    viewll_beizan.setOnClickListener(null);
    viewll_beizan = null;
    viewll_beizan_p.setOnClickListener(null);
    viewll_beizan_p = null;
    // The literal-id views are released the same way; each field name still matches the id it was
    // found with.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131298738.setOnClickListener(null);
    view2131298738 = null;
    viewll_fensi2.setOnClickListener(null);
    viewll_fensi2 = null;
    viewll_fensi2_p.setOnClickListener(null);
    viewll_fensi2_p = null;
    viewll_beizan2.setOnClickListener(null);
    viewll_beizan2 = null;
    // Last pair. A clickable view added to the constructor needs its own pair here as well.
    viewll_beizan2_p.setOnClickListener(null);
    viewll_beizan2_p = null;
  }
}
