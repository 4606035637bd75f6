/*
 * Keeps one color-lamp selection for a status-bar page and keeps the hardware, a saved config
 * value, a broadcast and the page's indicator views in step with it. init restores the saved color
 * and draws it. handleEvent turns UI event ids into color codes and passes them to
 * setCurThreeLamp. setCurThreeLamp drives the hardware and sends the broadcast, saves the value,
 * stores it in miCurColorIndex and redraws, in that order. The same int code flows unchanged
 * through every step. release only drops the Context, which stops the broadcasts.
 */
package com.talterio.statusbarwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Hardware;
import android.util.Log;

import com.android.utils.utils.ReflectUtil;
import com.fentavan.factory.config.UpdateConfigSetting;
import com.talterio.GlobalManage;

public class ThreeLampController {
	private static final String TAG = "ThreeLampController";

	/**
	 * Color codes 1 to 8 are passed unchanged to the hardware call, the config file, the broadcast
	 * extra and the view switch. MULTI (8) is the only code that the hardware guard in
	 * setThreeLampValue2OS rejects.
	 */
	public static final int RED = 1;
	public static final int GREEN = 2;
	public static final int BLUE = 3;
	public static final int YELLOW = 4;
	public static final int PURPLE = 5;
	public static final int LIGHT = 6; // 浅蓝
	public static final int WHITE = 7;
	public static final int MULTI = 8;
	protected static final String THREE_LAMP_COLORINDEX = "three_lamp_colorindex";

	/**
	 * Needed only to send the broadcast; release sets it to null, after which changes still reach
	 * hardware, config and views but are no longer broadcast.
	 */
	private Context mContext = null;
	/**
	 * First argument of every GlobalManage.setViewDisplay call, so it selects which page's views
	 * are switched.
	 */
	private String mPageName = "";
	/**
	 * Starts at 0, which matches no color constant, so until a color is read or set, updateView
	 * falls into its default branch.
	 */
	private int miCurColorIndex = 0;

	/** 广播的action 作用:三色灯发生变化时，发送该广播给设置 */
	private static final String ACTION_NOTITY_LOOP_THREE_LAMP = "com.fentavan.car.setting.ACTION_NOTITY_LOOP_THREE_LAMP";
	/** 广播的extra，用来传值 */
	private static final String EXTRA_THREE_LAMP_COLOR = "extra_three_lamp_color";

	/**
	 * Config key used by both the read and the write, so the value saved by setCurThreeLamp is the
	 * one init restores.
	 */
	private static final String KEY_NAME = "three_lamp_value";

	/**
	 * Only stores references; nothing is read, drawn or sent until init or setCurThreeLamp is
	 * called.
	 */
	public ThreeLampController(Context context, String pageName) {
		mContext = context;
		mPageName = pageName;
	}

	/**
	 * The config read must come first so updateView draws the saved color instead of the initial
	 * 0. Only the views change here: the hardware is not set, no broadcast is sent and nothing is
	 * written back.
	 */
	public void init() {
		initUserConfig();
		updateView(miCurColorIndex);
	}

	/**
	 * The controller stays usable after this; only the Context-dependent broadcast in
	 * setThreeLampValue2OS is skipped.
	 */
	public void release() {
		mContext = null;
	}

	/**
	 * Matches the event id by exact string equality against eight fixed ids. Each match applies
	 * the full set path (hardware, broadcast, config, view) and returns true. Any other id, or
	 * null, returns false with no side effects, so the caller can route it elsewhere.
	 */
	public boolean handleEvent(String strEventId) {
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetMulti".equals(strEventId)) {
			setCurThreeLamp(MULTI);
			return true;
		}

		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetRed".equals(strEventId)) {
			setCurThreeLamp(RED);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetGreen".equals(strEventId)) {
			setCurThreeLamp(GREEN);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetBlue".equals(strEventId)) {
			setCurThreeLamp(BLUE);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetYellow".equals(strEventId)) {
			setCurThreeLamp(YELLOW);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetPurple".equals(strEventId)) {
			setCurThreeLamp(PURPLE);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetLight".equals(strEventId)) {
			setCurThreeLamp(LIGHT);
			return true;
		}
		if("statusbarwidgetStatusbarWidget_TriColorLamp__SetWhite".equals(strEventId)) {
			setCurThreeLamp(WHITE);
			return true;
		}
		return false;
	}

	/**
	 * Writes all eight indicator views on every call, with "1" for exactly one and "0" for the
	 * rest, so a switch never leaves an old indicator showing. It only draws and does not change
	 * miCurColorIndex.
	 */
	public void updateView(int curColor) {

		Log.d(TAG, "updateView curColor" + "=" + curColor);
		switch (curColor) {
		case RED:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;

		case GREEN:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;

		case BLUE:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;

		case YELLOW:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;

		case PURPLE:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;

		case LIGHT:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;
		case WHITE:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;
		// MULTI is drawn like any other color even though setThreeLampValue2OS does not send code
		// 8 to the hardware.
		case MULTI:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "1" });
			break;
		// Any code outside 1 to 8 lights LightShow, the same view as LIGHT. For example, an empty
		// config read as 0 leaves miCurColorIndex at 0, and init then shows LightShow.
		default:
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__RedShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__LightShow", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName,
					"statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow", new String[] { "0" });
			break;
		}
	}

	/**
	 * Called with an unchecked int. The hardware step catches its own exceptions and the config
	 * step catches its own, so the field and the view always update even if either step fails.
	 */
	public void setCurThreeLamp(int color) {
		setThreeLampValue2OS(color);
		writeThreeLampValue2Config(color);
		// Set only after the hardware and config steps, so during those calls the field still
		// holds the previous color.
		miCurColorIndex = color;
		updateView(miCurColorIndex);
	}

	/**
	 * Creates a fresh UpdateConfigSetting per call, sets the key and then saves it. Without
	 * savetosdcard the new value would not be there for a later readThreeLampValueFromConfig.
	 * Failures are only printed; the caller gets no signal.
	 */
	private void writeThreeLampValue2Config(int color) {
		try {
			UpdateConfigSetting myConfigSetting = new UpdateConfigSetting();
			if (null != myConfigSetting) {
				myConfigSetting.setPropertiesInteger(KEY_NAME, color);
				myConfigSetting.savetosdcard();
				Log.d(TAG, "writeThreeLampValue2Config color = " + color);

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private int readThreeLampValueFromConfig() {
		// Default of 7 (WHITE) is returned only when creating the setting or reading the key
		// throws.
		int threeLampValue = 7;
		try {
			UpdateConfigSetting myConfigSetting = new UpdateConfigSetting();
			if (myConfigSetting != null) {
				// Whatever integer is stored comes back without a range check. A stored 8, for
				// example, restores MULTI, and any code above 8 reaches updateView's default
				// branch.
				threeLampValue = myConfigSetting.getPropertiesInteger(KEY_NAME);
				Log.d(TAG, "readThreeLampValueFromConfig threeLampValue = " + threeLampValue);
			}
		} catch (Exception e) {
		}
		return threeLampValue;
	}

	/**
	 * Reads the saved color into miCurColorIndex and, unlike setCurThreeLamp, neither touches
	 * hardware nor saves anything.
	 */
	private void initUserConfig() {
		try {
			int config_ThreeLampValue = readThreeLampValueFromConfig();
			Log.d(TAG, "initUserConfig config_ThreeLampValue = " + config_ThreeLampValue);
			// A read of 0 is treated as no saved color, so miCurColorIndex keeps its earlier
			// value. On the first init that is 0. A read of 5, by contrast, sets PURPLE.
			if (config_ThreeLampValue != 0) {
				miCurColorIndex = config_ThreeLampValue;
			}
		}catch (Exception e){

		}
	}

	/**
	 * 直接调用hardwar设置三色灯的值，
	 * @param threeLampValue
	 */
	private void setThreeLampValue2OS(int threeLampValue) {
		try {
			// Only codes below 8 reach the hardware, so MULTI (8) skips it, while 0 or negative
			// codes from a direct caller would pass. The broadcast below is sent either way.
			if (threeLampValue < 8) {
				Log.d(TAG, "setThreeLampValue1 color = " + threeLampValue);
				// Looks up the static Hardware method "setthreeLedenable(int)" by reflection and
				// unboxes its result into an int, which is only logged.
				int value = (Integer) ReflectUtil.invokeStatic(Hardware.class, "setthreeLedenable",
						new Class[] { int.class }, new Object[] { threeLampValue });
				Log.d(TAG, "setThreeLampValue threeLampValue = " + value);
			}
		} catch (Exception e) {
			// Any failure of the reflective call, including unboxing its result, ends up here and
			// is logged. The finally block still sends the broadcast.
			Log.d(TAG, "setThreeLampValue1 Exception = " + e.toString());
		}finally {
			// Sent from finally so the broadcast goes out whether the hardware call succeeded,
			// threw or was skipped for MULTI. Only a null Context, as after release, suppresses
			// it.
			if (mContext != null) {
				Intent intent = new Intent(ACTION_NOTITY_LOOP_THREE_LAMP);
				intent.putExtra(EXTRA_THREE_LAMP_COLOR, threeLampValue);
				mContext.sendBroadcast(intent);
			}
		}
	}
}
