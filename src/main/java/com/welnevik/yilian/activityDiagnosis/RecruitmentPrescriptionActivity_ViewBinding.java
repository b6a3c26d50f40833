/*
 * Binds RecruitmentPrescriptionActivity's annotated fields to views found under a root view and
 * sends clicks on five views to the activity's onClick through debouncing listeners. The
 * constructor looks up each view and fails when a required one is absent or of the wrong type. It
 * keeps the clickable views in fields so that unbind can detach their listeners. unbind clears the
 * activity's view fields and those listeners, and it can run only once per binding.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class RecruitmentPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private RecruitmentPrescriptionActivity target;

    /**
     * The five clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131298361;
    private View view2131298818;
    private View view2131297543;
    private View view2131296846;
    private View view2131296735;

    @UiThread
    public RecruitmentPrescriptionActivity_ViewBinding(RecruitmentPrescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitmentPrescriptionActivity_ViewBinding(final RecruitmentPrescriptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without any of these ids fails when bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131298361 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // reset, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.questioner_name, "field 'questioner_name' and method 'onClick'");
        target.questioner_name = Utils.castView(view, R.id.questioner_name, "field 'questioner_name'", TextView.class);
        view2131297543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.disease_name = Utils.findRequiredViewAsType(source, R.id.disease_name, "field 'disease_name'", EditText.class);
        target.previous_medication = Utils.findRequiredViewAsType(source, R.id.previous_medication, "field 'previous_medication'", EditText.class);
        target.illness_description = Utils.findRequiredViewAsType(source, R.id.et_Illness_description, "field 'illness_description'", EditText.class);
        target.medical_history = Utils.findRequiredViewAsType(source, R.id.ed_medical_history, "field 'medical_history'", EditText.class);
        target.anonymous_consultation = Utils.findRequiredViewAsType(source, R.id.cb_anonymous_consultation, "field 'anonymous_consultation'", CheckBox.class);
        target.isReview = Utils.findRequiredViewAsType(source, R.id.is_review, "field 'isReview'", CheckBox.class);
        target.rv_extreme_image = Utils.findRequiredViewAsType(source, R.id.rv_extreme_image, "field 'rv_extreme_image'", RecyclerView.class);
        target.tv_add_photo = Utils.findRequiredViewAsType(source, R.id.tv_add_photo, "field 'tv_add_photo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'iv_add_photo' and method 'onClick'");
        target.iv_add_photo = Utils.castView(view, R.id.iv_add_photo, "field 'iv_add_photo'", ImageView.class);
        view2131296846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view has no field in the activity; it is looked up only to attach the click.
        view = Utils.findRequiredView(source, R.id.graphic_consultation_rules, "method 'onClick'");
        view2131296735 = view;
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
        RecruitmentPrescriptionActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views after unbind.
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.tv_right = null;
        target.questioner_name = null;
        target.disease_name = null;
        target.previous_medication = null;
        target.illness_description = null;
        target.medical_history = null;
        target.anonymous_consultation = null;
        target.isReview = null;
        target.rv_extreme_image = null;
        target.tv_add_photo = null;
        target.iv_add_photo = null;

        // Removing each listener breaks the view's link back to target through the anonymous
        // listener class.
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
        view2131298818.setOnClickListener(null);
        view2131298818 = null;
        view2131297543.setOnClickListener(null);
        view2131297543 = null;
        view2131296846.setOnClickListener(null);
        view2131296846 = null;
        view2131296735.setOnClickListener(null);
        view2131296735 = null;
    }
}
