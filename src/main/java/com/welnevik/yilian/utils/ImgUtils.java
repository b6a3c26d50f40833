/*
 * Saves a bitmap as a JPEG file and makes small JPEG byte arrays for sharing. getSmallBitmapToByte
 * chains getSmallBitmap, which shrinks the picture to fit within 150 pixels, with bitmapToByte,
 * which lowers the JPEG quality step by step toward a 32 KB cap.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps for sharing (WeChat thumbnails must stay under 32 KB) and saving to the gallery.
 */
public class ImgUtils {
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * The picture as a JPEG in the app's Pictures folder ("yilian_<time>.jpg"), announced to the
     * media scanner. False when it could not be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Null means external storage is not available, so a folder under the internal files
        // directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // A millisecond timestamp names each file, so saves made at different moments never share
        // a name.
        File file = new File(dir, "yilian_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            LogUtils.e("saveImageToGallery: " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The scan broadcast is sent only after the file has been written and closed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * The picture scaled to fit a 150 x 150 thumbnail, keeping its proportions.
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Capped at 1 so small pictures are never enlarged; 600 x 300 gives 150/600 = 0.25, so the
        // result is 150 x 75.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // Math.max keeps a very thin picture from getting a zero side: in 3000 x 10 the 10 scales
        // to 0.5, is cut to 0, then raised to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)),
                Math.max(1, (int) (height * scale)), true);
    }

    /**
     * A thumbnail of the picture as JPEG bytes of at most 32 KB.
     */
    public static byte[] getSmallBitmapToByte(Bitmap bitmap) {
        return bitmapToByte(getSmallBitmap(bitmap));
    }

    /**
     * The picture as JPEG bytes, lowering the quality until it fits in 32 KB.
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The quality goes 100, 90, and so on down to 10; the loop stops at 10 whatever the size,
        // so the output can still be larger than the cap.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
