/*
 * Pulls still frames out of a video at a fixed rate over a time window. setFPS and setScope must
 * be called before createBitmaps; with the defaults (5 fps, 0 to 0 s) it returns one frame at time
 * zero.
 */
package com.welnevik.yilian.gifUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 从视频中按帧率截取图片
 */
public class BitmapExtractor {

    private int fps = 5;
    private int begin = 0;
    private int end = 0;

    /**
     * 每秒截取的帧数
     */
    public void setFPS(int fps) {
        this.fps = fps;
    }

    /**
     * 截取的时间范围（秒）
     */
    public void setScope(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    /**
     * Frames from begin to end (not past the video's length), fps per second; a frame the video
     * can't give is skipped.
     */
    public List<Bitmap> createBitmaps(Context context, Uri uri) {
        List<Bitmap> bitmaps = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Times are in microseconds, the unit getFrameAtTime takes. The end is clipped to the
            // video's duration, which the metadata gives in milliseconds, hence the factor of
            // 1000.
            long endUs = end * 1000000L;
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null && Long.parseLong(duration) * 1000L < endUs) {
                endUs = Long.parseLong(duration) * 1000L;
            }
            long stepUs = 1000000L / Math.max(1, fps);
            // Both ends are included. Example: begin 2, end 4, fps 5 gives a 200,000 µs step and
            // 11 frames at 2.0, 2.2, ... 4.0 s; for a 3 s video the end drops to 3,000,000 µs and
            // 6 frames remain.
            for (long timeUs = begin * 1000000L; timeUs <= endUs; timeUs += stepUs) {
                Bitmap bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        } catch (RuntimeException e) {
            // A failure part-way returns the frames already taken, and the retriever is released
            // either way.
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmaps;
    }
}
