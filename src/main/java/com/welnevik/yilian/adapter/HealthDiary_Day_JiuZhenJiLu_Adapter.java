/*
 * Adapter that shows each DayModel.DataBean.DataListBean in the given list as a row inflated from
 * the item_healthdiary_day_jzjl layout.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.DayModel;

import java.util.List;

public class HealthDiary_Day_JiuZhenJiLu_Adapter extends BaseQuickAdapter<DayModel.DataBean.DataListBean, BaseViewHolder> {

    public HealthDiary_Day_JiuZhenJiLu_Adapter(int layoutResId, @Nullable List<DayModel.DataBean.DataListBean> data) {
        super(R.layout.item_healthdiary_day_jzjl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayModel.DataBean.DataListBean item) {

    }
}
