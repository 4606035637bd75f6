/*
 * Checks whether the configured car version key appears in a list read from an XML resource. If it
 * does not, a tip view is shown, and closing it launches the factory app for the configured
 * provider key. The constructor stores config values through CanConfigUtil, loads the key map, and
 * registers a receiver that repeats the check on a check-car-type broadcast. startCheckCarVersion
 * runs the same check once. The tip is shown through a Handler message, so it appears on the
 * Handler's thread.
 */
package com.fentavan.can.setting.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.android.launchertheme.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.ui.common.view.CanTipView;
import com.fentavan.can.setting.util.AppStartHelper;
import com.fentavan.can.setting.util.AppUtil;
import com.fentavan.can.setting.util.CanConfigUtil;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CarVersionChecker {
	private Context context;
    private CanConfig mCanConfig;
    /**
     * Each key maps to itself and only its presence is tested, so the map acts as a set.
     */
    private Map<String, String> mapCarVersionKey = new HashMap<String, String>();
	static final int MSG_SHOW_DIALOG = 101;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		    switch (msg.what) {
                case MSG_SHOW_DIALOG:
                    // The tip view is created lazily once and reused on later checks; its listener
                    // and text are reapplied each time.
                    if(mCanTipView == null){
                        mCanTipView = new CanTipView(context);
                    }
                    mCanTipView.setTipViewListener(mCanTipViewCloseistener);
                    mCanTipView.showView();
                    mCanTipView.setText(R.string.toast_show_carversion_key);
                    break;
            }
		}
	};

    private CanTipView mCanTipView;

    CanTipView.tipViewCloseistener mCanTipViewCloseistener = new CanTipView.tipViewCloseistener() {
        @Override
        public void onTipViewClose() {
            mCanTipView.closeView();
            // The provider key comes from the config captured at construction.
            AppStartHelper.startCanFactoryApp(context, mCanConfig.getCanProviderKey());

        }
    };

    BroadcastReceiver carVersionCheckReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fentavan.action.ACTION_CHECK_CARTYPE")) {
                // An empty key means no car version is set, so no check is made.
                if(!TextUtils.isEmpty(mCanConfig.getCarVersionKey())){
					if(mapCarVersionKey.get(mCanConfig.getCarVersionKey()) == null){
						mHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
					}
				}
            }
        }
    };

	public CarVersionChecker(Context context) {
		this.context = context;
		// mCanConfig is fetched once here and used by every later check and by the tip's close
		// action.
		mCanConfig = AbsCanFactory.getInstance(context).getCanConfig();
		CanConfigUtil.setCanVersionCarMode(context, mCanConfig);
		CanConfigUtil.setCanAppVersionCode(context, AppUtil.getAppVersionCode(context));
		CanConfigUtil.setCanProviderKey(context, mCanConfig.getCanProviderKey());
		CanConfigUtil.setCarVersionKey(context, mCanConfig.getCarVersionKey());
		// The map is filled before the receiver is registered, so a broadcast cannot be checked
		// against an empty map.
		loadAllCarVersionKeyMap();
		IntentFilter carVersionCheckFilter = new IntentFilter();
        carVersionCheckFilter.addAction("com.fentavan.action.ACTION_CHECK_CARTYPE");
		context.registerReceiver(carVersionCheckReceiver, carVersionCheckFilter);
	}

	public void startCheckCarVersion(){
		if(!TextUtils.isEmpty(mCanConfig.getCarVersionKey())){
			if(mapCarVersionKey.get(mCanConfig.getCarVersionKey()) == null){
				mHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
			}
		}
	}
	
	private void loadAllCarVersionKeyMap() {
		AttributeSet attrs = null;
		String nodeName = null;
		try {
			// Only START_TAG events for carversion elements add keys; all other events are
			// skipped.
			XmlResourceParser parser = context.getResources().getXml(R.xml.canapp_carversion);
			attrs = Xml.asAttributeSet(parser);
			int type;
			while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
				nodeName = parser.getName();
				switch (type) {
	            case XmlPullParser.START_TAG:
	                if ("carversion".equals(nodeName)) {
	                	TypedArray ta = context.getResources().obtainAttributes(attrs, com.fentavan.can.setting.R.styleable.CarVersion);
	                	// Index 1 of the CarVersion styleable is read as the key.
	                	String carversionKey = ta.getString(1);
	                	mapCarVersionKey.put(carversionKey, carversionKey);
	                }
	                break;
				}
			}
	
		} catch (Exception e) {
			// A parse failure is only printed. Keys read before it stay in the map, and any
			// configured key missing from it still triggers the tip.
			e.printStackTrace();
		}
	}

}
