/*
 * Byte-stream link that reads into a buffer region, writes whole arrays and can be released.
 */
package com.android.utils.uart;

import java.io.IOException;

public interface ICommunicator {
    int readData(byte[] buf, int offset, int size) throws IOException;
    void writeData(byte[] buf) throws IOException;
    void release();
}
