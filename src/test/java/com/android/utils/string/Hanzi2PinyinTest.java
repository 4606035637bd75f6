/*
 * Hanzi2Pinyin returns a character's first reading from its table, with the tone as a trailing
 * digit, and null for a non-Chinese character.
 */
package com.android.utils.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Hanzi2PinyinTest {

    @Test
    public void hanziGivesItsFirstReadingFromTheTable() {
        Hanzi2Pinyin pinyin = Hanzi2Pinyin.getInstance();
        assertEquals("zhong1 wen2", pinyin.getHanzi('中') + " " + pinyin.getHanzi('文'));
        assertNull(pinyin.getHanzi('a'));
    }
}
