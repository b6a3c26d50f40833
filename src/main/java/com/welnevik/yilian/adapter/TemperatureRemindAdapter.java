/*
 * Shows the thermometer instructions as a list of title and text rows; BaseQuickAdapter inflates
 * item_temperature_remind and calls convert for each bean.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.TemperatureInstructionsBean;

import java.util.List;

/**
 * The thermometer's instructions: a title and its text per row.
 */
public class TemperatureRemindAdapter extends BaseQuickAdapter<TemperatureInstructionsBean, BaseViewHolder> {

    public TemperatureRemindAdapter(@Nullable List<TemperatureInstructionsBean> data) {
        super(R.layout.item_temperature_remind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemperatureInstructionsBean item) {
        // Both texts are set on every bind, since BaseQuickAdapter reuses rows that still show an
        // earlier bean.
        helper.setText(R.id.tv_remind_title, item.getTitle());
        helper.setText(R.id.tv_remind_content, item.getContent());
    }
}
