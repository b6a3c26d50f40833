/*
 * Looks up G36EcgActivity's views under one root view, stores them in the activity's fields, and
 * sends clicks on eighteen views to the activity's single onClick(View) method. The constructor
 * has to run on the UI thread after the activity's layout is set, because the one-argument form
 * searches the window decor view. Each clickable view is also kept in one of the view… fields, so
 * unbind() can detach its listener later. unbind() clears the activity's fields and these
 * references, and it may be called only once per binding.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

/**
 * Holds the activity between construction and unbind(); a null target means the bindings were
 * already cleared.
 */
public class G36EcgActivity_ViewBinding implements Unbinder {
  private G36EcgActivity target;

  /**
   * Each view… field keeps one clickable view only so that unbind() can remove its listener;
   * several of these views (tv_back and the ll_hrv and ll_ecgRes rows) have no field in the
   * activity, so these fields are the only handle on them.
   */
  private View view2131296954;

  private View view2131298816;

  private View view2131298818;

  private View view2131296392;

  private View view2131298984;

  private View view2131298361;

  private View view2131297199;

  private View view2131297200;

  private View view2131297201;

  private View view2131297202;

  private View view2131297203;

  private View view2131297204;

  private View view2131297167;

  private View view2131297168;

  private View view2131297169;

  private View view2131297170;

  private View view2131297171;

  private View view2131297172;

  /**
   * Uses the decor view as the search root, so the activity must already have called
   * setContentView, or every required lookup below fails.
   */
  @UiThread
  public G36EcgActivity_ViewBinding(G36EcgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is not found under source, ButterKnife throws
   * IllegalStateException with the quoted description, and findRequiredViewAsType or castView
   * throws if the view is not of the given class.
   */
  @UiThread
  public G36EcgActivity_ViewBinding(final G36EcgActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a listener; it is stored
    // in its view… field before it is overwritten.
    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_Score, "field 'tvScore'", TextView.class);
    target.tvHrvA = Utils.findRequiredViewAsType(source, R.id.tv_hrvA, "field 'tvHrvA'", TextView.class);
    target.tvHrvB = Utils.findRequiredViewAsType(source, R.id.tv_hrvB, "field 'tvHrvB'", TextView.class);
    target.tvHrvC = Utils.findRequiredViewAsType(source, R.id.tv_hrvC, "field 'tvHrvC'", TextView.class);
    target.tvHrvD = Utils.findRequiredViewAsType(source, R.id.tv_hrvD, "field 'tvHrvD'", TextView.class);
    target.tvHrvE = Utils.findRequiredViewAsType(source, R.id.tv_hrvE, "field 'tvHrvE'", TextView.class);
    target.tvHrvF = Utils.findRequiredViewAsType(source, R.id.tv_hrvF, "field 'tvHrvF'", TextView.class);
    target.tvEcgRes1 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes1, "field 'tvEcgRes1'", TextView.class);
    target.tvEcgRes2 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes2, "field 'tvEcgRes2'", TextView.class);
    target.tvEcgRes3 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes3, "field 'tvEcgRes3'", TextView.class);
    target.tvEcgRes4 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes4, "field 'tvEcgRes4'", TextView.class);
    target.tvEcgRes5 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes5, "field 'tvEcgRes5'", TextView.class);
    target.tvEcgRes6 = Utils.findRequiredViewAsType(source, R.id.tv_ecgRes6, "field 'tvEcgRes6'", TextView.class);
    target.tvEcgSuggestF = Utils.findRequiredViewAsType(source, R.id.tv_ecg_suggest_F, "field 'tvEcgSuggestF'", TextView.class);
    target.tvEcgSuggestL = Utils.findRequiredViewAsType(source, R.id.tv_ecg_suggest_L, "field 'tvEcgSuggestL'", TextView.class);
    target.tvEcgSuggestP = Utils.findRequiredViewAsType(source, R.id.tv_ecg_suggest_P, "field 'tvEcgSuggestP'", TextView.class);
    // The field name svEcg_his differs from the id R.id.svEcg it is bound to; renaming either one
    // needs the other to be checked.
    target.svEcg_his = Utils.findRequiredViewAsType(source, R.id.svEcg, "field 'svEcg_his'", EcgView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // iv_play; the view is cast to ImageView even though the field is called tvPlay.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'tvPlay' and method 'onClick'");
    target.tvPlay = Utils.castView(view, R.id.iv_play, "field 'tvPlay'", ImageView.class);
    view2131296954 = view;
    // DebouncingOnClickListener only forwards a click to doClick while its shared enabled flag is
    // set, so a rapid second tap on this or any other such view is dropped until the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call the same target.onClick, so the activity has to tell the
        // sources apart with p0.getId().
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view2131298816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right keeps its id-style field name; the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'onClick'");
    // bt_again is cast to MultifunctionButton, so the layout must hold that widget type under this
    // id, or castView throws.
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", MultifunctionButton.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_ecg_bg = Utils.findRequiredViewAsType(source, R.id.iv_ecg_bg, "field 'iv_ecg_bg'", ImageView.class);
    target.sc_data = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'sc_data'", ScrollView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view2131298984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // tv_back is bound for its click only, so the activity has no field for it, and only
    // view2131298361 keeps the reference.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six ll_hrv rows carry only clicks; the text shown inside them comes from the separately
    // bound tvHrvA to tvHrvF.
    view = Utils.findRequiredView(source, R.id.ll_hrvA, "method 'onClick'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hrvB, "method 'onClick'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hrvC, "method 'onClick'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hrvD, "method 'onClick'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hrvE, "method 'onClick'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hrvF, "method 'onClick'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six ll_ecgRes rows follow the same pattern, with tvEcgRes1 to tvEcgRes6 holding their
    // text.
    view = Utils.findRequiredView(source, R.id.ll_ecgRes1, "method 'onClick'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgRes2, "method 'onClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgRes3, "method 'onClick'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgRes4, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgRes5, "method 'onClick'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecgRes6, "method 'onClick'");
    view2131297172 = view;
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
    G36EcgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeat call fail at the null check above
    // instead of running the resets again.
    this.target = null;

    // After these resets, activity code that reads its view fields sees null, and the activity no
    // longer holds the view hierarchy through them.
    target.tvScore = null;
    target.tvHrvA = null;
    target.tvHrvB = null;
    target.tvHrvC = null;
    target.tvHrvD = null;
    target.tvHrvE = null;
    target.tvHrvF = null;
    target.tvEcgRes1 = null;
    target.tvEcgRes2 = null;
    target.tvEcgRes3 = null;
    target.tvEcgRes4 = null;
    target.tvEcgRes5 = null;
    target.tvEcgRes6 = null;
    target.tvEcgSuggestF = null;
    target.tvEcgSuggestL = null;
    target.tvEcgSuggestP = null;
    target.svEcg_his = null;
    target.tvPlay = null;
    target.progressBar = null;
    target.tvReport = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.bt_again = null;
    target.iv_ecg_bg = null;
    target.sc_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_no_data = null;

    // Each listener is removed before its reference is dropped, so a click that arrives later
    // cannot reach the activity's onClick through a stale listener.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298816.setOnClickListener(null);
    view2131298816 = null;
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
