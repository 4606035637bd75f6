/*
 * Holds compile-time debug switches as public boolean constants.
 */
package com.fentavan.can.setting.define;

public class ConfigOption{
	 
	public static final boolean ISDEBUG = true;

	/**
	 * 是否将CanApks通过log打印
	 */
	public static final boolean isCanAppsDug = false;
	
}
