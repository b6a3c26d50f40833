/*
 * Lists case reports in a flat BaseQuickAdapter, with disease, department, hospital, doctor, time,
 * day and a type badge on each row. The showLine flag switches between two styles of separator.
 * With it on, a day label, a top line and a bottom text line are shown. With it off, those are
 * hidden and a bottom image line separates the rows, except below the last one.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CaseReportInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CaseListOrdinaryHealthDiaryAdapter extends BaseQuickAdapter<CaseReportInfo, BaseViewHolder> {

    /**
     * The "M月d日" pattern drops leading zeros, unlike the grouped adapter's "MM-dd".
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("M月d日" );
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Defaults to true and can only be set through the constructor.
     */
    boolean showLine = true;

    public CaseListOrdinaryHealthDiaryAdapter(@Nullable List<CaseReportInfo> data) {
        super(R.layout.item_case_list_healthdiary, data);
    }

    public CaseListOrdinaryHealthDiaryAdapter(@Nullable List<CaseReportInfo> data, boolean showLine) {
        super(R.layout.item_case_list_healthdiary, data);
        this.showLine = showLine;
    }

    @Override
    protected void convert(BaseViewHolder holder, CaseReportInfo orderDetail) {

        TextView tv_rq = holder.getView(R.id.tv_rq);
        ImageView iv_line = holder.getView(R.id.iv_line);
        ImageView iv_bottom_line = holder.getView(R.id.iv_bottom_line);
        TextView tv_bottom_line = holder.getView(R.id.tv_bottom_line);
        // Every view is given an explicit visibility in both branches, so recycled rows never keep
        // another row's separator state.
        if (showLine){
            tv_rq.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            iv_bottom_line.setVisibility(View.GONE);
            tv_bottom_line.setVisibility(View.VISIBLE);
        }else {
            tv_rq.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
            tv_bottom_line.setVisibility(View.GONE);

            // The last data row gets no bottom image line. For 5 items, only position 4 hides it.
            if (holder.getAdapterPosition() == this.getData().size() - 1){
                iv_bottom_line.setVisibility(View.GONE);
            }else {
                iv_bottom_line.setVisibility(View.VISIBLE);
            }

        }

        holder.setText(R.id.tv_zz, orderDetail.getDiseaseName());
        holder.setText(R.id.tv_ks, orderDetail.getDeptName());
        holder.setText(R.id.tv_jg, orderDetail.getHospitalName());
        holder.setText(R.id.tv_ys, orderDetail.getDoctorName());
        // If the report date does not parse, both strings stay as the raw value.
        String timeS = orderDetail.getCaseReportDate();
        String dateS = orderDetail.getCaseReportDate();
        try {
            Date date = dateTimeFormat.parse(orderDetail.getCaseReportDate());
            timeS = timeFormat.format(date);
            dateS = dayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, timeS);

        holder.setText(R.id.tv_rq, dateS);

        TextView tv_lx = holder.itemView.findViewById(R.id.tv_lx);
        // Only "1" and "2" get a label and a background, and anything else gives an empty badge.
        switch (orderDetail.getHospitalType()) {//1：门诊；2：住院
            case "1":
                holder.setText(R.id.tv_lx, "门诊");
                tv_lx.setBackgroundResource(R.drawable.blue_13);
                break;
            case "2":
                holder.setText(R.id.tv_lx, "住院");
                tv_lx.setBackgroundResource(R.drawable.green_13);
                break;
            default:
                holder.setText(R.id.tv_lx, "");
                break;
        }

    }
}
