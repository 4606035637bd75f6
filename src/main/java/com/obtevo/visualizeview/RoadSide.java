/*
 * Draws one long rectangular road edge through a 3D camera projection. The constructor fixes its
 * four corners once around the origin. drawObject shifts them sideways by delta_x, projects them
 * with the caller's Camera to the canvas centre and fills the quad with the given gradient.
 */
package com.obtevo.visualizeview;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class RoadSide
{
	private String TAG = "RoadSide";
	
	private Matrix m_camera_matrix = new Matrix();
	
	private Paint m_paint = new Paint();
	private Path m_road_path;
	
	private float[] m_road_line_org_point = new float[8];
	private float[] m_road_line_draw_point = new float[8];
	private float m_road_line_length = 1000;
	private float m_road_line_width;

	public RoadSide(int line_width)
	{
		m_road_line_width = line_width;
				
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.WHITE);
		m_road_path = new Path();
		
		float road_line_left = - m_road_line_width/2;  
		float road_line_top = -m_road_line_length/2;
		
		// Corners run top-left, top-right, bottom-right, bottom-left; with line_width 10 the quad
		// spans x -5..5 and y -500..500.
		m_road_line_org_point[0] = road_line_left; m_road_line_org_point[1] = road_line_top;
		m_road_line_org_point[2] = - road_line_left; m_road_line_org_point[3] = road_line_top;
		m_road_line_org_point[4] = - road_line_left; m_road_line_org_point[5] = - road_line_top;
		m_road_line_org_point[6] = road_line_left; m_road_line_org_point[7] = - road_line_top;
	}
	
	
	public void drawObject (Canvas canvas, Camera camera, float delta_x, LinearGradient gradient)
	{	
		camera.save();
		// Unlike RoadLine, delta_x is not accumulated: it is an absolute sideways offset applied
		// afresh on every call.
		camera.translate(delta_x, 0, 0); 
		// Reading the matrix between save and restore leaves the caller's camera unchanged.
		camera.getMatrix(m_camera_matrix); 
		camera.restore();
		m_camera_matrix.postTranslate(canvas.getWidth()/2, canvas.getHeight()/2); 
		m_camera_matrix.mapPoints(m_road_line_draw_point, m_road_line_org_point); 
		
		////  绘制车道   //// 
		m_road_path.reset();
		m_road_path.moveTo(m_road_line_draw_point[0], m_road_line_draw_point[1]);
		m_road_path.lineTo(m_road_line_draw_point[2], m_road_line_draw_point[3]);
		m_road_path.lineTo(m_road_line_draw_point[4], m_road_line_draw_point[5]);
		m_road_path.lineTo(m_road_line_draw_point[6], m_road_line_draw_point[7]);
		m_road_path.lineTo(m_road_line_draw_point[0], m_road_line_draw_point[1]);
		m_road_path.close();
		
		m_paint.setShader(gradient);
		canvas.drawPath(m_road_path, m_paint);
				
	}
}
