/*
 * Connects a MainFragment to the views of its inflated layout and later undoes that connection.
 * The constructor looks up each required view under the source root and stores typed references
 * into the fragment's fields. It also installs a click listener on fourteen views, and each
 * listener forwards the click to target.onClick. Those fourteen views are also kept in this
 * binder's own fields, so unbind can detach their listeners after the fragment's fields are
 * already nulled. unbind may run only once, after construction.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.PathAnimView;

import pl.droidsonroids.gif.GifImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainFragment target;

  /**
   * Each of these view fields holds one view that received a click listener. They are needed
   * because unbind clears the fragment's fields before it removes listeners, and most of these
   * views have no fragment field at all.
   */
  private View view2131296284;

  private View view2131297146;

  private View view2131297774;

  private View view2131297353;

  private View view2131298173;

  private View view2131298190;

  private View view2131298162;

  private View view2131298192;

  private View view2131297935;

  private View view2131297937;

  private View view2131297936;

  private View view2131298165;

  private View view2131298171;

  private View view2131298160;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // A single scratch variable reused for every view that needs both a lookup and a listener.
    View view;
    // If the id is absent, the exception message includes this description string, naming both the
    // field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.aa, "field 'aa' and method 'onClick'");
    // The view must be a LinearLayout; any other type makes castView throw instead of assigning
    // the field.
    target.aa = Utils.castView(view, R.id.aa, "field 'aa'", LinearLayout.class);
    view2131296284 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending
    // re-enable on the main thread, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view routes to this same handler, and the clicked view v is passed on
        // unchanged.
        target.onClick(v);
      }
    });
    // Views needing only a field, not a listener, use findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    target.text_heart = Utils.findRequiredViewAsType(source, R.id.text_heart, "field 'text_heart'", TextView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
    target.tv_sleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    target.tv_shen_sleep = Utils.findRequiredViewAsType(source, R.id.tv_shen_sleep, "field 'tv_shen_sleep'", TextView.class);
    target.tv_xueya = Utils.findRequiredViewAsType(source, R.id.tv_xueya, "field 'tv_xueya'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    // Bound as a RelativeLayout both for a field and for a click, so it follows the same find,
    // cast, store, listen order as the first view.
    view = Utils.findRequiredView(source, R.id.ll_goSports, "field 'll_goSports' and method 'onClick'");
    target.ll_goSports = Utils.castView(view, R.id.ll_goSports, "field 'll_goSports'", RelativeLayout.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_goHeartRate, "field 're_goHeartRate' and method 'onClick'");
    target.re_goHeartRate = Utils.castView(view, R.id.re_goHeartRate, "field 're_goHeartRate'", RelativeLayout.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These fields require GifImageView from the android-gif-drawable library; a plain ImageView
    // at the same id fails the cast.
    target.gif_image = Utils.findRequiredViewAsType(source, R.id.gif_image, "field 'gif_image'", GifImageView.class);
    target.gif_sport = Utils.findRequiredViewAsType(source, R.id.gif_sport, "field 'gif_sport'", GifImageView.class);
    target.gif_blood = Utils.findRequiredViewAsType(source, R.id.gif_blood, "field 'gif_blood'", GifImageView.class);
    target.gif_sleep = Utils.findRequiredViewAsType(source, R.id.gif_sleep, "field 'gif_sleep'", GifImageView.class);
    target.giv_oxygen = Utils.findRequiredViewAsType(source, R.id.giv_oxygen, "field 'giv_oxygen'", GifImageView.class);
    target.giv_tiwen = Utils.findRequiredViewAsType(source, R.id.giv_tiwen, "field 'giv_tiwen'", GifImageView.class);
    target.giv_breath = Utils.findRequiredViewAsType(source, R.id.giv_breath, "field 'giv_breath'", GifImageView.class);
    target.iv_w = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'iv_w'", ImageView.class);
    target.sheibei_img = Utils.findRequiredViewAsType(source, R.id.sheibei_img, "field 'sheibei_img'", ImageView.class);
    target.tv_w = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tv_w'", TextView.class);
    target.tv_oxygen = Utils.findRequiredViewAsType(source, R.id.tv_oxygen, "field 'tv_oxygen'", TextView.class);
    target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", TextView.class);
    target.tv_breath = Utils.findRequiredViewAsType(source, R.id.tv_breath, "field 'tv_breath'", TextView.class);
    // PathAnimView is the app's own widget class, so the layout must use that exact class at this
    // id.
    target.heart_beat_line = Utils.findRequiredViewAsType(source, R.id.heart_beat_line, "field 'heart_beat_line'", PathAnimView.class);
    target.heart_beat = Utils.findRequiredViewAsType(source, R.id.heart_beat, "field 'heart_beat'", ImageView.class);
    target.heart_beat_background = Utils.findRequiredViewAsType(source, R.id.heart_beat_background, "field 'heart_beat_background'", ImageView.class);
    // This view and those after it get a listener but no fragment field. The binder field is their
    // only stored reference.
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_family, "method 'onClick'");
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_remind, "method 'onClick'");
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_blood, "method 'onClick'");
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sleep, "method 'onClick'");
    view2131298192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining listener bindings follow the identical pattern: a required lookup, then the
    // reference is kept, then the debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.rl_toBloodOxygen, "method 'onClick'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toSurfaceTemperature, "method 'onClick'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toBreathing, "method 'onClick'");
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_case, "method 'onClick'");
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_examination, "method 'onClick'");
    view2131298171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_add, "method 'onClick'");
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation, or the fragment fields and
   * listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step threw, the binder would still count as unbound.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment's view is
    // destroyed, even while the fragment instance itself lives on.
    target.aa = null;
    target.text_heart = null;
    target.step = null;
    target.tv_sleep = null;
    target.tv_shen_sleep = null;
    target.tv_xueya = null;
    target.tv_bind = null;
    target.ll_goSports = null;
    target.re_goHeartRate = null;
    target.gif_image = null;
    target.gif_sport = null;
    target.gif_blood = null;
    target.gif_sleep = null;
    target.giv_oxygen = null;
    target.giv_tiwen = null;
    target.giv_breath = null;
    target.iv_w = null;
    target.sheibei_img = null;
    target.tv_w = null;
    target.tv_oxygen = null;
    target.tv_tiwen = null;
    target.tv_breath = null;
    target.heart_beat_line = null;
    target.heart_beat = null;
    target.heart_beat_background = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the fragment
    // reachable from that view. The binder's own references are used here because the fragment's
    // fields were nulled above.
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298171.setOnClickListener(null);
    view2131298171 = null;
    // The last pair follows the same rule: detach the listener first, then drop the reference,
    // since calling setOnClickListener on an already-null field would throw.
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
  }
}
