/*
 * Combines three CycleListView wheels for day, month and year into a date chooser and arranges
 * them in the order of the locale's date pattern. Each wheel's change listener copies the centred
 * item's number into mDay, mMonth or mYear. Month and year changes also clamp the day, report the
 * date and then resize the day list to the month's length. init and updateDate push a date into
 * the wheels through updateSpinners, and the date given to init is kept so that its entries can be
 * coloured blue. Months are zero-based as in Calendar, days are one-based, and year indexes count
 * from mStartYear.
 */
package com.android.utils.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.launchertheme.R;
import com.android.utils.ui.picker.CycleListView.Item;
import com.android.utils.ui.picker.CycleListView.OnChangedListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DatePicker extends FrameLayout {

	private static final int DEFAULT_START_YEAR = 1900;
	/**
	 * The end year is exclusive, so by default the wheel lists 1900 to 2099.
	 */
	private static final int DEFAULT_END_YEAR = 2100;

	private final CycleListView mDayPicker;
	private final CycleListView mMonthPicker;
	private final CycleListView mYearPicker;

	private int mDay;
	private int mMonth;
	private int mYear;
	
	/**
	 * Date passed to init, whose entries are coloured blue; kept separate from the current
	 * selection.
	 */
	private int mColorDay;
	private int mColorMonth;
	private int mColorYear;

	private int mStartYear;

	private OnDateChangedListener mOnDateChangedListener;

	/**
	 * Day count the day list was last sized to; it is 0 until the first updateDaySpinner, so that
	 * first call always resizes.
	 */
	private int mMaxDay;

	public static interface OnDateChangedListener {

		void onDateChanged(DatePicker view, int year, int monthOfYear,
				int dayOfMonth);
	}

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.utils_date_picker, this, true);

		mDayPicker = (CycleListView) findViewById(R.id.utils_date_day);
		ArrayList<Item> dayList = new ArrayList<Item>();
		// The day list starts with 28 entries, zero-padded below 10; updateDaySpinner appends 29
		// to 31 as needed.
		for (int i = 1; i <= 28; i++) {
			Item item = new Item();
			item.setText(i < 10 ? "0" + i : i + "");
			item.setNumber(i);
			dayList.add(item);
		}
		mDayPicker.setList(dayList);
		mDayPicker.setOnChangeListener(new OnChangedListener() {

			@Override
			public void onDataChange(CycleListView view) {
				mDay = view.getShowCurrent().getNumber();
				notifyDateChanged();
			}
		});

		mMonthPicker = (CycleListView) findViewById(R.id.utils_date_month);
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getShortMonths();
		// If the locale's short month names are numerals, they are replaced with 1 to 12;
		// reorderPickers runs the same test to choose the numeric date format.
		if (months[0].startsWith("1")) {
			for (int i = 0; i < months.length; i++) {
				months[i] = String.valueOf(i + 1);
			}
		}
		ArrayList<Item> monthList = new ArrayList<Item>();
		for (int i = 0; i < 12; i++) {
			Item item = new Item();
			item.setText(months[i]);
			// Numbers 0 to 11 match Calendar.MONTH.
			item.setNumber(i);
			monthList.add(item);
		}
		mMonthPicker.setList(monthList);
		mMonthPicker.setOnChangeListener(new OnChangedListener() {

			@Override
			public void onDataChange(CycleListView view) {
				mMonth = view.getShowCurrent().getNumber();
				// Order matters: the day is clamped before it is reported, and the day list is
				// rebuilt for the new month length afterwards.
				adjustMaxDay();
				notifyDateChanged();
				updateDaySpinner();
			}
		});

		mYearPicker = (CycleListView) findViewById(R.id.utils_date_year);
		mYearPicker.setOnChangeListener(new OnChangedListener() {

			@Override
			public void onDataChange(CycleListView view) {
				mYear = view.getShowCurrent().getNumber();
				adjustMaxDay();
				notifyDateChanged();
				updateDaySpinner();
			}
		});
		TypedArray attributesArray = context.obtainStyledAttributes(attrs,
				com.android.utils.R.styleable.DatePicker);
		// Attributes are read by position: 0 start year, 1 end year.
		mStartYear = attributesArray.getInt(0,
				DEFAULT_START_YEAR);
		int endYear = attributesArray.getInt(1,
				DEFAULT_END_YEAR);
		ArrayList<Item> yearList = new ArrayList<Item>();
		for (int i = mStartYear; i < endYear; i++) {
			Item item = new Item();
			item.setText(i + "");
			item.setNumber(i);
			yearList.add(item);
		}
		mYearPicker.setList(yearList);
		attributesArray.recycle();

		Calendar calendar = Calendar.getInstance();
		// Starts on today's date with no listener, which also marks today in blue.
		init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);

		reorderPickers(months);
		
		// Pushes a disabled state set from XML down to the three wheels.
		if (!isEnabled()) {
			setEnabled(false);
		}
	}

	/**
	 * The day is set to 1 first so that the lenient Calendar cannot roll a 31st into the following
	 * month once the month changes. E.g. mDay 31 with April gives maxDay 30, so mDay becomes 30.
	 */
	private void adjustMaxDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, mYear);
		calendar.set(Calendar.MONTH, mMonth);
		int maxDay = calendar.getActualMaximum(Calendar.DATE);
		if (mDay > maxDay) {
			mDay = maxDay;
		}
	}

	/**
	 * Notifies the listener, if such, for a change in the selected date.
	 */
	private void notifyDateChanged() {
		if (mOnDateChangedListener != null) {
			mOnDateChangedListener.onDateChanged(this, mYear, mMonth, mDay);
		}
	}

	/**
	 * Reorders the pickers according to the date format for the current locale.
	 * 
	 * @param monthsOfYear
	 *            The short month names, used to tell whether months are digits.
	 */
	private void reorderPickers(String[] monthsOfYear) {
		java.text.DateFormat dateFormat;
		if (monthsOfYear[0].startsWith("1")) {// is digit month
			dateFormat = android.text.format.DateFormat
					.getDateFormat(getContext());
		} else {
			dateFormat = android.text.format.DateFormat
					.getMediumDateFormat(getContext());
		}

		// Get the date format string
		String dateFormatStr;
		if (dateFormat instanceof SimpleDateFormat) {
			dateFormatStr = ((SimpleDateFormat) dateFormat).toPattern();
		} else {
			dateFormatStr = new String(
					android.text.format.DateFormat
							.getDateFormatOrder(getContext()));
		}

		LinearLayout parent = (LinearLayout) findViewById(R.id.utils_date_parent);
		// All wheels are detached here and re-added below, so each one ends up in the layout
		// exactly once.
		parent.removeAllViews();

		boolean isYearShown = false;
		boolean isMonthShown = false;
		boolean isDayShown = false;
		boolean isWithinQuoteString = false;
		for (int i = 0; i < dateFormatStr.length(); i++) {
			char currentChar = dateFormatStr.charAt(i);
			// A quote toggles literal text, so letters inside quotes are ignored; only the first
			// d, the first M or L and the first y count. E.g. the pattern dd/MM/yyyy gives day,
			// month, year.
			if (currentChar == '\'') {
				isWithinQuoteString = !isWithinQuoteString;
			}
			if (!isWithinQuoteString) {
				if ((currentChar == 'd') && !isDayShown) {
					parent.addView(mDayPicker);
					isDayShown = true;
				} else
				// month
				if (((currentChar == 'M') || (currentChar == 'L'))
						&& !isMonthShown) {
					parent.addView(mMonthPicker);
					isMonthShown = true;
				} else
				// year
				if ((currentChar == 'y') && !isYearShown) {
					parent.addView(mYearPicker);
					isYearShown = true;
				}
			}
		}
		// make sure month, day and year are always shown
		if (!isMonthShown) {
			parent.addView(mMonthPicker);
		}
		if (!isDayShown) {
			parent.addView(mDayPicker);
		}
		if (!isYearShown) {
			parent.addView(mYearPicker);
		}
	}

	/**
	 * Updates the day list to match the number of days of the current month.
	 */
	private void updateDaySpinner() {
		// Edits the same list object the day wheel holds, growing or shrinking it in place. E.g.
		// going from a 31-day month to February of a non-leap year removes indexes 30, 29 and 28
		// in turn, and mDay 31 drops to 28.
		Calendar calendar = Calendar.getInstance();
		calendar.set(mYear, mMonth, 1);

		int maxDay = calendar.getActualMaximum(Calendar.DATE);
		if (maxDay != mMaxDay) {
			ArrayList<Item> dayList =  mDayPicker.getList();
			int curMax = dayList.size();
			if (maxDay > curMax) {
				for (int i = curMax; i < maxDay; ++i) {
					Item item = new Item();
					item.setText(i + 1 + "");
					item.setNumber(i + 1);
					dayList.add(i, item);
				}
			} else if (maxDay < curMax) {
				for (int i = curMax; i > maxDay; --i) {
					dayList.remove(i - 1);
				}
			}
			mMaxDay = maxDay;
			
			if (mDay > maxDay) {
				mDay = maxDay;
			}
			// For a selected day above 26 or below 3 the wheel is re-selected, which empties its
			// image ring so every row is redrawn on the next draw; the init day is coloured only
			// if it is below the new maximum.
			if (mDay > 26 || mDay < 3) {
				if(mColorDay < maxDay) {
					dayList.get(mColorDay - 1).setColor(Color.BLUE);	
				}
				mDayPicker.setCurrIndex(mDay - 1);
				mDayPicker.postInvalidate();
			}
		}
	}

	/**
	 * @return The selected year.
	 */
	public int getYear() {
		return mYear;
	}

	/**
	 * @return The selected month.
	 */
	public int getMonth() {
		return mMonth;
	}

	/**
	 * @return The selected day of month.
	 */
	public int getDayOfMonth() {
		return mDay;
	}

	/**
	 * Initialize the state and update the spinners.
	 * 
	 * @param year
	 *            The initial year.
	 * @param monthOfYear
	 *            The initial month <strong>starting from zero</strong>.
	 * @param dayOfMonth
	 *            The initial day of the month.
	 * @param onDateChangedListener
	 *            How user is notified date is changed by user, can be null.
	 */
	public void init(int year, int monthOfYear, int dayOfMonth,
			OnDateChangedListener onDateChangedListener) {
		// Sets both the selection and the coloured date; updateDate later changes only the
		// selection.
		mYear = year;
		mColorYear = year;
		mMonth = monthOfYear;
		mColorMonth = monthOfYear;
		mDay = dayOfMonth;
		mColorDay=dayOfMonth;
		mOnDateChangedListener = onDateChangedListener;

		updateSpinners();
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Thaws only this view's own state so the wheels do not restore theirs; the date comes
		// back through SavedState.
		dispatchThawSelfOnly(container);
	}

	/**
	 * Updates the current date.
	 * 
	 * @param year
	 *            The year.
	 * @param month
	 *            The month which is <strong>starting from zero</strong>.
	 * @param dayOfMonth
	 *            The day of the month.
	 */
	public void updateDate(int year, int month, int dayOfMonth) {
		// Does nothing for an unchanged date; otherwise it refreshes the wheels, re-reads the
		// locale's months to reorder them and reports the new date.
		if (mYear != year || mMonth != month || mDay != dayOfMonth) {
			mYear = year;
			mMonth = month;
			mDay = dayOfMonth;
			updateSpinners();

			DateFormatSymbols dfs = new DateFormatSymbols();
			String[] months = dfs.getShortMonths();
			reorderPickers(months);

			notifyDateChanged();
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Restores only the selection; the coloured date still comes from the last init.
		SavedState ss = (SavedState) state;

		super.onRestoreInstanceState(ss.getSuperState());

		mYear = ss.getYear();
		mMonth = ss.getMonth();
		mDay = ss.getDay();
		updateSpinners();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		return new SavedState(superState, mYear, mMonth, mDay);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mDayPicker.setEnabled(enabled);
		mMonthPicker.setEnabled(enabled);
		mYearPicker.setEnabled(enabled);
	}

	/**
	 * Updates the spinners to show the current date.
	 */
	private void updateSpinners() {
		// Runs first so the day list already matches the month when the day index is set. Year
		// index is year minus mStartYear, so a year outside the list has no entry; days map to
		// index day - 1.
		updateDaySpinner();
		((Item)mYearPicker.getList().get(mColorYear - mStartYear)).setColor(Color.BLUE);
		mYearPicker.setCurrIndex(mYear - mStartYear);
		((Item)mMonthPicker.getList().get(mColorMonth)).setColor(Color.BLUE);
		mMonthPicker.setCurrIndex(mMonth);
		// When the selected day is 26 or less, the init day's entry is coloured here; otherwise
		// only updateDaySpinner may colour it.
		if (mDay <= 26) {
		((Item)mDayPicker.getList().get(mColorDay-1)).setColor(Color.BLUE);
		}
		mDayPicker.setCurrIndex(mDay - 1);
	}
	
	/**
	 * 设置显示日期变化的监听器
	 */
	public void setOnDateChangedListener(
			OnDateChangedListener onDateChangedListener) {
		mOnDateChangedListener = onDateChangedListener;
	}
	
	public OnDateChangedListener getOnDateChangedListener() {
		return mOnDateChangedListener;
	}

	/**
	 * Class for managing state storing/restoring.
	 */
	private static class SavedState extends View.BaseSavedState {

		private final int mYear;

		private final int mMonth;

		private final int mDay;

		/**
		 * Constructor called from {@link DatePicker#onSaveInstanceState()}
		 */
		private SavedState(Parcelable superState, int year, int month, int day) {
			super(superState);
			mYear = year;
			mMonth = month;
			mDay = day;
		}

		/**
		 * Constructor called from {@link #CREATOR}
		 */
		private SavedState(Parcel in) {
			super(in);
			mYear = in.readInt();
			mMonth = in.readInt();
			mDay = in.readInt();
		}

		public int getDay() {
			return mDay;
		}

		public int getMonth() {
			return mMonth;
		}

		public int getYear() {
			return mYear;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(mYear);
			dest.writeInt(mMonth);
			dest.writeInt(mDay);
		}

		@SuppressWarnings("all")
		// suppress unused and hiding
		public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {

			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
