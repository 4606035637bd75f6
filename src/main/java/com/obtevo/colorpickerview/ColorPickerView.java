/*
 * Draws a hue ring and a centre disc filled with the current colour. Any touch maps the angle from
 * the centre to a fully saturated, full-brightness hue, redraws the view and reports the colour to
 * the listener as a decimal RGB integer without alpha. setViewContent takes a colour string,
 * either alone or after set_color, and forces it opaque. getViewContent returns the same
 * alpha-free number.
 */
package com.obtevo.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

/**
 * 取色盘：色相环，中心圆显示当前颜色。触摸环上取色后发送
 * colorpicker_update_color (customctrl_attrkey, RGB整数)；setViewContent 可设当前颜色。
 */
public class ColorPickerView extends View implements ICustomControl {
	/**
	 * Seven stops at 60-degree steps match HSV hue, so red sits at 0, yellow at 60 and so on up to
	 * 360. Red is repeated at the end to close the ring.
	 */
	private static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.RED};

	private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mColor = Color.RED;
	private OnCustomControlListener mCustomControlListener;

	public ColorPickerView(Context context) {
		this(context, null);
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mRingPaint.setStyle(Paint.Style.STROKE);
		mCenterPaint.setColor(mColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		// The ring is a quarter of the radius thick. The stroke is centred on radius minus half
		// the ring, so its outer edge meets the view bound. For example, 200x200 gives radius 100,
		// ring 25 and a stroke circle of radius 87.5.
		float ring = radius / 4f;
		// SweepGradient starts at the positive x axis and runs clockwise on screen, the same
		// direction as the atan2 angle in onTouchEvent, so the hue picked matches the one drawn
		// under the finger.
		mRingPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
		mRingPaint.setStrokeWidth(ring);
		canvas.drawCircle(cx, cy, radius - ring / 2f, mRingPaint);
		mCenterPaint.setColor(mColor);
		canvas.drawCircle(cx, cy, radius / 2f, mCenterPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			// atan2 gives -180 to 180 degrees, and adding 360 with modulo maps that to 0..360 for
			// the hue. Touching straight below the centre gives 90; touching left gives 180, which
			// is cyan. The distance from the centre is not checked, so the centre disc picks a hue
			// too.
			float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
			mColor = Color.HSVToColor(new float[]{(angle + 360) % 360, 1f, 1f});
			invalidate();
			if (mCustomControlListener != null) {
				// Masking drops the alpha byte, so pure red is sent as 16711680.
				mCustomControlListener.sendListenerEvent(this, "colorpicker_update_color", CUSTOMCTRL_ATTRKEY,
						String.valueOf(mColor & 0xFFFFFF));
			}
		}
		// Every event is consumed, so the move and up events after a down keep arriving.
		return true;
	}

	@Override
	public void setViewContent(String[] args) {
		if (args == null || args.length == 0) {
			return;
		}
		try {
			// With set_color first and a second argument present, the second is parsed; otherwise
			// args[0] is parsed. OR-ing in the alpha byte keeps a six-digit colour opaque. If
			// parsing throws, the colour stays as it was.
			mColor = GlobalManage.OxStringtoInt("set_color".equals(args[0]) && args.length > 1 ? args[1] : args[0]) | 0xFF000000;
			invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getViewContent(String attrKey, String[] attrValues) {
		// Returns the same alpha-free decimal form that touch events send.
		return String.valueOf(mColor & 0xFFFFFF);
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
