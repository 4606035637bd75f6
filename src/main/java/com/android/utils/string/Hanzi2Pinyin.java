/*
 * Looks up the pinyin for a single char in a properties table, keyed by the char's uppercase hex
 * code. The table is loaded once from a classpath resource into a lazily created shared instance,
 * and the first reading listed inside the value's brackets is returned.
 */
package com.android.utils.string;

import java.io.IOException;
import java.util.Properties;

/**
 * 汉字转拼音
 */
public class Hanzi2Pinyin {
    /**
     * Filled once in the constructor; if loading fails it stays empty and every lookup returns
     * null.
     */
    private Properties mProperties;
    private static Hanzi2Pinyin instance;
    private static final String LEFT_BRACKET = "(";
    private static final String RIGHT_BRACKET = ")";
    private static final String COMMA = ",";

    private Hanzi2Pinyin() {
        mProperties = new Properties();
        try {
            mProperties.load(Hanzi2Pinyin.class.getResourceAsStream("/assets/unicode_to_hanyu_pinyin.txt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getHanziFromProperties(char ch) {
        // For example, char 0x4e2d gives key "4E2D"; there is no zero-padding, so chars below
        // 0x1000 give keys shorter than four digits.
        String unicode = Integer.toHexString(ch).toUpperCase();
        String pinyin = null;
        if (!mProperties.isEmpty()) {
            pinyin = mProperties.getProperty(unicode);
        }
        return pinyin;

    }

    public static final Hanzi2Pinyin getInstance() {
        if (instance == null) {
            instance = new Hanzi2Pinyin();
        }
        return instance;
    }

    public String getHanzi(char ch) {
        String pinyin = getHanziFromProperties(ch);
        if (pinyin != null) {
            int start = pinyin.indexOf(LEFT_BRACKET);
            int end = pinyin.lastIndexOf(RIGHT_BRACKET);
            // A value such as "(ab1,cd2)" is cut between the first "(" and the last ")" into
            // "ab1,cd2", then split on commas, and "ab1" is returned; with no entry the result is
            // null.
            pinyin = pinyin.substring(start + LEFT_BRACKET.length(), end);
            String[] py = pinyin.split(COMMA);
            pinyin = py[0];
        }
        return pinyin;
    }
}
