/*
 * Builds one grade-style row by inflating a layout into itself and styling one of three sections,
 * chosen by level. Level 0 shows the left section with a left-rounded badge, level 7 shows the
 * right section with a right-rounded badge, and any other level shows the middle section. All
 * styling happens once, in the constructor.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.GradeInfo;

public class GradeView extends RelativeLayout {


    private LinearLayout ll_left;
    private RelativeLayout rl_normal;
    private LinearLayout ll_right;
    private RelativeLayout rl_left_circle;
    private TextView tv_left_circle;
    private RelativeLayout rl_right_circle;
    private TextView tv_right_circle;
    private TextView tv_left_top;
    private TextView tv_left_bottom;
    private TextView tv_normal_top;
    private TextView tv_normal_bottom;
    private TextView tv_right_top;
    private TextView tv_right_bottom;

    /**
     * Inflation and styling run inside the constructor, so the view is fully set up as soon as it
     * exists; with only this constructor, it can be created only in code.
     */
    public GradeView(Context context, GradeInfo gradeInfo, int level) {
        super(context);
        initview(context, gradeInfo, level);
    }


    public void initview(Context context, GradeInfo gradeInfo, int level) {
        // Passing this as the parent attaches the inflated content to this view, so the lookups
        // below find the children inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_grade, this);
        ll_left = rootView.findViewById(R.id.ll_left);
        rl_normal = rootView.findViewById(R.id.rl_normal);
        ll_right = rootView.findViewById(R.id.ll_right);
        rl_left_circle = rootView.findViewById(R.id.rl_left_circle);
        tv_left_circle = rootView.findViewById(R.id.tv_left_circle);
        tv_left_top = rootView.findViewById(R.id.tv_left_top);
        tv_left_bottom = rootView.findViewById(R.id.tv_left_bottom);
        tv_normal_top = rootView.findViewById(R.id.tv_normal_top);
        tv_normal_bottom = rootView.findViewById(R.id.tv_normal_bottom);
        rl_right_circle = rootView.findViewById(R.id.rl_right_circle);
        tv_right_circle = rootView.findViewById(R.id.tv_right_circle);
        tv_right_top = rootView.findViewById(R.id.tv_right_top);
        tv_right_bottom = rootView.findViewById(R.id.tv_right_bottom);
        // Only the matched branch's section is made visible; the others keep whatever visibility
        // the layout gives them. Example: level 3 falls to the final branch and shows rl_normal.
        if (level == 0) {
            ll_left.setVisibility(VISIBLE);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so 90
            // on the first and last pairs rounds only the left corners.
            float[] right = new float[]{90f, 90f, 0f, 0f, 0f, 0f, 90f, 90f};
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#168FFE"));
            drawable.setCornerRadii(right);
            rl_left_circle.setBackground(drawable);
            // The inner text gets its own drawable with the same radii, so its outline matches the
            // outer badge's shape.
            GradientDrawable tvDrawable = new GradientDrawable();
            tvDrawable.setColor(Color.parseColor("#ffffff"));
            tvDrawable.setCornerRadii(right);
            tv_left_circle.setBackground(tvDrawable);
            tv_right_top.setBackgroundColor(Color.parseColor("#168FFE"));
            tv_right_bottom.setBackgroundColor(Color.parseColor("#168FFE"));
        } else if (level == 7) {
            ll_right.setVisibility(VISIBLE);
            // In the same pair order, 90 on the second and third pairs rounds only the top-right
            // and bottom-right corners.
            float[] left = new float[]{0f, 0f, 90f, 90f, 90f, 90f, 0f, 0f};
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#D80404"));
            drawable.setCornerRadii(left);
            rl_right_circle.setBackground(drawable);
            GradientDrawable tvDrawable = new GradientDrawable();
            tvDrawable.setColor(Color.parseColor("#DADADA"));
            tvDrawable.setCornerRadii(left);
            tv_right_circle.setBackground(tvDrawable);
            tv_left_top.setBackgroundColor(Color.parseColor("#D80404"));
            tv_left_bottom.setBackgroundColor(Color.parseColor("#D80404"));
        } else {
            // The middle section has no rounded badge; only its two bars are colored.
            rl_normal.setVisibility(VISIBLE);
            tv_normal_top.setBackgroundColor(Color.parseColor("#FE7316"));
            tv_normal_bottom.setBackgroundColor(Color.parseColor("#FE7316"));
        }

    }


}
