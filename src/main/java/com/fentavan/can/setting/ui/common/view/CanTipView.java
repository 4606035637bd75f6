/*
 * Centered overlay with a message and an OK button; pressing OK only notifies the listener, so the
 * listener is responsible for calling closeView.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：一段提示文字和确定键，按确定键通知监听者
 */
public class CanTipView extends OverlayWindow {

	public interface tipViewCloseistener {
		void onTipViewClose();
	}

	private final TextView mTextView;
	private tipViewCloseistener mListener;

	/**
	 * The whole layout is built here, so the tip can be shown right after construction; setText
	 * fills in the message.
	 */
	public CanTipView(Context context) {
		super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mTextView = new TextView(context);
		layout.addView(mTextView);
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onTipViewClose();
				}
			}
		});
		layout.addView(ok);
		mView = layout;
	}

	public void setTipViewListener(tipViewCloseistener listener) {
		mListener = listener;
	}

	/**
	 * Takes a string resource id, not literal text.
	 */
	public void setText(int resId) {
		mTextView.setText(resId);
	}

	public void showView() {
		showWindow();
	}

	public void closeView() {
		closeWindow();
	}
}
