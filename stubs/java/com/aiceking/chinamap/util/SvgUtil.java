// Stand-in for the ChinaMap view library (com.aiceking.chinamap), which is not served here: a plain
// map of the provinces (one labelled cell each, in its color) that reports taps.
package com.aiceking.chinamap.util;

import android.content.Context;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.model.ProvinceModel;

/** Makes the map model: the provincial-level regions of China, by name. */
public class SvgUtil {
    private static final String[] PROVINCES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
            "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
            "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆",
            "台湾", "香港", "澳门"};

    public SvgUtil(Context context) {
    }

    public ChinaMapModel getProvinces() {
        ChinaMapModel model = new ChinaMapModel();
        for (String name : PROVINCES) {
            model.getProvincesList().add(new ProvinceModel(name));
        }
        return model;
    }
}
