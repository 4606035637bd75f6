package com.fentavan.kernel.utils;

/**
 * 内核的机型配置
 */
public class NwdConfig {
	/** 特殊方控: 1 时非360机型的方控 var2 当作 2 处理 */
	public static int mSpecialFxp = 0;
}
