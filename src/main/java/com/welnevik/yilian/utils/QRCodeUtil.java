/*
 * Draws a QR code into an Android bitmap with zxing. createQRCodeBitmap1 collects only the
 * non-empty hint strings and lets QRCodeWriter build a size x size module matrix. It copies that
 * matrix pixel by pixel into an ARGB_8888 bitmap and then, when asked, has addLogo paint a logo
 * over the centre of that same bitmap. Any encode failure or rejected hint is logged and gives a
 * null result.
 */
package com.welnevik.yilian.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * QR code of content as a size x size bitmap (zxing).
     *
     * @param characterSet         text encoding, e.g. "utf-8"
     * @param errorCorrectionLevel "L", "M", "Q" or "H"
     * @param margin               quiet zone in modules, e.g. "1"
     * @param colorBlack           colour of the dark modules
     * @param colorWhite           colour of the light modules
     * @param targetBitmap         when not null, drawn in place of the dark modules
     * @param logoBitmap           when not null, drawn in the centre at logoPercent of the width
     * @return the bitmap, or null for empty content or a size below 1
     */
    public static Bitmap createQRCodeBitmap1(String content, int size, String characterSet,
                                             String errorCorrectionLevel, String margin, int colorBlack,
                                             int colorWhite, Bitmap targetBitmap, Bitmap logoBitmap,
                                             float logoPercent) {
        if (content == null || content.length() == 0 || size < 1) {
            return null;
        }
        try {
            // Hints that are null or empty are left out of the map, so zxing applies its own
            // defaults for them.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            if (characterSet != null && characterSet.length() > 0) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (errorCorrectionLevel != null && errorCorrectionLevel.length() > 0) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (margin != null && margin.length() > 0) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Scaling the pattern bitmap to exactly size x size keeps every getPixel(x, y) in the
            // loop below inside its bounds; filter false keeps hard pixel edges.
            Bitmap target = targetBitmap == null ? null : Bitmap.createScaledBitmap(targetBitmap, size, size, false);
            // One int per pixel in row-major order: the pixel at (x, y) sits at index y * size +
            // x, so (3, 2) in a 100-pixel code is index 203.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = target != null ? target.getPixel(x, y) : colorBlack;
                    } else {
                        pixels[y * size + x] = colorWhite;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // The logo is drawn only for a fraction strictly between 0 and 1; 0, negatives, or 1
            // and above leave the plain code.
            if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
                addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.e("createQRCodeBitmap1: " + e.getMessage());
            return null;
        }
    }

    /**
     * Paints logo onto src in place, logoPercent of src's width wide, keeping the logo's aspect
     * ratio and centred on both axes. For a 400-pixel code, 0.2 and a 100x50 logo: logoWidth is
     * 80, logoHeight is 80*50/100 = 40, left is 160 and top is 180. The Canvas needs a mutable
     * src, which Bitmap.createBitmap(width, height, config) provides.
     */
    private static void addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        int width = src.getWidth();
        int logoWidth = (int) (width * logoPercent);
        // A zero-width logo would divide by zero, so it falls back to a square box.
        int logoHeight = logo.getWidth() == 0 ? logoWidth : logoWidth * logo.getHeight() / logo.getWidth();
        int left = (width - logoWidth) / 2;
        int top = (src.getHeight() - logoHeight) / 2;
        // A null source rectangle draws the whole logo, scaled into the destination rectangle.
        new Canvas(src).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
    }
}
