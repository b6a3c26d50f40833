// Stand-in for the ChinaMap view library (com.aiceking.chinamap), which is not served here: a plain
// map of the provinces (one labelled cell each, in its color) that reports taps.
package com.aiceking.chinamap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.model.ProvinceModel;

import java.util.List;

public class ChinaMapView extends View {
    private static final int COLUMNS = 6;

    public interface onProvinceClickLisener {
        void onChose(String province);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChinaMapModel mMap;
    private onProvinceClickLisener mListener;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMap(ChinaMapModel map) {
        mMap = map;
        invalidate();
    }

    /** Redraws after the colors of the model's provinces were changed. */
    public void chingeMapColors() {
        invalidate();
    }

    public void setOnChoseProvince(onProvinceClickLisener listener) {
        mListener = listener;
    }

    private float cellWidth() {
        return getWidth() / (float) COLUMNS;
    }

    private float cellHeight(int count) {
        int rows = (count + COLUMNS - 1) / COLUMNS;
        return rows == 0 ? 0 : getHeight() / (float) rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMap == null) {
            return;
        }
        List<ProvinceModel> provinces = mMap.getProvincesList();
        float w = cellWidth();
        float h = cellHeight(provinces.size());
        for (int i = 0; i < provinces.size(); i++) {
            float left = (i % COLUMNS) * w;
            float top = (i / COLUMNS) * h;
            mPaint.setColor(provinces.get(i).getColor());
            canvas.drawRect(left + 1, top + 1, left + w - 1, top + h - 1, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(provinces.get(i).getName(), left + 4, top + h / 2, mPaint);
        }
    }

    /** A tap on a province's cell reports its name. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mMap != null && mListener != null) {
            List<ProvinceModel> provinces = mMap.getProvincesList();
            float h = cellHeight(provinces.size());
            if (h > 0) {
                // A tap is matched to a grid cell by row and column, not to province outlines as
                // the library's map is. A tap in the second row and third column gives 1 * 6 + 2 =
                // 8, which is the ninth province in list order. onTouchEvent always returns true.
                int index = (int) (event.getY() / h) * COLUMNS + (int) (event.getX() / cellWidth());
                if (index >= 0 && index < provinces.size()) {
                    mListener.onChose(provinces.get(index).getName());
                }
            }
        }
        return true;
    }
}
