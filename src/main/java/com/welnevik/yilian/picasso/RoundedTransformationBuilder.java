/*
 * Chained setters collect border colour, border width, oval flag and scale type, and build freezes
 * them into a Picasso Transformation. The returned object captures copies of the values, so later
 * changes to the builder do not affect transformations already built. transform draws the source
 * through a shader into an oval or a plain rectangle, inset by half the border width, and then
 * strokes the border on that same rectangle. The key string names every setting, so differently
 * configured transformations never share Picasso cache entries.
 */
package com.welnevik.yilian.picasso;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 构建圆形/圆角图片变换
 * Oval images are cut from the centre square of the picture; a border of the given colour and
 * width (dp) is drawn around the shape.
 */
public class RoundedTransformationBuilder {

    private int borderColor = 0;
    /**
     * Held in pixels, not dp; borderWidthDp converts on the way in.
     */
    private float borderWidth = 0;
    private boolean oval = false;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public RoundedTransformationBuilder borderColor(int color) {
        this.borderColor = color;
        return this;
    }

    public RoundedTransformationBuilder borderWidthDp(float width) {
        // Converts with the system display metrics; e.g. 2 dp at density 3.0 gives 6 px.
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, Resources.getSystem().getDisplayMetrics());
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public RoundedTransformationBuilder scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public Transformation build() {
        final int color = borderColor;
        final float width = borderWidth;
        final boolean isOval = oval;
        final ImageView.ScaleType type = scaleType;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int w = source.getWidth();
                int h = source.getHeight();
                if (isOval) {
                    // For an oval the output is the smaller side squared, e.g. 300x200 becomes
                    // 200x200; rectangles keep the source size.
                    w = h = Math.min(w, h);
                }
                Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Centre the picture in the square it is cut from.
                Matrix matrix = new Matrix();
                // The shift is half the size difference: 300x200 into 200x200 gives (-50, 0),
                // keeping the middle 200 columns. For rectangles the sizes match, so the shift is
                // zero.
                matrix.setTranslate((w - source.getWidth()) / 2f, (h - source.getHeight()) / 2f);
                shader.setLocalMatrix(matrix);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(shader);
                // Inset by half the stroke width so the border, which is centred on the rectangle
                // edge, stays inside the bitmap; e.g. width 6 on 200x200 spans 3 to 197.
                RectF rect = new RectF(width / 2f, width / 2f, w - width / 2f, h - width / 2f);
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRect(rect, paint);
                }
                // With width 0 no border is stroked and the image fills the whole bitmap.
                if (width > 0) {
                    Paint border = new Paint();
                    border.setAntiAlias(true);
                    border.setStyle(Paint.Style.STROKE);
                    border.setColor(color);
                    border.setStrokeWidth(width);
                    if (isOval) {
                        canvas.drawOval(rect, border);
                    } else {
                        canvas.drawRect(rect, border);
                    }
                }
                // The output is always a new bitmap, so the source is recycled as Picasso
                // requires.
                source.recycle();
                return result;
            }

            @Override
            public String key() {
                return "rounded(oval=" + isOval + ", borderColor=" + color + ", borderWidth=" + width + ", scaleType=" + type + ")";
            }
        };
    }
}
