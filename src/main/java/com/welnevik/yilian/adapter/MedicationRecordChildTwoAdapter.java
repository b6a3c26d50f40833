/*
 * Lists drug names with their quantities inside a parent row. Two flags passed by the parent fix
 * the row look. Only the first row can show the tv_lx marker. Later rows keep its space when
 * markers are on, so names line up.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;

import java.util.List;

/**
 * 药品服用记录 服用时间下面的药品列表适配器
 */
public class MedicationRecordChildTwoAdapter extends BaseQuickAdapter<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean, BaseViewHolder> {

    boolean showIco = true;
    boolean showTopLine = true;

    public MedicationRecordChildTwoAdapter(@Nullable List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> data, boolean showIco, boolean showTopLine) {
        super(R.layout.item_medication_record_details_child_two,data);
        this.showIco = showIco;
        this.showTopLine = showTopLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean item) {

        // Visibility is set on every bind because recycled rows may carry the state of an earlier
        // position.
        TextView tv_lx = helper.getView(R.id.tv_lx);

        // With showIco true, row 0 shows the marker and later rows use INVISIBLE to keep the
        // column width; with it false every row uses GONE and the space collapses.
        if (helper.getAdapterPosition() == 0) {
            if (showIco) {
                tv_lx.setVisibility(View.VISIBLE);
            }else {
                tv_lx.setVisibility(View.GONE);
            }
        }else {
            if (showIco) {
                tv_lx.setVisibility(View.INVISIBLE);
            }else {
                tv_lx.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_name, item.getName());
        // Number and unit are joined with no separator, so 2 and 片 show as "2片".
        helper.setText(R.id.tv_num, item.getNum()+item.getUnit());
    }
}
