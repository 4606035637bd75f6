/*
 * On each resume and pause the factory returns its cached controller, so the set and the clear
 * reach the same object.
 */
package com.fentavan.can.setting.ui.common.fragment;

import com.fentavan.can.setting.ui.CommonActivity;
import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;

/**
 * 原车收音机页(AbsCanConstant.CAN_RADIO_CLASS)：显示时把页面的OnRadioInfoCallBack交给当前车型的界面控制类，离开时清除；
 * 显示的内容由车型的控制类提供
 */
public class CarRadioActivity extends CommonActivity {

	/** 车型界面控制类持有的回调(AbsUiController.setOnRadioInfoCallback) */
	public interface OnRadioInfoCallBack {
	}

	private final OnRadioInfoCallBack mCallBack = new OnRadioInfoCallBack() {
	};

	@Override
	protected void onResume() {
		super.onResume();
		CanSettingControllerFactory.getInstance(this).getCanSettingController().setOnRadioInfoCallback(mCallBack);
	}

	@Override
	protected void onPause() {
		// Clears before super.onPause, so the controller stops holding this page's callback once
		// it leaves the screen.
		CanSettingControllerFactory.getInstance(this).getCanSettingController().setOnRadioInfoCallback(null);
		super.onPause();
	}
}
