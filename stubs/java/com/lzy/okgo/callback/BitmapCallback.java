// Stand-in for OkGo (com.lzy.okgo), which is not served here: GET requests with file / bitmap
// download on okhttp3, results handed to the callback on the main thread.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Decodes the response body as an image. */
public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        if (response.body() == null) {
            return null;
        }
        // Decoded at full size; the library can cap width and height.
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        response.close();
        if (bitmap == null) {
            throw new IOException("response is not an image");
        }
        return bitmap;
    }
}
