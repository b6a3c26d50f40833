/*
 * Shows ECG reports in month groups through the grouped RecyclerView adapter. Each group has a
 * header with a relative month label and no footer, and each child row shows a report's index,
 * average and creation time. Tapping a header opens the time-selection history screen for that
 * group, but only while CaseListHomeActivity.type is 0.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.SelectionTimeForEcgHistoryActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.bean.EcgRecordGroupEntity;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EcgHistoryRecordAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Replaced by the constructor's list, so setData later mutates the caller's list in place.
     */
    private ArrayList<EcgRecordGroupEntity> mGroups = new ArrayList<>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");
    /**
     * Parses group headers, which are expected as year-month text.
     */
    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM");
    Activity mActivity;

    public EcgHistoryRecordAdapter(Activity activity, ArrayList<EcgRecordGroupEntity> mGroups) {
        super(activity);
        this.mGroups = mGroups;
        mActivity = activity;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<EcgReport> entityList = mGroups.get(groupPosition).getChildren();
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Copies the new groups into the existing list and then calls the grouped adapter's refresh.
     */
    public void setData(ArrayList<EcgRecordGroupEntity> list) {
        mGroups.clear();
        mGroups.addAll(list);
        notifyDataChanged();
    }

    /**
     * Every group gets a header and none gets a footer, so getFooterLayout's 0 is never inflated.
     */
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
        return R.layout.item_g36_ecg_history_record;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final EcgRecordGroupEntity entity = mGroups.get(groupPosition);
        String time = "";
        try {
            // A header that doesn't parse is caught below, which leaves time empty and the header
            // label blank.
            Date date = simpleDateFormat4.parse(entity.getHeader());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Both sides use Date's year offsets, so comparing them is a same-year test. Months
            // are zero-based, so a header for the fourth month of another month in this year gives
            // 3+1 = "4月". A header in an earlier year also gets the year prefix.
            if (date.getYear() == new Date().getYear()) {
                if (date.getMonth() == new Date().getMonth()) {
                    time = "本月";
                } else {
                    time = (date.getMonth() + 1) + "月";
                }
            } else {
                time = calendar.get(Calendar.YEAR) + "年" + (date.getMonth() + 1) + "月";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, time);
        holder.setVisible(R.id.rl_header_num, View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.tv_sj)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both startTime and endTime are set to the group's time, so the opened screen
                // covers that single group's period.
                if (CaseListHomeActivity.type == 0) {
                    Intent intent = new Intent(mContext, SelectionTimeForEcgHistoryActivity.class);
                    intent.putExtra("startTime", entity.getTime());
                    intent.putExtra("endTime", entity.getTime());
                    intent.putExtra("type", "time");
                    intent.putExtra("index", 0);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // Never called in practice, because hasFooter returns false.
        EcgRecordGroupEntity group = mGroups.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final EcgReport report = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_xdzs, report.getEcgIdx() + "");
        holder.setText(R.id.tv_pjxl, report.getEcgAvg() + "");
        // createTime is treated as epoch milliseconds and shown as month-day hour:minute.
        holder.setText(R.id.tv_sj, simpleDateFormat2.format(new Date(report.getCreateTime())));
    }
}
