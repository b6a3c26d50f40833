/*
 * Makes one tag view per abnormal temperature record for the FlowLayout, which asks getView for
 * each position. Each tag is inflated fresh and never reused.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.TemperatureExceptionRecordBean;
import com.welnevik.yilian.widget.flowWidget.FlowLayout;
import com.welnevik.yilian.widget.flowWidget.TagAdapter;

import java.util.List;

/**
 * Tags of the abnormal temperature readings of one kind in the month view: each tag shows the
 * reading's day ("MM-dd") and temperature.
 */
public class TemperatureTagAdapter extends TagAdapter<TemperatureExceptionRecordBean> {
    private final Context mContext;

    public TemperatureTagAdapter(Context context, List<TemperatureExceptionRecordBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TemperatureExceptionRecordBean bean) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_medical_history_tag, parent, false);
        String time = bean.getDataOutputDatetime();
        // Characters 5 to 9 of a "yyyy-MM-dd..." time are the month and day, giving "MM-dd"; text
        // shorter than ten characters is shown whole.
        if (time != null && time.length() >= 10) {
            time = time.substring(5, 10);
        }
        // The day and the temperature share one line, separated by a space.
        tv.setText(time + " " + bean.getTemperature() + "℃");
        return tv;
    }
}
