/*
 * Copies a car-control config file from the given path into the config directory under a fixed
 * relative name. Source and destination are logged before the copy, and the shared copy helper
 * does the actual work.
 */
package com.fentavan.setting.service;

import com.android.utils.log.JLog;
import com.fentavan.factory.config.AbsConfigSetting;

import java.io.File;

/**
 * ARM控制方控时, 导入方控(车控)配置文件
 */
public class ArmFxpUtils {
	private static final JLog LOG = new JLog("ArmFxpUtils", true, 3);

	/** 配置文件放到配置目录, ARM的按键服务从这里读 */
	private static final String CAR_CONTROL_CONFIG = "/app/CarControlConfig.ini";

	public static void importCarControlConfig(String path) {
		File dst = new File(AbsConfigSetting.CONFIG_DIR + CAR_CONTROL_CONFIG);
		LOG.print("importCarControlConfig " + path + " -> " + dst);
		AbsConfigSetting.copy(new File(path), dst);
	}
}
