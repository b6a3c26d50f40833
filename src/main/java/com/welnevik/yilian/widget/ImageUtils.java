/*
 * Helpers that turn a view into a bitmap, and a bitmap into a PNG file or PNG bytes, for sharing.
 * A path from the file writer suits the ECG share popup, which uses the byte encoder for its
 * thumbnail.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of views for sharing.
 */
public class ImageUtils {

    /**
     * The view drawn into a bitmap of its laid-out size on a white ground. A view not laid out
     * yet is first laid out at the screen's width and its own height; null for no view or a view
     * that still has no size.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // A view that was never laid out reports 0×0, so it is measured at exactly the screen
        // width with unbounded height, then laid out at the origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // If the view is still empty after layout, null is returned, because a bitmap cannot have
        // a zero side.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first, so transparent parts of the view come out white in the
        // picture.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap as a PNG file in the app's cache folder; its path, or "" when it could not be
     * written.
     */
    public static String bitMap2File(Bitmap bitmap) {
        // Needs the application context; without it, or without a bitmap, no file is written.
        Context context = MyApplication.getContext();
        if (bitmap == null || context == null) {
            return "";
        }
        // Prefers the external cache and falls back to the internal cache when there is none.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The millisecond timestamp keeps names apart, but two calls in the same millisecond
        // target the same file.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The path is returned only after the flush; the finally block closes the stream on
            // every path.
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("bitMap2File: " + e.getMessage());
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] BmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // The bitmap must not be null. It is compressed before it is recycled, so the bytes are
        // already complete at that point.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
