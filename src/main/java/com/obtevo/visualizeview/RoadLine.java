/*
 * Draws scrolling dashed lane markings through a 3D camera projection. The constructor lays out
 * eight dashes once in model space, centred on the origin. Each drawObject call advances a
 * persistent, wrapped scroll offset, projects the stored corners through the caller's Camera to
 * the canvas centre, and fills them as one path with the given gradient.
 */
package com.obtevo.visualizeview;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class RoadLine
{
	private String TAG = "RoadLine";

	private Matrix m_camera_matrix = new Matrix();
	private float m_offset_y = 0;

	private Paint m_paint = new Paint();
	private Path m_road_path;
	
	private int m_road_line_count = 8; 
	/**
	 * Eight floats per dash: the x,y of its top-left, top-right, bottom-right and bottom-left
	 * corners, in that order.
	 */
	private float[] m_road_line_org_point = new float[m_road_line_count*4*2];  

	private float[] m_road_line_draw_point = new float[m_road_line_count*4*2];  
	private float m_road_line_length = 100f;
	private float m_road_line_width;
	private float m_road_line_offset = 20f;
	

	public RoadLine(int line_width)
	{
		m_road_line_width = line_width;
		
		m_paint.setAntiAlias(true);
		m_paint.setColor(Color.WHITE);
		m_road_path = new Path();
		
		float road_line_left = - m_road_line_width/2;  
		// Centres the run of dashes vertically: with length 100, gap 20 and 8 dashes, top is -480,
		// so dash 0 spans y -480..-380 and dash 7 spans 360..460.
		float road_line_top = -(m_road_line_length+m_road_line_offset)*m_road_line_count/2; 
		
		for (int i=0;i<m_road_line_count;i++)
		{
			m_road_line_org_point[i*8] = road_line_left; 
			m_road_line_org_point[i*8+1] = i*(m_road_line_length+m_road_line_offset) + road_line_top;
			
			m_road_line_org_point[i*8+2] = - road_line_left;
			m_road_line_org_point[i*8+3] = i*(m_road_line_length+m_road_line_offset) + road_line_top;
			
			m_road_line_org_point[i*8+4] = - road_line_left;
			m_road_line_org_point[i*8+5] = i*(m_road_line_length+m_road_line_offset) + road_line_top + m_road_line_length;
			
			m_road_line_org_point[i*8+6] = road_line_left;
			m_road_line_org_point[i*8+7] = i*(m_road_line_length+m_road_line_offset) + road_line_top + m_road_line_length;
		}
		
	}
	
	
	public void drawObject (Canvas canvas, Camera camera, float delta_y, LinearGradient gradient)
	{
		m_offset_y += delta_y;
		// Wrapping by one period (dash plus gap, 120) leaves the pattern looking identical, so the
		// scrolling appears endless; for example 110 plus 15 gives 125, which wraps to 5.
		if (m_offset_y >= m_road_line_length+m_road_line_offset)
		{
			m_offset_y = m_offset_y % (m_road_line_length+m_road_line_offset);
		}
		else if (m_offset_y < 0 )
		{
			m_offset_y = m_offset_y + m_road_line_length+m_road_line_offset;
		}

		camera.save();
		camera.translate(0, -m_offset_y, 0);  
		// The matrix is read between save and restore, so the caller's camera is left as it was.
		camera.getMatrix(m_camera_matrix); 
		camera.restore();
		m_camera_matrix.postTranslate(canvas.getWidth()/2, canvas.getHeight()/2); 
		m_camera_matrix.mapPoints(m_road_line_draw_point, m_road_line_org_point); 
		
		////  绘制车道   //// 
		m_road_path.reset();
		for (int i=0;i<m_road_line_count;i++)
		{
			m_road_path.moveTo(m_road_line_draw_point[i*8], m_road_line_draw_point[i*8+1]);
			m_road_path.lineTo(m_road_line_draw_point[i*8+2], m_road_line_draw_point[i*8+3]);
			m_road_path.lineTo(m_road_line_draw_point[i*8+4], m_road_line_draw_point[i*8+5]);
			m_road_path.lineTo(m_road_line_draw_point[i*8+6], m_road_line_draw_point[i*8+7]);
			m_road_path.lineTo(m_road_line_draw_point[i*8+0], m_road_line_draw_point[i*8+1]);
			m_road_path.close();
		}
		
		m_paint.setShader(gradient);
		canvas.drawPath(m_road_path, m_paint);
				
	}
}
