/*
 * Builds a floating overlay menu with one vertical entry per CanApp, showing its icon above its
 * name, and reports taps and long presses with the entry's index and app to one listener. The
 * constructor only positions the window, so initWindow must build the view before show. show and
 * close also store the open state through CanFloatMenuUtils.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavan.can.setting.define.CanApp;
import com.fentavan.can.setting.util.CanFloatMenuUtils;

import java.util.List;

/**
 * CAN悬浮菜单：每个CanApp一项(图标+名称)，点击/长按交给监听者
 */
public class CanFloatMenu extends OverlayWindow {

	public interface OnFloatMenuClickListener {
		void onFloatMenuClick(int position, CanApp canApp);

		void onFloatMenuLongClick(int position, CanApp canApp);
	}

	private OnFloatMenuClickListener mListener;

	public CanFloatMenu(Context context, List<CanApp> canApps) {
		super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);
		// Starts at the last saved position; with TOP|LEFT gravity, x and y are offsets from the
		// screen's top-left corner.
		Point p = CanFloatMenuUtils.getInstance(context).getLastPosition(0, 0);
		mParams.x = p.x;
		mParams.y = p.y;
	}

	public void setOnFloatMenuClickListener(OnFloatMenuClickListener listener) {
		mListener = listener;
	}

	/**
	 * Call while the menu is closed, since closeWindow removes whatever mView holds at that time.
	 */
	public void initWindow(List<CanApp> canApps) {
		LinearLayout menu = new LinearLayout(mContext);
		menu.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < canApps.size(); i++) {
			final int position = i;
			final CanApp app = canApps.get(i);
			TextView item = new TextView(mContext);
			item.setTag(app.idKey);
			item.setGravity(Gravity.CENTER);
			if (app.nameRef != 0) {
				item.setText(app.nameRef);
			}
			// The shortcut icon is used when it is non-zero, otherwise iconRef; the chosen icon is
			// drawn above the text.
			int icon = app.getShortCutIconRes() != 0 ? app.getShortCutIconRes() : app.iconRef;
			item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so it may be set after initWindow.
					if (mListener != null) {
						mListener.onFloatMenuClick(position, app);
					}
				}
			});
			item.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.onFloatMenuLongClick(position, app);
					}
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
			menu.addView(item);
		}
		mView = menu;
	}

	public boolean isShown() {
		return isWindowShowing();
	}

	public void show() {
		showWindow();
		CanFloatMenuUtils.getInstance(mContext).setOpen(true);
	}

	public void close() {
		closeWindow();
		CanFloatMenuUtils.getInstance(mContext).setOpen(false);
	}
}
