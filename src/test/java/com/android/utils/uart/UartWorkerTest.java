/*
 * Tests the serial-port classes with the port path pointing at a temporary file. UartCommunication
 * keeps one instance per path. UartWorker reads the port's bytes, cuts them into frames with
 * KernelProtocal and hands each frame to a listener; release stops its threads. A second test
 * covers CircleBuff: a write waits while the buffer is full, and release wakes a reader waiting on
 * an empty buffer.
 */
package com.android.utils.uart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fentavan.kernel.utils.KernelProtocal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UartWorkerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Counts live threads whose stack holds a frame of a class nested in UartWorker (named
     * UartWorker$...). This is how the test sees the worker's threads without holding them.
     */
    private static long workerThreads() {
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().isAlive()
                && java.util.Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith(UartWorker.class.getName() + "$")))
                .count();
    }

    @Test
    public void portBytesReachListenerAsFramesAndReleaseStopsThreads() throws Exception {
        File port = tmp.newFile("ttyS1");
        UartCommunication uart = UartCommunication.getInstance(port.getPath(), 115200, 0);
        // The same path returns the existing instance even with another baud rate.
        assertSame(uart, UartCommunication.getInstance(port.getPath(), 9600, 0));
        UartWorker worker = new UartWorker(uart, new KernelProtocal());
        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        worker.setProtocalDistributeListener(frames::add);
        worker.startCommunicate();
        byte[] frame = {(byte) 0xF0, 4, 0x7B, 0x16, 0, 5, (byte) 0x9A};
        // The port file is appended to from here on, so these bytes follow what writeData put
        // there.
        uart.writeData(frame); // what the program sends is not read back
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            // A stray byte comes first, then the frame split 3 and 4 with a 150 ms pause, then a
            // whole second frame. The reader must skip the stray byte and join a frame that
            // arrives in pieces.
            out.write(0x55);
            out.write(frame, 0, 3);
            out.flush();
            Thread.sleep(150);
            out.write(frame, 3, 4);
            out.write(frame);
        }
        assertArrayEquals(frame, frames.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(frame, frames.poll(5, TimeUnit.SECONDS));
        // No third frame arrives: neither the stray byte nor the frame passed to writeData
        // produced one.
        assertNull(frames.poll(300, TimeUnit.MILLISECONDS));
        assertEquals(3, workerThreads());
        worker.release();
        for (int i = 0; i < 100 && workerThreads() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, workerThreads());
        // 22 bytes = 7 from writeData + 1 stray byte + 3 + 4 + 7 from the appended frames.
        assertEquals(22, port.length());
    }

    @Test
    public void circleBuffBlocksWhenFullAndReleaseWakesReader() throws Exception {
        // With a capacity of 2, the three-byte write blocks after two bytes until one byte is
        // read.
        CircleBuff buff = new CircleBuff(2);
        Thread writer = new Thread(() -> buff.writeDataWithBlock(new byte[] {1, 2, 3}, 0, 3));
        writer.start();
        writer.join(200);
        assertEquals(true, writer.isAlive());
        assertEquals(1, buff.readDataWithBlock());
        writer.join(1000);
        assertEquals(2, buff.readDataWithBlock());
        assertEquals(3, buff.readDataWithBlock());
        Thread reader = new Thread(buff::readDataWithBlock);
        reader.start();
        Thread.sleep(100);
        // The reader is blocked on the now empty buffer; release has to wake it so that its thread
        // ends.
        buff.release();
        reader.join(1000);
        assertEquals(false, reader.isAlive());
    }
}
