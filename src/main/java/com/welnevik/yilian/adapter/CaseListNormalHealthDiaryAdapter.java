/*
 * Shows electronic medical records as a flat list through BaseQuickAdapter, one row per record,
 * with diagnosis, department, institution, doctor, time and a type badge. The day label above a
 * row is hidden when the previous record has the same month-day text. The showTitle flag hides day
 * labels, and when they are hidden the connector line is dropped on the first row.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CaseListNormalHealthDiaryAdapter extends BaseQuickAdapter<ElectronicMedicalRecord, BaseViewHolder> {

    SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Defaults to true and is fixed by the constructor, since nothing else changes it.
     */
    boolean showTitle = true;

    public CaseListNormalHealthDiaryAdapter(@Nullable List<ElectronicMedicalRecord> data) {
        super(R.layout.item_case_list_healthdiary, data);
    }

    public CaseListNormalHealthDiaryAdapter(@Nullable List<ElectronicMedicalRecord> data, boolean showTitle) {
        super(R.layout.item_case_list_healthdiary, data);
        this.showTitle = showTitle;
    }


    @Override
    protected void convert(BaseViewHolder holder, ElectronicMedicalRecord orderDetail) {

        TextView tv_rq = holder.getView(R.id.tv_rq);
        ImageView iv_line = holder.getView(R.id.iv_line);

        if (showTitle) {
            tv_rq.setVisibility(View.VISIBLE);
        } else {
            // With titles off, row 0 has nothing above it to connect to, so its line is hidden.
            // Every other row keeps its line.
            tv_rq.setVisibility(View.GONE);
            //如果是第一行
            if (holder.getAdapterPosition() == 0) {
                iv_line.setVisibility(View.GONE);
            } else {
                iv_line.setVisibility(View.VISIBLE);
            }
        }

        holder.setText(R.id.tv_zz, orderDetail.getMainDiagnostic());
        holder.setText(R.id.tv_ks, orderDetail.getDivisionName());
        holder.setText(R.id.tv_jg, orderDetail.getInstitutionName());
        holder.setText(R.id.tv_ys, orderDetail.getDoctorRealName());
        // Falls back to the raw createTime when it is not in the "yyyy-MM-dd HH:mm:ss" form.
        String timeS = orderDetail.getCreateTime();
        String dateS = orderDetail.getCreateTime();
        try {
            Date date = dateTimeFormat.parse(orderDetail.getCreateTime());
            timeS = timeFormat.format(date);
            dateS = dayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, timeS);

        holder.setText(R.id.tv_rq, dateS);

        // Hide the date when the previous record is on the same day
        if (holder.getAdapterPosition() > 0) {
            // This check runs after the showTitle branch and can set tv_rq visible again. It
            // compares formatted month-day strings of neighbours: two records on the same day both
            // give the same string, so the lower one drops its label.
            try {
                // The adapter position is used directly as an index into getData, so it assumes
                // the rows line up one-to-one with the data. If the previous record fails to
                // parse, tv_rq keeps its earlier setting.
                ElectronicMedicalRecord o = this.getData().get(holder.getAdapterPosition() - 1);
                Date date = dateTimeFormat.parse(o.getCreateTime());
                String bdateS = "";
                bdateS = dayFormat.format(date);
                if (dateS.equals(bdateS)) {
                    tv_rq.setVisibility(View.GONE);
                } else {
                    tv_rq.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        TextView tv_lx = holder.itemView.findViewById(R.id.tv_lx);
        // Type 1 is blue and type 2 is green. Type 3 changes only the text, and any other value
        // blanks the badge.
        switch (orderDetail.getEmrType()) {
            case 1:
                holder.setText(R.id.tv_lx, "门诊");
                tv_lx.setBackgroundResource(R.drawable.blue_13);
                break;
            case 2:
                holder.setText(R.id.tv_lx, "住院");
                tv_lx.setBackgroundResource(R.drawable.green_13);
                break;
            case 3:
                holder.setText(R.id.tv_lx, "体检");
                break;
            default:
                holder.setText(R.id.tv_lx, "");
                break;
        }
    }
}
