/*
 * Checks KernelProtocal's frame validation, checksum, UTF-16 string decoding and long-frame layout
 * using hand-built byte arrays.
 */
package com.fentavan.kernel.utils;

import static org.junit.Assert.assertEquals;

import com.android.utils.uart.IUartProtocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KernelProtocalTest {

    /**
     * Only narrows ints to bytes; unlike the other helpers, it adds no checksum.
     */
    private static byte[] frame(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    public void completeFrameIsAcceptedAndBrokenOnesRefused() {
        KernelProtocal protocal = new KernelProtocal();
        // Checksum 0x9A = 4 + 0x7B + 0x16 + 0 + 5 = 154.
        byte[] good = frame(0xF0, 0x04, 0x7B, 0x16, 0x00, 0x05, 0x9A);
        assertEquals(IUartProtocal.CHECK_COMPLETE, protocal.checkCompleteProtocal(good, 0, good.length));
        // Six of seven bytes is reported as incomplete, not as bad.
        assertEquals(IUartProtocal.CHECK_UNCOMPLETE, protocal.checkCompleteProtocal(good, 0, 6));
        // A checksum that is off by one makes the frame bad.
        byte[] badSum = frame(0xF0, 0x04, 0x7B, 0x16, 0x00, 0x05, 0x9B);
        assertEquals(IUartProtocal.CHECK_BAD_PROTOCAL, protocal.checkCompleteProtocal(badSum, 0, badSum.length));
        // Only an 0xF0 head is accepted.
        byte[] badHead = frame(0xF1, 0x04, 0x7B, 0x16, 0x00, 0x05, 0x9A);
        assertEquals(IUartProtocal.CHECK_BAD_PROTOCAL, protocal.checkCompleteProtocal(badHead, 0, badHead.length));
    }

    @Test
    public void checksumIsTheSumAfterTheHead() {
        byte[] data = frame(0xF0, 0x04, 0x7B, 0x16, 0x00, 0x05, 0x00);
        // The last byte is overwritten with the sum of the bytes after the head, giving 0x9A here.
        KernelProtocal.calCheckSumAndWriteEndOfData(data);
        assertEquals((byte) 0x9A, data[6]);
        assertEquals(4, KernelProtocal.getProtocalLength(data));
        assertEquals(KernelProtocal.TYPE_FACTORY, KernelProtocal.getProtocalType(data));
    }

    @Test
    public void utf16TextIsDecoded() {
        assertEquals("Hi", KernelProtocal.getString(frame(0x09, 0x01, 'H', 0, 'i', 0), 1, 5)); // coding 1: UTF-16LE
        assertEquals("Hi", KernelProtocal.getString(frame(0x02, 0, 'H', 0, 'i'), 0, 5)); // coding 2: UTF-16BE
    }

    @Test
    public void longFrameKeepsItsLengthAndTypes() {
        // A length of 300 does not fit one byte; the frame is 305 bytes, two more than a short
        // frame's length plus three.
        byte[] data = KernelProtocal.generateNullProtocal(300, KernelProtocal.TYPE_FACTORY, (byte) 9);
        assertEquals(305, data.length);
        assertEquals(300, KernelProtocal.getProtocalLength(data));
        assertEquals(KernelProtocal.TYPE_FACTORY, KernelProtocal.getProtocalType(data));
        assertEquals(9, KernelProtocal.getProtocalDataType(data));
        // Data starts at 7 and runs 297 bytes (300 − 3), ending at 304, the frame's last index.
        assertEquals(7 + 297, KernelProtocal.getProtocalDataStartOffset(data) + KernelProtocal.getProtocalDataLength(data));
    }
}
