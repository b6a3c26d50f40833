/*
 * Binds each check-up entry to one row of a quick adapter, showing its project and hospital, with
 * a flag that can hide the divider above the first row.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.InspectReportInfo2;

import java.util.List;

public class InspectReportTwoAdapter extends BaseQuickAdapter<InspectReportInfo2.DataBean.CheckUpEntityListBean,BaseViewHolder> {

    /**
     * When true, the divider keeps whatever visibility the row layout gives it.
     */
    boolean showTopLine=true;

    public InspectReportTwoAdapter(@Nullable List<InspectReportInfo2.DataBean.CheckUpEntityListBean> data) {
        super(R.layout.item_inspect_report_two, data);
    }

    public InspectReportTwoAdapter(@Nullable List<InspectReportInfo2.DataBean.CheckUpEntityListBean> data,boolean showTopLine) {
        super(R.layout.item_inspect_report_two, data);
        this.showTopLine=showTopLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectReportInfo2.DataBean.CheckUpEntityListBean item) {
        helper.setText(R.id.tv_xm,item.getCheckUpProject());
        helper.setText(R.id.tv_jg,item.getHospitalName());
        TextView lineView=helper.getView(R.id.tv_line);
        // With the flag off, visibility is set in both branches, so a recycled row that was once
        // first shows its divider again at later positions.
        if (!showTopLine){
            if (helper.getAdapterPosition()==0){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }

    }
}
