/*
 * Drives a page's clock, date texts and month grid by pushing strings to views that GlobalManage
 * finds by attribute key. onCreate first registers a broadcast receiver, loads the month names and
 * writes the clock texts. It then replays lifecycle callbacks, starts a once-a-second seconds
 * display and builds the grid, each only if its view exists. Time-related broadcasts refresh the
 * clock and rebuild the grid. onDestroy unregisters the receiver and stops the seconds loop.
 */
package com.talterio.calendarwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarWidget extends LogicManagerBase {

	private static final String TAG = "CalendarWidget";
	private String[] months = new String[12];
	private Context mContext = null;
	private String mPageName = null;
	private CalendarData mCalendarData;
	private List<String> m_ListAlbumsFull = new ArrayList<String>();
	public final static int ListMode_FullList = 0;
	private int mPlayListPlayMode = ListMode_FullList;

	private int pages = 0;

	private DateUtil dateUtil;

	private String[][] arrContent;
	private String today;
	private String oldHoliday;
	private String newHoliday;
	private String solarTerms;
	private String oldOf;
	private String dateType;
	private int currentDay;
	/**
	 * Handles message 1 by writing the seconds view and posting itself again after 1000 ms, so the
	 * loop runs until release removes pending messages.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				String second = String.format(Locale.US, "%02d",
						dateUtil.getSecond());
				String hour = String.format(Locale.US, "%02d",
						dateUtil.getHour());
				if (!dateUtil.is24()) {
					dateUtil.getAMPM();
					// In 12-hour mode 13 to 23 become 01 to 11, 0 becomes 12, and 12 is kept.
					if (dateUtil.getHour() > 12) {
						hour = String.format(Locale.US, "%02d",
								dateUtil.getHour() - 12);
					} else if (dateUtil.getHour() == 0) {
						hour = "12";
					}
				}
				String minute = String.format(Locale.US, "%02d",
						dateUtil.getMinute());
				Log.d(TAG, "Calendar.time=" + hour + ":" + minute + ":" + second);
				GlobalManage
						.setViewContent(
								mPageName,
								"calendarwidgetCalendarWidget_Common__Time_Seconds",
								new String[] { hour + ":" + minute + ":"
										+ second });

				Message msg1 = new Message();
				msg1.what = 1;
				mHandler.sendMessageDelayed(msg1, 1000);
			}
			super.handleMessage(msg);
		}

	};

	public CalendarWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName, callback);
		mContext = context;
		mPageName = pageName;
	}

	private void init() {
		dateUtil = DateUtil.getInstance(mContext);
		try {
			IntentFilter iFilter = new IntentFilter();
			iFilter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
			iFilter.addAction("action_update_time");
			iFilter.addAction(Intent.ACTION_DATE_CHANGED);
			iFilter.addAction(Intent.ACTION_TIME_CHANGED);
			iFilter.addAction(Intent.ACTION_TIME_TICK);
			iFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			iFilter.addAction(Intent.ACTION_TIME_TICK);
			iFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
			mContext.registerReceiver(calendarWidgetReceiver, iFilter);
		} catch (Exception e) {
		}
		// updateCalendar indexes this array with getMonth() - 1, so month 12 maps to index 11. The
		// array must be filled before updateCalendar runs, as it is below.
		months[0] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Jan" });
		months[1] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Feb" });
		months[2] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Mar" });
		months[3] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Apr" });
		months[4] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_May" });
		months[5] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_June" });
		months[6] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_July" });
		months[7] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Aug" });
		months[8] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Sep" });
		months[9] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Oct" });
		months[10] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Nov" });
		months[11] = GlobalManage.GetStringId("string",
				new String[] { "calendarwidget_Dec" });
		updateCalendar();
	}

	private void release() {
		try {
			mContext.unregisterReceiver(calendarWidgetReceiver);
		} catch (Exception e) {
		}
		// Clearing all messages ends the self-posting seconds loop.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean handleEvent(String attrKey, String... params) {
		boolean bHandle = false;
		if (null != attrKey
				&& "calendarwidgetCalendarWidget_Common__OpenCalendar"
						.equals(attrKey)) {
			bHandle = true;
			try {
				Intent it = new Intent();
				it.setClassName("com.android.settings",
						"com.android.settings.Settings$DateTimeSettingsActivity");
				// The new-task flag lets the activity start even when mContext is not an Activity.
				// If the start fails, the event is still reported as handled.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.setAction(Intent.ACTION_MAIN);
				it.addCategory(Intent.CATEGORY_LAUNCHER);
				mContext.startActivity(it);
			} catch (Exception e) {
				Log.d(TAG, "start setting error.");
			}
		}
		return bHandle;
	}

	@Override
	public void updateUIContent(String attrKey, String[] value) {
		if (null == attrKey) {
			return;
		}
	}

	@Override
	public void onCreate(Object... param) {
		Log.d(TAG, "onCreate.");
		init();
		if (param != null && param.length > 0) {
			try {
				// Replays the lifecycle up to the requested stage: 1 starts, 2 also resumes, 3
				// also pauses, and 4 also stops. A non-Integer value throws ClassCastException,
				// which is caught here.
				int type = (Integer) param[0];
				if (type == 1) {
					onStart();
				} else if (type == 2) {
					onStart();
					onResume();
				} else if (type == 3) {
					onStart();
					onResume();
					onPause();
				} else if (type == 4) {
					onStart();
					onResume();
					onPause();
					onStop();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The seconds loop starts only when onCreate received at least one parameter.
			if (GlobalManage
					.getViewByAttrKey(
							mPageName,
							"calendarwidgetCalendarWidget_Common__Time_Seconds") != null) {
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessageDelayed(msg, 1000);
			}
		}
		// mCalendarData is set only here, so updatePlayList must be called only when the list view
		// exists; the receiver repeats this check before calling it.
		if (GlobalManage
				.getViewByAttrKey(mPageName,
						"calendarwidgetCalendarWidget_Common__Calendar_List") != null) {
			mCalendarData = CalendarData.getCalendarData();
			updatePlayList();
		}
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
		release();
	}

	@Override
	public boolean notifyContainerContent(String attrKey, String action,
			Object... params) {
		boolean bHandle = true;
		return bHandle;
	}

	public void updateCalendar() {
		// Locale.US keeps the digits ASCII whatever the device language.
		String hour = String.format(Locale.US, "%02d", dateUtil.getHour());
		String AMPM = "";
		if (!dateUtil.is24()) {
			AMPM = dateUtil.getAMPM();
			if (dateUtil.getHour() > 12) {
				hour = String.format(Locale.US, "%02d", dateUtil.getHour() - 12);
			} else if (dateUtil.getHour() == 0) {
				hour = "12";
			}
		}
		String minute = String.format(Locale.US, "%02d", dateUtil.getMinute());
		Log.d(TAG, "Calendar.time=" + hour + ":" + minute);
		GlobalManage
				.setViewContent(
						mPageName,
						"calendarwidgetCalendarWidget_Common__Time",
						new String[] { hour + ":" + minute });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Time_HOUR",
				new String[] { hour });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Time_MINUTE",
				new String[] { minute });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date",
				new String[] { dateUtil.getDate() });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date_FromSystem",
				new String[] { dateUtil.getSystemDate() });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Week",
				new String[] { dateUtil.getWeekDay() });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__AMPM",
				new String[] { AMPM });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date_MonthLang",
				new String[] { months[dateUtil.getMonth() - 1] });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date_Year",
				new String[] { String.valueOf(dateUtil.getYear()) });
		String day = String.format("%02d", dateUtil.getDayOfMonth());
		String month = String.format("%02d", dateUtil.getMonth());
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date_Month",
				new String[] { month });
		GlobalManage.setViewContent(mPageName,
				"calendarwidgetCalendarWidget_Common__Date_Day",
				new String[] { day });
	}

	public void updatePlayList() {
		List<DateBean> date = mCalendarData.getDayByMonth(pages);
		// Each row has six columns. Columns 0, 2 and 4 are view keys, column 1 is the day number
		// and column 3 the lunar text, both with a color suffix. Column 5 marks today with $#$1
		// and other days with $#$0.
		arrContent = new String[date.size()][6];
		String language = Locale.getDefault().getLanguage();
		for (int i = 0; i < date.size(); i++) {
			arrContent[i][0] = "calendarwidgetCalendarWidget_Common__Calendar_Date";
			arrContent[i][2] = "calendarwidgetCalendarWidget_Common__Calendar_Old_calendar";
			arrContent[i][4] = "calendarwidgetCalendarWidget_Common__Current_Date_Chart";
			today = String.valueOf(date.get(i).getDateValue());
			oldHoliday = date.get(i).getoldHoliday();
			newHoliday = date.get(i).getnewHoliday();
			solarTerms = date.get(i).getsolarTerms();
			oldOf = date.get(i).getoldOf();
			// The type is matched by constant name, so renaming a DateType constant silently drops
			// rows from these branches.
			dateType = date.get(i).getDateType().toString();
			if (dateType.equals("LAST_MONTH")
					|| dateType.equals("NEXT_MONTH")) {
				arrContent[i][1] = today + "[@]color[@]#696969";
				// In English column 3 stays null. Otherwise it shows the first non-empty of lunar
				// festival, solar term and solar festival, and falls back to the lunar date text.
				// Grey is used for neighbouring months, white for weekdays and red for weekends.
				if (!language.equals("en")) {
					if (!TextUtils.isEmpty(oldHoliday) && oldHoliday != null) {
						arrContent[i][3] = oldHoliday + "[@]color[@]#696969";
					}else if(!TextUtils.isEmpty(solarTerms) && solarTerms != null){
						arrContent[i][3] = solarTerms + "[@]color[@]#696969";
					}else if(!TextUtils.isEmpty(newHoliday) && newHoliday != null){
						arrContent[i][3] = newHoliday + "[@]color[@]#696969";
					}else{
						arrContent[i][3] = oldOf + "[@]color[@]#696969";
					}
				}
			} else if (dateType.equals("CURRENT_MONTH")) {
				arrContent[i][1] = today + "[@]color[@]#FFFFFF";
				if (!language.equals("en")) {
					if (!TextUtils.isEmpty(oldHoliday) && oldHoliday != null) {
						arrContent[i][3] = oldHoliday + "[@]color[@]#FFFFFF";
					}else if(!TextUtils.isEmpty(solarTerms) && solarTerms != null){
						arrContent[i][3] = solarTerms + "[@]color[@]#FFFFFF";
					}else if(!TextUtils.isEmpty(newHoliday) && newHoliday != null){
						arrContent[i][3] = newHoliday + "[@]color[@]#FFFFFF";
					}else{
						arrContent[i][3] = oldOf + "[@]color[@]#FFFFFF";
					}
				}
			} else if (dateType.equals("WEEKEND")) {
				arrContent[i][1] = today + "[@]color[@]#FF0000";
				if (!language.equals("en")) {
					if (!TextUtils.isEmpty(oldHoliday) && oldHoliday != null) {
						arrContent[i][3] = oldHoliday + "[@]color[@]#FF0000";
					}else if(!TextUtils.isEmpty(date.get(i).getsolarTerms()) && date.get(i).getsolarTerms() != null){
						arrContent[i][3] = date.get(i).getsolarTerms() + "[@]color[@]#FF0000";
					}else if(!TextUtils.isEmpty(newHoliday) && newHoliday != null){
						arrContent[i][3] = newHoliday + "[@]color[@]#FF0000";
					}else{
						arrContent[i][3] = oldOf + "[@]color[@]#FF0000";
					}
				}
			}
			if (date.get(i).getcurrentday()) {
				arrContent[i][5] = "$#$1"; //当前日
			} else {
				arrContent[i][5] = "$#$0";
			}
		}
		GlobalManage
				.setViewObjectContent(
						mPageName,
						"calendarwidgetCalendarWidget_Common__Calendar_List",
						"update_all",
						mPageName, arrContent);
	}

	/**
	 * Any of the listed time actions updates the clock texts and rebuilds the grid. TIME_TICK
	 * arrives each minute, so the grid is rebuilt every minute.
	 */
	private BroadcastReceiver calendarWidgetReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.fentavan.action.ACTION_MCU_STATE_CHANGE")) {
				// A missing extra counts as state 1, so the clock is refreshed; only the clock
				// texts are updated for this action.
				byte state = intent.getByteExtra("extra_mcu_state", (byte) 1);
				if (state == 1) {
					updateCalendar();
				}
			} else if (action.equals(Intent.ACTION_TIME_TICK)
					|| action.equals(Intent.ACTION_TIME_CHANGED)
					|| action.equals(Intent.ACTION_DATE_CHANGED)
					|| action.equals(Intent.ACTION_TIMEZONE_CHANGED)
					|| action.equals("action_update_time")) {
				updateCalendar();
				if (GlobalManage
						.getViewByAttrKey(mPageName,
								"calendarwidgetCalendarWidget_Common__Calendar_List") != null) {
					updatePlayList();
				}
			}
		}
	};

}
