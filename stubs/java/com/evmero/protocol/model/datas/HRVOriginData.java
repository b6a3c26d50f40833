// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** RR intervals in ms. */
public class HRVOriginData {
    private String date;
    private int[] rrValues;

    public HRVOriginData(String date, int[] rrValues) {
        this.date = date;
        this.rrValues = rrValues;
    }

    public String getDate() {
        return date;
    }

    public int[] getRrValues() {
        return rrValues;
    }

    @Override
    public String toString() {
        return "HRVOriginData{date=" + date + ", rrValues=" + java.util.Arrays.toString(rrValues) + "}";
    }
}
