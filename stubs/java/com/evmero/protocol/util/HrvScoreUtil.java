// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.util;

import com.evmero.protocol.model.datas.HRVOriginData;

import java.util.ArrayList;
import java.util.List;

public class HrvScoreUtil {
    /** The RR intervals (ms) of all records in order; a Lorenz plot pairs each with the next. */
    public double[] getLorenData(List<HRVOriginData> list) {
        List<Integer> rr = new ArrayList<>();
        if (list != null) {
            for (HRVOriginData data : list) {
                if (data != null && data.getRrValues() != null) {
                    for (int v : data.getRrValues()) {
                        rr.add(v);
                    }
                }
            }
        }
        double[] result = new double[rr.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = rr.get(i);
        }
        return result;
    }
}
