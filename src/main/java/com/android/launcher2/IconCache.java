package com.android.launcher2;

/**
 * 应用图标与名称的全局设置
 */
public class IconCache {
    /** 全部应用中把名为 "EQ"/"Sonido" 的应用显示为 "DSP"; 默认不转换 */
    public static boolean bTransEqName = false;
}
