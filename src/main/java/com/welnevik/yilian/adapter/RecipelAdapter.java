/*
 * Renders prescription records in a BaseQuickAdapter list, labeling each one by its order source
 * and filling the time and doctor fields according to that source. The three check sources share
 * one setup that shows the creation time and the creating doctor. paper_check shows the approve
 * time and the checking pharmacist instead. Each bind attaches a click handler to
 * tv_check_prescription that opens the electronic or the paper prescription screen, chosen by
 * prescriptionStyle. mActivity is used only to start those screens.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.ElectronicsActivity;
import com.welnevik.yilian.activity.PaperPrescriptionActivity;
import com.welnevik.yilian.bean.PrescriptionItemInfo;

import java.util.List;

public class RecipelAdapter extends BaseQuickAdapter<PrescriptionItemInfo, BaseViewHolder> {

    private Activity mActivity;

    public RecipelAdapter(int layoutResId, @Nullable List<PrescriptionItemInfo> data, Activity activity){
        super(layoutResId,data);
        this.mActivity = activity;
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder,  PrescriptionItemInfo itemInfo) {

        // vs_check, hospital_check and hospital_share_check share this branch, and the switch only
        // picks their source label. setGone gets true for both diagnosis views here and false in
        // the paper_check branch. A source that matches neither branch leaves these views as the
        // recycled holder had them.
        if (itemInfo.getOrderSource().equals("vs_check") || itemInfo.getOrderSource().equals("hospital_check") || itemInfo.getOrderSource().equals("hospital_share_check")){
            baseViewHolder.setGone(R.id.tv_diagnosis, true);
            baseViewHolder.setGone(R.id.tv_diagnosis_name, true);
            switch (itemInfo.getOrderSource()){

                case "vs_check":
                    baseViewHolder.setText(R.id.tv_prescription_from_name,"视频复诊");
                    break;
                case "hospital_check":
                    baseViewHolder.setText(R.id.tv_prescription_from_name,"医院自留");
                    break;
                case "hospital_share_check":
                    baseViewHolder.setText(R.id.tv_prescription_from_name,"医院外流");
                    break;
            }

            baseViewHolder.setText(R.id.tv_diagnosis_time,"复诊时间:");
            //时间格式化
            String time = "";
            // Inserts a space after the first 10 characters. A 19-character value becomes 20
            // characters: characters 0–9, a space, then characters 10–18. A null or empty time
            // leaves tv_diagnosis_time_name unchanged.
            if (itemInfo.getCreateTime() != null && !itemInfo.getCreateTime().equals("")){
                time = itemInfo.getCreateTime().substring(0,10);
                time = time + " " + itemInfo.getCreateTime().substring(10,itemInfo.getCreateTime().length());
                baseViewHolder.setText(R.id.tv_diagnosis_time_name,time);
            }
            baseViewHolder.setText(R.id.tv_diagnosis_name,itemInfo.getDiagnostic());
            baseViewHolder.setText(R.id.tv_physician,"医师：");
            baseViewHolder.setText(R.id.tv_physician_name,itemInfo.getCreateDoctorName());

        }else if (itemInfo.getOrderSource().equals("paper_check")) {
            baseViewHolder.setGone(R.id.tv_diagnosis, false);
            baseViewHolder.setGone(R.id.tv_diagnosis_name, false);

            baseViewHolder.setText(R.id.tv_prescription_from_name,"纸质审方");
            baseViewHolder.setText(R.id.tv_diagnosis_time,"审方时间:");
            //时间格式化
            String time = "";
            // Same split as in the branch above, applied here to the approve time.
            if (itemInfo.getCheckOrderApproveTime() != null && !itemInfo.getCheckOrderApproveTime().equals("")){
                time = itemInfo.getCheckOrderApproveTime().substring(0,10);
                time = time + " " + itemInfo.getCheckOrderApproveTime().substring(10,itemInfo.getCheckOrderApproveTime().length());
                baseViewHolder.setText(R.id.tv_diagnosis_time_name,time);
            }
            baseViewHolder.setText(R.id.tv_physician,"药师：");
            baseViewHolder.setText(R.id.tv_physician_name,itemInfo.getCheckDoctorName());
        }

        baseViewHolder.getView(R.id.tv_check_prescription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, from the item bound when this listener was set. "1"
                // picks ElectronicsActivity, "2" picks PaperPrescriptionActivity, and any other
                // value leaves c null.
                String prescriptionStyle = itemInfo.getPrescriptionStyle();
                Intent intent = new Intent();
                intent.putExtra("prescriptionId",itemInfo.getPrescriptionId());
                intent.putExtra("orderSource",itemInfo.getOrderSource());//用于区分处方的来源
                Class c = null;
                if (prescriptionStyle.equals("1")) {//1电子处方
                    c = ElectronicsActivity.class;
                } else if (prescriptionStyle.equals("2")) {
                    c = PaperPrescriptionActivity.class;//纸质处方查看
                }
                // A null c means the style was not recognized, so no screen is started.
                if (c != null) {
                    intent.setClass(mActivity, c);
                    mActivity.startActivity(intent);
                }
            }
        });
    }
}
