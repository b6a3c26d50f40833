/*
 * Supplies the heart-rate texts to AbnormalRemindingBaseAdapter, which inflates the shared row
 * layout and calls value, time and desc for each record it binds.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.bean.AbnormalRemindInfo;

import java.util.List;

/**
 * Abnormal heart-rate records: value, measuring time and description of each.
 */
public class AbnormalRemindingAdapter extends AbnormalRemindingBaseAdapter<AbnormalRemindInfo.DataBean.ListBean> {

    public AbnormalRemindingAdapter(Context context, List<AbnormalRemindInfo.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String value(AbnormalRemindInfo.DataBean.ListBean item) {
        // The reading gets the per-minute unit appended, so a heart value of 95 shows as 95次/分.
        return item.getHeart() + "次/分";
    }

    @Override
    protected String time(AbnormalRemindInfo.DataBean.ListBean item) {
        return item.getMeasureTime();
    }

    @Override
    protected String desc(AbnormalRemindInfo.DataBean.ListBean item) {
        return item.getExceptionDesc();
    }
}
