/*
 * Binds grouped electronic medical record search results into a RecyclerView through
 * GroupedRecyclerViewAdapter, which asks this class for counts, layouts and row binding. A group
 * may have a header showing its label; tapping it reopens SelectionTimeActivity with the group's
 * time range and the search key. Each child row shows one record's time of day, diagnosis,
 * department, institution, doctor and type, with the search key highlighted. The group list is
 * held by reference and shared with the caller.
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
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordGroupEntity;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 电子病历
 */
public class CaseSearchResultNormalAdapter extends GroupedRecyclerViewAdapter {
    Activity mActivity;
    /**
     * When true every group gets a header; when false none does, since hasHeader ignores the group
     * position.
     */
    boolean type = false;
    /**
     * 搜索关键字
     */
    String searchKey = "";
    private ArrayList<ElectronicMedicalRecordGroupEntity> mGroups;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Parses a record's create time, which must include seconds; simpleDateFormat3 then turns the
     * result into hour and minute.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");

    public CaseSearchResultNormalAdapter(Activity activity, ArrayList<ElectronicMedicalRecordGroupEntity> mGroups, boolean type, String searchKey) {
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
        ArrayList<ElectronicMedicalRecord> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    /**
     * Clears and refills the list object the constructor received, so the caller's list changes
     * too, then asks the base adapter to redraw.
     */
    public void setData(ArrayList<ElectronicMedicalRecordGroupEntity> allList) {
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
        ElectronicMedicalRecordGroupEntity entity = mGroups.get(groupPosition);
        TextView tv_sj = holder.itemView.findViewById(R.id.tv_sj);
        tv_sj.setText(entity.getHeader());
        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only when the static type on CaseListHomeActivity is 0;
                // otherwise the tap does nothing.
                if (CaseListHomeActivity.type == 0) {
                    Intent intent = new Intent(mContext, SelectionTimeActivity.class);
                    // The time is expected as a start and an end joined by 至; for "A至B" startTime
                    // is A and endTime is B, and without the separator neither extra is sent.
                    String[] str = entity.getTime().split("至");
                    if (str != null && str.length > 1) {
                        intent.putExtra("startTime", str[0]);
                        intent.putExtra("endTime", str[1]);
                    }
                    intent.putExtra("type", "all");
                    // Index 0 marks this adapter; the ordinary-record adapter sends 1 to the same
                    // screen.
                    intent.putExtra("index", 0);
                    intent.putExtra("searchKey", searchKey);
                    mActivity.startActivity(intent);
                    // Finishing this screen right after starting SelectionTimeActivity keeps it
                    // from staying beneath the new one in the back stack.
                    mActivity.finish();
                }
            }
        });
        holder.setVisible(R.id.rl_header_num, View.GONE);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        final ElectronicMedicalRecordGroupEntity entity = mGroups.get(groupPosition);

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final ElectronicMedicalRecord object = mGroups.get(groupPosition).getChildren().get(childPosition);
        String time = object.getCreateTime();
        // If the create time does not match the pattern, the exception is printed and the raw
        // string is shown; otherwise a value whose time part is 14:05:30 shows as 14:05.
        try {
            Date date = simpleDateFormat2.parse(object.getCreateTime());
            time = simpleDateFormat3.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_sj, time);
        // Diagnosis, institution and doctor name get the search key highlighted through
        // StringUtils.highlight; department text is set plain.
        SpannableStringBuilder str = StringUtils.highlight(object.getMainDiagnostic(), searchKey);
        TextView tvZz = holder.itemView.findViewById(R.id.tv_zz);
        tvZz.setText(str);
        TextView tvKs = holder.itemView.findViewById(R.id.tv_ks);
        tvKs.setText(object.getDivisionName());
        SpannableStringBuilder jg = StringUtils.highlight(object.getInstitutionName(), searchKey);
        TextView tvJg = holder.itemView.findViewById(R.id.tv_jg);
        tvJg.setText(jg);
        SpannableStringBuilder ys = StringUtils.highlight(object.getDoctorRealName(), searchKey);
        TextView tvYs = holder.itemView.findViewById(R.id.tv_ys);
        tvYs.setText(ys);

        TextView tv_bottom_line = holder.itemView.findViewById(R.id.tv_bottom_line);
        // Hides the divider under the last child of each group except the final group: with three
        // groups of two children, it is hidden below child 1 of groups 0 and 1 but shown below
        // child 1 of group 2.
        if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1 && groupPosition != mGroups.size()-1) {
            tv_bottom_line.setVisibility(View.GONE);
        } else {
            tv_bottom_line.setVisibility(View.VISIBLE);
        }
        TextView tvLx = holder.itemView.findViewById(R.id.tv_lx);

        // Types 1 and 2 get a label with a coloured background, 3 gets a label only, and any other
        // value gets an empty label.
        switch (object.getEmrType()) {
            //(1：门诊；2：住院；3：体检)
            case 1://门诊
                holder.setText(R.id.tv_lx, "门诊");
                tvLx.setBackgroundResource(R.drawable.blue_13);
                break;
            case 2:
                holder.setText(R.id.tv_lx, "住院");
                tvLx.setBackgroundResource(R.drawable.green_13);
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
