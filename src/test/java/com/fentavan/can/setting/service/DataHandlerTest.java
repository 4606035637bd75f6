/*
 * Checks that DataHandler routes CAN frames by their type byte. The first test writes frames into
 * the fake port file. It waits until the car manager has received its frame, the common protocol
 * has stored the CAN box version, and an acknowledgement has been written back for the outer-app
 * frame. The second test configures the kernel path instead. It wraps a CAN frame in an MCU
 * protocol packet and pushes it through the kernel service's registered callback to the car
 * manager. Both tests read TestCar.RECEIVED, which the test car manager fills.
 */
package com.fentavan.can.setting.service;

import static com.fentavan.can.setting.TestCar.RECEIVED;
import static com.fentavan.can.setting.TestCar.await;
import static com.fentavan.can.setting.TestCar.frame;
import static com.fentavan.can.setting.TestCar.portHas;
import static com.fentavan.can.setting.TestCar.send;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.launcher2.LauncherStart;
import com.fentavan.can.setting.TestCar;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.Arrays;

/** CAN frames from the CAN box's port (or from the MCU kernel service) through DataHandler to their paths. */
@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void portFramesReachCarCommonAndOuterPaths() throws Exception {
        // Passing false gives the port-file setup; the second test passes true and receives
        // through the kernel service.
        TestCar.configure(app, false);
        File port = TestCar.port();
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();
        send(port, frame(0x20, 1, 2));     // the car's own data -> its manager
        send(port, frame(0x30, 'V', '1')); // common data -> common protocol (CAN box version)
        send(port, frame(0x40, 9));        // other data -> outer apps, ACK to the CAN box
        // All three routes are awaited together, as the frames are handled off the test thread.
        await(() -> RECEIVED.size() == 1 && "V1".equals(CanConfigUtil.getCanBoxVersion(app))
                && portHas(port, new byte[] {(byte) 0xFF, 0x40}));
        // Only the frame's leading bytes are compared, so extra bytes in the stored array do not
        // matter.
        assertArrayEquals(frame(0x20, 1, 2), Arrays.copyOf(RECEIVED.get(0), 6));
        service.destroy();
    }

    @Test
    public void kernelFramesReachTheCarManager() throws Exception {
        TestCar.configure(app, true);
        // Resetting the shared kernel feature clears callbacks left by earlier tests, so the count
        // below can be exactly one.
        KernelService.Feature kernel = KernelService.getFeature();
        kernel.reset();
        LauncherStart.serve(app, KernelService.class);
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();
        // CanService registers its callback with the kernel service once it is created, and the
        // frame can only be pushed after that.
        await(() -> kernel.callbacks.size() == 1);

        byte[] can = frame(0x20, 7);
        // The MCU packet is sized to the CAN frame plus three bytes, and the frame is copied in at
        // the packet's own data offset. The checksum and end byte must be written last, after the
        // data is in place.
        byte[] mcu = KernelProtocal.generateNullProtocal(can.length + 3, (byte) 17, (byte) 0);
        System.arraycopy(can, 0, mcu, KernelProtocal.getProtocalDataStartOffset(mcu), can.length);
        KernelProtocal.calCheckSumAndWriteEndOfData(mcu);
        kernel.pushFrame(mcu);
        // The check comes right after the push with no await, so delivery through the kernel
        // callback must be synchronous.
        assertEquals(1, RECEIVED.size());
        assertArrayEquals(can, Arrays.copyOf(RECEIVED.get(0), can.length));
        service.destroy();
    }
}
