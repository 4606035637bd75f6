/*
 * Draws a 270-degree track from 135 degrees and a round-capped progress arc over it, in proportion
 * to progress over max. While enabled, a touch maps its angle around the centre to a progress
 * value. A press sends onStartTrackingTouch, each change sends onProgressChanged, and release or
 * cancel sends onStopTrackingTouch. setViewContent takes #n for max, set_color with a colour, or a
 * plain integer for progress, and progress is always clamped to 0..max.
 */
package com.obtevo.seekbararc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

/**
 * 圆弧进度条(车速/音乐进度)：从左下 135° 起顺时针 270° 的弧。
 * setViewContent: "#max" 设最大值，数字设进度，"set_color",颜色 设进度颜色；可用时可拖动，
 * 拖动发送 onStartTrackingTouch / onProgressChanged / onStopTrackingTouch (customctrl_attrkey, 进度)。
 */
public class SeekBarArc extends View implements ICustomControl {
	/**
	 * Canvas angles put 0 at 3 o'clock and grow clockwise, so 135 is lower left. The 90-degree gap
	 * is at the bottom, centred on 90.
	 */
	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	private int mMax = 100;
	private int mProgress = 0;
	private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mArcRect = new RectF();
	private OnCustomControlListener mCustomControlListener;

	public SeekBarArc(Context context) {
		this(context, null);
	}

	public SeekBarArc(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SeekBarArc(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mBgPaint.setStyle(Paint.Style.STROKE);
		mBgPaint.setColor(0x40FFFFFF);
		mProgressPaint.setStyle(Paint.Style.STROKE);
		mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
		mProgressPaint.setColor(Color.WHITE);
	}

	public int getProgress() {
		return mProgress;
	}

	public void setMax(int max) {
		// A max of at least 1 keeps the divisions in onDraw and trackTouch off zero. It also
		// clamps the current progress to the new max.
		mMax = Math.max(1, max);
		setProgress(mProgress);
	}

	public void setProgress(int progress) {
		mProgress = Math.max(0, Math.min(mMax, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a sixteenth of the shorter side, but at least 2 px. The arc rect is inset
		// by one stroke so the whole stroke stays inside the view.
		float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 16f);
		mBgPaint.setStrokeWidth(stroke);
		mProgressPaint.setStrokeWidth(stroke);
		mArcRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mBgPaint);
		// Float arithmetic, so 50 out of 100 sweeps 135 degrees.
		canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / mMax, false, mProgressPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			// Returning false while disabled leaves the touch for other views.
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The start event goes out before the first progress change of the press.
			sendEvent("onStartTrackingTouch");
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			trackTouch(event);
			sendEvent("onStopTrackingTouch", String.valueOf(mProgress));
			break;
		default:
			break;
		}
		return true;
	}

	private void trackTouch(MotionEvent event) {
		double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
		// Shifts the touch angle so the arc start becomes 0, and adds 720 to keep it positive
		// before the modulo. Touching straight up gives atan2 -90, and (-90 - 135 + 720) % 360 =
		// 135, half the sweep.
		double fromStart = (angle - START_ANGLE + 720) % 360;
		// Values above 270 lie in the gap. The first 45 degrees past the end snap to the end, and
		// the rest snap to the start.
		if (fromStart > SWEEP_ANGLE) {
			// 弧的缺口处：靠近哪端取哪端
			fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
		}
		// Rounds to the nearest step: 135 degrees with max 100 gives 50.
		int progress = (int) Math.round(fromStart * mMax / SWEEP_ANGLE);
		// Only a real change redraws and notifies, so small moves inside one step send nothing.
		if (progress != mProgress) {
			setProgress(progress);
			sendEvent("onProgressChanged", String.valueOf(mProgress));
		}
	}

	/**
	 * Puts the attribute key in front of the values, so listeners get either the key alone or the
	 * key and the progress.
	 */
	private void sendEvent(String event, String... values) {
		if (mCustomControlListener != null) {
			String[] args = new String[values.length + 1];
			args[0] = CUSTOMCTRL_ATTRKEY;
			System.arraycopy(values, 0, args, 1, values.length);
			mCustomControlListener.sendListenerEvent(this, event, args);
		}
	}

	@Override
	public void setViewContent(String[] args) {
		if (args == null || args.length == 0 || args[0] == null) {
			return;
		}
		try {
			// Parse errors in any branch are printed and leave the state unchanged.
			if (args[0].startsWith("#")) {
				setMax(Integer.parseInt(args[0].substring(1)));
			} else if ("set_color".equals(args[0]) && args.length > 1) {
				mProgressPaint.setColor(GlobalManage.OxStringtoInt(args[1]));
				invalidate();
			} else {
				setProgress(Integer.parseInt(args[0]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getViewContent(String attrKey, String[] attrValues) {
		return String.valueOf(mProgress);
	}

	@Override
	public void setOnCustomControlListener(String eventKey, OnCustomControlListener eventListener) {
		mCustomControlListener = eventListener;
	}

	@Override
	public void setViewPos(Rect rect) {
	}

	@Override
	public Object getViewObjectContent(String attrKey, String[] attrValues) {
		return null;
	}

	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setViewObjectContent(Object... attrValue) {
	}
}
