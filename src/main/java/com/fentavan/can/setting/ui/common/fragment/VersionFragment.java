/*
 * On each resume and pause the factory returns its cached controller, so the set and the clear
 * reach the same object.
 */
package com.fentavan.can.setting.ui.common.fragment;

import android.app.Fragment;

import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;

/**
 * 版本信息页：显示时把页面的OnVersionInfoCallBack交给当前车型的界面控制类，离开时清除；显示的内容由车型的控制类提供
 */
public class VersionFragment extends Fragment {

	/** 车型界面控制类持有的回调(AbsUiController.setOnVersionInfoCallBack) */
	public interface OnVersionInfoCallBack {
	}

	private final OnVersionInfoCallBack mCallBack = new OnVersionInfoCallBack() {
	};

	@Override
	public void onResume() {
		super.onResume();
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnVersionInfoCallBack(mCallBack);
	}

	@Override
	public void onPause() {
		// Clears before super.onPause, so the controller stops holding this page's callback once
		// it leaves the screen.
		CanSettingControllerFactory.getInstance(getActivity()).getCanSettingController().setOnVersionInfoCallBack(null);
		super.onPause();
	}
}
