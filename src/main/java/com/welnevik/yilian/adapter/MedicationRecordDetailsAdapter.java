/*
 * Shows one row per medication time within a day's record, with the clock time as heading. Each
 * row nests that time's full drug list through the child drug adapter. The marker flag is passed
 * on unchanged from the caller.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 药品服用记录 详情列表适配器
 */
public class MedicationRecordDetailsAdapter extends BaseQuickAdapter<MedicationRecordModel.UserDrugInfoEntityListBean, BaseViewHolder> {

    /**
     * Forwarded to each nested drug list to choose whether its first row shows the marker.
     */
    boolean showIco = true;

    /**
     * Matches the full timestamp string each entry carries.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Only the hour and minute are kept for display, so a value ending in 08:30 is shown as 08:30.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public MedicationRecordDetailsAdapter(@Nullable List<MedicationRecordModel.UserDrugInfoEntityListBean> data, boolean showIco) {
        super(R.layout.item_medication_record_details,data);
        this.showIco = showIco;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationRecordModel.UserDrugInfoEntityListBean item) {
        RecyclerView mrcylerView = helper.itemView.findViewById(R.id.recylerView);
        String timeFormatDate = "";
        try {
            Date date1 = simpleDateFormat.parse(item.getDate());
            timeFormatDate = timeFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable timestamp is shown as received rather than dropped.
            timeFormatDate = item.getDate();
        }
        helper.setText(R.id.tv_sj, timeFormatDate);
        List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> drugList = item.getDrugList();
        mrcylerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Unlike the day list preview, the full drug list is passed with no cap, and the top line
        // flag is always true.
        MedicationRecordChildTwoAdapter medicationRecordChildTwoAdapter = new MedicationRecordChildTwoAdapter(drugList,showIco,true);
        mrcylerView.setAdapter(medicationRecordChildTwoAdapter);
    }
}
