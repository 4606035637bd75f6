/*
 * Static helpers that reach the car kernel in three ways: broadcasting intents, reading and
 * writing flags through SettingTableKey's content-resolver table, and sending protocol byte arrays
 * through an IKernelFeature binder. The is* methods decode flags or bit masks from that table.
 * Most request* and set* methods only fill an intent and broadcast it, and each set*VolumeState
 * wrapper funnels into setArmVolumeState with a fixed type code. Two methods reach the Hardware
 * class by reflection, and only when PlatformUtils reports platform 3.
 */
package com.fentavan.kernel.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Hardware;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.view.View;

import com.android.utils.log.JLog;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.source.protocal.ActionProtocalUtil;
import com.fentavan.kernel.source.protocal.PublicProtocalUtil;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Properties;

public class KernelUtils {
	public static final JLog LOG = new JLog("KernelUtils", true, 3);

	/**
	 * On API 16 or later with a non-null view, this hides the status bar by setting the fullscreen
	 * flag on that view; otherwise it falls back to a broadcast. Either way it records 0 in
	 * system_ui_visibility, which showSystemUI sets back to 1.
	 */
	public static final void hideSystemUI(Context context, View view) {
		LOG.print("hideSystemUI");
		if(view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		} else {
			context.sendBroadcast(new Intent("action_hide_statis_bar"));
		}
		SettingTableKey.writeDataToTable(context.getContentResolver(), "system_ui_visibility", 0);
		
	}
	
	/**
	 * Shorthand for the four-argument form with operation 1 and event 0.
	 */
	public static final void appStart(Context context, int id) {
		appStart(context, id, 1, 0);
	}
	
	public static final void appStart(Context context, int id, int operation, int event) {
		Intent intent = new Intent("com.fentavan.action.ACTION_APP_IN_OUT");
		intent.putExtra("extra_app_id", id);
		intent.putExtra("extra_app_operation", operation);
		intent.putExtra("extra_app_event", event);
		context.sendBroadcast(intent);
	}

	public static final void showSystemUI(Context context, View view) {
		LOG.print("showSystemUI");
		if(view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Flags are rewritten only when something is hidden, which avoids a redundant
			// visibility change.
			if(view.getSystemUiVisibility() != View.SYSTEM_UI_FLAG_VISIBLE) {
				view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		} else {
			context.sendBroadcast(new Intent("action_display_statis_bar"));
		}
		SettingTableKey.writeDataToTable(context.getContentResolver(), "system_ui_visibility", 1);
		
	}

	public static final void home(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static final boolean isBackCarOn(ContentResolver resolver) {
		return SettingTableKey.getIntValue(resolver, "mcu_backcar_state") != 0;
	}

	public static final boolean isBackLightSwitchOn(ContentResolver resolver) {
		return SettingTableKey.getIntValue(resolver,
				"mcu_back_light_state") != 0;
	}

	/**
	 * The test is inverted: the brake counts as off only when the stored value is exactly 0.
	 */
	public static final boolean isHandBreakOff(ContentResolver resolver) {
		return SettingTableKey.getIntValue(resolver,
				"mcu_hand_break") == 0;
	}

	/**
	 * arm_volume is a bit mask, and each isHave*Volume method tests one bit. This one tests 0x20,
	 * so a value of 0x22 reports both this and the Bluetooth bit 0x2.
	 */
	public static final boolean isHave3gVolume(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_volume") & 0x20) == 0x20;
	}

	public static final boolean isHave4gVolume(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_volume") & 0x200) == 0x200;
	}

	public static final boolean isHaveBtVolume(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_volume") & 0x2) == 0x2;
	}

	public static final boolean isHaveCanBtVolume(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_volume") & 0x40) == 0x40;
	}

	public static final boolean isHaveCanOnStarVolume(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_volume") & 0x80) == 0x80;
	}

	/**
	 * Tests only bit 0x8000000 of arm_device_state.
	 */
	public static final boolean isHaveSdcard(ContentResolver resolver) {
		return (SettingTableKey.getIntValue(resolver,
				"arm_device_state") & 0x8000000) != 0;
	}

	public static final void notifySystemValueChange(Context context, int type,
			int value) {
		Intent intent = new Intent(
				"com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE");
		intent.putExtra("extra_type", type);
		intent.putExtra("extra_value", value);
		context.sendBroadcast(intent);
	}

	/**
	 * The checksum and end marker are written after the acknowledgement bytes are generated, so
	 * the frame is complete before it crosses the binder. A RemoteException is printed and the
	 * request is dropped.
	 */
	public static final void requestACK(IKernelFeature feature, byte type,
			byte code) {
		try {
			byte[] data = PublicProtocalUtil.generateACK(type, code);
			KernelProtocal.calCheckSumAndWriteEndOfData(data);
			feature.request(data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static final void requestARMVolumeState(IKernelFeature feature, int type) {
		try {
			feature.request(ActionProtocalUtil.generateARMVolumeState(type));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static final void requestBack2AndroidSource(Context context) {
		requestPopSource(context, (byte) 2);
	}

	public static final void requestBack2CurrentSource(Context context) {
		context.sendBroadcast(new Intent(
				"com.fentavan.action.ACTION_REQUEST_GOTO_CURRENT_SOURCE"));
	}

	public static final void requestBack2LastAppAndChangeSource(Context context) {
		requestPopSource(context, (byte) 3);
	}

	public static final void requestBee(Context context) {
		if (SettingTableKey.getIntValue(context.getContentResolver(),
				"arm_bee_switch") != 0) {
			context.sendBroadcast(new Intent("com.fentavan.action.ACTION_BEEP"));
		}
	}

	public static final void requestChangeSourceDirect(Context context, byte id) {
		Intent intent = new Intent("com.fentavan.action.ACTION_REQUEST_CHANGE_SOURCE");
		intent.putExtra("extra_source_id", id);
		context.sendBroadcast(intent);
	}

	public static final void requestPopSource(Context context) {
		requestPopSource(context, (byte) 0);
	}

	/**
	 * Builds an empty frame and puts the pop code in its first payload byte, then computes the
	 * checksum last so it covers that byte. The public callers pass 0, 2 or 3, and the frame
	 * travels as the protocal extra of a broadcast rather than through IKernelFeature.
	 */
	private static final void requestPopSource(Context context, byte pop) {
		byte[] data = KernelProtocal.generateNullProtocal(4,
				(byte) 1,
				(byte) 7);
		int offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = pop;
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		Intent intent = new Intent(
				"com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
		intent.putExtra("protocal", data);
		context.sendBroadcast(intent);
	}

	public static final void requestSetBackLightSwitch(Context context,
			boolean isOn) {
		Intent intent = new Intent(
				"com.fentavan.action.ACTION_SET_BACKLIGHT_SWITCH");
		intent.putExtra("extra_backlight_switch", isOn);
		context.sendBroadcast(intent);
	}

	public static final void requestSetMute(Context context, boolean mute) {
		Intent intent = new Intent("com.fentavan.action.ACTION_SET_MUTE");
		intent.putExtra("extra_mute", mute);
		context.sendBroadcast(intent);
	}

	public static final void requestTouchCoordinate(IKernelFeature feature,
			byte action, int x, int y) {
		try {
			feature.request(ActionProtocalUtil.generateTouchCoordinate(action,
					x, y));
			// The extra hardware call happens only when getMcuType reports 1 and the action is 1,
			// and only if the binder request did not throw first.
			if (getMcuType() == 1 && action == 1) {
				set360TouchCoordinate(x, y);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the real 360 touch coordinate to the hardware, scaled from 0..65535 to 0..255.
	 */
	public static void set360TouchCoordinate(int x, int y) {
		if (PlatformUtils.getPlatform() == 3) {
			try {
				LOG.print("Origin Coordinate,x = " + x + " ,y = " + y);
				// Scales 0..65535 to 0..255 with integer division, e.g. 32768 * 255 = 8355840,
				// then / 65535 = 127.
				x = ((x * 255) / 65535);
				y = ((y * 255) / 65535);
				LOG.print("After Conversion ,x = " + x + " ,y = " + y);
				Object[] args = new Object[1];
				Integer value = (Integer) 0x66bb;
				// Packs one int with 0x66bb in the low 16 bits, x in bits 16..23 and y in bits
				// 24..31, so x 127 and y 255 give 0xFF7F66BB.
				value |= ((x & 0xff) << 16) | ((y & 0xff) << 24);
				args[0] = value;
				// The method is looked up by reflection, and any failure, including a missing
				// method, is caught and printed.
				ReflectUtil.invokeStatic(Hardware.class, "set360TouchCoordinate", new Class<?>[]{int.class}, args);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static final void set3gVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 5);
	}

	public static final void set4gVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 9);
	}

	/**
	 * Each set*VolumeState wrapper comes here with its own type code: 0, 1, 2, or 4 through 9.
	 */
	private static final void setArmVolumeState(Context context, int state,
			int type) {
		Intent intent = new Intent(
				"com.fentavan.ACTION_SET_ARM_VOLUME_STATE");
		intent.putExtra("extra_volume_type", type);
		intent.putExtra("extra_volume_state", state);
		context.sendBroadcast(intent);
	}

	/**
	 * A read-modify-write of a bit mask. State 1 sets the bits of type and any other state clears
	 * them, e.g. old 0x5 with type 0x2 becomes 0x7 on state 1 and stays 0x5 otherwise.
	 */
	public static final void setArmVolumeType(ContentResolver resolver,int type, int state) {
		int oldType = SettingTableKey.getIntValue(resolver, 
				"nwd_arm_volume_type");
		if(state == 1) {
			oldType |= type;
		} else {
			oldType &= ~type;
		}
		SettingTableKey.writeDataToTable(resolver, 
				"nwd_arm_volume_type", oldType);
	}

	public static final void setBtVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 1);
	}

	public static final void setCanBtVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 6);
	}

	public static final void setCanOnStarVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 7);
	}

	public final static void setCloudRecordVolume(Context context, int state) {
		setArmVolumeState(context, state,
				4);

	}

	public static final synchronized void setCvbsOutState(Context context,
			int type, int state) {
		Intent intent = new Intent("com.fentavan.ACTION_SET_CVBS_STATE");
		intent.putExtra("extra_cvbs_type", type);
		intent.putExtra("extra_cvbsout_state", state);
		context.sendBroadcast(intent);
	}

	public static final void setMcuCanTranslateVideo(Context context,
			boolean state) {
		Intent intent = new Intent(
				"com.fentavan.action.ACTION_SET_MCU_CAN_TRANSLATE_VIDEO");
		intent.putExtra("extra_can_translate_video", state);
		context.sendBroadcast(intent);
	}

	public static final void setNaviVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 0);
	}

	/**
	 * Acts only while the property sys.nwd.cmd.start is false: the command text is written to a
	 * cache file, the file gets mode 777, and the flag is raised through setSystemProp. Returns
	 * true only when every step finished, since any exception is swallowed and yields false.
	 */
	public static boolean setNwdScriptCmd(Context context, String cmd) {
		boolean isExecuted = false;
		if (!SystemProperties.getBoolean(
				"sys.nwd.cmd.start", false)) {
			try {
				LOG.print(cmd);
				FileWriter fw = new FileWriter("/cache/nwdcommand.cmd");
				fw.write(cmd);
				fw.close();
				Runtime.getRuntime().exec(
						"chmod 777 /cache/nwdcommand.cmd");
				// setSystemProp only records the request and broadcasts it, so this call does not
				// itself change the property.
				setSystemProp(context,
						"sys.nwd.cmd.start", "true");
				isExecuted = true;
			} catch (Exception e) {
			}
		}
		return isExecuted;
	}

	/**
	 * Rewrites the CAN config properties file with three keys, storing a null package or class
	 * name as an empty string. The file is truncated rather than merged, sync runs afterwards, and
	 * failures are only printed.
	 */
	public static final void setRadioType(int radioType, String packageName,
			String className) {
		try {
			LOG.print("setRadioType = " + radioType + ",canRadioPackageName = "
					+ packageName + ",canRadioClassName = " + className);
			Properties can_config = new Properties();
			can_config.setProperty("radio_type",
					String.valueOf(radioType));
			can_config.setProperty("can_radio_package_name",
					packageName == null ? "" : packageName);
			can_config
					.setProperty("can_radio_class_name",
							className == null ? "" : className);
			FileOutputStream outputStream = new FileOutputStream(
					InternalConstant.CAN_CONFIG);
			can_config.store(outputStream, null);
			outputStream.close();
			Runtime.getRuntime().exec("sync");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static final void setRdsVolume(Context context, int state) {
		setArmVolumeState(context, state, 8);
	}

	/**
	 * Stores the pair as one prop=value string, e.g. "sys.x=true", then broadcasts name and value
	 * as separate extras.
	 */
	public static void setSystemProp(Context context, String prop, String value) {
		SettingTableKey.writeDataToTable(context.getContentResolver(),
				"nwd_system_prop", prop + "=" + value);
		Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
		intent.putExtra("extra_prop_name", prop);
		intent.putExtra("extra_prop_value", value);
		context.sendBroadcast(intent);
		LOG.print("setSystemProp " + prop + " " + value);
	}

	public static final void setTtsVolumeState(Context context, int state) {
		setArmVolumeState(context, state, 2);
	}

	/**
	 * Returns 0 unless the platform is 3. There it asks Hardware reflectively and treats null, any
	 * value outside 0..1, and any exception as 0, so callers only ever see 0 or 1.
	 */
	public static int getMcuType() {
		int mcu_type = 0;
		if(PlatformUtils.getPlatform() == 3) {
			try {
				Object value = ReflectUtil.invokeStatic(Hardware.class, "getMcuType", null, null);
				mcu_type = value != null ? (Integer) value : 0;
				if (mcu_type > 1 || mcu_type < 0) {
					mcu_type = 0;
				}
			} catch (Exception e) {
			}
		}
		return mcu_type;
	}
	
	/**
	 * Maps a pixel position onto 0..0xffff, multiplying before dividing to keep precision, e.g. x
	 * 400 on an 800-pixel screen gives 65535 * 400 / 800 = 32767.
	 */
	public static final int getMcuCoordinate(int x,int screenWidth) {
		return 0xffff * x / screenWidth;
	}

	/**
	 * Resolves the activity that answers the HOME intent and returns its package. An empty string
	 * comes back when there is no activityInfo or when any exception occurs, including no match at
	 * all.
	 */
	public static String getLauncherPackageName(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			ResolveInfo resolveInfo = context.getPackageManager()
					.resolveActivity(intent, 0);
			return resolveInfo.activityInfo != null ? resolveInfo.activityInfo.packageName
					: "";
		} catch (Exception e) {
			return "";
		}
	}
}
