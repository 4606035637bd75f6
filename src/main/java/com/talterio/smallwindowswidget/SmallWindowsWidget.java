/*
 * Drives a small-window widget on a launcher page: it shows the stored mode when created, opens or
 * closes an app-selection list, and starts the chosen app in the small window. The mode lives in
 * the settings key DOUBLE_RECORD_PLUGIN_MEMORY, where a value above 0 means the dual-recording
 * view is active instead of the small-window group. Opening the list the first time calls init,
 * which gets the shared AppInformationManager, builds rows and pushes them to the list view.
 * Selecting an entry then shows a loading page, rebuilds the rows with the pick marked, switches
 * the view and updates the stored mode, and a delayed message hides the loading page 700 ms later.
 */
package com.talterio.smallwindowswidget;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.nwd.utils.MainUiNameParser;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.List;

public class SmallWindowsWidget extends LogicManagerBase {
	
	private static final String TAG = "SmallWindowsWidget";
	
	private Context mContext = null;
	private String mPageName = null;
	private AppInformationManager mInformationManager = null;
	private List<AppInformationManager.Apps> applsList;
	/**
	 * Each row has 8 cells in view-name/value pairs: 0/1 icon path, 2/3 label, 4/5 version, 6/7
	 * selection mark "true" or "false".
	 */
	private String[][] arrContent;
	private ContentResolver mContentResolver = null;
	/**
	 * Copy of the mode flag; -1 when the setting is absent, above 0 when the dual-recording view
	 * is selected.
	 */
	private int pulg_inState = -1;
	private static final String DOUBLE_RECORD_PLUGIN_MEMORY = "double_record_plugin_memory";
	private static final String SMALLWINDOWLIST_DEFAILT_APPLICATION = "smallwindowlist_default_application";
	
	private final int MSG_REMOVELOADPAGE = 0;
	/**
	 * Handles the single delayed message that hides the loading page; removeMessages drops any
	 * later pending copies, so quick repeated selections hide it 700 ms after the first one.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_REMOVELOADPAGE:
				GlobalManage.setViewDisplay(mPageName, "smallwindowswidgetSmallWindowsWidget_Common__LoadPage", "0");
				mHandler.removeMessages(MSG_REMOVELOADPAGE);
				break;
			default:
				break;
			}
			
		};
	};

	public SmallWindowsWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName,callback);
		mContext = context;
		mPageName = pageName;
	}

	@Override
	public boolean handleEvent(String viewName, String... params) {
		
		// params[0] must be a decimal list position into applsList, which exists only after the
		// list has been opened once through init; a non-numeric value makes Integer.valueOf throw.
		if (viewName.equals("smallwindowswidgetSmallWindowsWidget_BtnSelect__Application")){
			//选择了某一个应用，关闭应用选择列表框，打开小窗口，打开选中的应用
			GlobalManage.setViewDisplay(mPageName, "smallwindowswidgetSmallWindowsWidget_Common__LoadPage", "1");
			//记忆或者是双路录像的小窗口应用切换
			updateAllAppNameList(Integer.valueOf(params[0]));
			mHandler.sendEmptyMessageDelayed(MSG_REMOVELOADPAGE, 700);
		}else if (viewName.equals("smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow")){
			//打开或者关闭选择小窗口
			if(GlobalManage.getViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroupList")){
				GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroupList", "0");
			}else{
				GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroupList", "1");
				init();
			}
		}
		// Returns false for every view name.
		return false;
	}

	@Override
	public void updateUIContent(String viewName, String[] params) {
		
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
		if (mInformationManager != null) {
			mInformationManager.onDestory();
		}
	}

	@Override
	public void onCreate(Object... params) {
		Log.d(TAG, "onCreate.");

		// params[0] is an Integer lifecycle stage from 1 to 4 that replays callbacks up to that
		// stage, e.g. 3 calls onStart, onResume and onPause; a value of another type is caught and
		// printed.
		if (null != params && params.length > 0) {
			try {
				final int state = (Integer) params[0];
				if (state == 1) {
					onStart();
				} else if (state == 2) {
					onStart();
					onResume();
				} else if (state == 3) {
					onStart();
					onResume();
					onPause();
				} else if (state == 4) {
					onStart();
					onResume();
					onPause();
					onStop();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		mContentResolver = mContext.getContentResolver();
		
		// The default matters only when nothing is stored: when
		// MainUiNameParser.mbSmallWindowDisplayDoubleFirst is true the flag defaults to 1, so the
		// dual-recording view shows first.
		if(MainUiNameParser.mbSmallWindowDisplayDoubleFirst){
			pulg_inState = SettingTableKey.getIntValue(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, 1);
		}else{
			pulg_inState = SettingTableKey.getIntValue(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, -1);
		}
		
		GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroupList", "0");
		// The two branches are opposite: mode above 0 sets the switching content to "1" and hides
		// the small-window group, otherwise it sets "0" and shows the group.
		if(pulg_inState > 0){
			GlobalManage.setViewContent(mPageName, "smallwindowswidgetSmallWindowsWidget_SmallWindow__Switching", "1");
			GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroup","0");
		}else{
			GlobalManage.setViewContent(mPageName, "smallwindowswidgetSmallWindowsWidget_SmallWindow__Switching", "0");
			GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroup","1");
		}
		
	}

	/**
	 * Runs its body once per widget, guarded by mInformationManager; the stored default
	 * application string is split on commas and only its first part, the package name, is
	 * compared.
	 */
	private void init(){
		if(mInformationManager == null){
			mInformationManager = AppInformationManager.getInstance();
			mInformationManager.init(mContext);
			applsList = mInformationManager.getAppsList();
			arrContent = new String[applsList.size()][8];

			String mDefaultApp = SettingTableKey.getStringValue(mContentResolver, SMALLWINDOWLIST_DEFAILT_APPLICATION);
			String[] myInfo = mDefaultApp.split(",");
			pulg_inState = SettingTableKey.getIntValue(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, -1);
			
			for (int i = 0; i < applsList.size(); i++) {
				arrContent[i][0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationIcon";
				arrContent[i][2] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationNeme";
				arrContent[i][4] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationVersion";
				arrContent[i][6] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
				
				arrContent[i][1] = applsList.get(i).getBitmapIconPath();
				arrContent[i][3] = applsList.get(i).getTitle();
				arrContent[i][5] = applsList.get(i).getVersion();
				
				// With the recording mode on, the default app is unmarked and the recording
				// package is marked instead; e.g. flag 1 and default "x.y" gives x.y "false" and
				// the recording row "true".
				if (myInfo[0].equals(applsList.get(i).getPackageName())) {
					if(pulg_inState > 0 ){
						arrContent[i][7] = "false";
					}else{
						arrContent[i][7] = "true";
					}
				} else if(pulg_inState > 0 && applsList.get(i).getPackageName().equals("com.fentavan.carkithd2cam")){
					arrContent[i][7] = "true";
				}else{
					arrContent[i][7] = "false";
				}
			}
			GlobalManage.setViewObjectContent(mPageName, "smallwindowswidgetSmallWindowsWidget_SmallWindow__List", "update_all", mPageName, arrContent);
		}
	}
	
	/**
	 * position must index applsList; every row is rebuilt so that only the rows whose package
	 * matches the selected one are marked "true".
	 */
	private void updateAllAppNameList(int position){
		
		arrContent = new String[applsList.size()][8];
		String selectPackageName = applsList.get(position).getPackageName();
		
		pulg_inState = SettingTableKey.getIntValue(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, -1);
		for (int i = 0; i < applsList.size(); i++) {
			arrContent[i][0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationIcon";
			arrContent[i][2] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationNeme";
			arrContent[i][4] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationVersion";
			arrContent[i][6] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
			
			arrContent[i][1] = applsList.get(i).getBitmapIconPath();
			arrContent[i][3] = applsList.get(i).getTitle();
			arrContent[i][5] = applsList.get(i).getVersion();
			
			if (selectPackageName.equals(applsList.get(i).getPackageName())) {
				arrContent[i][7] = "true";
			} else {
				arrContent[i][7] = "false";
			}
		}
		String packageName = applsList.get(position).getPackageName();
		String className = applsList.get(position).getClassName();
		GlobalManage.setViewObjectContent(mPageName, "smallwindowswidgetSmallWindowsWidget_SmallWindow__List", "update_all", mPageName, arrContent);
		
		
		/** 
		 * 判断是否双路录像功能
		 *  **/
		if (!packageName.equals("com.fentavan.carkithd2cam") && !className.equals("com.fentavan.carkithd2cam.home_horizontalActivity")) {
			SettingTableKey.writeDataToTable(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, 0);
			GlobalManage.setViewContent(mPageName, "nwdlauncher2LaunchCommon__SmallWindowApp", "SmallWindowsWidget",packageName, className);
			GlobalManage.setViewDisplay(mPageName, "smallwindowswidgetSmallWindowsWidget_SmallWindow__Switching","0");
			GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroupList", "0");
			GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__SmallWindowGroup","1");
		}else{
			SettingTableKey.writeDataToTable(mContentResolver, DOUBLE_RECORD_PLUGIN_MEMORY, 1);
			GlobalManage.setViewDisplay(mPageName,"smallwindowswidgetSmallWindowsWidget_SmallWindow__Switching", "1");
			GlobalManage.setViewDisplay(mPageName,"nwdlauncher2LaunchCommon__SmallWindowGroupList", "0");
			GlobalManage.setViewDisplay(mPageName,"nwdlauncher2LaunchCommon__SmallWindowGroup", "0");
		}
		
	}
	
	@Override
	public boolean notifyContainerContent(String key, String value,
			Object... params) {
		// Returns true for every key without using the value.
		return true;
	}

}
