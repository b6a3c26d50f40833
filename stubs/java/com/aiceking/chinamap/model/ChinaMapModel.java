// Stand-in for the ChinaMap view library (com.aiceking.chinamap), which is not served here: a plain
// map of the provinces (one labelled cell each, in its color) that reports taps.
package com.aiceking.chinamap.model;

import java.util.ArrayList;
import java.util.List;

public class ChinaMapModel {
    private final List<ProvinceModel> mProvinces = new ArrayList<>();

    public List<ProvinceModel> getProvincesList() {
        return mProvinces;
    }
}
