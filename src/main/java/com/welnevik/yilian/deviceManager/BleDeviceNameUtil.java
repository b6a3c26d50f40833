/*
 * Walks the length-type-data records of a BLE advertisement and returns the data bytes of the
 * first record whose type byte equals type, as a String in the platform default charset, or null
 * when no record matches.
 */
package com.welnevik.yilian.deviceManager;

/**
 * 获取蓝牙设备的名字 工具类
 *            从广播数据中按类型取出对应字段的数据
 */

public class BleDeviceNameUtil {
    public static String getBleDeviceName(int type, byte[] scanRecord) {
        byte[] buffer = null;
        for (int index = 0; index < scanRecord.length; ) {
            int length = scanRecord[index] & 0xFF;
            int datetype = scanRecord[index + 1] & 0XFF;
            // A record ending past byte 31 or a zero length ends the walk with no result.
            if ((index + length + 1) > 31 || length == 0) {
                //如果长度超过标准协议长度 则使用默认设备名
                //或者长度为0,不解析
                break;
            }
            if (type == datetype) {
                // 设备名称
                buffer = new byte[length - 1];
                for (int j = 0; j < length - 1; j++) {
                    buffer[j] = scanRecord[index + 2 + j];
                }
                break;
            } else {
                // 开始下一组计算
                index = index + (length + 1);
            }
        }
        String name = null;
        if (buffer != null) {
            name = new String(buffer);
        }
        return name;
    }
}
