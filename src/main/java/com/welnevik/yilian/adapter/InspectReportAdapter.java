/*
 * Lists inspection reports by day. Each row shows the day's date in Chinese form and hosts its own
 * vertical RecyclerView of that day's check-up entries, with a new layout manager and inner
 * adapter built on every bind.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.InspectReportDeatilsActivity;
import com.welnevik.yilian.bean.InspectReportInfo2;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InspectReportAdapter extends BaseQuickAdapter<InspectReportInfo2.DataBean, BaseViewHolder> {
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat chineseDateFormat = new SimpleDateFormat("y年M月d日");

    public InspectReportAdapter(@Nullable List<InspectReportInfo2.DataBean> data) {
        super(R.layout.item_inspect_report, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InspectReportInfo2.DataBean bean) {


        // The yyyy-MM-dd day string is reformatted as y年M月d日, without zero padding; if it fails to
        // parse, the stack trace is printed and the raw string is shown.
        String formatDate=bean.getDayDate();
        try {
            Date date = isoDateFormat.parse(formatDate);
            formatDate = chineseDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_sj, formatDate);

        RecyclerView recylerView = helper.itemView.findViewById(R.id.recylerView);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        InspectReportTwoAdapter adapter = new InspectReportTwoAdapter(bean.getCheckUpEntityList());
        // The click handler reads from the bean captured at this bind and sends the clicked entry
        // as a Serializable extra, so the entry type must implement Serializable or the cast
        // throws ClassCastException.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent;
            intent = new Intent(mContext, InspectReportDeatilsActivity.class);
            intent.putExtra("data", (Serializable) bean.getCheckUpEntityList().get(position));
            mContext.startActivity(intent);
        });
        recylerView.setAdapter(adapter);

    }

}
