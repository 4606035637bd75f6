/*
 * Gives an app one shared entry point to a CAN service reached over AIDL. It binds to the service,
 * sends volume, air and CAN-setting packets to it, and fans the data coming back out to app
 * callbacks, one callback category at a time. Each category keeps its own local list of app
 * callbacks, but every category shares one remote stub. That stub is attached on the service when
 * a listener joins while bound, is re-attached for every non-empty category once the connection
 * comes up, and is detached when a category's list empties. Incoming frames land in the stub and
 * are routed by their data type to two deal objects, or go straight to the raw-data listeners.
 * Call getInstance first, and call doRelease to tear down and allow a fresh instance.
 */
package com.fentavan.can.sdk.outer.adil.impl.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CameraState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.outer.AbsServiceControllerHelper;
import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.adil.ICanRemote4OuterFeature;
import com.fentavan.can.sdk.outer.adil.ICanRemoteModelCallback;
import com.fentavan.can.sdk.outer.deal.AbsDeal;
import com.fentavan.can.sdk.outer.deal.DealInfo;
import com.fentavan.can.sdk.outer.deal.DealOther;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocal;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalPack;
import com.fentavan.can.sdk.util.ALog;
import com.fentavan.can.sdk.util.CanConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class CanAppRemoteManager implements ICanAppRemoteManager {
    private Context mContext;
    /**
     * Every list field starts null, is created on the first registration of its category, and is
     * set back to null when its last listener leaves while bound, so every reader must treat null
     * as empty.
     */
    private List<ICanAirCallback> mIAirCallbackList;
    private List<ICanDoorInfoCallback> mIDoorCallbackList;
    private List<ICanSWCAngleCallback> mICanSWCAngleCallbackList;
    private List<ICanRadarCallback> mICanRadarCallbackList;
    private List<ICanCarInfoCallback> mICanCarInfoCallbackList;
    private List<ICanVolumeCallback> mICanVolumeCallbackList;
    private List<ICanCameraCallback> mICanCameraCallbackList;
    private List<ICanDataCallback> mICanDataCallbackList;
    private List<ICanSettingCallback> mICanSettingCallbackList;
    /**
     * Owns the binding. Its feature stays null until the service connects, so each outgoing call
     * checks isFeatureNotNull first and is silently skipped when it is false.
     */
    private CanAppRemoteController mController;

    /**
     * Both deal objects receive the same two listener fields. The remote stub splits incoming SDK
     * frames between them by data type.
     */
    private AbsDeal mDealInfo;
    private AbsDeal mDealOther;
    private CanSdkCfg mSdkCfg;

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully
     * constructed manager to other threads.
     */
    private static volatile CanAppRemoteManager instance = null;

    /**
     * Arguments are validated on every call, but only the first successful call's context and
     * config are used. Later calls return the existing instance until doRelease clears it. For
     * example, getInstance(ctx, cfgA) followed by getInstance(ctx, cfgB) returns the manager built
     * with cfgA.
     */
    public static CanAppRemoteManager getInstance(Context mContext, CanSdkCfg mCanSdkCfg) throws CanException {
        if (mContext == null)
            throw new CanException("param context is null!");
        if (mCanSdkCfg == null)
            throw new CanException("param CanSdkCfg is null!");

        if (instance == null) {
            synchronized (CanAppRemoteManager.class) {
                if (instance == null) instance = new CanAppRemoteManager(mContext, mCanSdkCfg);
            }
        }
        ALog.print("Your sdk_can.jar version is V.220707--------->");
        return instance;
    }

    /**
     * The listener fields declared further down are instance field initializers, which Java runs
     * before this constructor body. That is why they are already non-null when they are handed to
     * the deal objects here.
     */
    private CanAppRemoteManager(Context mContext, CanSdkCfg mCanSdkCfg) {
        this.mContext = mContext;
        this.mSdkCfg = mCanSdkCfg;
        //初始化日志管理
        ALog.init(mContext);
        // The config's parameter-join value is stored before any deal object or service binding
        // exists.
        CanConfigUtil.setAppParamJoin(mContext, mSdkCfg.getAppParamJoin());
        //数据处理类
        mDealInfo = new DealInfo(null, mIAppCanControlMethodListener, mIAppCanDataChangeListener);
        mDealOther = new DealOther(null, mIAppCanControlMethodListener, mIAppCanDataChangeListener);
        //管理AIDL服务控制类
        mController = new CanAppRemoteController(mContext);
        // Binding starts here. Until doServiceConnected sets the feature, service calls are
        // skipped, and any callbacks registered in the meantime are attached at connection time.
        mController.connectService(null);
    }

    //提供给APP，通知远程显示音量状态
    @Override
    public void notifyVolumeStatus(RemoteConstant.VolType volType, final boolean isMute, final int volume) throws CanException {
        // When the service is not bound, the packet is dropped without error. A RemoteException is
        // printed and not rethrown, so the call returns normally in either case.
        try {
            if (mController.isFeatureNotNull())
                mController.getFeature().sendCanData(RemoteProtocalPack.packVolume(volType, isMute, volume));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //----------------------通知远程更新参数-------------------------
    @Override
    public void notifyAirSetting(AirConditionState acState) throws CanException {
        // Same drop-when-unbound and print-on-failure behaviour as notifyVolumeStatus. Only the
        // packing of the air-condition state differs.
        try {
            if (mController.isFeatureNotNull())
                mController.getFeature().sendCanData(RemoteProtocalPack.packAirSetting(acState));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyCanSetting(CanSetting canSetting) throws CanException {
        // Packs the CAN setting and sends it under the same bound check and exception handling as
        // the other notify methods.
        try {
            if (mController.isFeatureNotNull())
                mController.getFeature().sendCanData(RemoteProtocalPack.packCanSetting(canSetting));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    //----------------------通知远程更新参数 end-------------------------

    //1. 空调模块 开始
    @Override
    public void registerAir(ICanAirCallback callback) {
        ALog.print("registerAir------------>");
        // The list is created lazily. After an earlier unregister emptied and nulled it, the next
        // registration starts a fresh list here.
        if (mIAirCallbackList == null) mIAirCallbackList = new ArrayList<>();
        synchronized (mIAirCallbackList) {
            try {
                // The contains check keeps each listener at most once, so registering the same
                // object twice still delivers each event once. The remote attach is issued only
                // when a new listener is actually added.
                if (!mIAirCallbackList.contains(callback)) {
                    mIAirCallbackList.add(callback);
                    // When unbound, the remote attach is skipped. doServiceConnected attaches the
                    // stub later because this list will then be non-empty.
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addAirCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterAir(ICanAirCallback callback) {
        ALog.print("unRegisterAir------------>");
        // A null callback or a list that was never created makes this call a no-op.
        if (mIAirCallbackList != null && callback != null) {
            synchronized (mIAirCallbackList) {
                try {
                    mIAirCallbackList.remove(callback);
                    // The stub is detached and the list dropped only when the last listener leaves
                    // while bound. When unbound, the empty list stays, and doServiceConnected
                    // skips it because its size is 0.
                    if (mIAirCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        // The field is nulled before the remote detach, so the local category is
                        // already cleared even if that call throws.
                        mIAirCallbackList = null;
                        mController.getFeature().removeAirCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //1. 空调模块 结束

    //2. 车门模块 开始
    @Override
    public void registerDoor(ICanDoorInfoCallback callback) {
        // Same lazy creation, duplicate check and conditional remote attach as registerAir,
        // applied to the door list.
        ALog.print("registerDoor------------>");
        if (mIDoorCallbackList == null) mIDoorCallbackList = new ArrayList<>();
        synchronized (mIDoorCallbackList) {
            try {
                if (!mIDoorCallbackList.contains(callback)) {
                    mIDoorCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addDoorCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterDoor(ICanDoorInfoCallback callback) {
        ALog.print("unRegisterDoor------------>");
        // Mirrors unRegisterAir: the list is nulled and the stub detached from door delivery only
        // when the list empties while bound.
        if (mIDoorCallbackList != null && callback != null) {
            synchronized (mIDoorCallbackList) {
                try {
                    mIDoorCallbackList.remove(callback);
                    if (mIDoorCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mIDoorCallbackList = null;
                        mController.getFeature().removeDoorCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //2. 车门模块 结束

    //3. 方向盘模块 开始
    @Override
    public void registerSWCAngle(ICanSWCAngleCallback callback) {
        // Same registration pattern as registerAir for the steering-wheel angle listeners.
        ALog.print("registerSWCAngle------------>");
        if (mICanSWCAngleCallbackList == null) mICanSWCAngleCallbackList = new ArrayList<>();
        synchronized (mICanSWCAngleCallbackList) {
            try {
                if (!mICanSWCAngleCallbackList.contains(callback)) {
                    mICanSWCAngleCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addSWCAngleCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterSWCAngle(ICanSWCAngleCallback callback) {
        ALog.print("unRegisterSWCAngle------------>");
        // Mirrors unRegisterAir for the steering-wheel angle list and its remote detach.
        if (mICanSWCAngleCallbackList != null && callback != null) {
            synchronized (mICanSWCAngleCallbackList) {
                try {
                    mICanSWCAngleCallbackList.remove(callback);
                    if (mICanSWCAngleCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanSWCAngleCallbackList = null;
                        mController.getFeature().removeSWCAngleCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //3. 方向盘模块 结束

    //4. 雷达信息 开始
    @Override
    public void registerRadarState(ICanRadarCallback callback) {
        // Same registration pattern as registerAir for the radar listeners.
        ALog.print("registerRadarState------------>");
        if (mICanRadarCallbackList == null) mICanRadarCallbackList = new ArrayList<>();
        synchronized (mICanRadarCallbackList) {
            try {
                if (!mICanRadarCallbackList.contains(callback)) {
                    mICanRadarCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addRadarCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterRadarState(ICanRadarCallback callback) {
        ALog.print("unRegisterRadarState------------>");
        // Mirrors unRegisterAir for the radar list.
        if (mICanRadarCallbackList != null && callback != null) {
            synchronized (mICanRadarCallbackList) {
                try {
                    mICanRadarCallbackList.remove(callback);
                    if (mICanRadarCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanRadarCallbackList = null;
                        mController.getFeature().removeRadarCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //4. 雷达信息 结束

    //5. 汽车信息模块 开始
    @Override
    public void registerCarInfo(ICanCarInfoCallback callback) {
        // Same registration pattern as registerAir for the car-info listeners.
        ALog.print("registerCarInfo------------>");
        if (mICanCarInfoCallbackList == null) mICanCarInfoCallbackList = new ArrayList<>();
        synchronized (mICanCarInfoCallbackList) {
            try {
                if (!mICanCarInfoCallbackList.contains(callback)) {
                    mICanCarInfoCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addCarInfoCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCarInfo(ICanCarInfoCallback callback) {
        ALog.print("unRegisterCarInfo------------>");
        // Mirrors unRegisterAir for the car-info list.
        if (mICanCarInfoCallbackList != null && callback != null) {
            synchronized (mICanCarInfoCallbackList) {
                try {
                    mICanCarInfoCallbackList.remove(callback);
                    if (mICanCarInfoCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanCarInfoCallbackList = null;
                        mController.getFeature().removeCarInfoCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //5. 汽车信息模块 结束

    //6. Volume 开始
    @Override
    public void registerCanVolume(ICanVolumeCallback callback) {
        // Same registration pattern as registerAir. These listeners are fed by doSetVol on the
        // control listener, not by the data-change listener.
        ALog.print("registerCanVolume------------>");
        if (mICanVolumeCallbackList == null) mICanVolumeCallbackList = new ArrayList<>();
        synchronized (mICanVolumeCallbackList) {
            try {
                if (!mICanVolumeCallbackList.contains(callback)) {
                    mICanVolumeCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addCanVolumeCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCanVolume(ICanVolumeCallback callback) {
        ALog.print("unRegisterCanVolume------------>");
        // Mirrors unRegisterAir for the volume list.
        if (mICanVolumeCallbackList != null && callback != null) {
            synchronized (mICanVolumeCallbackList) {
                try {
                    mICanVolumeCallbackList.remove(callback);
                    if (mICanVolumeCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanVolumeCallbackList = null;
                        mController.getFeature().removeCanVolumeCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //6. Volume 结束

    //7. 摄像头信息 开始
    @Override
    public void registerCamera(ICanCameraCallback callback) {
        // Same registration pattern as registerAir. Delivery to these listeners comes through
        // doCameraOpen on the control listener.
        ALog.print("registerCamera------------>");
        if (mICanCameraCallbackList == null) mICanCameraCallbackList = new ArrayList<>();
        synchronized (mICanCameraCallbackList) {
            try {
                if (!mICanCameraCallbackList.contains(callback)) {
                    mICanCameraCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addCameraCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCamera(ICanCameraCallback callback) {
        ALog.print("unRegisterCamera------------>");
        // Mirrors unRegisterAir for the camera list.
        if (mICanCameraCallbackList != null && callback != null) {
            synchronized (mICanCameraCallbackList) {
                try {
                    mICanCameraCallbackList.remove(callback);
                    if (mICanCameraCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanCameraCallbackList = null;
                        mController.getFeature().removeCameraCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //7. 摄像头信息 结束

    //8. can协议配置信息 开始
    @Override
    public void registerCanSetting(ICanSettingCallback callback) {
        // Same registration pattern as registerAir for the CAN-setting listeners.
        ALog.print("registerCanSetting------------>");
        if (mICanSettingCallbackList == null) mICanSettingCallbackList = new ArrayList<>();
        synchronized (mICanSettingCallbackList) {
            try {
                if (!mICanSettingCallbackList.contains(callback)) {
                    mICanSettingCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addCanSettingCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCanSetting(ICanSettingCallback callback) {
        ALog.print("unRegisterCanSetting------------>");
        // Mirrors unRegisterAir for the CAN-setting list.
        if (mICanSettingCallbackList != null && callback != null) {
            synchronized (mICanSettingCallbackList) {
                try {
                    mICanSettingCallbackList.remove(callback);
                    if (mICanSettingCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanSettingCallbackList = null;
                        mController.getFeature().removeCanSettingCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //8. can协议配置信息 结束

    //9. canData原始数据 开始
    @Override
    public void registerData(ICanDataCallback callback) {
        // Same registration pattern as registerAir. These listeners receive every frame whose
        // first byte is not 0x6E.
        ALog.print("registerData------------>");
        if (mICanDataCallbackList == null) mICanDataCallbackList = new ArrayList<>();
        synchronized (mICanDataCallbackList) {
            try {
                if (!mICanDataCallbackList.contains(callback)) {
                    mICanDataCallbackList.add(callback);
                    if (mController.isFeatureNotNull())
                        mController.getFeature().addCanDataCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterData(ICanDataCallback callback) {
        ALog.print("unRegisterData------------>");
        // Mirrors unRegisterAir for the raw-data list.
        if (mICanDataCallbackList != null && callback != null) {
            synchronized (mICanDataCallbackList) {
                try {
                    mICanDataCallbackList.remove(callback);
                    if (mICanDataCallbackList.size() == 0 && mController.isFeatureNotNull()) {
                        mICanDataCallbackList = null;
                        mController.getFeature().removeCanDataCallBack(mICanRemoteModelCallback);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //9. canData原始数据 结束

    @Override
    public void doRelease() {
        // The controller is released only when a service interface was obtained. The log is
        // released and the singleton cleared either way, so the next getInstance builds a new
        // manager with a new binding.
        if (mController.isFeatureNotNull()) mController.release();
        ALog.release(mContext);
        instance = null;
    }

    //===================分发账回来的数据，用于上层信息的更新统一管理====================
    private ICanRemoteModelCallback.Stub mICanRemoteModelCallback = new ICanRemoteModelCallback.Stub() {
        @Override
        public void onDistributeCanData(byte[] cmdByte) throws RemoteException {
            ALog.print(cmdByte);
            // Null or empty frames are ignored before the first byte is read.
            if (cmdByte == null || cmdByte.length == 0) return;
            //是否为本SDK数据
            if (cmdByte[0] != (byte) 0x6E) {
                mIAppCanDataChangeListener.onGetCanData(cmdByte);
            } else {
                // The type picks the handler: 1, 2, 3, 4, 6 and 11 go to DealInfo, 7 and 10 go to
                // DealOther, and every other type is dropped. For example, a 0x6E frame whose type
                // is 10 is passed to DealOther.deal along with the whole frame.
                byte dataType = RemoteProtocal.getDataType(cmdByte);
                switch (dataType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 11:
                        if (mDealInfo != null) mDealInfo.deal(dataType, cmdByte);
                        break;

                    case 7:
                    case 10:
                        if (mDealOther != null) mDealOther.deal(dataType, cmdByte);
                        break;

                    default:
                        break;
                }
            }
        }
    };
    //===================分发账回来的数据，用于上层信息的更新统一管理 end===================


    //===================受控对象需要改变的数据====================
    private IAppCanControlMethodListener mIAppCanControlMethodListener = new IAppCanControlMethodListener() {
        @Override
        public void doSetVol(int mVol) {
            ALog.print("-----vol--->" + mVol);
            // Iterating a copy lets listeners register or unregister during delivery without a
            // ConcurrentModificationException, and app code runs without holding the list lock.
            for (ICanVolumeCallback iCanVolumeCallback : copyOf(mICanVolumeCallbackList))
                iCanVolumeCallback.onGetCanVolumeValue(mVol);
        }

        @Override
        public void doCameraOpen(CameraState mCameraInfo) {
            // The camera state is dereferenced for logging, so a null argument throws here before
            // any listener is called.
            ALog.print("is360------->" + (int) mCameraInfo.m360Signal + "   isLeftSignal------->" + (int) mCameraInfo.mLeftSignal +
                    "   isRightSignal------->" + (int) mCameraInfo.mRightSignal + "     isWarningSignal------->" + (int) mCameraInfo.mWarningSignal);
            for (ICanCameraCallback iCanCameraCallback : copyOf(mICanCameraCallbackList))
                iCanCameraCallback.onGetCameraInfo(mCameraInfo);
        }
    };
    //===================受控对象需要改变的数据 end====================

    //===================数据变化事件====================
    private IAppCanDataChangeListener mIAppCanDataChangeListener = new IAppCanDataChangeListener() {
        @Override
        public void onGetACState(AirConditionState mAcState) {
            ALog.print("--------->");
            for (ICanAirCallback iCanAirCallback : copyOf(mIAirCallbackList))
                iCanAirCallback.onGetACState(mAcState);
        }

        @Override
        public void onGetDoorState(DoorInfo mDoorInfo) {
            // Calling toString on the argument means a null door info throws before delivery. The
            // same holds for the radar and CAN-setting methods below.
            ALog.print("--------->" + mDoorInfo.toString());
            for (ICanDoorInfoCallback iCanDoorInfoCallback : copyOf(mIDoorCallbackList))
                iCanDoorInfoCallback.onGetDoorInfo(mDoorInfo);
        }

        @Override
        public void onGetSWCAngle(int mAngleNum, int mAngleRate, int keyCode) {
            ALog.print("--------->" + mAngleNum + "     rate------>" + mAngleRate + "     num------>" + keyCode);
            // The three values are forwarded to each listener unchanged and in the same order they
            // arrived.
            for (ICanSWCAngleCallback iCanSWCAngleCallback : copyOf(mICanSWCAngleCallbackList))
                iCanSWCAngleCallback.onGetSWCAngle(mAngleNum, mAngleRate, keyCode);
        }

        @Override
        public void onGetRadarState(RadarState mRadarInfo) {
            ALog.print("--------->" + mRadarInfo.toString());
            for (ICanRadarCallback iCanRadarCallback : copyOf(mICanRadarCallbackList))
                iCanRadarCallback.onGetRadarState(mRadarInfo);
        }

        @Override
        public void onGetCanSetting(CanSetting mCanSetting) {
            ALog.print("--------->" + mCanSetting.toString());
            for (ICanSettingCallback iCanSettingCallback : copyOf(mICanSettingCallbackList))
                iCanSettingCallback.onGetCanSetting(mCanSetting);
        }

        @Override
        public void onGetCarInfo(CarInfo mCarInfo) {
            ALog.print("--------->");
            for (ICanCarInfoCallback iCanCarInfoCallback : copyOf(mICanCarInfoCallbackList))
                iCanCarInfoCallback.onGetCarInfo(mCarInfo);
        }

        @Override
        public void onGetCanData(byte[] cmdByte) {
            // Every listener receives the same array instance, so a listener that modifies it
            // changes what later listeners see.
            ALog.print("--------->");
            for (ICanDataCallback iCanDataCallback : copyOf(mICanDataCallbackList))
                iCanDataCallback.onGetDataInfo(cmdByte);
        }
    };
    //===================数据变化事件 end====================

    //回调列表的副本,注册/注销可在别的线程进行,注销后列表为null
    private static <T> List<T> copyOf(List<T> callbackList) {
        if (callbackList == null) return new ArrayList<T>();
        // Locking on the list itself matches the lock that register and unregister take, so the
        // copy never reflects a half-applied add or remove. A null list yields a new empty list,
        // which makes delivery a no-op.
        synchronized (callbackList) {
            return new ArrayList<T>(callbackList);
        }
    }

    //APP端管理AIDL服务控制类
    private class CanAppRemoteController extends AbsServiceControllerHelper<ICanRemote4OuterFeature> {
        public CanAppRemoteController(Context context) {
            super(context);
        }

        @Override
        protected void doRelease() {
            // Releasing the controller only disconnects the service binding.
            disconnectService();
        }

        public boolean isFeatureNotNull() {
            return mFeature != null;
        }

        @Override
        public ICanRemote4OuterFeature getFeature() {
            return (ICanRemote4OuterFeature) mFeature;
        }

        @Override
        protected void doServiceConnected(ComponentName componentname, IBinder ibinder) {
            ALog.print("doServiceConnected------------>");
            // asInterface wraps the binder in a callable interface, giving a local object or a
            // proxy depending on where the service lives. From this point isFeatureNotNull returns
            // true.
            mFeature = ICanRemote4OuterFeature.Stub.asInterface(ibinder);
            try {
                // Re-attaches the shared stub for each category that gained listeners before the
                // connection existed, since those registrations skipped the remote call. Null or
                // empty lists are skipped.
                if (mIAirCallbackList != null && mIAirCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addAirCallBack(mICanRemoteModelCallback);
                if (mIDoorCallbackList != null && mIDoorCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addDoorCallBack(mICanRemoteModelCallback);
                if (mICanSWCAngleCallbackList != null && mICanSWCAngleCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addSWCAngleCallBack(mICanRemoteModelCallback);
                if (mICanRadarCallbackList != null && mICanRadarCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addRadarCallBack(mICanRemoteModelCallback);
                if (mICanCarInfoCallbackList != null && mICanCarInfoCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addCarInfoCallBack(mICanRemoteModelCallback);
                if (mICanVolumeCallbackList != null && mICanVolumeCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addCanVolumeCallBack(mICanRemoteModelCallback);
                if (mICanCameraCallbackList != null && mICanCameraCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addCameraCallBack(mICanRemoteModelCallback);
                if (mICanDataCallbackList != null && mICanDataCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addCanDataCallBack(mICanRemoteModelCallback);
                if (mICanSettingCallbackList != null && mICanSettingCallbackList.size() > 0)
                    ((ICanRemote4OuterFeature) mFeature).addCanSettingCallBack(mICanRemoteModelCallback);

                //初始化appName、appSecrets、appParamJoin及appDesc
                ((ICanRemote4OuterFeature) mFeature).initSdkCfg(mSdkCfg.getAppName(), mSdkCfg.getAppSecrets(), mSdkCfg.getAppParamJoin(), mSdkCfg.getAppDesc());
            } catch (RemoteException e) {
                // A failure in any call above lands here with only a printed trace. It skips every
                // later attach in the block and the config initialisation that follows them.
                e.printStackTrace();
            }
        }

        /**
         * Does nothing on disconnect. The callback lists and the stub are left as they are.
         */
        @Override
        protected void doServiceDisconnected(ComponentName componentname) {
        }

        @Override
        protected Intent getServiceIntent() {
            // An explicit intent that combines the action with a class name inside the calling
            // app's own package, so the service component must live in that app.
            final Intent i = new Intent("com.fentavan.can.service.impl.carcase.ACTION_CAN_SERVICE");
            i.setClassName(mContext.getPackageName(), "com.fentavan.can.setting.service.CanService");
            return i;
        }
    }

}
