/*
 * Provides a car configuration for the tests and the helpers that drive it. configure saves a
 * CanConfig naming CarManager, which the factory then builds. CarProtocal finds frame boundaries
 * and checks checksums, sends type 0x20 to CarManager, 0x30 to COMMON and 0xE0 to CarUpdater.
 * Frames from the CAN box are appended to the port file with send, bytes the program writes are
 * looked up with portHas, and await drives the main looper until an asynchronous result appears.
 */
package com.fentavan.can.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.utils.uart.UartCommunication;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.abs.AbsCanManager;
import com.fentavan.can.setting.abs.AbsCanProtocal;
import com.fentavan.can.setting.abs.AbsCanUpdater;
import com.fentavan.can.setting.abs.AbsCommonProtocalUtil;
import com.fentavan.can.setting.abs.IAbsCanManager;
import com.fentavan.can.setting.abs.IAbsCanManager4UiCallback;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.ui.common.callback.CommonProtocalCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A car for the tests (the car-specific classes are not part of the program): manager, protocol and updater named
 * alike, frames [2E type len data.. sum]; type 0x20 goes to the manager, 0x30 is common data, 0xE0 update answers.
 * Also the host's CAN port: a file named by key_can_uart in the config folder's UartConfig.ini.
 */
public class TestCar {
    /**
     * Holds the frames CarManager has received, in arrival order. It is a concurrent list because
     * the test polls it while frames are being added, and configure empties it.
     */
    public static final List<byte[]> RECEIVED = new CopyOnWriteArrayList<>();

    /** Saves this car as the CAN configuration (provider canprovider_nwd_4mcu when mcu). */
    public static void configure(Context c, boolean mcu) {
        CanConfig config = new CanConfig();
        config.isCommonCarType = false;
        config.carBandKey = "band_test";
        config.carVersionKey = "carversion_test";
        // Otherwise the provider is canprovider_raise_2e, which matches CarManager's RAISE_2E
        // producer.
        config.canProviderKey = mcu ? CanConfig.CANFACTORY_CAN_PROVIDERKEY_NWD_4MCU : "canprovider_raise_2e";
        config.canManagerClassName = CarManager.class.getName();
        AbsCanFactory.getInstance(c).saveCanfactoryConfig(config);
        RECEIVED.clear();
    }

    /** A new CAN port file, named in UartConfig.ini. */
    public static File port() throws Exception {
        // Each call makes a new port file and rewrites UartConfig.ini to name it, replacing any
        // earlier entry.
        File port = File.createTempFile("can", ".port", CanTestApp.ROOT);
        Files.write(new File(CanTestApp.CONFIG, "app/UartConfig.ini").toPath(),
                ("key_can_uart=" + port.getPath() + "\n").getBytes());
        return port;
    }

    /**
     * A frame is header 0x2E, type, data length, data, then a checksum over the type through the
     * last data byte. Example: frame(0x20, 1, 2) gives 2E 20 02 01 02 DA, since 0x20+2+1+2 = 0x25
     * and 0x25 XOR 0xFF = 0xDA. The type, the length and each data value are cut to their low
     * eight bits.
     */
    public static byte[] frame(int type, int... data) {
        byte[] f = new byte[data.length + 4];
        f[0] = 0x2E;
        f[1] = (byte) type;
        f[2] = (byte) data.length;
        for (int i = 0; i < data.length; i++) {
            f[3 + i] = (byte) data[i];
        }
        f[f.length - 1] = sum(f, 1, f.length - 1);
        return f;
    }

    static byte sum(byte[] f, int begin, int end) {
        int s = 0;
        for (int i = begin; i < end; i++) {
            // Bytes are added as signed values, but the low eight bits of the total equal those of
            // the unsigned sum, and the cast keeps only those bits.
            s += f[i];
        }
        // The checksum covers indexes begin up to end-1 and is the inverted low byte of their sum.
        return (byte) (s ^ 0xFF);
    }

    /** The CAN box sends a frame: appended to the port file. */
    public static void send(File port, byte[] frame) throws Exception {
        // Opening in append mode keeps earlier frames, so several sends queue up in order.
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(frame);
        }
    }

    /** Whether the port file holds these bytes (written by the program). */
    public static boolean portHas(File port, byte[] bytes) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so a substring search finds the raw byte
        // sequence. Bytes the test itself appended with send match as well.
        String all = new String(Files.readAllBytes(port.toPath()), "ISO-8859-1");
        return all.contains(new String(bytes, "ISO-8859-1"));
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Runs up to 250 rounds of 20 ms, about 5 s. Each round idles the main looper so posted
        // work runs, then sleeps so other threads can make progress.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so the test fails with an assertion
        // if it never held.
        assertTrue(condition.call());
    }

    public static class CarManager extends AbsCanManager<IAbsCanManager> implements IAbsCanManager {
        @Override protected void initManager(Context c) { }
        @Override public void receive(byte[] aData) { RECEIVED.add(aData); }
        /**
         * Only frames of type 0x20 are passed to receive.
         */
        @Override public byte[] getResponseDataType4Filter() { return new byte[] {0x20}; }
        @Override public List<String> getNotVisableHeaderIdsByCarVersion() { return null; }
        @Override public void initCanbusLink() { }
        @Override public CanProducer getCanProducer() {
            return CanProducer.getInstance(CanProducer.ProtocalProducer.RAISE_2E, 0);
        }
        @Override protected Integer getMenusXmlResourceId() { return null; }
        @Override public void registCallback(IAbsCanManager4UiCallback callback) { }
        @Override public void unRegistCallback(IAbsCanManager4UiCallback callback) { }
        @Override public void queryInfo(byte key) { }
    }

    public static class CarProtocal extends AbsCanProtocal {
        @Override public void setProtocalUartBitrate(int bitrate) { mUartBitrate = bitrate; }
        @Override public int getProtocalUartBitrate() { return mUartBitrate; }
        /**
         * Data starts after the header, type and length bytes, and the length byte at index 2
         * gives its size.
         */
        @Override public int getProtocalStartOffset() { return 3; }
        @Override public int getProtocalLength(byte[] arr) { return arr[2]; }
        @Override public byte getDataType(byte[] arr) { return arr[1]; }
        @Override public boolean isCommonData(CanConfig canConfig, byte[] p) { return p[1] == 0x30; }
        /**
         * Builds a frame of length zero bytes of the given type, with a valid checksum.
         */
        @Override public byte[] generateNullProtocal(int length, byte dataType) {
            return frame(dataType, new int[length]);
        }
        @Override public void calCheckSumAndWrite(byte[] arr) { arr[arr.length - 1] = calCheckSum(arr, 1, arr.length - 1); }
        @Override protected byte calCheckSum(byte[] p, int begin, int end) { return sum(p, begin, end); }
        @Override public boolean getIsWriteACK() { return true; }
        /**
         * An ACK is two bytes: 0xFF, then the type of the frame being acknowledged.
         */
        @Override public byte[] generateAckProtocal(byte[] dataArray) { return new byte[] {(byte) 0xFF, dataArray[1]}; }
        @Override public boolean isCanUpdateData(byte[] d, int length) { return d[1] == (byte) 0xE0; }
        @Override public String getUpdateFileName() { return "can.bin"; }
        /**
         * Four bytes per update frame, matching the four data bytes that CarUpdater puts into each
         * 0xE2 frame.
         */
        @Override public int getUpdateFrameSize() { return 4; }
        /**
         * Returns CHECK_INGORE if the buffer does not start with 0x2E. It returns CHECK_UNCOMPLETE
         * until cnt covers length + 4 bytes. Otherwise it compares the checksum over offset+1 to
         * offset+cnt-2 with the last byte. Example: for 2E 20 02 01 02 DA, 5 bytes are incomplete
         * and 6 are complete.
         */
        @Override public int checkCompleteProtocal(byte[] buf, int offset, int cnt) {
            if (buf[offset] != 0x2E) {
                return CHECK_INGORE;
            }
            // Here the length is masked to 0–255, so a data length above 127 is not read as
            // negative.
            if (cnt < 3 || cnt < (buf[offset + 2] & 0xFF) + 4) {
                return CHECK_UNCOMPLETE;
            }
            return sum(buf, offset + 1, offset + cnt - 1) == buf[offset + cnt - 1] ? CHECK_COMPLETE : CHECK_BAD_PROTOCAL;
        }
        @Override public AbsCommonProtocalUtil getCommonProtocalUtil() { return COMMON; }
    }

    /** Common data: the CAN box's version text. */
    static final AbsCommonProtocalUtil COMMON = new AbsCommonProtocalUtil() {
        @Override public void receiveData(AbsCanProtocal p, byte[] a, CommonProtocalCallback cb) {
            // The version text is the frame's data bytes, read from index 3 for the length given
            // in the frame, decoded with the platform default charset.
            cb.onGetCanVersion(new String(a, 3, a[2]));
        }
        @Override public void requestCanBoxInfo(UartCommunication u, AbsCanProtocal p) { }
        @Override public void requestCanBoxConnect(UartCommunication u, AbsCanProtocal p, boolean c) { }
        @Override public void requestCurrentCarType(UartCommunication u, AbsCanProtocal p, byte t, byte s) { }
        @Override public void requestVoiceSetting(UartCommunication u, AbsCanProtocal p, String i, byte t, byte m) { }
        @Override public void requestVoiceSetting(UartCommunication u, AbsCanProtocal p, Object s) { }
        @Override public void requestAirConditionControl(UartCommunication u, AbsCanProtocal p, Object s) { }
        @Override public void requestHostSetting(UartCommunication u, AbsCanProtocal p, byte t, byte v) { }
    };

    /** Update frames: E1 start [count], E2 data [index, 4 bytes]; answers E0 [1 enter | 2 index done | 3 success]. */
    public static class CarUpdater extends AbsCanUpdater {
        public CarUpdater(AbsCanProtocal p) { super(p); }
        @Override public void requestCanUpdateStart(UartCommunication u, int count, byte[] data) {
            // frame cuts count to a single byte.
            addCheckSumAndWriteData2Uart4CanBox4HiworldCanUpdate(u, frame(0xE1, count));
        }
        @Override public void requestSendCanUpgradeDataFrame(UartCommunication u, int index, byte[] d) {
            addCheckSumAndWriteData2Uart4CanBox4HiworldCanUpdate(u, frame(0xE2, index, d[0], d[1], d[2], d[3]));
        }
        /**
         * a[3] is the first data byte. Example: an 0xE0 frame with data 2, 5 asks for data frame
         * 5. Data 1 reports state 1, and any other value, such as 3, reports state 2.
         */
        @Override public void receive(byte[] a, ICanUpdateProtocalCallback cb) {
            if (a[3] == 2) {
                cb.onGetCanBoxUpdateRequestData(a[4]);
            } else {
                cb.onGetCanUpdateState(a[3] == 1 ? (byte) 1 : (byte) 2);
            }
        }
        @Override public String getUpdateFileName() { return "can.bin"; }
        @Override public int getUpdateFrameSize() { return 4; }
    }
}
