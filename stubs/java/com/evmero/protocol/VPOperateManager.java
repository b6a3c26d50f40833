// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evmero.protocol.listener.base.IABleConnectStatusListener;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.listener.base.IConnectResponse;
import com.evmero.protocol.listener.base.INotifyResponse;
import com.evmero.protocol.listener.data.IAlarm2DataListListener;
import com.evmero.protocol.listener.data.IAlarmDataListener;
import com.evmero.protocol.listener.data.IAllSetDataListener;
import com.evmero.protocol.listener.data.IBPDetectDataListener;
import com.evmero.protocol.listener.data.IBPSettingDataListener;
import com.evmero.protocol.listener.data.ICustomSettingDataListener;
import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;
import com.evmero.protocol.listener.data.IDeviceFuctionDataListener;
import com.evmero.protocol.listener.data.IECGDetectListener;
import com.evmero.protocol.listener.data.IHeartDataListener;
import com.evmero.protocol.listener.data.IHeartWaringDataListener;
import com.evmero.protocol.listener.data.ILanguageDataListener;
import com.evmero.protocol.listener.data.ILightDataCallBack;
import com.evmero.protocol.listener.data.ILongSeatDataListener;
import com.evmero.protocol.listener.data.INightTurnWristeDataListener;
import com.evmero.protocol.listener.data.IOriginData3Listener;
import com.evmero.protocol.listener.data.IPersonInfoDataListener;
import com.evmero.protocol.listener.data.IPttDetectListener;
import com.evmero.protocol.listener.data.IPwdDataListener;
import com.evmero.protocol.listener.data.ISleepDataListener;
import com.evmero.protocol.listener.data.ISocialMsgDataListener;
import com.evmero.protocol.listener.data.ISpo2hDataListener;
import com.evmero.protocol.listener.data.ISportDataListener;
import com.evmero.protocol.listener.oad.OnFindOadDeviceListener;
import com.evmero.protocol.listener.oad.OnGetOadVersionListener;
import com.evmero.protocol.listener.oad.OnUpdateCheckListener;
import com.evmero.protocol.model.datas.AlarmData;
import com.evmero.protocol.model.datas.AlarmData2;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.datas.BpSettingData;
import com.evmero.protocol.model.datas.HeartWaringData;
import com.evmero.protocol.model.datas.LanguageData;
import com.evmero.protocol.model.datas.LongSeatData;
import com.evmero.protocol.model.datas.NightTurnWristeData;
import com.evmero.protocol.model.datas.PersonInfoData;
import com.evmero.protocol.model.datas.SleepData;
import com.evmero.protocol.model.enums.EBPDetectModel;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.enums.ELanguage;
import com.evmero.protocol.model.enums.EOprateStauts;
import com.evmero.protocol.model.settings.Alarm2Setting;
import com.evmero.protocol.model.settings.AlarmSetting;
import com.evmero.protocol.model.settings.AllSetSetting;
import com.evmero.protocol.model.settings.BpSetting;
import com.evmero.protocol.model.settings.ContentSetting;
import com.evmero.protocol.model.settings.CustomSetting;
import com.evmero.protocol.model.settings.CustomSettingData;
import com.evmero.protocol.model.settings.HeartWaringSetting;
import com.evmero.protocol.model.settings.LongSeatSetting;
import com.evmero.protocol.model.settings.NightTurnWristSetting;
import com.evmero.protocol.model.settings.OadSetting;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Talks to the watch described by {@link SimulatedWatch}. Every answer is posted to the main
 * looper; a write response carries 0 when the watch is connected, 1 otherwise.
 */
public class VPOperateManager {
    /** status values of IABleConnectStatusListener */
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private static final int HEART = 0, BP = 1, SPO2 = 2, ECG = 3, PTT = 4;
    private static VPOperateManager instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean connected;
    private String connectedMac;
    private IABleConnectStatusListener statusListener;
    private IDeviceControlPhoneModelState controlListener;
    private IPttDetectListener pttListener;
    private final int[] runs = new int[5];

    private interface Sink<T> {
        void accept(T t);
    }

    public static synchronized VPOperateManager getMangerInstance(Context context) {
        if (instance == null) {
            instance = new VPOperateManager();
        }
        return instance;
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    private void respond(final IBleWriteResponse response) {
        final int code = connected ? 0 : 1;
        if (response != null) {
            post(() -> response.onResponse(code));
        }
    }

    /** Delivers a connected-only answer after the write response. */
    private void answer(IBleWriteResponse response, final Runnable data) {
        respond(response);
        if (connected) {
            post(data);
        }
    }

    // ---- connection ----

    public void registerConnectStatusListener(String mac, IABleConnectStatusListener listener) {
        // The mac is ignored in this stub, and each call replaces the one stored listener. The SDK
        // keys each status listener to its device address.
        this.statusListener = listener;
    }

    public void connectDevice(final String mac, String deviceName, final IConnectResponse connectResponse, final INotifyResponse notifyResponse) {
        final boolean found = mac != null && mac.equalsIgnoreCase(SimulatedWatch.mac);
        post(() -> {
            if (!found) {
                connectResponse.connectState(-1, null, false);
                return;
            }
            connected = true;
            connectedMac = mac;
            if (statusListener != null) {
                statusListener.onConnectStatusChanged(mac, STATUS_CONNECTED);
            }
            connectResponse.connectState(0, new BleGattProfile(), SimulatedWatch.oadMode);
            if (notifyResponse != null) {
                notifyResponse.notifyState(0);
            }
        });
    }

    public void disconnectWatch(final IBleWriteResponse response) {
        final boolean was = connected;
        connected = false;
        for (int i = 0; i < runs.length; i++) {
            runs[i]++;
        }
        post(() -> {
            if (was && statusListener != null) {
                statusListener.onConnectStatusChanged(connectedMac, STATUS_DISCONNECTED);
            }
            if (response != null) {
                response.onResponse(0);
            }
        });
    }

    public void settingDeviceControlPhone(IDeviceControlPhoneModelState listener) {
        this.controlListener = listener;
    }

    static void pttModelChanged(final boolean in) {
        final VPOperateManager m = instance;
        if (m == null || !m.connected) {
            return;
        }
        post(() -> {
            if (m.controlListener != null) {
                if (in) {
                    m.controlListener.inPttModel();
                } else {
                    m.controlListener.outPttModel();
                }
            }
            if (m.pttListener != null) {
                if (in) {
                    m.pttListener.inPttModel();
                } else {
                    m.pttListener.outPttModel();
                }
            }
        });
    }

    /**
     * pwd and is24h are ignored in this stub, so a wrong password still gets the stored PwdData
     * reported. The watch checks the password and takes the 12/24-hour setting on the vendor SDK.
     */
    public void confirmDevicePwd(IBleWriteResponse response, final IPwdDataListener pwdListener, final IDeviceFuctionDataListener functionListener,
                                 final ISocialMsgDataListener socialListener, final ICustomSettingDataListener customListener, String pwd, boolean is24h) {
        answer(response, () -> {
            if (SimulatedWatch.pwdData != null) {
                pwdListener.onPwdDataChange(SimulatedWatch.pwdData);
            }
            if (SimulatedWatch.functionSupport != null) {
                functionListener.onFunctionSupportDataChange(SimulatedWatch.functionSupport);
            }
            if (SimulatedWatch.socialMsg != null) {
                socialListener.onSocialMsgSupportDataChange(SimulatedWatch.socialMsg);
            }
            if (SimulatedWatch.customSetting != null) {
                customListener.OnSettingDataChange(SimulatedWatch.customSetting);
            }
        });
    }

    public void syncPersonInfo(IBleWriteResponse response, final IPersonInfoDataListener listener, PersonInfoData info) {
        if (connected) {
            SimulatedWatch.personInfo = info;
        }
        answer(response, () -> listener.OnPersoninfoDataChange(EOprateStauts.SUCCESS));
    }

    public void settingDeviceLanguage(IBleWriteResponse response, final ILanguageDataListener listener, ELanguage language) {
        if (connected) {
            SimulatedWatch.language = new LanguageData(language);
        }
        answer(response, () -> listener.onLanguageDataChange(SimulatedWatch.language));
    }

    // ---- stored data ----

    public void readSportStep(IBleWriteResponse response, final ISportDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.sport != null) {
                listener.onSportDataChange(SimulatedWatch.sport);
            }
        });
    }

    /**
     * dayIndex and watchDataDay are ignored in this stub: every stored night is delivered on each
     * call, rather than the one day the SDK reads.
     */
    public void readSleepDataSingleDay(IBleWriteResponse response, final ISleepDataListener listener, int dayIndex, int watchDataDay) {
        answer(response, () -> {
            List<SleepData> list = new ArrayList<>(SimulatedWatch.sleep);
            for (int i = 0; i < list.size(); i++) {
                listener.onSleepDataChange(list.get(i));
                listener.onSleepProgressDetail(list.get(i).getDate(), i + 1);
                listener.onSleepProgress((i + 1f) / list.size());
            }
            listener.onReadSleepComplete();
        });
    }

    /**
     * days is ignored in this stub; every stored origin list is reported whatever span is asked
     * for.
     */
    public void readOriginData(IBleWriteResponse response, final IOriginData3Listener listener, int days) {
        answer(response, () -> {
            listener.onOriginFiveMinuteListDataChange(new ArrayList<>(SimulatedWatch.fiveMinuteData));
            if (SimulatedWatch.halfHourData != null) {
                listener.onOriginHalfHourDataChange(SimulatedWatch.halfHourData);
            }
            listener.onOriginHRVOriginListDataChange(new ArrayList<>(SimulatedWatch.hrvData));
            listener.onOriginSpo2OriginListDataChange(new ArrayList<>(SimulatedWatch.spo2OriginData));
            listener.onReadOriginProgress(1f);
            listener.onReadOriginComplete();
        });
    }

    // ---- measurements ----

    /** Delivers the queued readings one per main-looper turn until stopped or empty. */
    private <T> void stream(final int kind, final Deque<T> queue, final Sink<T> sink) {
        final int run = ++runs[kind];
        post(new Runnable() {
            @Override
            public void run() {
                if (runs[kind] != run || !connected || queue.isEmpty()) {
                    return;
                }
                sink.accept(queue.poll());
                post(this);
            }
        });
    }

    public void startDetectHeart(IBleWriteResponse response, final IHeartDataListener listener) {
        respond(response);
        stream(HEART, SimulatedWatch.heart, listener::onDataChange);
    }

    public void stopDetectHeart(IBleWriteResponse response) {
        runs[HEART]++;
        respond(response);
    }

    public void startDetectBP(IBleWriteResponse response, final IBPDetectDataListener listener, EBPDetectModel model) {
        respond(response);
        stream(BP, SimulatedWatch.bp, listener::onDataChange);
    }

    public void stopDetectBP(IBleWriteResponse response, EBPDetectModel model) {
        runs[BP]++;
        respond(response);
    }

    public void startDetectSPO2H(IBleWriteResponse response, final ISpo2hDataListener listener, ILightDataCallBack lightListener) {
        respond(response);
        stream(SPO2, SimulatedWatch.spo2, listener::onSpO2HADataChange);
    }

    public void stopDetectSPO2H(IBleWriteResponse response, ISpo2hDataListener listener) {
        runs[SPO2]++;
        respond(response);
    }

    /** States and ADC packets alternate; the result comes once both queues are empty. */
    private void streamEcg(final int kind, final SimulatedWatch.EcgRun source, final IECGDetectListener ecg, final IPttDetectListener ptt) {
        final int run = ++runs[kind];
        post(new Runnable() {
            boolean first = true;

            @Override
            public void run() {
                if (runs[kind] != run || !connected) {
                    return;
                }
                if (first) {
                    first = false;
                    if (source.info != null) {
                        if (ecg != null) {
                            ecg.onEcgDetectInfoChange(source.info);
                        } else {
                            ptt.onEcgDetectInfoChange(source.info);
                        }
                    }
                }
                if (source.states.isEmpty() && source.samples.isEmpty()) {
                    if (source.result != null) {
                        if (ecg != null) {
                            ecg.onEcgDetectResultChange(source.result);
                        } else {
                            ptt.onEcgDetectResultChange(source.result);
                        }
                        source.result = null;
                    }
                    return;
                }
                if (!source.states.isEmpty()) {
                    if (ecg != null) {
                        ecg.onEcgDetectStateChange(source.states.poll());
                    } else {
                        ptt.onEcgDetectStateChange(source.states.poll());
                    }
                }
                if (runs[kind] == run && !source.samples.isEmpty()) {
                    if (ecg != null) {
                        ecg.onEcgADCChange(source.samples.poll());
                    } else {
                        ptt.onEcgADCChange(source.samples.poll());
                    }
                }
                MAIN.postDelayed(this, source.interval);
            }
        });
    }

    public void startDetectECG(IBleWriteResponse response, boolean needWave, IECGDetectListener listener) {
        respond(response);
        streamEcg(ECG, SimulatedWatch.ecg, listener, null);
    }

    public void stopDetectECG(IBleWriteResponse response, boolean needWave, IECGDetectListener listener) {
        runs[ECG]++;
        respond(response);
    }

    public void startReadPttSignData(IBleWriteResponse response, boolean needWave, IPttDetectListener listener) {
        pttListener = listener;
        respond(response);
        streamEcg(PTT, SimulatedWatch.ptt, null, listener);
    }

    public void stopReadPttSignData(IBleWriteResponse response, boolean needWave, IPttDetectListener listener) {
        runs[PTT]++;
        pttListener = null;
        respond(response);
    }

    // ---- settings ----

    public void settingLongSeat(IBleWriteResponse response, LongSeatSetting s, final ILongSeatDataListener listener) {
        if (connected) {
            SimulatedWatch.longSeat = new LongSeatData(s.getStartHour(), s.getStartMinute(), s.getEndHour(), s.getEndMinute(), s.getThreshold(), s.isOpen());
        }
        answer(response, () -> listener.onLongSeatDataChange(SimulatedWatch.longSeat));
    }

    public void readLongSeat(IBleWriteResponse response, final ILongSeatDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.longSeat != null) {
                listener.onLongSeatDataChange(SimulatedWatch.longSeat);
            }
        });
    }

    public void readSocialMsg(IBleWriteResponse response, final ISocialMsgDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.socialMsg != null) {
                listener.onSocialMsgSupportDataChange(SimulatedWatch.socialMsg);
            }
        });
    }

    public void settingSocialMsg(IBleWriteResponse response, final ISocialMsgDataListener listener, com.evmero.protocol.model.datas.FunctionSocailMsgData data) {
        if (connected) {
            SimulatedWatch.socialMsg = data;
        }
        answer(response, () -> listener.onSocialMsgSupportDataChange(SimulatedWatch.socialMsg));
    }

    public void readSpo2hAutoDetect(IBleWriteResponse response, final IAllSetDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.spo2hAutoDetect != null) {
                listener.onAllSetDataChangeListener(SimulatedWatch.spo2hAutoDetect);
            }
        });
    }

    public void settingSpo2hAutoDetect(IBleWriteResponse response, final IAllSetDataListener listener, AllSetSetting s) {
        if (connected) {
            SimulatedWatch.spo2hAutoDetect = new AllSetData(s.getType(), s.getStartHour(), s.getStartMinute(), s.getEndHour(), s.getEndMinute(), s.getValue(), s.getIsOpen());
        }
        answer(response, () -> listener.onAllSetDataChangeListener(SimulatedWatch.spo2hAutoDetect));
    }

    public void readCustomSetting(IBleWriteResponse response, final ICustomSettingDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.customSetting != null) {
                listener.OnSettingDataChange(SimulatedWatch.customSetting);
            }
        });
    }

    public void changeCustomSetting(IBleWriteResponse response, final ICustomSettingDataListener listener, CustomSetting s) {
        if (connected) {
            EFunctionStatus disconnect = SimulatedWatch.customSetting == null ? null : SimulatedWatch.customSetting.getDisconnectRemind();
            SimulatedWatch.customSetting = new CustomSettingData(
                    s.isOpenAutoHeartDetect() ? EFunctionStatus.SUPPORT_OPEN : EFunctionStatus.SUPPORT_CLOSE,
                    s.isOpenAutoBpDetect() ? EFunctionStatus.SUPPORT_OPEN : EFunctionStatus.SUPPORT_CLOSE, disconnect);
        }
        answer(response, () -> listener.OnSettingDataChange(SimulatedWatch.customSetting));
    }

    public void sendSocialMsgContent(IBleWriteResponse response, ContentSetting content) {
        if (connected) {
            SimulatedWatch.messages.add(content);
        }
        respond(response);
    }

    public void readAlarm(IBleWriteResponse response, final IAlarmDataListener listener) {
        answer(response, () -> listener.onAlarmDataChangeListener(new AlarmData(new ArrayList<>(SimulatedWatch.alarms))));
    }

    public void settingAlarm(IBleWriteResponse response, IAlarmDataListener listener, List<AlarmSetting> alarms) {
        if (connected) {
            SimulatedWatch.alarms.clear();
            SimulatedWatch.alarms.addAll(alarms);
        }
        readAlarm(response, listener);
    }

    public void readAlarm2(IBleWriteResponse response, final IAlarm2DataListListener listener) {
        answer(response, () -> listener.onAlarmDataChangeListListener(new AlarmData2(new ArrayList<>(SimulatedWatch.alarms2))));
    }

    public void addAlarm2(IBleWriteResponse response, IAlarm2DataListListener listener, Alarm2Setting alarm) {
        if (connected) {
            SimulatedWatch.alarms2.add(alarm);
        }
        readAlarm2(response, listener);
    }

    public void modifyAlarm2(IBleWriteResponse response, IAlarm2DataListListener listener, Alarm2Setting alarm) {
        if (connected && !SimulatedWatch.alarms2.contains(alarm)) {
            SimulatedWatch.alarms2.add(alarm);
        }
        readAlarm2(response, listener);
    }

    public void deleteAlarm2(IBleWriteResponse response, IAlarm2DataListListener listener, Alarm2Setting alarm) {
        if (connected) {
            SimulatedWatch.alarms2.remove(alarm);
        }
        readAlarm2(response, listener);
    }

    public void readHeartWarning(IBleWriteResponse response, final IHeartWaringDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.heartWaring != null) {
                listener.onHeartWaringDataChange(SimulatedWatch.heartWaring);
            }
        });
    }

    public void settingHeartWarning(IBleWriteResponse response, IHeartWaringDataListener listener, HeartWaringSetting s) {
        if (connected) {
            SimulatedWatch.heartWaring = new HeartWaringData(s.getHigh(), s.getLow(), s.isOpen());
        }
        readHeartWarning(response, listener);
    }

    public void readNightTurnWriste(IBleWriteResponse response, final INightTurnWristeDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.nightTurnWriste != null) {
                listener.onNightTurnWristeDataChange(SimulatedWatch.nightTurnWriste);
            }
        });
    }

    public void settingNightTurnWriste(IBleWriteResponse response, INightTurnWristeDataListener listener, NightTurnWristSetting s) {
        if (connected) {
            SimulatedWatch.nightTurnWriste = new NightTurnWristeData(s.isOpen(), s.getBegin(), s.getEnd(), s.getDelay());
        }
        readNightTurnWriste(response, listener);
    }

    public void readDetectBP(IBleWriteResponse response, final IBPSettingDataListener listener) {
        answer(response, () -> {
            if (SimulatedWatch.bpSetting != null) {
                listener.onDataChange(SimulatedWatch.bpSetting);
            }
        });
    }

    public void settingDetectBP(IBleWriteResponse response, IBPSettingDataListener listener, BpSetting s) {
        if (connected) {
            SimulatedWatch.bpSetting = new BpSettingData(s.isRassure(), s.getHigh(), s.getLow(), s.isAngioAdjuste());
        }
        readDetectBP(response, listener);
    }

    // ---- firmware (OAD) ----

    public void getOadVersion(final OadSetting setting, final OnGetOadVersionListener listener) {
        post(() -> {
            String offered = SimulatedWatch.oadVersion;
            if (offered == null) {
                listener.onNetOadInfo(0, setting.getDeviceVersion(), "", false);
            } else {
                listener.onNetOadInfo(0, offered, SimulatedWatch.oadDescription, !offered.equals(setting.getDeviceVersion()));
            }
        });
    }

    public void checkVersionAndFile(final OadSetting setting, final OnUpdateCheckListener listener) {
        post(() -> {
            String offered = SimulatedWatch.oadVersion;
            if (offered == null) {
                listener.onCheckFail(13);
                return;
            }
            listener.onNetVersionInfo(0, offered, SimulatedWatch.oadDescription);
            if (offered.equals(setting.getDeviceVersion())) {
                listener.onCheckFail(14);
                return;
            }
            String path = SimulatedWatch.oadFilePath;
            if (path == null || !new File(path).isFile()) {
                listener.onCheckFail(15);
                return;
            }
            listener.onDownLoadOadFile(1f);
            listener.onCheckSuccess(path);
            if (SimulatedWatch.oadDeviceAddress != null) {
                listener.findOadDevice(SimulatedWatch.oadDeviceAddress);
            }
        });
    }

    public void findOadModelDevice(OadSetting setting, final OnFindOadDeviceListener listener) {
        post(() -> {
            if (SimulatedWatch.oadDeviceAddress != null) {
                listener.findOadDevice(SimulatedWatch.oadDeviceAddress);
            }
        });
    }
}
