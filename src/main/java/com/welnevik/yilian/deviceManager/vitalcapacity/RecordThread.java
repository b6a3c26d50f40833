/*
 * Samples the microphone on a background thread and turns loud stretches of input into a growing
 * score. The constructor opens an 8000 Hz mono 16-bit AudioRecord, resets the shared static result
 * and picks a loudness threshold from the Rom checks and model string. run waits one second, then
 * polls the recorder until MeasureVitalCapacityActivity.isRunning turns false. Each poll above the
 * threshold adds 20 to result, sends message 0 to the Handler and posts the ChangeState callback
 * to the Handler's thread.
 */
package com.welnevik.yilian.deviceManager.vitalcapacity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

public class RecordThread extends Thread {
    /**
     * Static, so the value set by the latest constructor applies to every instance; for MIUI and
     * vivo models not listed below it keeps whatever value it already had.
     */
    private static int MIN_VALUE = 4000;
    private static final int BUFFER_SIZE = 8000;
    private AudioRecord mAudioRecord;
    private int bufferSize;
    private ChangeState mCallback;
    private Handler mHandler;
    public static int result;
    private static final String TAG = "RecordThread";
    public static int count = 0;
    private long currentTime;

    public RecordThread(Handler handler, ChangeState changeState) {
        this.mCallback = changeState;
        this.mHandler = handler;
        // BUFFER_SIZE is passed as the sample rate in hertz, not as a byte count; bufferSize is
        // the platform's minimum buffer for that format.
        bufferSize = AudioRecord.getMinBufferSize(BUFFER_SIZE, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, BUFFER_SIZE, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        result = 0;

        if (com.welnevik.yilian.utils.Rom.isEmui()) {
            if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("HRY-AL00a")) {
                MIN_VALUE = 3200;
            } else {
                MIN_VALUE = 4000;
            }
        } else if (com.welnevik.yilian.utils.Rom.isMiui()) {
            if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("MI 8 Lite")) {
                MIN_VALUE = 3300;
            } else if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("MIX 3")) {
                MIN_VALUE = 3000;
            }
        } else if (com.welnevik.yilian.utils.Rom.isFlyme()) {
            MIN_VALUE = 4000;
        } else if (com.welnevik.yilian.utils.Rom.isOppo()) {
            MIN_VALUE = 3100;
        } else if (com.welnevik.yilian.utils.Rom.isVivo()) {
            if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("vivo Y83A")) {
                MIN_VALUE = 4000;
            } else if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("vivo X21A")) {
                MIN_VALUE = 3080;
            } else if (com.welnevik.yilian.utils.Rom.getSystemModel().equals("vivo Y51A")) {
                MIN_VALUE = 3500;
            }
        } else if (com.welnevik.yilian.utils.Rom.is360()) {
            MIN_VALUE = 4000;
        } else if (com.welnevik.yilian.utils.Rom.isSmartisan()) {
            MIN_VALUE = 4000;
        } else {
            MIN_VALUE = 4000;
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            // Interruptions are caught and printed, here and in the loop, so interrupt() does not
            // stop the thread; only the isRunning flag ends the loop.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 判断AudioRecord未初始化，状态为STATE_UNINITIALIZED时不录音
        if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
            return;
        mAudioRecord.startRecording();
        byte[] buffer = new byte[bufferSize];
        while (MeasureVitalCapacityActivity.isRunning) {
            try {
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // read returns a byte count or a negative error code; adding one lets a zero-byte read
            // still pass, while every error value makes the pass skip.
            int bufferReadResult = 1 + mAudioRecord.read(buffer, 0, buffer.length);
            if (bufferReadResult <= 0) {
                continue;
            }
            int sumdb = 0;
            // Squares every byte of the whole buffer, including bytes the current read did not
            // fill. Example: a 640-byte buffer whose bytes are all 64 or -64 sums to 640 × 4096 =
            // 2621440; divided by bufferReadResult 641 (640 read plus one) that gives 4089, above
            // the default 4000.
            for (int i = 0; i < buffer.length; ++i) {
                sumdb += buffer[i] * buffer[i];
            }

            if (sumdb / bufferReadResult > MIN_VALUE) {
                result += 20;
                mHandler.sendEmptyMessage(0);
                // The lambda reads the static result when the Handler runs it, so it may report a
                // later total than the one just reached.
                mHandler.post(() -> mCallback.change(result));
            }
        }
        mAudioRecord.stop();
        mAudioRecord.release();  // 释放资源
    }

    public interface ChangeState {
        void change(int state);
    }
}
