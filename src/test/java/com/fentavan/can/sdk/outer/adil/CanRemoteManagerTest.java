package com.fentavan.can.sdk.outer.adil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.outer.adil.impl.app.CanAppRemoteManager;
import com.fentavan.can.sdk.outer.adil.impl.sys.CanSysRemoteManager;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CAN SDK: 绑定CAN服务(记录用的ICanRemote4OuterFeature), 注册回调, 双向传帧 */
@RunWith(RobolectricTestRunner.class)
public class CanRemoteManagerTest {

    private static final String SERVICE = "com.fentavan.can.setting.service.CanService";
    private static final String ACTION = "com.fentavan.can.service.impl.carcase.ACTION_CAN_SERVICE";

    /** 记录SDK调用的CAN服务 */
    static class Recorder extends ICanRemote4OuterFeature.Stub {
        final List<byte[]> sent = new ArrayList<>();
        ICanRemoteModelCallback model;
        ICanRemote4OuterCallback outer;
        String app;
        @Override public void sendCanData(byte[] d) { sent.add(d); }
        @Override public void initSdkCfg(String name, String secrets, byte join, String desc) { app = name; }
        @Override public void addAirCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeAirCallBack(ICanRemoteModelCallback c) { }
        @Override public void addDoorCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeDoorCallBack(ICanRemoteModelCallback c) { }
        @Override public void addSWCAngleCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeSWCAngleCallBack(ICanRemoteModelCallback c) { }
        @Override public void addRadarCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeRadarCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCarInfoCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeCarInfoCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCanVolumeCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeCanVolumeCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCameraCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeCameraCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCanDataCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeCanDataCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCanSettingCallBack(ICanRemoteModelCallback c) { model = c; }
        @Override public void removeCanSettingCallBack(ICanRemoteModelCallback c) { }
        @Override public void addCallBack4Outerface(ICanRemote4OuterCallback c) { outer = c; }
        @Override public void removeCallBack4Outerface(ICanRemote4OuterCallback c) { outer = null; }
    }

    private final Recorder service = new Recorder();
    private final List<Object> got = new ArrayList<>();
    private final Map<String, Object> calls = new HashMap<>();
    private final CanSdkCfg cfg = CanSdkCfg.initCanSdkCfg("nwdapp", "secret", "desc", (byte) 1);
    private Application app;

    @Before
    public void bindRecorder() {
        app = RuntimeEnvironment.getApplication();
        ComponentName cn = new ComponentName(app.getPackageName(), SERVICE);
        Intent sys = new Intent(ACTION);
        // 两端都绑定 action + CanService 组件 (系统端由隐式intent解析而来)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(sys).setComponent(cn), cn, service);
        if (app.getPackageManager().queryIntentServices(sys, 0).isEmpty()) { // 清单尚未给CanService声明此action时
            ResolveInfo ri = new ResolveInfo();
            ri.serviceInfo = new ServiceInfo();
            ri.serviceInfo.packageName = cn.getPackageName();
            ri.serviceInfo.name = SERVICE;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(sys, ri);
        }
    }

    /** 记录每个方法最后一次调用的最后一个参数, 有返回值的返回默认值 */
    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.put(m.getName(), args == null ? null : args[args.length - 1]);
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        });
    }

    @Test
    public void appSideBindsRegistersAndSends() throws Exception {
        CanAppRemoteManager manager = CanAppRemoteManager.getInstance(app, cfg);
        manager.registerCarInfo(info -> got.add(info));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nwdapp", service.app);
        assertNotNull(service.model);

        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 66;
        service.model.onDistributeCanData(RemoteProtocalPack.packCarInfo(car));
        assertEquals(66, ((CarInfo) got.get(0)).mInstantanSpeed);

        manager.notifyVolumeStatus(RemoteConstant.VolType.ADD, false, 12);
        assertArrayEquals(RemoteProtocalPack.packVolume(RemoteConstant.VolType.ADD, false, 12), service.sent.get(0));
        CanSetting setting = new CanSetting();
        setting.mSettingType = 3;
        setting.mValue = 1;
        manager.notifyCanSetting(setting);
        assertArrayEquals(RemoteProtocalPack.packCanSetting(setting), service.sent.get(1));
        manager.doRelease();
    }

    @Test
    public void systemSideSendsAndGetsTheReversePath() throws Exception {
        CanSysRemoteManager manager = new CanSysRemoteManager(app, cfg,
                listener(ICanSysRemoteManager.CanGetSystemInfoCallback.class),
                listener(ICanSysRemoteManager.ISysCanControlMethodListener.class),
                listener(ICanSysRemoteManager.ISysCanDataChangeListener.class));
        manager.setCanBoxProtocalDistributeListener(null, true, listener(ICanSysRemoteManager.CanBoxProtocalDistributeListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.outer);

        manager.notifyAcc(true);
        manager.notifyCameraTouch(100, 200);
        assertArrayEquals(RemoteProtocalPack.packStatus((byte) 1, null, true), service.sent.get(0));
        assertArrayEquals(RemoteProtocalPack.packCameraTouch(100, 200), service.sent.get(1));

        DoorInfo door = new DoorInfo();
        door.mFrontLeftDoor = 1;
        service.outer.onDistributeCanData(RemoteProtocalPack.packDoorInfo(door));
        assertEquals(1, ((DoorInfo) calls.get("onGetDoorState")).mFrontLeftDoor);
        byte[] raw = {0x2E, 0x01};
        service.outer.onDistributeRawData(raw);
        assertArrayEquals(raw, (byte[]) calls.get("onDistribution"));
    }
}
