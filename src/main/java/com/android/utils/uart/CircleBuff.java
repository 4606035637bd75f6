/*
 * Byte ring that a writer thread and a reader thread share under one lock. Writes block while the
 * ring is full and reads block while it is empty, and release() makes both give up for good.
 */
package com.android.utils.uart;

/**
 * 环形缓冲区: 写满时写入方等待, 空时读取方等待
 */
public class CircleBuff {
    private final byte[] mBuf;
    private int mReadIndex = 0;
    private int mCount = 0;
    private boolean isReleased = false;

    public CircleBuff(int size) {
        mBuf = new byte[size];
    }

    /** 写入数据, 缓冲区满时阻塞 */
    public synchronized void writeDataWithBlock(byte[] buf, int offset, int len) {
        for (int i = 0; i < len; i++) {
            while (mCount == mBuf.length && !isReleased) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // On interrupt, the bytes of this call not yet written are dropped.
                    return;
                }
            }
            if (isReleased) {
                return;
            }
            // The write slot is the read index plus the fill count, wrapped: with size 8, read
            // index 6 and count 3, the byte goes to slot 1.
            mBuf[(mReadIndex + mCount) % mBuf.length] = buf[offset + i];
            mCount++;
            // Wakes a reader waiting on an empty buffer after each byte.
            notifyAll();
        }
    }

    /** 读取一个字节, 无数据时阻塞; release()后返回0 */
    public synchronized byte readDataWithBlock() {
        while (mCount == 0 && !isReleased) {
            try {
                wait();
            } catch (InterruptedException e) {
                return 0;
            }
        }
        if (isReleased) {
            return 0;
        }
        byte b = mBuf[mReadIndex];
        mReadIndex = (mReadIndex + 1) % mBuf.length;
        mCount--;
        notifyAll();
        return b;
    }

    /** 唤醒所有等待的读写方 */
    public synchronized void release() {
        isReleased = true;
        notifyAll();
    }
}
