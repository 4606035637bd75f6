/*
 * On each resume and pause the factory returns its cached controller, so set and clear reach the
 * same object.
 */
package com.fentavan.can.setting.ui.common.fragment;

import android.app.Fragment;

import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;

/**
 * 胎压页：显示时把页面的OnTmpsInfoCallBack交给当前车型的界面控制类，离开时清除；显示的内容由车型的控制类提供
 */
public class TMPSFragment extends Fragment {

	/** 车型界面控制类持有的回调(AbsUiController.setOnTmpsInfoCallback) */
	public interface OnTmpsInfoCallBack {
	}

	private final OnTmpsInfoCallBack mCallBack = new OnTmpsInfoCallBack() {
	};

	@Override
	public void onResume() {
		super.onResume();
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnTmpsInfoCallback(mCallBack);
	}

	@Override
	public void onPause() {
		// Clears before super.onPause, so the controller stops holding this page's callback when
		// it leaves the screen.
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnTmpsInfoCallback(null);
		super.onPause();
	}
}
