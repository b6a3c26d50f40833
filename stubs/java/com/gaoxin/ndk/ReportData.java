// Stand-in for the ECG analysis library (com.gaoxin.ndk), which can't be had here.
package com.gaoxin.ndk;

import java.util.HashMap;
import java.util.Map;

/** Report of one ECG recording; the maps are keyed by the hrvTitleKey / ecgResNameKey names. */
public class ReportData {
    public int heartRate;
    public int healthScore;
    public String suggestKey;
    public Map<String, Object> hrvScore = new HashMap<>();
    public Map<String, Object> ecgRes = new HashMap<>();
}
