/*
 * Binds condition-filter options in a BaseQuickAdapter list and styles each row by the viewType
 * fixed at construction. With viewType 0 or 2, the option whose isSelect is 0 gets blue text and
 * the rest get grey text. Any other viewType only sets padding and a white background.
 */
package com.welnevik.yilian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.SelectorMainInfo;
import com.welnevik.yilian.utils.UtilsTools;

import java.util.List;

public class ConditionScreenAdapter extends BaseQuickAdapter<SelectorMainInfo, BaseViewHolder> {


    private int viewType;

    public ConditionScreenAdapter(int layoutResId, List<SelectorMainInfo> data, int viewType) {
        super(layoutResId, data);
        this.viewType = viewType;

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorMainInfo item) {

        TextView tvCondition = helper.getView(R.id.tv_condition_selector);
        tvCondition.setText(item.getMainName());
        // Here the padding is a raw 28 pixels, while viewType 2 converts 17 through dip2px. The
        // grey background set first is always replaced by one of the two branches below.
        if (viewType == 0) {
            tvCondition.setPadding(28, 0, 0, 0);
            helper.convertView.setBackgroundColor(Color.parseColor("#F3F3F3"));
            if (item.getIsSelect() == 0) {
                helper.convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                helper.setTextColor(R.id.tv_condition_selector, Color.parseColor("#3A9CF6"));
            } else {
                helper.convertView.setBackgroundColor(Color.parseColor("#F3F3F3"));
                helper.setTextColor(R.id.tv_condition_selector, Color.parseColor("#666666"));
            }
        } else if (viewType == 2) {
            // setGone with false hides the divider, so only the row at position 0 is drawn without
            // it.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.view_screen_line, false);

            } else {
                helper.setGone(R.id.view_screen_line, true);
            }
            tvCondition.setPadding(UtilsTools.dip2px(mContext, 17), 0, 0, 0);
            helper.convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if (item.getIsSelect() == 0) {
                helper.setTextColor(R.id.tv_condition_selector, Color.parseColor("#3A9CF6"));
            } else {
                helper.setTextColor(R.id.tv_condition_selector, Color.parseColor("#666666"));

            }
        } else {
            tvCondition.setPadding(17, 0, 0, 0);
            helper.convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


}
