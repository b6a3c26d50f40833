/*
 * Sends a firmware file to a BLE device in 16-byte packets and reports progress, success or
 * failure through an optional listener. update() reads and pads the file, then connects to the
 * given address. If that address is not the fixed address, a 0x01 byte is written to it, and the
 * code disconnects and reconnects to the fixed address. On the fixed address the code subscribes
 * to a notification characteristic, sends packet 0 unprompted, and then answers each notification
 * with the packet index it names. The listener must be set before update() for early failures to
 * be reported, and any failure disconnects both addresses.
 */
package com.torvolio.temp.connector.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvolio.temp.connector.bluetooth.utils.BleUtils;
import com.wms.ble.callback.OnConnectListener;
import com.wms.ble.callback.OnSubscribeListener;
import com.wms.ble.callback.OnWriteCharacterListener;
import com.wms.ble.operator.FastBleOperator;
import com.wms.ble.operator.IBleOperator;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FirewareUpdateManager {

    /**
     * May be null; progress and success are then dropped, but failures still stop the update.
     */
    OnFirewareUpdateListener listener;
    IBleOperator bleOperator;
    /**
     * The padded image, set by update() and read by the write and notification callbacks.
     */
    byte[] firmware;
    long startTime;
    /**
     * Bytes per packet; every offset is packetSize * index, and update() pads the image to a
     * multiple of it.
     */
    int packetSize = 16;
    /**
     * Padded length, so fileSize / packetSize is the packet count.
     */
    long fileSize;
    private String filePath;
    String deviceAddress;

    /**
     * Throws on a null application; filePath is not checked until update() runs.
     */
    public FirewareUpdateManager(Application application, String filePath, String deviceAddress) {
        if (application == null) {
            throw new IllegalArgumentException("application can not be null");
        }
        bleOperator = new FastBleOperator(application);
        this.filePath = filePath;
        this.deviceAddress = deviceAddress;
    }

    /**
     * Returns this on every path so calls can be chained; failures are reported through the
     * listener rather than thrown, and progress and success come later from BLE callbacks.
     */
    public FirewareUpdateManager update() {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            notifyFail("固件不存在");
            return this;
        }
        // toByteArray returns null when reading throws an IOException.
        firmware = toByteArray(filePath);
        if (firmware == null) {
            notifyFail("升级失败");
            return this;
        }
        // A trailing partial packet is padded with 0xFF to a whole packet, so the device gets the
        // whole image before success is reported.
        int rest = firmware.length % packetSize;
        if (rest != 0) {
            int length = firmware.length;
            // For example, a 1000-byte file has rest 8 and grows to 1000 + 16 - 8 = 1008 bytes,
            // with bytes 1000 to 1007 set to 0xFF.
            firmware = java.util.Arrays.copyOf(firmware, length + packetSize - rest);
            java.util.Arrays.fill(firmware, length, firmware.length, (byte) 0xFF);
        }
        fileSize = firmware.length;
        connectDevice(deviceAddress);
        return this;
    }

    /**
     * Used for both the original and the fixed address; the branch taken after connecting depends
     * on which one address is.
     */
    final void connectDevice(final String address) {
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Runs on the main thread 200 ms after the connection succeeds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the fixed address gets the subscribe-and-send path; any other
                        // address goes to the else branch.
                        if (address.equals("0A:D0:AD:0A:D0:AD")) {
                            bleOperator.subscribeNotification("0A:D0:AD:0A:D0:AD", "f000ffc0-0451-4000-b000-000000000000",
                                    "f000ffc2-0451-4000-b000-000000000000", new OnSubscribeListener() {
                                        @Override
                                        public void onSuccess() {
                                            // The first packet is sent without a header
                                            final int index = 0;
                                            // Always 0 for packet 0, so the first progress report
                                            // is 0.
                                            final float progress = (float) packetSize * index / fileSize;
                                            byte[] buf = new byte[packetSize];
                                            // update() pads firmware to whole packets; an empty
                                            // file still makes arraycopy throw.
                                            System.arraycopy(firmware, packetSize * index, buf, 0, buf.length);
                                            bleOperator.writeNoRsp("0A:D0:AD:0A:D0:AD", "f000ffc0-0451-4000-b000-000000000000",
                                                    "f000ffc1-0451-4000-b000-000000000000", buf,
                                                    new OnWriteCharacterListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            if (listener != null) {
                                                                listener.onProgress(progress);
                                                                // Success fires after the last packet: a
                                                                // 1600-byte file gives 1600 / 16 - 1 = 99 (update()
                                                                // pads a trailing partial packet to a whole one).
                                                                if (index == fileSize / packetSize - 1) {
                                                                    listener.onSuccess();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            notifyFail("升级失败");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onFail() {
                                            notifyFail("升级失败");
                                        }

                                        // Holds the last requested index; each subscription
                                        // listener has its own copy.
                                        int i = 0;

                                        @Override
                                        public void onNotify(String address2, byte[] data) {
                                            // The first two bytes hold the requested packet index, little-endian
                                            if (data == null || data.length < 2) {
                                                return;
                                            }
                                            // Swapping the first two hex pairs turns bytes 05 00
                                            // into "0005", which is index 5.
                                            String prefix = BleUtils.bytesToHexString(data).substring(0, 4);
                                            String hex1 = prefix.substring(2, 4);
                                            String hex2 = prefix.substring(0, 2);
                                            int requested = Integer.parseInt(hex1 + hex2, 16);
                                            // Ignores indexes past the image: with 1600 bytes,
                                            // index 99 needs 16 * 99 + 16 = 1600 and passes, but
                                            // index 100 needs 1616 and is dropped. The long cast
                                            // keeps the product from overflowing int.
                                            if (firmware == null || (long) packetSize * requested + packetSize > firmware.length) {
                                                return;
                                            }
                                            i = requested;
                                            // Progress is the start offset of the packet, so with
                                            // 100 packets the last one reports 0.99, not 1.0.
                                            final float progress = (float) packetSize * i / fileSize;
                                            byte[] dataCopy = new byte[packetSize];
                                            System.arraycopy(firmware, packetSize * i, dataCopy, 0, dataCopy.length);
                                            byte[] newData = null;
                                            if (data != null) {
                                                // The whole notification payload comes first,
                                                // followed by the 16 packet bytes; a 2-byte
                                                // notification produces an 18-byte write.
                                                newData = new byte[data.length + dataCopy.length];
                                                System.arraycopy(data, 0, newData, 0, data.length);
                                                System.arraycopy(dataCopy, 0, newData, data.length, dataCopy.length);
                                            } else {
                                                newData = dataCopy;
                                            }
                                            final int index = i;
                                            // data is non-null past the length check, so this
                                            // write goes to the same characteristic the
                                            // subscription listens on.
                                            bleOperator.writeNoRsp("0A:D0:AD:0A:D0:AD", "f000ffc0-0451-4000-b000-000000000000", data == null ? "f000ffc1-0451-4000-b000-000000000000" :
                                                            "f000ffc2-0451-4000-b000-000000000000", newData,
                                                    new OnWriteCharacterListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            if (listener != null) {
                                                                listener.onProgress(progress);
                                                                // Success depends on the index, not on a count of
                                                                // packets: a 1008-byte image has 63 packets, so
                                                                // index 62 triggers it whenever the device asks for
                                                                // it.
                                                                if (index == fileSize / packetSize - 1) {
                                                                    listener.onSuccess();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            notifyFail("升级失败");
                                                        }
                                                    });
                                        }
                                    });
                            startTime = System.currentTimeMillis();
                        } else {
                            // Writes 0x01 to the original address; only after that write succeeds
                            // does it disconnect and start the fixed-address connection, which
                            // sets a new connect listener.
                            bleOperator.write(deviceAddress, "f000ffd0-0451-4000-b000-000000000000",
                                    "f000ffd1-0451-4000-b000-000000000000", BleUtils.hexStringToBytes("01"), new OnWriteCharacterListener() {
                                        @Override
                                        public void onSuccess() {
                                            bleOperator.disConnect(deviceAddress);
                                            connectDevice("0A:D0:AD:0A:D0:AD");
                                        }

                                        @Override
                                        public void onFail() {
                                            notifyFail("升级失败");
                                        }
                                    });
                        }
                    }
                }, 200);
            }

            @Override
            public void onConnectFaild() {
                // When the original address fails to connect, the code tries the fixed address
                // directly; only a failure on the fixed address ends the update.
                if (address.equals("0A:D0:AD:0A:D0:AD")) {
                    notifyFail("连接设备失败");
                } else {
                    connectDevice("0A:D0:AD:0A:D0:AD");
                }
            }
        });
        // Called after the listener is set, so this attempt's callbacks reach it.
        bleOperator.connect(address);
    }


    /**
     * 读取文件为数组
     */
    public static byte[] toByteArray(String filePath) {
        File f = new File(filePath);
        // Starts with the file's length as capacity, cast to int; the loop still grows the buffer
        // if more bytes are read.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            // Reads up to 1 KiB at a time until read returns -1 at end of file.
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // null tells update() to report failure; both streams are still closed by the finally
            // block.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Disconnects both the original and the fixed address, since the update may be on either one.
     */
    public void stopUpdate() {
        if (bleOperator != null) {
            bleOperator.disConnect(deviceAddress);
            bleOperator.disConnect("0A:D0:AD:0A:D0:AD");
        }
    }

    /**
     * Tells the listener first and then disconnects, so the listener sees the message before the
     * link drops.
     */
    final void notifyFail(String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
        stopUpdate();
    }

    public void setOnFirewareUpdateListener(OnFirewareUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * progress is a fraction from 0 upward, taken from the start of the packet just written;
     * onFail gets a short message.
     */
    public interface OnFirewareUpdateListener {
        void onProgress(float progress);

        void onSuccess();

        void onFail(String message);
    }
}
