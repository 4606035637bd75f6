/*
 * Feeds hand-built frames into the public, action and init protocol parsers and records the
 * callbacks through proxies. It also checks the exact bytes the UART writers put on a port file.
 * Finally, it drives AckHelper's resend and reply behaviour on the main looper's fake clock.
 */
package com.fentavan.kernel.source.protocal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.android.utils.uart.ICommunicator;
import com.android.utils.uart.UartCommunication;
import com.fentavan.kernel.utils.AckHelper;
import com.fentavan.kernel.utils.KernelProtocal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McuProtocolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Every recorder in a test writes to this one list, so it also records the order across
     * different callbacks.
     */
    private final List<String> calls = new ArrayList<>();

    /** A callback of the given interface that writes down each call with its arguments. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // A call with no arguments is recorded as just its name, for example onInitPublicFinish.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : Arrays.deepToString(a)));
            return null;
        });
    }

    static byte[] frame(int type, int sub, int... data) {
        byte[] f = KernelProtocal.generateNullProtocal(3 + data.length, (byte) type, (byte) sub);
        for (int i = 0; i < data.length; i++) {
            // Asks for the data start rather than assuming index 5, so long frames work as well.
            f[KernelProtocal.getProtocalDataStartOffset(f) + i] = (byte) data[i];
        }
        KernelProtocal.calCheckSumAndWriteEndOfData(f);
        return f;
    }

    @Test
    public void mcuFramesReachTheirCallbacks() {
        PublicProtocalUtil.PublicProtocalCallback pub = recorder(PublicProtocalUtil.PublicProtocalCallback.class);
        // The data bytes are characters, so the version arrives as "V2.0".
        PublicProtocalUtil.receive(frame(0, 1, 'V', '2', '.', '0'), pub);
        PublicProtocalUtil.receive(frame(0, 5, 1), pub);
        PublicProtocalUtil.receive(frame(0, 15, 0x7B, 21), pub);
        // The two bytes 0x21 and 0x01 combine high byte first: 0x21 × 256 + 1 = 289.
        PublicProtocalUtil.receive(frame(0, 3, 0x21, 0x01), pub);
        // The data 2, 1, 10 arrives as notifyKeyPress[2, 10, true], with the middle byte 1
        // reported as true.
        ActionProtocalUtil.receive(frame(1, 1, 2, 1, 10), recorder(ActionProtocalUtil.ActionCallback.class));
        ActionProtocalUtil.receive(frame(1, 3, 6, 4, 1), recorder(ActionProtocalUtil.ActionCallback.class));
        InitProtocalUtil.InitProtocalCallback init = recorder(InitProtocalUtil.InitProtocalCallback.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The data holds a language block with length 2 (5, 6) and then a feature block with
        // length 3 (7, 8, 9); this frame also triggers onInitPublicFinish.
        InitProtocalUtil.receive(frame(2, 0, 2, 5, 6, 3, 7, 8, 9), init, app);
        byte[] eeprom = new byte[30];
        eeprom[0] = 9;
        // generateEepromInfo wraps the 30 bytes in a frame that parses back to the same array.
        InitProtocalUtil.receive(InitProtocalUtil.generateEepromInfo(eeprom), init, app);
        assertEquals(Arrays.asList("onGetMcuVersion[V2.0]", "onGetBackcarState[1]", "onGetAck[123, 21]",
                "onGetDeviceState[289]", "notifyKeyPress[2, 10, true]", "notifyChangeSourceStatus[6, 4, true]",
                "onInitPublicFinish", "onGetEepromData[" + Arrays.toString(eeprom) + "]"), calls);
        assertEquals(6, Settings.System.getInt(app.getContentResolver(), "mcu_language_data_1", -1));
        for (int i = 0; i < 3; i++) { // the feature block follows its length byte as the language block does
            assertEquals(7 + i, Settings.System.getInt(app.getContentResolver(), "mcu_feature_data_" + i, -1));
        }
    }

    @Test
    public void requestsAreWrittenToThePortWithTheirChecksum() throws Exception {
        // The port path is a temporary file, so the bytes written can be read back.
        File port = tmp.newFile("ttyS3");
        UartCommunication uart = UartCommunication.getInstance(port.getPath(), 115200, 0);
        PublicProtocalUtil.requestBootComplete(uart, (byte) 1);
        ActionProtocalUtil.requestSendKey(uart, (byte) 14, (byte) 0);
        // First frame: length 4, type 0, sub 0, data 1, checksum 4+1 = 5. Second frame: length 5,
        // type 1, sub 1, data 0 and 14, checksum 5+1+1+14 = 0x15.
        byte[] expected = {(byte) 0xF0, 4, 0, 0, 0, 1, 5, (byte) 0xF0, 5, 1, 1, 0, 0, 14, 0x15};
        assertArrayEquals(expected, Files.readAllBytes(port.toPath()));
    }

    @Test
    public void ackHelperResendsUntilTheAckComes() {
        List<byte[]> written = new ArrayList<>();
        // A port that never reads and keeps a copy of every write.
        ICommunicator port = new ICommunicator() {
            public int readData(byte[] buf, int offset, int size) { return 0; }
            public void writeData(byte[] buf) { written.add(buf.clone()); }
            public void release() { }
        };
        AckHelper helper = AckHelper.getInstance(port);
        helper.setUartCommunication(port);
        byte[] sleep = frame(0, 22, 1);
        // Registers the sleep frame as waiting for an ack; after 6.2 s of looper time, two writes
        // of it are recorded.
        helper.needReceiveAck(sleep);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(2, written.size());
        assertArrayEquals(sleep, written.get(1));
        // An ack with the frame's own type 0 and sub 22 stops further resends over the next 6.2 s.
        helper.checkHaveReceiveAck((byte) 0, (byte) 22);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200));
        assertEquals(2, written.size());
        // Replying to a factory message with sub 21 writes the type-0, sub-15 ack frame, the same
        // frame PublicProtocalUtil parses into onGetAck[123, 21].
        helper.checkNeedResponseAck(KernelProtocal.TYPE_FACTORY, (byte) 21);
        assertArrayEquals(frame(0, 15, 0x7B, 21), written.get(2));
    }
}
