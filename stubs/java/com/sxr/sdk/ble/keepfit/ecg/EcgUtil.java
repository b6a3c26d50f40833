// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.ecg;

import com.gaoxin.ndk.EcgInfo;
import com.gaoxin.ndk.ReportData;
import com.sxr.sdk.ble.keepfit.SimulatedBand;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds ECG samples to the started views and to the analysis callback. The analysis results
 * (heart rate, report) come from {@link SimulatedBand#ecgHeartRate} and {@link SimulatedBand#ecgReport}.
 */
public class EcgUtil {
    private static EcgUtil instance;
    private final List<EcgView> views = new ArrayList<>();
    private EcgCallback callback;
    private int parsed;

    public interface EcgCallback {
        void receiveEcgInfo(EcgInfo info);
    }

    public static synchronized EcgUtil getInstance() {
        if (instance == null) {
            instance = new EcgUtil();
        }
        return instance;
    }

    public void setEcgCallback(EcgCallback callback) {
        this.callback = callback;
    }

    public void start(EcgView view) {
        if (view == null) {
            return;
        }
        parsed = 0;
        view.start();
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void stop(EcgView view) {
        if (view != null) {
            view.stop();
            views.remove(view);
        }
    }

    /** Raw samples of a running recording: drawn on the started views and analysed one by one. */
    public void parseEcgRawDataByInt(int[] values) {
        if (values == null) {
            return;
        }
        parsed += values.length;
        for (EcgView view : views) {
            view.add(values);
        }
        if (callback != null) {
            for (int v : values) {
                callback.receiveEcgInfo(new EcgInfo(v, SimulatedBand.ecgHeartRate, 0));
            }
        }
    }

    /** A stored recording split evenly over the report rows. */
    public void drawReport(int[] values, EcgView[] rows, EcgGrid grid) {
        if (values == null || rows == null || rows.length == 0) {
            return;
        }
        int per = (values.length + rows.length - 1) / rows.length;
        for (int i = 0; i < rows.length; i++) {
            int from = Math.min(values.length, i * per);
            int to = Math.min(values.length, from + per);
            int[] part = new int[to - from];
            System.arraycopy(values, from, part, 0, part.length);
            if (rows[i] != null) {
                rows[i].show(part);
            }
        }
        if (grid != null) {
            grid.invalidate();
        }
    }

    /** The report of the recording since the last start; null when no samples came in. */
    public ReportData getReportData() {
        return parsed > 0 ? SimulatedBand.ecgReport : null;
    }
}
