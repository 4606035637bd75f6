/*
 * Plays front-radar proximity warnings. Each radar report is reduced to the nearest positive front
 * distance, which is mapped to a 10-unit band below 100 that selects a voice clip and a beep clip.
 * A clip starts when the band label changes, or, while mIsForceWarning is set after a beep
 * finishes, when the distance moves by more than DISTANCE_OFFSET. Playback is posted 100 ms later
 * on a Handler after requesting transient audio focus; completion listeners chain voice into more
 * voice or into beep, and beep into one repeat or the end of the warning. A broadcast sends on/off
 * transitions of a volume state, and players are either cached per resource id or, on
 * sub-platforms 3, 5 and 10, recreated on each start.
 */
package com.fentavan.can.setting.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.android.launchertheme.R;
import com.android.utils.utils.PlatformUtils;
import com.fentavan.can.service.data.RadarState;

import java.util.HashMap;
import java.util.Map;

/**
 * All playback runs on the Looper of the thread that first builds the singleton, because the
 * Handler field binds to that thread when the instance is constructed.
 */
public class WarningVoiceHelper {

	/**
	 * Created by the first getInstance call and kept afterwards, so the context passed on that
	 * first call is the one used for all players and broadcasts.
	 */
	private static WarningVoiceHelper mInstance;
	private Context mContext;
	
	/**
	 * Sent as EXTRA_VOLUME_TYPE with every broadcast this class makes.
	 */
	private static final int VOLUME_TYPE_RADAR = 10;
	private AudioManager mAudioManager;
	/**
	 * Current player for each channel; on the cached path they point at map entries, on
	 * sub-platforms 3, 5 and 10 they are standalone players released and recreated per start.
	 */
	private MediaPlayer voiceMediaPlayer = null;
	private MediaPlayer beepMediaPlayer = null;
	
	private RadarState mRadarState = new RadarState();
	/**
	 * Compared with each new lowest distance against DISTANCE_OFFSET; reset to 0 whenever warnings
	 * are cleared so the next obstacle is judged fresh.
	 */
	private int mLastLowestRadarDistance = 0;// 上一次雷达告警时最近的距离
	/**
	 * Set true when a beep completes and cleared whenever a voice or beep start is requested or
	 * warnings clear; while true, a large enough distance change replays the clip within the same
	 * band.
	 */
	private boolean mIsForceWarning = false;// 需要持续播放语音

	/**
	 * Milliseconds between the last voice start and its completion below which the voice is
	 * restarted instead of switching to beep.
	 */
	private static final int MIN_VOICE_DURATION = 500;
	/**
	 * Both stay -1 until the first in-range report picks a band; the start methods do nothing
	 * while their resource is -1.
	 */
	private int voiceWarningRes = -1;
	private int beepWarningRes = -1;
	/**
	 * Band label such as "30~40"; lastCurrentDistance starts empty so the first in-range report
	 * always differs and plays.
	 */
	String currentDistance;
	String lastCurrentDistance = "";
	
	/**
	 * Example: last warning at 45, new lowest 42 gives a difference of 3, which retriggers; 43
	 * gives 2, which does not.
	 */
	private static final int DISTANCE_OFFSET = 2;
	/**
	 * With BEEP_CYCLE_TOUNTER at 1 the 0~30 beep plays twice: the first completion raises the
	 * counter from 0 to 1 and replays, the second resets it to 0 and ends the warning.
	 */
	int nearestBeepCycleCounter = 0;//最近距离的告警循环次数计数器
	private static final int BEEP_CYCLE_TOUNTER = 1;//beep声音持续循环次数
	/**
	 * Players keyed by raw resource id, created once on the cached path and reused;
	 * releaseWarningVoice sets both maps to null and startFrontRadarWarning rebuilds them.
	 */
	private Map<Integer, MediaPlayer> voiceMediaPlayers = new HashMap<Integer, MediaPlayer>();
	private Map<Integer, MediaPlayer> beepMediaPlayers = new HashMap<Integer, MediaPlayer>();
	/**
	 * removeCallbacksAndMessages(null) on this Handler cancels any start still waiting out its 100
	 * ms delay.
	 */
	private Handler mHandler = new Handler();

	private WarningVoiceHelper(Context context) {
		this.mContext = context;
	    mAudioManager = (AudioManager) context.getSystemService( Context.AUDIO_SERVICE); 
	}

	public static WarningVoiceHelper getInstance(Context context){
		if (mInstance == null) {
			mInstance = new WarningVoiceHelper(context);
		}
		return mInstance;
	}
	
	/**
	 * Values for EXTRA_VOLUME_STATE: 0 turns the volume state off, 1 turns it on.
	 */
	private static final int VOLUME_STATE_OFF =0;
	private static final int VOLUME_STATE_ON_OK =1;
	private static final String ACTION_SET_ARM_VOLUME_STATE = "com.fentavan.ACTION_SET_ARM_VOLUME_STATE";
	private static final String EXTRA_VOLUME_STATE = "extra_volume_state";
	private static final String EXTRA_VOLUME_TYPE = "extra_volume_type";
	
	/**
	 * Only the cached start path updates this time, right after starting the voice player.
	 */
	long lastPlayTime = 0;
	MediaPlayer.OnCompletionListener onVoiceCompletionListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			Log.d("", "voicetest-->voiceMediaPlayer--onCompletion");
			long currentMilliTimes = System.currentTimeMillis();
			Log.d("", "voicetest-->voiceMediaPlayer--onCompletion--:"+(lastPlayTime)+",currentMilliTimes:"+currentMilliTimes+",diff:"+(currentMilliTimes - lastPlayTime));
			// Example: voice started at 1000 ms and completed at 2200 ms gives a difference of
			// 1200, not below 500, so the counter is reset and the beep starts.
			if (currentMilliTimes - lastPlayTime < MIN_VOICE_DURATION) {
				// 播放间隔过短，说明在不断有告警声音回调过来，直接循环播放此语音
				startVoiceWarning();
			} else {
				// 播放间隔时长，说明告警声音回调停止，停止语音，开启beep持续播放
				nearestBeepCycleCounter =0;//重置最近距离的告警循环次数计数器
				startBeepWarning();
			}
		}
	};
	
	MediaPlayer.OnCompletionListener onBeepCompletionListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			Log.d("", "voicetest-->beepMediaPlayer--onCompletion");
			// Only the beep chosen for the 0~30 band gets the extra replay; every other beep ends
			// the warning on its first completion.
			if(beepWarningRes == R.raw.default_workspace){//如果播放的最近距离的提示音，需要延长播放两遍
				//播放次数未满1次，继续播放
				Log.d("", "voicetest-->beepMediaPlayer--onCompletion-->counter:"+nearestBeepCycleCounter);
				if(nearestBeepCycleCounter < BEEP_CYCLE_TOUNTER){ //距离小于30播放beep持续两遍
					nearestBeepCycleCounter++;
					startBeepWarning();
					// Set after startBeepWarning because that call clears the flag synchronously,
					// so this keeps distance-driven retriggers possible while the replay runs.
					mIsForceWarning = true;
					return;
				}else{//播放次数达到要求，重置该次数
					nearestBeepCycleCounter = 0;
				}
			}
			// Reached on the final beep completion; the off broadcast is sent only if the last
			// sent state was on.
			mIsForceWarning = true;
			sendVoiceBrocast(mContext, VOLUME_STATE_OFF,VOLUME_TYPE_RADAR);// 语音播报结束后关闭音量“闪烁”
		}
	};
	/**
	 * Any focus loss, transient or permanent, triggers an immediate new focus request; gains are
	 * only logged.
	 */
	private AudioManager.OnAudioFocusChangeListener mFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {  
        public void onAudioFocusChange(int focusChange) {
        	if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
        		Log.d("", "voicetest-->AUDIOFOCUS_LOSS_TRANSIENT--requestAudioFocus again");
        		requestAudioFocus(mContext);
        	}else if(focusChange == AudioManager.AUDIOFOCUS_GAIN)
        		Log.d("", "voicetest-->AUDIOFOCUS_GAIN");
        	else if(focusChange == AudioManager.AUDIOFOCUS_LOSS){
        		Log.d("", "voicetest-->AUDIOFOCUS_LOSS--requestAudioFocus again");
        		requestAudioFocus(mContext);
        	}else if(focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        		Log.d("", "voicetest-->AUDIOFOCUS_GAIN_TRANSIENT");
        	else if(focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        		Log.d("", "voicetest-->AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
        }  
    };  
	
	/**
	 * Called once per radar report; the context argument is not used, everything goes through the
	 * stored mContext.
	 */
	public void startFrontRadarWarning(Context context, RadarState remoteRadarState) {
		// When this switch is off the report is ignored and no state changes.
		if (CanConfigUtil.getFrontRadar360WarnningSwitchEnable(mContext)) {
			// All four readings at zero means no obstacle: stored state, band label, last distance
			// and force flag are reset and sound is silenced.
			if (remoteRadarState.mFrontLeftDistance == 0
					&& remoteRadarState.mFrontLeftCenterDistance == 0
					&& remoteRadarState.mFrontRightCenterDistance == 0
					&& remoteRadarState.mFrontRightDistance == 0) {
				Log.d("", "voicetest-->pause-->all=0");
				mRadarState = new RadarState();
				// Sub-platforms 3, 5 and 10 stop their players outright; the others only pause,
				// keeping the cached players ready for the next start.
				if(PlatformUtils.getSubPlatform() == 3 ||
						PlatformUtils.getSubPlatform() == 5 ||
						PlatformUtils.getSubPlatform() == 10){
					stopWarningVoice();
				}else{
					pause();
				}
				mLastLowestRadarDistance = 0;
				lastCurrentDistance = "";
				mIsForceWarning = false;
				sendVoiceBrocast(mContext, VOLUME_STATE_OFF,VOLUME_TYPE_RADAR);// 语音播报结束后关闭音量“闪烁”
				return;
			}

			// get lowest distance
			int lowestRadarDistance =0;
			
			// Minimum over readings above zero, with zero meaning no reading. Example: 0, 45, 38,
			// 0 gives 45 from the left-centre sensor, then 38 from the right-centre one.
			if(remoteRadarState.mFrontLeftDistance>0)
				lowestRadarDistance = remoteRadarState.mFrontLeftDistance;
			if(remoteRadarState.mFrontLeftCenterDistance >0){
				if(lowestRadarDistance == 0){
					lowestRadarDistance = remoteRadarState.mFrontLeftCenterDistance;
				}else{
					if(remoteRadarState.mFrontLeftCenterDistance- lowestRadarDistance < 0)
						lowestRadarDistance = remoteRadarState.mFrontLeftCenterDistance;
				}
			}if(remoteRadarState.mFrontRightCenterDistance >0){
				if(lowestRadarDistance == 0){
					lowestRadarDistance =  remoteRadarState.mFrontRightCenterDistance;
				}else{
					if(remoteRadarState.mFrontRightCenterDistance-lowestRadarDistance < 0)
						lowestRadarDistance = remoteRadarState.mFrontRightCenterDistance;
				}
			}if(remoteRadarState.mFrontRightDistance >0){
				if(lowestRadarDistance == 0){
					lowestRadarDistance =  remoteRadarState.mFrontRightDistance;
				}else{
					if(remoteRadarState.mFrontRightDistance- lowestRadarDistance < 0)
						lowestRadarDistance = remoteRadarState.mFrontRightDistance;
				}
			}
			
			// Only possible when some readings are non-zero but none is positive; the report is
			// then dropped with state unchanged.
			if (lowestRadarDistance == 0) {
				return;
			}
			
			//initial warning resource
			if (lowestRadarDistance < CanConfigUtil.getWirelessRadar360WarnningDistance(mContext)) {
				// The maps are null after releaseWarningVoice, so they are rebuilt here before
				// use.
				if(voiceMediaPlayers == null)
					voiceMediaPlayers = new HashMap<Integer, MediaPlayer>();
				if(beepMediaPlayers == null)
					beepMediaPlayers = new HashMap<Integer, MediaPlayer>();
				 // Lower bounds are inclusive and upper bounds exclusive, so 30 falls in "30~40".
				 // Bands share beep ids, for example 30~40 and 40~50 both use
				 // R.raw.default_workspace1, so one cached beep player serves several bands.
				 if (lowestRadarDistance < 30) {//0-30
					 voiceWarningRes = R.raw.default_workspace9;
					 beepWarningRes = R.raw.default_workspace;
					 currentDistance = "0~30";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 }else if(lowestRadarDistance >= 30 && lowestRadarDistance <40){//30-40
					 voiceWarningRes = R.raw.default_workspace2;
					 beepWarningRes = R.raw.default_workspace1;
					 currentDistance = "30~40";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 } else if (lowestRadarDistance >= 40 && lowestRadarDistance <50) {//40-50
					 voiceWarningRes = R.raw.default_workspace3;
					 beepWarningRes = R.raw.default_workspace1;
					 currentDistance = "40~50";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 } else if (lowestRadarDistance >= 50 && lowestRadarDistance <60) {//50-60
					 voiceWarningRes = R.raw.default_workspace4;
					 beepWarningRes = R.raw.default_workspace10;
					 currentDistance = "50~60";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 } else if(lowestRadarDistance >= 60 && lowestRadarDistance <70){//60-70
					 voiceWarningRes = R.raw.default_workspace5;
					 beepWarningRes = R.raw.default_workspace10;
					 currentDistance = "60~70";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 }else if (lowestRadarDistance >= 70 && lowestRadarDistance <80) {//70-80
					 voiceWarningRes = R.raw.default_workspace6;
					 beepWarningRes = R.raw.default_workspace10;
					 currentDistance = "70~80";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 } else if(lowestRadarDistance >= 80 && lowestRadarDistance < 90){//80-90
					 voiceWarningRes = R.raw.default_workspace7;
					 beepWarningRes = R.raw.default_workspace11;
					 currentDistance = "80~90";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 } else if(lowestRadarDistance >= 90 && lowestRadarDistance < 100){//90-100
					 voiceWarningRes = R.raw.default_workspace8;
					 beepWarningRes = R.raw.default_workspace11;
					 currentDistance = "90~100";
					 if(!voiceMediaPlayers.containsKey(voiceWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->voiceWarningRes:"+currentDistance);
						 MediaPlayer voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
						 voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
						 voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
					 }
					 if(!beepMediaPlayers.containsKey(beepWarningRes)){
						 Log.d("", "voicetest-->initMediaPlayer-->beepWarningRes:"+currentDistance);
						 MediaPlayer beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
						 beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
						 beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
					 }
				 }
			}else{
				// At or beyond the configured warning distance the same reset as the all-zero case
				// applies.
				Log.d("", "voicetest-->pause-->lowestRadarDistance>WirelessRadar360WarnningDistance-"+"PlatformUtils.getPlatform():"+PlatformUtils.getPlatform());
				mRadarState = new RadarState();
				if(PlatformUtils.getSubPlatform() == 3 ||
						PlatformUtils.getSubPlatform() == 5 ||
						PlatformUtils.getSubPlatform() == 10){
					stopWarningVoice();
				}else{
					pause();
				}
				mLastLowestRadarDistance = 0;
				lastCurrentDistance = "";
				mIsForceWarning = false;
				sendVoiceBrocast(mContext, VOLUME_STATE_OFF,VOLUME_TYPE_RADAR);// 语音播报结束后关闭音量“闪烁”
				return;
			}
			
			// Repeated identical readings are ignored; mRadarState is only updated at the end, so
			// this compares against the last report that got this far.
			if(mRadarState.mFrontLeftDistance == remoteRadarState.mFrontLeftDistance
					&& mRadarState.mFrontLeftCenterDistance == remoteRadarState.mFrontLeftCenterDistance
					&& mRadarState.mFrontRightCenterDistance == remoteRadarState.mFrontRightCenterDistance
					&& mRadarState.mFrontRightDistance == remoteRadarState.mFrontRightDistance){
				return;
			}
			
			Log.d("", "voicetest-->mIsForceWarning:"+mIsForceWarning+",mLastLowestRadarDistance:"+mLastLowestRadarDistance+",lowestRadarDistance:"+lowestRadarDistance+",offset:"+Math.abs(mLastLowestRadarDistance - lowestRadarDistance));
			// The sound switch only picks voice or beep; the trigger rules are the same for both.
			if (CanConfigUtil.getWirelessRadarWarnningSoundSwitchEnable(mContext)) {
				// Example: force flag set, last 45, now 41 gives 4, above 2, so the same band
				// replays without touching lastCurrentDistance; otherwise only a band change
				// plays, and it also records the new label.
				if (mIsForceWarning && Math.abs(mLastLowestRadarDistance - lowestRadarDistance) > DISTANCE_OFFSET) {
					startVoiceWarning();
					mLastLowestRadarDistance = lowestRadarDistance;
				} else if(!lastCurrentDistance.equals(currentDistance)){
					startVoiceWarning();
					mLastLowestRadarDistance = lowestRadarDistance;
					lastCurrentDistance = currentDistance;
				}
			}else{
				if (mIsForceWarning && Math.abs(mLastLowestRadarDistance - lowestRadarDistance) > DISTANCE_OFFSET) {
					startBeepWarning();
					mLastLowestRadarDistance = lowestRadarDistance;
				} else if(!lastCurrentDistance.equals(currentDistance)){
					startBeepWarning();
					mLastLowestRadarDistance = lowestRadarDistance;
					lastCurrentDistance = currentDistance;
				}
			}
			// Fields are copied one by one so later reports are compared against these values and
			// not against the caller's object.
			mRadarState.mFrontLeftDistance = remoteRadarState.mFrontLeftDistance;
			mRadarState.mFrontLeftCenterDistance = remoteRadarState.mFrontLeftCenterDistance;
			mRadarState.mFrontRightCenterDistance = remoteRadarState.mFrontRightCenterDistance;
			mRadarState.mFrontRightDistance = remoteRadarState.mFrontRightDistance;
		}
	}
	
	/**
	 * Sends the on broadcast and clears the force flag even when focus is refused, in which case
	 * nothing plays.
	 */
	private void startVoiceWarning(){
		if(voiceWarningRes != -1){
			sendVoiceBrocast(mContext, VOLUME_STATE_ON_OK,VOLUME_TYPE_RADAR);// 开始语音播报后开始音量“闪烁”
			mIsForceWarning = false;
			boolean focus = requestAudioFocus(mContext);
			Log.d("", "voicetest-->startVoiceWarning--focus:"+focus);
			if(focus){
				// Cancelling before posting means a burst of calls within 100 ms plays only the
				// last request.
				mHandler.removeCallbacksAndMessages(null);
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Log.d("", "voicetest-->voiceMediaPlayer--start-->currentDistance:"+currentDistance);
						// Recreate path: stops whatever plays, releases the old voice player and
						// builds a fresh one for the current resource.
						if(PlatformUtils.getSubPlatform() == 3 ||
								PlatformUtils.getSubPlatform() == 5 ||
								PlatformUtils.getSubPlatform() == 10){
							if (beepMediaPlayer != null && beepMediaPlayer.isPlaying()) {
								beepMediaPlayer.stop();
							}
							if (voiceMediaPlayer != null && voiceMediaPlayer.isPlaying()) {
								voiceMediaPlayer.stop();
							}
							if (voiceMediaPlayer != null) {
								voiceMediaPlayer.release();
							}
							voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
							voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
							voiceMediaPlayer.start();
						}else{
							// Cached path: pauses and rewinds any playing clip so only one sounds,
							// then takes the cached player for the current resource, creating it
							// if absent.
							if (beepMediaPlayer != null && beepMediaPlayer.isPlaying()) {
								beepMediaPlayer.pause();
								beepMediaPlayer.seekTo(0);
							}
							if (voiceMediaPlayer != null && voiceMediaPlayer.isPlaying()) {
								Log.d("", "voicetest-->voiceMediaPlayer--pause-->seekTo 0");
								voiceMediaPlayer.pause();
								voiceMediaPlayer.seekTo(0);
							}
							voiceMediaPlayer = voiceMediaPlayers.get(voiceWarningRes);
							if(voiceMediaPlayer == null){
								Log.d("", "voicetest-->voiceMediaPlayer--start-->voiceMediaPlayer==null:"+(voiceMediaPlayer==null)+",currentDistance:"+currentDistance);
								voiceMediaPlayer = MediaPlayer.create(mContext, voiceWarningRes);
								voiceMediaPlayer.setOnCompletionListener(onVoiceCompletionListener);
								voiceMediaPlayers.put(voiceWarningRes, voiceMediaPlayer);
							}
							Log.d("", "voicetest-->voiceMediaPlayer--start-->1 seekFrom:"+voiceMediaPlayer.getCurrentPosition());
							voiceMediaPlayer.start();
							lastPlayTime = System.currentTimeMillis();
							// A cached player can hold a non-zero position, for example after
							// pause(), so it is rewound to play the clip from the start.
							if(voiceMediaPlayer.getCurrentPosition() != 0)
								voiceMediaPlayer.seekTo(0);
							Log.d("", "voicetest-->voiceMediaPlayer--start-->2 seekFrom:"+voiceMediaPlayer.getCurrentPosition());
						}
						
						
					}
				}, 100);
			}
		}
	}

	/**
	 * Mirrors startVoiceWarning for the beep channel, including the on broadcast, the cleared
	 * force flag and the 100 ms delayed start.
	 */
	private void startBeepWarning(){
		if(beepWarningRes != -1){
			sendVoiceBrocast(mContext, VOLUME_STATE_ON_OK,VOLUME_TYPE_RADAR);// 开始语音播报后开始音量“闪烁”
			mIsForceWarning = false;
			boolean focus = requestAudioFocus(mContext);
			if(focus){
				mHandler.removeCallbacksAndMessages(null);
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Log.d("", "voicetest-->beepMediaPlayer--start-->voiceStr:"+currentDistance);
						
						if(PlatformUtils.getSubPlatform() == 3 ||
								PlatformUtils.getSubPlatform() == 5 ||
								PlatformUtils.getSubPlatform() == 10){
							if (voiceMediaPlayer != null && voiceMediaPlayer.isPlaying()) {
								voiceMediaPlayer.stop();
							}
							if (beepMediaPlayer != null && beepMediaPlayer.isPlaying()) {
								beepMediaPlayer.pause();
							}
							if (beepMediaPlayer != null) {
								beepMediaPlayer.release();
							}
							beepMediaPlayer = MediaPlayer.create(mContext, beepWarningRes);
							beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
							beepMediaPlayer.start();
						}else{
							if (voiceMediaPlayer != null && voiceMediaPlayer.isPlaying()) {
								voiceMediaPlayer.pause();
								voiceMediaPlayer.seekTo(0);
							}
							if (beepMediaPlayer != null && beepMediaPlayer.isPlaying()) {
								beepMediaPlayer.pause();
								beepMediaPlayer.seekTo(0);
							}
							beepMediaPlayer = beepMediaPlayers.get(beepWarningRes);
							if(beepMediaPlayer == null){
								Log.d("", "voicetest-->beepMediaPlayer--start-->beepMediaPlayer==null:"+(beepMediaPlayer==null)+",currentDistance:"+currentDistance);
								beepMediaPlayer =MediaPlayer.create(mContext, beepWarningRes);
								beepMediaPlayer.setOnCompletionListener(onBeepCompletionListener);
								beepMediaPlayers.put(beepWarningRes, beepMediaPlayer);
							}
							beepMediaPlayer.start();
							if(beepMediaPlayer.getCurrentPosition() != 0)
								beepMediaPlayer.seekTo(0);
						}
						
					}
				}, 100);
			}
		}
	}
	
	
	/**
	 * Cancels pending starts and pauses whichever player is playing; positions are kept and any
	 * player exception is printed and swallowed.
	 */
	public void pause()
	{
		try
		{
			mHandler.removeCallbacksAndMessages(null);
			if (voiceMediaPlayer != null && voiceMediaPlayer.isPlaying()) {
				voiceMediaPlayer.pause();
			}
			if (beepMediaPlayer != null && beepMediaPlayer.isPlaying()) {
				beepMediaPlayer.pause();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * stop() leaves players needing preparation again; the recreate path used by sub-platforms 3,
	 * 5 and 10 replaces them on every start.
	 */
	public void stopWarningVoice() {
		try
		{
			mHandler.removeCallbacksAndMessages(null);
			if (voiceMediaPlayer != null) {
				voiceMediaPlayer.stop();
			}
			if (beepMediaPlayer != null) {
				beepMediaPlayer.stop();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Releases the two current players, abandons audio focus and drops both maps; a later in-range
	 * report rebuilds the maps.
	 */
	public void releaseWarningVoice()  {
		try
		{
			stopWarningVoice();
			if (voiceMediaPlayer != null) {
				voiceMediaPlayer.release();
				voiceMediaPlayer = null;
			}
			if (beepMediaPlayer != null) {
				beepMediaPlayer.release();
				beepMediaPlayer = null;
			}
			if(mFocusChangeListener != null)
				mAudioManager.abandonAudioFocus(mFocusChangeListener);
			if(voiceMediaPlayers != null){
				voiceMediaPlayers.clear();
				voiceMediaPlayers = null;
			}
			if(beepMediaPlayers != null){
				beepMediaPlayers.clear();
				beepMediaPlayers = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Requests transient, duckable focus on the music stream; true only when the result is 1, and
	 * false when the manager or listener is missing.
	 */
	private boolean requestAudioFocus(Context context) {
		if (null != mAudioManager) {
			if (null != mFocusChangeListener) {
				int result = mAudioManager.requestAudioFocus(mFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
				if (1 == result) {//获取焦点成功
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Starts at 0, equal to VOLUME_STATE_OFF, so an off broadcast before any on is skipped. Only
	 * transitions are sent: on, on, off yields two broadcasts.
	 */
	int lastState = 0;
	private void sendVoiceBrocast(Context mContext, int closeVolume, int type) {
		if(closeVolume == lastState)
			return;
		Intent intent = new Intent(ACTION_SET_ARM_VOLUME_STATE);
		intent.putExtra(EXTRA_VOLUME_STATE, closeVolume);
		intent.putExtra(EXTRA_VOLUME_TYPE, type);
		mContext.sendBroadcast(intent);
		Log.d("", "notifyvolume state:"+closeVolume+",type:"+type);
		lastState = closeVolume;
	}
}
