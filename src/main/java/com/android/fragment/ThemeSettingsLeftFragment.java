/*
 * Drives the left-hand menu of a two-pane settings screen. Each menu entry is a button, and
 * tapping it shows the right-hand fragment at the same index, passes the entry's label to a static
 * title listener and moves the highlight. onCreate builds both right-hand fragments in menu order
 * and shows the first one, and onCreateView binds the list to the adapter. The static listener
 * must be registered through setAcc before the first tap, because onClick calls it directly.
 */
package com.android.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.launchertheme.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsLeftFragment extends Fragment {
	/**
	 * Index i here must match listItem[i], because showWho and the click handler share the same
	 * index.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	FragmentTransaction transaction;
	FragmentManager fm;
	ThemeSettingsRightFragment rightFragment;
	ThemeSettingsRightFragmentTwo rightFragment2;
	/**
	 * Static, so every instance reports titles to whichever listener setAcc stored last.
	 */
	private static TitleListener mTitleListener;

	private static final String TAG = "LeftFragment";

	private int selectItem=0;// 作用于记录用户选择项，默认为 0
	private final String[] listItem = new String[] {  "桌面设置",
			"插件设置" };

	ListView mListView;
	Button mb1, mb2;

	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the position that getView stored on the button. Recording selectItem
			// before notifyDataSetInvalidated makes the redraw move the highlighted background to
			// the tapped entry.
			showWho((int) v.getTag());
			mTitleListener.setTitle(listItem[(int) v.getTag()]);
			selectItem = (int) v.getTag();
			mListAdapter.notifyDataSetInvalidated();
		}

	};

	Context mContext;

	private BaseAdapter mListAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return listItem.length;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int iPosition, View view, ViewGroup arg2) {
			// A new Button is built on every call and the recycled view is ignored. Its tag
			// carries iPosition back to the click handler.
			Button bt = new Button(mContext);
			bt.setText(listItem[iPosition]);
			bt.setTextSize(30);
			bt.setTag(iPosition);
			bt.setOnClickListener(mOnClickListener);

			if (iPosition ==selectItem) {
				bt.setBackgroundResource(R.drawable.left_itembg);
			} else {
				bt.setBackgroundColor(Color.TRANSPARENT);//未选中项背景透明
			}
			return bt;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "LeftFragmentonCreate");
		fm = getFragmentManager();
		rightFragment = new ThemeSettingsRightFragment();
		rightFragment2 = new ThemeSettingsRightFragmentTwo();
		fragments.add(rightFragment);
		fragments.add(rightFragment2);
		mContext = getActivity();
		// fm and the fragments list must already be filled in before this call, because showWho
		// depends on both.
		showWho(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(TAG, "LeftFragmentonCreateView");
		View view = inflater.inflate(R.layout.themesettingsleft_layout,
				container, false);
		mListView = (ListView) view.findViewById(R.id.lv);
		mListView.setDivider(null);
		mListView.setAdapter(mListAdapter);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Hides every fragment in the list and then shows fragments[userId], adding it to the
	 * R.id.right container on first use. userId must lie between 0 and fragments.size()-1.
	 */
	public void showWho(int userId) {
		transaction = fm.beginTransaction();
		int i;
		for (i = 0; i < fragments.size(); i++)
			try {
				// A NullPointerException from hide is swallowed so that the remaining fragments
				// are still hidden.
				transaction.hide(fragments.get(i));
			} catch (NullPointerException e) {
			}

		if (fragments.get(userId).isAdded()) {
			transaction.show(fragments.get(userId));
		} else {
			transaction.add(R.id.right, fragments.get(userId));
			transaction.show(fragments.get(userId));
		}

		transaction.commit();
	}

	public static interface TitleListener {
		void setTitle(String cos);
	}

	public static void setAcc(TitleListener title) {
		mTitleListener = title;
	}

}
