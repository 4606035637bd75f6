/*
 * Declares the type codes and callbacks through which changed factory data is passed on, together
 * with registration of FactoryCallback listeners. Fields in an interface are implicitly public
 * static final, and their types are mixed: some are byte and some int.
 */
package com.fentavan.factory.service;

public interface DataChangeListener {
	static final int TYPE_HBS_FACTORY 					= 0;
	/**
	 * 0xa2 lies outside the byte range, so the cast stores -94, and when passed as onDataChange's
	 * int type it arrives as -94, not 162.
	 */
	static final byte TYPE_ADUIO_GAIN 					= (byte)0xa2;
	static final int TYPE_TV_MODULE_STYLE 				= 0x01;
	static final byte TYPE_DTV_MODULE_STYLE 			= 0x06;
	static final byte TYPE_DVR_MODULE_STYLE 			= 0x04;
	static final byte TYPE_PANEL_VALUE 					= 0x0A;
	static final byte TYPE_RADIO_SENSITIVITY_VALUE 		= 0x08;
	static final byte TYPE_STEERWHEEL_VALUE				= 0x09;
	static final byte TYPE_RADIO_LIGHTSENSITIVITY_VALUE	= 0x0B;
	static final byte TYPE_RADIO_MODULE_STYLE 			= 0x07;
	static final byte TYPE_TURBINE_VALUE 				= 0x0C;
	static final byte TYPE_CARAUX_SWITCH_VALUE		= 0x12;
	static final byte TYPE_SPEAKER_SWITCH_VALUE     = 0x13;
	/**
	 * Typed int because 0xFFFF does not fit in a byte.
	 */
	static final int TYPE_FACTORY_INFO 				= 0xFFFF;
	static final byte TYPE_PANEL_STUDY_STEP 			= 0x17;
	static final byte TYPE_PANEL_STUDY_ALL_STATE		= 0x18;

	void onDataChange(int type, Object... values);

	void onPanelAllStateDataChange(byte[] values);

    /**
     * Callback for HBS factory data.
     *
     * @param hbsFactoryData
     */
    void onHbsDataChange(byte[] hbsFactoryData);
    
	void onDataChangeEx(String[] buffer);

	void registCallback(FactoryCallback callback);
	void unregistCallback(FactoryCallback callback);
}
