/*
 * Maps the device's default Locale to a one-byte LanguageType code and pushes it to a single
 * ILanguageChangeListener. The shared instance registers a receiver for the system locale-change
 * broadcast and for an MCU state broadcast, and starts a Handler loop that re-sends the current
 * code a few times after startup. A locale change notifies at once, and an MCU broadcast reporting
 * "on" restarts the timed loop. notifyLanguageChange is the only path to the listener, and it
 * reports on every call, whether or not the language changed.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Locale;

/**
 * @ClassName: CanLanguageManager.java
 * @Description: 这个是语言监听控制器，语言切换后通知监听者
 */

public class CanLanguageManager {
	private static final int UPDATE_LANGUAGE = 1;
	private Context mContext;
	/**
	 * Counts the timed refreshes in the current loop; the receiver sets it back to 0 to restart
	 * the loop.
	 */
	private int counter = 0;

	/**
	 * These are the codes sent to the listener, 0 to 36. zh_TW is also sent for zh_HK, and en_US
	 * also covers several other English regions and serves as the fallback.
	 */
	public interface LanguageType {
		byte zh_CN = 0; //中国
		byte en_US = 1; //英语
		byte de_DE = 2; //德国
		byte fr_FR = 3; //法国
		byte es_ES = 4; //西班牙
		byte it_IT = 5; //意大利
		byte nl_NL = 6; //Nethelands Netherlands,荷兰
		byte pt_PT = 7; //Portuguese,葡萄牙
		byte tr_TR = 8; //Turkey,土耳其
		byte ru_RU = 9; //Russia,俄罗斯
		byte uk_UA = 10; //Ukraine，乌克兰
		byte da_DK = 11; //Denmark,丹麦语
		byte sv_SE = 12; //Sweden,瑞典语
		byte fi_FI = 13; //Finland,芬兰语
		byte nb_NO = 14; //Norway,挪威语
		byte ar_EG = 15; //Egypt,阿拉伯语(埃及)
		byte sk_SK = 16; //Slovak,斯洛伐克语
		byte cs_CZ = 17; //Czech,捷克语
		byte hu_HU = 18; //Hungarian,匈牙利语
		byte el_GR = 19; //Greek,希腊语
		byte ko_KR = 20; //South Korea ,韩国语
		byte ja_JP = 21; //Japan，日本
		byte zh_TW = 22; //繁体(台湾)Traditional Chinese,繁中/繁体(香港)
		byte pl_PL = 23; //Poland,波兰
		byte th_TH = 24; //Thailand,泰国
		byte es_MX = 25; //Mexico,墨西哥
		byte pt_BR = 26; //Brazil,巴西
		byte sr_RS = 27; //Serbian,塞尔维亚
		byte ro_RO = 28; //Romanian,罗马尼亚
		byte sl_SI = 29; //Slovenia,斯洛文尼亚
		byte bg_BG = 30; //Bulgarian,保加利亚
		byte de_AT = 31; //奥地利
		byte lt_LT = 32; //Lithuanian,立陶宛
		byte en_GB = 33; //Great Britain & Norther Ireland，英国
		byte ar_AE = 34; //United Arab Emirates(UAE),阿联酋
		byte es_PY = 35 ; // Paraguay
		byte et_EE = 36; //Estonia,爱沙尼亚
	}
	private static CanLanguageManager mInstance = null;
	// 保存回调
    ILanguageChangeListener mLanguageChangeListener;
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPDATE_LANGUAGE:
				counter++;
				// Traced from the constructor, messages at 1 s, 4 s, 7 s, 10 s and 13 s take
				// counter from 1 to 5, and each one notifies. The message at 16 s makes it 6 and
				// ends the loop without notifying.
				if(counter > 5){
					mHandler.removeMessages(UPDATE_LANGUAGE);
					break;
				}
				notifyLanguageChange();
				// 每3秒刷新一次语言，最多5次
				mHandler.sendEmptyMessageDelayed(UPDATE_LANGUAGE, 3 * 1000);
				break;
			}
		};
	};

	// 语言单例
	public static CanLanguageManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new CanLanguageManager(context);
		}
		return mInstance;
	}

	private CanLanguageManager(Context context) {
		mContext = context;
		// 注册广播
		registerTimeRecevier();
		// The mHandler and mTimeReceiver field initializers have already run, so both exist before
		// the receiver is registered and the first message is sent.
		mHandler.sendEmptyMessageDelayed(UPDATE_LANGUAGE, 1 * 1000);
	}

	private void registerTimeRecevier() {
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		timeFilter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
		mContext.registerReceiver(mTimeReceiver, timeFilter);
	}

    /**
     * Unregisters the receiver and drops the listener; a pending timed message may still fire, but
     * notifyLanguageChange then finds no listener.
     */
    public void release() {
        mContext.unregisterReceiver(mTimeReceiver);
        mContext = null;
        mLanguageChangeListener = null;
    }
	private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.fentavan.action.ACTION_MCU_STATE_CHANGE")) {
			    // A missing extra defaults to 1, so a broadcast without it counts as on and
			    // restarts the loop; any other byte value is ignored.
			    boolean acc_on = intent.getByteExtra("extra_mcu_state", (byte)1) == 1;
			    if(acc_on) {
			        counter = 0;
	                mHandler.sendEmptyMessageDelayed(UPDATE_LANGUAGE, 1 * 1000);
			    }
			}else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
				notifyLanguageChange();
            }
		}
	};
    public interface ILanguageChangeListener {
        void onLanguageChange(byte language);
    }
    public void setLanguageChangeListener(ILanguageChangeListener mLanguageChangeListener) {
        this.mLanguageChangeListener = mLanguageChangeListener;
    }

	private void notifyLanguageChange() {
        // The fallback is en_US, sent for any locale that no branch matches, such as fr_CA or a
        // bare "de".
        byte language = 1;
		// Locale.toString adds "_#" and the script when a script is set, as in zh_CN_#Hans, so the
		// Chinese branches also test that prefix while every other branch needs an exact match.
		String locale = Locale.getDefault().toString();
		Log.d("", "locale:"+locale);
		// 中国
		if ("zh_CN".equals(locale) || locale.startsWith("zh_CN_#")) {
			language = LanguageType.zh_CN;
		}
		// 英语
		else if ("en_US".equals(locale) || "en_AU".equals(locale) || "en_CA".equals(locale) || "en_IE".equals(locale) || "en_IN".equals(locale) || "en_NZ".equals(locale) || "en_SG".equals(locale) || "en_ZA".equals(locale)) {
			language = LanguageType.en_US;
		}
		//英国
		else if("en_GB".equals(locale)){
			language = LanguageType.en_GB;
		}
		// 德国
		else if ("de_DE".equals(locale)) {
			language = LanguageType.de_DE;
		}
		// 法国
		else if ("fr_FR".equals(locale)) {
			language = LanguageType.fr_FR;
		}
		// 西班牙
		else if ("es_ES".equals(locale)) {
			language = LanguageType.es_ES;
		}
		// 意大利
		else if ("it_IT".equals(locale)) {
			language = LanguageType.it_IT;
		}
		// 荷兰
		else if ("nl_NL".equals(locale)) {
			language = LanguageType.nl_NL;
		}
		// 葡萄牙
		else if ("pt_PT".equals(locale)) {
			language = LanguageType.pt_PT;
		} else if ("pt_BR".equals(locale)) {
			language = LanguageType.pt_BR;
		}
		// 土耳其
		else if ("tr_TR".equals(locale)) {
			language = LanguageType.tr_TR;
		}
		// 俄罗斯
		else if ("ru_RU".equals(locale)) {
			language = LanguageType.ru_RU;
		}
		// 乌克兰
		else if ("uk_UA".equals(locale)) {
			language = LanguageType.uk_UA;
		}
		// 丹麦
		else if ("da_DK".equals(locale)) {
			language = LanguageType.da_DK;
		}
		// 瑞典
		else if ("sv_SE".equals(locale)) {
			language = LanguageType.sv_SE;
		}
		// 芬兰
		else if ("fi_FI".equals(locale)) {
			language = LanguageType.fi_FI;
		}
		// 挪威
		else if ("nb_NO".equals(locale)) {
			language = LanguageType.nb_NO;
		}
		//阿联酋
		else if ("ar_AE".equals(locale)) {
			language = LanguageType.ar_AE;
		}
		// 阿拉伯语(埃及)
		else if ("ar_EG".equals(locale)) {
			language = LanguageType.ar_EG;
		}
		// Slovak,斯洛伐克语
		else if ("sk_SK".equals(locale)) {
			language = LanguageType.sk_SK;
		}
		// Czech,捷克语
		else if ("cs_CZ".equals(locale)) {
			language = LanguageType.cs_CZ;
		}
		// Hungarian,匈牙利语
		else if("hu_HU".equals(locale)) {
			language = LanguageType.hu_HU;
		}
		// Greek,希腊语  
		else if("el_GR".equals(locale)) {
			language = LanguageType.el_GR;
		}
		// South Korea ,韩国语  
		else if("ko_KR".equals(locale)) {
			language = LanguageType.ko_KR;
		}
		// Japan，日语
		else if("ja_JP".equals(locale)) {
			language = LanguageType.ja_JP;
		}
		// 台湾繁体(zh_TW)/香港繁体(zh_HK),繁中 
		else if("zh_TW".equals(locale) || "zh_HK".equals(locale) || locale.startsWith("zh_TW_#") || locale.startsWith("zh_HK_#")) {
			language = LanguageType.zh_TW;
		}
		// 波兰 Polish
		else if("pl_PL".equals(locale)){
			language = LanguageType.pl_PL;
		}
		// 泰语 Thai
		else if("th_TH".equals(locale)){
			language = LanguageType.th_TH;
		}
		else if("es_MX".equals(locale)){
			language = LanguageType.es_MX;
		} else if("th_TH".equals(locale)){
			language = LanguageType.th_TH;
		} else if("sr_RS".equals(locale)){
			language = LanguageType.sr_RS;
		}else if("sk_SK".equals(locale)){
			language = LanguageType.sk_SK;
		} else if("ro_RO".equals(locale)){
			language = LanguageType.ro_RO;
		} else if("sl_SI".equals(locale)){
			language = LanguageType.sl_SI;
		} else if("bg_BG".equals(locale)){
			language = LanguageType.bg_BG;
		} else if("de_AT".equals(locale)){
			language = LanguageType.de_AT;
		} else if("lt_LT".equals(locale)){
			language = LanguageType.lt_LT;
		} else if("es_PY".equals(locale)){
			language = LanguageType.es_PY;
		}else if("et_EE".equals(locale)){
			language = LanguageType.et_EE;
		}
		// Without a listener the computed code is discarded; nothing is cached for later.
		if (mLanguageChangeListener != null) {
			mLanguageChangeListener.onLanguageChange(language);
		}
	}
}
