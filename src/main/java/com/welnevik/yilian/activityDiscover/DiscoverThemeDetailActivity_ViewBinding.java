/*
 * Attaches DiscoverThemeDetailActivity to its layout. The constructor finds each required view
 * under the source root and stores it in a target field. Eighteen of these views also get a
 * listener that forwards clicks to the one target.onClick. A view that both fills a field and
 * takes clicks is found once and then cast. Every clickable view is also kept in a private field
 * whose name starts with view, so unbind can detach it later. unbind runs at most once after
 * construction: it nulls the target's fields, then removes and drops each listener.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.likebutton.LikeButton;
import com.welnevik.yilian.widget.ninegridview.NineGridView;

/**
 * Binds DiscoverThemeDetailActivity's views and click handlers, in the form of the other generated bindings.
 */
public class DiscoverThemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null here means the binding has already
   * been released.
   */
  private DiscoverThemeDetailActivity target;

  /**
   * One field per clickable view. unbind needs these because some clickable views, such as tv_back
   * and ll_praise, have no target field. The views that do have one are nulled on the target
   * before their listeners come off.
   */
  private View viewiv_right;

  private View viewtv_right;

  private View viewtv_title;

  private View viewbt_praise;

  private View viewbt_collection;

  private View viewdiscover_content_share;

  private View viewdiscover_content_awesome;

  private View viewdiscover_content_collection;

  private View viewdiscover_category_tag;

  private View viewdiscover_category_detail_image;

  private View viewtv_key;

  private View viewtv_back;

  private View viewll_praise;

  private View viewll_collection;

  private View viewdiscover_theme_discuss_topping;

  private View viewdiscover_release_discuss;

  private View viewdiscover_content_reward;

  private View viewtv_try_again;

  @UiThread
  public DiscoverThemeDetailActivity_ViewBinding(DiscoverThemeDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverThemeDetailActivity_ViewBinding(final DiscoverThemeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view while that view is cast into a
    // field, kept for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id has no view
    // under source or the view isn't of the given class. A layout that drops or retypes a view
    // therefore fails at bind time rather than at first use.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The id swipe_target fills the field nestedScrollView; the names differ, so a search for one
    // won't find the other.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    // The id iv_right fills the field iv_avatar, so renaming either side means checking the other
    // by hand.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_right, "field 'iv_avatar'", ImageView.class);
    viewiv_right = view;
    // DebouncingOnClickListener ignores clicks on this and every other debounced view until the
    // main thread has run the re-enable step it posts. A fast double tap, or taps on two different
    // buttons in the same frame, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click here goes to the same onClick with the tapped view as p0, so any distinction
        // between sources is made inside onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", CheckedTextView.class);
    viewtv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewtv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_praise and the ll_praise row bound further down both lead to onClick; the same holds for
    // bt_collection and ll_collection.
    view = Utils.findRequiredView(source, R.id.bt_praise, "field 'bt_praise' and method 'onClick'");
    target.bt_praise = Utils.castView(view, R.id.bt_praise, "field 'bt_praise'", LikeButton.class);
    viewbt_praise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as tv_praise take no listener and get no view-prefixed field; unbind
    // only nulls them on the target.
    target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_collection, "field 'bt_collection' and method 'onClick'");
    target.bt_collection = Utils.castView(view, R.id.bt_collection, "field 'bt_collection'", LikeButton.class);
    viewbt_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    // bt_collection_hint must be a MultifunctionButton and is stored without a listener.
    target.bt_collection_hint = Utils.findRequiredViewAsType(source, R.id.bt_collection_hint, "field 'bt_collection_hint'", MultifunctionButton.class);
    view = Utils.findRequiredView(source, R.id.discover_content_share, "field 'detailShare' and method 'onClick'");
    target.detailShare = Utils.castView(view, R.id.discover_content_share, "field 'detailShare'", TextView.class);
    viewdiscover_content_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_content_awesome, "field 'detailAwesome' and method 'onClick'");
    target.detailAwesome = Utils.castView(view, R.id.discover_content_awesome, "field 'detailAwesome'", CheckedTextView.class);
    viewdiscover_content_awesome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_content_collection, "field 'detailCollection' and method 'onClick'");
    target.detailCollection = Utils.castView(view, R.id.discover_content_collection, "field 'detailCollection'", CheckedTextView.class);
    viewdiscover_content_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id discover_media_content_count fills the field detailImageCount.
    target.detailImageCount = Utils.findRequiredViewAsType(source, R.id.discover_media_content_count, "field 'detailImageCount'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.discover_category_content, "field 'detailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discover_category_tag, "field 'detailTag' and method 'onClick'");
    target.detailTag = Utils.castView(view, R.id.discover_category_tag, "field 'detailTag'", TextView.class);
    viewdiscover_category_tag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailReleaseTime = Utils.findRequiredViewAsType(source, R.id.discover_content_release_time, "field 'detailReleaseTime'", TextView.class);
    target.detailDiscussCount = Utils.findRequiredViewAsType(source, R.id.discover_discuss_count, "field 'detailDiscussCount'", TextView.class);
    // The view with id discover_category_detail_image must be an ImageView. It is stored as
    // detailVideoBanner and is also clickable.
    view = Utils.findRequiredView(source, R.id.discover_category_detail_image, "field 'detailVideoBanner' and method 'onClick'");
    target.detailVideoBanner = Utils.castView(view, R.id.discover_category_detail_image, "field 'detailVideoBanner'", ImageView.class);
    viewdiscover_category_detail_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager, banner frame, both lists and the nine-grid view are only stored; this binding
    // sets no adapter or listener on any of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.discover_all_category_vp, "field 'viewPager'", ViewPager.class);
    target.bannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.discover_all_category_layout, "field 'bannerFrameLayout'", FrameLayout.class);
    target.mDiscussRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_theme_detail_rv, "field 'mDiscussRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recommend_rv, "field 'recommendRecyclerView'", RecyclerView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.ngv, "field 'nineGridView'", NineGridView.class);
    // The id tv_key names an EditText, stored as editText, that also sends its clicks to onClick
    // like the buttons do.
    view = Utils.findRequiredView(source, R.id.tv_key, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.tv_key, "field 'editText'", EditText.class);
    viewtv_key = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_no_data and ll_no_internet fill target fields whose names carry an extra _layout suffix.
    target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
    target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
    // The remaining six views only take clicks. No target field is set, so their view-prefixed
    // field is the only reference this binding holds to them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewtv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    viewll_praise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    viewll_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_theme_discuss_topping, "method 'onClick'");
    viewdiscover_theme_discuss_topping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_release_discuss, "method 'onClick'");
    viewdiscover_release_discuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_content_reward, "method 'onClick'");
    viewdiscover_content_reward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_try_again only takes clicks in this binding, while PersonalDetailsActivity_ViewBinding
    // also stores it as a field.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    viewtv_try_again = view;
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
    DiscoverThemeDetailActivity target = this.target;
    // A second unbind throws here, rather than hitting a NullPointerException on the view fields
    // that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so any activity code that runs after
    // unbind and touches them fails with a NullPointerException.
    target.swipeToLoadLayout = null;
    target.nestedScrollView = null;
    target.iv_avatar = null;
    target.tv_right = null;
    target.tv_title = null;
    target.bt_praise = null;
    target.tv_praise = null;
    target.bt_collection = null;
    target.tv_collection = null;
    target.bt_collection_hint = null;
    target.detailShare = null;
    target.detailAwesome = null;
    target.detailCollection = null;
    target.detailImageCount = null;
    target.detailContent = null;
    target.detailTag = null;
    target.detailReleaseTime = null;
    target.detailDiscussCount = null;
    target.detailVideoBanner = null;
    target.viewPager = null;
    target.bannerFrameLayout = null;
    target.mDiscussRecyclerView = null;
    target.recommendRecyclerView = null;
    target.nineGridView = null;
    target.editText = null;
    target.ll_no_data_layout = null;
    target.ll_no_internet_layout = null;

    // Each listener is an inner class that holds target, so taking it off the view drops that
    // reference to the activity. The view field is nulled only afterwards, because it is the only
    // way left to reach the view.
    viewiv_right.setOnClickListener(null);
    viewiv_right = null;
    viewtv_right.setOnClickListener(null);
    viewtv_right = null;
    viewtv_title.setOnClickListener(null);
    viewtv_title = null;
    viewbt_praise.setOnClickListener(null);
    viewbt_praise = null;
    viewbt_collection.setOnClickListener(null);
    viewbt_collection = null;
    viewdiscover_content_share.setOnClickListener(null);
    viewdiscover_content_share = null;
    viewdiscover_content_awesome.setOnClickListener(null);
    viewdiscover_content_awesome = null;
    viewdiscover_content_collection.setOnClickListener(null);
    viewdiscover_content_collection = null;
    viewdiscover_category_tag.setOnClickListener(null);
    viewdiscover_category_tag = null;
    viewdiscover_category_detail_image.setOnClickListener(null);
    viewdiscover_category_detail_image = null;
    viewtv_key.setOnClickListener(null);
    viewtv_key = null;
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
    viewll_praise.setOnClickListener(null);
    viewll_praise = null;
    viewll_collection.setOnClickListener(null);
    viewll_collection = null;
    viewdiscover_theme_discuss_topping.setOnClickListener(null);
    viewdiscover_theme_discuss_topping = null;
    viewdiscover_release_discuss.setOnClickListener(null);
    viewdiscover_release_discuss = null;
    viewdiscover_content_reward.setOnClickListener(null);
    viewdiscover_content_reward = null;
    // Last pair. A clickable view added to the constructor needs a matching pair here as well.
    viewtv_try_again.setOnClickListener(null);
    viewtv_try_again = null;
  }
}
