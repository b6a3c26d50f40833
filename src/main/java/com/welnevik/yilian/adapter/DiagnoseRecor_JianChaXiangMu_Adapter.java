/*
 * Lists examination items in item_diagnoserecor_jianchaxiangmu rows. The data list is typed
 * Object, so convert checks each item's runtime type before binding. Only ExaminationLisInfosBean
 * entries write their lis item name into tv_name.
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


public class DiagnoseRecor_JianChaXiangMu_Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public DiagnoseRecor_JianChaXiangMu_Adapter(int layoutResId, @Nullable List<Object> data) {
        super(R.layout.item_diagnoserecor_jianchaxiangmu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An entry of any other type passes both checks without a match, and tv_name is not set
        // for it.
        if (item instanceof ElectronicMedicalRecord.ExaminationLisInfosBean) {
            helper.setText(R.id.tv_name, ((ElectronicMedicalRecord.ExaminationLisInfosBean) item).getLisItemName());
        }
        if (item instanceof ElectronicMedicalRecord.ExaminationLisInfosBean) {
            helper.setText(R.id.tv_name, ((ElectronicMedicalRecord.ExaminationLisInfosBean) item).getLisItemName());
        }
    }
}
