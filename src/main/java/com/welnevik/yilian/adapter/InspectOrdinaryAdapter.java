/*
 * Shows inspection records grouped by month in a grouped RecyclerView; every group has a header
 * and child rows, and none has a footer. Headers turn the group's year-month key into a short
 * label, and tapping one opens a time-selection screen for a result. Child rows highlight the
 * search key in the institution and type text and show the record's date and time. Tapping a row
 * opens either a report page or a package page, depending on the record's physical type. The group
 * list is held by reference and refilled in place by setData.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.FollowPackageActivity;
import android.app.Activity;
import com.welnevik.yilian.activity.InspectSelectionTimeActivity;
import com.welnevik.yilian.bean.InspectOrdinaryInfo;
import com.welnevik.yilian.bean.InspectOrdinaryInfoGroupEntity;
import com.welnevik.yilian.download.HealthReportActivty;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InspectOrdinaryAdapter extends GroupedRecyclerViewAdapter {
    private Activity mActivity;
    private ArrayList<InspectOrdinaryInfoGroupEntity> mGroups;
    /**
     * The four formats are reused across binds: dateTimeFormat and monthFormat parse incoming
     * strings, and the other two format parsed child dates.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private String searchKey;//搜索关键词

    /**
     * Keeps the caller's group list itself, so setData later clears and refills that same list.
     * The list must be non-null for setData, getChildrenCount and the bind methods, although
     * getGroupCount treats null as zero groups.
     */
    public InspectOrdinaryAdapter(Activity mActivity, ArrayList<InspectOrdinaryInfoGroupEntity> mGroups, String searchKey) {
        super(mActivity);
        this.mGroups = mGroups;
        this.mActivity = mActivity;
        this.searchKey = searchKey;
    }

    @Override
    public int getGroupCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having no children.
        ArrayList<InspectOrdinaryInfo> children = mGroups.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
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
     * Replaces the contents in place, then refreshes the whole grouped list through
     * notifyDataChanged.
     */
    public void setData(ArrayList<InspectOrdinaryInfoGroupEntity> loadList) {
        mGroups.clear();
        mGroups.addAll(loadList);
        this.notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        InspectOrdinaryInfoGroupEntity entity = mGroups.get(groupPosition);

        String result = "";
        try {
            // The header is parsed as yyyy-MM and compared with the current date through
            // Date.getYear and getMonth, which share the same offsets on both sides. The same year
            // and month shows 本月. The same year alone shows the zero-based month plus one, so
            // getMonth 2 gives "3月". Otherwise the full year and month are shown. If parsing
            // fails, the stack trace is printed and the header text stays an empty string.
            Date date = monthFormat.parse(entity.getHeader());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (date.getYear() == new Date().getYear()) {
                if (date.getMonth() == new Date().getMonth()) {
                    result = "本月";
                } else {
                    result = (date.getMonth() + 1) + "月";
                }
            } else {
                result = calendar.get(Calendar.YEAR) + "年" + (date.getMonth() + 1) + "月";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setText(R.id.tv_sj, result);
        TextView tv_sj = (TextView) holder.itemView.findViewById(R.id.tv_sj);
        // Opens the time selector with the group's time as startTime, using request code 0, so the
        // result comes back to the hosting activity's onActivityResult.
        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InspectSelectionTimeActivity.class);
                intent.putExtra("startTime", entity.getTime());
                mActivity.startActivityForResult(intent, 0);
            }
        });
        // Hides the count area of the header layout for this list.
        holder.setVisible(R.id.rl_header_num, View.GONE);

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        InspectOrdinaryInfoGroupEntity entity = mGroups.get(groupPosition);

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final InspectOrdinaryInfo entity = mGroups.get(groupPosition).getChildren().get(childPosition);

        // Both texts are built by StringUtils.highlight from the record's text and the search key
        // given at construction.
        SpannableStringBuilder str = StringUtils.highlight(entity.getPhysicalInstitution(),
                searchKey);
        ((TextView) holder.get(R.id.tv_hospital_name)).setText(str);

        SpannableStringBuilder type = StringUtils.highlight(entity.getPhysicalTypeDesc(),
                searchKey);
        ((TextView) holder.get(R.id.tv_inspect_type)).setText(type);

        // The row and its check button run the same logic. Type 1 opens the report URL in
        // HealthReportActivty, or shows a failure toast when the URL is null. Type 2 opens
        // FollowPackageActivity with the record id. Any other type does nothing.
        holder.get(R.id.item_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (1 == entity.getPhysicalType()) {
                    String reportUrl = entity.getReportUrl();
                    if (reportUrl != null) {
                        Intent intent;
                        intent = new Intent(mActivity, HealthReportActivty.class);
                        intent.putExtra("url", reportUrl);
                        mActivity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mActivity, "体检报告详情查看失败");
                    }
                } else if (2 == entity.getPhysicalType()) {
                    Intent intent = new Intent(mActivity, FollowPackageActivity.class);
                    intent.putExtra("reportId", entity.getId());
                    mActivity.startActivity(intent);
                }


            }
        });

        holder.get(R.id.tv_check_inspect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == entity.getPhysicalType()) {
                    String reportUrl = entity.getReportUrl();
                    if (reportUrl != null) {
                        Intent intent;
                        intent = new Intent(mActivity, HealthReportActivty.class);
                        intent.putExtra("url", reportUrl);
                        mActivity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mActivity, "体检报告详情查看失败");
                    }
                } else if (2 == entity.getPhysicalType()) {
                    Intent intent = new Intent(mActivity, FollowPackageActivity.class);
                    intent.putExtra("reportId", entity.getId());
                    mActivity.startActivity(intent);
                }
            }
        });

        //小横线
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1) {
            holder.setVisible(R.id.line_inspect, false);
        } else {
            holder.setVisible(R.id.line_inspect, true);
        }

        String conetntTime ;
        String monthDay;
        try {
            // A yyyy-MM-dd HH:mm string is split into MM-dd and HH:mm and shown as "MM-dd  HH:mm".
            // If it does not parse, the raw string fills both parts, so it appears twice,
            // separated by two spaces.
            Date date = dateTimeFormat.parse(entity.getPhysicalDate());
            conetntTime = timeFormat.format(date);
            monthDay = monthDayFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
            conetntTime = entity.getPhysicalDate();
            monthDay = entity.getPhysicalDate();
        }

        holder.setText(R.id.tv_inspect_time, monthDay + "  " + conetntTime);
    }

}
