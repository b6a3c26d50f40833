/*
 * Formats abnormal blood-pressure records for AbnormalRemindingBaseAdapter, which owns the rows
 * and asks this class for each record's value, time and description.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.bean.AbnormalRemindBloodInfo;

import java.util.List;

/**
 * Abnormal blood-pressure records: systolic/diastolic value, measuring time and description of each.
 */
public class AbnormalRemindingBloodAdapter extends AbnormalRemindingBaseAdapter<AbnormalRemindBloodInfo.DataBean.ListBean> {

    public AbnormalRemindingBloodAdapter(Context context, List<AbnormalRemindBloodInfo.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String value(AbnormalRemindBloodInfo.DataBean.ListBean item) {
        // High and low pressure are joined with a slash and the unit, so 135 and 90 show as
        // 135/90mmHg.
        return item.getHbp() + "/" + item.getLbp() + "mmHg";
    }

    @Override
    protected String time(AbnormalRemindBloodInfo.DataBean.ListBean item) {
        return item.getMeasureTime();
    }

    @Override
    protected String desc(AbnormalRemindBloodInfo.DataBean.ListBean item) {
        return item.getExceptionDesc();
    }
}
