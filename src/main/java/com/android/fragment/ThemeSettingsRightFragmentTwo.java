/*
 * Shows a settings list of on/off toggles and one numeric counter, backed by integer values in a
 * settings table reached through SettingTableKey. onCreate copies the rows whose column 1 is "1"
 * from the static table into listItemls and loads each row's stored value into column 4. The
 * adapter then builds one list row per entry: position 1 gets minus/plus buttons and the other
 * positions get a checkbox. A checkbox change updates column 4 and then either sends a broadcast
 * or writes the table, while a button click reads the shared mTextView, steps the number and
 * writes it back. listItemls holds the same arrays as listItem, so edits to column 4 also change
 * the static table.
 */
package com.android.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launchertheme.R;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsRightFragmentTwo extends Fragment {
	private static final String TAG = "RightFragment";
	/**
	 * Row order matters here: the adapter and the click handler treat list position 1 as the
	 * key_Speed_Compensation row, which holds only while rows 0 and 1 are both flagged "1".
	 */
	private static String[][] listItem = {
			// 0name,1is Show,2控件tag,3设置key,4当前值
			{ "GPS速度", "1", "item_gpsSpeed_switch", "key_speedwidget_automaticspeed", "0" },
			{ "速度显示补偿", "1", "item_Speed_Compensation", "key_Speed_Compensation", "0" },
			{ "黑夜模式", "1", "item_day_night_switch", "key_day_night_switch", "0" },
	};
	private List<String[]> listItemls = new ArrayList<String[]>();

	private Context mContext;
	private ListView mListView;
	private int number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// Rows whose column 1 is not "1" are left out; with all three flagged, the list has three
		// entries in table order. Both branches load and store the value the same way.
		for (int i = 0; i < listItem.length; i++) {
			if (i == 1) {
				if (listItem[i][1].equals("1")) {
					int speedCompensationState = SettingTableKey.getIntValue(
							mContext.getContentResolver(), listItem[i][3], 0);
					listItem[i][4] = String.valueOf(speedCompensationState);
					listItemls.add(listItem[i]);
				}
			} else {
				if (listItem[i][1].equals("1")) {
					int settingState = SettingTableKey.getIntValue(
							mContext.getContentResolver(), listItem[i][3], 0);
					listItem[i][4] = String.valueOf(settingState);
					listItemls.add(listItem[i]);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.themesettingsright_layout, container,
				false);
		mListView = (ListView) view.findViewById(R.id.lv);
		// The adapter reads listItemls, so onCreate must fill it before this view is built; the
		// Fragment lifecycle calls onCreate before onCreateView.
		mListView.setAdapter(mListAdapter);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private final String ACTION_AUTO_MATICSPEED = "com.fentavan.ACTION_AUTO_MATICSPEED";

	/**
	 * Each checkbox's tag, set in getView, picks its row, and column 4 of that row is set to "1"
	 * or "0". GPS speed is then sent as an automaticSpeed extra of 1 or 0 in a broadcast, and
	 * day/night is written to key_day_night_switch. Any other tag only updates column 4.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			Intent intent = new Intent();
			String TAG = (String) buttonView.getTag();
			for (String[] item : listItemls) {
				if (item[2].equals(TAG)) {
					item[4] = isChecked ? "1" : "0";
				}
			}
			if (isChecked) {
				if (TAG.equals("item_gpsSpeed_switch")) {
					intent.setAction(ACTION_AUTO_MATICSPEED);
					intent.putExtra("automaticSpeed", 1);
					mContext.sendBroadcast(intent);
				} else if (TAG.equals("item_day_night_switch")) {
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(), "key_day_night_switch",
							1);
				}
			} else {
				if (TAG.equals("item_gpsSpeed_switch")) {
					intent.setAction(ACTION_AUTO_MATICSPEED);
					intent.putExtra("automaticSpeed", 0);
					mContext.sendBroadcast(intent);
				} else if (TAG.equals("item_day_night_switch")) {
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(), "key_day_night_switch",
							0);
				}
			}
		}
	};

	TextView mTextView = null;

	/**
	 * Both buttons parse mTextView's current text, so the number on screen is the working value.
	 * The number stays within -50..50. For example, at 50 a click on add does nothing, while from
	 * -49 a click on sub gives -50. That value is shown, stored in listItemls.get(1)[4] and
	 * written to key_Speed_Compensation.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_element_sub: {
				number = Integer.valueOf(mTextView.getText().toString())
						.intValue();

				if (number > -50) {
					number--;
					mTextView.setText(String.valueOf(number));
					listItemls.get(1)[4] = String.valueOf(number);

					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(),
							"key_Speed_Compensation", number);
				}
				break;
			}
			case R.id.iv_element_add: {
				Log.d(TAG, "---" + mTextView.getText().toString());
				number = Integer.valueOf(mTextView.getText().toString())
						.intValue();
				if (number < 50) {
					number++;
					mTextView.setText(String.valueOf(number));
					listItemls.get(1)[4] = String.valueOf(number);
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(),
							"key_Speed_Compensation", number);
				}
				break;
			}
			default:
				break;
			}
		}
	};

	private static class ViewHolder {// 优化LIst效率
		TextView tv_Title;
		CheckBox ck_box;
		ImageView img_add;
		ImageView img_reductionOf;
		TextView tv_number;
	}

	/**
	 * One shared holder is reassigned on every getView call, and its views are looked up again
	 * each time.
	 */
	private ViewHolder viewHolder = null;

	private BaseAdapter mListAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return listItemls.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.themesettingsright_item, null);
				viewHolder = new ViewHolder();
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			{
				View view = convertView.findViewById(R.id.ll_element_count);
				viewHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_content);
				viewHolder.tv_Title.setText(listItemls.get(position)[0]);
				// This branch shows the counter, hides the checkbox and points mTextView at this
				// row's text view, which the click handler depends on.
				if (position == 1) {
					view.setVisibility(View.VISIBLE);
					CheckBox ckbox = (CheckBox) convertView
							.findViewById(R.id.check3);
					ckbox.setVisibility(View.GONE);
					viewHolder.img_add = (ImageView) convertView
							.findViewById(R.id.iv_element_add);

					viewHolder.img_reductionOf = (ImageView) convertView
							.findViewById(R.id.iv_element_sub);
					mTextView = (TextView) convertView
							.findViewById(R.id.et_element_count);
					mTextView.setText(listItemls.get(position)[4]);
					viewHolder.img_add.setOnClickListener(mOnClickListener);
					viewHolder.img_reductionOf
							.setOnClickListener(mOnClickListener);

				} else {
					view.setVisibility(View.GONE);
					viewHolder.ck_box = (CheckBox) convertView
							.findViewById(R.id.check3);
					viewHolder.ck_box.setVisibility(View.VISIBLE);
					// The listener is cleared before setChecked so that binding a recycled row
					// does not fire onCheckedChanged, which would send a broadcast or write the
					// table using the new row's tag.
					viewHolder.ck_box.setOnCheckedChangeListener(null);
					viewHolder.ck_box.setTag(listItemls.get(position)[2]);
					if (listItemls.get(position)[4].equals("1")) {
						viewHolder.ck_box.setChecked(true);
					} else {
						viewHolder.ck_box.setChecked(false);
					}
					viewHolder.ck_box.setOnCheckedChangeListener(mOnCheckedChangeListener);
					convertView.setTag(viewHolder);
				}
			}
			return convertView;
		}
	};
}
