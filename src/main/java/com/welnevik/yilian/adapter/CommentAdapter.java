/*
 * Lists patient evaluations in an adapter-backed list. getView inflates a row only when no
 * recycled view is given and keeps its widgets in a ViewHolder stored as the row's tag. Each bind
 * then fills the row from the ListBean at that position: review text, a visit-type label, a masked
 * patient name, the time and a read-only five-star rating.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.PatientEvaluationBean;
import com.welnevik.yilian.view.RatingBar;

import java.util.List;

public class CommentAdapter extends BaseAdapter {


    /**
     * Held by reference and never copied, so the count and rows follow whatever the caller's list
     * holds when the list is next redrawn.
     */
    private List<PatientEvaluationBean.ListBean> listInfo = null;
    private Context myContext = null;


    public CommentAdapter(Activity ctx, List<PatientEvaluationBean.ListBean> v) {
        listInfo = v;
        myContext = ctx;

    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A recycled row keeps its old holder and its old values, which is why every widget below
        // is set again on each call.
        if (null == convertView) {
            holder = new ViewHolder();
            view = LayoutInflater.from(myContext).inflate(R.layout.adapter_patient_appraise, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_patient_name);
            holder.tv_patient_appraise = (TextView) view.findViewById(R.id.tv_patient_appraise);
            holder.tv_interrogation_type = (TextView) view.findViewById(R.id.tv_interrogation_type);
            holder.tv_interrogation_time = (TextView) view.findViewById(R.id.tv_interrogation_time);
            holder.rb_patient_appraise = (RatingBar) view.findViewById(R.id.rb_patient_appraise);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        PatientEvaluationBean.ListBean data = listInfo.get(position);
        holder.tv_patient_appraise.setText(data.getRatingContent());//Evaluation content
        //1: graphic interrogation 2: voice interrogation 3: video interrogation
        switch (data.getVisitsMethod()) {
            case 1:
                holder.tv_interrogation_type.setText("图文问诊");
                break;
            case 2:
                holder.tv_interrogation_type.setText("语音问诊");
                break;
            case 3:
                holder.tv_interrogation_type.setText("视频问诊");

                break;
            default:
                holder.tv_interrogation_type.setText("图文问诊");
                break;

        }
        // Mask every character of the patient's name except the first
        try {
            // "ABC" becomes "A**", and a one-character name is shown unchanged. A null name throws
            // here and is swallowed, and an empty name skips setText, so in both cases a recycled
            // row still shows the previous row's name.
            char[] chars = data.getPatientRealName().toCharArray();
            if (chars.length > 0) {
                for (int i = 0; i < chars.length; i++) {
                    if (i != 0)
                        chars[i] = '*';
                }
                holder.tv_name.setText(String.valueOf(chars));
            }
        } catch (NullPointerException e) {

        }

        holder.tv_interrogation_time.setText(data.getCreateTime()); //Time
        // The drawables, the star count of 5 and the non-clickable state are applied again on
        // every bind rather than once at inflation; setStar then takes the value from the bean.
        holder.rb_patient_appraise.setStarFillDrawable(myContext.getResources().getDrawable(R.drawable.star_full));
        holder.rb_patient_appraise.setStarEmptyDrawable(myContext.getResources().getDrawable(R.drawable.star_empty));
        holder.rb_patient_appraise.setStarCount(5);
        holder.rb_patient_appraise.setStar(data.getRatingStar());
        holder.rb_patient_appraise.setmClickable(false);  //Set it to unclickable

        return view;

    }

    /**
     * 存放列表项组件
     */
    private class ViewHolder {
        TextView tv_name;//User name
        TextView tv_patient_appraise;//Appraisal of patients
        TextView tv_interrogation_type;//Type of interrogation 1: graphic interrogation 2: voice interrogation 3: video interrogation
        TextView tv_interrogation_time;//Time of interrogation
        RatingBar rb_patient_appraise;//Patient appraisal


    }
}
