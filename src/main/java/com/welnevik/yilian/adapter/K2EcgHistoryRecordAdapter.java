/*
 * Shows ECG reports in a grouped RecyclerView where each report is a group with only a header row,
 * since every group reports zero children. The header shows the iv_24 marker for the report type.
 * When the shared case-list type is 0, tapping the header opens a time picker seeded with that
 * report's creation time. setData copies new reports into the held list and redraws through the
 * grouped base adapter.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.SelectionTimeForEcgHistoryActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.deviceManager.model.K2EcgReport;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class K2EcgHistoryRecordAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The constructor replaces this initial list with its argument, which setData then clears and
     * refills in place.
     */
    ArrayList<K2EcgReport> mGroups = new ArrayList<K2EcgReport>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");
    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM");

    public K2EcgHistoryRecordAdapter(Activity activity, ArrayList<K2EcgReport> mGroups) {
        super(activity);
        this.mGroups = mGroups;
        this.mActivity = activity;
    }

    Activity mActivity;

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With hasHeader true and no children or footers, each report gives a single header row.
        return 0;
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
        return R.layout.item_ecg_history_record;
    }

    public void setData(ArrayList<K2EcgReport> mGroups) {
        this.mGroups.clear();
        this.mGroups.addAll(mGroups);
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header's time text is cleared, so the report's time is not shown here.
        holder.setText(R.id.tv_sj, "");
        final View view = holder.itemView;
        final TextView sj = view.findViewById(R.id.tv_sj);
        final ImageView iv_24 = view.findViewById(R.id.iv_24);
        // Types other than 0 and 1 leave the marker as the recycled header last had it.
        if (mGroups.get(groupPosition).getEcgType().equals("0")) {
            iv_24.setVisibility(View.GONE);
        } else if (mGroups.get(groupPosition).getEcgType().equals("1")) {
            iv_24.setVisibility(View.VISIBLE);
        }
        sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static type field is read at click time, so the same header either opens the
                // picker or does nothing depending on that field's value when tapped.
                if (CaseListHomeActivity.type == 0) {
                    Intent intent = new Intent(mContext, SelectionTimeForEcgHistoryActivity.class);
                    // The report is looked up by position when tapped, so after setData the picker
                    // opens with whichever report now sits at that position.
                    intent.putExtra("startTime", mGroups.get(groupPosition).getCreateTime());
                    intent.putExtra("type", "time");
                    intent.putExtra("index", 0);
                    mActivity.startActivity(intent);
                }


            }
        });
        holder.setVisible(R.id.rl_header_num, View.GONE);
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        final K2EcgReport entity = mGroups.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        final K2EcgReport entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_xdzs, entity.getEcgIdx() + "");
        holder.setText(R.id.tv_pjxl, entity.getEcgAvg() + "");
        // The creation time is wrapped in a Date and shown as month-day and hours-minutes in the
        // default time zone.
        Date date2 = new Date(entity.getCreateTime());
        String s = "";
        s = simpleDateFormat2.format(date2);
        holder.setText(R.id.tv_sj, s);
        holder.setText(R.id.tv_hrv, entity.getHrvAvg() + "");
        holder.setText(R.id.tv_qtjq, entity.getQtAvg() + "");
    }
}
