/*
 * Binds each outpatient prescription line to an item_diagnoserecor_chufang row. The row shows the
 * drug name, the spec, a combined usage line and the quantity.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.tools.Utility;

import java.util.List;

/**
 * 就诊记录
 */


public class DiagnoseRecor_ChuFang_Adapter extends BaseQuickAdapter<ElectronicMedicalRecord.OutpatientPrescriptionsBean, BaseViewHolder> {
    public DiagnoseRecor_ChuFang_Adapter(int layoutResId, @Nullable List<ElectronicMedicalRecord.OutpatientPrescriptionsBean> data) {
        super(R.layout.item_diagnoserecor_chufang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecord.OutpatientPrescriptionsBean item) {
        helper.setText(R.id.tv_mingcheng, item.getDrugName());
        // The dose unit uses measureUnit and falls back to drugUnit when measureUnit is empty. For
        // example, usage oral, dosage 2, unit 片 and frequency tid give 用法用量:oral,每次2片,tid.
        helper.setText(R.id.tv_yongfa, "用法用量:" + item.getDrugUsage() + ",每次" + item.getDrugDosage() + (Utility.isEmpty(item.getMeasureUnit()) ? item.getDrugUnit() : item.getMeasureUnit()) + "," + item.getDrugFrequency());
        // Adding "" makes setText receive a String whatever type getDrugSpec returns, and a null
        // spec appears as the text null.
        helper.setText(R.id.tv_guige, item.getDrugSpec() + "");
        helper.setText(R.id.tv_shuliang, "*" + item.getDrugNum() + item.getDrugUnit());
    }
}
