package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.datas.BpData;
import com.evmero.protocol.model.datas.HeartData;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.enums.EBPDetectStatus;
import com.evmero.protocol.model.enums.EHeartStatus;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.MeasureBloodOxygenActivity;
import com.welnevik.yilian.activity.MeasureBloodPressureActivity;
import com.welnevik.yilian.activity.MeasureHeartRateActivity;
import com.welnevik.yilian.activity.OxygenActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import com.welnevik.yilian.mvp.entity.MyApplication;

import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.welnevik.yilian.activity.K2EcgActivity;
import com.welnevik.yilian.activity.MeasureK2ECGActivity;
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J030, J032, J034, J044: measuring on the user's K2 watch (the simulated one), from the measuring
 * screen that the home screen opens, to the indicator page it hands the reading to.
 */
public class MeasureOnWatchTest extends MeasureBase {

    private static final String MAC = "C0:FF:EE:00:00:12";

    /** Logs in and makes the user's bound K2 watch the current device, as the main screen does. */
    @Before
    public void watchOnWrist() throws Exception {
        newUser();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
        SimulatedWatch.mac = MAC;
        SimulatedWatch.name = "K2";
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.getInstance().setDevicePresenter(new DevicePresenter(main));
        DeviceModel watch = new DeviceModel();
        watch.setDeviceId("k2-1");
        watch.setDeviceName("K2");
        watch.setDeviceImeiCode(MAC);
        watch.setRecognitionCode("112");
        watch.setConnectionFlag("1");
        MyApplication.getInstance().setDeviceModel(watch);
    }

    @After
    public void takeOff() {
        SimulatedWatch.heart.clear();
        SimulatedWatch.bp.clear();
        SimulatedWatch.spo2.clear();
        SimulatedWatch.ecg.samples.clear();
        SimulatedWatch.ecg.states.clear();
        SimulatedWatch.ecg.result = null;
    }

    /** Runs the measuring screen until it hands over to the indicator page; returns that intent. */
    private static Intent measured(Activity screen) throws Exception {
        waitFor(() -> {
            idleFor(500);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return shadowOf(screen).peekNextStartedActivity();
    }

    // J032
    @Test
    public void heartRateFromTheWatchOpensTheHeartPage() throws Exception {
        SimulatedWatch.heart.add(new HeartData(EHeartStatus.STATE_HEART_NORMAL, 76));
        MeasureHeartRateActivity screen = open(MeasureHeartRateActivity.class);
        Intent next = measured(screen);
        assertEquals(next.toString(), HeartRateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("76", next.getStringExtra("heart_rate_num"));
        Activity page = follow(screen);
        assertEquals("76次/分", ((TextView) page.findViewById(R.id.tv_stepNumber)).getText().toString());
    }

    // J030
    @Test
    public void bloodPressureFromTheWatchOpensTheBloodPressurePage() throws Exception {
        SimulatedWatch.bp.add(new BpData(EBPDetectStatus.STATE_BP_NORMAL, 50, 0, 0));
        SimulatedWatch.bp.add(new BpData(EBPDetectStatus.STATE_BP_NORMAL, 100, 131, 84));
        MeasureBloodPressureActivity screen = open(MeasureBloodPressureActivity.class);
        Intent next = measured(screen);
        assertEquals(BloodPressureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("84-131", next.getStringExtra("bloodPressure"));
        Activity page = follow(screen);
        assertEquals("—84-131/mmHg", ((TextView) page.findViewById(R.id.tv_blood)).getText().toString());
    }

    // J034
    @Test
    public void bloodOxygenFromTheWatchOpensTheOxygenPage() throws Exception {
        SimulatedWatch.spo2.add(new Spo2hData(0));
        SimulatedWatch.spo2.add(new Spo2hData(97));
        MeasureBloodOxygenActivity screen = open(MeasureBloodOxygenActivity.class);
        Intent next = measured(screen);
        assertEquals(OxygenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("97", next.getStringExtra("oxygen"));
    }

    // J044
    @Test
    public void ecgTakenOnTheWatchOpensItsReport() throws Exception {
        int[] wave = new int[50];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = (i % 10) * 100;
        }
        SimulatedWatch.ecg.samples.add(wave);
        SimulatedWatch.ecg.states.add(new EcgDetectState(EDeviceStatus.FREE, 0, 0, 0, 0, 71, 0, 100, 0, 0, 40, 0, 380));
        SimulatedWatch.ecg.result = new EcgDetectResult(true, 71, 40, 380, 16, 100, 0, 0);
        MeasureK2ECGActivity screen = open(MeasureK2ECGActivity.class);
        tap(screen, R.id.tvStart);
        answerDialog("确认"); // the measuring instructions
        waitFor(() -> {
            idleFor(200);
            return dialogTexts().contains("平均心率：71");
        });
        answerDialog("查看结果");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(K2EcgActivity.class.getName(), next.getComponent().getClassName());
        K2AllEcgData data = (K2AllEcgData) next.getSerializableExtra("data");
        assertEquals(50, data.getAlEcg().size());
        assertEquals(71, data.getEcgDetectResult().getAveHeart());
    }
}
