/*
 * Shows up to two user-chosen pictures on a launcher page. Each pick opens the system gallery,
 * copies the chosen file into the config folder's app directory and stores that path in the
 * preferences. The first picture is redrawn into a bitmap the size of its view, using one of three
 * fitting modes. That mode is kept in a setting table so it carries over between creations.
 * Showing or tapping the first picture reveals its AutomaticHidden view, and a three-second
 * message on the handler hides it again. The second picture is handed to its view as a plain path
 * string.
 */
package com.talterio.imagepickerwidget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.android.launcher2.Launcher;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.ImageLoaderManager;
import com.talterio.LogicManagerBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImagePickerWidget extends LogicManagerBase {
	private static final String TAG = "ImagePickerWidget";
	private static final String KEY_IMAGE_PATH = "image_path";
	private static final String KEY_IMAGE_PATH2 = "image_path2";
	/**
	 * What value of the message that hides the AutomaticHidden view after its delay.
	 */
	private static final int AUTOMATIC_HIDDEN = 2022;
	/**
	 * Size chosen by the last getBitmap call for the drawn picture, in pixels inside the
	 * container.
	 */
	private int scaledWidth;
    private int scaledHeight;
    private int initialSizewidth;
    private int initialSizeheight;
    private Rect mRect;
    private static final int PATTERN_MODLES = 0;
    private static final int EQUAL_SCALE_MODEL = 1;
    private static final int THE_ORIGINAL_MODLE = 2;
    private static final int SHUFFLING_PATTERN_MODLES = 0;
    private static final int SHUFFLING_EQUAL_SCALE_MODEL = 1;
    private static final int SHUFFLING_THE_ORIGINAL_MODLE = 2;
    private static final int THE_ONLY_MODE = 5;
    /**
     * Cycled only by getMarkOfScale and separate from logo; the SHUFFLING constants reuse the
     * values 0 to 2 of the fitting modes.
     */
    private int shufflingState = SHUFFLING_PATTERN_MODLES;
    /**
     * Fitting mode 0, 1 or 2 that getBitmap applies; getBitmap reloads it from the setting table
     * on each call.
     */
    private int logo;
    /**
     * Size of the last decoded picture; it is not reset, so a failed decode leaves the previous
     * values here.
     */
    private int bitmapWidth;
    private int bitmapHight;
    private Context mContext = null;
    private String mPageName = null;
    private SharedPreferences mSp;
    private int sizeAfterChangewidth;
    private int sizeAfterChangeheight;
    /**
     * Reads the first view's bounds once, so every later getBitmap call draws into a canvas of
     * that fixed size. It then restores both pictures from the stored paths.
     */
    public ImagePickerWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
        super(context, pageName, callback);
        mContext = context;
        mPageName = pageName;
        mSp = mContext.getSharedPreferences(ImagePickerWidget.class.getSimpleName(), 0);
        // mHandler is a field initializer, so it already exists when handlerImage below calls
        // resetHideTimer.
        mRect = GlobalManage.getViewPos(mPageName, "imagepickerwidgetImagePickerView__ImageView");
        initialSizewidth=mRect.width();
	        initialSizeheight=mRect.height();
	        Log.d("ImagePickerWidget", "initialSizewidth="+initialSizewidth+"     -----initialSizeheight="+initialSizeheight);
        handlerImage();
        handlerImage2();
    }
    private void handlerImage() {
        String imagePickerPath = mSp.getString(KEY_IMAGE_PATH, null);
        // Only a missing key (null) adopts an existing kutu1 file. After a Delete the stored value
        // is "", so this default is not taken up again.
        if(null == imagePickerPath && isPathExist( NwdConfigUtils.getConfigPath() + "/app/kutu1" )){
        	imagePickerPath =  NwdConfigUtils.getConfigPath() + "/app/kutu1";
        	mSp.edit().putString(KEY_IMAGE_PATH, imagePickerPath).commit();
        }
        Log.d(TAG,"ImagePickerWidget."+imagePickerPath);
        
    	// TextUtils.isEmpty treats null and "" alike, so the placeholder view shows both before
    	// any pick and after a Delete.
    	if (TextUtils.isEmpty(imagePickerPath)) {
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageView",new String[]{"0"});
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageViewNOImage",new String[]{"1"});
        } else {
            GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageView",new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageViewNOImage",new String[]{"0"});
            // Steps the stored mode back by one: -1 to 0, 0 to 2, 1 to 0, anything else to 1.
            // getBitmap advances it (0 to 1, 1 to 2, 2 to 0) after drawing. So a picture last
            // drawn in mode 2 was saved as 0, is turned back into 2 here and is drawn in mode 2
            // again.
            logo= SettingTableKey.getIntValue(mContext.getContentResolver(),"Finally_record_the_size_of_the_picture", -1);
            if(logo==-1)
            {
            	logo=PATTERN_MODLES;
            }else if(logo==PATTERN_MODLES){
            	logo=THE_ORIGINAL_MODLE;
            }else if(logo==EQUAL_SCALE_MODEL)
            {
            	logo=PATTERN_MODLES;
            }else {
            	logo=EQUAL_SCALE_MODEL;
            }
            SettingTableKey.writeDataToTable(mContext.getContentResolver(),"Finally_record_the_size_of_the_picture", logo);
            // Showing the AutomaticHidden view here pairs with resetHideTimer below, so it
            // disappears three seconds later.
            GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__AutomaticHidden",new String[]{"1"});
            if(GlobalManage.getViewByAttrKey(mPageName, "imagepickerwidgetImagePickerView__ImageView")!=null)
            {
            	 GlobalManage.setViewObjectContent(mPageName, "imagepickerwidgetImagePickerView__ImageView",getBitmap(imagePickerPath));
            }
            resetHideTimer();
        }
    }
    private void handlerImage2() {
    	// Unlike the first picture, there is no default file and no bitmap processing. The view
    	// receives the stored path as its content.
    	String imagePickerPath2 = mSp.getString(KEY_IMAGE_PATH2, null);
        if (TextUtils.isEmpty(imagePickerPath2)) {
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageView2",new String[]{"0"});
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageViewNOImage2",new String[]{"1"});
        } else {
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageView2",new String[]{"1"});
        	GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__ImageViewNOImage2",new String[]{"0"});
        	GlobalManage.setViewContent(mPageName, "imagepickerwidgetImagePickerView__ImageView2", new String[]{imagePickerPath2});
        }
    }
    private void init() {
    	
    }
    private void release() {
    	
    }
	public static boolean isPathExist(String path){
		return new File(path).exists();
	}
    /**
     * Returns true only when the destination ends up with the same length as the source. Any
     * exception gives false, including a null source path, since the File constructor throws on
     * null.
     */
    protected boolean copyFile(String src, String des) {
        try {
            File f1 = new File(src);
            long length = f1.length();
            // Sources over 5 MiB (5,242,880 bytes) are refused before anything is written, so a
            // previous copy at the destination is kept.
            if (length > 5*1024*1024) {
                Log.d(TAG,"copyFile false" + f1.length());
                return false;
            }
            File f2 = new File(des);
            // The old destination is removed first, so the stream writes a new file rather than
            // into the earlier one.
            if (f2.exists()) {
                f2.delete();
            }
            InputStream in = new FileInputStream(f1);
            FileOutputStream out = new FileOutputStream(new File(des));
            byte[] buffer = new byte[5 * 1024];
            int byteRead = 0;
            // Copies in 5 KiB chunks until read returns -1, writing only the byteRead bytes from
            // each chunk.
            while ((byteRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteRead);
            }
            out.flush();
            in.close();
            out.close();
            long length2 = new File(des).length();
            Log.d(TAG,"copyFile." + src + " " + des + " length " + length + " " + length2);
            // A short write shows up as a length mismatch. The caller then leaves the stored path
            // unchanged.
            if (length2 != length) {
                return false;
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    //所选图片的路径, 查询无结果或没有该列时为 null
    private static String getPicturePath(Cursor cursor, String column) {
        if (cursor == null) {
            return null;
        }
        // An empty result makes moveToFirst false, and a missing column makes getColumnIndex
        // return -1. Both give a null path, and the cursor is closed in every non-null case.
        int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(column) : -1;
        String path = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        cursor.close();
        return path;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 9012 is the first picture, started from the Selete event. Code 9022 is
            // the second, from Selete2.
            case 9012:
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = mContext.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    String picturePath = getPicturePath(cursor, filePathColumn[0]);
                    String desPath =  NwdConfigUtils.getConfigPath() + "/app/kutu1";
                    // The preference is written and the view redrawn only after a successful copy.
                    // The stored path is always the copy in kutu1, never the gallery file.
                    if(copyFile( picturePath, desPath )){
                    	mSp.edit().putString(KEY_IMAGE_PATH, desPath).commit();
                    	handlerImage();
                    }
                }
                break;
            case 9022:
                if (data != null) {
                	 Uri selectedImageUri = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = mContext.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    String picturePath2 = getPicturePath(cursor, filePathColumn[0]);
                    String desPath =  NwdConfigUtils.getConfigPath() + "/app/kutu2";
                    if(copyFile( picturePath2, desPath )){
                    	mSp.edit().putString(KEY_IMAGE_PATH2, desPath).commit();
                    	handlerImage2();
                    }
                    
                }
                break;
            default:break;
        }
    }
    @Override
    public boolean handleEvent(String evt, String... args) {
        boolean result = false;
        if ("imagepickerwidgetImagePickerView__Selete".equals(evt)) {
        	try {
        		// If the AutomaticHidden view is shown, a tap opens the gallery. If it exists but
        		// is hidden, the first tap only reveals it and restarts the timer. With no such
        		// view, the gallery opens at once. A context that is not a Launcher makes the cast
        		// throw, and the exception is caught and logged.
        		if (GlobalManage.getViewDisplay(mPageName, "imagepickerwidgetImagePickerView__AutomaticHidden")) {
        			Intent intentPick =new Intent(Intent.ACTION_PICK);  
        			intentPick.setType("image/*");
        			((Launcher) mContext).startActivityForResult(intentPick, 9012);
        		}else if(GlobalManage.getViewByAttrKey(mPageName, "imagepickerwidgetImagePickerView__AutomaticHidden")!=null)
        		{
        			GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__AutomaticHidden",new String[]{"1"});
        			resetHideTimer();
        		}else {
        			Intent intentPick =new Intent(Intent.ACTION_PICK);  
        			intentPick.setType("image/*");
        			((Launcher) mContext).startActivityForResult(intentPick, 9012);
				}
        		
        	}catch (Exception e) {
        		Log.d(TAG, "Kuaitu_Selete == " + e);
                e.printStackTrace();
        	}
        			
            result = true;
        } else if ("imagepickerwidgetImagePickerView__Delete".equals(evt)) {
            // Stores "" instead of removing the key, so handlerImage shows the placeholder and
            // does not fall back to kutu1.
            mSp.edit().putString(KEY_IMAGE_PATH, "").commit();
            handlerImage();
            result = true;
         } else if ("imagepickerwidgetImagePickerView__Selete2".equals(evt)) {
        	 Intent intent =new Intent(Intent.ACTION_PICK);  
        	 intent.setType("image/*");
        	 try {
        		 ((Launcher) mContext).startActivityForResult(intent, 9022);
        	 }catch (Exception e) {
        		 Log.d(TAG, "Kuaitu_Selete2 == " + e);
        		 e.printStackTrace();
        	 }
        	 
            result = true;
        } else if ("imagepickerwidgetImagePickerView__Delete2".equals(evt)) {
            mSp.edit().putString(KEY_IMAGE_PATH2, "").commit();
            handlerImage2();
            result = true;
        }else if ("imagepickerwidgetImagePickerView__ProportionSwitching".equals(evt)) {
        	// Each event redraws through getBitmap, which moves to the next fitting mode. Repeated
        	// taps therefore cycle 0, 1, 2, 0 on the shown picture.
        	String abs = mSp.getString(KEY_IMAGE_PATH, "");    
        	if(!abs.isEmpty()){
        		GlobalManage.setViewObjectContent(mPageName, "imagepickerwidgetImagePickerView__ImageView", getBitmap(abs));
        	}    			 
        	resetHideTimer();
        	result = true;
        }else if ("imagepickerwidgetImagePickerView__PictureWheelCaster".equals(evt)) {
        	// Sends the next shufflingState value as text; the first event sends "1".
        	GlobalManage.setViewContent(mPageName, "imagepickerwidgetImagePickerView__PictureWheelCaster", new String[]{String.valueOf(getMarkOfScale())});
        	result = true;
        }
        return result;
    }
    private int getMarkOfScale(){
    	// Advances 0 to 1 to 2 to 0 and returns the new state; any other value is returned
    	// unchanged.
    	switch (shufflingState) {
		case SHUFFLING_PATTERN_MODLES:
			shufflingState=SHUFFLING_EQUAL_SCALE_MODEL;
			break;
		case SHUFFLING_EQUAL_SCALE_MODEL:
			shufflingState=SHUFFLING_THE_ORIGINAL_MODLE;
			break;			
		case SHUFFLING_THE_ORIGINAL_MODLE:
			shufflingState=SHUFFLING_PATTERN_MODLES;
			break;
    	default:
			break;
		}
    	return shufflingState;
    }
    private Bitmap getBitmap (String absense) {//此程序中absense表示图片的绝对路径
  	  Canvas cs=new Canvas();
		Paint paint = new Paint();
		// The canvas is always the container size. When no picture decodes, an empty transparent
		// bitmap of that size is returned.
		Bitmap bitmap = Bitmap.createBitmap(initialSizewidth, initialSizeheight, Bitmap.Config.ARGB_8888);
		cs.setBitmap(bitmap);//绑定画板和bitmap位图
		 // A missing setting reads as mode 0 here, while handlerImage uses -1 for the same case.
		 logo = SettingTableKey.getIntValue(mContext.getContentResolver(),
				 "Finally_record_the_size_of_the_picture", PATTERN_MODLES);
		ImageView view =(ImageView) GlobalManage.getViewByAttrKey(mPageName, "imagepickerwidgetImagePickerView__ImageView");
		int mRx = ImageLoaderManager.getRadian(view);
		Bitmap bitmap1 = null;
		try {
        	// decodeFile yields null for a file it cannot decode. The getWidth call then throws,
        	// and bitmap1 stays null with the old sizes left in place.
        	if (new File(absense).exists()) {
 	      		bitmap1=BitmapFactory.decodeFile(absense);
 	      	 bitmapWidth=bitmap1.getWidth();//获得图片的实际宽度
 				bitmapHight=bitmap1.getHeight();//获得图片的实际高度
        	}
		} catch (Exception e) {
			Log.d(TAG, "Kuaitu_kutu1 == null");
			e.printStackTrace();
		}
		// Aspect ratio width over height; for example, 800x400 gives 2.0.
		float temp1=(float)bitmapWidth/bitmapHight;//计算实际宽高比
		switch (logo) {
			case PATTERN_MODLES://默认值
				// Mode 0 fits the whole picture inside the container. With a 400x300 container and
				// a 2.0 ratio, 400/2=200<300 gives 400x200. With ratio 0.5, 800>300 gives 150x300.
				if((initialSizewidth/temp1)<initialSizeheight)//按比例适应父容器的宽度

			        {
			            scaledWidth=initialSizewidth;
			            scaledHeight=(int)(initialSizewidth/temp1);
			        }else if((initialSizewidth/temp1)>initialSizeheight){//按比例适应父容器的高度

			            scaledWidth=(int)(temp1*(initialSizeheight));
			            scaledHeight=initialSizeheight;
			        }else {//既适应父容器宽度又适应父容器高度，若均适应父容器宽高，则判断是否存在父容器小于目标图片宽高

			            // The ratio exactly matches the container's. A picture of exactly the
			            // container size is kept, and any other size becomes a square of the
			            // shorter side, for example 300x300 in a 400x300 container.
			            int tempx=initialSizewidth>initialSizeheight?initialSizeheight:initialSizewidth;
			            if(bitmapWidth==initialSizewidth&&bitmapHight==initialSizeheight)
			            {
			                scaledWidth=initialSizewidth;
			                scaledHeight=initialSizeheight;
			            }else{
			                scaledWidth=tempx;
			                scaledHeight=tempx;

			            }
			        }
				logo=EQUAL_SCALE_MODEL;
				break;
			case EQUAL_SCALE_MODEL://图片不超出父容器时保持原尺寸，否则拉伸至父容器大小

			    	// Mode 1 keeps the original size when it fits both ways. If either side is
			    	// larger, the picture is stretched to the full container.
			    	if(bitmapWidth>initialSizewidth||bitmapHight>initialSizeheight)
			        {
			            scaledWidth=initialSizewidth;
			            scaledHeight=initialSizeheight;
			        }else{
			            scaledWidth=bitmapWidth;
			            scaledHeight=bitmapHight;
			        }
				logo=THE_ORIGINAL_MODLE;
				break;
			case THE_ORIGINAL_MODLE://拉伸至父容器大小

				// Mode 2 always stretches to the full container, ignoring the aspect ratio.
				scaledWidth=initialSizewidth;
	            scaledHeight=initialSizeheight;
				logo=PATTERN_MODLES;
				break;
			default:
				break;
		}
		Log.d(TAG, "initialSizewidth="+scaledWidth+"     -----initialSizeheight="+scaledHeight);
		
		// Corners are rounded only when the picture, plus twice the radius, reaches both container
		// sides. With radius 20 and a 400x300 container, 400x200 gives 240<300, so the corners
		// stay square.
		if((scaledWidth+mRx*2)<initialSizewidth||(scaledHeight+mRx*2)<initialSizeheight)//图片未铺满父容器时不进行圆角处理
			mRx=0;
		if(bitmap1!=null)
		{
			// Centres the picture with integer halves. 400x200 in 400x300 gives left 0, top 50,
			// right 400, bottom 250.
			RectF rf = new RectF((initialSizewidth-scaledWidth)/2,(initialSizeheight-scaledHeight)/2,(initialSizewidth-scaledWidth)/2+scaledWidth,(initialSizeheight-scaledHeight)/2+scaledHeight);//按比例拉伸至最佳图形区域
			  paint.setAntiAlias(true);  //抗锯齿
			  paint.setColor(0xff424242);//目标图片透明部分颜色
			  cs.drawRoundRect(rf,mRx, mRx, paint);	  //绘图圆角区域
			  // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the scaled
			  // picture only where that mask was painted, which clips it to the rounded shape.
			  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		      cs.drawBitmap(Bitmap.createScaledBitmap(bitmap1, scaledWidth, scaledHeight, true),null,rf, paint);
		}
		// Saves the mode that follows the one just used, so the next call, or a Selete tap, moves
		// on to it.
		SettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"Finally_record_the_size_of_the_picture", logo);
		// Detaches the canvas from the returned bitmap.
		cs.setBitmap(null);
		return bitmap;  
    }
	public void resetHideTimer() {
        // Dropping any pending message first means only the latest call counts. The view hides
        // three seconds after the last reset.
        mHandler.removeMessages(AUTOMATIC_HIDDEN);
        mHandler.sendEmptyMessageDelayed(AUTOMATIC_HIDDEN,3 * 1000);
    }
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built this object.
     */
    private Handler mHandler = new Handler() {
    	@Override
        public void handleMessage(Message msg) {
    		switch (msg.what) {
    		case AUTOMATIC_HIDDEN:
    			GlobalManage.setViewDisplay(mPageName,"imagepickerwidgetImagePickerView__AutomaticHidden",new String[]{"0"});
    			break;
    		default:
    			break;
    		}
        }

    };
    @Override
    public void updateUIContent(String attrKey, String[] contents) {
        
    }

    @Override
    public void onCreate(Object... objects) {
    	Log.d(TAG, "onCreate.");
    	init();
        if (null != objects) {
            int length = objects.length;
            try {
            	 if(length > 0){
                     // objects[0] must be an Integer from 1 to 4 and replays that many lifecycle
                     // steps in order. Other values do nothing. A wrong type or null is caught by
                     // the handler below.
                     int testNum = (Integer) objects[0];
                     if (testNum == 1) {
                         onStart();
                     } else if (testNum == 2) {
                         onStart();
                         onResume();
                     } else if (testNum == 3) {
                             onStart();
                             onResume();
                             onPause();
                         } else if (testNum == 4) {
                                 onStart();
                                 onResume();
                                 onPause();
                                 onStop();
                         }
                 }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

    @Override
    public void onStart() {
        
    }

    @Override
    public void onStop() {
        
    }

    @Override
    public void onResume() {
        
    }

    @Override
    public void onPause() {
        
    }

    @Override
    public void onDestroy() {
    	// release and init are empty, so creation and destruction hold no resources of their own.
    	release();
    }

    @Override
    public boolean notifyContainerContent(String key, String value, Object... objects) {
       // Reports every container notification as handled without reading it.
       return true;
    }
}
