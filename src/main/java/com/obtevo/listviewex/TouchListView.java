/*
 * List view that tells a ListViewEx listener the item position under a finger when it is lifted,
 * then defers to the stock interception logic.
 */
package com.obtevo.listviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class TouchListView extends ListView {
	private static final String TAG = "TouchListView";
	private ListViewEx.OnItemClickListener2 mOnItemClickListener2;
	public void setOnItemClickListener2(ListViewEx.OnItemClickListener2 onItemClickListener2) {
		mOnItemClickListener2 = onItemClickListener2;
	}
	public TouchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchListView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	Log.d(TAG,"onInterceptTouchEvent positon = "+pointToPosition((int)ev.getX(), (int)ev.getY())+",action = "+ev.getAction());
    	// A lift outside any row yields -1 from pointToPosition. After the list intercepts a
    	// gesture such as a fling, following events go straight to onTouchEvent, so that lift is
    	// not reported here.
    	if(mOnItemClickListener2!=null&&ev.getAction() == MotionEvent.ACTION_UP){
    		mOnItemClickListener2.onItemClick(this, pointToPosition((int)ev.getX(), (int)ev.getY()));
    	}
    	// Returning the superclass result keeps scrolling and the regular item click handling
    	// intact.
    	return super.onInterceptTouchEvent(ev);
    }
}
