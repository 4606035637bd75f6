/*
 * Shows a vertical index of letters, starting from a "*" plus A to Z default, and turns a tap on
 * one into a list position. The inner adapter draws each letter as a centered TextView and stores
 * the letter in the row's tag. The click listener reads that tag back and asks the shared
 * LetterManager for the first list index under that letter. It then passes the letter, that index
 * and the tapped row to the ILetterListener. The manager must first be filled by setAndSortValue
 * with the list the index controls; otherwise every letter resolves to 0.
 */
package com.android.utils.ui.letter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * <p>根据字母定位</p>
 */
public class LetterListView extends ListView implements ILetterSort{
	
	
	/**
	 * Backing data for the adapter; getCount and getView read it directly, so replacing it needs
	 * an adapter refresh, as setData does.
	 */
	private String[] mLetterArray;

	private int mSelectedBackgroundRef;

	/**
	 * Selected and normal row colors are applied in getView, so changes take effect the next time
	 * rows are rebuilt.
	 */
	private int mTextSelectedColor;

	private int mTextUnSelectColor;

	private float mTextSize;
	
	
	private LetterAdapter mLetterAdapter;
	
	private ILetterListener mLetterListener;
	
	

	/**
	 * Created in init so clicks always have a manager; setLetterManager can swap in one that is
	 * shared with the list being indexed.
	 */
	private LetterManager mLetterManager;
	

	

	/**
	 * 使用构造方法。实例化类
	 * @param context
	 */
	public LetterListView(Context context) {
		super(context);

		init();
	}

	/**
	 * 使用构造方法。实例化类
	 * @param context
	 * @param attrs
	 */
	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	/**
	 * 使用构造方法。实例化类
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * 初始化成员变量
	 */
	private void init() {
		// Twenty-seven entries: "*" collects entries whose key is empty, matching what
		// LetterManager files under "*".
		mLetterArray = new String[]{"*","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

		mTextSelectedColor = 0xFFFFFFFF;
		mTextUnSelectColor = 0xFF888888;
		// TextView.setTextSize takes this value in scaled pixels.
		mTextSize = 24;
		
		// The manager and adapter are built before setAdapter and the click listener are attached,
		// so the first layout already has data.
		this.mLetterManager = new LetterManager();
		mLetterAdapter = new LetterAdapter(); // 实例化适配器
		this.setAdapter(mLetterAdapter); // 设置数据适配器
		this.setOnItemClickListener(mItemClickListener); // 条目点击事件
	}

	
	/**
	 *  条目的点击事件
	 */
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		// 条目的点击事件
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tag set in getView is the letter, so the click works from the row itself rather
			// than from position arithmetic.
			String letter = (String) view.getTag(); // 获得view的Tag值
			// A letter with no entries in the manager yields 0, so the caller scrolls to the top.
			int letterPos = mLetterManager.getPositionByLetter(letter); // 根据字母获取在列表中的位置
			if(mLetterListener != null){
				mLetterListener.onLetterSelect(letter, letterPos, position);
			}
			
			
		}
	};
	
	
	/**
	 * <p>适配器</p>
	 */
	private class LetterAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mLetterArray.length;
		}

		@Override
		public Object getItem(int position) {
			return mLetterArray[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every property below is reset on each call; otherwise a reused
			// view would keep another letter's text or color.
			if (convertView == null) {
				convertView = new TextView(getContext());
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			}
			TextView txt = (TextView) convertView; // 实例化Text
			txt.setGravity(Gravity.CENTER); // 设置文字居中
			txt.setText(mLetterArray[position]);
			txt.setTag(mLetterArray[position]);
			txt.setTextSize(mTextSize);
			// 判断当前选中Item
			if (getSelectedItemPosition() == position) {
				txt.setTextColor(mTextSelectedColor);
			} else {
				txt.setTextColor(mTextUnSelectColor);
			}
			return convertView;
			
		}
	}

	@Override
	public LetterManager getLetterManager() {
		return mLetterManager;
	}

	/**
	 * @param data 字母表，为空时忽略
	 */
	@Override
	public void setData(String[] data) {
		// A null array is ignored, and the old letters stay. A non-null array is kept by
		// reference, not copied.
		if (data != null) { // 判断列表不为空
			mLetterArray = data;
			mLetterAdapter.notifyDataSetChanged(); // 刷新适配器
		}
		
	}

	@Override
	public void setLetterListener(ILetterListener listener) {
		this.mLetterListener = listener;
		
	}

	@Override
	public void setLetterManager(LetterManager letterManager) {
		// Only later clicks use the new manager; no refresh is needed because rows do not depend
		// on it.
		mLetterManager = letterManager;
		
	}

	/**
	 * 设置字符串背景
	 * @param resId
	 */
	public void setSelectBackGroundRef(int resId) {
		mSelectedBackgroundRef = resId;
	}

	/**
	 * @param textSelectedColor 选中颜色
	 * @param textUnSelectColor 正常颜色
	 */
	public void setTextColor(int textSelectedColor, int textUnSelectColor) {
		// Neither setter refreshes the adapter, so visible rows keep their old style until they
		// are redrawn.
		mTextSelectedColor = textSelectedColor;
		mTextUnSelectColor = textUnSelectColor;
	}

	/**
	 * @param textSize 字体大小
	 */
	public void setTextSize(float textSize) {
		mTextSize = textSize;
	}

	
}
