/*
 * Shows grouped ordinary case report search results in a RecyclerView via
 * GroupedRecyclerViewAdapter, following the same flow as the electronic record adapter. Headers
 * are present for all groups or for none. A header shows the group label; tapping it hands the
 * group's time range and the search key to SelectionTimeActivity and then finishes the current
 * screen. Child rows show a report's time of day, disease, department, hospital, doctor and
 * hospital type, with the search key highlighted; setData refills the caller's list in place.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.SelectionTimeActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CaseReportInfoGroupEntity;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 普通病历
 */
public class CaseSearchResultOrdinaryAdapter extends GroupedRecyclerViewAdapter {
    Activity mActivity;
    boolean type = false;
    /**
     * 搜索关键字
     */
    String searchKey = "";
    private ArrayList<CaseReportInfoGroupEntity> mGroups;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Report dates are parsed without seconds, unlike the electronic record create time, and shown
     * as hour and minute only.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");

    public CaseSearchResultOrdinaryAdapter(Activity activity, ArrayList<CaseReportInfoGroupEntity> mGroups, boolean type, String searchKey) {
        super(activity);
        this.mGroups = mGroups;
        this.mActivity = activity;
        this.type = type;
        this.searchKey = searchKey;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null children list counts as having no rows.
        ArrayList<CaseReportInfo> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    /**
     * mGroups is the same list object the constructor received, so clearing and refilling it here
     * changes the caller's list as well.
     */
    public void setData(ArrayList<CaseReportInfoGroupEntity> allList) {
        mGroups.clear();
        mGroups.addAll(allList);
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return type;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_case_list;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        CaseReportInfoGroupEntity entity = mGroups.get(groupPosition);
        TextView tv_sj = holder.itemView.findViewById(R.id.tv_sj);
        tv_sj.setText(entity.getHeader());
        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header tap navigates only when CaseListHomeActivity's static type is 0.
                if (CaseListHomeActivity.type == 0) {
                    Intent intent = new Intent(mContext, SelectionTimeActivity.class);
                    // Splitting on 至 turns "A至B" into start A and end B; a time without the
                    // separator sends no start or end extra.
                    String[] str = entity.getTime().split("至");
                    if (str != null && str.length > 1) {
                        intent.putExtra("startTime", str[0]);
                        intent.putExtra("endTime", str[1]);
                    }
                    intent.putExtra("type", "all");
                    // Index 1 identifies this adapter; the electronic record adapter passes 0.
                    intent.putExtra("index", 1);
                    intent.putExtra("searchKey", searchKey);
                    mActivity.startActivity(intent);
                    // The current screen is finished right after SelectionTimeActivity is
                    // launched, so going back does not return to these results.
                    mActivity.finish();
                }
            }
        });
        holder.setVisible(R.id.rl_header_num, View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        final CaseReportInfoGroupEntity entity = mGroups.get(groupPosition);

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final CaseReportInfo object = mGroups.get(groupPosition).getChildren().get(childPosition);
        String time = object.getCaseReportDate();
        // A report date that fails the pattern is logged and shown unchanged; for one that parses,
        // only its time part is kept, so a time of 09:30 shows as 09:30 with the date dropped.
        try {
            Date date  = simpleDateFormat2.parse(object.getCaseReportDate());
            time = simpleDateFormat3.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, time);

        // Disease, hospital and doctor names pass through StringUtils.highlight with the search
        // key; the department is set as plain text.
        SpannableStringBuilder str = StringUtils.highlight(object.getDiseaseName(), searchKey);
        TextView tvZz = holder.itemView.findViewById(R.id.tv_zz);
        tvZz.setText(str);

        TextView tvKs = holder.itemView.findViewById(R.id.tv_ks);
        tvKs.setText(object.getDeptName());

        SpannableStringBuilder jg = StringUtils.highlight(object.getHospitalName(), searchKey);
        TextView tvJg = holder.itemView.findViewById(R.id.tv_jg);
        tvJg.setText(jg);

        SpannableStringBuilder ys = StringUtils.highlight(object.getDoctorName(), searchKey);
        TextView tvYs = holder.itemView.findViewById(R.id.tv_ys);
        tvYs.setText(ys);

        TextView tvLx = holder.itemView.findViewById(R.id.tv_lx);
        // Hospital type is a string: "1" and "2" get a label and a coloured background, and
        // anything else gets an empty label.
        switch (object.getHospitalType()) {
            //（ 1 门诊 2 住院）
            case "1":
                holder.setText(R.id.tv_lx, "门诊");
                tvLx.setBackgroundResource(R.drawable.blue_13);
                break;
            case "2":
                holder.setText(R.id.tv_lx, "住院");
                tvLx.setBackgroundResource(R.drawable.green_13);
                break;
            default:
                holder.setText(R.id.tv_lx, "");
                break;
        }
        TextView tv_bottom_line = holder.itemView.findViewById(R.id.tv_bottom_line);
        // The divider is hidden only below a group's last child, and only when that group is not
        // the final one, so the last row of the whole list keeps it.
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1 && groupPosition != mGroups.size()-1) {
            tv_bottom_line.setVisibility(View.GONE);
        } else {
            tv_bottom_line.setVisibility(View.VISIBLE);
        }

    }


}
