// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: holds the data, the x axis, description, legend, marker and listeners.
 * Whenever the data is set or the chart is invalidated it works out the axis labels and the value
 * texts through the formatters the caller set.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis;
    private Description mDescription;
    private Legend mLegend;
    private String mNoDataText = "No chart data available.";
    private OnChartValueSelectedListener mSelectionListener;
    /**
     * The gesture listener is stored but never called, and the friction coefficient is never
     * applied; MPAndroidChart uses both while handling touch gestures.
     */
    private OnChartGestureListener mGestureListener;
    private IMarker mMarker;
    private Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected float mExtraLeft;
    protected float mExtraTop;
    protected float mExtraRight;
    protected float mExtraBottom;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private int mAnimationMillis;
    /** The value texts made at the last data change, data set by data set. */
    private final List<String> mValueLabels = new ArrayList<>();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mXAxis = new XAxis();
        mDescription = new Description();
        // The legend is created but never drawn here, while MPAndroidChart draws it beside the
        // plot.
        mLegend = new Legend();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mValueLabels.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes ranges, axis labels and value texts from the current data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Redraws, first making the axis labels and value texts from the current settings. */
    @Override
    public void invalidate() {
        // Axis ranges, labels and value texts are rebuilt on every invalidate, whereas
        // MPAndroidChart recomputes its data ranges in notifyDataSetChanged.
        if (mData != null && mXAxis != null) {
            calcAxes();
            calcValueLabels();
        }
        super.invalidate();
    }

    protected abstract void calcAxes();

    private void calcValueLabels() {
        mValueLabels.clear();
        DecimalFormat plain = new DecimalFormat("#.#");
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = valueForLabel(set.getEntryForIndex(i));
                mValueLabels.add(formatter != null ? formatter.getFormattedValue(value) : plain.format(value));
            }
        }
    }

    /** The number a value text shows for an entry. */
    protected float valueForLabel(Entry e) {
        return e.getY();
    }

    public List<String> getValueLabels() {
        return new ArrayList<>(mValueLabels);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** The older form: sets the description text. */
    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** The older form: a second line under the no-data text. */
    public void setNoDataTextDescription(String text) {
        mNoDataText = mNoDataText + "\n" + text;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Animations show their end state at once. */
    public void animateX(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // The easing argument is ignored, because the end state is shown at once.
        animateY(durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimationMillis = Math.max(durationMillisX, durationMillisY);
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** The older name of setMarker. */
    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** Sets the highlighted values without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        if (highs != null && highs.length > 0 && mData != null && mMarker != null) {
            Entry e = mData.getEntryForHighlight(highs[0]);
            if (e != null) {
                // The marker's content is refreshed here, but the marker is never drawn;
                // MPAndroidChart draws it over the highlighted entry while drawing the chart.
                mMarker.refreshContent(e, highs[0]);
            }
        }
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (e == null) {
            highlightValues(null);
            if (callListener && mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        highlightValues(new Highlight[]{high});
        if (callListener && mSelectionListener != null) {
            mSelectionListener.onValueSelected(e, high);
            mSelectionListener.onValueSelected(e, high.getDataSetIndex(), high);
        }
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(24f);
        if (isEmpty()) {
            canvas.drawText(mNoDataText.split("\n")[0], 10f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
        if (mDescription.isEnabled() && mDescription.getText().length() > 0) {
            // The description is drawn at the bottom left with the shared fixed paint; by default,
            // MPAndroidChart places it at the bottom right with its own text size and colour.
            canvas.drawText(mDescription.getText(), 10f, getHeight() - 10f, mPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
