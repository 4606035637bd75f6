/*
 * Keeps one row of buildings at a fixed lateral position, scrolling them along y between -300 and
 * 300. Each drawBuildingList call moves and draws every building with a fade-in alpha. It then
 * adds at most one new building at the far end when the gap allows, and drops buildings that have
 * scrolled out in the direction of travel. Index 0 always holds the building most recently added
 * at y -300.
 */
package com.obtevo.visualizeview;

import android.graphics.Camera;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class RoadBuildingList {
	private List<RoadBuilding> m_build_list = new ArrayList<RoadBuilding>();

	private float m_build_alpha_begin_y = -300 + 50;
	private float m_build_alpha_end_y = -250 + 100;

	private float m_build_begin_y = -300;
	private float m_build_end_y = 300;

	private float m_build_group_width = 15 * 2;
	private float m_build_max_deep = 100;
	private float m_build_max_height = 50;

	private float m_build_min_deep = 30;
	private float m_build_min_height = 30;

	private float m_build_padding = 20;

	private float m_speed_y;
	private float m_group_x;

	public RoadBuildingList(float group_x) {
		m_group_x = group_x;
	}

	public void drawBuildingList(Canvas canvas, Camera camera, float offsetY) {
		m_speed_y = offsetY;
		for (RoadBuilding building : m_build_list) {
			// Alpha ramps as the front edge goes from y -250 to -150: y -200 with depth 60 gives
			// (-170 + 250) / 100 = 0.8, clamped to 0 to 1.
			building.drawBuilding(canvas, camera, offsetY, Math
					.min(1, Math.max(0,
							((building.m_build_y + building.m_building_deep / 2 - m_build_alpha_begin_y))
									/ (m_build_alpha_end_y - m_build_alpha_begin_y))));
		}

		// Runs after drawing, so a new building first appears on the next frame.
		checkNewBuilding(m_group_x);

		if (m_speed_y > 0) {

			// Walking backward keeps the remaining indices valid while removing.
			for (int i = m_build_list.size() - 1; i >= 0; i--) {
				RoadBuilding building = m_build_list.get(i);

				if (building.m_build_y - building.m_building_deep / 2 > m_build_end_y) {
					m_build_list.remove(building);
				}
			}
		} else {
			for (int i = m_build_list.size() - 1; i >= 0; i--) {
				RoadBuilding building = m_build_list.get(i);

				// Allows a 100-unit margin past the start line before dropping.
				if (building.m_build_y + building.m_building_deep / 2 < m_build_begin_y-100) {
					m_build_list.remove(building);
				}
			}
		}
	}

	private void checkNewBuilding(float group_x) {
		float tempStartY = m_build_begin_y + 1;
		float tempPaddingY = 40;

		// The next start line is the newest building's far edge (smaller y) minus that building's
		// stored gap.
		if (m_build_list.size() > 0) {
            RoadBuilding tempBuilding = m_build_list.get(0);//拿到第一个房子
            float buildPaddingY = tempBuilding.m_next_build_padding;
            tempPaddingY = buildPaddingY;
            float tempY = tempBuilding.m_build_y;
            float tempDeep = tempBuilding.m_building_deep;
            tempStartY = tempY - tempDeep / 2 - buildPaddingY;  //tempStartY=最前面房子中心的Y-房子的深度除以2-计算出来的padding值
		}

		// 起始位置已空出,生成新房子
		if (tempStartY >= m_build_begin_y) {
			RoadBuilding newBuilding = new RoadBuilding();

			
			// Width is 20 up to 30, the offset keeps it inside the 30-unit band, and the sign of
			// group_x pushes the offset away from the road.
			float buildWidth = (float) Math.random()
					* (m_build_group_width - 20) + 20;
			float buildOffsetX = (float) Math.random()
					* (m_build_group_width - buildWidth);

			float buildX;
			if (group_x > 0) {
				buildX = group_x + buildOffsetX;
			} else {
				buildX = group_x - buildOffsetX;
			}
			

			// Height 30 to 50, depth 30 to 100.
			float buildHeight = (float) Math.random()
					* (m_build_max_height - m_build_min_height)
					+ m_build_min_height;
			float buildDeep = (float) Math.random()
					* (m_build_max_deep - m_build_min_deep) + m_build_min_deep;

			float buildY = m_build_begin_y;

			if (buildDeep / 2 > m_build_padding + tempPaddingY) {
				buildDeep = (tempPaddingY - m_build_padding) * 2;
			}

			newBuilding.creatNewBuilding(buildX, buildY, buildWidth,
					buildHeight, buildDeep);
			
			m_build_list.add(0, newBuilding);
		}


	}
}
