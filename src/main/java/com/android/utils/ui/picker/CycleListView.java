/*
 * Draws an endlessly wrapping vertical list of text items and treats the entry on the middle row
 * as the current selection. Rows are pre-rendered into a ring of mShowCount + 2 bitmaps, which
 * onDraw paints at mStartY plus whole multiples of the row height. Dragging, or the fling thread
 * started on release, shifts mStartY. Whenever that offset passes half a row, checkBitmap rotates
 * a bitmap from one end of the ring to the other, moves mCurrIndex and renders only the row that
 * came into view. Each such shift plays a click and posts a message whose handler redraws and
 * informs the OnChangedListener. Setting the list, the index or the row count empties the ring so
 * that the next draw rebuilds it.
 */
package com.android.utils.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.launchertheme.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class CycleListView extends View implements Runnable {

	/**
	 * 是否允许滚动线程继续运行
	 */
	private boolean mIsCanRun;
	/**
	 * 列表的字体尺寸，单位：像素
	 */
	private float mTextSize = 16;
	/**
	 * 列表的字体颜色
	 */
	private int mTextColor = Color.BLACK;
	/**
	 * 列表显示的项数。扩展属性
	 */
	private int mShowCount = 5;

	
	/**
	 * 列表的数据源
	 */
	private ArrayList<Item> mList;
	/**
	 * 当前在中间的（显示为选中状态的）数据索引
	 */
	private int mCurrIndex = 0;
	/**
	 * 第一个列表项目的开始的Y坐标值
	 */
	private int mStartY;
	/**
	 * 当前滚动速度
	 */
	private int mVelocity;
	/**
	 * 临时存储Y方向的值
	 */
	private int mFirstY, mMoveY, mTempY;
	/**
	 * 按下的时间，抬起后为按下持续的时间
	 */
	private long endTime;
	/**
	 * 列表文本画笔
	 */
	private Paint mTextPaint;
	/**
	 * 列表项目贴图的画笔
	 */
	private Paint mPicPaint;

	/**
	 * 标识项目包含的数据是否改变，或者是滚屏以后项目的第一个数据索引值改变
	 */
	private boolean mIsFirstLoad = true;

	private Paint mPaint;

	/**
	 * Ring of row images ordered top to bottom, always mShowCount + 2 long; null slots mark rows
	 * that still need rendering.
	 */
	private LinkedList<Bitmap> mBitmaps;

	/**
	 * Row height, recomputed on every draw as view height divided by mShowCount, e.g. 150 px over
	 * 5 rows gives 30.
	 */
	private int mItemHeight;

	/**
	 * List index of the image at the head of the ring, set on rebuild and when scrolling back.
	 */
	private int mFirstIndex;

	/**
	 * List index of the image at the tail of the ring, set when scrolling forward.
	 */
	private int mLastIndex;

	private OnChangedListener mDataChangeLister;

	/**
	 * Single canvas reused to render every row image, retargeted with setBitmap each time.
	 */
	private Canvas mCanvas;

	public static interface OnChangedListener {
		public void onDataChange(CycleListView view);
	}

	public CycleListView(Context context) {
		this(context, null);
	}

	public CycleListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Styled attributes are read by position (0 colour, 1 size in pixels, 2 row count); init must
	 * come after them because it copies these values into the paint and sizes the ring.
	 */
	public CycleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					com.android.utils.R.styleable.CycleListView);
			mTextColor = a.getColor(0,
					Color.BLACK);
			mTextSize = a.getDimensionPixelSize(
					1, 16);
			mShowCount = a.getInt(2, 5);
			a.recycle();
		}

		// A one-stream pool holds the click played on each row change.
		mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);//设置音效  
		mSoundId = mSoundPool.load(context,
				R.raw.utils_picker_click, 10);
		mAudioManager = (AudioManager) context
				.getSystemService(context.AUDIO_SERVICE);//实例化AudioManager对象

		init();
	}

	/**
	 * Keeps mStartY inside (-1.5h, -0.5h) around its rest value of -h, one row per loop pass. With
	 * 5 rows and h = 30, mStartY = -50 is at or below -45, so one pass runs: mCurrIndex goes up by
	 * one, the head image is redrawn as item mCurrIndex + 3 and moved to the tail, and mStartY
	 * becomes -20.
	 */
	private void checkBitmap(int width, int height) {
		if (mStartY <= -3 * mItemHeight / 2) {
			while (mStartY <= -3 * mItemHeight / 2) {
				// 当Y值低于第一个选项 1.5个高度，更新数据索引，取出第一个选项的容器，重新初始化图片
				mCurrIndex = mCurrIndex + 1;
				if (mCurrIndex >= mList.size()) {
					mCurrIndex = 0;
				}
				// The newly exposed bottom row lies half the ring (rounded down) past the
				// selection; a single subtraction is enough to wrap it because drawItems requires
				// at least that many items.
				mLastIndex = mCurrIndex + (mShowCount + 2) / 2;
				if (mLastIndex >= mList.size()) {
					mLastIndex = mLastIndex - mList.size();
				}
				Bitmap bm = mBitmaps.removeFirst();
				bm = getBitmap(width, mItemHeight, mLastIndex, bm);
				mBitmaps.addLast(bm);
				mStartY = mStartY + mItemHeight;
			}
			// Plays once per call, however many rows were crossed.
			playSound();
			// 为了显示居中状态，发送消息重新绘制
			mHandler.sendEmptyMessage(0);
		} else if (mStartY >= -mItemHeight / 2) {
			while (mStartY >= -mItemHeight / 2) {
				// 当Y值高于第一个选项 0.5个高度，更新数据索引，取出最后一个选项的容器，重新初始化图片
				mCurrIndex = mCurrIndex - 1;
				if (mCurrIndex < 0) {
					mCurrIndex = mList.size() - 1;
				}
				// The newly exposed top row lies the same distance before the selection and is
				// wrapped by adding the list size once.
				mFirstIndex = mCurrIndex - (mShowCount + 2) / 2;
				if (mFirstIndex < 0) {
					mFirstIndex = mList.size() + mFirstIndex;
				}
				Bitmap bm = mBitmaps.removeLast();
				bm = getBitmap(width, mItemHeight, mFirstIndex, bm);
				mBitmaps.addFirst(bm);
				mStartY = mStartY - mItemHeight;
			}
			playSound();
			// 为了显示居中状态，发送消息重新绘制
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Centres the text horizontally by its measured width and puts the baseline textSize/2 below
	 * the middle; a non-null item colour applies to this text only, and the paint colour is
	 * restored afterwards.
	 */
	private void drawItem(Canvas canvas, int width, int height, String text,
			Integer color) {
		float textLength = mTextPaint.measureText(text);
		float textHeight = mTextPaint.getTextSize();
		if (color != null) {
			int tempColor = mTextPaint.getColor();
			mTextPaint.setColor(color.intValue());
			canvas.drawText(text, width / 2 - textLength / 2, height / 2
					+ textHeight / 2, mTextPaint);
			mTextPaint.setColor(tempColor);
		} else {
			canvas.drawText(text, width / 2 - textLength / 2, height / 2
					+ textHeight / 2, mTextPaint);
		}

	}

	private void drawItems(Canvas canvas, int width, int height) {

		// 添加列表项目图片素材到链表
		if (mIsFirstLoad) {
			// Nothing is drawn until a list is set.
			if (mList == null) {
				return;
			}
			// For example, with 5 rows the list needs at least 3 items.
			if (mList != null && mList.size() < (mShowCount + 2) / 2) {
				throw new IllegalArgumentException("list is size can't "
						+ "less than (showCount + 2)/2 !");
			}
			// 计算列表显示的第一项数据代表几，即能够显示第一项
			mFirstIndex = mCurrIndex - (mShowCount + 2) / 2;

			// 更新素材链表的每个选项的图片
			int i = mFirstIndex;
			// i wraps up by the list size while negative and back to 0 past the end; each null
			// head slot is rendered and rotated to the tail, so after mShowCount + 2 passes the
			// ring holds consecutive items in order.
			for (int j = 0; j < mShowCount + 2; j++) {
				if (i < 0) {
					i = i + mList.size();
				} else if (i >= mList.size()) {
					i = 0;
				}
				Bitmap bm = mBitmaps.getFirst();
				if (bm == null) {
					bm = mBitmaps.removeFirst();
					bm = getBitmap(width, mItemHeight, i, bm);
					mBitmaps.addLast(bm);
				}

				i++;
			}
			// 画第一个列表项目位置，负的代表第一个项目没有在屏幕内
			mStartY = -mItemHeight;
			mIsFirstLoad = false;
		}
		checkBitmap(width, width);
		for (int i = 0; i < mShowCount + 2; i++) {
			canvas.drawBitmap(mBitmaps.get(i), 0, mStartY + i * mItemHeight,
					mPicPaint);
		}

	}

	/**
	 * 创建每一个可以容纳列表项目项的贴图 保存列表项目中间的文本显示到贴图上
	 */
	private Bitmap getBitmap(int width, int height, int resId, Bitmap bm) {
		// resId is the list index to render. A null bitmap is created at full width and row
		// height; a passed-in one is cleared and redrawn, so ring images are reused. A null list
		// entry is drawn as the text "0".
		if (bm == null) {
			bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		}
		// 设置画布到Bitmap上，实际上是绘画到Bitmap上
		if (mCanvas == null) {
			mCanvas = new Canvas(bm);
		} else {
			mCanvas.setBitmap(bm);
		}
		bm.eraseColor(Color.TRANSPARENT);
		String text = "0";
		Integer itemColor =  null;
		if (mList != null && mList.get(resId) != null) {
			text = mList.get(resId).getText();
			itemColor = mList.get(resId).getColor();
		}
		drawItem(mCanvas, width, height, text, itemColor);
		return bm;
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 初始化文本画笔
		mTextPaint = new Paint();
		mTextPaint.setColor(mTextColor);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setStyle(Paint.Style.STROKE);
		mTextPaint.setTextSize(mTextSize);
		// 其他画笔
		mPaint = new Paint();
		mPaint.setColor(Color.argb(20, 0, 0, 0));
		mPaint.setStyle(Paint.Style.STROKE);
		// 贴图画笔开启抖动
		mPicPaint = new Paint(Paint.DITHER_FLAG);
		mBitmaps = new LinkedList<Bitmap>();
		for (int i = 0; i < mShowCount + 2; i++) {
			mBitmaps.add(null);
		}

	}
	
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;
	private int mSoundId; // 音效id  
	/**
	 * 音量
	 */
	private int mCurrentVolume;
	/**
	 * 播放声音
	 */
	private void playSound() {
	      // The music-stream volume is passed as both channel volumes.
	      mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //返回当前的音量值
	      mSoundPool.play(mSoundId, mCurrentVolume, mCurrentVolume, 1, 0, 1);//播放音效  
	}
	/**
	 * 获取当前显示项目的索引
	 */
	public int getCurrIndex() {
		return mCurrIndex;
	}

	public ArrayList<Item> getList() {
		return mList;
	}

	public int getShowCount() {
		return mShowCount;
	}
	
	public Item getShowCurrent() {
		return mList.get(mCurrIndex);
	}

	public int getTextColor() {
		return mTextColor;
	}

	public float getTextSize() {
		return mTextSize;
	}

	/**
	 * Runs on the UI thread; every message redraws and then reports the view, so listeners can
	 * read getShowCurrent after each row change.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			invalidate();
			if (mDataChangeLister != null) {
				mDataChangeLister.onDataChange(CycleListView.this);
			}
			return;
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The delayed message gives listeners the initial selection once the view is attached.
		mHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		// Integer division, so any leftover pixels stay unused below the last row.
		mItemHeight = height / mShowCount;
		drawItems(canvas, getWidth(), height);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When no size has been assigned yet, falls back to 50 by 150 px within the parent's
		// limits.
		if(getWidth() < 1 && getHeight() < 1) {
			int measuredWidth = resolveSize(50, widthMeasureSpec);
			int measuredHeight = resolveSize(150, heightMeasureSpec);
			setMeasuredDimension(measuredWidth, measuredHeight);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mFirstY = (int) event.getY();
			mTempY = mFirstY;
			endTime = System.currentTimeMillis();
			// Pressing stops a running fling thread at its next loop check.
			mIsCanRun = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Shifts by the change since the previous event, not since the press.
			mMoveY = (int) event.getY() - mTempY;
			if (mMoveY != 0) {
				mStartY = mStartY + mMoveY;
				invalidate();
			}
			mTempY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Speed is the total drag distance times 25, divided by the press duration in ms, then
			// clamped to ±100 px per tick; e.g. 200 px in 100 ms gives 50.
			int tempY = (int) event.getY() - mFirstY;
			// 计算持续的时间
			endTime = System.currentTimeMillis() - endTime;
			// 计算滚动的速度，需要缩放到正常范围来滚动，不然就会显示的太慢或者太快
			// 可以根据不同的效果，scalePix与constTIme可以进行调整
			int scalePix = 25;
			int constTime = 1;
			mVelocity = (int) (tempY * scalePix / (endTime * constTime));
			mIsCanRun = true;
			if (mVelocity > 100) {
				mVelocity = 100;
			} else if (mVelocity < -100) {
				mVelocity = -100;
			}
			// 开启速度模拟线程来完成对ListView的滚动
			new Thread(this).start();
			break;
		}
		return true;
	}

	/**
	 * 释放内存，
	 * 在OnDestroy方法中，退出应用以后调用此处，清除不再使用的数据来降低内存
	 */
	public void release() {
		if (mBitmaps != null) {
			for (Bitmap bitmap : mBitmaps) {
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
		}
	}

	/**
	 * Each 80 ms tick moves mStartY by the velocity and steps it one closer to zero, so a start of
	 * 50 travels 50+49+…+1 = 1275 px over 50 ticks. At zero, mStartY snaps to -h, which centres
	 * the current row, and the thread ends. Positive velocity moves the content down, which
	 * checkBitmap turns into earlier indices.
	 */
	@Override
	public void run() {

		// 滚动速度的模拟线程
		// 正数代表向下减速，负数代表向上减速
		while (mIsCanRun) {
			if (mVelocity > 0) {
				mStartY += mVelocity;
				postInvalidate();
				mVelocity--;
			} else if (mVelocity < 0) {
				mStartY += mVelocity;
				postInvalidate();
				mVelocity++;
			} else if (mVelocity == 0) {
				mStartY = -mItemHeight;
				postInvalidate();
				break;
			}

			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * The index is stored as given and is later used directly as a list index. Rotating in one
	 * null per slot and recycling whatever leaves keeps the ring's size while marking every row
	 * for rebuild on the next draw.
	 */
	public void setCurrIndex(int currIndex) {
		if (currIndex != mCurrIndex) {
			mCurrIndex = currIndex;
			if (mBitmaps != null && mBitmaps.size() > 0) {
				for (int i = 0; i < mShowCount + 2; i++) {
					mBitmaps.addLast(null);
					Bitmap bitmap = mBitmaps.removeFirst();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			mIsFirstLoad = true;
		}
	}

	/**
	 * Same reset as setCurrIndex but always performed; the selection index is kept, so it must
	 * still fit the new list.
	 */
	public void setList(ArrayList<Item> list) {
		mList = list;
		if (mBitmaps != null && mBitmaps.size() > 0) {
			for (int i = 0; i < mShowCount + 2; i++) {
				mBitmaps.addLast(null);
				Bitmap bitmap = mBitmaps.removeFirst();
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
		}
		mIsFirstLoad = true;
	}

	public void setOnChangeListener(OnChangedListener listener) {
		mDataChangeLister = listener;
	}

	/**
	 * Negative and zero counts end up as 1, and even counts are raised by one (4 becomes 5) so
	 * that a single middle row exists; the ring is then refilled with mShowCount + 2 empty slots.
	 */
	public void setShowCount(int showCount) {
		if (showCount != mShowCount) {
			if (mBitmaps != null && mBitmaps.size() > 0) {
				for (int i = 0; i < mShowCount + 2; i++) {
					Bitmap bitmap = mBitmaps.removeFirst();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			if (showCount < 0) {
				showCount = 1;
			}
			mShowCount = showCount;
			if (mShowCount % 2 == 0) {
				mShowCount++;
			}

			for (int i = 0; i < mShowCount + 2; i++) {
				mBitmaps.addLast(null);
			}
			mIsFirstLoad = true;
		}
	}

	/**
	 * 设置字体颜色
	 */
	public void setTextColor(int textColor) {
		this.mTextColor = textColor;
		mTextPaint.setColor(textColor);
	}

	/**
	 * 设置字体大小
	 * 
	 * @param textSize
	 *            以px为单位
	 */
	public void setTextSize(float textSize) {
		mTextSize = textSize;
		mTextPaint.setTextSize(textSize);
	}

	/**
	 * A list entry: text to show, an optional colour (null uses the view's text colour) and a
	 * number that this view never reads itself.
	 */
	public static class Item implements Serializable{

		private static final long serialVersionUID = 1L;
		private String text;
		private Integer color;
		private int number;
		public Integer getColor() {
			return color;
		}
		public int getNumber() {
			return number;
		}
		public String getText() {
			return text;
		}
		public void setColor(Integer color) {
			this.color = color;
		}
		public void setNumber(int number) {
			this.number = number;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

}
