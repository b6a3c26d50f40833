/*
 * Rebuilds a horizontal grade bar inside an activity's panel on every call to initGrade, first
 * removing the previous bar by its tag. findGrade picks the band that holds the value. parseColor
 * turns that band's colour string into the highlight colour and falls back to a fixed colour when
 * the string cannot be parsed.
 */
package com.welnevik.yilian.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.widget.GradeView;

import java.util.List;

/**
 * Draws the grade bar of an indicator screen into its layout_health_grade panel: one GradeView
 * segment per grade band (the first and last as the rounded ends) with the band's name below it.
 * The band holding the value gets its name in bold and in the band's colour.
 */
public class GradeUtils {
    private static final String BAR_TAG = "grade_bar";

    public void initGrade(Activity activity, String type, double value, int target, List<GradeInfo> gradeInfos) {
        View panel = activity.findViewById(R.id.layout_health_grade);
        if (!(panel instanceof ViewGroup) || gradeInfos == null || gradeInfos.isEmpty()) {
            return;
        }
        ViewGroup container = (ViewGroup) panel;
        // Removing the earlier bar keeps repeated calls from stacking bars in the panel.
        View old = container.findViewWithTag(BAR_TAG);
        if (old != null) {
            container.removeView(old);
        }
        int current = findGrade(value, gradeInfos);
        LinearLayout bar = new LinearLayout(activity);
        bar.setTag(BAR_TAG);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int last = gradeInfos.size() - 1;
        for (int i = 0; i <= last; i++) {
            GradeInfo info = gradeInfos.get(i);
            // The level passed to GradeView is 0 for the first band, 7 for the last and the index
            // otherwise, so five bands give 0, 1, 2, 3, 7; a single band gets 0.
            int level = i == 0 ? 0 : (i == last ? 7 : i);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(new GradeView(activity, info, level));
            TextView name = new TextView(activity);
            name.setGravity(Gravity.CENTER);
            name.setText(info.getRangefiled());
            name.setTextSize(12);
            if (i == current) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setTextColor(parseColor(info.getColorValue()));
            }
            column.addView(name);
            // Zero width with weight 1 gives every band an equal share of the bar's width.
            bar.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Index 0 puts the bar before whatever the panel already holds.
        container.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Index of the first band with min <= value <= max; the last band when none holds it.
     */
    private int findGrade(double value, List<GradeInfo> gradeInfos) {
        // The last band is never tested and is only the fallback result; bands whose bounds are
        // missing or not numbers are skipped. Both ends are inclusive, so with bands 0–18.5 and
        // 18.5–24 a value of 18.5 matches the first band.
        for (int i = 0; i < gradeInfos.size() - 1; i++) {
            try {
                double min = Double.parseDouble(gradeInfos.get(i).getRangeminvalue());
                double max = Double.parseDouble(gradeInfos.get(i).getRangemaxvalue());
                if (value >= min && value <= max) {
                    return i;
                }
            } catch (NumberFormatException | NullPointerException ignored) {
            }
        }
        return gradeInfos.size() - 1;
    }

    private int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            // A missing or unparsable colour string falls back to this fixed colour.
            return Color.parseColor("#FE7316");
        }
    }
}
