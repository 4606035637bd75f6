/*
 * Hands the page's OnCentralSettingsCallBack to the current car model's setting controller while
 * the fragment is resumed and clears it on pause, so the controller only holds a callback for a
 * page that is on screen.
 */
package com.fentavan.can.setting.ui.common.view;

import android.app.Fragment;

import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;

/**
 * 中控设置页：显示时把页面的OnCentralSettingsCallBack交给当前车型的界面控制类，离开时清除；显示的内容由车型的控制类提供
 */
public class AbsPreferenceFragment extends Fragment {

	/** 车型界面控制类持有的回调(AbsUiController.setOnCentralInfoCallBack) */
	public interface OnCentralSettingsCallBack {
	}

	private final OnCentralSettingsCallBack mCallBack = new OnCentralSettingsCallBack() {
	};

	@Override
	public void onResume() {
		super.onResume();
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnCentralInfoCallBack(mCallBack);
	}

	@Override
	public void onPause() {
		// Cleared before super.onPause so the controller stops using this page's callback as soon
		// as the page leaves the screen.
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnCentralInfoCallBack(null);
		super.onPause();
	}
}
