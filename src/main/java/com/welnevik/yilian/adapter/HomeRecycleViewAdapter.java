/*
 * Binds health readings into a RecyclerView that scrolls without end. The item count is reported
 * as Integer.MAX_VALUE, and both item lookup and view-type lookup wrap the adapter position back
 * into the data list with a modulo. Each entry's item type (1, 2 or 3) picks one of three layouts.
 * convert then hands that layout's image and text views to initView, together with the entry's
 * health type and value list. initView writes the number, then maps the health type string to an
 * icon, a unit and a label. Only the first layout also switches between two sets of number views
 * and shows or hides an extra deep-sleep block.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.entity.HomeRecycleViewMultipleItem;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.util.List;

public class HomeRecycleViewAdapter extends BaseMultiItemQuickAdapter<HomeRecycleViewMultipleItem, BaseViewHolder> {

    /**
     * Registers item types 1, 2 and 3 against their layouts; each entry's getItemType must return
     * one of these three values, since convert binds nothing for any other.
     */
    public HomeRecycleViewAdapter(List data) {
        super(data);
        addItemType(1, R.layout.adapter_item_one_recycleview);
        addItemType(2, R.layout.adapter_item_two_recycleview);
        addItemType(3, R.layout.adapter_item_three_recycleview);
    }

    @Nullable
    @Override
    public HomeRecycleViewMultipleItem getItem(int position) {
        if (getData().size() > 0) {
            int newPosition = position % getData().size();
            return getData().get(newPosition);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The modulus counts header views as well as data entries, and falls back to 1 when both
        // are zero so the remainder never divides by zero; with 3 entries and no header, position
        // 7 becomes 7 % 3 = 1 before the base class resolves the type.
        int itemCount = getData().size() + getHeaderLayoutCount();
        int newPosition = position % (itemCount > 0 ? itemCount : 1);
        return super.getItemViewType(newPosition);
    }


    @Override
    public int getItemCount() {
        // With this count the list is effectively endless, and every position past the data size
        // depends on the modulo in getItem and getItemViewType to land on a real entry.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecycleViewMultipleItem item) {
        String healthType = item.getHealthType();
        switch (item.getItemType()) {
            case 1:
                // For sleep in the first layout the deep-sleep block is shown and filled from the
                // second value, passed through BigDecimalUtils.round with scale 1; with fewer than
                // two values the block is shown but its number text is left unchanged.
                if ("sleep".equals(healthType)) {
                    helper.setVisible(R.id.tv_item_number_deep, true);
                    helper.setVisible(R.id.tv_item_unit_deep, true);
                    helper.setVisible(R.id.tv_item_number_info_deep, true);
                    if (item.getHealthValue().size() > 1) {
                        helper.setText(R.id.tv_item_number_deep, BigDecimalUtils.round(item.getHealthValue().get(1), 1).toString());
                    }
                } else {
                    // Every other health type hides the deep-sleep block, so a recycled holder
                    // that last showed sleep does not keep displaying it.
                    helper.setVisible(R.id.tv_item_number_deep, false);
                    helper.setVisible(R.id.tv_item_unit_deep, false);
                    helper.setVisible(R.id.tv_item_number_info_deep, false);
                }
                // Blood pressure, blood oxygen and sleep use the tv_item_number / tv_item_unit
                // pair; all other types use the tv_item_numbers / tv_item_units pair. Both pairs
                // get their visibility set on every bind, so a recycled holder shows only one.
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
                    // Passing 3 selects, in initView, the icon set used for types other than 1 and
                    // the mmHg unit for blood pressure.
                    initView(3, healthType, (ImageView) helper.getView(R.id.iv_item_img),
                            (TextView) helper.getView(R.id.tv_item_number),
                            (TextView) helper.getView(R.id.tv_item_unit),
                            (TextView) helper.getView(R.id.tv_item_class),
                            item.getHealthValue());
                } else {
                    helper.setVisible(R.id.tv_item_number, false);
                    helper.setVisible(R.id.tv_item_unit, false);
                    helper.setVisible(R.id.tv_item_number_info, false);
                    helper.setVisible(R.id.tv_item_numbers, true);
                    helper.setVisible(R.id.tv_item_units, true);
                    initView(3, healthType, (ImageView) helper.getView(R.id.iv_item_img),
                            (TextView) helper.getView(R.id.tv_item_numbers),
                            (TextView) helper.getView(R.id.tv_item_units),
                            (TextView) helper.getView(R.id.tv_item_class),
                            item.getHealthValue());
                }
                break;
            case 2:
                // Type 2 differs from type 3 in initView only in giving blood pressure an empty
                // unit instead of mmHg.
                initView(2, healthType, (ImageView) helper.getView(R.id.iv_item_two_img),
                        (TextView) helper.getView(R.id.tv_item_two_number),
                        (TextView) helper.getView(R.id.tv_item_two_unit),
                        (TextView) helper.getView(R.id.tv_item_two_class),
                        item.getHealthValue());
                break;
            case 3:

                // Type 1 selects the alternate icon for every health type initView knows, and an
                // empty unit for blood pressure.
                initView(1, healthType, (ImageView) helper.getView(R.id.iv_item_three_img),
                        (TextView) helper.getView(R.id.tv_item_three_number),
                        (TextView) helper.getView(R.id.tv_item_three_unit),
                        (TextView) helper.getView(R.id.tv_item_three_class),
                        item.getHealthValue());
                break;
            default:
                break;
        }
    }

    //type=3、2、1 分别对应第一、二、三种布局
    private void initView(int type, String healthType,
                          ImageView imageView,
                          TextView textNumber,
                          TextView textUnit,
                          TextView textClass,
                          List<String> numbers) {
        // Blood pressure needs two values, shown as index 0 over index 1. Example: ["120","80"]
        // gives "120/80". A null list or fewer than two values gives "0/0".
        if ("bloodPressure".equals(healthType)) {
            if (numbers != null && numbers.size() > 1) {
                textNumber.setText(numbers.get(0) + "/" + numbers.get(1));
            } else {
                textNumber.setText("0/0");
            }
        } else if ("sleep".equals(healthType)) {
            // Sleep shows its first value passed through BigDecimalUtils.round with scale 1, or
            // "0" when the list is null or empty.
            if (numbers != null && numbers.size() > 0) {
                textNumber.setText(BigDecimalUtils.round(numbers.get(0), 1).toString());
            } else {
                textNumber.setText("0");
            }
        } else {
            // Every other type shows its first value unchanged, with "0" for a null or empty list.
            if (numbers != null && numbers.size() > 0) {
                textNumber.setText(numbers.get(0));
            } else {
                textNumber.setText("0");
            }
        }

        // The type string becomes a case number first. Any string not listed keeps -1, which no
        // branch of the second switch handles, so the icon, unit and label keep whatever they held
        // before. A null healthType throws NullPointerException at the string switch, so callers
        // must pass a non-null type.
        int currCase = -1;
        switch (healthType) {
            case "bloodPressure":
                currCase = 1;
                break;
            case "sport":
                currCase = 2;
                break;
            case "sleep":
                currCase = 3;
                break;
            case "bloodOxygen":
                currCase = 4;
                break;
            case "breathing":
                currCase = 5;
                break;
            case "temperature":
                currCase = 6;
                break;
            case "drinkingWater":
                currCase = 7;
                break;
            case "vitalCapacity":
                currCase = 8;
                break;
            case "electrocardio":
                currCase = 9;
                break;
            case "ptt":
                currCase = 10;
                break;
            case "heart":
                currCase = 0;
                break;
        }
        // Each case sets the type 1 icon variant or the shared variant for types 2 and 3, then
        // sets the unit and label text.
        switch (currCase) {
            case 0:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_rates);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_rate);
                }
                textUnit.setText("次/分");
                textClass.setText("心率");
                break;
            case 1:
                // Blood pressure is the only case whose unit depends on the type: empty for types
                // 1 and 2, mmHg for type 3.
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_pressures);
                    textUnit.setText("");
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_pressure);
                    if (type == 2) {
                        textUnit.setText("");
                    } else {
                        textUnit.setText("mmHg");
                    }
                }
                textClass.setText("血压");
                break;
            case 2:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_runs);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_run);
                }
                textUnit.setText("步");
                textClass.setText("运动");
                break;
            case 3:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_sleeps);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_sleep);
                }
                textUnit.setText("小时");
                textClass.setText("睡眠");
                break;
            case 4:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_oxygens);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_oxygen);
                }
                textUnit.setText("%饱和度");
                textClass.setText("血氧");
                break;
            case 5:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathes);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_breathe);
                }
                textUnit.setText("次/分");
                textClass.setText("呼吸");
                break;
            case 6:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_hearts);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_heart);
                }
                textUnit.setText("℃");
                textClass.setText("体温");
                break;
            case 7:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_drinkings);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_drinking);
                }
                textUnit.setText("毫升");
                textClass.setText("饮水");
                break;
            case 8:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_vitalcapacitys);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_vitalcapacity);
                }
                textUnit.setText("毫升");
                textClass.setText("肺活量");
                break;
            case 9:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_electrocardios);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_electrocardio);
                }
                // Both electrocardio cases clear the unit, so a recycled holder does not keep a
                // unit from another health type.
                textUnit.setText("");
                textClass.setText("心电指数");
                break;
            case 10:
                if (type == 1) {
                    imageView.setBackgroundResource(R.mipmap.icon_home_ppts);
                } else {
                    imageView.setBackgroundResource(R.mipmap.icon_home_ppt);
                }
                textUnit.setText("");
                textClass.setText("24h心电指数");
                break;

        }

    }
}
