/*
 * Draws one flat face of a box-shaped building as a filled quadrilateral under a 3D camera.
 * rebuild stores the face's four corners in its own 2D plane from the width, height, depth and
 * face id. drawObject poses the shared Camera for that face, turns the pose into a Matrix centred
 * on the canvas, maps the corners through it and fills the resulting path. Both constructors call
 * rebuild, so corners are always set before the first draw.
 */
package com.obtevo.visualizeview;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class RoadBuildFace {
	private String TAG = "RoadBuildFace";

	// 正面,上面,左面,右面
	public static final int FACE_ID_FRONT = 0;
	public static final int FACE_ID_TOP = 1;
	public static final int FACE_ID_LEFT = 2;
	public static final int FACE_ID_RIGHT = 3;

	/**
	 * Reused output buffer: x,y pairs of the four mapped screen corners, rewritten on every
	 * drawObject call.
	 */
	private float m_building_draw_point[] = new float[8];
	/**
	 * Four corners as x,y pairs in the face's own plane, in the order the path visits them.
	 */
	private float m_building_org_point[] = new float[8];
	private Matrix m_face_matrix = new Matrix();
	private Paint m_paint = new Paint();

	private float m_deep;
	private float m_height;
	private float m_width;
	private int m_face_id;
	private Path m_road_path = new Path();
	public RoadBuildFace(int face_id) {
		m_paint.setAntiAlias(true);
		// Default size is 10 on every axis.
		rebuild(10, 10, 10, face_id);
	}

	public RoadBuildFace(int buildwidth, int buildheight, int builddeep,
			int face_id) {
		m_paint.setAntiAlias(true);
		rebuild(buildwidth, buildheight, builddeep, face_id);
	}

	public void rebuild(float buildwidth, float buildheight, float builddeep,
			int face_id) {
		m_width = buildwidth;
		m_height = buildheight;
		m_deep = builddeep;
		m_face_id = face_id;

		// Any other id leaves the corner array as it was, all zeros after construction.
		switch (m_face_id) {
		case FACE_ID_FRONT:
			// 正面
			m_building_org_point[0] = -m_width / 2;
			// With width 20 and height 30 the corners run x -10 to 10 and y -30.4 to 0, so once
			// stood up the face extends upward from y 0.
			m_building_org_point[1] = -m_height - 0.4f;

			m_building_org_point[2] = m_width / 2;
			m_building_org_point[3] = -m_height - 0.4f;
			
			m_building_org_point[4] =  m_width / 2;
			m_building_org_point[5] = 0;

			m_building_org_point[6] = -m_width / 2;
			m_building_org_point[7] = 0;
			
			break;

		case FACE_ID_TOP:// 顶面
			m_building_org_point[0] = -m_width / 2;
			m_building_org_point[1] = -m_deep / 2;

			m_building_org_point[2] = m_width / 2;
			m_building_org_point[3] = -m_deep / 2;
			
			m_building_org_point[4] = m_width / 2;
			m_building_org_point[5] = m_deep / 2;
			
			m_building_org_point[6] = -m_width / 2;
			m_building_org_point[7] = m_deep / 2;
			
			break;

		case FACE_ID_LEFT:// 左侧面
			// Side faces span the height along x, 0 to height here and -height to 0 on the right
			// face, and the depth along y, centred.
			m_building_org_point[0] = 0;
			m_building_org_point[1] = -m_deep / 2;

			m_building_org_point[2] = m_height;
			m_building_org_point[3] = -m_deep / 2;
			
			m_building_org_point[4] = m_height;
			m_building_org_point[5] = m_deep / 2;
			
			m_building_org_point[6] = 0;
			m_building_org_point[7] = m_deep / 2;
			
			break;
		case FACE_ID_RIGHT:// 右侧面
			m_building_org_point[0] = -m_height;
			m_building_org_point[1] = -m_deep / 2;

			m_building_org_point[2] = 0;
			m_building_org_point[3] = -m_deep / 2;
			
			m_building_org_point[4] = 0;
			m_building_org_point[5] = m_deep / 2;

			m_building_org_point[6] = -m_height;
			m_building_org_point[7] = m_deep / 2;
			break;

		default:
			break;
		}
	}

	public void drawObject(Canvas canvas, Camera camera, float center_offset,
			float offsetY, int color) {

		m_paint.setColor(color);
		// save and restore around the pose keep the camera's base view for the next face and the
		// next building.
		camera.save();

		switch (m_face_id) {

		case FACE_ID_FRONT:// 正面
			// 横向偏移
			camera.translate(center_offset, -offsetY, 0);
			// 降到竖直,向上为Y坐标轴负方向
			camera.rotateX(-90);
			// 正面,向前为Z正轴
			camera.translate(0, 0, -m_deep / 2);
			break;

		case FACE_ID_TOP:// 顶面
			camera.translate(center_offset, -offsetY, 0);
			// 顶面,向下为Z负轴
			camera.translate(0, 0, -m_height);
			break;

		case FACE_ID_LEFT:// 左侧面
			// 横向偏移
			camera.translate(center_offset, -offsetY, 0);
			// 左右视到水平,向左为X坐标轴负方向
			camera.rotateY(-90);
			// 左面,向左为Z负轴
			camera.translate(0, 0, -m_width / 2);
			break;
		case FACE_ID_RIGHT:// 右侧面
			// 横向偏移
			camera.translate(center_offset, -offsetY, 0);
			// 左右视到水平,向右为X坐标轴正方向
			camera.rotateY(90);
			// 右面,向右为Z负轴
			camera.translate(0, 0, -m_width / 2);
			break;

		default:
			break;
		}

		camera.getMatrix(m_face_matrix);
		camera.restore();
		// The camera matrix is built around the origin, so it is shifted by half the canvas size
		// to put the scene origin at the centre.
		m_face_matrix.postTranslate(canvas.getWidth() / 2, canvas.getHeight() / 2);
		m_face_matrix.mapPoints(m_building_draw_point, m_building_org_point);
		
		m_road_path.reset();
		
		// Closed path through the corners in stored order; the paint uses the default fill style,
		// so the quad is filled in the face colour.
		m_road_path.moveTo(m_building_draw_point[0], m_building_draw_point[1]);
		m_road_path.lineTo(m_building_draw_point[2], m_building_draw_point[3]);
		m_road_path.lineTo(m_building_draw_point[4], m_building_draw_point[5]);
		m_road_path.lineTo(m_building_draw_point[6], m_building_draw_point[7]);
		m_road_path.lineTo(m_building_draw_point[0], m_building_draw_point[1]);
		m_road_path.close();
		
		canvas.drawPath(m_road_path, m_paint);
	}
}
