/*
 * Binds outpatient treatment items to item_diagnoserecor_zhixingxiangmu rows, showing each item's
 * name and its quantity with its unit.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;

import java.util.List;

/**
 * 就诊记录
 */


public class DiagnoseRecor_ZhiXingXiangMu_Adapter extends BaseQuickAdapter<ElectronicMedicalRecord.OutpatientItemsBean, BaseViewHolder> {
    public DiagnoseRecor_ZhiXingXiangMu_Adapter(int layoutResId, @Nullable List<ElectronicMedicalRecord.OutpatientItemsBean> data) {
        super(R.layout.item_diagnoserecor_zhixingxiangmu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecord.OutpatientItemsBean item) {
        helper.setText(R.id.tv_mingcheng, item.getItemName());
        // The number and the unit are joined with no separator, so itemNum 2 and unit 次 show as
        // 2次.
        helper.setText(R.id.tv_shuliang, item.getItemNum() + item.getItemUnit());
    }
}
