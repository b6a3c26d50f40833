/*
 * Looks up the activity's views by id under a root view, stores them in the activity's fields, and
 * routes clicks on eight of those views to the activity's single OnClick method. The two-argument
 * constructor does all lookup and wiring, while the one-argument constructor only supplies the
 * window's decor view as the root. The class keeps the activity and the eight clicked views in its
 * own fields so that unbind can later clear every bound activity field and detach each listener.
 * unbind works once per instance; a second call throws IllegalStateException.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class DoctorsOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it back to null and uses that
   * null to reject a repeated call.
   */
  private DoctorsOnlineActivity target;

  /**
   * These eight fields keep the views that were given click listeners, so unbind can remove those
   * listeners later; views bound without a click handler are not stored here.
   */
  private View view2131298361;
  private View view2131296960;
  private View view2131297975;
  private View view2131297983;
  private View view2131297252;
  private View view2131297251;
  private View view2131297163;
  private View view2131297162;

  @UiThread
  public DoctorsOnlineActivity_ViewBinding(DoctorsOnlineActivity target) {
    // Searches from the decor view of the activity's window, so the activity's content view must
    // already be set; otherwise a required view is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorsOnlineActivity_ViewBinding(final DoctorsOnlineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text names the
    // field and only appears in the error raised when the view is absent or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For views that are also click targets, the view is first fetched as a plain View, so the
    // same reference can be cast into the activity field and then kept here for listener wiring.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'OnClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298361 = view;
    // DebouncingOnClickListener calls doClick but ignores a click that arrives while an earlier
    // one is still pending, so double taps fire OnClick once; every listener here passes the
    // clicked view to the same OnClick, which must tell targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'OnClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sort and filter icons and labels are bound for display changes only; clicks on them
    // reach OnClick through their enclosing containers, wired at the end of the constructor.
    target.iv_nearby_diagnosis_sort = Utils.findRequiredViewAsType(source, R.id.iv_nearby_diagnosis_sort, "field 'iv_nearby_diagnosis_sort'", ImageView.class);
    target.iv_nearby_diagnosis_screen = Utils.findRequiredViewAsType(source, R.id.iv_nearby_diagnosis_screen, "field 'iv_nearby_diagnosis_screen'", ImageView.class);
    target.iv_doctor_online_screen = Utils.findRequiredViewAsType(source, R.id.iv_doctor_online_screen, "field 'iv_doctor_online_screen'", ImageView.class);
    target.iv_doctor_desk_screen = Utils.findRequiredViewAsType(source, R.id.iv_doctor_desk_screen, "field 'iv_doctor_desk_screen'", ImageView.class);
    target.tv_nearby_diagnosis_sort = Utils.findRequiredViewAsType(source, R.id.tv_nearby_diagnosis_sort, "field 'tv_nearby_diagnosis_sort'", TextView.class);
    target.tv_nearby_diagnosis_screen = Utils.findRequiredViewAsType(source, R.id.tv_nearby_diagnosis_screen, "field 'tv_nearby_diagnosis_screen'", TextView.class);
    target.tv_doctor_online_screen = Utils.findRequiredViewAsType(source, R.id.tv_doctor_online_screen, "field 'tv_doctor_online_screen'", TextView.class);
    target.tv_doctor_desk_screen = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desk_screen, "field 'tv_doctor_desk_screen'", TextView.class);
    // rv_diagnosis_doctor is bound to the id swipe_target rather than an id matching its name, so
    // renaming either the field or the layout id requires changing this line.
    target.rv_diagnosis_doctor = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv_diagnosis_doctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'OnClick'");
    target.rl_screen = Utils.castView(view, R.id.rl_screen, "field 'rl_screen'", RelativeLayout.class);
    view2131297975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rl_sort' and method 'OnClick'");
    target.rl_sort = Utils.castView(view, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_sort is typed as RecyclerView and bound to rl_sort_view despite its prefix; the layout
    // element with that id must be a RecyclerView or the cast fails.
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort_view, "field 'll_sort'", RecyclerView.class);
    target.ll_selector_address = Utils.findRequiredViewAsType(source, R.id.ll_selector_address, "field 'll_selector_address'", LinearLayout.class);
    target.rl_selector_main = Utils.findRequiredViewAsType(source, R.id.rl_selector_main, "field 'rl_selector_main'", RecyclerView.class);
    target.rl_selector_branch = Utils.findRequiredViewAsType(source, R.id.rl_selector_branch, "field 'rl_selector_branch'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_it_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_it_interrogation, "field 'tv_it_interrogation'", TextView.class);
    target.tv_audio_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_audio_interrogation, "field 'tv_audio_interrogation'", TextView.class);
    target.tv_video_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_video_interrogation, "field 'tv_video_interrogation'", TextView.class);
    target.tv_chief_doctor = Utils.findRequiredViewAsType(source, R.id.tv_chief_doctor, "field 'tv_chief_doctor'", TextView.class);
    target.tv_vice_chair_doctor = Utils.findRequiredViewAsType(source, R.id.tv_vice_chair_doctor, "field 'tv_vice_chair_doctor'", TextView.class);
    target.tv_indications_doctor = Utils.findRequiredViewAsType(source, R.id.tv_indications_doctor, "field 'tv_indications_doctor'", TextView.class);
    target.tv_hospitalization_doctor = Utils.findRequiredViewAsType(source, R.id.tv_hospitalization_doctor, "field 'tv_hospitalization_doctor'", TextView.class);
    target.tv_less_than_50 = Utils.findRequiredViewAsType(source, R.id.tv_less_than_50, "field 'tv_less_than_50'", TextView.class);
    target.tv_50_100 = Utils.findRequiredViewAsType(source, R.id.tv_50_100, "field 'tv_50_100'", TextView.class);
    target.tv_100_150 = Utils.findRequiredViewAsType(source, R.id.tv_100_150, "field 'tv_100_150'", TextView.class);
    target.tv_greater_than_150 = Utils.findRequiredViewAsType(source, R.id.tv_greater_than_150, "field 'tv_greater_than_150'", TextView.class);
    // rl_doctor_no_data, ll_screen and swipeToLoadLayout are bound like the others; a missing id
    // or a different widget type makes construction throw at this point.
    target.rl_doctor_no_data = Utils.findRequiredViewAsType(source, R.id.rl_doctor_no_data, "field 'rl_doctor_no_data'", RelativeLayout.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // These four containers are click targets only, with no activity field, so this class's view
    // fields hold the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_nearby_diagnosis_sort, "method 'OnClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby_diagnosis_screen, "method 'OnClick'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_online_screen, "method 'OnClick'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_desk_screen, "method 'OnClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or the
   * listeners and field references would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so the clearing below still has
    // the activity while a later call sees null and throws.
    DoctorsOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is set back to null, in the same set, so the activity
    // holds no view references after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.iv_nearby_diagnosis_sort = null;
    target.iv_nearby_diagnosis_screen = null;
    target.iv_doctor_online_screen = null;
    target.iv_doctor_desk_screen = null;
    target.tv_nearby_diagnosis_sort = null;
    target.tv_nearby_diagnosis_screen = null;
    target.tv_doctor_online_screen = null;
    target.tv_doctor_desk_screen = null;
    target.rv_diagnosis_doctor = null;
    target.rl_screen = null;
    target.rl_sort = null;
    target.ll_sort = null;
    target.ll_selector_address = null;
    target.rl_selector_main = null;
    target.rl_selector_branch = null;
    target.tv_cancel = null;
    target.tv_it_interrogation = null;
    target.tv_audio_interrogation = null;
    target.tv_video_interrogation = null;
    target.tv_chief_doctor = null;
    target.tv_vice_chair_doctor = null;
    target.tv_indications_doctor = null;
    target.tv_hospitalization_doctor = null;
    target.tv_less_than_50 = null;
    target.tv_50_100 = null;
    target.tv_100_150 = null;
    target.tv_greater_than_150 = null;
    target.rl_doctor_no_data = null;
    target.ll_screen = null;
    target.swipeToLoadLayout = null;

    // Each listener is removed before the reference is dropped because the anonymous listeners
    // capture target; a view still holding one would keep the activity reachable.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
