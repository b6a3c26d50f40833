/*
 * Binds each drug line of a prescription into one list row, showing its name, its spec and
 * quantity, a built dosage sentence and its usage.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.PrescriptionInfo;

import java.util.List;

/**
 * 药品服用记录 处方笺药品列表适配器
 */
public class MedicationPrescriptionAdapter extends BaseQuickAdapter<PrescriptionInfo.DataBean.PrescriptionItemListBean, BaseViewHolder> {
    public MedicationPrescriptionAdapter(@Nullable List<PrescriptionInfo.DataBean.PrescriptionItemListBean> data) {
        // Every row is inflated from item_medication_prescription.
        super(R.layout.item_medication_prescription,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescriptionInfo.DataBean.PrescriptionItemListBean item) {
        helper.setText(R.id.prescription_drug_name, item.getDrugName());
        // Spec and quantity share one view, split by five spaces, with the unit glued directly
        // after the number.
        helper.setText(R.id.prescription_drug_metering, item.getDrugSpec() + "     " + item.getDrugNum() + item.getDrugUnit());
        // The dosage parts are concatenated unchanged, so dosage 1, unit 片, frequency 每日三次 and 7
        // days read "用法用量：每次1片,每日三次,用药7天".
        helper.setText(R.id.prescription_drug_dosage, "用法用量：每次" + item.getDrugDosage() + item.getMeasureUnit() + "," + item.getDrugFrequency() +
                ",用药" + item.getMedicationDays() + "天");
        helper.setText(R.id.prescription_drug_use_type, item.getDrugUsage());
    }
}
