/*
 * Wraps one port path with file streams that are opened on first use. getInstance keeps one
 * instance per path in a shared map until release removes it. When the path is a regular file,
 * each write is recorded as a position range and readData drops those bytes, so the instance does
 * not read back what it wrote itself.
 */
package com.android.utils.uart;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 串口通信: 以文件流读写串口节点(也可以是普通文件或FIFO), 每个串口一个实例.
 * 波特率和标志位需要native termios设置, 这里只保存.
 */
public class UartCommunication implements ICommunicator {
    private static final JLog LOG = new JLog("UartCommunication", true, 3);
    private static final HashMap<String, UartCommunication> sInstances = new HashMap<String, UartCommunication>();

    private final String mPort;
    private final int mBaudrate;
    private final int mFlags;
    private FileInputStream mInput;
    private FileOutputStream mOutput;
    // 普通文件代替串口时, 自己写入的数据段[start, end)不再读回(串口没有回显)
    private final List<long[]> mOwnWrites = new ArrayList<long[]>();

    private UartCommunication(String port, int baudrate, int flags) {
        mPort = port;
        mBaudrate = baudrate;
        mFlags = flags;
        LOG.print("open " + port + " baudrate=" + baudrate + " flags=" + flags);
    }

    public static synchronized UartCommunication getInstance(String port, int baudrate, int flags) {
        // Keyed by port only: a later call with a different baudrate or flags gets the existing
        // instance unchanged.
        UartCommunication uart = sInstances.get(port);
        if (uart == null) {
            uart = new UartCommunication(port, baudrate, flags);
            sInstances.put(port, uart);
        }
        return uart;
    }

    @Override
    public int readData(byte[] buf, int offset, int size) throws IOException {
        FileInputStream in = mInput;
        if (in == null) {
            // FIFO: 打开时等待写入方
            in = mInput = new FileInputStream(mPort);
        }
        if (!new File(mPort).isFile()) {
            return in.read(buf, offset, size);
        }
        synchronized (mOwnWrites) {
            // The position before the read maps each returned byte to its file offset.
            long pos = in.getChannel().position();
            int ret = in.read(buf, offset, size);
            int count = 0;
            // Compacts in place, keeping only foreign bytes. With an own write [10,14) and 8 bytes
            // read from offset 8, offsets 8, 9, 14 and 15 are kept, so count is 4.
            for (int i = 0; i < ret; i++) {
                if (!isOwnWrite(pos + i)) {
                    buf[offset + count++] = buf[offset + i];
                }
            }
            for (int i = mOwnWrites.size() - 1; i >= 0; i--) {
                // Ranges that end at or before the new read position can no longer match and are
                // dropped.
                if (mOwnWrites.get(i)[1] <= pos + ret) {
                    mOwnWrites.remove(i);
                }
            }
            // End of stream (-1) passes through; otherwise the count can be 0 when everything read
            // was own data.
            return ret <= 0 ? ret : count;
        }
    }

    private boolean isOwnWrite(long pos) {
        for (long[] range : mOwnWrites) {
            if (pos >= range[0] && pos < range[1]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeData(byte[] buf) throws IOException {
        synchronized (mOwnWrites) {
            if (mOutput == null) {
                // Opened in append mode, so the channel position taken before the write is where
                // this data lands in the file.
                mOutput = new FileOutputStream(mPort, true);
            }
            if (new File(mPort).isFile()) {
                long start = mOutput.getChannel().position();
                mOwnWrites.add(new long[] { start, start + buf.length });
            }
            mOutput.write(buf);
            mOutput.flush();
        }
    }

    @Override
    public void release() {
        LOG.print("release " + mPort);
        // After removal, a later getInstance creates a fresh instance; this one reopens its
        // streams on demand if it is used again.
        synchronized (UartCommunication.class) {
            sInstances.remove(mPort);
        }
        try {
            if (mInput != null) {
                mInput.close();
            }
            if (mOutput != null) {
                mOutput.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mInput = null;
        mOutput = null;
    }
}
