/*
 * Reports whether the microcontroller type read from the kernel utilities equals 1, the case in
 * which the ARM side drives the chip.
 */
package com.fentavan.setting.service;

import android.content.Context;

import com.fentavan.kernel.utils.KernelUtils;

/**
 * 设置服务的机型判断
 */
public class SettingManager {

	/** 单片机类型为1时由ARM直接控制芯片 (与工厂设置的 *Arm 分支相同) */
	public static boolean isArmCtrlIc(Context context) {
		return KernelUtils.getMcuType() == 1;
	}
}
