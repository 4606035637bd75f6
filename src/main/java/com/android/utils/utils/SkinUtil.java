/*
 * Looks up resources by name and type and applies them to views, and stores a chosen skin package
 * per key in Settings.System. getSkinContext reads the package stored under the caller's own
 * package name and returns a context for that package. The name-based helpers resolve names in
 * whatever package the given context reports, so passing them that skin context makes them read
 * the skin's resources. setSkin writes the setting and broadcasts ACTION_SKIN_CHANGE.
 */
package com.android.utils.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description 换肤
 * 
 */
public class SkinUtil {

	static String TAG = "SkinUtil";

	public static final String TYPE_ID = "id";
	public static final String TYPE_STRING = "string";
	public static final String TYPE_LAYOUT = "layout";
	public static final String TYPE_DRAWABLE = "drawable";
	public static final String TYPE_ANIM = "anim";
	public static final String TYPE_STYLE = "style";

	/**
	 * @Description 换肤广播
	 */
	public static final String ACTION_SKIN_CHANGE = "com.action.SKIN_CHANGE";
	public static final String EXTRA_PACKAGE_NAME = "extra_package_name";

	public static final Bitmap decodeResource(Context context, String name) {
		int resId = getIdentifier(context, name, TYPE_DRAWABLE);
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static final Drawable findDrawableById(Context context, String name) {
		int resId = getIdentifier(context, name, TYPE_DRAWABLE);
		return context.getResources().getDrawable(resId);
	}

	/**
	 * 返回字符串内容
	 */
	public static final String findStringById(Context context, String name) {
		int resId = getIdentifier(context, name, TYPE_STRING);
		return context.getString(resId);
	}

	public static final View findViewById(Context context, View root,
			String name) {
		int resId = getIdentifier(context, name, TYPE_ID);
		View view = root.findViewById(resId);
		if (view != null) {
			view.setId(resId);
		}
		return view;
	}

	/**
	 * Returns 0 when no resource of that name and type exists in the context's package; the
	 * helpers here pass that 0 on unchanged.
	 */
	public static final int getIdentifier(Context context, String name,
			String type) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}

	/**
	 * @Description 皮肤上下文。若未设置皮肤包或皮肤包不存在，则返回传入的context。
	 */
	public static final Context getSkinContext(Context context) {
		Context skinCon = null;
		// The settings key is the caller's package name, so setSkin must have been called with
		// that name as tag. Example: setSkin(ctx, "com.example.app", "com.example.skin") followed
		// by getSkinContext from package com.example.app yields a context for com.example.skin.
		String packageName = android.provider.Settings.System.getString(context
				.getContentResolver(), context.getPackageName());
		if (packageName != null) {
			try {
				// A package that is not installed is printed and falls through to the caller's own
				// context below.
				skinCon = context.createPackageContext(packageName,
						Context.CONTEXT_IGNORE_SECURITY);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if(null == skinCon){
			skinCon = context;
		}
		return skinCon;
	}

	public static final View inflater(Context context, String layoutName,
			ViewGroup root) {
		int resId = getIdentifier(context, layoutName, TYPE_LAYOUT);
		return LayoutInflater.from(context).inflate(resId, root);
	}

	public static final void setBackgroundResource(Context context,
			View parentView, String targetResName) {
		int resId = getIdentifier(context, targetResName, TYPE_DRAWABLE);
		parentView.setBackgroundResource(resId);
	}
	
	/**
	 * @Description 设置皮肤
	 * @param packageName
	 *            皮肤包名
	 */
	public static final void setSkin(Context context, String tag,
			String packageName) {
		// Stores packageName under tag, then broadcasts tag, not the package name, in
		// EXTRA_PACKAGE_NAME, so the package itself is available only through the setting.
		android.provider.Settings.System.putString(context
				.getContentResolver(), tag, packageName);
		Intent intent = new Intent(ACTION_SKIN_CHANGE);
		intent.putExtra(EXTRA_PACKAGE_NAME, tag);
		context.sendBroadcast(intent);
	}

}
