/*
 * Formats abnormal blood-oxygen records for AbnormalRemindingBaseAdapter, which inflates the rows
 * and calls these hooks on every bind.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.bean.AbnormalRemindOxygenInfo;

import java.util.List;

/**
 * Abnormal blood-oxygen records: value, measuring time and description of each.
 */
public class AbnormalRemindingOxygenAdapter extends AbnormalRemindingBaseAdapter<AbnormalRemindOxygenInfo.DataBean.ListBean> {

    public AbnormalRemindingOxygenAdapter(Context context, List<AbnormalRemindOxygenInfo.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String value(AbnormalRemindOxygenInfo.DataBean.ListBean item) {
        // Saturation is shown as a percentage, so a value of 89 reads 89%; the time and
        // description below pass through unchanged.
        return item.getBloodOxygen() + "%";
    }

    @Override
    protected String time(AbnormalRemindOxygenInfo.DataBean.ListBean item) {
        return item.getMeasureTime();
    }

    @Override
    protected String desc(AbnormalRemindOxygenInfo.DataBean.ListBean item) {
        return item.getExceptionDesc();
    }
}
