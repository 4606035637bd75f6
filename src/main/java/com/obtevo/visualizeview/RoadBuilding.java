/*
 * Holds one building as three RoadBuildFace objects (front, top, and the side facing the road) and
 * draws them at a y position that advances by a per-frame step. creatNewBuilding sizes the faces
 * and picks the side, drawBuilding moves and draws. Colours come from the static ARGB arrays of
 * RoadCarRootView, which stay null until its setDayAndNight has run.
 */
package com.obtevo.visualizeview;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;

public class RoadBuilding {
	private String TAG = "RoadBuilding";

	public float m_build_x = 0;
	public float m_build_y = 0;

	public float m_building_width;
	public float m_building_height;
	public float m_building_deep;
	public float m_next_build_padding;

	private RoadBuildFace m_road_build_face_0 = new RoadBuildFace(0);
	private RoadBuildFace m_road_build_face_1 = new RoadBuildFace(1);
	private RoadBuildFace m_road_build_face_2 = new RoadBuildFace(2);

	public void drawBuilding(Canvas canvas, Camera camera, float offsetY,
			float alpha) {
		int color;
		// y accumulates on every call, so offsetY is a per-frame step, not an absolute position.
		m_build_y += offsetY;

		// Alpha 0 to 1 is scaled to 0 to 255 and replaces the stored alpha; indices 1 to 3 supply
		// R, G, B.
		m_road_build_face_0.drawObject(canvas, camera, m_build_x,
				m_build_y, Color.argb((int)(255*alpha), RoadCarRootView.mStr_color_front[1],RoadCarRootView.mStr_color_front[2],RoadCarRootView.mStr_color_front[3]));
		m_road_build_face_1.drawObject(canvas, camera, m_build_x,
				m_build_y, Color.argb((int)(255*alpha), RoadCarRootView.mStr_color_top[1],RoadCarRootView.mStr_color_top[2],RoadCarRootView.mStr_color_top[3]));
		// Same test as in creatNewBuilding, so the side colour matches the face chosen there.
		if(m_build_x < 0){
			color=Color.argb((int)(255*alpha), RoadCarRootView.mStr_color_right[1],RoadCarRootView.mStr_color_right[2],RoadCarRootView.mStr_color_right[3]);
		}else{
			color=Color.argb((int)(255*alpha), RoadCarRootView.mStr_color_left[1],RoadCarRootView.mStr_color_left[2],RoadCarRootView.mStr_color_left[3]);
		}
		m_road_build_face_2.drawObject(canvas, camera, m_build_x,
				m_build_y,color);
		
	}

	// x中心位置,y起始位置,宽度,高度,深度
	public void creatNewBuilding(float _build_x, float _build_y,
			float buildWidth, float buildHeight, float buildDeep) {
		m_build_x = _build_x;
		m_build_y = _build_y;

		m_building_width = buildWidth;
		m_building_height = buildHeight;
		m_building_deep = buildDeep;

		m_road_build_face_0.rebuild(m_building_width, m_building_height,
				m_building_deep, 0);
		m_road_build_face_1.rebuild(m_building_width, m_building_height,
				m_building_deep, 1);

		// 侧面朝向道路
		if (m_build_x < 0) {
			m_road_build_face_2.rebuild(m_building_width,
					m_building_height, m_building_deep, 3);
		} else {
			m_road_build_face_2.rebuild(m_building_width,
					m_building_height, m_building_deep, 2);
		}

		// Gap to the next building is a random 0 to 100, plus half the depth, plus 40; depth 60
		// gives 70 up to 170.
		m_next_build_padding = (float) Math.random() * 100 + m_building_deep / 2 + 30 + 10;
	}

}
