// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol;

import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.datas.BpData;
import com.evmero.protocol.model.datas.BpSettingData;
import com.evmero.protocol.model.datas.EcgDetectInfo;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.datas.FunctionDeviceSupportData;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.HeartData;
import com.evmero.protocol.model.datas.HeartWaringData;
import com.evmero.protocol.model.datas.LanguageData;
import com.evmero.protocol.model.datas.LongSeatData;
import com.evmero.protocol.model.datas.NightTurnWristeData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.PersonInfoData;
import com.evmero.protocol.model.datas.PwdData;
import com.evmero.protocol.model.datas.SleepData;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.datas.Spo2hOriginData;
import com.evmero.protocol.model.datas.SportData;
import com.evmero.protocol.model.settings.Alarm2Setting;
import com.evmero.protocol.model.settings.AlarmSetting;
import com.evmero.protocol.model.settings.ContentSetting;
import com.evmero.protocol.model.settings.CustomSettingData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Simulation hook of this stand-in: the one K2 watch in range. A run or test sets {@link #mac} and
 * {@link #name} and fills in the readings before the app asks; VPOperateManager answers from here,
 * on the main looper.
 * <ul>
 * <li>Measurements ({@link #heart}, {@link #bp}, {@link #spo2}, {@link #ecg}, {@link #ptt}) are
 * queues: a started detection delivers the queued readings one by one, removing each, until the
 * app stops it or the queue is empty.</li>
 * <li>Stored data ({@link #sport}, {@link #sleep}, the origin lists, {@link #pwdData},
 * {@link #functionSupport}) is reported on every read.</li>
 * <li>Settings are reported as they are here (a null one is not reported) and replaced by the
 * app's writes; pushed messages land in {@link #messages}.</li>
 * <li>Firmware: {@link #oadVersion}, {@link #oadDescription}, {@link #oadFilePath} are what the
 * vendor server offers; {@link #oadDeviceAddress} is the watch seen in OAD mode.</li>
 * <li>{@link #setPttModel(boolean)} is the wearer switching PTT mode on the watch.</li>
 * </ul>
 */
public final class SimulatedWatch {
    public static String mac;
    public static String name;
    public static boolean oadMode;

    public static PwdData pwdData;
    public static FunctionDeviceSupportData functionSupport;

    public static FunctionSocailMsgData socialMsg;
    public static CustomSettingData customSetting;
    public static LongSeatData longSeat;
    public static AllSetData spo2hAutoDetect;
    public static HeartWaringData heartWaring;
    public static NightTurnWristeData nightTurnWriste;
    public static BpSettingData bpSetting;
    public static PersonInfoData personInfo;
    public static LanguageData language;
    public static final List<AlarmSetting> alarms = new ArrayList<>();
    public static final List<Alarm2Setting> alarms2 = new ArrayList<>();
    public static final List<ContentSetting> messages = new ArrayList<>();

    public static SportData sport;
    public static final List<SleepData> sleep = new ArrayList<>();
    public static OriginHalfHourData halfHourData;
    public static final List<OriginData3> fiveMinuteData = new ArrayList<>();
    public static final List<HRVOriginData> hrvData = new ArrayList<>();
    public static final List<Spo2hOriginData> spo2OriginData = new ArrayList<>();

    public static final Deque<HeartData> heart = new ArrayDeque<>();
    public static final Deque<BpData> bp = new ArrayDeque<>();
    public static final Deque<Spo2hData> spo2 = new ArrayDeque<>();
    public static final EcgRun ecg = new EcgRun();
    public static final EcgRun ptt = new EcgRun();

    public static String oadVersion;
    public static String oadDescription;
    public static String oadFilePath;
    public static String oadDeviceAddress;

    /** One ECG (or PTT) recording: states and ADC packets are sent alternately, the result last. */
    public static class EcgRun {
        public EcgDetectInfo info;
        public final Deque<EcgDetectState> states = new ArrayDeque<>();
        public final Deque<int[]> samples = new ArrayDeque<>();
        public EcgDetectResult result;
        /** Milliseconds between two packets, as a watch streams them over time (0: all at once). */
        public long interval;
    }

    private SimulatedWatch() {
    }

    /** The wearer switches PTT mode on (true) or off on the watch. */
    public static void setPttModel(boolean in) {
        VPOperateManager.pttModelChanged(in);
    }
}
