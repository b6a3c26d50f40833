/*
 * Fills a ListView with ECG history reports, one row per report. getView inflates or recycles a
 * row, stores its holder in the shared finalHolder field, and writes the index, averages,
 * formatted time and the iv_24 marker. setDataBeans swaps in a new list by reference and redraws.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.deviceManager.model.K2EcgReport;
import com.welnevik.yilian.utils.TimeFormatUtils;

import java.util.ArrayList;

public class K2EcgHistoryRecorListAdapter extends BaseAdapter {
    /**
     * Reassigned to the report being bound on every getView call.
     */
    private K2EcgReport k2EcgReport;
    private LayoutInflater mLayoutInflater;
    /**
     * Reassigned on every getView call, so it only ever points at the holder of the row being
     * bound.
     */
    private ViewHolder finalHolder;
    ArrayList<K2EcgReport> mlistdata;

    public K2EcgHistoryRecorListAdapter(Activity activity, ArrayList<K2EcgReport> listdata) {
        super();
        this.mlistdata = listdata;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setDataBeans(ArrayList<K2EcgReport> listdata) {
        this.mlistdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mlistdata != null) {
            return mlistdata.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mlistdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Listener shape for a click on a widget inside a row, passing that view and the row position.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int postion);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            finalHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_ecg_history_record, null);
            finalHolder.tv_sj = (TextView) convertView.findViewById(R.id.tv_sj);
            finalHolder.tv_xdzs = (TextView) convertView.findViewById(R.id.tv_xdzs);
            finalHolder.tv_pjxl = (TextView) convertView.findViewById(R.id.tv_pjxl);
            finalHolder.tv_qtjq = (TextView) convertView.findViewById(R.id.tv_qtjq);
            finalHolder.tv_hrv = (TextView) convertView.findViewById(R.id.tv_hrv);
            finalHolder.iv_24 = (ImageView) convertView.findViewById(R.id.iv_24);
            finalHolder.ll_pjxl = (LinearLayout) convertView.findViewById(R.id.ll_pjxl);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();

        }
        k2EcgReport = mlistdata.get(position);
        // A null report leaves a recycled row showing the previous report's values.
        if (k2EcgReport != null) {
            finalHolder.tv_xdzs.setText(k2EcgReport.getEcgIdx());
            finalHolder.tv_pjxl.setText(k2EcgReport.getEcgAvg());
            // Hide the average heart rate when it repeats the index value
            if (k2EcgReport.getEcgIdx().equals(k2EcgReport.getEcgAvg())) {
                // INVISIBLE rather than GONE keeps the row's layout spacing unchanged.
                finalHolder.ll_pjxl.setVisibility(View.INVISIBLE);
            } else {
                finalHolder.ll_pjxl.setVisibility(View.VISIBLE);
            }


            // The creation time is turned into a Long before it is formatted by the shared
            // formatterYMS.
            Long aLong = Long.valueOf(k2EcgReport.getCreateTime());
            String time  = TimeFormatUtils.formatterYMS.format(aLong);

            finalHolder.tv_sj.setText(time);
            finalHolder.tv_hrv.setText(k2EcgReport.getHrvAvg());
            finalHolder.tv_qtjq.setText(k2EcgReport.getQtAvg());
            // Only types 0 and 1 set the marker; any other type keeps the visibility the recycled
            // row already had, and a null type throws.
            if (k2EcgReport.getEcgType().equals("0")) {
                finalHolder.iv_24.setVisibility(View.GONE);
            } else if (k2EcgReport.getEcgType().equals("1")) {
                finalHolder.iv_24.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_hrv;
        TextView tv_sj, tv_xdzs, tv_pjxl, tv_qtjq;
        private ImageView iv_24;
        LinearLayout ll_pjxl;
    }
}
