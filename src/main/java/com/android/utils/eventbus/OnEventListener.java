/*
 * Gives empty bodies for both callbacks, so subclasses override only the thread they need.
 */
package com.android.utils.eventbus;

public class OnEventListener implements IEventListener {

	@Override
	public void doInUiThread(BusEvent event) {
	}

	@Override
	public void doInBackgroundThread(BusEvent event) {
	}

}
