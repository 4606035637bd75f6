/*
 * Pairs each CAN protocol provider key with the serial bitrate it uses, and keeps the chosen
 * protocol and bitrate in a shared cached holder. getInstance returns the cached CanProducer while
 * both arguments match the last call and builds a new one otherwise. The constructor writes static
 * fields, so every instance's getters report the most recent selection.
 */
package com.fentavan.can.setting.define;

public class CanProducer {
	
	
	/**
	 * Each constant carries a provider key string and its UART bitrate; every entry here uses
	 * 38400, 19200 or 9600.
	 */
	public enum ProtocalProducer {
		RAISE_2E("canprovider_raise_2e",38400),
		RAISE_FD("canprovider_raise_fd",19200),
		RAISE_CORY("canprovider_raise_cory",19200),
		RAISE_HIPPO("canprovider_raise_hippo",19200),
		RAISE_2CHECKSUM("canprovider_raise_2checksum",19200),
		
		HIWORLD_5AA5("canprovider_hiworld_5aa5",38400),
		HIWORLD_ALL_5AA5("canprovider_hiworld_all_5aa5",38400),
		HIWORLD_AA55("canprovider_hiworld_aa55",38400),
		HIWORLD_LEXUS("canprovider_hiworld_lexus",19200),// 这个协议是19200的 凌志
		HIWORLD_HIPPO("canprovider_hiworld_hippo",38400),
		
		SIMPLE_FD("canprovider_simple_fd",38400),
		SIMPLE_2E("canprovider_simple_2e",38400),
		SIMPLE_ACCORD("canprovider_simple_accord",38400),
		SIMPLE_AUDI("canprovider_simple_audi",38400),

		XINBUS_2E("canprovider_xinbas_2e",38400),
		XINBUS_MAZADA("canprovider_xinbas_mazda",38400),
		
		LUZHEN_2E("canprovider_luzhen_2e",38400),
		LUZHEN_FD("canprovider_luzhen_fd",38400),
		
		CYTONG_2E("canprovider_cytong_2e",19200),
		CYTONG_ACCORD("canprovider_cytong_accord",9600),
		
		XIN_FEIYANG_2E("canprovider_xfeiyang_2e",38400),
		XIN_FEIYANG_AA55("canprovider_xfeiyang_aa55",38400),
		
		BINARY_2E("canprovider_binary_2e",38400),
		BAGOO_2E("canprovider_bagoo_2e",38400),
		DAOJUN_2E("canprovider_daojun_2e",38400),
		
		OUDI_2E("canprovider_oudi_2e",38400),
		UNION_2E("canprovider_union_2e",38400),
		HUACHENYU_2E("canprovider_huachenyu_2e",38400),
		HAIHANG_2E("canprovider_haihang_2e",38400),
		HAIHANG_ROEWE("canprovider_haihang_roewe",38400),
		ANSHENG_2E("canprovider_ansheng_2e",38400),
		MIXUN_2E("canprovider_mixun_2e",38400),
		BASHIDA_2E("canprovider_bashida_2e",38400),
		RAISEWEI_2E("canprovider_ruiwei_2e",38400),
		
		XINSHIY_5AA5("canprovider_xinshiy_5aa5",38400),
		ZHIQIXIN_AA55("canprovider_zhiqixin_aa55",38400),
		
		JIEYOU("canprovider_jieyou",38400),
		
		SHIMENG_2E("canprovider_shimeng_2e",19200),
		MEITU_2E("canprovider_meitu_2e",38400),
		TIANYI("canprovider_tianyi",38400),
		
		XINCHI_2E("canprovider_xinchi_2e",38400),
		
		TIANCHENG_AA("canprovider_tiancheng_aa",9600),
		XINCHENG_2E("canprovider_xincheng_2e",38400),
		
		NWD_4COM_4CAR_M20("canprovider_nwd_4com",19200),
		
		;
		
		String canProviderKey;
		
		int canUartBitrate;
		
		/**
		 * The parameter is called name but is stored as the provider key that getCanProviderKey
		 * returns.
		 */
		ProtocalProducer(String name, int canUartBitrate) {
			this.canProviderKey = name;
			this.canUartBitrate = canUartBitrate;
		}
		
		public String getCanProviderKey() {
			return canProviderKey;
		};
		
		public int getCanUartBitrate() {
			return canUartBitrate;
		}
	}

	/**
	 * Zero is the stored bitrate before any getInstance call; the three higher rates are not used
	 * by any enum entry.
	 */
	public static final int UART_BITRATE_DEFUALT = 0;
	public static final int UART_BITRATE_115200 = 115200;
	public static final int UART_BITRATE_300000 = 300000;
	public static final int UART_BITRATE_460800 = 460800;
	
	public static final int UART_BITRATE_38400 = 38400;
	public static final int UART_BITRATE_19200 = 19200;
	public static final int UART_BITRATE_9600 = 9600;

	static ProtocalProducer mProtocalProducer;
	static CanProducer mCanProducer;
	static int mCanUartBitrate = UART_BITRATE_DEFUALT;

	/**
	 * The parameters shadow the enum type and the static field, so the static must be read as
	 * CanProducer.mCanUartBitrate. Example: after getInstance(RAISE_FD, 19200), a call with
	 * RAISE_FD and 38400 builds a new holder because the rates differ, while repeating the first
	 * call returns the cached one.
	 */
	public static CanProducer getInstance(ProtocalProducer ProtocalProducer, int mCanUartBitrate) {
		if (mCanProducer == null || ProtocalProducer != mProtocalProducer
				|| CanProducer.mCanUartBitrate != mCanUartBitrate) {
			mCanProducer = new CanProducer(ProtocalProducer, mCanUartBitrate);
		}
		return mCanProducer;
	}

	/**
	 * Package-private; calling it directly also overwrites the statics that the cached instance
	 * reads.
	 */
	CanProducer(ProtocalProducer ProtocalProducer, int mCanUartBitrate) {
		mProtocalProducer = ProtocalProducer;
		CanProducer.mCanUartBitrate = mCanUartBitrate;
	}

	/**
	 * Both getters read static state, not per-instance fields.
	 */
	public ProtocalProducer getProtocalProducer() {
		return mProtocalProducer;
	}

	public int getProtocalUartBitrate() {
		return mCanUartBitrate;
	}

	
}
