/*
 * Binds the NearbyDiagnosisActivity's view fields to views under a source view and routes clicks
 * on four views to the activity's OnClick. The two-argument constructor looks up each view by id
 * and casts it to its field's type. Every view that gets a listener is also kept in its own field
 * so that unbind can detach it. unbind clears the activity's fields and those listeners; it may
 * run only once, and a second call throws.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

public class NearbyDiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private NearbyDiagnosisActivity target;

  /**
   * Views that received click listeners are held so unbind can remove them; view2131298361 holds
   * tv_back.
   */
  private View view2131298361;

  private View view2131296960;

  private View view2131297252;

  private View view2131297251;

  @UiThread
  public NearbyDiagnosisActivity_ViewBinding(NearbyDiagnosisActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDiagnosisActivity_ViewBinding(final NearbyDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // text names the field in the error raised when the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_back is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'OnClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298361 = view;
    // The debouncing listener drops a click that comes too soon after an accepted one, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_right follows the same pattern as tv_back: one lookup, a typed field, a stored view and a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'OnClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views from here to rl_no_data are not clicked through this binding; they are only stored
    // in the activity's fields.
    target.iv_nearby_diagnosis_sort = Utils.findRequiredViewAsType(source, R.id.iv_nearby_diagnosis_sort, "field 'iv_nearby_diagnosis_sort'", ImageView.class);
    target.iv_nearby_diagnosis_screen = Utils.findRequiredViewAsType(source, R.id.iv_nearby_diagnosis_screen, "field 'iv_nearby_diagnosis_screen'", ImageView.class);
    target.mv_nearby_diagnosis = Utils.findRequiredViewAsType(source, R.id.mv_nearby_diagnosis, "field 'mv_nearby_diagnosis'", MapView.class);
    target.tv_nearby_diagnosis_sort = Utils.findRequiredViewAsType(source, R.id.tv_nearby_diagnosis_sort, "field 'tv_nearby_diagnosis_sort'", TextView.class);
    target.tv_nearby_diagnosis_screen = Utils.findRequiredViewAsType(source, R.id.tv_nearby_diagnosis_screen, "field 'tv_nearby_diagnosis_screen'", TextView.class);
    target.rv_diagnosis_doctor = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis_doctor, "field 'rv_diagnosis_doctor'", RecyclerView.class);
    target.rl_screen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rl_screen'", RelativeLayout.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.rl_sort_view = Utils.findRequiredViewAsType(source, R.id.rl_sort_view, "field 'rl_sort_view'", RecyclerView.class);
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
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    // This row has a click listener but no field on the activity, so the reference kept here is
    // the only one unbind can use.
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
    // All four listeners call the same OnClick, so the activity has to tell the views apart by
    // p0's id.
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
    // target is read and nulled before anything else, so a second unbind finds null and throws
    // instead of touching released views.
    NearbyDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.iv_nearby_diagnosis_sort = null;
    target.iv_nearby_diagnosis_screen = null;
    target.mv_nearby_diagnosis = null;
    target.tv_nearby_diagnosis_sort = null;
    target.tv_nearby_diagnosis_screen = null;
    target.rv_diagnosis_doctor = null;
    target.rl_screen = null;
    target.rl_sort = null;
    target.rl_sort_view = null;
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
    target.rl_no_data = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity through target.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
