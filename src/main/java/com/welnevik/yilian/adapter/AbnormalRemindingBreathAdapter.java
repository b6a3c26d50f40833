/*
 * Formats abnormal breathing-rate records for AbnormalRemindingBaseAdapter, which builds the rows
 * and calls these three hooks each time a row is bound.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.bean.AbnormalRemindBreathInfo;

import java.util.List;

/**
 * Abnormal breathing-rate records: value, measuring time and description of each.
 */
public class AbnormalRemindingBreathAdapter extends AbnormalRemindingBaseAdapter<AbnormalRemindBreathInfo.DataBean.ListBean> {

    public AbnormalRemindingBreathAdapter(Context context, List<AbnormalRemindBreathInfo.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String value(AbnormalRemindBreathInfo.DataBean.ListBean item) {
        // The breathing value gets the per-minute unit, so 24 is shown as 24次/分.
        return item.getBreathing() + "次/分";
    }

    @Override
    protected String time(AbnormalRemindBreathInfo.DataBean.ListBean item) {
        // The measuring time is shown exactly as the record holds it.
        return item.getMeasureTime();
    }

    @Override
    protected String desc(AbnormalRemindBreathInfo.DataBean.ListBean item) {
        return item.getExceptionDesc();
    }
}
