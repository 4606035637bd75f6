/*
 * Checks the path between an SDK client and CanService in both directions. The service is served
 * so that the client's bind can reach it. A port frame that the car manager does not claim is then
 * delivered to the client's data listener. Next, a volume notice from the client must appear in
 * the port as the SDK's own packed bytes, less the checksum. The client is released and the
 * service destroyed at the end.
 */
package com.fentavan.can.setting.service;

import static com.fentavan.can.setting.TestCar.await;
import static com.fentavan.can.setting.TestCar.frame;
import static com.fentavan.can.setting.TestCar.portHas;
import static com.fentavan.can.setting.TestCar.send;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.android.launcher2.LauncherStart;
import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.outer.adil.impl.app.CanAppRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalPack;
import com.fentavan.can.setting.TestCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An SDK client bound to CanService gets the frames it distributes; its sendCanData reaches the CAN port. */
@RunWith(RobolectricTestRunner.class)
public class OuterAppTest {
    @Test
    public void sdkClientGetsFramesAndSendsToTheCanBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestCar.configure(app, false);
        File port = TestCar.port();
        // The service must be served before the client is created, or the bind awaited below would
        // have nothing to reach.
        LauncherStart.serve(app, CanService.class);

        List<byte[]> got = new CopyOnWriteArrayList<>();
        // The client is configured by name, key, description and a byte flag passed straight to
        // CanSdkCfg.
        CanAppRemoteManager client = CanAppRemoteManager.getInstance(app,
                CanSdkCfg.initCanSdkCfg("outerapp", "secret", "desc", (byte) 0));
        client.registerData(got::add);
        // Frames are sent only once the bind exists, so the client is registered to receive them.
        await(() -> shadowOf(app).getBoundServiceConnections().size() == 1);

        send(port, frame(0x40, 5, 6)); // not the car manager's: handed to the outer apps
        await(() -> got.size() == 1);
        // The client receives exactly the bytes that were written to the port.
        assertArrayEquals(frame(0x40, 5, 6), got.get(0));

        client.notifyVolumeStatus(RemoteConstant.VolType.ADD, false, 12);
        // The expected bytes are packed with the same SDK call and arguments as the client used.
        byte[] sdk = RemoteProtocalPack.packVolume(RemoteConstant.VolType.ADD, false, 12);
        await(() -> portHas(port, Arrays.copyOf(sdk, sdk.length - 1))); // last byte: the protocol's checksum
        // Releasing the client and destroying the served service leave nothing bound for later
        // tests.
        client.doRelease();
        LauncherStart.service(app, CanService.class.getName(), null).onDestroy();
    }
}
