/*
 * Drives a CAN box firmware update end to end, as a small exchange of frames through the fake
 * port. A ten-byte update file is written where the manager looks for it, and then the update mode
 * is requested. The test plays the CAN box's side by writing reply frames into the port file.
 * After each reply it waits for the manager's next frame to appear in the port. A listener records
 * the state and progress events so their order can be checked at the end.
 */
package com.fentavan.can.setting.manager;

import static com.fentavan.can.setting.TestCar.await;
import static com.fentavan.can.setting.TestCar.frame;
import static com.fentavan.can.setting.TestCar.portHas;
import static com.fentavan.can.setting.TestCar.send;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fentavan.can.setting.CanTestApp;
import com.fentavan.can.setting.TestCar;
import com.fentavan.can.setting.service.CanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The CAN box's firmware update from the update file in the media card's canupdate folder. */
@RunWith(RobolectricTestRunner.class)
public class CanUpdateManagerTest {
    @Test
    public void updateFileGoesFrameByFrameToTheCanBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the test car and its port file before the service starts, since the service
        // reads this configuration when it is created.
        TestCar.configure(app, false);
        File port = TestCar.port();
        File update = new File(CanTestApp.CARD, "canupdate/can.bin");
        update.getParentFile().mkdirs();
        // Ten bytes split into 4-byte frames gives ceil(10/4) = 3 frames: {1,2,3,4}, {5,6,7,8} and
        // {9,10} padded to four bytes.
        Files.write(update.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        // The service is created only after the update file exists, so the manager can find it.
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();

        // A copy-on-write list holds the events, because they may be added from another thread
        // while await polls from the test thread.
        List<String> events = new CopyOnWriteArrayList<>();
        CanUpdateManager update4Can = CanUpdateManager.getInstance(app, null);
        // The manager resolves the update path to the canupdate/can.bin file under the media card.
        assertEquals(update.getPath(), update4Can.getCanUpdatePath());
        update4Can.setCanUpdateDataChangeListener(new CanUpdateManager.ICanUpdateDataChangeListener() {
            @Override public void notifyUpdateState(byte state) { events.add("state " + state); }
            @Override public void notifyUpdateProgress(int current, int total) { events.add(current + "/" + total); }
        });
        // Each await below blocks until the named frame shows up in the port file. The exchange is
        // strictly one step at a time: each frame goes out only after the box's reply to the one
        // before it.
        update4Can.requestEnterCanUpdateMode((byte) 3, "");
        await(() -> portHas(port, frame(0xE1, 3)));       // start: 3 frames of 4 bytes

        send(port, frame(0xE0, 1));                        // the CAN box enters update mode
        await(() -> portHas(port, frame(0xE2, 0, 1, 2, 3, 4)));
        send(port, frame(0xE0, 2, 0));                     // frame 0 taken: next one
        await(() -> portHas(port, frame(0xE2, 1, 5, 6, 7, 8)));
        send(port, frame(0xE0, 2, 1));
        await(() -> portHas(port, frame(0xE2, 2, 9, 10, 0xFF, 0xFF))); // last frame filled with 0xFF
        // The trace runs as follows. The E0 1 reply gives state 1. The acknowledgement of frame 0
        // gives 1/3 and that of frame 1 gives 2/3. No 3/3 appears because the last frame is never
        // acknowledged here.
        assertEquals("[state 1, 1/3, 2/3]", events.toString());
        service.destroy();
    }
}
