/*
 * Extends GridView so that all cells of a row end up the same height. It tracks the column count
 * itself, read from the XML numColumns attribute or from setNumColumns. After each layout, and
 * whenever scrolling changes the first visible position, it groups the visible children into rows
 * of that count. It then raises each shorter child's minimum height to the row's tallest height.
 * The remembered first visible position is restored each time the column count is set.
 */
package com.android.subjectselectionentry;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that gives all items of a row the height of the tallest item in that row.
 */
public class AutoGridView extends GridView {
    
    private static final String TAG = "AutoGridView";

    /**
     * Stays 3 when the one-argument constructor is used, because that path skips init.
     */
    private int numColumns = 3;
    
    // first visible position, restored when the column count is set again
    private int previousFirstVisible;
    
    public AutoGridView(Context context) {
        super(context);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AutoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    
    /**
     * Takes the first attribute named numColumns. A value beginning with "@" is resolved as an
     * integer resource. Anything else goes through Integer.valueOf, so a value that is not a
     * number (a non-numeric keyword, or a missing value) throws NumberFormatException.
     */
    private void init(AttributeSet attrs) {
    	int attributeCount = attrs.getAttributeCount();
    	if (attributeCount > 0){
    		for (int i = 0; i < attributeCount; i++){
    			String name = attrs.getAttributeName(i);
    			if (name != null) {
    				if(name.equals("numColumns")){
        				String value = attrs.getAttributeValue(i);
        				if (value != null && value.startsWith("@")) {
        					numColumns = getResources().getInteger(attrs.getAttributeResourceValue(i, 0));
        				} else {
        					numColumns = Integer.valueOf(value);
        				}
        				break;
        			}
    			}
    		}
    	}
    	
    	Log.d(TAG, "numColumns set to: " + numColumns);
    }

    /**
     * Besides updating the count, this scrolls back to the position last recorded by
     * onScrollChanged. Calling it again keeps the view in place.
     */
    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
        Log.d(TAG, "setSelection --> " + previousFirstVisible);
        setSelection(previousFirstVisible);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setHeights();    
    }

    /**
     * Reapplies the stored count, which also restores the scroll position through setNumColumns.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        setNumColumns(numColumns);
    }

    /**
     * Heights are recomputed only when the first visible position changes, not on every pixel of
     * scrolling.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        final int newFirstVisible = getFirstVisiblePosition();
        if (previousFirstVisible != newFirstVisible) {
            previousFirstVisible = newFirstVisible;
            setHeights();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    /**
     * Works on visible children only, in groups of columns. With 7 children and 3 columns the
     * groups are 0–2, 3–5 and 6–8, and the missing children 7 and 8 are skipped as null.
     * setMinimumHeight takes effect at the next measure, and it only raises heights, never lowers
     * them.
     */
    private void setHeights() {
        if (this.getAdapter() == null) {
            return;
        }
        int columns = numColumns > 0 ? numColumns : getNumColumns();
        if (columns <= 0) {
            return;
        }
        for (int i = 0; i < this.getChildCount(); i += columns) {
        	int maxHeight = 0;
            for (int j = i; j < columns + i; j++) {
                View thisView = this.getChildAt(j);
                if(thisView != null){
	                if (thisView.getHeight() > maxHeight) {                
	                     maxHeight = thisView.getHeight();
	                }
                }
            }
            if(maxHeight > 0){
	            for (int j = i; j < columns + i; j++) {
	                View thisView = this.getChildAt(j);
	                if(thisView != null){
		                if (thisView.getHeight() != maxHeight) {
		                     thisView.setMinimumHeight(maxHeight);
		                }
	                }
	            }
            }
        }
    }
}
