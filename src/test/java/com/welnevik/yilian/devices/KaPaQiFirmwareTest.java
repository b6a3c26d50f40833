/*
 * Checks that FirewareUpdateManager sends a patch file to a thermometer through
 * SimulatedPeripheral in 16-byte packets and reports the outcome to its listener. The first test
 * writes a 40-byte file, registers the thermometer and OAD addresses, and queues the peripheral's
 * packet requests. It then calls update(), idles the looper and rebuilds the payload from the
 * recorded writes. The second test passes a path that does not exist and expects only the failure
 * message.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvolio.temp.connector.utils.FirewareUpdateManager;
import com.wms.ble.SimulatedPeripheral;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KaPaQiFirmwareTest extends DeviceTest {

    /**
     * Writes are filtered by this address to find the packets of the update.
     */
    private static final String OAD = "0A:D0:AD:0A:D0:AD";

    @Test
    public void thePatchIsSentWholeIncludingItsLastPartialPacket() throws Exception {
        byte[] image = new byte[40];   // two whole 16-byte packets and 8 bytes more
        for (int i = 0; i < image.length; i++) {
            // Values 1 to 40 are never zero, so payload bytes cannot be confused with zero bytes.
            image[i] = (byte) (i + 1);
        }
        File file = File.createTempFile("kapaqi", ".bin");
        Files.write(file.toPath(), image);
        // Both the address given to the manager and OAD must be known to the simulator.
        SimulatedPeripheral.devices.add("C3:00:00:00:00:11");
        SimulatedPeripheral.devices.add(OAD);
        // SimulatedPeripheral's collections are static, so writes and queued OAD notifications
        // left by an earlier test are cleared first.
        SimulatedPeripheral.writes.clear();
        SimulatedPeripheral.notifications.remove(OAD);
        SimulatedPeripheral.notify(OAD, new byte[]{1, 0});   // the thermometer asks for packets 1 and 2
        SimulatedPeripheral.notify(OAD, new byte[]{2, 0});

        List<String> events = new ArrayList<>();
        FirewareUpdateManager manager = new FirewareUpdateManager(RuntimeEnvironment.getApplication(), file.getPath(), "C3:00:00:00:00:11");
        manager.setOnFirewareUpdateListener(new FirewareUpdateManager.OnFirewareUpdateListener() {
            public void onProgress(float progress) {
                events.add("progress");
            }

            public void onSuccess() {
                events.add("success");
            }

            public void onFail(String message) {
                events.add(message);
            }
        });
        manager.update();
        // 20 × 100 ms gives 2 s of looper time, which covers the wait after each of the two
        // connections.
        for (int i = 0; i < 20; i++) {
            idleFor(100);   // the manager waits 200 ms after each connection
        }

        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (SimulatedPeripheral.Write w : SimulatedPeripheral.writes) {
            if (OAD.equals(w.mac)) {   // packet 0 bare, later packets after their 2 index bytes
                // Taking the last 16 bytes of each OAD write drops the 2 index bytes of packets 1
                // and 2 and keeps packet 0 whole.
                sent.write(w.data, w.data.length - 16, 16);
            }
        }
        byte[] got = sent.toByteArray();
        // 48 is three packets × 16: 16 + 16 + the last 8 bytes filled out to a full packet.
        assertEquals(48, got.length);
        // Only the first 40 bytes are compared; the filler after them is not checked.
        assertArrayEquals(image, Arrays.copyOf(got, 40));
        assertEquals("success", events.get(events.size() - 1));
        // indexOf finds the first "success". Since it equals the last index, success was reported
        // once, after every progress event.
        assertTrue(events.indexOf("success") == events.size() - 1);
    }

    @Test
    public void aMissingPatchFileFailsWithoutConnecting() {
        List<String> events = new ArrayList<>();
        FirewareUpdateManager manager = new FirewareUpdateManager(RuntimeEnvironment.getApplication(), "/no/such/file.bin", "C3:00:00:00:00:12");
        manager.setOnFirewareUpdateListener(new FirewareUpdateManager.OnFirewareUpdateListener() {
            public void onProgress(float progress) {
            }

            public void onSuccess() {
                events.add("success");
            }

            public void onFail(String message) {
                events.add(message);
            }
        });
        // The failure arrives inside update() itself with no idling, and it is the only event.
        manager.update();
        assertEquals(Arrays.asList("固件不存在"), events);
    }
}
