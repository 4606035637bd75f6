/*
 * Serves as a base class for page logic managers, holding the Context, page name and callback
 * passed to the constructor. Every lifecycle, display, configuration and event hook is an empty
 * method, so a subclass overrides only the hooks it needs. The two hooks that return a value have
 * fixed defaults.
 */
package com.talterio;

import android.content.Context;
import android.content.Intent;

/**
 * 逻辑层管理基类
 */

public class LogicManagerBase {
	
	private static final String TAG = "LogicManagerBase";
	private Context mContext;
	private BaseLogic.LogicCallback mLogicCallback;
	private String mPageName;

	public LogicManagerBase(Context context, String pageName, BaseLogic.LogicCallback callback) {
		mContext = context;
		mPageName = pageName;
		mLogicCallback = callback;
	}
	
	public void onCreate(Object... args) {
	}
	
	public void onCreateFinish() {
	}
	
	public void onNewIntent(Intent intent) {
	}
	
	public void onStart() {
	}

	public void onStop() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onInterfaceCreate(Object... args) {
	}

	public void onDisplayChange(Object... args) {
	}

	public void contentChange(Object... args) {
	}

	public void onConfigurationChanged(Object... args) {
	}

	public void resolutionchange(Object... args) {
	}

	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * Returns false by default, so the base class handles no event.
	 */
	public boolean handleEvent(String eventName, String... parameters) {
	    return false;
    }

	public void updateUIContent(String variableName, String[] indexs) {
		
	}

	/**
	 * Returns true by default, whatever the layer type, id or parameters.
	 */
	public boolean notifyContainerContent(String layerType, String layerId, Object... parameters) {
		return true;
		
	}

	public void onCreateEmulator(int subPower, Object... args) {
	}

}
