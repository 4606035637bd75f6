/*
 * Abstract effect that takes a bitmap and returns a changed bitmap.
 */
package com.android.utils.ui.effect;

import android.graphics.Bitmap;

public abstract class IEffect {
	
	

	
	public abstract Bitmap changeEffect(Bitmap bm);
}
