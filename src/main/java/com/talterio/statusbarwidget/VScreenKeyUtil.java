/*
 * Turns raw key events into emulated button codes and broadcasts them as protocol frames.
 * handleKeyEvent times each press between its down and up actions and picks a code from one of
 * three byte-to-byte tables (click, long press, repeat). emuButtonProtocal packs that code into a
 * frame from KernelProtocal, and sendProtocal finishes the frame and broadcasts it through the
 * stored Context. getInstance hands out one shared instance, and release empties the tables and
 * drops that instance.
 */
package com.talterio.statusbarwidget;

import android.content.Context;
import android.content.Intent;

import com.fentavan.kernel.utils.KernelProtocal;

import java.util.HashMap;
import java.util.Map;

public class VScreenKeyUtil
{
	private static final String TAG = "VScreenKeyUtil";
	/**
	 * Maps an incoming key code to the code sent on a short press; a key with no entry here sends
	 * nothing on a short release.
	 */
	private Map<Byte, Byte> mClickKeyMap = new HashMap<Byte, Byte>();
	/**
	 * Used instead of the click table when a press lasts more than LONG_PRESS_DELAY ms; only the
	 * eight keys 0x01 to 0x08 have entries.
	 */
	private Map<Byte, Byte> mLongClickKeyMap = new HashMap<Byte, Byte>();
	/**
	 * Read only for repeat actions, and only keys 0x01 and 0x02 have entries.
	 */
	private Map<Byte, Byte> mRepeatClickKeyMap = new HashMap<Byte, Byte>();
	private static final int LONG_PRESS_DELAY = 1000;
	/**
	 * Set on each key-down and read on the next key-up; all keys share this one value, so
	 * overlapping presses share one timer.
	 */
	private long mKeyDownTime;
	private Context mContext;
	private static VScreenKeyUtil instance;
	
	public VScreenKeyUtil(Context context){
		mContext = context;
		
		mClickKeyMap.put((byte)0x01, (byte)14);
		mClickKeyMap.put((byte)0x02, (byte)15);
		mClickKeyMap.put((byte)0x04, (byte)6);
		mClickKeyMap.put((byte)0x03, (byte)5);
		mClickKeyMap.put((byte)0x05, (byte)10);
		mClickKeyMap.put((byte)0x06, (byte)2);
		mClickKeyMap.put((byte)0x07, (byte)23);
		mClickKeyMap.put((byte)0x08, (byte)21);
		mClickKeyMap.put((byte)0x0A, (byte)79);
		mClickKeyMap.put((byte)0x0B, (byte)80);
		mClickKeyMap.put((byte)0x0C, (byte)18);
		mClickKeyMap.put((byte)0x0F, (byte)0);
		mClickKeyMap.put((byte)0x15, (byte)21);
		mClickKeyMap.put((byte)0x10, (byte)22);
		mClickKeyMap.put((byte)0x12, (byte)89);
		mClickKeyMap.put((byte)0x31, (byte)11);
		mClickKeyMap.put((byte)0x34, (byte)8);
		mClickKeyMap.put((byte)0x53, (byte)83);
		mClickKeyMap.put((byte)0x1D, (byte)29);
		mClickKeyMap.put((byte)0x09, (byte)58);
		mClickKeyMap.put((byte)0x3E, (byte)62);
		mClickKeyMap.put((byte)0x3F, (byte)63);
		mClickKeyMap.put((byte)0x55, (byte)17);
		mClickKeyMap.put((byte)0x54, (byte)16);
		mClickKeyMap.put((byte)0x0D, (byte)28);
		mClickKeyMap.put((byte)0x42, (byte)7);
		mClickKeyMap.put((byte)0x57, (byte)4);
		mClickKeyMap.put((byte)0x56, (byte)1);
		mClickKeyMap.put((byte)0x5C, (byte)70);
		mClickKeyMap.put((byte)0x5D, (byte)74);
		mClickKeyMap.put((byte)0x5E, (byte)90);
		mClickKeyMap.put((byte)0x61, (byte)35);
		mClickKeyMap.put((byte)0x62, (byte)36);
		mClickKeyMap.put((byte)0x63, (byte)37);
		mClickKeyMap.put((byte)0x64, (byte)38);
		mClickKeyMap.put((byte)0x65, (byte)39);
		mClickKeyMap.put((byte)0x66, (byte)40);
		mClickKeyMap.put((byte)0x68, (byte)46);
		mClickKeyMap.put((byte)0x69, (byte)61);
		mClickKeyMap.put((byte)0x58, (byte)59);
		mClickKeyMap.put((byte)0x59, (byte)60);
		mClickKeyMap.put((byte)0x5A, (byte)0x0C);
		mClickKeyMap.put((byte)0x5B, (byte)9);
		mClickKeyMap.put((byte)0x67, (byte)20);
		mClickKeyMap.put((byte)0x6A, (byte)24);
		mClickKeyMap.put((byte)0x6B, (byte)25);
		
		mLongClickKeyMap.put((byte)0x01, (byte)14);
		mLongClickKeyMap.put((byte)0x02, (byte)15);
		mLongClickKeyMap.put((byte)0x04, (byte)17);
		mLongClickKeyMap.put((byte)0x03, (byte)16);
		mLongClickKeyMap.put((byte)0x05, (byte)10);
		mLongClickKeyMap.put((byte)0x06, (byte)2);
		mLongClickKeyMap.put((byte)0x07, (byte)2);
		mLongClickKeyMap.put((byte)0x08, (byte)21);
		
		mRepeatClickKeyMap.put((byte)0x01, (byte)14);
		mRepeatClickKeyMap.put((byte)0x02, (byte)15);
	}
	
	/**
	 * Creates the shared instance on the first call with that call's Context; later calls return
	 * it and ignore their argument until release clears it.
	 */
	public static VScreenKeyUtil getInstance(Context context){
		if (instance==null)instance = new VScreenKeyUtil(context);
		return instance;
	}
	
	/**
	 * Sets the tables to null, so this object can no longer map keys and getInstance must be
	 * called again for a usable instance. The static field is cleared only while it still points
	 * at this object.
	 */
	public void release(){
		if (mClickKeyMap!=null){
			mClickKeyMap.clear();
			mClickKeyMap = null;
		}
		
		if (mLongClickKeyMap!=null) {
			mLongClickKeyMap.clear();
			mLongClickKeyMap = null;
		}
		
		if (mRepeatClickKeyMap!=null){
			mRepeatClickKeyMap.clear();
			mRepeatClickKeyMap = null;
		}
		
		if (instance==this) instance = null;
	}
	
	private void emuButtonProtocal(byte key, byte keyst, byte keycode) {

		byte protocal[] = KernelProtocal.generateNullProtocal(
				6, (byte) 1, (byte) 1);
		int pos = KernelProtocal.getProtocalDataStartOffset(protocal);
		// the first two data bytes are always sent as zero
		protocal[pos++] = 0;
		protocal[pos++] = 0;
		// The third data byte carries the mapped code.
		protocal[pos++] = keycode;
		sendProtocal(protocal, "com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
	}

	private void sendProtocal(byte[] protocal, String action) {
		Intent intent;
		intent = new Intent(action);
		// Runs after all data bytes are written, so any change to the frame's data must come
		// before this call.
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		intent.putExtra("protocal", protocal);
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * Action 1 records the down time, action 0 picks a table by press length and sends the mapped
	 * code, and action 2 sends the repeat-table code at once with no timing. Other action values
	 * do nothing.
	 */
	public void handleKeyEvent(byte keycode, byte action){
		byte newKeyCode;
		
		switch (action){
		case 1:
			// key down
			mKeyDownTime =  System.currentTimeMillis();
			
			break;
		case 0:
			// key up
			newKeyCode = (byte) -1;
			
			// Example: down at 10,000 ms and up at 11,200 ms gives 1,200 > 1,000, so key 0x04 is
			// looked up in the long-press table. A press of exactly 1,000 ms still counts as a
			// click.
			if (Math.abs(System.currentTimeMillis()-mKeyDownTime)>LONG_PRESS_DELAY){
				//long press
				if (mLongClickKeyMap.containsKey(keycode)){
					newKeyCode = mLongClickKeyMap.get(keycode);
				}
			} else {
				if (mClickKeyMap.containsKey(keycode)){
					newKeyCode = mClickKeyMap.get(keycode);
				}
			}
			
			// -1 means no table had the key; no table value is -1, so every entry that is found
			// gets sent.
			if (newKeyCode!=-1) emuButtonProtocal( (byte) 2, (byte) 0, newKeyCode);
			
			break;
		case 2:
			// key repeat
			if (mRepeatClickKeyMap.containsKey(keycode)){
				emuButtonProtocal( (byte) 2, (byte) 0, mRepeatClickKeyMap.get(keycode));
			}
			
			break;
		}
	}
	
	/**
	 * Sends a full press of key 1 when isPuls is true, otherwise key 2. Down and up run back to
	 * back, so the elapsed time is near zero and the click table decides the code.
	 */
	public void volPulsOrminus(boolean isPuls){
		if (isPuls) {
			handleKeyEvent((byte) 1, (byte) 1);
			handleKeyEvent((byte) 1, (byte) 0);
		} else {
			handleKeyEvent((byte) 2, (byte) 1);
			handleKeyEvent((byte) 2, (byte) 0);
		}
	}
}
