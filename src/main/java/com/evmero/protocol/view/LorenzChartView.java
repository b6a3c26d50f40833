/*
 * Plots consecutive pairs of values from an array as a scatter chart on a white background with
 * axes, labels and a diagonal. updateData fills the array through HrvScoreUtil and invalidates the
 * view. onDraw then paints everything into a cached bitmap and copies it to the screen. onMeasure
 * asks the layout for a height of three quarters of the width. The setters change the shared Paint
 * objects or the dot radius, and the next draw uses the new values.
 */
package com.evmero.protocol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.View;

import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.util.HrvScoreUtil;

import java.util.List;

public class LorenzChartView extends View {
    private static final String TAG = "LorenzChartView";
    Context mContext;
    private int viewWidth;
    private int viewHeight;
    /**
     * Created on the first draw at the size measured then, and reused for every later frame.
     */
    Bitmap cacheBitmap = null;
    Canvas cacheCanvas = null;
    int lineWidth = 2;
    int dotColor;
    int dotRadius = 1;
    int lineColor;
    int textColor = 0;
    /**
     * Overwritten in each onDraw before any plotting, so this starting value never reaches the
     * chart.
     */
    float margin = 20;
    /**
     * Null or empty means only the axes and labels are drawn.
     */
    double[] lorenzData = null;

    public LorenzChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        dotColor = Color.parseColor("#ec1a3b");
        lineColor = Color.parseColor("#888888");
        textColor = Color.parseColor("#888888");
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(5);
        textPaint.setTextSize(35);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(1);
    }

    private Paint linePaint;
    private Paint textPaint;
    private Paint dotPaint;

    /**
     * Scales by densityDpi / 160, so 2 dip on a 480 dpi screen gives 6 px.
     */
    private static float dipToPx(float dip, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.densityDpi / 160.0f;
        return dip * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Made here rather than in the constructor because viewWidth and viewHeight are only known
        // after onMeasure.
        if (null == cacheBitmap) {
            cacheBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
        }

        Canvas tmpC = cacheCanvas;
        // Clears the previous frame, since the same bitmap is drawn over on every call.
        cacheCanvas.drawColor(Color.WHITE);

        // y轴最大文字“2000”
        String maxText = "2000";
        // The width of "2000" sets the margin: a label 60 px wide gives a margin of 72 px on every
        // side.
        Rect textBound = new Rect();
        textPaint.getTextBounds(maxText, 0, maxText.length(), textBound);
        int textWidth = textBound.width();
        int textHeight = textBound.height();
        //文字占的距离是上下左右1.2个文字长度
        margin = 1.2f * textWidth;
        tmpC.drawText(maxText, 0, textWidth, textPaint);
        //y轴文字内容“RRN+1（ms）”
        tmpC.save();
        // Turns the canvas 90 degrees around the label's start point so the y-axis label runs down
        // the left edge, and the following restore undoes the turn for the later text.
        tmpC.rotate(90, textWidth / 4, viewHeight / 2 - margin);
        tmpC.drawText("RRN+1(ms)", textWidth / 4, viewHeight / 2 - margin, textPaint);
        tmpC.restore();
        // 文字0
        tmpC.drawText("0", textWidth / 2, viewHeight - textHeight, textPaint);
        //x轴文字内容“RRN（ms）”
        tmpC.drawText("RRN(ms)", margin + (viewWidth - 2 * margin) / 2 - (textWidth / 2), viewHeight - textHeight, textPaint);
        //x轴最大文字“2000”
        tmpC.drawText(maxText, viewWidth - textWidth, viewHeight - textHeight, textPaint);

        //y轴线从上到下Y坐标
        tmpC.drawLine(margin, viewHeight - margin, margin, margin, linePaint);
        //坐标原点开始x轴线（y坐标都是一样的）
        tmpC.drawLine(margin, viewHeight - margin, 2 * margin + (viewWidth - 2 * margin), viewHeight - margin, linePaint);
        //从原点到右上角的对角线
        tmpC.drawLine(margin, viewHeight - margin, viewWidth - margin, margin, linePaint);

        // Guards drawPoints, which reads list[i + 1] and scales by the maximum value.
        if (null != lorenzData && lorenzData.length > 0) {
            drawPoints(tmpC, lorenzData);
        }

        // Copies the finished offscreen frame onto the view's canvas.
        canvas.drawBitmap(cacheBitmap, 0f, 0f, new Paint());
    }

    /**
     * Each value i sets x and value i + 1 sets y, so n values give n - 1 dots.
     */
    private void drawPoints(Canvas tmpC, double[] list) {
        // The scale never drops below 2000, so small intervals still match the fixed "2000" axis
        // labels.
        double max = 2000;
        for (double i : list) {
            if (i > max) {
                max = i;
            }
        }
        int maxInt = (int) max;
        for (int i = 0; i < list.length - 1; i++) {
            double thisObj = list[i];
            // With maxInt 2000, viewWidth 800 and margin 72, a value of 1000 lands at x = 72 + 0.5
            // * 656 = 400.
            float thisx = margin + (float) thisObj / maxInt * (viewWidth - 2 * margin);
            double nextObj = list[i + 1];
            // Subtracted from the bottom edge because canvas y grows downward.
            float thisy = viewHeight - margin - (float) nextObj / maxInt * (viewHeight - 2 * margin);
            tmpC.drawCircle(thisx, thisy, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used as they stand, so this pass measures at the given height.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = viewWidth;
        // Integer division, so a width of 1000 asks for a height of 750 in the next layout pass.
        layoutParams.height = viewWidth / 4 * 3;
        setLayoutParams(layoutParams);
        invalidate();
        requestLayout();
        setMeasuredDimension(viewWidth, viewHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
    }

    public void setDotSize(int dotSize) {
        // Truncated to whole pixels, so a size that converts to 2.7 px draws with radius 2.
        dotRadius = (int) dipToPx(dotSize, mContext);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setLineWidth(int width) {
        linePaint.setStrokeWidth(dipToPx(width, mContext));
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(dipToPx(size, mContext));
    }

    /**
     * Replaces the data and triggers onDraw, which clears the bitmap and replots every point.
     */
    public void updateData(List<HRVOriginData> list) {
        HrvScoreUtil hrvScoreUtil = new HrvScoreUtil();
        lorenzData = hrvScoreUtil.getLorenData(list);
        invalidate();
    }
}
