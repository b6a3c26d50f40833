/*
 * Binds family-member health readings to a list with three layouts and opens a detail screen when
 * a row is tapped. Each item carries an item type (1, 2 or 3) that selects its layout, a
 * healthType string such as "sleep" or "bloodPressure", and a list of string values. convert finds
 * the views of that layout and hands them to initView, which writes the value text and then the
 * icon, unit and label for the healthType. The click listener sends the reading, the user id given
 * to the constructor and a family flag to the activity for that healthType.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.welnevik.yilian.entity.HomeRecycleViewMultipleItem;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.util.List;

/**
 * des 家人健康数据 recycleView 适配器
 */

public class FamilyRecycleViewAdapter extends BaseMultiItemQuickAdapter<HomeRecycleViewMultipleItem, BaseViewHolder> {

    /**
     * User id supplied by the caller; every detail screen opened from a row receives it as the
     * "userId" extra.
     */
    private String mId;

    /**
     * Registers item types 1, 2 and 3 against their layouts; convert switches on these same three
     * numbers.
     */
    public FamilyRecycleViewAdapter(List data, String id) {
        super(data);
        mId = id;
        addItemType(1, R.layout.adapter_item_one_family);
        addItemType(2, R.layout.adapter_item_two_family);
        addItemType(3, R.layout.adapter_item_three_family);
    }

    /**
     * Runs for each row shown, including rows reused from another position, so views whose
     * visibility depends on healthType are set both ways in each branch; otherwise a row reused
     * from another type would keep the wrong views showing.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeRecycleViewMultipleItem item) {
        final String healthType = item.getHealthType();
        switch (item.getItemType()) {
            case 1:
                // Only sleep rows in layout 1 show the deep-sleep number, unit and caption. The
                // deep value is the second entry of the list, so its text is written only when a
                // second entry exists.
                if ("sleep".equals(healthType)) {
                    helper.setVisible(R.id.tv_item_number_deep, true);
                    helper.setVisible(R.id.tv_item_unit_deep, true);
                    helper.setVisible(R.id.tv_item_number_info_deep, true);
                    if (item.getHealthValue().size() > 1) {
                        helper.setText(R.id.tv_item_number_deep, BigDecimalUtils.round(item.getHealthValue().get(1), 1).toEngineeringString());
                    }
                } else {
                    helper.setVisible(R.id.tv_item_number_deep , false);
                    helper.setVisible(R.id.tv_item_unit_deep , false);
                    helper.setVisible(R.id.tv_item_number_info_deep , false);
                }
                // Layout 1 has two number/unit pairs: tv_item_number and tv_item_unit for these
                // three types, and tv_item_numbers and tv_item_units for the rest. Exactly one
                // pair is made visible and passed to initView.
                if ("bloodPressure".equals(healthType) || "bloodOxygen".equals(healthType) || "sleep".equals(healthType)) {
                    if ("sleep".equals(healthType)) {
                        helper.setText(R.id.tv_item_unit, "小时");
                    } else {
                        helper.setText(R.id.tv_item_unit, "");
                    }
                    helper.setVisible(R.id.tv_item_number, true);
                    helper.setVisible(R.id.tv_item_unit, true);
                    helper.setVisible(R.id.tv_item_number_info, true);
                    helper.setVisible(R.id.tv_item_numbers, false);
                    helper.setVisible(R.id.tv_item_units, false);
                    // The size flag is 3 for layout 1, 2 for layout 2 and 1 for layout 3. initView
                    // uses it to pick icons and the blood-pressure unit; a layout-1 blood-pressure
                    // row, for example, ends with unit "mmHg".
                    initView(3, healthType, (ImageView) helper.getView(R.id.iv_item_img), (TextView) helper.getView(R.id.tv_item_number), (TextView) helper.getView(R.id.tv_item_unit), (TextView) helper.getView(R.id.tv_item_class), item.getHealthValue());
                } else {
                    helper.setVisible(R.id.tv_item_number, false);
                    helper.setVisible(R.id.tv_item_unit, false);
                    helper.setVisible(R.id.tv_item_number_info, false);
                    helper.setVisible(R.id.tv_item_numbers, true);
                    helper.setVisible(R.id.tv_item_units, true);
                    initView(3, healthType, (ImageView) helper.getView(R.id.iv_item_img), (TextView) helper.getView(R.id.tv_item_numbers), (TextView) helper.getView(R.id.tv_item_units), (TextView) helper.getView(R.id.tv_item_class), item.getHealthValue());
                }
                break;
            case 2:
                initView(2, healthType, (ImageView) helper.getView(R.id.iv_item_two_img), (TextView) helper.getView(R.id.tv_item_two_number), (TextView) helper.getView(R.id.tv_item_two_unit), (TextView) helper.getView(R.id.tv_item_two_class), item.getHealthValue());
                break;
            case 3:
                // Layout 3 passes flag 1, which makes initView choose the alternate icon set (the
                // names ending in "s") and an empty blood-pressure unit.
                initView(1, healthType, (ImageView) helper.getView(R.id.iv_item_three_img), (TextView) helper.getView(R.id.tv_item_three_number), (TextView) helper.getView(R.id.tv_item_three_unit), (TextView) helper.getView(R.id.tv_item_three_class), item.getHealthValue());
                break;
        }
        //点击事件
        helper.getView(R.id.rl_health).setOnClickListener(new View.OnClickListener() {
            // Opens the detail activity that matches healthType. It passes the reading as a string
            // extra under a key that differs per screen, plus "userId" = mId and
            // "isComeFromFamily" = "1"; tapping a row whose healthType is outside the nine cases
            // does nothing. The listener is set again on each bind, so it captures the current
            // item and healthType.
            @Override
            public void onClick(View v) {
                switch (healthType) {
                    case "sport":
                        Intent sportIntent = new Intent(mContext, SportsActivity.class);
                        sportIntent.putExtra("stepNums", item.getHealthValue().get(0) + "");
                        sportIntent.putExtra("userId", mId);
                        sportIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(sportIntent);
                        break;
                    case "heart":
                        Intent heartIntent = new Intent(mContext, HeartRateActivity.class);
                        heartIntent.putExtra("heart_rate_num", item.getHealthValue().get(0) + "");
                        heartIntent.putExtra("userId", mId);
                        heartIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(heartIntent);
                        break;
                    case "bloodPressure":
                        Intent bloodPressureIntent = new Intent(mContext, BloodPressureActivity.class);
                        // With values ["120","80"] the extra is "80-120", the "low-high" that
                        // BloodPressureActivity reads; initView shows "120/80".
                        bloodPressureIntent.putExtra("bloodPressure", item.getHealthValue().get(1) + "-" + item.getHealthValue().get(0));
                        bloodPressureIntent.putExtra("userId", mId);
                        bloodPressureIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(bloodPressureIntent);
                        break;
                    case "sleep":
                        Intent sleepIntent = new Intent(mContext, SleepActivity.class);
                        // Sleep passes the total hours through BigDecimalUtils.round at scale 1,
                        // the same call initView uses for the shown number.
                        sleepIntent.putExtra("sleep", BigDecimalUtils.round(item.getHealthValue().get(0), 1).toString());
                        sleepIntent.putExtra("userId", mId);
                        sleepIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(sleepIntent);
                        break;
                    case "bloodOxygen":
                        Intent bloodOxygenIntent = new Intent(mContext, OxygenActivity.class);
                        bloodOxygenIntent.putExtra("oxygen", item.getHealthValue().get(0) + "");
                        bloodOxygenIntent.putExtra("userId", mId);
                        bloodOxygenIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(bloodOxygenIntent);
                        break;
                    case "breathing":
                        Intent breathIntent = new Intent(mContext, BreathActivity.class);
                        breathIntent.putExtra("breathNums", item.getHealthValue().get(0) + "");
                        breathIntent.putExtra("userId", mId);
                        breathIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(breathIntent);
                        break;
                    case "temperature":
                        Intent temperatureIntent = new Intent(mContext, TemperatureActivity.class);
                        temperatureIntent.putExtra("temperature", item.getHealthValue().get(0) + "");
                        temperatureIntent.putExtra("userId", mId);
                        temperatureIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(temperatureIntent);
                        break;
                    case "drinkingWater":
                        Intent drinkingWaterIntent = new Intent(mContext, DrinkingActivity.class);
                        drinkingWaterIntent.putExtra("drinkingWater", item.getHealthValue().get(0) + "");
                        drinkingWaterIntent.putExtra("userId", mId);
                        drinkingWaterIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(drinkingWaterIntent);
                        break;
                    case "vitalCapacity":
                        Intent myVcIntent = new Intent(mContext, VitalCapacityActivity.class);
                        myVcIntent.putExtra("vitalCapacity", item.getHealthValue().get(0) + "");
                        myVcIntent.putExtra("userId", mId);
                        myVcIntent.putExtra("isComeFromFamily", "1");
                        mContext.startActivity(myVcIntent);
                        break;
                }
            }
        });
    }

    /**
     * Writes the reading into number, then the icon, unit and label for str. type is the size flag
     * from convert, and 1 selects the alternate icons. value may be null or too short, in which
     * case a zero placeholder is shown. str must not be null, because a switch on a String throws
     * on null. A str outside the listed cases sets only the number.
     */
    private void initView(int type, String str, ImageView imageView, TextView number, TextView unit, TextView classsify, List<String> value) {
        // Blood pressure needs two entries and is shown as first/second; with fewer than two
        // entries it shows "0/0".
        if ("bloodPressure".equals(str)) {
            if (value != null && value.size() > 1) {
                number.setText(value.get(0) + "/" + value.get(1));
            } else {
                number.setText("0/0");
            }
        } else {
            // Sleep shows only the total, the first entry, through BigDecimalUtils.round at scale
            // 1; convert writes the deep-sleep value instead.
            if ("sleep".equals(str)) {
                if (value != null && value.size() > 0) {
                    // value.get(0) 总时长
                    // value.get(1) 是深度睡眠时长
                    number.setText(BigDecimalUtils.round(value.get(0), 1).toString());
                } else {
                    number.setText("0");
                }
            } else {
                // Every other type shows the first value as it is, or "0" when the list is null or
                // empty.
                if (value != null && value.size() > 0) {
                    number.setText(value.get(0));
                } else {
                    number.setText("0");
                }
            }
        }
        switch (str) {
            case "heart":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_rates);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_rate);
                }
                unit.setText("次/分");
                classsify.setText("心率");
                break;
            case "bloodPressure":
                // Blood pressure's unit depends on the flag: empty for flags 1 and 2 and "mmHg"
                // for flag 3, so only layout 1 shows it.
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_pressures);
                    unit.setText("");
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_pressure);
                    if (type == 2) {
                        unit.setText("");
                    } else {
                        unit.setText("mmHg");
                    }
                }
                classsify.setText("血压");
                break;
            case "sport":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_runs);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_run);
                }
                unit.setText("步");
                classsify.setText("运动");
                break;
            case "sleep":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_sleeps);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_sleep);
                }
                unit.setText("小时");
                classsify.setText("睡眠时长");
                break;
            case "bloodOxygen":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_oxygens);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_oxygen);
                }
                unit.setText("%饱和度");
                classsify.setText("血氧");
                break;
            case "breathing":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathes);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathe);
                }
                unit.setText("次/分");
                classsify.setText("呼吸");
                break;
            case "temperature":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_hearts);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_heart);
                }
                unit.setText("℃");
                classsify.setText("体温");
                break;
            case "drinkingWater":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_drinkings);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_drinking);
                }
                unit.setText("毫升");
                classsify.setText("饮水");
                break;
            // Vital capacity reuses the breathing icons; only its unit and label differ.
            case "vitalCapacity":
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathes);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathe);
                }
                unit.setText("毫升");
                classsify.setText("肺活量");
                break;
        }
    }
}
