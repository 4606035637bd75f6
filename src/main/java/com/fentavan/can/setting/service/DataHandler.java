/*
 * Sets up serial links for a CAN box or a CAN device and for a tyre device, then routes each
 * received frame to the manager that handles it. initSerialPortCommunication picks the path from
 * the factory's CanConfig. A non-common car type builds a CAN manager and protocol, then links
 * through either the kernel service or a UART worker. A common car type builds a device manager on
 * the same "key_can_uart" port. The "key_tmps_uart" tyre port is set up in both cases. The
 * listener fields receive frames from the workers or the kernel callback and pass them to
 * distribution, distributionCanDeviceData or distributionTyreDeviceData. Port addresses come from
 * the properties loaded in the constructor, and release tears down the managers, the workers and
 * the receiver that initSerialPortCommunication registered.
 */
package com.fentavan.can.setting.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.uart.UartCommunication;
import com.android.utils.uart.UartWorker;
import com.fentavan.can.outerfaces.CanRemote4OuterFeature;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.abs.AbsCanManager;
import com.fentavan.can.setting.abs.AbsCanProtocal;
import com.fentavan.can.setting.abs.AbsDeviceManager;
import com.fentavan.can.setting.abs.IAbsCanManager;
import com.fentavan.can.setting.abs.IAbsDeviceManager;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.manager.CanUpdateManager;
import com.fentavan.can.setting.manager.CarCameraManager;
import com.fentavan.can.setting.manager.CommonProtocalManager;
import com.fentavan.can.setting.ui.canfactory.LogView;
import com.fentavan.can.setting.util.AppStartHelper;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.CrashHandler;
import com.android.utils.log.JLog;
import com.fentavan.can.setting.util.XmlUtil;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelConstant;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.FileInputStream;
import java.util.Properties;

@SuppressLint("HandlerLeak")
public class DataHandler {
    private static final JLog LOG = new JLog("DataHandler", true,
            3);

    /**
     * Set only by initCanBusCommunication; distribution drops every frame while this is null, so
     * in common-car-type mode the CAN box routing is never reached.
     */
    private AbsCanManager<IAbsCanManager> mCanManager;
    /**
     * Created by initCanDevice on both paths; on the CAN box path it has no UART of its own and
     * shares mCanProtocal and mUartCommunication when distribution forwards state-3 frames to it.
     */
    private AbsDeviceManager<IAbsDeviceManager> mCanDeviceManager;
    /**
     * Built after the chosen path has run, so it holds whatever writer and protocol that path
     * produced; on the kernel-service path no writer is created there.
     */
    private CanRemote4OuterFeature mCanRemote4OuterFeature;
    private AbsDeviceManager<IAbsDeviceManager> mTyreDeviceManager;
    private CarCameraManager mCarCameraManager;
    /**
     * Shared by both CAN paths: created by whichever init path runs, and replaced by distribution
     * when the manager has lost its protocol. It is also used for device ACKs and common-protocol
     * handling.
     */
    private AbsCanProtocal mCanProtocal;
    /**
     * Protocol for the tyre link; it stays null when the tyre manager has no producer, and then no
     * tyre UART worker is created.
     */
    private AbsCanProtocal mTtys5CanProtocal;
    private CanConfig mCanConfig;

    private KernalServiceController mKernalServiceController;

    private Context mContext;

    /**
     * Writer taken from mUartWorker; every CAN box ACK and every CAN device ACK is written through
     * it.
     */
    private UartCommunication mUartCommunication;
    private UartCommunication mTtys5UartCommunication;

    /**
     * Filled from KernelConstant.UART_CONFIG in the constructor; the only keys read are
     * "key_can_uart" and "key_tmps_uart".
     */
    private Properties properties;
    private UartWorker mUartWorker;
    private UartWorker mTtys5UartWorker;

    /**
     * 广播 ACTION
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // The production action releases both UART workers but keeps the references. The camera
        // action builds mCarCameraManager, and distribution sends that action when it handles a
        // state-3 frame while the camera manager is null.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.fentavan.action.ACTION_NWD_PRODUCTION")) {
                if (mUartWorker != null) {
                    mUartWorker.release();
                }
                if (mTtys5UartWorker != null) {
                    mTtys5UartWorker.release();
                }
            } else if (action.equals("com.fentavan.action.init_camera_manager")) {
                mCarCameraManager = CarCameraManager.getInstance(mContext,
                        CarCameraManager.CameraSignal.DVR_DEFAULT, false);
            }
        }
    };

    /**
     * Listener for CAN box frames, attached by initCanBusCommunication and loadUartConfig. A
     * thrown exception is caught, so it never reaches the worker; the frame is reported through
     * startErrorActivity and the crash handler.
     */
    private UartWorker.OnProtocalDistributeListener mProtocalDistributeListener = new UartWorker.OnProtocalDistributeListener() {

        @Override
        public void onDistribution(byte[] protocal) {
            try {
                distribution(protocal);
            } catch (Exception e) {
                e.printStackTrace();
                startErrorActivity(e, protocal);
                CrashHandler.getInstance().handleException(e);
            }
        }
    };

    /**
     * Listener for the CAN device port; it logs the raw frame to LOG and to the LogView as type 3
     * before dispatching it.
     */
    private UartWorker.OnProtocalDistributeListener mCanDeviceDataDistrubutionListener = new UartWorker.OnProtocalDistributeListener() {

        @Override
        public void onDistribution(byte[] protocal) {
            try {
                LOG.print(protocal);
                printLog(protocal, 3);
                distributionCanDeviceData(protocal);
            } catch (Exception e) {
                e.printStackTrace();
                startErrorActivity(e, protocal);
                CrashHandler.getInstance().handleException(e);
            }
        }
    };
    /**
     * Listener for the tyre port; the logging is done inside distributionTyreDeviceData.
     */
    private UartWorker.OnProtocalDistributeListener mTyreDeviceDataDistributionListener = new UartWorker.OnProtocalDistributeListener() {

        @Override
        public void onDistribution(byte[] protocal) {
            try {
                distributionTyreDeviceData(protocal);
            } catch (Exception e) {
                e.printStackTrace();
                startErrorActivity(e, protocal);
                CrashHandler.getInstance().handleException(e);
            }
        }
    };

    private KernalServiceController.OnKernalCallback mOnKernalCallback = new KernalServiceController.OnKernalCallback() {
        @Override
        public void onKernalConnected(IKernelFeature mFeature) {
            // The feature is passed on only when a protocol already exists, so on the
            // kernel-service path mCanProtocal must be created before connectService runs, as
            // initCanBusCommunication does.
            if (mCanProtocal != null) {
                if (mFeature != null) {
                    mCanProtocal.setIKernelFeature(mFeature);
                }
            }
        }

        @Override
        public void onkernalDistribution(byte[] aData) {
            // Kernel frames take the same route as UART frames, but no try/catch wraps this call.
            distribution(aData);
        }
    };

    /**
     * If loading fails, only a log line is written and properties stays empty. Every later
     * getProperty then returns null, so no UART worker is ever created.
     */
    public DataHandler(Context context) {
        mContext = context;
        properties = new Properties();
        try {
            properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
            LOG.print("load uart config complete");
        } catch (Exception e) {
            LOG.print("Exception loadUartConfig-->" + e.getMessage());
        }
    }


    /**
     * Must run after the constructor and before release. It reads mCanConfig first because
     * initCanBusCommunication calls mCanConfig.isCanproviderNwd4MCU() without a null check.
     */
    public void initSerialPortCommunication() {
        mCanConfig = AbsCanFactory.getInstance(mContext).getCanConfig();
        // A null config is treated like a common car type and takes the device path.
        if (mCanConfig != null && !mCanConfig.isCommonCarType) {
            initCanBusCommunication();
            initCanDevice();
        } else {
            initCanDeviceCommunication();
        }
        mCanRemote4OuterFeature = new CanRemote4OuterFeature(mContext, mUartCommunication, mCanProtocal);
        // The tyre link is set up whichever path ran above.
        initTyreDeviceCommunication();
        registerBroadcast();
    }

    public CanRemote4OuterFeature getmCanRemote4OuterFeature() {
        return mCanRemote4OuterFeature;
    }

    /**
     * Requires mCanConfig to be set already. The factory creates the manager, the manager's
     * producer selects the protocol, and the protocol is stored both here and in the manager
     * before the link is chosen.
     */
    public void initCanBusCommunication() {
        mCanManager = AbsCanFactory.getInstance(mContext).createCanManager(mContext);
        if (mCanManager != null) {
            mCanManager.setContext(mContext);
            CanProducer producer = mCanManager.getCanProducer();
            mCanProtocal = AbsCanFactory.getInstance(mContext).createCanProtocal(producer);
            mCanManager.setCanProtocal(mCanProtocal);
            if (mCanProtocal != null) {
//            不是通用机型
                if (mCanConfig.isCanproviderNwd4MCU()) {
                    // Kernel-service link: no UART worker or writer is created on this branch, and
                    // frames arrive through mOnKernalCallback instead.
                    mKernalServiceController = new KernalServiceController(mContext,
                            mOnKernalCallback);
                    mKernalServiceController.connectService(null);
                    LOG.print("isCanproviderNwd = true , do connect kernalservice... ");

                } else {
                    String uartAddress = properties.getProperty("key_can_uart");
                    int bitrate = mCanProtocal.getProtocalUartBitrate();
                    LOG.print("uart address = " + uartAddress + ",bitrate = " + bitrate);
                    // With no address configured, no worker is built, and the block below is
                    // skipped unless a worker already exists from an earlier call.
                    if (uartAddress != null) {
                        mUartWorker = new UartWorker(uartAddress, bitrate, 0, mCanProtocal);
                        mUartWorker.setProtocalDistributeListener(mProtocalDistributeListener);
                        mUartCommunication = mUartWorker.getWriter();
                    }
                    if (mUartWorker != null) {
                        // The worker is started before the manager receives the writer and before
                        // initCanbusLink runs, so link setup uses a port that is already open.
                        mUartWorker.startCommunicate();
                        mCanManager.setUart4CanBox(mUartCommunication);
                        mCanManager.initCanbusLink();
                    }
                    LOG.print("isCanproviderNwd = false ,  initCanUart() is ok ");
                }
            }
        }
    }


    /**
     * The factory may return null; every user of mCanDeviceManager checks for that.
     */
    public void initCanDevice() {
        mCanDeviceManager = AbsCanFactory.getInstance(mContext).createCanDeviceManager(mContext);
    }

    /**
     * Device-only path. The bitrate defaults to 38400, but with a null producer mCanProtocal is
     * not created here, so unless an earlier call left one behind no port is opened.
     */
    public void initCanDeviceCommunication() {
        LOG.print("initCanDeviceUart");

        initCanDevice();
        if (mCanDeviceManager != null) {
            CanProducer canProducer = mCanDeviceManager.getCanProducer();
            int uartBitrate = 38400;
            if (canProducer != null) {
                uartBitrate = canProducer.getProtocalUartBitrate();
                mCanProtocal = AbsCanFactory.getInstance(mContext).createCanDeviceProtocal(canProducer);
            }
            if (mCanProtocal != null) {
                mCanDeviceManager.setCanProtocalInstance(mCanProtocal);
                String uartAddress = properties.getProperty("key_can_uart");
                LOG.print("uart address = " + uartAddress + ",uartBitrate = "
                        + uartBitrate);
                if (uartAddress != null) {
                    mUartWorker = new UartWorker(uartAddress, uartBitrate, 0, mCanProtocal);
                    // This worker uses the device listener, so its frames go to
                    // distributionCanDeviceData and never through distribution.
                    mUartWorker.setProtocalDistributeListener(mCanDeviceDataDistrubutionListener);
                    mUartCommunication = mUartWorker.getWriter();
                }
                if (mUartWorker != null) {
                    mUartWorker.startCommunicate();
                    mCanDeviceManager.setUartCommunication(mUartCommunication);
                    mCanDeviceManager.initDeviceLink();
                }
            }

        }

    }

    /**
     * Mirrors the device path on the "key_tmps_uart" port, with its own protocol, worker and
     * writer, so tyre traffic never shares the CAN port.
     */
    public void initTyreDeviceCommunication() {
        LOG.print("initTtys5Uart");
        mTyreDeviceManager = AbsCanFactory.getInstance(mContext).createTyreDeviceManager(mContext);
        if (mTyreDeviceManager != null) {
            CanProducer ttys5CanProducer = mTyreDeviceManager.getCanProducer();
            // Example: a null producer keeps 38400 but leaves mTtys5CanProtocal null, so the block
            // below is skipped and no tyre port opens.
            int ttys5UartBitrate = 38400;
            if (ttys5CanProducer != null) {
                ttys5UartBitrate = ttys5CanProducer.getProtocalUartBitrate();
                mTtys5CanProtocal = AbsCanFactory.getInstance(mContext).createTyreDeviceProtocal(ttys5CanProducer);
            }
            if (mTtys5CanProtocal != null) {
                mTyreDeviceManager.setCanProtocalInstance(mTtys5CanProtocal);
                String ttys5UartAddress = properties.getProperty("key_tmps_uart");
                LOG.print("uart ttys5UartAddress = " + ttys5UartAddress + ",bitrate = "
                        + ttys5UartBitrate);
                if (ttys5UartAddress != null) {
                    mTtys5UartWorker = new UartWorker(ttys5UartAddress, ttys5UartBitrate, 0, mTtys5CanProtocal);
                    mTtys5UartWorker.setProtocalDistributeListener(mTyreDeviceDataDistributionListener);
                    mTtys5UartCommunication = mTtys5UartWorker.getWriter();
                }
                if (mTtys5UartWorker != null) {
                    mTtys5UartWorker.startCommunicate();
                    mTyreDeviceManager.setUartCommunication(mTtys5UartCommunication);
                    mTyreDeviceManager.initDeviceLink();
                }
            }
        }
    }


    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fentavan.action.ACTION_NWD_PRODUCTION");
        intentFilter.addAction("com.fentavan.action.init_camera_manager");
        // Registered on every call to initSerialPortCommunication; release unregisters it once.
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Managers are released before the UART workers. Each field is nulled after release, so a
     * later call skips it.
     */
    public void release() {
        if (mCanManager != null) {
            mCanManager.release();
            mCanManager = null;
        }
        if (mCanDeviceManager != null) {
            mCanDeviceManager.release();
            mCanDeviceManager = null;
        }
        if (mTyreDeviceManager != null) {
            mTyreDeviceManager.release();
            mTyreDeviceManager = null;
        }
        if (mUartWorker != null) {
            mUartWorker.release();
            mUartWorker = null;
        }
        if (mTtys5UartWorker != null) {
            mTtys5UartWorker.release();
            mTtys5UartWorker = null;
        }
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so release needs a prior initSerialPortCommunication.
        mContext.unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * Rebuilds the CAN box worker with the current mCanProtocal and the CAN box listener, and
     * returns true only when an address is configured. It creates the worker and writer but does
     * not call startCommunicate. Example: loadUartConfig(0) opens at 38400, while
     * loadUartConfig(115200) keeps 115200.
     */
    public boolean loadUartConfig(int uartBitrate) {
        boolean bContiue = false;
        String uartAddress = properties.getProperty("key_can_uart");
        int bitrate = uartBitrate == 0 ? 38400 : uartBitrate;
        LOG.print("uart address = " + uartAddress + ",bitrate = " + bitrate);
        if (uartAddress != null) {
            mUartWorker = new UartWorker(uartAddress, bitrate, 0, mCanProtocal);
            mUartWorker
                    .setProtocalDistributeListener(mProtocalDistributeListener);
            mUartCommunication = mUartWorker.getWriter();
            bContiue = true;
        }
        return bContiue;
    }

    /**
     * 分發數據：按 CanManager 的过滤结果把收到的协议分发给对应模块
     *
     * @param aData 收到的协议数据
     */
    private void distribution(byte[] aData) {
        LOG.print(aData);
        byte protocalState;
        if (mCanManager == null) {
            LOG.print("CanManager is null return!");
            return;
        }
        // If the manager has lost its protocol, a new one is made from its producer and stored in
        // both places, so the ACKs and common-protocol handling below use the same instance.
        if (mCanManager.getCanProtocal() == null) {
            mCanProtocal = AbsCanFactory.getInstance(mContext).createCanProtocal(mCanManager.getCanProducer());
            mCanManager.setCanProtocal(mCanProtocal);
        }
        // The returned state selects the route. Any value outside 0 to 3 falls to default, where
        // the frame gets neither an ACK nor a handler.
        protocalState = mCanManager.responseDataFilter(aData);
        // Handlers that call receive get a copy padded with 20 zero bytes. For example, an 8-byte
        // frame becomes a 28-byte array whose bytes 8 to 27 are zero. ACKs and the outer feature
        // get the original frame.
        byte[] newData = new byte[aData.length + 20];
        System.arraycopy(aData, 0, newData, 0, aData.length);

        switch (protocalState) {
            case 0://canbox透传
                if (mCanRemote4OuterFeature != null) {
                    LOG.print("distribution#enter remote----------->distribution = is ok");
                    mCanRemote4OuterFeature.distribution(aData);
                }
                mCanManager.writeACK2CanBox(mUartCommunication, aData);
                break;
            case 1:
                LOG.print("distribution#nomal data  = is ok");
                // The factory is marked as having received CAN data before the ACK is written and
                // the frame is handed on.
                AbsCanFactory.getInstance(mContext).setIsCanReceive(true);
                printLog(aData, 1);
                mCanManager.writeACK2CanBox(mUartCommunication, aData);
                mCanManager.receive(newData);
                break;
            case 2:
                LOG.print("distribution#enter can update  = is ok");
                // If no update manager instance exists, the frame is only acknowledged.
                if (CanUpdateManager.getInstance() != null) {
                    CanUpdateManager.getInstance().receive(newData);
                }
                mCanManager.writeACK2CanBox(mUartCommunication, aData);
                break;
            case 3:
                printLog(aData, 3);
                // When a device manager exists, the frame is acknowledged through writeACK2Device
                // inside distributionCanDeviceData, and writeACK2CanBox is not called.
                if (mCanDeviceManager != null) {
                    distributionCanDeviceData(aData);
                } else {
                    // The camera manager is created by mBroadcastReceiver, not here, so the value
                    // passed to initCameraManager below can still be null for this frame.
                    if (mCarCameraManager == null) {
                        Intent i = new Intent("com.fentavan.action.init_camera_manager");
                        mContext.sendBroadcast(i);
                    }
                    mCanManager.writeACK2CanBox(mUartCommunication, aData);
                    CommonProtocalManager commonProtocalManager = CommonProtocalManager
                            .getInstance(mContext);
                    commonProtocalManager.initCameraManager(mCarCameraManager);
                    commonProtocalManager.receiveCanData(mCanProtocal
                                    .getCommonProtocalUtil(), mCanProtocal,
                            newData);
                }
                break;
            default:
                break;

        }
    }

    /**
     * A LogView type of 0 shows every frame; any other type shows only matching frames. Example:
     * with LogView type 1, a call with type 3 adds nothing. Type 1 is used for normal CAN frames
     * and type 3 for device and tyre frames.
     */
    private void printLog(byte[] aData, int type) {
        if (LogView.getInstance() != null) {
            if (LogView.getType() == 0 || LogView.getType() == type) {
                LogView.getInstance().addList(XmlUtil.getStr(aData, type));
            }
        }
    }

    /**
     * Every exception is posted to CrashReport, but the activity opens only while
     * CanConfigUtil.getErrorLogCount is below 3. Launch failures are caught, so this error path
     * itself never throws back into a listener.
     */
    private void startErrorActivity(Exception e, byte[] protocal) {
        CrashReport.postCatchedException(e);
        if (CanConfigUtil.getErrorLogCount(mContext) < 3) {
            try {
                Intent i = new Intent(
                        "com.fentavan.intent.error.action.VIEW");
                String className = "com.fentavan.can.help.ErrorActivity";
                // The activity class in the activity sub-package is preferred when it exists;
                // otherwise the class directly under the help package is used.
                if (AppStartHelper.isActivityExist(mContext, "com.fentavan.can.help", "com.fentavan.can.help.activity.ErrorActivity")) {
                    className = "com.fentavan.can.help.activity.ErrorActivity";
                }
                i.setClassName("com.fentavan.can.help", className);
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // context that is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Throwable is Serializable, so the exception travels as a Serializable extra.
                i.putExtra("error", e);
                i.putExtra("protocal", protocal);
                mContext.startActivity(i);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * With no device manager the frame is dropped unacknowledged. Otherwise the ACK goes out
     * through the shared CAN protocol and writer, and then the padded copy goes to receive.
     */
    private void distributionCanDeviceData(byte[] aData) {
        if (mCanDeviceManager == null) {
            LOG.print("mCanDeviceManager is null return!");
            return;
        }

        byte[] newData = new byte[aData.length + 20];
        System.arraycopy(aData, 0, newData, 0, aData.length);
        mCanDeviceManager.writeACK2Device(mCanProtocal, mUartCommunication, aData);
        mCanDeviceManager.receive(newData);
    }

    /**
     * Same pattern as distributionCanDeviceData, but it uses the tyre protocol and tyre writer,
     * and it logs the frame as type 3 between the ACK and receive.
     */
    private void distributionTyreDeviceData(byte[] aData) {
        LOG.print(aData);
        if (mTyreDeviceManager == null) {
            LOG.print("mDeviceManager is null return!");
            return;
        }
        byte[] newData = new byte[aData.length + 20];
        System.arraycopy(aData, 0, newData, 0, aData.length);
        mTyreDeviceManager.writeACK2Device(mTtys5CanProtocal, mTtys5UartCommunication, aData);
        printLog(aData, 3);
        LOG.print("distribution ttys5 #data  = is ok");
        mTyreDeviceManager.receive(newData);
    }
}
