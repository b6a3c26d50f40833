// Stand-in for LoadingDrawable (app.dinus.com.loadingdrawable), which is not served here: an
// image view that shows a plain loading ring.
package app.dinus.com.loadingdrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingView extends ImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColorFilter(getColorFilter());
        // Draws a still gray three-quarter ring, whereas LoadingDrawable's LoadingView animates
        // its drawable.
        float r = Math.min(getWidth(), getHeight()) / 2f - 6f;
        if (r > 0) {
            canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r,
                    getHeight() / 2f + r, -90f, 270f, false, mPaint);
        }
    }
}
