/*
 * Builds command frames for a blood-pressure device over Bluetooth GATT and parses the packets it
 * sends back. Callers register a listener and a BluetoothGatt, then call requestCommand with a
 * numeric string code. The code is stored in mCurrentCommand and dispatched to a builder that
 * sends bytes through SampleGattAttributes. Incoming packets go to responseCommand, which routes
 * them by that same stored code, so each reply is read in the context of the last command sent or
 * of a completion marker the device pushes. Live results and history records each arrive as a
 * 10-byte packet followed by a 4-byte packet, joined through a prefix field.
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import java.util.Calendar;

/**
 * @des 血压下发命令集合及解析类
 */
@SuppressLint("NewApi")
public class BloodCommands {

    private static final String TAG = "BloodCommands";
    /**
     * Every send method writes to this connection; it is set through updateBTG.
     */
    private BluetoothGatt mBluetoothGatt;
    private DeviceMeasureResultListener mDeviceMeasureResultListener;
    /**
     * Holds the last command code sent, and responseCommand uses it to choose a parser. It stays
     * null until the first requestCommand or completion marker, and incoming packets are dropped
     * until then.
     */
    private String mCurrentCommand;

    /**
     * Holds the 10-byte first half of a history record until its 4-byte second half arrives;
     * doHistoryData clears it after each record.
     */
    private byte[] mHistoryDataPrefix = null;
    /**
     * Does the same pairing for a live measurement: the 10-byte packet waits here until a 4-byte
     * packet completes the result.
     */
    private byte[] mResultDataPrefix = null;
    //蓝牙log
    private TestLog log = new TestLog();

    public void updateBTG(BluetoothGatt gatt) {
        mBluetoothGatt = gatt;
    }

    /**
     * Lets callers check for a connection before requestCommand, since the senders pass
     * mBluetoothGatt on without checking it.
     */
    public boolean hasGatt() {
        return mBluetoothGatt != null;
    }

    /**
     * 发送指令
     *
     * @param result （开始检测10000/结束检测10001/拉取历史数据10002/删除检测数据10003/获取倒计时10007）
     */
    public void requestCommand(String result) {
        // The code is stored before sending so that the device's reply is parsed by the matching
        // case in responseCommand.
        mCurrentCommand = result;
        request();
    }

    /**
     * 发送指令(需要添加参数的命令，先添加参数，再发送)
     *
     * @param result （设置倒计时10005/设置倒计时开关10010）
     */
    public void requestCommand(String result, byte[] data) {
        mCurrentCommand = result;
        request(data);
    }

    /**
     * 需要参数
     *
     * @param data
     */
    private void request(byte[] data) {
        // Only 10005 and 10010 take data; any other code sends nothing here.
        switch (mCurrentCommand) {
            case "10005":
                sendDeviceCountDownCommand(data);
                break;
            case "10010":
                // Only the first byte of data is used, so data needs at least one element; 10005
                // needs at least six.
                setCountDownSwitchCommand(data[0]);
                break;
        }
    }


    /**
     * 不需要参数
     */
    private void request() {
        // Codes not listed, such as 10005 or 10010, send nothing. 10009 sends the same stop frame
        // as 10001, but its reply goes to a different case in responseCommand.
        switch (mCurrentCommand) {
            case "10000":
                sendStartTestCommand();
                break;
            case "10001":
                sendStopTestCommand();
                break;
            case "10002":
                sendHistoryCommand();
                break;
            case "10003":
                sendHistoryClearCommand();
                break;
            case "10004":
                sendDeviceTimesCommand();
                break;
            case "10007":
                getCountDownCommand();
                break;
            case "10008":
                sendReturnCommand();
                break;
            case "10009":
                sendStopTestCommand();
                break;
            case "10011":
                getCountDownSwitchCommand();
                break;
        }
    }

    //10000
    private void sendStartTestCommand() {
        // Commands.getCommands builds the frame from these four bytes; the start, stop, return,
        // history, clear and countdown-query senders all use it with different arguments.
        byte[] startTestCommands = Commands.getCommands((byte) 0x02, (byte) 0x00, (byte) 0x00, (byte) 0x02);
        SampleGattAttributes.sendMessage(mBluetoothGatt, startTestCommands);
    }

    //10001
    private void sendStopTestCommand() {
        byte[] stopTestCommands = Commands.getCommands((byte) 0x02, (byte) 0x00, (byte) 0x01, (byte) 0x03);
        SampleGattAttributes.sendMessage(mBluetoothGatt, stopTestCommands);
    }

    //10008
    private void sendReturnCommand() {
        byte[] returnCommands = Commands.getCommands((byte) 0x02, (byte) 0x06, (byte) 0x00, (byte) 0x04);
        SampleGattAttributes.sendMessage(mBluetoothGatt, returnCommands);
    }

    //10002
    private void sendHistoryCommand() {
        byte[] historyCommands = Commands.getCommands((byte) 0x02, (byte) 0x01, (byte) 0x00, (byte) 0x03);
        SampleGattAttributes.sendMessage(mBluetoothGatt, historyCommands);
    }

    //10003
    private void sendHistoryClearCommand() {
        byte[] historyClearCommands = Commands.getCommands((byte) 0x02, (byte) 0x02, (byte) 0x00, (byte) 0x00);
        SampleGattAttributes.sendMessage(mBluetoothGatt, historyClearCommands);
    }

    //10004
    private void sendDeviceTimesCommand() {
        Calendar calendar = Calendar.getInstance();
        String time = calendar.get(Calendar.YEAR) + "";
        // Keeps the last two digits of the four-digit year, parsed as decimal, so the year fits in
        // one byte; a year ending in 07 is sent as 7.
        byte year = (byte) Integer.valueOf(time.substring(2, 4)).intValue();
        // Calendar months start at 0, hence the +1.
        byte month = (byte) (calendar.get(Calendar.MONTH) + 1);
        byte day = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        byte minute = (byte) calendar.get(Calendar.MINUTE);
        byte second = (byte) calendar.get(Calendar.SECOND);
        // The bytes that follow the leading 0x5a in the frame are passed to Utils.findLost, and
        // its result is appended as the final byte.
        int[] param = new int[]{0x00, 0x07, 0x20, year, month, day, hour, minute, second};
        int sum = Utils.findLost(param);
        byte[] deviceTimeCommands = new byte[]{0x5a, 0x00, 0x07, 0x20, year, month, day, hour, minute, second, (byte) sum};
        SampleGattAttributes.sendMessage(mBluetoothGatt, deviceTimeCommands);
    }

    //10005
    private void sendDeviceCountDownCommand(byte[] data) {
        // data must hold at least six bytes; they fill positions 4 to 9 of the frame.
        int[] param = new int[]{0x00, 0x07, 0x21, data[0], data[1], data[2], data[3], data[4], data[5]};
        int sum = Utils.findLost(param);
        // 33 equals the 0x21 in param, so the bytes passed to findLost match the bytes sent after
        // 0x5a.
        byte[] countDownCommands = new byte[]{0x5a, 0x00, 0x07, 33, data[0], data[1], data[2], data[3], data[4], data[5], (byte) sum};
        SampleGattAttributes.sendMessage(mBluetoothGatt, countDownCommands);
    }

    //10007
    private void getCountDownCommand() {
        byte[] countDownCommands = Commands.getCommands((byte) 0x02, (byte) 0x03, (byte) 0x01, (byte) 0x00);
        SampleGattAttributes.sendMessage(mBluetoothGatt, countDownCommands);
    }

    //10011
    private void getCountDownSwitchCommand() {
        // This is a fixed frame with its last byte written out, unlike the other hand-built
        // frames, which compute that byte through findLost.
        byte[] commands = new byte[]{0x5A, 0x00, 0x02, 0x04, 0x00, 0x06};
        SampleGattAttributes.sendMessage(mBluetoothGatt, commands);
    }

    //10010
    private void setCountDownSwitchCommand(byte open) {
        // Only the first payload byte carries the switch value; the rest are zero in both the
        // param list and the frame.
        int[] param = new int[]{0x00, 0x07, 0x22, open, 0x00, 0x00, 0x00, 0x00, 0x00};
        int sum = Utils.findLost(param);
        byte[] countDownSwitchCommands = new byte[]{0x5a, 0x00, 0x07, 0x22, open, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) sum};
        SampleGattAttributes.sendMessage(mBluetoothGatt, countDownSwitchCommands);
    }

    /**
     * 数据解析分发
     *
     * @param value
     */
    public void responseCommand(byte[] value) {
        if (value == null) return;
        printLog(value);


        String orderString = Utils.toHexString(value);
        //设备返回的与客户端约定10000测量完成标识
        if (Utils.notNull(orderString) && orderString.equals("5A0002510152")) {
            mCurrentCommand = "10000";
        }
        //设备返回的与客户端约定10009测量完成标识
        if (Utils.notNull(orderString) && orderString.equals("5A0002510251")) {
            // This marker routes the packet to the 10009 case, which tells the listener to stop
            // the device.
            mCurrentCommand = "10009";
        }

        // Before any command has been sent there is no context to read a packet in, so it is
        // dropped.
        if (mCurrentCommand == null) return;
        // Replies to codes without a case here, such as 10003 and 10008, are ignored. Most cases
        // call mDeviceMeasureResultListener, so the listener must be set before packets arrive.
        switch (mCurrentCommand) {
            case "10000":
                doStartTestData(value);
                break;
            case "10001":
                doStopTime(value);
                break;
            case "10002":
                doHistoryData(value);
                break;
            case "10004":
                doSyncSettingTime(value);
                break;
            case "10005":
                doCountDownTime(value);
                break;
            case "10007":
                doDynamicTimeData(value);
                break;
            case "10009":
                mDeviceMeasureResultListener.stopBloodDevice();
                break;
            case "10011":
                getDynamicTimeSwitchData(value);
                break;
            case "10010":
                // Any reply to 10010 triggers the listener's sendDeviceCountDownCommand, without
                // checking the bytes.
                mDeviceMeasureResultListener.sendDeviceCountDownCommand();
                break;
        }
    }

    public void printLog(byte[] value) {
        // Logs each packet twice, as hex and as decimal, under the tag lsw; null or empty packets
        // are skipped.
        if (Utils.notNull(value) && value.length > 0) {
            String hexString = Utils.toHexString(value);
            String decimaString = Utils.toDecimaString(value);
            Log.e("lsw", hexString.toString() + "  lenght =" + value.length);
            Log.e("lsw", decimaString.toString() + "  lenght =" + value.length);
        }
    }

    /**
     * 开始检测返回参数解析
     *
     * @param value
     */
    private void doStartTestData(byte[] value) {
        String hexString = Utils.toHexString(value);

        // This reply, which doStopTime and doSyncSettingTime accept as their confirmation, is
        // skipped during a test.
        if (hexString.equals("5A0002400042")) return;

        // Packets are told apart by length: 6 bytes is a status frame, 10 bytes the first half of
        // a result, and 4 bytes the second half.
        if (value.length == 6) {
            int optType = 7;
            switch (hexString) {
                case "5A0002500557":
                    //开始检测命令
                    optType = 7;
                    break;
                case "5A0002520252":
                    //快速校零命令
                    optType = 3;
                    break;
                case "5A0002520454":
                    //正在充气命令
                    optType = 4;
                    break;
                case "5A0002520151":
                    //快速校零命令
                    optType = 6;
                    break;
                case "5A0002520353":
                    //异常脉象
                    optType = 5;
                    break;
                default:
                    // Any 6-byte frame not listed maps to 1; the completion markers matched in
                    // responseCommand also land here.
                    optType = 1;
                    break;
            }
            // The status is reported only when the frame starts with 5A0002, and value[4] is
            // passed as the second argument.
            if (hexString.substring(0, 6).equals("5A0002")) {
                mDeviceMeasureResultListener.bloodResult(optType, Utils.toDecima(value[4]));
            }
        } else if (value.length == 10) {
            // Only the first 10-byte packet is kept, so the completion callback fires once per
            // result even if that packet repeats.
            if (mResultDataPrefix == null) {
                mResultDataPrefix = value;
                //测量完毕，去掉仪器动效
                mDeviceMeasureResultListener.bloodMeasurementCompleted();
            }
        } else if (value.length == 4) {
            // A 4-byte packet with no stored first half is dropped.
            if (mResultDataPrefix != null) {
                // Systolic comes from the last byte of the first packet; diastolic and pulse come
                // from the first two bytes of the second.
                String systolic = Utils.toDecima(mResultDataPrefix[9]);
                String diastolic = Utils.toDecima(value[0]);
                String pulse = Utils.toDecima(value[1]);
                byte year = mResultDataPrefix[3];
                byte month = mResultDataPrefix[4];
                byte day = mResultDataPrefix[5];
                byte hour = mResultDataPrefix[6];
                byte minute = mResultDataPrefix[7];

                // The bytes are joined as signed decimals with no padding, so a year byte of 5
                // gives 205 and month 3 stays 3; doHistoryData pads through Utils.getNumberFormat
                // instead.
                String testTime = "20" + year + "-" + month + "-" + day + " " + hour + ":" + minute;
                //产生测量结果
                mDeviceMeasureResultListener.heartRateResult(systolic, diastolic, pulse, testTime);

                // Clearing the prefix lets the next 10-byte packet start a new result.
                mResultDataPrefix = null;
            }
        }
    }

    public void setDeviceMeasureResultListener(DeviceMeasureResultListener deviceMeasureResultListener) {
        mDeviceMeasureResultListener = deviceMeasureResultListener;
    }

    /**
     * 获取倒计时数据
     *
     * @param value
     */
    private void doDynamicTimeData(byte[] value) {
        // A 10-byte reply carries the start and end times as hour and minute pairs at bytes 3-4
        // and 5-6, and the space value at byte 8; a reply of any other length is reported as null.
        if (value.length == 10) {
            TimeSpaceBean bean = new TimeSpaceBean();
            // Each part is zero-padded to two digits, so if Utils.toDecimaInt returns 8 and 5, the
            // start time is 08:05.
            bean.startTime = String.format("%02d", Utils.toDecimaInt(value[3])) + ":" + String.format("%02d", Utils.toDecimaInt(value[4]));
            bean.endTime = String.format("%02d", Utils.toDecimaInt(value[5])) + ":" + String.format("%02d", Utils.toDecimaInt(value[6]));
            bean.space = Utils.toDecima(value[8]);
            mDeviceMeasureResultListener.getBloodDynamicTime(bean);
        } else {
            mDeviceMeasureResultListener.getBloodDynamicTime(null);
        }
    }

    /**
     * 获取历史记录解析
     *
     * @param value
     */
    private void doHistoryData(byte[] value) {
        try {
            if (value.length == 10) {
                // A repeated 10-byte packet does not replace a first half that is still waiting
                // for its second half.
                if (mHistoryDataPrefix == null) {
                    mHistoryDataPrefix = value;
                }
            } else if (value.length == 4) {
                PressureBean bean = null;
                try {
                    bean = new PressureBean();
                    // Without a stored first half, the bean is still sent, with its fields left at
                    // their defaults.
                    if (mHistoryDataPrefix != null) {
                        bean.diastolic = Utils.toDecimaInt(value[0]);
                        bean.pulse = Utils.toDecimaInt(value[1]);
                        bean.systolic = Utils.toDecimaInt(mHistoryDataPrefix[9]);
                        // Unlike the live result, each part goes through Utils.getYearFormat or
                        // Utils.getNumberFormat before being joined.
                        bean.measureTime = Utils.getYearFormat(mHistoryDataPrefix[3]) + "-" + Utils.getNumberFormat(mHistoryDataPrefix[4]) + "-"
                                + Utils.getNumberFormat(mHistoryDataPrefix[5]) + " " + Utils.getNumberFormat(mHistoryDataPrefix[6]) + ":"
                                + Utils.getNumberFormat(mHistoryDataPrefix[7]);
                    }
                } catch (Exception e) {
                    LogUtils.e(getClass(), e.getMessage());
                } finally {
                    // This runs even after an exception, so every 4-byte packet clears the prefix
                    // and reaches the listener; bean is null only if its constructor threw.
                    mHistoryDataPrefix = null;
                    mDeviceMeasureResultListener.getBloodHistory(bean);
                }
            } else if (value.length == 6 && value[4] == 0x00) {
                //表示进入历史同步界面
                mDeviceMeasureResultListener.getBloodHistory(null);
            }
        } catch (Exception e) {
            // The outer catch keeps an exception thrown by a listener call from leaving
            // responseCommand.
            e.printStackTrace();
        }
    }

    /**
     * 结束检测解析
     *
     * @param value
     */
    private void doStopTime(byte[] value) {
        String hexString = Utils.toHexString(value);
        // Only this exact frame triggers the listener's doStopTime; any other reply is ignored.
        if (hexString.equals("5A0002400042")) {
            mDeviceMeasureResultListener.doStopTime();
        }
    }

    /**
     * 设置时间
     *
     * @param value
     */
    private void doSyncSettingTime(byte[] value) {
        String hexString = Utils.toHexString(value);
        // This uses the same confirmation check as doStopTime, reporting syncSettingTime instead.
        if (hexString.equals("5A0002400042")) {
            mDeviceMeasureResultListener.syncSettingTime();
        }
    }

    /**
     * 获取动态时间段
     *
     * @param value
     */
    private void doCountDownTime(byte[] value) {
        String hexString = Utils.toHexString(value);
        if (hexString.equals("5A0002400042")) {
        }
    }

    /**
     * 获取动态时间段开关
     *
     * @param value
     */
    private void getDynamicTimeSwitchData(byte[] value) {
        // value needs at least five bytes. The flag is divided by ten with integer division, so a
        // converted value of 10 reports 1 and a value of 9 reports 0.
        int countDownFlag = Utils.toDecimaInt(value[4]);
        mDeviceMeasureResultListener.getDynamicTimeSwitchData(countDownFlag / 10);
    }

    public void onDestroy() {
        // Closes the TestLog that was created along with this object.
        log.close();
    }
}
