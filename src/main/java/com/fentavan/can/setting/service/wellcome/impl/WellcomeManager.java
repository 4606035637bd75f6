/*
 * Fallback car manager for cars without a CAN protocol: receiving, querying, link setup and
 * callback registration do nothing. It still supplies the common menu xml, so the settings page
 * has entries, and an empty hidden-id list, so every header in that menu is shown.
 */
package com.fentavan.can.setting.service.wellcome.impl;

import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.can.setting.R;
import com.fentavan.can.setting.abs.AbsCanManager;
import com.fentavan.can.setting.abs.IAbsCanManager;
import com.fentavan.can.setting.abs.IAbsCanManager4UiCallback;
import com.fentavan.can.setting.define.CanProducer;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的CAN管理类：通用车型(无CAN协议的车机)，不收发CAN数据。
 */
public class WellcomeManager extends AbsCanManager<IAbsCanManager> implements IAbsCanManager {
	private static final JLog LOG = new JLog("WellcomeManager", true, 3);

	@Override
	protected void initManager(Context c) {
		// Keeps the context passed in by AbsCanFactory in the inherited field.
		mContext = c;
		LOG.print("initManager: common car, no canbus");
	}

	@Override
	public void receive(byte[] aData) {
	}

	@Override
	public byte[] getResponseDataType4Filter() {
		return null;
	}

	@Override
	public List<String> getNotVisableHeaderIdsByCarVersion() {
		return new ArrayList<String>();
	}

	@Override
	public void initCanbusLink() {
	}

	@Override
	public CanProducer getCanProducer() {
		// A null producer makes AbsCanFactory.withBitrate leave a protocol's bitrate unchanged.
		return null;
	}

	@Override
	protected Integer getMenusXmlResourceId() {
		return R.xml.canapp_common_menus;
	}

	@Override
	public void registCallback(IAbsCanManager4UiCallback iCanManager4UiCallback) {
	}

	@Override
	public void unRegistCallback(IAbsCanManager4UiCallback iCanManager4UiCallback) {
	}

	@Override
	public void queryInfo(byte key) {
	}
}
