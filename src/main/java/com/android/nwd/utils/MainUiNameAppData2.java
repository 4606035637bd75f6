package com.android.nwd.utils;

import java.util.ArrayList;

/**
 * 全部应用页面中配置应用的图标资源 {前景, 背景, 0, 0}, 与 MainUiNameAppData1 的包名/类名表逐项对应;
 * 第0项为通用配置, 风格没有配置时使用. 没有配置的应用显示自身图标加风格的默认背景.
 */
public class MainUiNameAppData2 {
    private static final int[][] gAllappsResId0 = new int[0][0];
    private static final int[][] gAllappsResId1 = new int[0][0];
    private static final int[][] gAllappsResId2 = new int[0][0];
    private static final int[][] gAllappsResId3 = new int[0][0];
    private static final int[][] gAllappsResId4 = new int[0][0];
    private static final int[][] gAllappsResId5 = new int[0][0];
    private static final int[][] gAllappsResId6 = new int[0][0];
    private static final int[][] gAllappsResId7 = new int[0][0];
    private static final int[][] gAllappsResId8 = new int[0][0];
    private static final int[][] gAllappsResId9 = new int[0][0];
    private static final int[][] gAllappsResId10 = new int[0][0];
    private static final int[][] gAllappsResId11 = new int[0][0];
    public static ArrayList<int[][]> gAllappsResIdArrayList = new ArrayList<int[][]>() {
        {
            add(gAllappsResId0);
            add(gAllappsResId1);
            add(gAllappsResId2);
            add(gAllappsResId3);
            add(gAllappsResId4);
            add(gAllappsResId5);
            add(gAllappsResId6);
            add(gAllappsResId7);
            add(gAllappsResId8);
            add(gAllappsResId9);
            add(gAllappsResId10);
            add(gAllappsResId11);
        }
    };
}
