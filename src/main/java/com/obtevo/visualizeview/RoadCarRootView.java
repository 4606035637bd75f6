/*
 * Custom View that animates a road scene with buildings scrolling past at a set speed. The
 * constructor reads colours, distances and flags from styled attributes, builds the road line, two
 * road sides and four building rows, and tilts the shared Camera. onLayout sets the gradients and
 * face colours once the size is known. setViewContent turns an incoming speed into a per-frame
 * step. A Handler loop invalidates every 70 ms while the view is visible, and onDraw paints the
 * background, the road and the building rows using the current step.
 */
package com.obtevo.visualizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.android.launchertheme.R;
import com.talterio.ICustomControl;

public class RoadCarRootView extends View implements ICustomControl {
	private String TAG = "RoadCarRootView";
	
	private int m_width;
	private int m_height;
	private int m_day_or_night = -1;
	public boolean m_draw_flag = false;
	
	private Bitmap carBitmap;
	private PaintFlagsDrawFilter m_default_filter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	
	private float m_motion_speed = 0;
	private Paint m_paint = new Paint();
	private LinearGradient m_draw_linear_gradient;
	private LinearGradient m_bg_linear_gradient;
	private RoadLine m_road_line;
	private RoadSide m_road_side;
	private RoadBuildingList m_road_build_list_0;
	private RoadBuildingList m_road_build_list_1;
	private RoadBuildingList m_road_build_list_2;
	private RoadBuildingList m_road_build_list_3;
	private int carYposition = 552;
	private Camera m_camera;
	/**
	 * ARGB components, index 0 alpha then R, G, B, read by RoadBuilding; null until setDayAndNight
	 * runs.
	 */
	public static int[] mStr_color_front;
	public static int[] mStr_color_top;
	public static int[] mStr_color_left;
	public static int[] mStr_color_right;
	public static String mStrSun_color_left;
	public static String mStrSun_color_right;
	public static String mStrNight_color_left;
	public static String mStrNight_color_right;
	public static String mStrSun_color_top;
	public static String mStrNight_color_top;
	public static String mStrSun_color_front;
	public static String mStrNight_color_front;
	private String roadcolor;
	private String transitionRoadcolor;

	private int roadElevation;
	private int roadDistance;
	private int first_houses_distance_road;
	private int second_houses_distance_road;
	private int translate;
	private String mStr_backgroundcolor;
	private String mStr_Nightbackgroundcolor;
	private int angleOfElevation;
	private int m_road_lineWide;
	private int m_road_sideWide;
	
	private String bl_isShow_all_houses;
	private boolean bl_isShow_middle;
	private boolean bl_isShow_OnBothSides;

	public RoadCarRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_paint.setAntiAlias(true);
		// 读取资源
		TypedArray m_typeArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.RoadCarRootView);
		// Attributes are read by index, so the styleable order must match these positions.
		mStrSun_color_front = m_typeArray.getString(0);
		mStrSun_color_left = m_typeArray.getString(1);
		mStrSun_color_right = m_typeArray.getString(2);
		mStrSun_color_top = m_typeArray.getString(3);
		mStrNight_color_front = m_typeArray.getString(4);
		mStrNight_color_left = m_typeArray.getString(5);
		mStrNight_color_right = m_typeArray.getString(6);
		mStrNight_color_top = m_typeArray.getString(7);
		mStr_backgroundcolor = m_typeArray.getString(9);
		mStr_Nightbackgroundcolor = m_typeArray.getString(10);
		roadcolor = m_typeArray.getString(8);
		transitionRoadcolor = m_typeArray.getString(11);
		bl_isShow_all_houses =m_typeArray.getString(12);
		bl_isShow_middle =m_typeArray.getBoolean(14, true);
		bl_isShow_OnBothSides =m_typeArray.getBoolean(13, true);
		
		roadElevation = m_typeArray.getInt(15, 0);
		roadDistance = m_typeArray.getInt(16, 70);
		first_houses_distance_road = m_typeArray.getInt(17, 100);
		second_houses_distance_road = m_typeArray.getInt(18, 180);
		translate = m_typeArray.getInt(19, -100);
		
		// Read as a string and parsed, so a missing or non-numeric value throws here.
		angleOfElevation = Integer.valueOf(m_typeArray.getString(22));
		m_road_lineWide = m_typeArray.getInt(20, 20);
		m_road_sideWide = m_typeArray.getInt(21, 6);
		
		//实例化RoadBuildingList
		
		m_road_line = new RoadLine(m_road_lineWide);
		m_road_side = new RoadSide(m_road_sideWide);
		// ~(n - 1) equals -n, so rows 0 and 3 mirror rows 2 and 1 on the left side: 100 gives
		// -100.
		m_road_build_list_0 = new RoadBuildingList(~(first_houses_distance_road-1));
		m_road_build_list_1 = new RoadBuildingList(second_houses_distance_road);
		m_road_build_list_2 = new RoadBuildingList(first_houses_distance_road);
		m_road_build_list_3 = new RoadBuildingList(~(second_houses_distance_road-1));
		m_camera = new Camera();

		// 设置视角
		m_camera.rotateX(roadElevation/10.0f);
		m_camera.translate(0, translate, angleOfElevation);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int newWidth = right - left;
		int newHeight = bottom - top;
		// Only a real size change resets the fields; setDayAndNight(0) then switches to day mode
		// unless day mode is already set.
		if (m_width != newWidth || m_height != newHeight) {
			m_width = newWidth;
			m_height = newHeight;
			setDayAndNight(0);
		}
	}

	public void setDayAndNight(int isday_or_night) {
		// Skipped until the view has a size and while the mode is unchanged, so a later resize in
		// day mode keeps the old gradient heights.
		if (m_day_or_night != isday_or_night && m_width > 0 && m_height > 0) {
			m_day_or_night = isday_or_night;

			// 初始化渐变颜色变量 从下到上颜色渐变
			// 四个参数：startX,startY,endX,endY
			// 参数1 渐变开始点的X坐标 参数2 渐变开始点的Y坐标
			// 参数3 渐变结束点的X坐标 参数4 渐变结束点的Y坐标

			if (m_day_or_night == 0) {
				// 白天
				m_draw_linear_gradient = new LinearGradient(0, m_height, 0,
						m_height * 0.45f, new int[] {
								Color.parseColor(roadcolor),
								Color.parseColor(roadcolor),
								Color.parseColor(transitionRoadcolor) }, new float[] {
								0, 0.85f , 1 }, Shader.TileMode.CLAMP);
				
				m_bg_linear_gradient = new LinearGradient(0, m_height, 0, 0,
						new int[] { Color.parseColor(mStr_backgroundcolor),
								Color.parseColor(mStr_backgroundcolor),
								0x00FFFFFF 
								}, new float[] { 0, 0.5f, 64 }, Shader.TileMode.CLAMP);
				
				// substring(1) drops the first character; the remaining text must be eight hex
				// digits.
				mStr_color_front = fromStrToARGB(mStrSun_color_front.substring(1));
				mStr_color_top=fromStrToARGB(mStrSun_color_top.substring(1));
				mStr_color_left=fromStrToARGB(mStrSun_color_left.substring(1));
				mStr_color_right=fromStrToARGB(mStrSun_color_right.substring(1));
			} else {
				// 夜晚
				m_draw_linear_gradient = new LinearGradient(0, m_height, 0,
						m_height * 0.45f, new int[] {
								Color.parseColor(roadcolor),
								Color.parseColor(roadcolor),
								Color.parseColor(transitionRoadcolor) }, new float[] {
								0, 0.65f , 1 }, Shader.TileMode.CLAMP);
				
				m_bg_linear_gradient = new LinearGradient(0, m_height, 0, 0,
						new int[] { Color.parseColor(mStr_Nightbackgroundcolor),
								Color.parseColor(mStr_Nightbackgroundcolor), 
								0x00646464}, new float[] { 0, 0.5f, 7 },
						Shader.TileMode.CLAMP);
				mStr_color_front = fromStrToARGB(mStrNight_color_front.substring(1));
				mStr_color_top=fromStrToARGB(mStrNight_color_top.substring(1));
				mStr_color_left=fromStrToARGB(mStrNight_color_left.substring(1));
				mStr_color_right=fromStrToARGB(mStrNight_color_right.substring(1));
			}
			
		}
	}

	public void setSpeed(float speed) {
		Log.d(TAG, "setSpeed: " + speed);
		// Doubled, then used directly as the y step each building moves per frame.
		m_motion_speed = 2 * speed;
		// 界面可见
		if (getVisibility() == View.VISIBLE) {
			// Schedules only when no refresh is pending, so repeated calls do not stack frames.
			startRefreshView(70);
		}
	}

	// 界面可见
		@Override
		public void onWindowVisibilityChanged(int visibility) {
			super.onWindowVisibilityChanged(visibility);
			Log.d(TAG, "onWindowVisibilityChanged: " + visibility);
			
			if (visibility == View.VISIBLE) {
				// Longer first delay on becoming visible; hiding clears the flag and any pending
				// message, which ends the loop.
				startRefreshView(2000);
			} else {
				stopRefreshView();
			}
		}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(m_default_filter);
		// 填充背景颜色 主界面背景
		m_paint.setColor(0xFFFFFFFF);
		m_paint.setShader(m_bg_linear_gradient);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), m_paint);
		
	//依次绘制Road_line，Road_side
		if(bl_isShow_middle){
			m_road_line.drawObject(canvas, m_camera, m_motion_speed,
					m_draw_linear_gradient);
		}

		if (bl_isShow_OnBothSides) {
			// ~(roadDistance - 1) is -roadDistance, so the two sides mirror around the centre.
			m_road_side.drawObject(canvas, m_camera, ~(roadDistance-1), m_draw_linear_gradient);
			m_road_side.drawObject(canvas, m_camera, roadDistance, m_draw_linear_gradient);
		}
		
		//绘制房子,四排或两排
		if("ture".equals(bl_isShow_all_houses)){
			m_road_build_list_1.drawBuildingList(canvas, m_camera,
					m_motion_speed);
			m_road_build_list_0.drawBuildingList(canvas, m_camera,
					m_motion_speed);
			m_road_build_list_3.drawBuildingList(canvas, m_camera,
					m_motion_speed);
			m_road_build_list_2.drawBuildingList(canvas, m_camera,
					m_motion_speed);
		}else if("false".equals(bl_isShow_all_houses)){
			
			m_road_build_list_0.drawBuildingList(canvas, m_camera,
					m_motion_speed);
			m_road_build_list_2.drawBuildingList(canvas, m_camera,
					m_motion_speed);
		}
		}

	public void startRefreshView(int delayMillis) {
		m_draw_flag = true;
		// Message 0 is the only refresh token, so this check keeps at most one pending.
		if (!m_refresh_handler.hasMessages(0)) {
			m_refresh_handler.sendEmptyMessageDelayed(0, delayMillis);// 0,Handler类中的handlerMessage方法

		}
	}

	private void stopRefreshView() {
		Log.d(TAG, "stopRefreshView: ");
		m_draw_flag = false;
		if (m_refresh_handler.hasMessages(0)) {
			m_refresh_handler.removeMessages(0);
		}
	}

	private Handler m_refresh_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 刷新绘图
			invalidate();// 主线中invalidate ,子线程中:postinvalidate.
			// The loop reschedules itself every 70 ms until stopRefreshView clears the flag.
			if (m_draw_flag) {
				startRefreshView(70);// 控制刷新的快慢
			}
		}
	};


	/**
	 * Parses eight hex digits in pairs: "FF102030" gives {255, 16, 32, 48}.
	 */
	private static int[] fromStrToARGB(String mStr_Color_leftStr)
	{
		int str_color_top[]=new int[4];
		// 按16进制解析,依次为A,R,G,B
		str_color_top[0]=Integer.parseInt(mStr_Color_leftStr.substring(0, 2), 16);
		str_color_top[1]=Integer.parseInt(mStr_Color_leftStr.substring(2, 4), 16);
		str_color_top[2]=Integer.parseInt(mStr_Color_leftStr.substring(4, 6), 16);
		str_color_top[3]=Integer.parseInt(mStr_Color_leftStr.substring(6, 8), 16);
		Log.d("XXXXXX", "XXXXX"+str_color_top[0]+"    "+str_color_top[1]+"    "+str_color_top[2]+"    "+str_color_top[2]);
		return str_color_top;
	}



	/**
	 * Interface hook with no effect; the position and content getters below return null.
	 */
	@Override
	public void setViewPos(Rect rect_pos) {
		
	}



	@Override
	public Rect getViewPos() {
		return null;
	}



	@Override
	public void setViewContent(String[] content) {
		if (content != null && content.length > 0) {
			// Parsed as an int, so a non-numeric first entry throws.
			int currentSpeed = Integer.valueOf(content[0]);
			// Speed is updated only when the value differs from the last one.
			if (lastVelocity != currentSpeed) {
				lastVelocity = currentSpeed;
				if (lastVelocity < 0) {
					miCurSpeed = 0;
				}
				// 计算速度
				if (lastVelocity > 100) {
					miCurSpeed = (float) (10);
				} else if (lastVelocity == 0) {
				
					miCurSpeed = 0;
				} else if (lastVelocity <= 5) {
				
					miCurSpeed = 1;
				} else {
				
					miCurSpeed = (float) (0.08 * lastVelocity);
				}
				setSpeed(miCurSpeed);
			}
		}


	}

	private float miCurSpeed = -1;
	private float lastVelocity = -1;
	@Override
	public void setOnCustomControlListener(String event,
			OnCustomControlListener listener) {
		
	}



	@Override
	public void setViewObjectContent(Object... object) {
		
	}



	@Override
	public String getViewContent(String content_name, String[] content_param) {
		return null;
	}



	@Override
	public Object getViewObjectContent(String content_name,
			String[] content_param) {
		return null;
	}
}
