/*
 * Binds CTReportActivity's views in ButterKnife style. The constructor looks up each id under a
 * root view, which defaults to the activity's decor view, and assigns the typed view to the
 * matching field. unbind nulls the same fields once.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class CTReportActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind reaches the same fields. Null after unbind marks the bindings as cleared.
   */
  private CTReportActivity target;

  @UiThread
  public CTReportActivity_ViewBinding(CTReportActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CTReportActivity_ViewBinding(CTReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.gw_showImage = Utils.findRequiredViewAsType(source, R.id.gw_showImage, "field 'gw_showImage'", RecyclerView.class);
    target.tv_jianchashebei = Utils.findRequiredViewAsType(source, R.id.tv_jianchashebei, "field 'tv_jianchashebei'", TextView.class);
    target.tv_jianchabuwei = Utils.findRequiredViewAsType(source, R.id.tv_jianchabuwei, "field 'tv_jianchabuwei'", TextView.class);
    target.tv_jianchashijian = Utils.findRequiredViewAsType(source, R.id.tv_jianchashijian, "field 'tv_jianchashijian'", TextView.class);
    target.tv_yingxiangbiaoxian = Utils.findRequiredViewAsType(source, R.id.tv_yingxiangbiaoxian, "field 'tv_yingxiangbiaoxian'", TextView.class);
    target.tv_chubuzhenduan = Utils.findRequiredViewAsType(source, R.id.tv_chubuzhenduan, "field 'tv_chubuzhenduan'", TextView.class);
    target.tv_jianchayisheng = Utils.findRequiredViewAsType(source, R.id.tv_jianchayisheng, "field 'tv_jianchayisheng'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTReportActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields so
    // the cleared state is recorded first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.gw_showImage = null;
    target.tv_jianchashebei = null;
    target.tv_jianchabuwei = null;
    target.tv_jianchashijian = null;
    target.tv_yingxiangbiaoxian = null;
    target.tv_chubuzhenduan = null;
    target.tv_jianchayisheng = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
