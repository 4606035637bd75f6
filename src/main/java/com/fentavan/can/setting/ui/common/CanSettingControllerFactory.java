/*
 * Gives one UI controller per process for the current car, made by reflection from the car
 * manager's class name with the same suffix swap AbsCanFactory uses. Example: a.b.DemoManager
 * gives a.b.DemoUiController, which needs a public constructor taking a Context. Any failure falls
 * back to CommonUiController.
 */
package com.fentavan.can.setting.ui.common;

import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.ui.AbsUiController;

/**
 * 当前车型的界面控制类：车型管理类XxxManager同包的XxxUiController(构造参数Context，与AbsCanFactory找协议类同一规则)，
 * 车型没有时为不收发数据的通用控制类
 */
public class CanSettingControllerFactory {
	private static final JLog LOG = new JLog("CanSettingControllerFactory", true, 3);
	private static CanSettingControllerFactory mInstance;
	private final Context mContext;
	private AbsUiController mCanSettingController;

	private CanSettingControllerFactory(Context c) {
		mContext = c.getApplicationContext() != null ? c.getApplicationContext() : c;
	}

	public static synchronized CanSettingControllerFactory getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new CanSettingControllerFactory(c);
		}
		return mInstance;
	}

	/**
	 * The first result, fallback included, is cached, so later config changes do not replace it;
	 * synchronized stops concurrent first calls from building two.
	 */
	public synchronized AbsUiController getCanSettingController() {
		if (mCanSettingController == null) {
			String name = AbsCanFactory.getInstance(mContext).getCanConfig().canManagerClassName;
			if (name != null && name.endsWith("Manager")) {
				name = name.substring(0, name.length() - "Manager".length()) + "UiController";
				try {
					mCanSettingController = (AbsUiController) Class.forName(name).getConstructor(Context.class)
							.newInstance(mContext);
				} catch (Exception e) {
					LOG.print("no ui controller " + name + ": " + e);
				}
			}
			if (mCanSettingController == null) {
				mCanSettingController = new CommonUiController(mContext);
			}
		}
		return mCanSettingController;
	}

	/** 通用车型(无车型界面控制类)：只保存页面回调 */
	private static class CommonUiController extends AbsUiController<Object> {
		CommonUiController(Context context) {
			super(context);
		}

		/**
		 * Nothing to start or release, since this controller receives no car data.
		 */
		@Override
		public void init() {
		}

		@Override
		public void doRelease() {
		}
	}
}
