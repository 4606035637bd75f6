package com.android.utils.decode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecodeTest {

    @Test
    public void bytesNumbersAndEscapedTextConvertBothWays() {
        byte[] b = {0x01, (byte) 0xF0, 0x0A};
        assertEquals(0xF00A, JavaDecode.byteArrToInt(b, 1, 2, false));
        assertEquals(0x0AF0, JavaDecode.byteArrToInt(b, 1, 2, true));
        assertEquals("01F00A", BinHexConverter.bytesToHexString(b));
        String text = "a\\u0041 中文";
        String ascii = JavaDecode.encodingUTF(text);
        assertEquals("a\\u005cu0041 \\u4e2d\\u6587", ascii);
        assertEquals(text, JavaDecode.decodingUTF(ascii));
    }
}
