/*
 * Shows one card per family health record, using the project's AutoRVAdapter with a single layout.
 * onBindViewHolder formats the record's value and picks the unit text, the title and the icon from
 * its health type string. A tap on the card opens the matching detail activity. That intent
 * carries the value, the user id given to the constructor, and an isComeFromFamily flag of "1".
 * setData replaces or clears the backing list and triggers a full refresh.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.BaseAdapter.AutoRVAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.BreathActivity;
import com.welnevik.yilian.activity.DrinkingActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.OxygenActivity;
import com.welnevik.yilian.activity.SleepActivity;
import com.welnevik.yilian.activity.SportsActivity;
import com.welnevik.yilian.activity.TemperatureActivity;
import com.welnevik.yilian.activity.VitalCapacityActivity;
import com.welnevik.yilian.mvp.entity.MyFamilyModle;

import java.util.List;

public class RecyclerViewAdapter extends AutoRVAdapter {
    /**
     * This list backs the count and the binding. It starts as the constructor's list, which is
     * also handed to the base class, and setData may later swap it out.
     */
    private List<MyFamilyModle.DataBean.ListBean> dataList;
    private Context mContext;
    /**
     * Sent unchanged as the userId extra with every detail screen started from a card.
     */
    private String userId;
    private int mPosition;


    public RecyclerViewAdapter(Context context, List<MyFamilyModle.DataBean.ListBean> list, String userId) {
        super(context, list);
        this.dataList = list;
        this.mContext = context;
        this.userId = userId;


    }

    /**
     * With a null argument, the current list is emptied in place rather than replaced, so the very
     * list object first passed to the constructor can end up cleared. With any other argument, the
     * reference is swapped. Both paths call notifyDataSetChanged, so every visible row is rebound.
     */
    public void setData(List<MyFamilyModle.DataBean.ListBean> list, int position) {
        mPosition = position;
        if (list == null) {
            dataList.clear();
            notifyDataSetChanged();
            return;


        }
        dataList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The count is read from dataList, so it follows whatever setData last installed.
        return dataList.size();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Every row inflates the same layout, whatever its view type.
        return R.layout.ceshi_layout;

    }

    @Override
    public void onBindViewHolder(com.welnevik.yilian.BaseAdapter.ViewHolder holder, final int position) {
        final TextView tv_value = holder.getTextView(R.id.tv_value);
        TextView tv_company = holder.getTextView(R.id.tv_company);
        TextView tv_type = holder.getTextView(R.id.tv_type);
        ImageView imageView = holder.getImageView(R.id.iv_bg);
        RelativeLayout rl_health = holder.getRelativeLayout(R.id.rl_health);

        // This record is also captured by the click listener below, for choosing the target
        // screen.
        final MyFamilyModle.DataBean.ListBean data = dataList.get(position);

        // Blood pressure carries two readings, shown with index 1 first and joined by a dash. For
        // example, values [80, 120] display as "120-80". Every other type shows only the first
        // reading.
        if (data.getHealthType().equals("bloodPressure")) {
            tv_value.setText(data.getHealthValue().get(1) + "-" + data.getHealthValue().get(0));
        } else {
            // The cast only succeeds if the first value is already a CharSequence; a numeric
            // element would throw ClassCastException here.
            tv_value.setText((CharSequence) data.getHealthValue().get(0));
        }
        // A type that is not listed leaves the unit, title and icon untouched, so a recycled view
        // keeps whatever the previous row set.
        switch (data.getHealthType()) {
            case "sport":
                tv_company.setText("步");
                tv_type.setText("运动");
                imageView.setImageResource(R.mipmap.icon_home_step_number);
                break;
            case "heart":
                tv_company.setText("次/分");
                tv_type.setText("心率");
                imageView.setImageResource(R.mipmap.icon_home_heart_family);
                break;
            case "bloodPressure":
                tv_type.setText("血压");
                imageView.setImageResource(R.mipmap.icon_home_blood_family);
                // The unit is cleared explicitly because a recycled view may still show a unit
                // from another type.
                tv_company.setText("");
                break;
            case "sleep":
                tv_type.setText("睡眠");
                imageView.setImageResource(R.mipmap.icon_home_sleep_family);
                tv_company.setText("小时");
                break;
            case "bloodOxygen":
                tv_type.setText("血氧");
                imageView.setImageResource(R.mipmap.icon_home_oxygen_family);
                tv_company.setText("%饱和度");
                break;
            case "breathing":
                tv_type.setText("呼吸");
                imageView.setImageResource(R.mipmap.icon_home_breathe_family);
                tv_company.setText("次/分");
                break;
            case "temperature":
                tv_type.setText("体温");
                imageView.setImageResource(R.mipmap.icon_home_animal_heal);
                tv_company.setText("℃");
                break;
            case "drinkingWater":
                tv_type.setText("饮水");
                imageView.setImageResource(R.mipmap.icon_home_drinking_family);
                tv_company.setText("毫升");
                break;
            case "vitalCapacity":
                tv_type.setText("肺活量");
                imageView.setImageResource(R.mipmap.icon_home_vital_capactiry_family);
                tv_company.setText("毫升");
                break;


        }
        // A fresh listener is attached on every bind. It takes the type from the captured record,
        // but reads the value again from dataList at the bound position when the click happens.
        rl_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These branches cover the same types as the display switch; an unknown type
                // starts nothing.
                switch (data.getHealthType()) {
                    case "sport":
                        Intent sprot = new Intent(mContext, SportsActivity.class);
                        // Every branch follows the same pattern: the first reading as a string
                        // under its own key, plus userId and isComeFromFamily set to "1".
                        sprot.putExtra("stepNums", dataList.get(position).getHealthValue().get(0) + "");
                        sprot.putExtra("userId", userId);
                        sprot.putExtra("isComeFromFamily","1");
                        mContext.startActivity(sprot);
                        break;
                    case "heart":
                        Intent heat_rate = new Intent(mContext, HeartRateActivity.class);
                        heat_rate.putExtra("heart_rate_num", dataList.get(position).getHealthValue().get(0) + "");
                        heat_rate.putExtra("userId", userId);
                        heat_rate.putExtra("isComeFromFamily","1");
                        mContext.startActivity(heat_rate);
                        break;

                    //血压
                    case "bloodPressure":
                        Intent bloodPressure = new Intent(mContext, BloodPressureActivity.class);
                        // The string matches the card's display format, so the detail screen
                        // receives for example "120-80" for values [80, 120].
                        bloodPressure.putExtra("bloodPressure", dataList.get(position).getHealthValue().get(1) + "-" + dataList.get(position).getHealthValue().get(0));
                        bloodPressure.putExtra("userId", userId);
                        bloodPressure.putExtra("isComeFromFamily","1");
                        mContext.startActivity(bloodPressure);
                        break;
                    case "sleep":
                        Intent mintent = new Intent(mContext, SleepActivity.class);
                        mintent.putExtra("sleep", dataList.get(position).getHealthValue().get(0) + "");
                        mintent.putExtra("userId", userId);
                        mintent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(mintent);
                        break;
                    case "bloodOxygen":
                        Intent oxygenIntent = new Intent(mContext, OxygenActivity.class);
                        oxygenIntent.putExtra("oxygen", dataList.get(position).getHealthValue().get(0) + "");
                        oxygenIntent.putExtra("userId", userId);
                        oxygenIntent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(oxygenIntent);
                        break;
                    case "breathing":
                        Intent breathIntent = new Intent(mContext, BreathActivity.class);
                        breathIntent.putExtra("breathNums", dataList.get(position).getHealthValue().get(0) + "");
                        breathIntent.putExtra("userId", userId);
                        breathIntent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(breathIntent);
                        break;
                    case "temperature":
                        Intent temperatureIntent = new Intent(mContext, TemperatureActivity.class);
                        temperatureIntent.putExtra("temperature", dataList.get(position).getHealthValue().get(0) + "");
                        temperatureIntent.putExtra("userId", userId);
                        temperatureIntent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(temperatureIntent);
                        break;
                    case "drinkingWater":
                        Intent drinkingIntent = new Intent(mContext, DrinkingActivity.class);
                        drinkingIntent.putExtra("drinkingWater", dataList.get(position).getHealthValue().get(0) + "");
                        drinkingIntent.putExtra("userId", userId);
                        drinkingIntent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(drinkingIntent);
                        break;
                    case "vitalCapacity":
                        Intent vitaIntent = new Intent(mContext, VitalCapacityActivity.class);
                        vitaIntent.putExtra("vitalCapacity", dataList.get(position).getHealthValue().get(0) + "");
                        vitaIntent.putExtra("userId", userId);
                        vitaIntent.putExtra("isComeFromFamily","1");
                        mContext.startActivity(vitaIntent);
                        break;

                }

            }
        });


    }
}
