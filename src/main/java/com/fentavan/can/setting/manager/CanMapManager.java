/*
 * Listens for a navigation app's standard broadcast and reduces its guidance extras to five
 * integers for one OnMapInfoChangedListener. The constructor registers the receiver, and only
 * broadcasts with the expected action and a KEY_TYPE of 10001 or 10019 are processed. States 2, 9
 * and 12 reset the cached icon, distances, time and status. Any other state overwrites only the
 * fields whose keys are present, so the cached values build up across broadcasts. Every processed
 * broadcast that has extras ends in a listener call, and release sends a final report before
 * unregistering.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class CanMapManager {

    /**
     * The receiver is registered for this action and checks it again before reading any extras.
     */
    public static final String ACTION_AUTONAVI_SEND = "AUTONAVI_STANDARD_BROADCAST_SEND";
    // 导航广播中的附加数据键
    public interface GuideInfoExtraKey {

        /**
         * The receiver reads five of these keys: EXTRA_STATE, ICON, SEG_REMAIN_DIS,
         * ROUTE_REMAIN_TIME and ROUTE_REMAIN_DIS.
         */
        public static final String TYPE = "TYPE";


        public static final String CAMERA_INDEX = "CAMERA_INDEX";
        public static final String CAMERA_TYPE = "CAMERA_TYPE";
        public static final String CAMERA_DIST = "CAMERA_DIST";
        public static final String CAMERA_SPEED = "CAMERA_SPEED";
        public static final String SAPA_NUM = "SAPA_NUM";
        public static final String SAPA_DIST = "SAPA_DIST";
        public static final String SAPA_TYPE = "SAPA_TYPE";
        public static final String EXTRA_STATE = "EXTRA_STATE";
        public static final String LIMITED_SPEED = "LIMITED_SPEED";
        public static final String TRAFFIC_LIGHT_NUM = "TRAFFIC_LIGHT_NUM";
        public static final String SEG_REMAIN_TIME = "SEG_REMAIN_TIME";
        public static final String SEG_REMAIN_DIS = "SEG_REMAIN_DIS";
        public static final String ROUTE_REMAIN_TIME = "ROUTE_REMAIN_TIME";
        public static final String ROUTE_REMAIN_DIS = "ROUTE_REMAIN_DIS";
        public static final String ICON = "ICON";
        public static final String NEXT_ROAD_NAME = "NEXT_ROAD_NAME";
        public static final String CUR_ROAD_NAME = "CUR_ROAD_NAME";
        public static final String CUR_SPEED = "CUR_SPEED";
        public static final String ROUND_ABOUT_NUM = "ROUNG_ABOUT_NUM";
        public static final String ROUND_ALL_NUM = "ROUND_ALL_NUM";
        public static final String CUR_POINT_NUM = "CUR_POINT_NUM";
        public static final String CUR_SEG_NUM = "CUR_SEG_NUM";
        public static final String ROUTE_ALL_TIME = "ROUTE_ALL_TIME";
        public static final String ROUTE_ALL_DIS = "ROUTE_ALL_DIS";
        public static final String CAR_DIRECTION = "CAR_DIRECTION";
        public static final String CAR_LONGITUDE = "CAR_LONGITUDE";
        public static final String CAR_LATITUDE = "CAR_LATITUDE";
    }

    /**
     * Consecutive maneuver codes from 0x01 to 0x10; the receiver passes ICON to the listener
     * unchanged rather than translating it into these.
     */
    public interface DirectionConstant {
        public static final byte D_CAR = 0x01;// 到达起点或继续直行
        public static final byte D_LEFT = 0x02;// 向左转
        public static final byte D_RIGHT = 0x03;// 向右转
        public static final byte D_LEFT_FRONT = 0x04;// 向左前方行驶
        public static final byte D_RIGHT_FRONT = 0x05;// 向右前方行驶
        public static final byte D_LEFT_BACK = 0x06;// 向左后方行驶
        public static final byte D_RIGHT_BACK = 0x07;// 向右后方行驶
        public static final byte D_LEFT_TURN_ROUND = 0x08;// 左转掉头
        public static final byte D_FRONT = 0x09;//前方、继续行驶
        public static final byte D_ARRIVE_WAY = 0x0A;//到达途经地
        public static final byte D_ENTER_ROUNDABOUT = 0x0B;//进入环岛
        public static final byte D_EXIT_ROUNDABOUT = 0x0C;//离开环岛
        public static final byte D_ARRIVE_SERVICE_AREA = 0x0D;//到达服务区
        public static final byte D_ARRIVE_TOLL = 0x0E;//到达收费站
        public static final byte D_ARRIVE_DESTINATION = 0x0F;//到达目的地
        public static final byte D_ARRIVE_TUBE = 0x10;//到达隧道
    }

    //callBack
    public interface OnMapInfoChangedListener{
        /**
         * The argument order is icon, segment distance, route distance, route time, status, which
         * differs from the order the fields are declared in below.
         */
        void onMapInfoChanged(int icon,int segRemainDis,int routeRemainDis,int routeRemainTime,int naviStatus);
    }
    private Context context;

    /**
     * mapReceiver is a field initializer, so it is built before this registration even though it
     * is declared later; each instance registers its own receiver.
     */
    public CanMapManager(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(ACTION_AUTONAVI_SEND);
        context.registerReceiver(mapReceiver, filter);
    }

    public void setOnMapInfoChangedListener(OnMapInfoChangedListener onMapInfoChangedListener){
        this.mOnMapInfoChangedListener = onMapInfoChangedListener;
    }
    /**
     * 0xFF (255) marks "no maneuver"; it is the initial value and the value restored when a stop
     * state arrives.
     */
    private int icon = 0xFF;
    private int routeRemainTime = 0;
    private int routeRemainDis = 0;
    private int segRemainDis = 0;
    /**
     * Stays 0 until a broadcast leaves icon different from 0xFF, then stays 1 until a stop state
     * resets it; no other path sets it back to 0.
     */
    private int naviStatus = 0;
    public OnMapInfoChangedListener mOnMapInfoChangedListener;
    private BroadcastReceiver mapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing KEY_TYPE gives -1 and fails the type check below.
            int key_type = intent.getIntExtra("KEY_TYPE",-1);
            // Stays -1 when the bundle has no EXTRA_STATE, which sends the broadcast into the
            // update branch.
            int state = -1;
            if(action.equals(ACTION_AUTONAVI_SEND) &&
                    (key_type == 10001 || key_type == 10019)){
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey(GuideInfoExtraKey.EXTRA_STATE)) {
                        state = bundle.getInt(GuideInfoExtraKey.EXTRA_STATE);
                    }
                    if (state == 9 || state == 12 || state == 2) {
                        //停止导航
                        icon = 0xFF;
                        naviStatus = 0;
                        // The chained assignment zeroes all three counters at once.
                        routeRemainDis = segRemainDis = routeRemainTime = 0;
                        if(mOnMapInfoChangedListener != null){
                            mOnMapInfoChangedListener.onMapInfoChanged(
                                    icon,
                                    segRemainDis,
                                    routeRemainDis,
                                    routeRemainTime,
                                    naviStatus);
                        }


                    } else {
                        // Each field changes only when its key is present. A broadcast carrying
                        // only SEG_REMAIN_DIS = 300 reports the new 300 together with the icon,
                        // route distance and route time kept from earlier broadcasts.
                        if (bundle.containsKey(GuideInfoExtraKey.ICON)) {
                            icon = bundle.getInt(GuideInfoExtraKey.ICON);
                        }

                        if (bundle.containsKey(GuideInfoExtraKey.SEG_REMAIN_DIS)) {
                            segRemainDis = bundle.getInt(GuideInfoExtraKey.SEG_REMAIN_DIS);
                        }

                        if (bundle.containsKey(GuideInfoExtraKey.ROUTE_REMAIN_TIME)) {
                            routeRemainTime = bundle.getInt(GuideInfoExtraKey.ROUTE_REMAIN_TIME);
                        }

                        if (bundle.containsKey(GuideInfoExtraKey.ROUTE_REMAIN_DIS)) {
                            routeRemainDis = bundle.getInt(GuideInfoExtraKey.ROUTE_REMAIN_DIS);
                        }

                        // For example, ICON = 2 sets the status to 1, and a later broadcast
                        // without ICON keeps both values.
                        if (icon != 0xFF){
                            naviStatus = 1;
                        }


                        if(mOnMapInfoChangedListener != null){
                            mOnMapInfoChangedListener.onMapInfoChanged(
                            icon,
                            segRemainDis,
                            routeRemainDis,
                            routeRemainTime,
                            naviStatus);
                        }
                    }
                }
            }
        }
    };

    public void release(){
        if(mOnMapInfoChangedListener != null){
            // Reports -1 as the icon, unlike the 0xFF used for a stop state, with every other
            // value 0, before the receiver is removed.
            mOnMapInfoChangedListener.onMapInfoChanged(-1,0,0,0,0);
        }
        context.unregisterReceiver(mapReceiver);
        mOnMapInfoChangedListener = null;
    }
}
