/*
 * Collects constants shared by the radio service and its clients: action strings, extra keys and
 * stored-setting keys, byte codes for radio state, control mode, actions, bands and PTY, RDS bit
 * flags, and three region tables. The class has no behaviour, so every value is a contract that
 * both writer and reader must use identically. Each region table has twelve rows. In both AREADEF
 * tables the last column repeats the first in every row. In REGION_DEFAULT_VALUE, columns 2 and 3
 * are equal in every row, and so are columns 6 and 7. The literals 05 and 03 are octal in Java but
 * still equal 5 and 3.
 */
package com.fentavan.radio.service;

public class RadioConstant {

	// from mcu
	public static int 			RADIO_LOC_FM_STOP 			= -65;
	/**
	 * Like RADIO_LOC_FM_STOP above, this is public static without final, so any code can reassign
	 * it at runtime and readers see the current value rather than a compile-time copy.
	 */
	public static int 			RADIO_DX_FM_STOP 			= -70;

	// action to start service
	public static final String 	ACTION_RADIO_SERVICE 		= "com.fentavan.radio.service.ACTION_RADIO_SERVICE";

	// action
	public static final String 	ACTION_SEND_RADIO_FREQUENCE = "com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE";
	/**
	 * Receivers match these strings exactly, so the _NEW value and the plain one are distinct
	 * actions, and any change must be made on both sending and receiving sides.
	 */
	public static final String 	ACTION_SEND_RADIO_FREQUENCE_NEW = "com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE_NEW";
	public static final String 	ACTION_SET_RADIO_FREQUENCE 	= "com.fentavan.action.ACTION_SET_RADIO_FREQUENCE";
	public static final String 	ACTION_SEND_SCAN_RADIO_FREQUENCE = "com.fentavan.action.ACTION_SEND_SCAN_RADIO_FREQUENCE";
	/**
	 * Unlike its neighbours, this value does not repeat the constant's name, so the name cannot be
	 * used to infer the string a receiver matches.
	 */
	public static final String 	ACTION_REQUEST_RADIO_FREQUENCE = "com.fentavan.action.radiowidget_request_frequence";
	// top bar
	public static final String 	ACTION_RADIO_STATE 			= "com.fentavan.action.ACTION_RADIO_STATE";
	
	// extra
	public static final String 	EXTRA_RADIO_PRESTORE_NUM 	= "extra_radio_prestore_num";
	/**
	 * Each key names one value carried alongside an action; sender and receiver must use the same
	 * string, or the receiver reads nothing.
	 */
	public static final String 	EXTRA_RADIO_FREQUENCE 		= "extra_radio_frequence";
	public static final String 	EXTRA_RADIO_STATE 			= "nwd_radio_state";
	public static final String 	EXTRA_IS_START_FROM_RDS 	= "extra_start_by_rds";
	public static final String 	EXTRA_IS_START_TOP_NAVI 	= "extra_start_top_navi";
	public static final String 	EXTRA_BAND 		= "extra_band";
	public static final String 	EXTRA_FREQUENCE 		= "extra_frequence";
	

	/**
	 * The codes run 0 to 4 without gaps; STATE_CLOSE is 0, so a zero-initialised byte field reads
	 * as closed.
	 */
	public static final class RadioState {
		public static final byte STATE_CLOSE 			= 0x00;
		public static final byte STATE_START 			= 0x01;
		public static final byte STATE_SEARCH 			= 0x02;
		public static final byte STATE_SCAN 			= 0x03;
		public static final byte STATE_INTRO 			= 0x04;
	}
	
	/**
	 * UNKNOW_RADIO is -1, the only negative code here, so a sign check separates it from the real
	 * modes 0x00, 0x01 and 0x03.
	 */
	public static final class RadioModeType{
		public static final byte MCU_CTRL_RADIO 		= 0x00;
		public static final byte ARM_CTRL_RADIO			= 0x01;
		public static final byte ARM_BUILD_IN_RADIO		= 0x03;
		public static final byte UNKNOW_RADIO			= -1;
	}

	/**
	 * The codes run 0x01 to 0x0D with no gaps and none is 0, so a zero byte never matches an
	 * action.
	 */
	public static final class RadioActionType {
		public static final byte SEEK_ADD 			= 0x01;
		public static final byte SEEK_LOSE 			= 0x02;
		public static final byte SEARCH_ADD 		= 0x03;
		public static final byte SEARCH_LOSE 		= 0x04;
		public static final byte BAND 				= 0x05;
		public static final byte AMS 				= 0x06;
		public static final byte INTRO 				= 0x07;
		public static final byte NEARON 			= 0x08;
		public static final byte STEREOON 			= 0x09;
		public static final byte PREFEB_NEXT 		= 0x0A;
		public static final byte PREFEB_PREV 		= 0x0B;
		public static final byte SET_FM 			= 0x0C;
		public static final byte SET_AM 			= 0x0D;
	}

	/**
	 * Nine codes form three runs of three: FM1 to FM3 are 0 to 2, AM1 to AM3 are 3 to 5, and FML1
	 * to FML3 are 6 to 8. For example, AM2 = 4 gives 4 / 3 = 1 for its run and 4 % 3 = 1 for its
	 * place in it.
	 */
	public static final class BandType {
		public static final byte FM1 				= 0x00;
		public static final byte FM2 				= 0x01;
		public static final byte FM3 				= 0x02;
		public static final byte AM1 				= 0x03;
		public static final byte AM2 				= 0x04;
		public static final byte AM3 				= 0x05;
		public static final byte FML1 				= 0x06;
		public static final byte FML2 				= 0x07;
		public static final byte FML3 				= 0x08;
	}

	/**
	 * Each value is a separate bit, so flags combine with | and are tested with &. For example,
	 * RDS | TA = 0x82; 0x82 & TA is non-zero, while 0x82 & AF is 0.
	 */
	public static final class RDSType {
		public static final int RDS 				= 0x80;
		/** 0x10 */
		public static final int EON 				= 0x10;
		/** 0x08 */
		public static final int TP 					= 0x08;
		/** 0X04 */
		public static final int PTY 				= 0x04;
		/** 0x02 */
		public static final int TA 					= 0x02;
		/** 0x01 */
		public static final int AF 					= 0x01;
	}

	/** radio.xml region value definition*/
	public static final int[][] REGION_DEFAULT_VALUE = {
		{8750, 10800,05,05, 522, 1620, 9, 9}, 
		{8750, 10790,20,20, 530, 1710, 10, 10},
		{8750, 10800,10,10, 531, 1620, 9, 9},
		{7600,  9000,10,10, 522, 1629, 9, 9},
		{6500,  7400,03,03, 522, 1620, 9, 9},
		{8750, 10800,10,10, 520, 1620, 10, 10},
		{8750, 10800,10,10, 522, 1620, 10, 10},
		{8750, 10800,10,10, 522, 1710, 9, 9},
		{8750, 10800,10,10, 531, 1620, 9, 9},
		{8750, 10800,10,10, 531, 1620, 9, 9},
		{8750, 10800,10,10, 531, 1620, 9, 9},
		{7600, 10800,10,10, 522, 1620, 9, 9}
	};

	/** radio.xml region value definition*/
	public static final int[][] AREADEF_FM_FREQ = {
		//fm1,fm2,fm3,fml1,fml2,reg
		{8750,9000, 9800, 10600, 10800, 8750},
		{8750,9010, 9810, 10610, 10790, 8750},
		{8750,9000, 9800, 10600, 10800, 8750},
		{7600,7910, 8310, 8610, 9000, 7600},
		{6500,6710, 7040, 7250, 7400, 6500},
		{8750,9000, 9800, 10600, 10800, 8750},
		{8750,9010, 9810, 10610, 10800, 8750},
		{8750,9000, 9800, 10600, 10800, 8750},
		{8750,9000, 9800, 10600, 10800, 8750},
		{8750,9000, 9800, 10600, 10800, 8750},
		{8750,9000, 9800, 10600, 10800, 8750},
		{7600,8520, 9280, 10040, 10620, 7600}
	};

	/** radio.xml region value definition*/
	public static final int[][] AREADEF_AM_FREQ = {
		//am1,am2,am3, fml2, fml3, reg
		{522,603,999, 1404, 1620, 522},
		{530,600,1000, 1400, 1710, 530},
		{531,603,999, 1404, 1620, 531},
		{522,603,999, 1404, 1629, 522},
		{522,603,999, 1404, 1620, 522},
		{520,600,1000, 1400, 1620, 520},
		{520,600,1000, 1400, 1710, 520},
		{522,603,999, 1404, 1710, 522},
		{531,603,999, 1404, 1620, 531},
		{531,603,999, 1404, 1620, 531},
		{531,603,999, 1404, 1620, 531},
		{522,603,999, 1404, 1620, 522}
	};
	
	/**
	 * The codes run 0x00 to 0x20 without gaps, and DESTRIBUTION lists one name per code in the
	 * same order. So DESTRIBUTION[code] gives the name: JAZZ = 0x18 = 24 gives "JAZZ". A code
	 * above 0x20, or a negative byte, would index out of bounds.
	 */
	public static final class PTY {
		public static final byte NONE 			= 0x00;
		public static final byte NEWS 			= 0x01;
		public static final byte AFFAIRS 		= 0x02;
		public static final byte INFO 			= 0x03;
		public static final byte SPORT 			= 0x04;
		public static final byte EDUCATE 		= 0x05;
		public static final byte DRAMA 			= 0x06;
		public static final byte CULTURE 		= 0x07;
		public static final byte SCIENCE 		= 0x08;
		public static final byte VARIED 		= 0x09;
		public static final byte POP_M 			= 0x0A;
		public static final byte ROCK_M 		= 0x0B;
		public static final byte EASY_M 		= 0x0C;
		public static final byte LIGHT_M 		= 0x0D;
		public static final byte CLASSICS 		= 0x0E;
		public static final byte OTHER_M 		= 0x0F;
		public static final byte WEATHER 		= 0x10;
		public static final byte FINANCE 		= 0x11;
		public static final byte CHILDREN 		= 0x12;
		public static final byte SOCIAL 		= 0x13;
		public static final byte RELIGION 		= 0x14;
		public static final byte PHONE_IN 		= 0x15;
		public static final byte TRAVEL 		= 0x16;
		public static final byte LEISURE 		= 0x17;
		public static final byte JAZZ 			= 0x18;
		public static final byte COUNTRY 		= 0x19;
		public static final byte NATION_M 		= 0x1A;
		public static final byte OLDIES 		= 0x1B;
		public static final byte FOLK_M 		= 0x1C;
		public static final byte DOCUMENT 		= 0x1D;
		public static final byte TEST 			= 0x1E;
		public static final byte ALARM 			= 0x1F;
		public static final byte PTYSEEK 		= 0x20;

		/**
		 * There are 33 entries, the last at index 32 for PTYSEEK; a new code needs its name
		 * appended at the index equal to its value.
		 */
		public static final String[] DESTRIBUTION = { "NONE", "NEWS",
				"AFFAIRS", "INFO", "SPORT", "EDUCATE", "DRAMA", "CULTURE",
				"SCIENCE", "VARIED", "POP_M", "ROCK_M", "EASY_M", "LIGHT_M",
				"CLASSICS", "OTHER_M", "WEATHER", "FINANCE", "CHILDREN",
				"SOCIAL", "RELIGION", "PHONE_IN", "TRAVEL", "LEISURE", "JAZZ",
				"COUNTRY", "NATION_M", "OLDIES", "FOLK_M", "DOCUMENT", "TEST",
				"ALARM", "PTYSEEK" };		
	}
	
	
	// table name in cpuinfo table
	public static final String KEY_RADIO_PRESTORE_INDEX 	= "nwd_radio_prestore_index";
	/**
	 * Each stored setting is looked up by its exact key string, so changing a key leaves values
	 * already saved under the previous string unread.
	 */
	public static final String KEY_RADIO_FM1_PRESTORE_DATA 	= "nwd_radio_fm1_prestore_data";
	public static final String KEY_RADIO_FM2_PRESTORE_DATA 	= "nwd_radio_fm2_prestore_data";
	public static final String KEY_RADIO_FM3_PRESTORE_DATA 	= "nwd_radio_fm3_prestore_data";
	public static final String KEY_RADIO_AM1_PRESTORE_DATA 	= "nwd_radio_am1_prestore_data";
	public static final String KEY_RADIO_AM2_PRESTORE_DATA 	= "nwd_radio_am2_prestore_data";
	public static final String KEY_RADIO_CURRENT_FREQ 		= "nwd_radio_current_freq";
	public static final String KEY_RADIO_CURRENT_FREQ_INDEX = "nwd_radio_current_freq_index";
	public static final String KEY_RADIO_CURRENT_PS_DATA 	= "nwd_radio_current_ps_data";
	public static final String KEY_RADIO_CURRENT_BAND 		= "nwd_radio_current_band";
	public static final String KEY_RADIO_CURRENT_PTY 		= "nwd_radio_current_pty";
	public static final String KEY_RADIO_DX_LOC_ENABLE 		= "nwd_radio_dx_loc_enable";
	public static final String KEY_RADIO_RDS_ENABLE 		= "nwd_radio_rds_enable";
	public static final String KEY_RADIO_ST_ENABLE 			= "nwd_radio_st_enable";
}
