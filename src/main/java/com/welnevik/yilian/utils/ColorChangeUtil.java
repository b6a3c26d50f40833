/*
 * Sets a colour on every province of a map model from a list of province names. A prefix match
 * lets short and full names agree.
 */
package com.welnevik.yilian.utils;

import android.graphics.Color;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.model.ProvinceModel;

import java.util.List;

/**
 * Colours the provinces of the map model: the provinces in the list (where the user did sport)
 * in the highlight colour, every other province in the plain map colour. A name matches when
 * either name starts with the other, so "广东" matches "广东省".
 */
public class ColorChangeUtil {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3A9CF6");
    private static final int NORMAL_COLOR = Color.parseColor("#E5E5E5");

    /**
     * Every province is recoloured, so highlights from an earlier call are cleared. A null
     * provinces list leaves the whole map plain.
     */
    public static void changeMapColors(ChinaMapModel map, List<String> provinces) {
        if (map == null || map.getProvincesList() == null) {
            return;
        }
        for (ProvinceModel province : map.getProvincesList()) {
            province.setColor(contains(provinces, province.getName()) ? HIGHLIGHT_COLOR : NORMAL_COLOR);
        }
    }

    private static boolean contains(List<String> provinces, String name) {
        if (provinces == null || name == null) {
            return false;
        }
        for (String province : provinces) {
            // Null and empty entries are skipped, because an empty string is a prefix of every
            // name. A province whose own name is empty still matches any non-empty entry.
            if (province != null && province.length() > 0 && (province.startsWith(name) || name.startsWith(province))) {
                return true;
            }
        }
        return false;
    }
}
