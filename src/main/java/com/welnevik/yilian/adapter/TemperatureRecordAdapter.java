/*
 * Binds each temperature reading into the record row through BaseQuickAdapter, which calls convert
 * once per item with a reused holder.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;

import java.util.List;

/**
 * Body-temperature readings of a day: time ("HH:mm" of the reading) and temperature.
 */
public class TemperatureRecordAdapter extends BaseQuickAdapter<TemperatureDayRecordBean, BaseViewHolder> {

    public TemperatureRecordAdapter(@Nullable List<TemperatureDayRecordBean> data) {
        super(R.layout.item_temperature_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemperatureDayRecordBean item) {
        String time = item.getDataOutputDateTime();
        // "yyyy-MM-dd HH:mm:ss" shows as "HH:mm"; other text is shown as it is.
        if (time != null && time.length() >= 16) {
            // In the "yyyy-MM-dd HH:mm:ss" form, characters 11 to 15 are the hour and minute. The
            // check is on length only, so any text of 16 or more characters is cut the same way.
            time = time.substring(11, 16);
        }
        helper.setText(R.id.tv_record_time, time);
        helper.setText(R.id.tv_record_temperature, item.getTemperature() + "℃");
    }
}
