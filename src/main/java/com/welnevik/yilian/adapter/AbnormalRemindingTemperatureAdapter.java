/*
 * Formats abnormal body-temperature records for AbnormalRemindingBaseAdapter, which owns the rows
 * and the list and calls these hooks for each bound row.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.bean.AbnormalRemindTemperatureInfo;

import java.util.List;

/**
 * Abnormal body-temperature records: value, measuring time and description of each.
 */
public class AbnormalRemindingTemperatureAdapter extends AbnormalRemindingBaseAdapter<AbnormalRemindTemperatureInfo.DataBean.ListBean> {

    public AbnormalRemindingTemperatureAdapter(Context context, List<AbnormalRemindTemperatureInfo.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String value(AbnormalRemindTemperatureInfo.DataBean.ListBean item) {
        // The Celsius sign is appended, so 38.2 shows as 38.2℃; the time and description come
        // straight from the record.
        return item.getTemperature() + "℃";
    }

    @Override
    protected String time(AbnormalRemindTemperatureInfo.DataBean.ListBean item) {
        return item.getMeasureTime();
    }

    @Override
    protected String desc(AbnormalRemindTemperatureInfo.DataBean.ListBean item) {
        return item.getExceptionDesc();
    }
}
