/*
 * Shows a prompt and an arrow side by side in one row. A tap anywhere on the row opens a
 * PopupWindow listing the strings given to setItemsData, and picking one writes that string into
 * the text view through onItemChosen. The popup's adapter and onItemChosen both read the same
 * items list, so a position taken from the popup indexes the same strings. getHospitalType reads
 * back whatever the text view currently shows, including the prompt.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down choice: shows the chosen item (at first the prompt "请选择"); a tap opens the list of
 * items below it, and picking one shows it. getHospitalType() is the text shown.
 */
public class XCDropDownListView extends LinearLayout {
    protected final TextView textView;
    /**
     * Copy of the last list handed to setItemsData; a new popup adapter is built over this list
     * each time the popup opens.
     */
    protected final List<String> items = new ArrayList<>();
    /**
     * Kept across taps so that a second tap while the popup shows closes it instead of opening
     * another one.
     */
    private PopupWindow popupWindow;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText("请选择");
        // Width 0 with weight 1 lets the text take all the room the arrow leaves over.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("▼");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener sits on the whole row, so tapping the arrow also opens the list.
        setOnClickListener(v -> showPopup());
    }

    public void setItemsData(List<String> list) {
        // Clearing first means a null list leaves no items, and the next tap then opens nothing;
        // the text already shown is not reset.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * The text shown: the chosen item, or the prompt while nothing is chosen.
     */
    public String getHospitalType() {
        return textView.getText().toString();
    }

    /**
     * Called when an item is picked; shows it.
     */
    protected void onItemChosen(int position) {
        textView.setText(items.get(position));
    }

    private void showPopup() {
        // With no items there is nothing to pick, so no popup appears.
        if (items.isEmpty()) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // WRAP_CONTENT is negative, so the max takes the row's laid-out width and the list is as
        // wide as the row. The last argument makes the popup focusable.
        popupWindow = new PopupWindow(listView, Math.max(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with setOutsideTouchable lets a touch outside the list
        // close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes before the choice is shown, and position indexes items, the same
            // list the adapter displays.
            popupWindow.dismiss();
            onItemChosen(position);
        });
        // Opens just below this row's bottom-left corner.
        popupWindow.showAsDropDown(this);
    }
}
