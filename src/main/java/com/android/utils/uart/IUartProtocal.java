package com.android.utils.uart;

public interface IUartProtocal {
    /**
     * UartWorker calls the check after every received byte, always from offset 0 over all bytes
     * collected so far.
     */
    public static final int CHECK_COMPLETE = 1;
    public static final int CHECK_UNCOMPLETE = -1;
    public static final int CHECK_BAD_PROTOCAL = -2;
    /**
     * Unlike CHECK_BAD_PROTOCAL, this drops only the newest byte and keeps the earlier ones.
     */
    public static final int CHECK_INGORE = -3;

    /**
     * Check whether protocal is complete or not
     * @param buf data buffer
     * @param offset  offset
     * @param cnt cnt
     * @return  <li> CHECK_COMPLETE:protocol is complete, the collected data is delivered.
     *          <li> CHECK_UNCOMPLETE:protocol is uncomplete, it has not any mistake, and wait next data.
     *          <li> CHECK_BAD_PROTOCAL:protocol has some mistakes, we will discard these data, and start collecting again.
     *          <li> CHECK_INGORE:protocol has some mistakes, we will discard the latest byte, then continue to check.
     */
    public int checkCompleteProtocal(byte[] buf, int offset, int cnt);
}
