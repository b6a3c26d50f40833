/*
 * Lists drinking-water reminder times, marking the first row with an extra icon and showing an
 * open or closed switch image from each item's flag.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DrinkingWaterAlarmClockInfo;

import java.util.List;

public class DrinkingWaterAlarmClockAdapter extends BaseQuickAdapter<DrinkingWaterAlarmClockInfo, BaseViewHolder> {

    public DrinkingWaterAlarmClockAdapter(@Nullable List<DrinkingWaterAlarmClockInfo> data) {
        super(R.layout.item_drinking_water_alarm_clock,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkingWaterAlarmClockInfo item) {
        helper.setText(R.id.tv_name,item.getTime());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The extra icon is only visible on adapter position 0. Every other row hides it, so
        // recycled views don't carry it over.
        if (helper.getAdapterPosition()==0){
            iv_icon.setVisibility(View.VISIBLE);
        }else {
            iv_icon.setVisibility(View.GONE);
        }
        // Only the image reflects the flag; toggling it is left to the host's click handling.
        if (item.getIsOpen()){
            helper.setImageResource(R.id.iv_switch,R.mipmap.check_open);
        }else {
            helper.setImageResource(R.id.iv_switch,R.mipmap.check_close);
        }
    }
}
