/*
 * Binds the prescription detail lines of an online visit to the same item_diagnoserecor_chufang
 * layout the offline prescription adapter uses. Each row shows the drug name, the spec, a usage
 * line and the quantity.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ElectronicMedicalRecordOnLine;
import com.welnevik.yilian.tools.Utility;

import java.util.List;

/**
 * 就诊记录
 */


public class DiagnoseRecor_ChuFang_OnLineAdapter extends BaseQuickAdapter<ElectronicMedicalRecordOnLine.VisitsPrescriptionsBean.VisitsPrescriptionDetailEntitiesBean, BaseViewHolder> {
    public DiagnoseRecor_ChuFang_OnLineAdapter(int layoutResId, @Nullable List<ElectronicMedicalRecordOnLine.VisitsPrescriptionsBean.VisitsPrescriptionDetailEntitiesBean> data) {
        super(R.layout.item_diagnoserecor_chufang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecordOnLine.VisitsPrescriptionsBean.VisitsPrescriptionDetailEntitiesBean item) {
        helper.setText(R.id.tv_mingcheng, item.getDrugName());
        // The per-dose unit uses measureUnit and falls back to drugUnit only when measureUnit is
        // empty. For example, dosage 1 with an empty measureUnit and drugUnit 袋 gives 每次1袋.
        helper.setText(R.id.tv_yongfa, "用法用量:" + item.getDrugUsage() + ",每次" + item.getDrugDosage() + (Utility.isEmpty(item.getMeasureUnit()) ? item.getDrugUnit() : item.getMeasureUnit()) + "," + item.getDrugFrequency());
        helper.setText(R.id.tv_guige, item.getDrugSpec() + "");
        // The quantity always uses drugUnit and never measureUnit, after a leading asterisk. For
        // example, 3 and 盒 give *3盒.
        helper.setText(R.id.tv_shuliang, "*" + item.getDrugNum() + item.getDrugUnit());
    }
}
