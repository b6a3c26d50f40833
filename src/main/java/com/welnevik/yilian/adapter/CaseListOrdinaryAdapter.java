/*
 * Binds month-grouped case reports into a grouped RecyclerView. Each group gets a header with a
 * month label relative to now, and each child a report row with disease, department, hospital,
 * doctor, time, day and an outpatient or inpatient badge. The group list is shared with the caller
 * and refilled in place by setData. Header taps open SelectionTimeActivity with index 1 when
 * CaseListHomeActivity.type is 0.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.SelectionTimeActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CaseReportInfoGroupEntity;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CaseListOrdinaryAdapter extends GroupedRecyclerViewAdapter {

    Activity mActivity;
    SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd" );
    /**
     * Report dates carry no seconds, so parsing uses the "yyyy-MM-dd HH:mm" pattern. dayFormat
     * renders the day as "MM-dd".
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM" );

    /**
     * This is the caller's own list. setData mutates it, and getGroupCount treats null as empty.
     */
    private ArrayList<CaseReportInfoGroupEntity> mGroups;

    public CaseListOrdinaryAdapter(Activity activity, ArrayList<CaseReportInfoGroupEntity> groups) {
        super(activity);
        mGroups = groups;
        mActivity = activity;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list yields zero rows for that group.
        ArrayList<CaseReportInfo> childList = mGroups.get(groupPosition).getChildren();
        return childList == null ? 0 : childList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_case_list;
    }

    /**
     * Refills the held list in place. A null argument would make addAll throw.
     */
    public void setData(ArrayList<CaseReportInfoGroupEntity> groups) {
        mGroups.clear();
        mGroups.addAll(groups);
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final CaseReportInfoGroupEntity entity = mGroups.get(groupPosition);
        String head = "";
        try {
            // Same year and month gives "本月". Same year gives the month, plus one because getMonth
            // is zero-based: index 10 becomes "11月". Other years add the year. A parse failure
            // leaves the label empty.
            Date date = monthFormat.parse(entity.getHeader());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (date.getYear() == new Date().getYear()) { //同一年度
                if (date.getMonth() == new Date().getMonth()) { //本月
                    head = "本月";
                } else {
                    head = (date.getMonth() + 1) + "月";
                }
            } else {
                head = cal.get(Calendar.YEAR) + "年" + (date.getMonth() + 1) + "月";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, head);
        TextView tv_sj = holder.itemView.findViewById(R.id.tv_sj);
        // The listener is rebound each time, so recycled headers target their current group. Both
        // start and end are the group's time.
        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CaseListHomeActivity.type == 0) {
                    Intent intent = new Intent(mContext, SelectionTimeActivity.class);
                    intent.putExtra("startTime", entity.getTime());
                    intent.putExtra("endTime", entity.getTime());
                    intent.putExtra("type", "time");
                    // Index 1 is the one difference from the record adapter's otherwise identical
                    // extras.
                    intent.putExtra("index", 1);
                    mActivity.startActivity(intent);
                }
            }
        });
        // The header count area is always hidden.
        holder.setVisible(R.id.rl_header_num, View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // No footers are created, since hasFooter returns false.
        final CaseReportInfoGroupEntity entity = mGroups.get(groupPosition);

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final CaseReportInfo orderDetail = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_zz, orderDetail.getDiseaseName());
        holder.setText(R.id.tv_ks, orderDetail.getDeptName());
        holder.setText(R.id.tv_jg, orderDetail.getHospitalName());
        holder.setText(R.id.tv_ys, orderDetail.getDoctorName());
        // Starts from the raw report date so that an unparseable value is still shown as is.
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
        TextView textView = holder.itemView.findViewById(R.id.tv_bottom_line);

        TextView tv_lx = holder.itemView.findViewById(R.id.tv_lx);
        // hospitalType is a String, so the cases compare text. Only "1" and "2" get a label and a
        // coloured background, and any other value, such as "3", blanks the badge.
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

        // The divider is hidden under the last row of every group but the final one. With groups
        // of 2 and 4, row 1 of group 0 hides it, and row 3 of group 1 keeps it.
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1 && groupPosition != mGroups.size() - 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

    }
}
