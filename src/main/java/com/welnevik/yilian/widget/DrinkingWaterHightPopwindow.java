/*
 * Full-width popup that inflates its explanation layout and closes when its close view is tapped.
 */
package com.welnevik.yilian.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welnevik.yilian.R;

/**
 * Bottom sheet of the smart cup explaining the water temperature shown; its button closes it.
 */
public class DrinkingWaterHightPopwindow extends PopupWindow {

    public DrinkingWaterHightPopwindow(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_drinking_water_hight, null);
        view.findViewById(R.id.tv_popup_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so it receives the back key; with outside touches allowed and a background
        // drawable set, a tap outside also dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
