/*
 * Holds the context, page name and input bundle given at construction for a page's start-up step;
 * init reports false and uses none of them.
 */
package com.miledor;

import android.content.Context;
import android.os.Bundle;

public class HomeInitLogic {

	private final String TAG = "HomeInitLogic"; 
	private Context mContext = null;
	private String mPageName = null;
	private Bundle mInputBundle = null;
	public HomeInitLogic(Context context, String pageName, Bundle inputData) {
		mContext = context;
		mPageName = pageName;
		mInputBundle = inputData;
	}

	public boolean init() {
		return false;
	}
}
