/*
 * Button that shrinks while pressed and grows back on release, using a scale animation centred on
 * itself. onTouchEvent picks the direction from the touch action and passes both ends of the scale
 * to generateAnimation, which applies the shared duration and keeps the final scale.
 */
package com.obtevo.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.android.launchertheme.R;

public class ZoomButton extends Button {
	/**
     * 按下时的缩放比例
     */
    public static final float DOWX = 0.8f;
    public static final float DOWY = 1.0f;
    public static final int SPEED = 50;
    /**
     * Per-instance scales and duration in milliseconds start from the static defaults; only the
     * two-argument constructor replaces them.
     */
    private float BUTTON_DOWX = DOWX;
    private float BUTTON_DOWY = DOWY;
    private int BUTTON_SPEED = SPEED;
    
    private static final String TAG = "ZoomButton";
    
	public ZoomButton(Context context) {
		super(context);
	}
	
	public ZoomButton(Context context,AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomButton);
        if (typedArray.hasValue(0)) {
			// Attribute values are percentages: a value of 80 becomes a scale of 0.8.
			BUTTON_DOWX = typedArray.getFloat(0, BUTTON_DOWX) / 100;
		}
        if (typedArray.hasValue(1)) {
			BUTTON_DOWY = typedArray.getFloat(1, BUTTON_DOWY) / 100;
		}
        if (typedArray.hasValue(2)) {
			BUTTON_SPEED = typedArray.getInt(2, BUTTON_SPEED);
		}
        typedArray.recycle();
    }
	
	public ZoomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
        // With the defaults, a press animates width and height from 1.0 to 0.8 around the centre
        // over 50 ms.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下的缩放方式
        	generateAnimation(BUTTON_DOWY, BUTTON_DOWX, BUTTON_DOWY, BUTTON_DOWX,
        			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            Log.d(TAG, "ACTION_DOWN");
        }
        // Release and cancel both play the reverse, 0.8 back to 1.0, so an aborted gesture still
        // restores the size.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        	//原始缩放
        	generateAnimation(BUTTON_DOWX, BUTTON_DOWY, BUTTON_DOWX, BUTTON_DOWY,
        			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        	setAnimation(null);
            Log.d(TAG, "ACTION_UP");
        }
        
		// Returning true for every action keeps this view receiving the rest of the gesture,
		// including the up or cancel that restores the size.
		return true;
	}
	
    /**
     * 生成并启动缩放动画
     */
	private void generateAnimation(float sx,float ex,float sy,float ey,int pt,float fpt,int st,float fst) {
		ScaleAnimation anim = new ScaleAnimation(sx, ex, sy, ey, pt, fpt, st, fst);
		anim.setDuration(BUTTON_SPEED);
		//缩放后的状态是否保留，默认为false，即回到原始大小，true表示保持缩放后的状态
		anim.setFillAfter(true);
		Log.d(TAG, "BUTTON_SPEED"+BUTTON_SPEED);
		// Fill-after holds the shrunk size until the release animation replaces it.
		startAnimation(anim);

	}

}
