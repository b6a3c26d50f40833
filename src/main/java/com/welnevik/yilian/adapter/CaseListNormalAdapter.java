/*
 * Binds month-grouped electronic medical records into a grouped RecyclerView, with one header per
 * group and one row per record. Each header shows a label relative to the current month. Each row
 * shows the diagnosis, department, institution, doctor, time, day and a visit-type badge. The
 * adapter reads the groups list it was given, and setData refills that same list in place before
 * calling notifyDataChanged. Tapping a header opens SelectionTimeActivity for that group's time,
 * but only while CaseListHomeActivity.type is 0.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.SelectionTimeActivity;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordGroupEntity;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CaseListNormalAdapter extends GroupedRecyclerViewAdapter{

    Activity mActivity;

    /**
     * dateTimeFormat parses each record's createTime. timeFormat and dayFormat then render the
     * hour-minute and month-day parts, and monthFormat parses group headers. Every bind reuses
     * these same four instances.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM" );

    /**
     * Holds the caller's list itself, so setData changes what the caller sees too.
     */
    private ArrayList<ElectronicMedicalRecordGroupEntity> mGroups;

    public CaseListNormalAdapter(Activity activity, ArrayList<ElectronicMedicalRecordGroupEntity> groups) {
        super(activity);
        mGroups = groups;
        mActivity = activity;
    }

    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list rather than failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having zero rows.
        ArrayList<ElectronicMedicalRecord> childList = mGroups.get(groupPosition).getChildren();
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
     * Clears and refills the held list instead of swapping the reference, so the list the caller
     * passed stays in sync. groups must not be null, because addAll would throw.
     */
    public void setData(ArrayList<ElectronicMedicalRecordGroupEntity> groups) {
        mGroups.clear();
        mGroups.addAll(groups);
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final ElectronicMedicalRecordGroupEntity entity = mGroups.get(groupPosition);
        String head = "";
        try {
            // The header must look like year-month. The current year and month give "本月". Another
            // month of this year shows only its month: getMonth is zero-based, so index 2 shows
            // "3月". Any other year adds the year prefix. If parsing fails, head stays empty and
            // the header shows blank text.
            Date date = monthFormat.parse(entity.getHeader());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Date.getYear counts from 1900 on both sides, so the offset cancels out in the
            // comparison.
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
        // A new listener is set on every bind, so a recycled header opens its current group rather
        // than the one it showed before.
        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CaseListHomeActivity.type == 0) {
                    // Start and end are both the group's own time. Index 0 goes along with the
                    // "time" type.
                    Intent intent = new Intent(mContext, SelectionTimeActivity.class);
                    intent.putExtra("startTime", entity.getTime());
                    intent.putExtra("endTime", entity.getTime());
                    intent.putExtra("type", "time");
                    intent.putExtra("index", 0);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Headers here never show the count area.
        holder.setVisible(R.id.rl_header_num, View.GONE);

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // hasFooter returns false, so this bind does nothing.
        final ElectronicMedicalRecordGroupEntity entity = mGroups.get(groupPosition);

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final ElectronicMedicalRecord orderDetail = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_zz, orderDetail.getMainDiagnostic());
        holder.setText(R.id.tv_ks, orderDetail.getDivisionName());
        holder.setText(R.id.tv_jg, orderDetail.getInstitutionName());
        holder.setText(R.id.tv_ys, orderDetail.getDoctorRealName());
        // Both strings start as the raw createTime so that the row still shows it if parsing
        // fails.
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
        TextView textView = holder.itemView.findViewById(R.id.tv_bottom_line);

        // Hides the bottom line on the last row of each group except the final group. With group
        // sizes 3 and 2, child 2 of group 0 hides it, and child 1 of group 1 keeps it.
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1 && groupPosition != mGroups.size() - 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        TextView tv_lx = holder.itemView.findViewById(R.id.tv_lx);
        // Type 1 gets a blue badge and type 2 a green one. Type 3 sets only the text and leaves
        // the background as it was. Any other value blanks the label.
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
