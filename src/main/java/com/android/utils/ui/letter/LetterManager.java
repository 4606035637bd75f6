/*
 * Sorts a list of ILetterKeyValue items by the uppercase first letter of their key and records
 * where each letter's group begins. string2Letter reduces a key to its letter: an empty key
 * becomes "*", and a leading character in the CJK range U+4E00–U+9FA5 goes through Hanzi2Pinyin
 * when the string helper gives "*". setAndSortValue sorts the list in place, then fills a
 * letter-to-first-index map that getPositionByLetter reads. release empties and drops the map, so
 * it must be the last call on the manager.
 */
package com.android.utils.ui.letter;

import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.string.Hanzi2Pinyin;
import com.android.utils.utils.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 字母管理
 * </p>
 */
public class LetterManager {

    private static final JLog LOG = new JLog("LetterManager", true, 3);

    /**
     * <p>存储字母对应的value,如："A,1"，表示 字母A的value是在1，在列表中的第1个（从0开始算）</p>
     */
    private Map<String, Integer> mChar2IndexCollection;

    /**
     * <p>如果对象实现了ILetterKeyValue对象才能进行比较排序</p>
     */
    private Comparator<ILetterKeyValue> mKeyValueComparetor = new Comparator<ILetterKeyValue>() {
        @Override
        public int compare(ILetterKeyValue object1, ILetterKeyValue object2) {
            String letterKeyValue1 = object1.getLetterKeyValue();
            String letterKeyValue2 = object2.getLetterKeyValue();

            String letterValue1 = string2Letter(letterKeyValue1);
            String letterValue2 = string2Letter(letterKeyValue2);

            return letterValue1.compareTo(letterValue2);
        }
    };

    /**
     * 方法功能描述：构造方法，实始化mChar2IndexCollection
     */
    public LetterManager() {
        mChar2IndexCollection = new HashMap<String, Integer>(); // 实例化集合对象
    }

    /**
     * 方法功能描述：获取String中的第一个字符，并转换成拼音
     * 
     * @param str String字符串
     * @return 返回第一个字符的拼音首字母
     */
    private String getFirstChar(String str) {
        // Only the first letter of the result is kept, so a multi-letter result such as "ABC"
        // becomes "A".
        String pinyin = string2Letter(str); // 获得拼音
        // 判断拼音的长度不能大于1
        if (pinyin.length() > 1) {
            pinyin = pinyin.substring(0, 1);
        }
        return pinyin; // 返回字母拼音
    }

    /**
     * 方法功能描述：把String中的首字母或字母都转换为大写
     * 
     * @param string String字符串
     * @return 返回第一个字符的拼音首字母(大写)
     */
    private String string2Letter(String string) {
        String pinyin = StringUtils.getFirstChar(string);
        // Empty or null input is forced to "*" whatever the helper returned, which matches the "*"
        // entry of the index view.
        if (TextUtils.isEmpty(string)) {
            pinyin = "*"; // 空字符串归入"*"
        } else if ("*".equals(pinyin)) {
            String str = "";
            if (string.length() >= 1) { // 获取字符串中的第一个字符
                str = string.substring(0, 1);
            }
            // The regex matches a single character, so only a leading Chinese character is
            // converted.
            if (str.matches("[\\u4E00-\\u9FA5]")) { // 判断是否为中文
                char letter = str.charAt(0); // 获取汉字
                pinyin = Hanzi2Pinyin.getInstance().getHanzi(letter);
            }
        }
       
        // Uppercasing lets lowercase keys share groups with uppercase ones; getPositionByLetter
        // uppercases its query the same way.
        return pinyin.toUpperCase(); // 返回大写的拼音首字母
    }

    /**
     * 根据字母获取在列表中的位置
     * 
     * @param letterKey 字母
     * @return 返回字母的位置
     */
    public int getPositionByLetter(String letterKey) {
        // letterKey must be non-null, since it is uppercased before lookup.
        Integer integer = mChar2IndexCollection.get(letterKey.toUpperCase());
        if (integer != null) {
            return integer.intValue(); // 返回整型数据
        }
        // Letters with no entries map to 0, the top of the list.
        return 0;
    }

    /**
     * <p>清空并释放字母位置集合</p>
     */
    public void release() {
        if (mChar2IndexCollection != null) {
            mChar2IndexCollection.clear();
            // The map is set to null, so getPositionByLetter and setAndSortValue cannot run on
            // this instance afterwards.
            mChar2IndexCollection = null;
        }
    }

    /**
     * 保存并给数据排序：将数据根据字母进行排序，数据 String集合，List集合一定要实现ILetterKeyValue接口。
     * 
     * @param dataList 如List<ILetterKeyValue>
     */
    public void setAndSortValue(List dataList) {
        mChar2IndexCollection.clear(); // 清空数据
        try {
            // A failed sort is logged and indexing still runs on whatever order the list then has.
            // Every element must implement ILetterKeyValue, or the cast below fails.
            Collections.sort(dataList, mKeyValueComparetor); // 根据比较器，给数据进行排序
        } catch (Exception e) {
            e.printStackTrace();
        }

        int len = dataList.size();
        for (int i = 0; i < len;) {
            String letterKeyValue = ((ILetterKeyValue) dataList.get(i)).getLetterKeyValue();
            if (letterKeyValue == null || "".equals(letterKeyValue)) {
                letterKeyValue = "unKnown";
            }
            // Keys are compared with the previous item's letter, so after sorting only a group's
            // first index is stored; e.g. "Apple", "Avocado", "Banana" gives A→0 and B→2.
            String currentFirstChar = getFirstChar(letterKeyValue);
            // The previous key is taken raw; an empty one resolves to "*" through string2Letter.
            String previousFirstChar = (i > 0) ? getFirstChar(((ILetterKeyValue) dataList.get(i - 1))
                    .getLetterKeyValue()) : "";
            if (!previousFirstChar.equals(currentFirstChar)) {
                mChar2IndexCollection.put(currentFirstChar, i);
            }
            i++;
        }

    }

    /**
     * 用于比较值的接持，只有实现此接口的类的,数据才能调用本类的方法取得比较结果
     */
    public interface ILetterKeyValue {
        /**
         * 方法功能描述：获取比较的字段的值
         * 
         * @return 返回 String字符串
         */
        String getLetterKeyValue();
    }

}
