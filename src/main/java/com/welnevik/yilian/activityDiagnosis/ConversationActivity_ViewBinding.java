/*
 * Binds ten views of a ConversationActivity layout to fields on that activity and clears them
 * again on unbind. The constructor looks each view up by id under a source view, which defaults to
 * the window's decor view, and unbind nulls each of those fields. Construction must come after the
 * activity's content view is set, because every lookup is required.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Searches the whole window hierarchy, so any view under the decor view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_conversation_time = Utils.findRequiredViewAsType(source, R.id.tv_conversation_time, "field 'tv_conversation_time'", TextView.class);
    target.tv_conversation_state = Utils.findRequiredViewAsType(source, R.id.tv_conversation_state, "field 'tv_conversation_state'", TextView.class);
    target.tv_conversation = Utils.findRequiredViewAsType(source, R.id.tv_conversation, "field 'tv_conversation'", TextView.class);
    target.tv_appraise_doctor = Utils.findRequiredViewAsType(source, R.id.tv_appraise_doctor, "field 'tv_appraise_doctor'", TextView.class);
    target.tv_conversation_title = Utils.findRequiredViewAsType(source, R.id.tv_conversation_title, "field 'tv_conversation_title'", TextView.class);
    target.rl_conversation_state = Utils.findRequiredViewAsType(source, R.id.rl_conversation_state, "field 'rl_conversation_state'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call throws at the check
    // above instead of nulling the fields twice.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tv_conversation_time = null;
    target.tv_conversation_state = null;
    target.tv_conversation = null;
    target.tv_appraise_doctor = null;
    target.tv_conversation_title = null;
    target.rl_conversation_state = null;
  }
}
