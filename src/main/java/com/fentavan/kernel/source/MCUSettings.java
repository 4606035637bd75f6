/*
 * Hands the MCU's power-on bytes, from startOffset on, to a new EepromParcel bound to the
 * resolver; the object is not kept.
 */
package com.fentavan.kernel.source;

import android.content.ContentResolver;

import com.fentavan.kernel.source.data.EepromParcel;

/**
 * 单片机上电发来的通用配置 (语言长度+语言数据, 功能长度+功能数据) 写入设置表
 */
public class MCUSettings {

	public static final void initAllPublicSetting(ContentResolver resolver, byte[] data, int startOffset) {
		new EepromParcel(resolver, data, startOffset);
	}
}
