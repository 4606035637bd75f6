/*
 * Shows a full-screen theme settings page with a back button, a title and a "more" link. The title
 * text comes from ThemeSettingsLeftFragment through a listener registered on that class. Back
 * sends a broadcast carrying a byte value, and "more" tries to open an activity in another
 * package, ignoring any failure.
 */
package com.android.launcher2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.fragment.ThemeSettingsLeftFragment;
import com.android.launchertheme.R;

public class ThemeSettingsPageActivity extends Activity{
	
	private Context mContext;
	private Button bt_back;
	private TextView tv_title;
	private TextView tv_more;
	
	private String ACTION_KEY_VALUE = "com.fentavan.action.ACTION_KEY_VALUE";
	private String EXTRA_KEY_VALUE = "extra_key_value";

	/**
	 * One listener serves both the back button and the "more" text, switching on view ID.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_back:
				// Back does not close this page itself; it broadcasts the byte 18 under
				// EXTRA_KEY_VALUE.
				mContext.sendBroadcast(createIntent((byte)18));
				break;
			case R.id.tv_more:
				Intent in = new Intent();
				try{

					// NEW_TASK is required because mContext is the application context, not an
					// Activity.
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);					
					in.setClassName("com.fentavan.thememall", "com.fentavan.thememall.view.activity.main.MainActivity");
					// If the target package or activity is missing, the exception is swallowed and
					// the click does nothing.
					mContext.startActivity(in);
				}catch(Exception e){
					
				}
				break;
			default:
				break;
			}
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.themesettingsactivity_main);
		// Registered on the fragment class so the fragment can push its title into tv_title.
		ThemeSettingsLeftFragment.setAcc(mTitleListener);
		mContext = getApplicationContext();
		bt_back = (Button) findViewById(R.id.bt_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_more = (TextView) findViewById(R.id.tv_more);
		bt_back.setOnClickListener(mOnClickListener);
		tv_more.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * The extra is stored as a byte, so receivers must read it with getByteExtra.
	 */
	private Intent createIntent(byte value) {
        Intent intent = new Intent(ACTION_KEY_VALUE);
        intent.putExtra(EXTRA_KEY_VALUE, value);
        return intent;
    }
	
	ThemeSettingsLeftFragment.TitleListener mTitleListener = new ThemeSettingsLeftFragment.TitleListener() {
		
		@Override
		public void setTitle(String title) {
			tv_title.setText(title);
		}
	};
}
