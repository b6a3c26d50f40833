/*
 * Shows a doctor's appraise labels as toggleable text chips and records which label texts the user
 * has picked. Each item's state decides its look when bound: 0 gives the tv_bg_appraise background
 * with #999999 text, and any other value gives tv_bg_appraise_normal with white text. A click
 * flips the state on the data item, restyles the view in place and adds or removes the label text
 * in a list kept by the adapter, which callers read through getAppraiseData.
 */
package com.welnevik.yilian.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.AppraiseDoctorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价医生
 */
public class AppraiseDoctorAdapter extends BaseQuickAdapter<AppraiseDoctorInfo, BaseViewHolder> {
    /**
     * Texts of the selected labels, kept for as long as the adapter lives, so they survive
     * rebinding; each text is held at most once.
     */
    private List<String> list;

    public AppraiseDoctorAdapter(@Nullable List<AppraiseDoctorInfo> data) {
        super(R.layout.adapter_appraise_doctor, data);
        list = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseDoctorInfo info) {
        helper.setText(R.id.tv_appraise_tv, info.getSppraise());
        TextView tv_appraise_tv = helper.getView(R.id.tv_appraise_tv);
        //设置选择和未选择状态下的样式
        if (info.getState() == 0) {
            tv_appraise_tv.setBackgroundResource(R.drawable.tv_bg_appraise);
            tv_appraise_tv.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_appraise_tv.setBackgroundResource(R.drawable.tv_bg_appraise_normal);
            tv_appraise_tv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        //点击事件
        tv_appraise_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is restyled here directly instead of through a rebind, so the item
                // state and the chip style stay in step only because each branch updates both
                // together.
                if (info.getState() == 0) {
                    info.setState(1);
                    v.setBackgroundResource(R.drawable.tv_bg_appraise_normal);
                    tv_appraise_tv.setTextColor(Color.parseColor("#FFFFFF"));
                    String evalName = tv_appraise_tv.getText().toString();
                    if (!list.contains(evalName)) {
                        list.add(evalName);
                    }
                } else {
                    info.setState(0);
                    v.setBackgroundResource(R.drawable.tv_bg_appraise);
                    tv_appraise_tv.setTextColor(Color.parseColor("#999999"));
                    String evalName = tv_appraise_tv.getText().toString();
                    if (list.contains(evalName)) {
                        list.remove(evalName);
                    }
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so later clicks change what the caller already holds.
     */
    public List<String> getAppraiseData() {
        return list;
    }

    /**
     * Empties the selected texts only; item states and chip styles stay as they are.
     */
    public void cleatAppraiseData() {
        list.clear();
    }
}
