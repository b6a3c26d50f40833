// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.ecg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The paper grid behind ECG report rows: a line every {@link #CELL} pixels. */
public class EcgGrid extends View {
    private static final int CELL = 20;
    private final Paint paint = new Paint();

    public EcgGrid(Context context) {
        super(context);
        paint.setColor(Color.rgb(255, 200, 200));
    }

    public EcgGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 200, 200));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int x = 0; x <= getWidth(); x += CELL) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y <= getHeight(); y += CELL) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
