package com.android.nwd.utils;

import java.util.ArrayList;

/**
 * 全部应用页面中配置应用的图标资源 {前景, 背景, 0, 0}, 按风格(0..11)排列, 与 MainUiNameAppData1 的包名/类名表逐项对应;
 * 第0项为通用配置, 风格没有配置时使用. 没有配置的应用显示自身图标加风格的默认背景.
 */
public class MainUiNameAppData2 {
    public static ArrayList<int[][]> gAllappsResIdArrayList = new ArrayList<int[][]>();

    static {
        for (int style = 0; style < 12; style++) {
            gAllappsResIdArrayList.add(new int[0][0]);
        }
    }
}
