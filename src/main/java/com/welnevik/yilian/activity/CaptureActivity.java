/*
 * Adds an album path to the ZXing embedded camera scanner: the superclass calls initializeContent
 * to get the layout and scanner view, and this class wires a back button and an album button into
 * that layout. A pick from the album comes back through onActivityResult, which hands the
 * picture's URI to scanningImage. scanningImage decodes a downscaled bitmap and runs a QR reader
 * over its pixels. On success the activity ends with RESULT_SCAN_IMAGE; otherwise it shows a toast
 * and keeps scanning. Camera results are left entirely to the superclass.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welnevik.yilian.R;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫
 * The camera scanner that the IntentIntegrator callers name with setCaptureActivity: a camera
 * result goes back the library's way (IntentIntegrator.parseActivityResult). "相册" reads a QR code
 * from a picture instead; its text goes back with result code 2019 in the "scanningImageResult"
 * extra, which every caller checks.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {

    /**
     * Set as the result code only in onActivityResult after a picture decodes, so callers can tell
     * an album result from a camera result.
     */
    public static final int RESULT_SCAN_IMAGE = 2019;
    /**
     * Matched only in onActivityResult; other request codes fall through to the superclass
     * handling alone.
     */
    private static final int REQUEST_ALBUM = 2020;

    /**
     * Protected so CaptureActivityPublish can hide it after calling super.initializeContent; it is
     * null until initializeContent runs.
     */
    protected TextView tv_album;

    @Override
    protected DecoratedBarcodeView initializeContent() {
        // activity_capture must contain tv_back, tv_album and dbv_capture, or the lookups below
        // return null and the casts or listener calls fail.
        setContentView(R.layout.activity_capture);
        TextView tv_back = findViewById(R.id.tv_back);
        tv_album = findViewById(R.id.tv_album);
        tv_back.setOnClickListener(v -> finish());
        tv_album.setOnClickListener(v -> {
            // The picker reports back to onActivityResult under REQUEST_ALBUM, with the chosen
            // image's content URI in getData.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
        // The superclass drives camera decoding through the view returned here.
        return (DecoratedBarcodeView) findViewById(R.id.dbv_capture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so the library still receives its own results whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI does nothing, and the scanner stays open.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = scanningImage(data.getData());
            // Unreadable files, non-images and pictures without a QR code all arrive here as null.
            if (text == null) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            result.putExtra("scanningImageResult", text);
            setResult(RESULT_SCAN_IMAGE, result);
            finish();
        }
    }

    /**
     * The text of the QR code in the picture at uri, or null when there is none.
     */
    private String scanningImage(Uri uri) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            // Large photos are read at a reduced size, at most about 1500 pixels a side.
            int sampleSize = 1;
            // The sample size only doubles, so it is always a power of two; a 4000x3000 photo
            // tries 2 (2000 is still over 1500) and stops at 4, giving about 1000x750.
            while (options.outWidth / sampleSize > 1500 || options.outHeight / sampleSize > 1500) {
                sampleSize *= 2;
            }
            // New options reset inJustDecodeBounds to false, and the stream is reopened because
            // the bounds pass consumed the first one.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            // Any failure to open, read or close the stream is reported to the caller as no code.
            return null;
        }
        // decodeStream returns null when the data is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // RGBLuminanceSource takes packed ARGB ints, one per pixel, row by row.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The CHARACTER_SET hint makes the reader decode the byte content as UTF-8; TRY_HARDER
        // trades speed for accuracy on a still picture.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // QRCodeReader reads QR codes only and throws when it finds none or cannot decode one;
            // the catch below turns that into null.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
