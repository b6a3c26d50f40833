// Stand-in for OkGo (com.lzy.okgo), which is not served here: GET requests with file / bitmap
// download on okhttp3, results handed to the callback on the main thread.
package com.lzy.okgo.model;

/** How far a download has got. */
public class Progress {
    /**
     * Only four of the library's Progress fields; speed, status and the rest are absent.
     */
    public long currentSize;
    public long totalSize;
    public float fraction;
    public String filePath;
}
