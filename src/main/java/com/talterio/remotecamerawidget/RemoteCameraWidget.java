/*
 * Drives a camera preview widget on one page: it binds to an external camera service through AIDL,
 * hands it Surfaces built from TextureViews found on the page, and writes recording, mic and
 * camera-state notices back into page views through GlobalManage. The page holds either one single
 * TextureView or a front/rear HD pair, and every open, close, record and capture path branches on
 * which layout init() found. Service connection, texture availability and lifecycle callbacks can
 * arrive in any order, so mPreviewIsOpen, mWillOpenPreview and the cached Surfaces are shared
 * flags that each path checks before it calls the service. Toasts, and closing after a camera-off
 * notice, are queued on mHandler instead of being done inside the service callback.
 */
package com.talterio.remotecamerawidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import com.android.utils.utils.PlatformUtils;
import com.fentavan.carkitcamserver.CameraCallback;
import com.fentavan.carkitcamserver.CameraFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one page, named by mPageName, and every view key it reads or writes through
 * GlobalManage is scoped to that page.
 */
public class RemoteCameraWidget extends LogicManagerBase{
	private static final String TAG = "RemoteCameraWidget";
	private Context mContext = null;//上下文
	private String mPageName = null;//页面名称
	
	/**
	 * Used only in the single-view layout, where neither the front nor the rear TextureView
	 * exists.
	 */
	private Surface mSurface = null;//容器显示界面
	/**
	 * Whether this or mSurfaceRear is non-null is what onStop, onResume, openRemotePreview and
	 * closeRemotePreview use to choose the HD calls over setSurface.
	 */
	private Surface mSurfaceFront = null;//HD高清前摄像头
	private Surface mSurfaceRear = null;//HD高清后摄像头
	/**
	 * Set true only in openRemotePreview and false only in closeRemotePreview; it gates every call
	 * that attaches surfaces, records or takes a picture.
	 */
	private boolean mPreviewIsOpen = false;//预览是否打开了
	/**
	 * Set when an open is asked for before the service is bound, consumed in onServiceConnected,
	 * and cleared by every close path so a late connection does not reopen the preview.
	 */
	private boolean mWillOpenPreview = false;//是否在连接服务后要打开预览了
	/**
	 * Null until onServiceConnected and again after onServiceDisconnected; ensureConnectService
	 * treats null as not bound.
	 */
	private CameraFeature mCameraFeature;//后视摄像头接口
	
	/**
	 * Looked up in init only when neither HD view exists on the page.
	 */
	private TextureView textureview = null;//后视摄像头视频源界面
	private TextureView textureviewFront = null;//HD高清前摄像头视频源界面
	private TextureView textureviewRear = null;//HD高清后摄像头视频源界面
	
	private boolean isRecording = false;//录制中标识
	/**
	 * The front and rear flags are read by switchHDSurface to decide whether the recording icon of
	 * the camera being switched to should show.
	 */
	private boolean isFrontRecording = false;//前录制中标识
	private boolean isRearRecording = false;//后录制中标识
	private String recordingTime = "";//录制时长
	private String frontRecordingTime = "";//录制时长
	private String rearRecordingTime = "";//录制时长
	
	/**
	 * Holds bit 0x200 of the settings value; only setRearSurfaceMirror acts on it.
	 */
	private boolean isBackCarMirror = false;//后视翻转
	
	/**
	 * Reported to the page as true only while the preview is open; a closed preview always shows
	 * false.
	 */
	private boolean mbMicOpened = false;//麦克风状态
	
	/**
	 * Message codes handled by mHandler; removing and resending them keeps at most one of each
	 * pending.
	 */
	private static final int MSG_CLOSE_PREVIEW = 1010;
	private static final int MSG_SHOW_TOAST = 1011;

	//摄像头服务连接回调
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		// Runs when the bound service goes away; unregistering can itself throw because the binder
		// is gone, which the catch absorbs.
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(TAG, "onServiceDisconnected." + (mCameraFeature != null));
			try {
				if (mCameraFeature != null) 
					mCameraFeature.unRegistCallback(mCameraCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Must run before mCameraFeature is cleared, since closeRemotePreview does nothing
			// when the interface is null and would leave mPreviewIsOpen true and the page showing
			// an open preview.
			closeRemotePreview();
			mCameraFeature = null;
		}

		// initSurface builds any Surface still missing from a TextureView whose texture already
		// exists, so the pending open below has something to hand to the service.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "onServiceConnected.willOpenPreview=" + mWillOpenPreview);
			//初始化一次Surface
			initSurface();
			
			mCameraFeature = CameraFeature.Stub.asInterface(service);
			try {
	            if (mCameraFeature != null) {
	            	mCameraFeature.registCallback(mCameraCallback);
	            	// A mic state of 1 means open; any other value is treated as closed.
	            	mbMicOpened = mCameraFeature.getMicState() == 1;
	            	Log.d(TAG, "onServiceConnected.getMicState=" + mbMicOpened);
	            }
            } catch (Exception e) {
	            e.printStackTrace();
            }
			//是否应该打开预览
			if (mWillOpenPreview) {
				openRemotePreview();
				mWillOpenPreview = false;
			}
			if(mPreviewIsOpen){
				GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__MicState", new String[]{mbMicOpened? "true":"false"});
			}else{
				GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__MicState", new String[]{"false"});
			}
		}
	};
	
	//摄像头服务通知回调
	private CameraCallback.Stub mCameraCallback = new CameraCallback.Stub() {
		// Called by the service for each state change; params are copied, then dispatched by state
		// name and by list size, where one value addresses the single camera and two values are
		// front then rear. Example: STATE_RECORD with ["1","0"] calls notifyRecordingState2,
		// marking the front as recording and the rear as not.
		@Override
		public void notifyCamState(String state, List<String> params) throws RemoteException {
			// Starts a rebind if the interface was lost, though the event itself is still handled.
			ensureConnectService();
			try {
				List<String> mparams = null;
				// An empty list is treated the same as null, so every branch below skips it.
				if(params != null && params.size() > 0) mparams = new ArrayList<String>(params);
				if("STATE_RECORD".equals(state)){
					if(mparams != null && mparams.size() > 0) {
						// Lists longer than two values are ignored for both record state and
						// record time.
						if(mparams.size() == 1) notifyRecordingState(mparams.get(0));
						else if(mparams.size() == 2) notifyRecordingState2(mparams.get(0), mparams.get(1));
					}
				}else if("STATE_RECORDTIME".equals(state)){
					if(mparams != null && mparams.size() > 0) {
						if(mparams.size() == 1) notifyRecordingTime(mparams.get(0));
						else if(mparams.size() == 2) notifyRecordingTime2(mparams.get(0), mparams.get(1));
					}
				}else if("STATE_FRONT_CAMERA".equals(state)){
					// A non-numeric value makes Integer.valueOf throw NumberFormatException, which
					// the catch below absorbs, so that event is dropped.
					if(mparams != null && mparams.size() > 0) notifyFrontCamState(Integer.valueOf(mparams.get(0)));
				}else if("STATE_REAR_CAMERA".equals(state)){
					if(mparams != null && mparams.size() > 0) notifyRearCamState(Integer.valueOf(mparams.get(0)));
				}else if("STATE_MIC".equals(state)){
					if(mparams != null && mparams.size() > 0) {
						// Same mic rule as onServiceConnected: the view shows true only while the
						// preview is open.
						mbMicOpened = Integer.valueOf(mparams.get(0)) == 1;
						if(mPreviewIsOpen){
							GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__MicState", new String[]{mbMicOpened? "true":"false"});
						}else{
							GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__MicState", new String[]{"false"});
						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	//视频源界面渲染回调
	private TextureView.SurfaceTextureListener mSurfaceListener = new TextureView.SurfaceTextureListener() {
		// A new Surface is made each time the texture becomes available; it is pushed to the
		// service at once only when the preview is already open, otherwise openRemotePreview or
		// onResume pushes it later.
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
			Log.d(TAG, "TextureAvailable." + mPreviewIsOpen);
			mSurface = new Surface(surface);
			if (mPreviewIsOpen && mCameraFeature != null) {
				try {
					mCameraFeature.setSurface(mSurface);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

		// The preview is closed before mSurface is dropped so the service stops drawing into a
		// texture that is going away; returning false keeps TextureView from releasing the
		// SurfaceTexture itself.
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			Log.d(TAG, "TextureDestroyed.");
			// 屏幕销毁了需要关闭预览
			closeRemotePreview();
			mSurface = null;
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
	};
	
	//HD前摄像头视频源界面渲染回调
	private TextureView.SurfaceTextureListener mFrontSurfaceListener = new TextureView.SurfaceTextureListener() {
		// Same as the single-view listener but for the front HD surface, pushed with
		// setHDFrontSurface.
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
			Log.d(TAG, "Front TextureAvailable." + mPreviewIsOpen);
			mSurfaceFront = new Surface(surface);
			if (mPreviewIsOpen && mCameraFeature != null) {
				try {
					mCameraFeature.setHDFrontSurface(mSurfaceFront);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

		// The preview closes only once the rear surface is also gone. Example: rear destroyed
		// first leaves mSurfaceRear null, so when the front is destroyed next this branch closes
		// the preview.
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			Log.d(TAG, "Front TextureDestroyed.");
			// 屏幕销毁了需要关闭预览
			if(mSurfaceRear == null){
				closeRemotePreview();
			}
			mSurfaceFront = null;
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
	};
	
	//HD后摄像头视频源界面渲染回调
	private TextureView.SurfaceTextureListener mRearSurfaceListener = new TextureView.SurfaceTextureListener() {
		// Same as the front listener, but for the rear HD surface, pushed with setHDRearSurface.
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
			Log.d(TAG, "Rear TextureAvailable." + mPreviewIsOpen);
			mSurfaceRear = new Surface(surface);
			if (mPreviewIsOpen && mCameraFeature != null) {
				try {
					mCameraFeature.setHDRearSurface(mSurfaceRear);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

		// Mirror of the front rule: the preview closes only when the front surface is already
		// null.
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			Log.d(TAG, "Rear TextureDestroyed.");
			// 屏幕销毁了需要关闭预览
			if(mSurfaceFront == null){
				closeRemotePreview();
			}
			mSurfaceRear = null;
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
	};
	
	/**
	 * Created without a Looper argument, so it runs on the looper of the thread that constructs
	 * the widget; it carries preview closes and toasts posted from service callbacks.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A close queued by a camera-off notice also cancels any pending open.
			case MSG_CLOSE_PREVIEW:
				//关闭预览
				closeRemotePreview();
				mWillOpenPreview = false;
				break;
			// The first toast is made with LENGTH_LONG; later messages reuse that Toast with new
			// text and LENGTH_SHORT, so a newer message replaces one on screen instead of
			// stacking.
			case MSG_SHOW_TOAST:{
				if(msg.obj != null){
					if(toast != null){
						toast.setText((String) msg.obj);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.show();
					}else{
						toast = Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_LONG);
						toast.show();
					}
				}
				}break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Cached by the MSG_SHOW_TOAST handler so later messages reuse one Toast.
	 */
	private Toast toast = null;
	
	/**
	 * Built with mHandler, so onChange is delivered on that handler's thread, the same one that
	 * touches the views.
	 */
	private ContentObserver mMcuSysStateObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
        	int config = SettingTableKey.getIntValue(mContext.getContentResolver(),
        			"mcu_System_setting_state");
        	// Example: config 0x205 & 0x200 gives 0x200, so mirror is true; 0x1FF & 0x200 gives 0,
        	// so false.
        	boolean mirror = (config & 0x200) == 0x200;
        	Log.d(TAG, "----------->ContentObserver, selfChange=" + selfChange + " mcu_System_setting_state=" + config + 
        			",isBackCarMirror=" + isBackCarMirror + "," + mirror);
        	// The rear view is rotated only when the flag actually changes, not on every settings
        	// write.
        	if(isBackCarMirror != mirror){
        		isBackCarMirror = mirror;
        		setRearSurfaceMirror();
        	}
        }
    };
	
	/**
	 * Only stores context and page name; the service, views and observer are set up later when
	 * onCreate calls init.
	 */
	public RemoteCameraWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context,pageName, callback);
		mContext = context;
		mPageName = pageName;
	}

	/**
	 * Reads the mirror bit, watches the setting, starts binding, then picks the single or HD
	 * layout from which views the page has; setRearSurfaceMirror comes last because it needs
	 * textureviewRear.
	 */
	private void init(){
		//初始化一些东西
		try{
			//初始化后视镜像状态
			int config = SettingTableKey.getIntValue(mContext.getContentResolver(),
            		"mcu_System_setting_state");
			// Same bit test as the observer, so the startup value and later changes agree.
			isBackCarMirror = (config & 0x200) == 0x200;
			//监听状态变化
			mContext.getContentResolver().registerContentObserver(
					Settings.System.getUriFor("mcu_System_setting_state"), true, mMcuSysStateObserver);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG, "init() isBackCarMirror=" + isBackCarMirror);
		
		//连接摄像头服务
		connectCameraService();
		
		textureviewFront = (TextureView)GlobalManage.getViewByAttrKey(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront");
		textureviewRear = (TextureView)GlobalManage.getViewByAttrKey(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear");
		
		// The single view is used only when neither HD view is found; with just one HD view the
		// widget still runs in HD mode with that one camera.
		if(textureviewFront == null && textureviewRear == null){
			textureview = (TextureView)GlobalManage.getViewByAttrKey(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewSurface");
			if (textureview != null) {
				textureview.setSurfaceTextureListener(mSurfaceListener);
				textureview.setVisibility(View.VISIBLE);
			}else{
				Log.d(TAG, "init.textureview is null");
			}
		}else{
			if(textureviewFront != null) {
				textureviewFront.setSurfaceTextureListener(mFrontSurfaceListener);
				textureviewFront.setVisibility(View.VISIBLE);
			}else{
				Log.d(TAG, "init.textureviewFront is null");
			}
			
			if(textureviewRear != null) {
				textureviewRear.setSurfaceTextureListener(mRearSurfaceListener);
				textureviewRear.setVisibility(View.VISIBLE);
			}else{
				Log.d(TAG, "init.textureviewRear is null");
			}
		}
		
		setRearSurfaceMirror();
	}
	
	/**
	 * Stops settings notifications before unbinding so no observer callback runs against a
	 * released widget.
	 */
	private void release() {
		try {
			mContext.getContentResolver().unregisterContentObserver(mMcuSysStateObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//断开摄像头服务
		disconnectCameraService();
	}
	
	/**
	 * 功能描述：切换前后HD预览
	 */
	private void switchHDSurface(){
		// Swaps which HD view is visible. When the front view is visible, isBackViewing is true
		// and the rear camera's state is checked before switching to rear; otherwise the front
		// state is checked. A state of 1 shows a toast and aborts; any other value, or a
		// RemoteException, lets the swap go on.
		if (mPreviewIsOpen){
			if(textureviewFront != null){
				boolean isBackViewing = textureviewFront.getVisibility() == View.VISIBLE ? true : false;
				if(textureviewRear != null){
					if(mCameraFeature != null){
						try{
							if(isBackViewing){
								int state2 = mCameraFeature.getHDRearCameraState();
								Log.d(TAG, "switchHDSurface. rear cam state= " + state2);
								// State 3 proceeds to the swap like every value other than 1.
								if(state2 == 3){

								}else if(state2 == 1){
									showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
									return;
								}
							}else{
								int state3 = mCameraFeature.getHDFrontCameraState();
								Log.d(TAG, "switchHDSurface. front cam state= " + state3);
								if(state3 == 3){

								}else if(state3 == 1){
									showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
									return;
								}
							}
						} catch (RemoteException e){
							e.printStackTrace();
						}
					}
					// Example: front visible and rear state 2 makes the rear VISIBLE and the front
					// INVISIBLE, then the rear recording icon and time follow isRearRecording
					// while the front ones are hidden.
					textureviewRear.setVisibility(isBackViewing? View.VISIBLE:View.INVISIBLE);
					textureviewFront.setVisibility(isBackViewing? View.INVISIBLE:View.VISIBLE);
					
					if(isBackViewing){
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{isRearRecording? "1":"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{isRearRecording? "1":"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"1"});
					}else{
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{isFrontRecording? "1":"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{isFrontRecording? "1":"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"1"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"0"});
					}
				}
			}else if(textureviewRear != null){
				boolean isFrontViewing = textureviewRear.getVisibility() == View.VISIBLE ? true : false;
				if(textureviewFront != null){
					if(mCameraFeature != null){
						try{
							if(isFrontViewing){
								int state3 = mCameraFeature.getHDFrontCameraState();
								Log.d(TAG, "switchHDSurface. front cam state= " + state3);
								if(state3 == 3){

								}else if(state3 == 1){
									showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
									return;
								}
							}else{
								int state2 = mCameraFeature.getHDRearCameraState();
								Log.d(TAG, "switchHDSurface. rear cam state= " + state2);
								if(state2 == 3){

								}else if(state2 == 1){
									showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
									return;
								}
							}
						} catch (RemoteException e){
							e.printStackTrace();
						}
					}
					textureviewFront.setVisibility(isFrontViewing? View.VISIBLE:View.INVISIBLE);
					textureviewRear.setVisibility(isFrontViewing? View.INVISIBLE:View.VISIBLE);

					if(isFrontViewing){
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{isFrontRecording? "1":"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{isFrontRecording? "1":"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"1"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"0"});
					}else{
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{isRearRecording? "1":"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{isRearRecording? "1":"0"});

						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"0"});
						GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"1"});
					}
				}
			}
		}
	}
	
	/**
	 * Returns true for every event it recognises, even when the current state lets it do nothing,
	 * and false only for unknown events.
	 */
	@Override
	public boolean handleEvent(String event, String... params) {
		boolean processed = true;
		if ("remotecamerawidgetRemoteCamWidget__OpenClosePreview".equals(event)) {
			Log.d(TAG, "openClosePreview.previewIsOpen=" + mPreviewIsOpen);
			// When the service is not bound, ensureConnectService starts binding and returns
			// false, so the open is deferred through mWillOpenPreview to onServiceConnected.
			if (!mPreviewIsOpen) {
				if (ensureConnectService()) {
					openRemotePreview();
				} else {
					mWillOpenPreview = true;
				}
			} else {
				closeRemotePreview();
				mWillOpenPreview = false;
			}
		} else if ("remotecamerawidgetRemoteCamWidget__OpenPreview".equals(event)) {
			Log.d(TAG, "openPreview.previewIsOpen=" + mPreviewIsOpen);
			if (!mPreviewIsOpen) {
				if (ensureConnectService()) {
					openRemotePreview();
				} else {
					mWillOpenPreview = true;
				}
			}
		} else if ("remotecamerawidgetRemoteCamWidget__ClosePreview".equals(event)) {
			Log.d(TAG, "ClosePreview.previewIsOpen=" + mPreviewIsOpen);
			if (mPreviewIsOpen) {
				closeRemotePreview();
				mWillOpenPreview = false;
			}
		} else if ("remotecamerawidgetRemoteCamWidget__Recording".equals(event)) {
			Log.d(TAG, "startStopRecord.previewIsOpen=" + mPreviewIsOpen);
			// The target follows the layout: the single camera in single-view mode, otherwise
			// whichever HD view is visible, with the front checked first.
			if (mPreviewIsOpen) {
				try {
					if(textureviewFront == null && textureviewRear == null){
						if (textureview != null) {
							mCameraFeature.startstopRecord();
						}
					}else{
						if (textureviewFront != null && textureviewFront.getVisibility() == View.VISIBLE) {
							mCameraFeature.startstopHDFrontRecord();
						}else if(textureviewRear != null && textureviewRear.getVisibility() == View.VISIBLE){
							mCameraFeature.startstopHDRearRecord();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("remotecamerawidgetRemoteCamWidget__TakePicture".equals(event)) {
			Log.d(TAG, "takePicture.previewIsOpen=" + mPreviewIsOpen);
			// Picture capture uses the same target choice as recording.
			if (mPreviewIsOpen) {
				try {
					if(textureviewFront == null && textureviewRear == null){
						if (textureview != null) {
							mCameraFeature.takePicture();
						}
					}else{
						if (textureviewFront != null && textureviewFront.getVisibility() == View.VISIBLE) {
							mCameraFeature.takeHDFrontPicture();
						}else if(textureviewRear != null && textureviewRear.getVisibility() == View.VISIBLE){
							mCameraFeature.takeHDRearPicture();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("remotecamerawidgetRemoteCamWidget__SwitchCamera".equals(event)) {//切换前后HD界面
			Log.d(TAG, "switchCamera.previewIsOpen=" + mPreviewIsOpen);
			if (mPreviewIsOpen){
				switchHDSurface();
			}
		} else {
			processed = false;
		}
		return processed;
	}

	@Override
	public void updateUIContent(String attrKey, String[] attrValue){
		
	}

	/**
	 * 生命周期变化事件处理
	 * @param params[0]:生命周期状态(1,2,3,4)
	 */
	@Override
	public void onCreate(Object... params) {
		// init runs first, then params[0] replays the lifecycle up to the host's current stage: 1
		// start, 2 start and resume, 3 adds pause, 4 adds stop. A non-Integer value throws
		// ClassCastException, caught below; values outside 1 to 4 do only init.
		Log.d(TAG, "onCreate.");
		init();
		if (null != params) {
			try {
				if (params.length > 0) {
					int lifeType = (Integer)params[0];
					switch (lifeType) {
					case 1:
						onStart();
						break;
					case 2:
						onStart();
						onResume();
						break;
					case 3:
						onStart();
						onResume();
						onPause();
						break;
					case 4:
						onStart();
						onResume();
						onPause();
						onStop();
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onStart() {
		Log.d(TAG, "onStart.");
	}

	@Override
	public void onStop() {
		// Detaches the surfaces from the service but leaves mPreviewIsOpen true, so onResume can
		// reattach them without a full reopen.
		Log.d(TAG, "onStop.mPreviewIsOpen=" + mPreviewIsOpen);
		if (mPreviewIsOpen) {
			try {
				// The mode is chosen from the cached HD surfaces, not from the views, matching
				// closeRemotePreview.
				if (mSurfaceFront == null && mSurfaceRear == null) {
					if (mSurface != null) {
						mCameraFeature.setSurface(null);
					}
				} else {
					mCameraFeature.setHDFrontSurface(null);
					mCameraFeature.setHDRearSurface(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds only missing Surfaces, and only from a view whose SurfaceTexture already exists;
	 * Surfaces already cached are kept as they are.
	 */
	private void initSurface(){
		if(textureviewFront == null && textureviewRear == null){
			if(textureview != null && mSurface == null){
				if(textureview.getSurfaceTexture() != null){
					mSurface = new Surface(textureview.getSurfaceTexture());
				}
			}
		}else{
			if(mSurfaceFront == null && textureviewFront != null){
				if(textureviewFront.getSurfaceTexture() != null){
					mSurfaceFront = new Surface(textureviewFront.getSurfaceTexture());
				}
			}
			if(mSurfaceRear == null && textureviewRear != null){
				if(textureviewRear.getSurfaceTexture() != null){
					mSurfaceRear = new Surface(textureviewRear.getSurfaceTexture());
				}
			}
		}
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume.mPreviewIsOpen=" + mPreviewIsOpen);
		// Rebuilds any missing Surface first so a preview still marked open after onStop gets its
		// surfaces back.
		initSurface();
		if (mPreviewIsOpen) {
			if(mSurfaceFront == null && mSurfaceRear == null){
				if (mSurface != null && mCameraFeature != null) {
					try {
						mCameraFeature.setSurface(mSurface);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				if (mCameraFeature != null) {
					try {
						if(mSurfaceFront != null){
							mCameraFeature.setHDFrontSurface(mSurfaceFront);
						}
						if(mSurfaceRear != null){
							mCameraFeature.setHDRearSurface(mSurfaceRear);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause mPreviewIsOpen=" + mPreviewIsOpen);
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy.onPause=" + mPreviewIsOpen);
		release();
	}
	
	/**
	 * Acknowledges every container notification by returning true without acting on it.
	 */
	@Override
	public boolean notifyContainerContent(String pageName, String attrKey, Object... params) {
		return true;
	}
	
	/**
	 * 描述:打开预览
	 */
	private void openRemotePreview() {
		// In HD mode it first picks which view to show from both camera states; then, if not
		// already open and the service is bound, it attaches the cached surfaces, sets
		// mPreviewIsOpen and updates the page.
		Log.d(TAG, "openPreview.isOpen=" + mPreviewIsOpen + ",cameraFeature=" + mCameraFeature);

		if(textureviewFront == null && textureviewRear == null){
			if(textureview != null){
			}
		}else{
			boolean isFrontVisible = false;
			boolean isRearVisible = false;
			if(mCameraFeature != null){
				try {
					// A state of 1 or 3 marks that camera as not showable; any other value marks
					// it showable.
					int state2 = mCameraFeature.getHDFrontCameraState();
					Log.d(TAG, "openPreview. front cam state= " + state2);
					if(state2 == 3){
						isFrontVisible = false;
					}else if(state2 == 1){
						isFrontVisible = false;
					}else{
						isFrontVisible = true;
					}
					int state3 = mCameraFeature.getHDRearCameraState();
					Log.d(TAG, "openPreview. rear cam state= " + state3);
					if(state3 == 3){
						isRearVisible = false;
					}else if(state3 == 1){
						isRearVisible = false;
					}else{
						isRearVisible = true;
					}
					// Only when both cameras report 1 does the open stop here, with the preview
					// left closed. Example: front 1 and rear 3 leaves both not showable but does
					// not abort, and the else branch below shows the front view.
					if(state2 == 1 && state3 == 1){
						showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
						return;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			// The rear view wins only when it alone is showable; in every other case, including a
			// RemoteException or an unbound service, the front view is shown when it exists.
			if(isRearVisible && !isFrontVisible){
				if(textureviewRear != null){
					textureviewRear.setVisibility(View.VISIBLE);
					if(textureviewFront != null) textureviewFront.setVisibility(View.INVISIBLE);
				}else{
					if(textureviewFront != null) textureviewFront.setVisibility(View.VISIBLE);
				}
			}else{
				if(textureviewFront != null){
					textureviewFront.setVisibility(View.VISIBLE);
					if(textureviewRear != null) textureviewRear.setVisibility(View.INVISIBLE);
				}else{
					if(textureviewRear != null) textureviewRear.setVisibility(View.VISIBLE);
				}
			}
		}
		
		if (!mPreviewIsOpen && mCameraFeature != null) {
			// Drops a close queued by an earlier camera-off notice so it cannot undo this open.
			if(mHandler.hasMessages(MSG_CLOSE_PREVIEW)){
				mHandler.removeMessages(MSG_CLOSE_PREVIEW);
			}
			// In single-view mode nothing happens without mSurface, and mPreviewIsOpen stays
			// false.
			if(mSurfaceFront == null && mSurfaceRear == null){
				if (mSurface != null) {
					mPreviewIsOpen = true;
					try {
						mCameraFeature.setSurface(mSurface);
					} catch (Exception e) {
						e.printStackTrace();
					}
					notifyPreviewOpenCloseState(true);
				}
			}else{
				// This branch is entered only when at least one HD surface exists; the flag is set
				// even if the attach calls below throw.
				mPreviewIsOpen = true;
				try {
					if(mSurfaceFront != null){
						mCameraFeature.setHDFrontSurface(mSurfaceFront);
					}
					if(mSurfaceRear != null){
						mCameraFeature.setHDRearSurface(mSurfaceRear);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				notifyPreviewOpenCloseState(true);
			}
		}
	}
	
	/**
	 * 描述:关闭预览
	 */
	private void closeRemotePreview() {
		// Acts only while open and bound; it detaches surfaces in the same mode order as onStop,
		// clears the flag and then updates the page.
		Log.d(TAG, "closePreview.isOpen=" + mPreviewIsOpen + ",cameraFeature=" + mCameraFeature);
		if (mPreviewIsOpen && mCameraFeature != null) {
			try {
				if(mSurfaceFront == null && mSurfaceRear == null){
					if (mSurface != null) {
						mCameraFeature.setSurface(null);
					}
				}else{
					mCameraFeature.setHDFrontSurface(null);
					mCameraFeature.setHDRearSurface(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mPreviewIsOpen = false;
			// mPreviewIsOpen is already false here, which is why the recording-time resets inside
			// write empty strings.
			notifyPreviewOpenCloseState(false);
		}
	}
	
	/**
	 * 描述:连接摄像头服务
	 */
	private void connectCameraService() {
		// With bind flags 0 the binding does not create the service; onServiceConnected arrives
		// only once the service is running.
		Log.d(TAG, "connectService.");
		try{
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.fentavan.carkithd2cam", "com.fentavan.carkitcamserver.CamManagerService"));
			mContext.bindService(intent, mServiceConnection, 0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 描述:断开摄像头服务
	 */
	private void disconnectCameraService() {
		// Removes every queued message first so no pending toast or preview close runs after
		// release.
		Log.d(TAG, "disconnectService.");
		mHandler.removeCallbacksAndMessages(null);
		try {
			if (mCameraFeature != null) mCameraFeature.unRegistCallback(mCameraCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// unbindService throws IllegalArgumentException when the connection is not bound; the
			// catch absorbs it.
			mContext.unbindService(mServiceConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 描述:确保连接上摄像头服务
	 * 
	 * @return true表示已连接上，false表示正在连接
	 */
	private boolean ensureConnectService() {
		// A false return means binding was just started, not that it failed; the caller should
		// wait for onServiceConnected.
		if (mCameraFeature == null) {
			Log.d(TAG, "ensure cameraFeature is null.");
			connectCameraService();
			return false;
		}
		return true;
	}
	
	/**
	 * 描述：通知预览状态
	 * @param isOpen:true表示已打开预览,false表示已关闭预览
	 */
	private void notifyPreviewOpenCloseState(boolean isOpen) {
		// On open it swaps the open/close controls and shows the front or rear label for whichever
		// HD view is visible, or neither in single mode; on close it hides all of these and resets
		// both recording states and times.
		Log.d(TAG, "notifyOpenCloseState.isOpen=" + isOpen);
		if (isOpen) {
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewCloseShowCtrl", new String[]{"0"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewOpenShowCtrl", new String[]{"1"});

			if(textureviewFront == null && textureviewRear == null){
				if(textureview != null){
					GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"0"});
				}
			}else{
				boolean isFrontVisible = textureviewFront != null && textureviewFront.getVisibility() == View.VISIBLE;
				boolean isRearVisible = textureviewRear != null && textureviewRear.getVisibility() == View.VISIBLE;
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{isFrontVisible? "1":"0"});
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{isRearVisible? "1":"0"});
			}
		} else {
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__FrontShow", new String[]{"0"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RearShow", new String[]{"0"});

			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewCloseShowCtrl", new String[]{"1"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__PreviewOpenShowCtrl", new String[]{"0"});
			notifyRecordingState("0");
			notifyRecordingState2("0", "0");
			notifyRecordingTime("");
			notifyRecordingTime2("", "");
		}
	}
	
	/*
	 * 描述：通知信号状态
	 * @param state:信号状态
	 */
	private void notifyCheckSignalState(String state){
		// Writes the signal status only while the preview is open.
		if(mPreviewIsOpen){
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__SignalStatus", new String[]{state});
		}
	}

	/*
	 * 描述:通知录像状态
	 * @param state:录像状态
	 */
	private void notifyRecordingState(String state){
		// Only the string "1" means recording; any other value, including null, clears it. Icons
		// appear only while open, but clearing always hides them.
		Log.d(TAG, "notifyRecording.state=" + state);
		if("1".equals(state)){
			isRecording = true;
			if(mPreviewIsOpen){
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIcon", new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTime", new String[]{"1"});
			}
		}else{
			isRecording = false;
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIcon", new String[]{"0"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTime", new String[]{"0"});
		}
	}
	
	/*
	 * @param state1:前录像状态, state2:后录像状态
	 */
	private void notifyRecordingState2(String state1, String state2){
		// Each icon shows only when its camera is recording and its view is visible. Example:
		// state1 "1" with the front view hidden sets isFrontRecording but writes "0";
		// switchHDSurface shows the icon later when the front becomes visible.
		Log.d(TAG, "notifyRecording.state=" + state1 + " state2=" + state2);
		if("1".equals(state1)){//前录像状态
			isFrontRecording = true;
			if(mPreviewIsOpen){
				boolean isFrontVisible = textureviewFront != null && textureviewFront.getVisibility() == View.VISIBLE;
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{isFrontVisible? "1":"0"});
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{isFrontVisible? "1":"0"});
			}
		}else{
			isFrontRecording = false;
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconFront", new String[]{"0"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{"0"});
		}
		if("1".equals(state2)){//后录像状态
			isRearRecording = true;
			if(mPreviewIsOpen){
				boolean isRearVisible = textureviewRear != null && textureviewRear.getVisibility() == View.VISIBLE;
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{isRearVisible? "1":"0"});
				GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{isRearVisible? "1":"0"});
			}
		}else{
			isRearRecording = false;
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingIconRear", new String[]{"0"});
			GlobalManage.setViewDisplay(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{"0"});
		}
	}

	/*
	 * 描述:通知录像时间
	 * @param recorde_time:录像时间
	 */
	private void notifyRecordingTime(String recorde_time){
		// The time is stored even while closed; the view shows it only when the preview is open
		// and is blanked otherwise.
		recordingTime = recorde_time;
		if(mPreviewIsOpen){
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTime", new String[]{recorde_time});
		}else{
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTime", new String[]{""});
		}
	}
	
	/*
	 * @param frontRecorde_time:前录像时间, rearRecorde_time:后录像时间
	 */
	private void notifyRecordingTime2(String frontRecorde_time, String rearRecorde_time){
		// Same rule as notifyRecordingTime, applied to the front and rear views at once.
		frontRecordingTime = frontRecorde_time;
		rearRecordingTime = rearRecorde_time;
		if(mPreviewIsOpen){
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{frontRecorde_time});
			
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{rearRecorde_time});
		}else{
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeFront", new String[]{""});
			GlobalManage.setViewContent(mPageName, "remotecamerawidgetRemoteCamWidget__RecordingTimeRear", new String[]{""});
		}
	}
	
	/*
	 * 描述:通知前视摄像头状态
	 * @param state:
	 1;//前摄像头状态关闭
	 2;//前摄像头状态过渡(如正在打开或正在关闭)
	 3; //前摄像头状态无信号
	 */
	private void notifyFrontCamState(int state){
		// State 2 is ignored, and nothing happens unless the preview is open and the front view is
		// the visible one; state 3 only shows a toast, while state 1 also queues a preview close,
		// replacing any close already queued.
		Log.d(TAG, "notifyFrontCamState.mPreviewIsOpen=" + mPreviewIsOpen + " state=" + state);
		if(mPreviewIsOpen){
			if(state == 2) return;
			
			boolean isFrontVisible = textureviewFront != null && textureviewFront.getVisibility() == View.VISIBLE;
			if(isFrontVisible){
				if(state == 3){
					showToast(getLanguageString(mContext, "remotecamerawidget_camstate_nosignal"));
				}else if(state == 1){
					showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
					//关闭预览
					if(mHandler.hasMessages(MSG_CLOSE_PREVIEW)){
						mHandler.removeMessages(MSG_CLOSE_PREVIEW);
					}
					mHandler.sendEmptyMessage(MSG_CLOSE_PREVIEW);
				}
			}
		}
	}
	
	/*
	 * 描述:通知后视摄像头状态
	 * @param state:
	 1;//后摄像头状态关闭
	 2;//后摄像头状态过渡(如正在打开或正在关闭)
	 3; //后摄像头状态无信号
	 */
	private void notifyRearCamState(int state){
		// Same rules as notifyFrontCamState, applied to the rear view and rear camera.
		Log.d(TAG, "notifyRearCamState.mPreviewIsOpen=" + mPreviewIsOpen + " state=" + state);
		if(mPreviewIsOpen){
			if(state == 2) return;
			
			boolean isRearVisible = textureviewRear != null && textureviewRear.getVisibility() == View.VISIBLE;
			if(isRearVisible){
				if(state == 3){
					showToast(getLanguageString(mContext, "remotecamerawidget_camstate_nosignal"));
				}else if(state == 1){
					showToast(getLanguageString(mContext, "remotecamerawidget_camstate_closed"));
					//关闭预览
					if(mHandler.hasMessages(MSG_CLOSE_PREVIEW)){
						mHandler.removeMessages(MSG_CLOSE_PREVIEW);
					}
					mHandler.sendEmptyMessage(MSG_CLOSE_PREVIEW);
				}
			}
		}
	}
	
	/**
	 * A newer message replaces one still queued, so only the latest pending text is shown, and it
	 * is shown on mHandler's thread.
	 */
	private void showToast(String message){
		if(mHandler.hasMessages(MSG_SHOW_TOAST)){
			mHandler.removeMessages(MSG_SHOW_TOAST);
		}
		Message msg = mHandler.obtainMessage(MSG_SHOW_TOAST);
		msg.obj = message;
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Looks up a string resource by name in the context's own package; getIdentifier returns 0
	 * when none matches, and that, a null name or a thrown lookup all give an empty string.
	 */
	private String getLanguageString(Context context, String name){
		int id = 0;
		try {
			if(name != null){
				id = context.getResources().getIdentifier(name, "string", context.getPackageName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(id > 0 && context != null){
			return (String) context.getResources().getText(id);
		}else{
			return "";
		}
	}
	
	/**
	 * 说明：设置后视摄像头翻转
	 */
	private void setRearSurfaceMirror(){
		// Only the platforms matched by these two checks rotate the view; rotating 180 degrees
		// about the Y axis flips the rear preview horizontally, and 0 restores it.
		if(PlatformUtils.getSubPlatform() == 13
				|| PlatformUtils.getPlatform() == 8){
			if(textureviewRear != null){
				Log.d(TAG, "setRearSurfaceMirror setRotationY " + (isBackCarMirror? 180:0));
				textureviewRear.setRotationY(isBackCarMirror? 180:0);
			}
		}
	}
}
