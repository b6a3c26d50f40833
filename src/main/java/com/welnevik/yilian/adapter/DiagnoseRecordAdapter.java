/*
 * Shows a patient's visit records as list rows. getView reuses holders through the view tag and
 * labels each record by emrType. It reformats the creation time to month, day, hour and minute,
 * and fills in the department, diagnosis and doctor. Tapping a row starts
 * ElectronicMedicalRecordActivity with the whole record in the intent under the key data. setData
 * replaces or empties the list and tells the view to redraw.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 用来在就诊记录显示的适配器
 */
public class DiagnoseRecordAdapter extends BaseAdapter {
    private List<ElectronicMedicalRecord> listInfo = null;
    private Activity myContext = null;
    private int type = -1;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Input pattern for createTime. A string that does not match it is shown unchanged, because
     * the ParseException is caught below.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Output pattern: it keeps month, day, hour and minute, and drops the year and the seconds.
     */
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Set on every getView call to the holder of the row being bound. It is not tied to any one
     * row.
     */
    ViewHolder model = null;

    public DiagnoseRecordAdapter(Activity context, List<ElectronicMedicalRecord> listInfo) {
        this.listInfo = listInfo;
        myContext = context;
    }

    public DiagnoseRecordAdapter(Activity context, List<ElectronicMedicalRecord> listInfo, int type) {
        this.listInfo = listInfo;
        myContext = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // listInfo must be non-null, because getCount and setData(null) both use it directly.
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    /**
     * 刷新数据
     *
     * @param listInfo
     */
    public void setData(List<ElectronicMedicalRecord> listInfo) {
        // A null argument clears the current list in place, which also empties the caller's list
        // if it is the same object. Any other argument replaces the list reference.
        if (listInfo == null) {
            this.listInfo.clear();
            notifyDataSetChanged();
        } else {
            this.listInfo = listInfo;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ElectronicMedicalRecord info = listInfo.get(position);
        if (convertView == null) {
            model = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_diagnose_record, null);

            model.tv_lx = (TextView) convertView.findViewById(R.id.tv_lx);
            model.tv_ks = (TextView) convertView.findViewById(R.id.tv_ks);
            model.tv_sj = (TextView) convertView.findViewById(R.id.tv_sj);
            model.tv_zz = (TextView) convertView.findViewById(R.id.tv_zz);
            model.tv_ys = (TextView) convertView.findViewById(R.id.tv_ys);
            convertView.setTag(model);

        } else {
            model = (ViewHolder) convertView.getTag();
        }
        // Codes 1 and 2 set both the label and the background. Code 3 changes only the text. Any
        // other code is shown like code 1.
        switch (info.getEmrType()) {
            case 1:
                model.tv_lx.setText("门诊");
                model.tv_lx.setBackgroundResource(R.drawable.green_13);
                break;
            case 2:
                model.tv_lx.setText("住院");
                model.tv_lx.setBackgroundResource(R.drawable.blue_13);
                break;
            case 3:
                model.tv_lx.setText("体检");
                break;
            default:
                model.tv_lx.setText("门诊");
                model.tv_lx.setBackgroundResource(R.drawable.green_13);
                break;
        }

        // The raw string is the starting value, so a failed parse shows createTime unformatted.
        String createTime = info.getCreateTime();
        try {
            Date date = simpleDateFormat2.parse(info.getCreateTime());
            createTime = simpleDateFormat3.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        model.tv_sj.setText(createTime);

        model.tv_zz.setText(info.getMainDiagnostic());
        model.tv_ks.setText(info.getDivisionName());
        model.tv_ys.setText(info.getDoctorRealName());

        // The listener captures this position's record and is attached again on every bind.
        // Passing it through putExtra requires ElectronicMedicalRecord to be Serializable or
        // Parcelable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(myContext, ElectronicMedicalRecordActivity.class);
                intent.putExtra("data", info);
                myContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView tv_lx, tv_sj, tv_zz, tv_ks, tv_ys;
    }
}
