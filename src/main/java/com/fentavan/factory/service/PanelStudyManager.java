/*
 * Drives key learning on the ARM side. sendPanelStudyKey arms one key. notifyPanelAdValue stores
 * the first pressed AD sample for that key as text in the setting table, marks the key learned and
 * disarms it. Each step change and learned key is pushed to the listener through startQuery.
 */
package com.fentavan.factory.service;

import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.Arrays;

/**
 * ARM端的面板按键学习: 选定一个按键后, 单片机上报的下一组按下的AD值记为这个按键的值.
 * 与单片机学习一样上报: 步骤 (0 空闲, 1 等待按下, 2 已学到) 和所有按键的学习状态 (每键一字节, 1 已学)
 */
public class PanelStudyManager {
	private static final JLog LOG = new JLog("PanelStudyManager", true, 3);
	private static final int QUERY_STEP = 23;
	private static final int QUERY_ALL_STATE = 24;
	/** AD值低于此值表示有键按下 */
	private static final int AD_PRESS_LIMIT = 0xF0;

	private Context mContext;
	private FactorySettingService.DataChangeListener mListener;
	/**
	 * -1 means no key is armed, and AD samples are then ignored.
	 */
	private int mStudyKey = -1;
	private byte mStep;
	/**
	 * Indexed by key number and grown on demand; 0 means not learned.
	 */
	private byte[] mAllState = new byte[0];

	public PanelStudyManager(Context context) {
		mContext = context;
	}

	public void setDataChangeListener(FactorySettingService.DataChangeListener listener) {
		mListener = listener;
	}

	public void startQuery(int type) {
		if (mListener == null) {
			return;
		}
		if (type == QUERY_ALL_STATE) {
			// Sends a copy so the listener cannot change the stored states.
			mListener.onPanelAllStateDataChange(mAllState.clone());
		} else if (type == QUERY_STEP) {
			mListener.onDataChange(QUERY_STEP, mStep);
		}
	}

	public void sendPanelStudyKey(int key) {
		LOG.print("study key " + key);
		mStudyKey = key;
		setStep((byte) 1);
	}

	public void notifyPanelAdValue(int[] adValue) {
		if (mStudyKey < 0) {
			return;
		}
		boolean pressed = false;
		for (int value : adValue) {
			// Any channel below the limit counts: {255, 120} is a press because 120 < 240.
			pressed |= value < AD_PRESS_LIMIT;
		}
		if (!pressed) {
			return;
		}
		LOG.print("key " + mStudyKey + " ad = " + Arrays.toString(adValue));
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "arm_panel_study_key_" + mStudyKey,
				Arrays.toString(adValue));
		// An empty array and key 3 give length 4; keys 0 to 2 stay 0.
		if (mAllState.length <= mStudyKey) {
			mAllState = Arrays.copyOf(mAllState, mStudyKey + 1);
		}
		mAllState[mStudyKey] = 1;
		// Disarm so later presses are not stored until another key is chosen.
		mStudyKey = -1;
		setStep((byte) 2);
		startQuery(QUERY_ALL_STATE);
	}

	private void setStep(byte step) {
		mStep = step;
		startQuery(QUERY_STEP);
	}
}
