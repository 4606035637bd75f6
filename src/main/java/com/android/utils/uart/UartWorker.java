/*
 * Turns a raw byte stream into protocol frames using three threads. The read thread copies bytes
 * from the communicator into a circular cache. The analyse thread takes bytes from that cache one
 * at a time and asks the protocol after each byte whether the frame so far is complete. Each
 * complete frame goes onto a bounded queue, and the distribution thread polls that queue and hands
 * frames to the listener. All loops stop when isRunningFlag changes from the value they captured
 * on entry.
 */
package com.android.utils.uart;

import com.android.utils.log.JLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class UartWorker {
    public static final JLog LOG = new JLog("UartWorker", true, 3);
    /**
     * 10240 bytes, used both for the read cache and for the analyse thread's frame buffer, which
     * caps how long one assembled frame can be.
     */
    private static final int MCU_BUFFER_SIZE = 1024 * 10;
    private ICommunicator mCommunication;
    private static final int READ_CACHE_SIZE = MCU_BUFFER_SIZE;
    /**
     * Holds at most 10 frames; when it is full, put in the analyse thread blocks, and the analyse
     * thread stops taking bytes from the cache until distribution drains the queue.
     */
    private BlockingQueue<byte[]> mBlockQueue = new ArrayBlockingQueue<byte[]>(10);
    private CircleBuff mReadingCache;
    private IUartProtocal mUartProtocal;
    private OnProtocalDistributeListener mDistributeListener;
    // Bumped on every stop; worker loops exit once it no longer matches their start value
    private volatile int isRunningFlag = 0;

    @Deprecated
    public UartWorker(String portName, int bundrate, int flags, IUartProtocal uartProtocal) {
        mCommunication = UartCommunication.getInstance(portName, bundrate, flags);
        mReadingCache = new CircleBuff(READ_CACHE_SIZE);
        mUartProtocal = uartProtocal;
    }
    
    public UartWorker(ICommunicator communicator, IUartProtocal uartProtocal) {
        mCommunication = communicator;
        mReadingCache = new CircleBuff(READ_CACHE_SIZE);
        mUartProtocal = uartProtocal;
    }

    private void initWrokingThread() {
        // Each call starts three new threads that share the cache, queue and protocol; each one
        // captures isRunningFlag when it starts.
        new Thread(mReadRunnable).start();
        new Thread(mAnalyseRunnable).start();
        new Thread(mDistributionRunnable).start();
    }
    
    public ICommunicator getCommunicator() {
        return mCommunication;
    }
    
    @Deprecated
    public UartCommunication getWriter() {
        // Throws ClassCastException if the worker was built with a different ICommunicator
        // implementation.
        return (UartCommunication) mCommunication;
    }

    public void release() {
        LOG.print("=====.release()");
        // first, so the analyse thread woken below returns instead of reading the released cache
        mUartProtocal = null;
        // This only bumps the flag; the threads notice it at their next loop check, not
        // immediately.
        stopCommunicate();
        if (mReadingCache != null) {
            mReadingCache.release();
            mReadingCache = null;
        }
        mReadRunnable = null;
        mAnalyseRunnable = null;
        if (mBlockQueue != null) {
            mBlockQueue.clear();
            mBlockQueue = null;
        }
        mDistributionRunnable = null;
        if (mCommunication != null) {
            mCommunication.release();
            mCommunication = null;
        }
    }

    public void setProtocalDistributeListener(OnProtocalDistributeListener l) {
        mDistributeListener = l;
    }

    public static interface OnProtocalDistributeListener {
        public void onDistribution(byte[] value);
    }

    public void startCommunicate() {
        initWrokingThread();
    }

    public void stopCommunicate() {
        LOG.print("stop communicaate");
        // Because each loop compares against the value it captured, threads started by a later
        // startCommunicate see the new value and are not stopped by this earlier bump.
        isRunningFlag++;
    }

    private Runnable mReadRunnable = new Runnable() {

        @Override
        public void run() {
            LOG.print("ReadRunnable start");
            byte[] buf = new byte[1024 * 4];
            int flag = isRunningFlag;
            while (flag == isRunningFlag) {
                if (mCommunication == null) {
                    continue;
                }
                try {
                    int ret = mCommunication.readData(buf, 0, buf.length);
                    // A read of zero or fewer bytes sleeps 50 ms before polling again.
                    if (ret > 0) {
                        mReadingCache.writeDataWithBlock(buf, 0, ret);
                    } else {
                        Thread.sleep(50);
                    }
                } catch (Exception e) {
                    // An exception is logged and the loop continues, so a failing read is retried
                    // with no delay.
                    e.printStackTrace();
                }
            }
            LOG.print("ReadRunnable end");
        }
    };

    private Runnable mAnalyseRunnable = new Runnable() {
        @Override
        public void run() {
            LOG.print("AnalyseRunnable start");
            byte[] rawBuf = new byte[MCU_BUFFER_SIZE];
            int flag = isRunningFlag;
            // The flag is checked only between complete frames; stop takes effect once the current
            // frame completes or the protocol is cleared.
            while (flag == isRunningFlag) {
                // -1 equals CHECK_UNCOMPLETE, so the inner loop always runs at least once.
                int c = -1;
                int offset = 0;
                while (c != IUartProtocal.CHECK_COMPLETE) {
                    // When the buffer fills without a complete frame, offset wraps to 0 and the
                    // bytes collected so far are overwritten.
                    if (offset >= rawBuf.length) {
                        LOG.print("----------------------------");
                        offset = 0;
                    }
                    rawBuf[offset] = mReadingCache.readDataWithBlock();
                    offset++;
                    if(mUartProtocal == null) {
                    	return;
                    }
                    // After a partial frame passes 874 bytes, the whole buffer is logged for every
                    // further byte.
                    if (offset > 874) {
                        LOG.print(rawBuf);
                    }
                    // The whole frame from index 0 is rechecked after every byte. For example,
                    // CHECK_INGORE at offset 5 sets offset back to 4, so the next byte overwrites
                    // rawBuf[4]; CHECK_BAD_PROTOCAL resets offset to 0 and starts a new frame.
                    c = mUartProtocal.checkCompleteProtocal(rawBuf, 0, offset);
                    if (c == IUartProtocal.CHECK_BAD_PROTOCAL) {
                        LOG.print("----------------------------");
                        LOG.print(rawBuf, 0, offset);
                        LOG.print("----------------------------");
                        offset = 0;
                    } else if (c == IUartProtocal.CHECK_INGORE) {
                        offset--;
                    }
                }

                // The frame is copied to its exact length so that a queued frame does not change
                // when rawBuf is reused for the next frame.
                byte[] node = new byte[offset];
                System.arraycopy(rawBuf, 0, node, 0, node.length);

                try {
                    // If this is interrupted, the frame is dropped and the loop goes on.
                    mBlockQueue.put(node);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LOG.print("AnalyseRunnable end");
        }
    };

    private Runnable mDistributionRunnable = new Runnable() {
        @Override
        public void run() {
            LOG.print("DistributionRunnable start");
            int flag = isRunningFlag;
            while (flag == isRunningFlag) {
                try {
                    // The 100 ms timeout makes the loop recheck the flag at least that often even
                    // when no frames arrive.
                    byte[] buf = mBlockQueue.poll(100, TimeUnit.MILLISECONDS);
                    // Frames taken while no listener is set are dropped.
                    if (buf != null && mDistributeListener != null) {
                        mDistributeListener.onDistribution(buf);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LOG.print("DistributionRunnable end");
        }
    };

}
