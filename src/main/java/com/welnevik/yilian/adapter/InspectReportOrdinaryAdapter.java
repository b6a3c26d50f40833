/*
 * Shows inspection reports in a grouped RecyclerView, where each group has a yyyy-MM key in its
 * header row and one row per report. The base adapter asks getGroupCount, getChildrenCount and the
 * layout methods, then calls the bind methods for headers and children; footers are turned off.
 * Each header turns its key into a month label and starts a time picker for a result. Each report
 * row highlights the search key, opens the report's details and shows its check-up date.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.InspectDeatilsActivity;
import android.app.Activity;
import com.welnevik.yilian.activity.InspectSelectionTimeActivity;
import com.welnevik.yilian.bean.InspectReportInfoGroupEntity;
import com.welnevik.yilian.bean.InspectReportsInfo;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InspectReportOrdinaryAdapter extends GroupedRecyclerViewAdapter {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");
    /**
     * Parses each group's header key, which must begin with a year and month in yyyy-MM form.
     */
    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM");
    Activity mActivity;
    /**
     * Search term highlighted in hospital names and check-up projects; only the constructor sets
     * it.
     */
    private String serachKey;

    public InspectReportOrdinaryAdapter(Activity mActivity, ArrayList<InspectReportInfoGroupEntity> mGroups, String serachKey) {
        super(mActivity);
        this.mGroups = mGroups;
        this.mActivity = mActivity;
        this.serachKey = serachKey;
    }

    private ArrayList<InspectReportInfoGroupEntity> mGroups;


    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as empty.
        ArrayList<InspectReportsInfo> checkUpRecordList = mGroups.get(groupPosition).getChildren();
        return checkUpRecordList == null ? 0 : checkUpRecordList.size();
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
        return R.layout.item_inspect_list;
    }

    /**
     * The groups are copied into the list already held, so the list passed to the constructor is
     * cleared and refilled rather than replaced.
     */
    public void setData(ArrayList<InspectReportInfoGroupEntity> mGroups) {
        this.mGroups.clear();
        this.mGroups.addAll(mGroups);
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final InspectReportInfoGroupEntity entity = mGroups.get(groupPosition);
        String s = "";
        try {
            // An unparsable header falls into the catch below and leaves the label empty.
            Date date = simpleDateFormat4.parse(entity.getHeader());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The parsed month and the current time are compared by year first, then by month, so
            // the label follows the device clock.
            int yearInt = date.getYear();
            int year = new Date().getYear();

            if (yearInt == year) {
                int monthInt = date.getMonth();
                int month = new Date().getMonth();
                if (monthInt == month) {
                    s = "本月";
                } else {
                    // getMonth is zero-based, so a header ending in -03 gives 2 and is shown as
                    // 3月.
                    s = (date.getMonth() + 1) + "月";
                }

            } else {
                // Months in other years also carry the four-digit year read from the Calendar.
                s = calendar.get(Calendar.YEAR) + "年" + (date.getMonth() + 1) + "月";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, s);
        final View view = holder.itemView;
        TextView sj = view.findViewById(R.id.tv_sj);
        sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InspectSelectionTimeActivity.class);
                intent.putExtra("startTime", entity.getTime());
                // Request code 0 returns the picked time through the hosting activity's
                // onActivityResult, not through this adapter.
                mActivity.startActivityForResult(intent, 0);
            }
        });
        holder.setVisible(R.id.rl_header_num, View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        InspectReportInfoGroupEntity entity = mGroups.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        final InspectReportsInfo entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        SpannableStringBuilder msg = StringUtils.highlight(entity.getHospitalName(), serachKey);
        ((TextView) holder.get(R.id.tv_hospital_name)).setText(msg);
        SpannableStringBuilder msg2 = StringUtils.highlight(entity.getCheckUpProject(), serachKey);
        ((TextView) holder.get(R.id.tv_inspect_type)).setText(msg2);
        // The whole row and the check button both open the details screen with the same report as
        // the data extra.
        holder.get(R.id.item_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InspectDeatilsActivity.class);
                intent.putExtra("data", entity);
                mContext.startActivity(intent);
            }
        });
        holder.get(R.id.tv_check_inspect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InspectDeatilsActivity.class);
                intent.putExtra("data", entity);
                mContext.startActivity(intent);
            }
        });
        // The divider is set in both branches because recycled holders keep their last visibility;
        // only a group's last child hides it.
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1) {
            holder.setVisible(R.id.line_inspect, false);
        } else {
            holder.setVisible(R.id.line_inspect, true);
        }
        String creatTime = entity.getCreateTime();
        // Falls back to the creation time when the check-up date cannot be parsed
        String date = creatTime;
        try {
            // parse reads only the leading yyyy-MM-dd, so a trailing time is dropped from the
            // shown value.
            Date date2 = simpleDateFormat2.parse(entity.getCheckUpDate());
            simpleDateFormat3.format(date2);
            date = simpleDateFormat2.format(date2);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unparsable check-up date shows the creation time string unchanged.
        holder.setText(R.id.tv_inspect_time, date);
    }

}
