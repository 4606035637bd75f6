/*
 * Collects the factory settings modules' EEPROM blocks into one buffer, wraps it with
 * InitProtocalUtil and sends it to the MCU, either through the kernel binder or as a broadcast
 * that the kernel service forwards. It also builds small audio-gain frames sent by the same
 * broadcast, reads the voice-analysis flag and restarts the launcher so it picks up new settings.
 */
package com.fentavan.factory;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.factory.can.MCUCanFactoryUtil;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.protocal.InitProtocalUtil;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.kernel.utils.KernelUtils;

/**
 * 工厂设置的公共操作: 各模块的E2PROM配置发给单片机, 音量增益, 刷新桌面
 */
public class FactorySettingUtil {
	private static final JLog LOG = new JLog("FactorySettingUtil", true, 3);
	private static final String ACTION_EMU_SEND_DATA_TO_MCU = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
	/** 音频协议(0x0D)中的最大音量增益和定压增益 */
	private static final byte AUDIO_MAX_VOL_GAIN = 0x04;
	private static final byte AUDIO_FIXED_GAIN = 0x05;
	/** E2PROM配置的数据长度 (InitProtocalUtil.generateEepromInfo) */
	private static final int EEPROM_LENGTH = 30;

	/** 依次写入E2PROM配置的模块, 每块是长度+数据 */
	private static IFactorySetting[] getFactorySettings() {
		// Array order is the byte layout: each module writes where the previous one ended.
		return new IFactorySetting[] {FeatureSettingUtil.getInstance(), ButtonSettingUtil.getInstance(),
				BackcarSettingUtil.getInstance(), RadioSettingUtil.getInstance(),
				SteerwheelSettingUtil.getInstance(), MCUCanFactoryUtil.getInstance()};
	}

	private static byte[] generateE2PRoomData(ContentResolver resolver) {
		// All blocks share these EEPROM_LENGTH bytes, so their total size has to fit.
		byte[] eeprom = new byte[EEPROM_LENGTH];
		int offset = 0;
		for (IFactorySetting setting : getFactorySettings()) {
			// Each module returns how many bytes it wrote, which moves the offset on to the next
			// module.
			offset += setting.saveFactorySetting(resolver, eeprom, offset);
		}
		LOG.print("E2PRoom data length = " + offset);
		return InitProtocalUtil.generateEepromInfo(eeprom);
	}

	/** 经内核服务把E2PROM配置写给单片机 */
	public static void saveFactorySetting(Context context, IKernelFeature feature) {
		try {
			// Remote failures are only printed; the caller is not told.
			feature.request(generateE2PRoomData(context.getContentResolver()));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/** 没有内核binder时, 用广播让内核服务转发给单片机 */
	public static void emuSendE2PRoomDataToMcu(Context context) {
		sendToMcu(context, generateE2PRoomData(context.getContentResolver()));
	}

	private static void sendToMcu(Context context, byte[] protocal) {
		Intent intent = new Intent(ACTION_EMU_SEND_DATA_TO_MCU);
		intent.putExtra("protocal", protocal);
		context.sendBroadcast(intent);
	}

	/** FactoryConfig.ini 没有 fun 时的默认功能 */
	public static int getDefaultFun(Context context) {
		// Always the built-in default; the context is unused.
		return FeatureSettingUtil.DEFAULT_FEATURE;
	}

	public static int isVoiceAnalyzeOpen(Context context) {
		FactoryConfigSetting config = new FactoryConfigSetting();
		int open = config.isVoiceAnalyzeOpen();
		// The config reader is released right after the one value is read.
		config.release();
		return open;
	}

	public static void sendMaxVolGain(Context context, int gain) {
		byte[] data = KernelProtocal.generateNullProtocal(4, KernelProtocal.TYPE_AUDIO, AUDIO_MAX_VOL_GAIN);
		// The gain is cast to one byte, so 300 is sent as 44; the checksum is computed only after
		// the payload is written, which keeps it valid.
		data[KernelProtocal.getProtocalDataStartOffset(data)] = (byte) gain;
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		sendToMcu(context, data);
	}

	public static void sendFixedGain(Context context, int fixed, int gain) {
		byte[] data = KernelProtocal.generateNullProtocal(5, KernelProtocal.TYPE_AUDIO, AUDIO_FIXED_GAIN);
		int offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = (byte) fixed;
		// The fixed value goes first, and the gain goes in the next byte.
		data[offset + 1] = (byte) gain;
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		sendToMcu(context, data);
	}

	/** 桌面重新启动以读取新的工厂配置 */
	public static void requestRefreshLauncher(Context context) {
		String launcher = KernelUtils.getLauncherPackageName(context);
		LOG.print("requestRefreshLauncher " + launcher);
		// Kills the launcher's background process, with failures only printed, then goes home so
		// the launcher starts again with the new config.
		try {
			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(launcher);
		} catch (Exception e) {
			e.printStackTrace();
		}
		KernelUtils.home(context);
	}
}
