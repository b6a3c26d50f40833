/*
 * Renders one row per day of medication records. Each row gets a localized date heading and a
 * nested list previewing up to three of that day's drugs. Tapping any drug in the preview opens
 * the detail screen for the whole day.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MedicationRecordDetailsActivity;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;
import com.welnevik.yilian.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 药品服用记录 记录列表适配器
 */
public class MedicationRecordAdapter extends BaseQuickAdapter<MedicationRecordModel, BaseViewHolder> {
    /**
     * Parses the day string the records carry, which is expected in year-month-day form.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Single-letter fields drop leading zeros, so month 03 and day 05 print as 3月5日.
     */
    SimpleDateFormat chineseDateFormat = new SimpleDateFormat("y年M月d日");

    public MedicationRecordAdapter(@Nullable List<MedicationRecordModel> data) {
        super(R.layout.item_medication_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationRecordModel item) {
        // Starts empty so a parse failure can overwrite it with the raw day string.
        String date = "";
        RecyclerView mrcylerView = helper.itemView.findViewById(R.id.recylerView);
        try {
            Date date1 = simpleDateFormat.parse(item.getDayDate());
            date = chineseDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            date = item.getDayDate();
        }
        helper.setText(R.id.tv_sj, date);
        List<MedicationRecordModel.UserDrugInfoEntityListBean> userDrugInfoEntityList = item.getUserDrugInfoEntityList();
        // Collects drugs from every entry of the day into one flat list for the preview.
        List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> drugList = new ArrayList<>();

        // An empty day skips the loop and the cap, leaving an empty child list.
        if (userDrugInfoEntityList.size() > 0){
            for (int i = 0; i < userDrugInfoEntityList.size(); i++) {
                drugList.addAll(userDrugInfoEntityList.get(i).getDrugList());
            }
            if (drugList.size() > 3) {
                // subList keeps only the first three drugs, in entry order, so the row stays
                // short; the full set is shown on the detail screen.
                drugList = drugList.subList(0,3);
            }
        }
        List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> finalDrugList = drugList;
        // The nested list gets a fresh layout manager and adapter on every bind because the row
        // view may be recycled from another day.
        mrcylerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Both flags are true, so the child adapter shows its marker on the first drug and keeps
        // the space on later ones.
        MedicationRecordChildTwoAdapter medicationRecordChildTwoAdapter = new MedicationRecordChildTwoAdapter(finalDrugList,true,true);
        medicationRecordChildTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳详情
                Intent intent = new Intent(mContext, MedicationRecordDetailsActivity.class);
                // The whole day record, not only the tapped drug, is passed under the key "data".
                intent.putExtra("data", item);
                LogUtils.e("666",item.toString());
                mContext.startActivity(intent);
            }
        });
        mrcylerView.setAdapter(medicationRecordChildTwoAdapter);
    }
}
