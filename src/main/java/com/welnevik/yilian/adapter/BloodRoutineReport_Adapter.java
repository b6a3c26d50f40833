/*
 * Fills each row of a lab result table with one ExaminationLisDetailsBean: a running number, then
 * the item code, name, result value, unit and reference range, each in its own TextView of
 * item_bloodroutinereport.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;

import java.util.List;

public class BloodRoutineReport_Adapter extends BaseQuickAdapter<ElectronicMedicalRecord.ExaminationLisInfosBean.ExaminationLisDetailsBean, BaseViewHolder> {

    public BloodRoutineReport_Adapter(int layoutResId, @Nullable List<ElectronicMedicalRecord.ExaminationLisInfosBean.ExaminationLisDetailsBean> data) {
        super(R.layout.item_bloodroutinereport, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecord.ExaminationLisInfosBean.ExaminationLisDetailsBean item) {
        // The running number is the adapter position plus one, so the first row reads 1 and the
        // tenth reads 10.
        helper.setText(R.id.tv_bh, (helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.tv_dm, item.getAssayItemCode());
        helper.setText(R.id.tv_tjxm, item.getAssayItemName()+"");
        helper.setText(R.id.tv_cdjg, item.getAssayItemNa()+"");
        helper.setText(R.id.tv_dw, item.getAssayItemUnit()+"");
        helper.setText(R.id.tv_ckz, item.getRefRange());
    }
}
