/*
 * Tests the lung capacity measuring screen by feeding Robolectric's AudioRecord shadow a scripted
 * source, where blowFor makes the first N reads loud and the rest silent. Each test builds the
 * screen through an ActivityController kept in a field, answers its microphone permission request
 * by hand, and waits for the screen to open the lung capacity page. The @After step walks the
 * controller through pause, stop and destroy and removes the audio source, so neither the
 * recording thread nor the static source carries into the next test.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.VitalCapacityActivity;
import com.welnevik.yilian.deviceManager.vitalcapacity.MeasureVitalCapacityActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** blowing into the microphone on the lung capacity screen. */
public class VitalCapacityMeasureTest extends MeasureBase {

    /**
     * Kept so answerMicrophone and the teardown drive the same screen's lifecycle; it stays null
     * when a test never builds one.
     */
    private ActivityController<MeasureVitalCapacityActivity> controller;

    /** The user blows for the given number of microphone reads, then it is quiet. */
    private static void blowFor(int reads) {
        // Counts calls, not bytes, and is shared by the anonymous source, so the loud phase ends
        // after exactly the given number of reads whatever the buffer size.
        AtomicInteger count = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Every byte in the requested range is 100 while the count is at most reads, then
                // 0. With reads = 50, calls 1 to 50 are loud and every call from 51 on is silent.
                Arrays.fill(data, offset, offset + size, (byte) (count.incrementAndGet() <= reads ? 100 : 0));
                return size;
            }
        });
    }

    @After
    public void leaveTheScreen() {
        if (controller != null) {
            controller.pause().stop().destroy(); // ends the recording thread
        }
        ShadowAudioRecord.clearSource();
    }

    /** Opens the measuring screen as the lung capacity page does (no extras). */
    private MeasureVitalCapacityActivity measuringScreen() {
        controller = Robolectric.buildActivity(MeasureVitalCapacityActivity.class).setup();
        return controller.get();
    }

    /** The microphone request the screen made, answered by the user. */
    private void answerMicrophone(MeasureVitalCapacityActivity screen, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Fails at once if the screen asked first for anything other than the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        controller.pause(); // the system's permission dialog covers the screen
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application before the callback lets any permission check
            // made inside the callback pass.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        controller.resume();
    }

    @Test
    public void blowAfterAllowingTheMicrophoneShowsTheLungCapacity() throws Exception {
        newUser();
        blowFor(50);
        MeasureVitalCapacityActivity screen = measuringScreen();
        TextView shown = screen.findViewById(R.id.tv_vital_capacity);
        // Before any permission answer, the reading is zero.
        assertEquals("肺活量：0", shown.getText().toString());
        answerMicrophone(screen, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> {
            idleFor(100);
            return opened(screen, VitalCapacityActivity.class);
        });
        assertEquals("肺活量：1000ml", shown.getText().toString()); // 20 ml for each loud read
        // The measuring screen finishes itself after opening the page.
        assertTrue(screen.isFinishing());
        Activity page = follow(screen);
        // The page shows the same value that was measured: 50 loud reads at 20 ml each is 1000.
        assertEquals("—1000/毫升", ((TextView) page.findViewById(R.id.tv_blood)).getText().toString());
    }

    @Test
    public void blowAfterTheScreenWasCoveredForAMomentShowsTheLungCapacity() throws Exception {
        newUser();
        MeasureVitalCapacityActivity screen = measuringScreen();
        TextView shown = screen.findViewById(R.id.tv_vital_capacity);
        answerMicrophone(screen, PackageManager.PERMISSION_GRANTED);
        controller.pause(); // another window covers the screen for a moment
        Thread.sleep(100);
        controller.resume();
        // The source is installed only after the resume, so only reads made once the screen is
        // back are loud, and the result still reaches 1000 ml.
        blowFor(50);
        waitFor(() -> {
            idleFor(100);
            return opened(screen, VitalCapacityActivity.class);
        });
        assertEquals("肺活量：1000ml", shown.getText().toString());
    }

    @Test
    public void refusingTheMicrophoneClosesTheScreen() throws Exception {
        newUser();
        MeasureVitalCapacityActivity screen = measuringScreen();
        answerMicrophone(screen, PackageManager.PERMISSION_DENIED);
        // Refusing the microphone shows this toast and finishes the screen.
        assertEquals("麦克风权限未开启，请开启此权限进行测量", toast());
        assertTrue(screen.isFinishing());
    }
}
