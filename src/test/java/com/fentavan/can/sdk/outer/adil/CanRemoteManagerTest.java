/*
 * Tests the CAN SDK managers against a CanService served inside the test app. Each test configures
 * a test car and its port file, serves CanService, and keeps the service's binder so it can push
 * frames as if they came from the CAN side; the service is destroyed after each test. The app-side
 * manager receives car info and sends volume and setting frames; the system-side manager sends ACC
 * and touch frames and gets door and raw frames back through proxy listeners. Frames sent by a
 * manager are checked by looking for them in the port file.
 */
package com.fentavan.can.sdk.outer.adil;

import static com.fentavan.can.setting.TestCar.await;
import static com.fentavan.can.setting.TestCar.portHas;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.launcher2.LauncherStart;
import com.fentavan.can.outerfaces.CanRemote4OuterFeature;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.outer.adil.impl.app.CanAppRemoteManager;
import com.fentavan.can.sdk.outer.adil.impl.sys.CanSysRemoteManager;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalPack;
import com.fentavan.can.setting.CanTestApp;
import com.fentavan.can.setting.TestCar;
import com.fentavan.can.setting.service.CanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CAN SDK: 绑定本程序的CanService, 注册回调, 双向传帧 (CAN应用的测试宿主: CanTestApp与其CAN口) */
@RunWith(RobolectricTestRunner.class)
@Config(application = CanTestApp.class, instrumentedPackages = "com.fentavan.can.setting.sandbox")
public class CanRemoteManagerTest {

    /**
     * got collects values delivered to app-side listeners; calls holds, per method name, the last
     * argument of the latest call on the proxy listeners.
     */
    private final List<Object> got = new ArrayList<>();
    private final Map<String, Object> calls = new HashMap<>();
    private final CanSdkCfg cfg = CanSdkCfg.initCanSdkCfg("nwdapp", "secret", "desc", (byte) 1);
    private Application app;
    private File port;
    private CanRemote4OuterFeature service;

    @Before
    public void serveCanService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestCar.configure(app, false);
        port = TestCar.port();
        LauncherStart.serve(app, CanService.class);
        // The binder from onBind is used directly as the service's outer feature, so
        // distribution() pushes frames through the same path the CAN side uses.
        service = (CanRemote4OuterFeature) LauncherStart.service(app, CanService.class.getName(), null).onBind(null);
    }

    @After
    public void stopCanService() throws Exception {
        LauncherStart.service(app, CanService.class.getName(), null).onDestroy();
    }

    /** CanService把SDK发来的数据写到CAN口 (末字节为协议校验和, 由CanService重算) */
    private void assertSent(byte[] sdk) throws Exception {
        // Compares every byte but the last, since the service recomputes that byte itself.
        await(() -> portHas(port, Arrays.copyOf(sdk, sdk.length - 1)));
    }

    /** 记录每个方法最后一次调用的最后一个参数, 有返回值的返回默认值 */
    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Calls with no arguments are stored as null under the method name; later calls
            // overwrite earlier ones.
            calls.put(m.getName(), args == null ? null : args[args.length - 1]);
            // A proxy returning null for a primitive return type fails when it is unboxed, so
            // boolean and int methods get false and 0.
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        });
    }

    @Test
    public void appSideBindsRegistersAndSends() throws Exception {
        CanAppRemoteManager manager = CanAppRemoteManager.getInstance(app, cfg);
        manager.registerCarInfo(info -> got.add(info));
        // Idling lets the bind finish and registration reach the service before frames are pushed.
        shadowOf(Looper.getMainLooper()).idle();
        // The log line confirms the config's app name reached the service during binding.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("initSdkCfg app=nwdapp"))); // CanService只记下

        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 66;
        // The car info frame reaches the registered listener before the next line without idling,
        // and the speed 66 survives packing and parsing.
        service.distribution(RemoteProtocalPack.packCarInfo(car));
        assertEquals(66, ((CarInfo) got.get(0)).mInstantanSpeed);

        manager.notifyVolumeStatus(RemoteConstant.VolType.ADD, false, 12);
        assertSent(RemoteProtocalPack.packVolume(RemoteConstant.VolType.ADD, false, 12));
        CanSetting setting = new CanSetting();
        setting.mSettingType = 3;
        setting.mValue = 1;
        manager.notifyCanSetting(setting);
        assertSent(RemoteProtocalPack.packCanSetting(setting));
        // Releases the manager before the service is destroyed.
        manager.doRelease();
    }

    @Test
    public void systemSideSendsAndGetsTheReversePath() throws Exception {
        CanSysRemoteManager manager = new CanSysRemoteManager(app, cfg,
                listener(ICanSysRemoteManager.CanGetSystemInfoCallback.class),
                listener(ICanSysRemoteManager.ISysCanControlMethodListener.class),
                listener(ICanSysRemoteManager.ISysCanDataChangeListener.class));
        // Registers a fourth proxy for frame distribution, which later receives the raw frame.
        manager.setCanBoxProtocalDistributeListener(null, true, listener(ICanSysRemoteManager.CanBoxProtocalDistributeListener.class));
        // Idling completes the bind before anything is sent.
        shadowOf(Looper.getMainLooper()).idle();

        manager.notifyAcc(true);
        manager.notifyCameraTouch(100, 200);
        // notifyAcc(true) must write the same frame as a status of type 1 with null data and the
        // value true.
        assertSent(RemoteProtocalPack.packStatus((byte) 1, null, true));
        assertSent(RemoteProtocalPack.packCameraTouch(100, 200));

        DoorInfo door = new DoorInfo();
        door.mFrontLeftDoor = 1;
        service.distribution(RemoteProtocalPack.packDoorInfo(door));
        // The door frame arrives at whichever proxy declares onGetDoorState, and the stored
        // argument keeps the front left door value.
        assertEquals(1, ((DoorInfo) calls.get("onGetDoorState")).mFrontLeftDoor);
        byte[] raw = {0x2E, 0x01};
        // A short frame is handed to onDistribution unchanged, byte for byte.
        service.distribution(raw);
        assertArrayEquals(raw, (byte[]) calls.get("onDistribution"));
    }
}
