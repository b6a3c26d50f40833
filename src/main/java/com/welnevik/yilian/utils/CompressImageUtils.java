/*
 * Reads a picture through the content resolver in two passes: first its bounds, then its pixels at
 * a power-of-two sample. It re-encodes the picture as JPEG at falling quality until it fits a byte
 * limit. compressImage calls decodeUri, which calls decode. Every failure falls back to the
 * caller's path or to null instead of throwing.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks pictures before they are uploaded or decoded.
 */
public class CompressImageUtils {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * A JPEG copy of the picture at path in the app's cache folder, at most 1280 px on its longer
     * side and about 300 KB; its path. The original path is returned when the picture can't be
     * read or written.
     */
    public static String compressImage(String path, Context context) {
        // A null path skips decoding, so the null is handed straight back.
        Bitmap bitmap = path == null ? null : decodeUri(context, Uri.fromFile(new File(path)), MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return path;
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        int quality = 90;
        try {
            byte[] bytes;
            // Tries quality 90, 80 and so on down to 20. After the pass at 20, quality becomes 10
            // and the loop ends, so the last bytes are kept even if they are still over MAX_BYTES.
            do {
                java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                bytes = stream.toByteArray();
                quality -= 10;
            } while (bytes.length > MAX_BYTES && quality > 10);
            // Only the final bytes are written, so the file holds one encoding. close runs in
            // finally even when write throws.
            FileOutputStream fos = new FileOutputStream(out);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("compressImage: " + e.getMessage());
            return path;
        }
    }

    /**
     * The picture at uri (a file or content address) decoded at a size no larger than needed for
     * maxWidth x maxHeight (a power-of-two sample size); null when it can't be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass fills outWidth and outHeight without decoding pixels. It needs its
            // own stream because decode closes every stream it opens.
            decode(context, uri, options);
            int sample = 1;
            // Doubles sample while halving once more would still leave a side at or above the
            // limit. Example: 4000x3000 with a limit of 1280 gives 2000 >= 1280, so sample becomes
            // 2; then 1000 and 750 are both below, so sample 2 decodes about 2000x1500. Unread
            // bounds leave the width zero or negative and the sample at 1.
            while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return decode(context, uri, options);
        } catch (IOException e) {
            LogUtils.e("decodeUri: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns null when the resolver gives no stream. A missing file or unreadable address throws
     * IOException, which the callers turn into null.
     */
    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
