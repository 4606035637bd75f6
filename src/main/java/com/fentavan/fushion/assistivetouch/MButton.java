/*
 * Provides an ImageButton that reports each finger lift to an OnMButtonListener while keeping
 * normal ImageButton touch handling.
 */
package com.fentavan.fushion.assistivetouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

@SuppressLint("ClickableViewAccessibility")
public class MButton extends ImageButton{
    public MButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MButton(Context context) {
        super(context);
    }

    private OnMButtonListener onMButtonListener;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so pressed state and clicks still work. Returning true afterwards
        // always claims the whole gesture, whatever super decided.
        super.onTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Fires on any ACTION_UP, even one outside the button's bounds, but not on
                // ACTION_CANCEL.
                if(onMButtonListener != null){
                    onMButtonListener.onActionUp(this);
                }
            default:break;
        }
        return true;
    }
    public interface OnMButtonListener{
        void onActionUp(View btn);
    }
    public OnMButtonListener getOnMButtonListener() {
        return onMButtonListener;
    }

    public void setOnMButtonListener(OnMButtonListener onMButtonListener) {
        this.onMButtonListener = onMButtonListener;
    }
}
