/*
 * Methods a page implements to receive 360 and DVR key, mode and touch events.
 */
package com.fentavan.can.setting.ui.common.callback;

/**
 * 360/DVR等界面操作的回调(CanUiOperationManager转发)
 */
public interface CommonUiOperationCallback {
	void on360InfoKeyPress();

	void on360InfoKeyLongClick();

	void onDvrKeyPress();

	void onCameraChangeMode(byte mode);

	void onTouchChange(int x, int y);

	void on360ViewMode(byte mode);
}
