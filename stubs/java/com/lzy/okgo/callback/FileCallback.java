// Stand-in for OkGo (com.lzy.okgo), which is not served here: GET requests with file / bitmap
// download on okhttp3, results handed to the callback on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Saves the response body to a file (by default in the download folder of external storage,
 * named after the last part of the URL), reporting progress as it goes.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dirPath = mDestFileDir != null ? mDestFileDir
                : new File(Environment.getExternalStorageDirectory(), "download").getPath();
        String name = mDestFileName;
        if (name == null || name.isEmpty()) {
            // Only the URL's last path segment is used; the library first looks for a file name in
            // the Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        File file = new File(dir, name);
        if (response.body() == null) {
            throw new IOException("empty response");
        }
        final Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        progress.filePath = file.getPath();
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                // Reported after every chunk of up to 8192 bytes, with no throttling, whereas the
                // library limits how often it reports.
                report(progress);
            }
        }
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize > 0 ? progress.totalSize : progress.currentSize;
        copy.fraction = copy.totalSize > 0 ? copy.currentSize * 1f / copy.totalSize : 0f;
        copy.filePath = progress.filePath;
        HttpUtils.runOnUiThread(() -> downloadProgress(copy));
    }
}
