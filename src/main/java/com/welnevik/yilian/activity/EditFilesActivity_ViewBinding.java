/*
 * Binds the views of EditFilesActivity's layout to the activity's fields and sends clicks on ten
 * views to its single onClick(View) handler, then undoes all of it in unbind. The constructor
 * looks up each view by id under a root view and casts it to the field's declared type. For each
 * clickable view it keeps a reference in a private field, so that unbind can later detach that
 * view's listener. Create the binding once, after the activity's content view is set. Call unbind
 * at most once, because a second call throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyListView;

public class EditFilesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value here is what marks the bindings as
     * already cleared.
     */
    private EditFilesActivity target;
    /**
     * These ten fields each keep a view that was given a click listener, and they are read only by
     * unbind to remove that listener again.
     */
    private View tvManView;
    private View tvWomanView;
    private View tvMarriedView;
    private View tvUnmarriedView;
    private View tvBirView;
    private View tvTryAgainView;
    private View rlNationView;
    private View rlMarriageView;
    private View rlOccupationView;
    private View rlBloodView;

    @UiThread
    public EditFilesActivity_ViewBinding(EditFilesActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the activity's content; setContentView has to run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditFilesActivity_ViewBinding(final EditFilesActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife reports in its exception when a required id
        // is missing or the view has the wrong type, so a layout change fails here at bind time
        // rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
        // A view that is both a field and a click target is looked up once; that one reference is
        // cast for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onClick'");
        target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
        tvManView = view;
        // The debouncing listener ignores a repeated click that arrives before it re-enables
        // itself on the main thread, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the tapped view, so target.onClick has to tell the
                // sources apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onClick'");
        target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
        tvWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_married, "field 'tv_married' and method 'onClick'");
        target.tv_married = Utils.castView(view, R.id.tv_married, "field 'tv_married'", TextView.class);
        tvMarriedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unmarried, "field 'tv_unmarried' and method 'onClick'");
        target.tv_unmarried = Utils.castView(view, R.id.tv_unmarried, "field 'tv_unmarried'", TextView.class);
        tvUnmarriedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bir, "field 'tv_bir' and method 'onClick'");
        target.tv_bir = Utils.castView(view, R.id.tv_bir, "field 'tv_bir'", TextView.class);
        tvBirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_id_card is cast to EditText, so the layout must put an EditText or a subclass at that
        // id, or binding fails.
        target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", EditText.class);
        target.tv_blood_type = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tv_blood_type'", TextView.class);
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", ScrollView.class);
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
        target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
        tvTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_to_authentication = Utils.findRequiredViewAsType(source, R.id.tv_to_authentication, "field 'tv_to_authentication'", TextView.class);
        target.tv_to_authentication1 = Utils.findRequiredViewAsType(source, R.id.tv_to_authentication1, "field 'tv_to_authentication1'", TextView.class);
        target.lv_my_files = Utils.findRequiredViewAsType(source, R.id.lv_my_files, "field 'lv_my_files'", MyListView.class);
        target.iv_name_img = Utils.findRequiredViewAsType(source, R.id.iv_name_img, "field 'iv_name_img'", ImageView.class);
        target.tv_name_ac = Utils.findRequiredViewAsType(source, R.id.tv_name_ac, "field 'tv_name_ac'", TextView.class);
        target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
        target.rl_bir = Utils.findRequiredViewAsType(source, R.id.rl_bir, "field 'rl_bir'", RelativeLayout.class);
        target.ll_shiming = Utils.findRequiredViewAsType(source, R.id.ll_shiming, "field 'll_shiming'", LinearLayout.class);
        // line_shiming is bound as a plain View, so no type check is made on it.
        target.line_shiming = Utils.findRequiredView(source, R.id.line_shiming, "field 'line_shiming'");
        // The four row layouts from here on only receive a click listener and get no field on the
        // target, which is why their description names only the method.
        view = Utils.findRequiredView(source, R.id.rl_nation, "method 'onClick'");
        rlNationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_marriage, "method 'onClick'");
        rlMarriageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'onClick'");
        rlOccupationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blood, "method 'onClick'");
        rlBloodView = view;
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
        // Copies the target to a local before clearing the field, so the rest of the method can
        // still reach the activity's fields.
        EditFilesActivity target = this.target;
        // Because the field is cleared right after this check, a second unbind call ends here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the activity stop holding views of a layout it no longer
        // uses.
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.tv_right = null;
        target.tv_nation = null;
        target.tv_occupation = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.tv_married = null;
        target.tv_unmarried = null;
        target.tv_name = null;
        target.tv_bir = null;
        target.tv_id_card = null;
        target.tv_blood_type = null;
        target.et_height = null;
        target.et_weight = null;
        target.tv_sex = null;
        target.scr = null;
        target.ll_no_internet = null;
        target.tv_try_again = null;
        target.tv_to_authentication = null;
        target.tv_to_authentication1 = null;
        target.lv_my_files = null;
        target.iv_name_img = null;
        target.tv_name_ac = null;
        target.rl_sex = null;
        target.rl_bir = null;
        target.ll_shiming = null;
        target.line_shiming = null;

        // Each anonymous listener captures the target activity, so removing it from the view
        // breaks the reference from the view tree back to the activity.
        tvManView.setOnClickListener(null);
        tvManView = null;
        tvWomanView.setOnClickListener(null);
        tvWomanView = null;
        tvMarriedView.setOnClickListener(null);
        tvMarriedView = null;
        tvUnmarriedView.setOnClickListener(null);
        tvUnmarriedView = null;
        tvBirView.setOnClickListener(null);
        tvBirView = null;
        tvTryAgainView.setOnClickListener(null);
        tvTryAgainView = null;
        rlNationView.setOnClickListener(null);
        rlNationView = null;
        rlMarriageView.setOnClickListener(null);
        rlMarriageView = null;
        rlOccupationView.setOnClickListener(null);
        rlOccupationView = null;
        rlBloodView.setOnClickListener(null);
        rlBloodView = null;
    }
}
