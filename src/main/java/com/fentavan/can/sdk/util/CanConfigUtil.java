/*
 * Reads and writes car and CAN-box display options as named values in a settings table, reached
 * through the context's content resolver. Booleans are stored as 1 or 0 and read back as true only
 * for a stored 1. Several getters turn a null string into "" or a stored 0 into a default. Turning
 * on the 360 front-radar warning or the running radar turns the other off, and the forward-track
 * and car-type-time setters send a broadcast after writing. Reverse-track switches go through
 * BackcarSettingUtil, getConfigFromDb parses a stored JSON string into CanConfig, and
 * resetCarConfig writes a fixed set of defaults.
 */
package com.fentavan.can.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentavan.can.sdk.data.define.CanConfig;
import com.fentavan.can.sdk.data.define.CanSettingTableKey;
import com.fentavan.factory.BackcarSettingUtil;

/**
 * Has no fields; every member is static, and each call reads or writes the table again, so nothing
 * is cached between calls and a value written by one caller is seen by the next read.
 */
public class CanConfigUtil {

    /**
     * 获取车型
     */
    public static final String getCarVersionKey(Context mContext) {
        // Null from the table becomes "", so callers can compare or join the result without a null
        // check. The provider, app info, app version, current car mode and CAN box getters below
        // follow the same rule.
        String mKey = CanSettingTableKey.getStringValue(mContext.getContentResolver(), "can_carversion_key");
        return mKey == null ? "" : mKey;
    }

    /**
     * 获取can供应商
     */
    public static final String getCanProviderKey(Context mContext) {
        // Same null-to-empty rule as the car version key, read from the provider key.
        String mKey = CanSettingTableKey.getStringValue(mContext.getContentResolver(), "can_provider_key");
        return mKey == null ? "" : mKey;
    }

    public static String getCanAppInfo(Context context) {
        String mAppVersion = CanSettingTableKey.getStringValue(context.getContentResolver(), "app_version_info");
        // The assignment inside the return only feeds the returned value: the result is the stored
        // text, or "" when the table gives null.
        return mAppVersion = mAppVersion == null ? "" : mAppVersion;
    }

    public static String getCanAppVersion(Context context) {
        // Returns the version name as text; the numeric code is kept under a separate key and read
        // by getCanAppCode.
        String mAppStrCode = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_app_version");
        return mAppStrCode = mAppStrCode == null ? "" : mAppStrCode;
    }

    public static int getCanAppCode(Context context) {
        // Returned exactly as read, with no default, so whatever getIntValue gives for this key
        // reaches the caller unchanged.
        int version_code = CanSettingTableKey.getIntValue(context.getContentResolver(), "can_version_code");
        return version_code;
    }

    /**
     * 获取当前车型
     */
    public static String getCurrentCarMode(Context context) {
        // Null becomes "", so an unset car mode and an empty one look the same to callers.
        String mCarModeStr = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_current_car_mode");
        return mCarModeStr = mCarModeStr == null ? "" : mCarModeStr;
    }

    /**
     * 获取can盒的车型版本信息
     */
    public static String getCanBoxInfo(Context context) {
        // Same null-to-empty rule, applied to the CAN box car-type version text.
        String mCanBoxInfoVersion = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_version_info");
        return mCanBoxInfoVersion = mCanBoxInfoVersion == null ? "" : mCanBoxInfoVersion;
    }

    /**
     * 获取canBox版本
     */
    public static String getCanBoxVersion(Context context) {
        // Same null-to-empty rule, applied to the CAN box version text under its own key.
        String mCanBoxVersion = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_box_version");
        return mCanBoxVersion = mCanBoxVersion == null ? "" : mCanBoxVersion;
    }

    /**
     * 获取head按钮的名称
     */
    public static String getElementHeadNameKey(Context context) {
        // No null check here, unlike the string getters above, so a missing value is passed on
        // exactly as getStringValue returns it.
        return CanSettingTableKey.getStringValue(context.getContentResolver(), "can_head_menu_name_key");
    }

    /**
     * 隐藏can按键信息
     */
    public static final void setHideHeadKey(Context context, String hideHead) {
        // Stores the string as given with no check; getHideHeadKey reads it back from the same
        // key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_hide_head_key", hideHead);
    }

    /**
     * 获取隐藏head的key
     */
    public static String getHideHeadKey(Context context) {
        // Returns the raw stored string without the null-to-empty substitution used by the version
        // getters.
        return CanSettingTableKey.getStringValue(context.getContentResolver(), "can_hide_head_key");
    }

    /**
     * 是否开启闭锁开关
     */
    public static final void setLockSwitchEnable(Context context, boolean isCanControl) {
        // True is stored as 1 and false as 0. The getter compares with 1, so any other stored
        // number reads as off.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_lock_switch", isCanControl ? 1 : 0);
    }

    /**
     * 获取开锁开关
     */
    public static boolean getLockSwitchEnable(Context context) {
        // Only a stored 1 gives true.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_lock_switch") == 1;
    }

    /**
     * 设置语音引导开关
     */
    public static final void setVoiceSwitchEnable(Context context, boolean isVoiceSwitch) {
        // Same 1/0 encoding as the lock switch.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_voice_switch", isVoiceSwitch ? 1 : 0);
    }

    /**
     * 获取语音引导开关状态
     */
    public static boolean getVoiceSwitchEnable(Context context) {
        // Only a stored 1 counts as enabled.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_voice_switch") == 1;
    }

    /**
     * 设置GPS速度补偿的距离
     */
    public static final void setGPSSpeedRange(Context context, int range) {
        // Stores the range as a raw integer with no bounds check; getGPSSpeedRange returns it
        // unchanged.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_gps_speed_range", range);
    }

    /**
     * 获取GPS速度补偿距离
     */
    public static int getGPSSpeedRange(Context context) {
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_gps_speed_range");
    }

    /**
     * 设置固件启动时长
     */
    public static final void setScreenStartTime(Context context, int screenStartTime) {
        // Stores a count of 30-second steps, not milliseconds. getScreenStartTime does the
        // conversion, and resetCarConfig writes 1.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_screen_start_time", screenStartTime);
    }

    /**
     * 获取系统启动时长
     */
    public static int getScreenStartTime(Context context) {
        int mType = CanSettingTableKey.getIntValue(context.getContentResolver(), "can_screen_start_time");
        // Converts the stored count to milliseconds in 30-second steps: 0 and 1 both give 30000, 2
        // gives 60000, and 4 gives 120000. A stored 0 therefore acts as the 30-second default and
        // never as a zero duration.
        return mType == 0 ? 30 * 1000 : mType * 30 * 1000;
    }

    /**
     * 设置360预警开关
     */
    public static final void setFrontRadar360WarnningSwitchEnable(Context context, boolean isCanControl) {
        // Turning the 360 warning on first turns the running radar off, so these two setters never
        // leave both enabled. The nested call passes false, and setRunningRadarEnable calls back
        // here only when given true, so the two methods stop after one level.
        if (isCanControl) {
            setRunningRadarEnable(context, false);
        }
        // Written after the other switch is cleared. Passing false changes only this key and
        // leaves the running radar as it was.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "front_radar_360_warnning_switch", isCanControl ? 1 : 0);
    }

    /**
     * 获取360预警开关状态
     */
    public static boolean getFrontRadar360WarnningSwitchEnable(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "front_radar_360_warnning_switch") == 1;
    }

    /**
     * 是否隐藏can雷达弹窗
     */
    public static final void setHideCanRadarWarning4Out(Context context, boolean isHideViewWhileOut) {
        // Stored as 1/0. The three hide-popup flags below are independent keys, so setting one
        // leaves the others unchanged.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_hide_warnning_radar_view_4out", isHideViewWhileOut ? 1 : 0);
    }

    /**
     * 获取out是否隐藏can雷达弹窗状态
     */
    public static boolean getHideCanRadarWarning4Out(Context context) {
        // Only a stored 1 means the radar popup is hidden.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_hide_warnning_radar_view_4out") == 1;
    }

    /**
     * 是否隐藏can门弹窗
     */
    public static final void setHideCanDoor4Out(Context context, boolean isHideViewWhileOut) {
        // Same 1/0 rule as the radar popup flag, under the door popup key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_hide_door_view_4out", isHideViewWhileOut ? 1 : 0);
    }

    /**
     * 获取out是否隐藏can门弹窗状态
     */
    public static boolean getHideCanDoor4Out(Context context) {
        // Only a stored 1 means the door popup is hidden.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_hide_door_view_4out") == 1;
    }

    /**
     * 是否隐藏can倒车雷达弹窗
     */
    public static final void setHideCanBackRadar4Out(Context context, boolean isHideViewWhileOut) {
        // Same 1/0 rule, under the reverse-radar popup key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_hide_backcar_radar_view_4out", isHideViewWhileOut ? 1 : 0);
    }

    /**
     * 获取out是否隐藏can倒车雷达弹窗状态
     */
    public static boolean getHideCanBackRadar4Out(Context context) {
        // Only a stored 1 means the reverse-radar popup is hidden.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_hide_backcar_radar_view_4out") == 1;
    }


    /**
     * 是否开启无线雷达预警声音开关
     */
    public static final void setWirelessRadarWarnningSoundSwitchEnable(Context context, boolean isCanControl) {
        // Stored as 1/0; unlike the 360 warning switch, this has no effect on any other radar key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "wireless_radar_warnning_sound_switch", isCanControl ? 1 : 0);
    }

    /**
     * 是否开启无线雷达预警声音开关状态
     */
    public static boolean getWirelessRadarWarnningSoundSwitchEnable(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "wireless_radar_warnning_sound_switch") == 1;
    }

    /**
     * 是否开启无线雷达自动360开关
     */
    public static final void setWirelessRadarAuto360SwitchEnable(Context context, boolean isCanControl) {
        // Stored as 1/0, independent of the sound switch above.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "wireless_radar_auto_360_switch", isCanControl ? 1 : 0);
    }

    /**
     * 是否开启无线雷达自动360开关状态
     */
    public static boolean getWirelessRadarAuto360SwitchEnable(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "wireless_radar_auto_360_switch") == 1;
    }

    /**
     * 设置无线雷达对码状态
     */
    public static final void setWirelessRadarMatchState(Context context, String state) {
        // Stores the match state as a free string with no check; getWirelessMatchState returns it
        // raw.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "wireless_radar_match_state", state);
    }

    /**
     * 获取当前雷达对码状态
     */
    public static String getWirelessMatchState(Context context) {
        // No null-to-empty substitution, so callers may get null back.
        return CanSettingTableKey.getStringValue(context.getContentResolver(), "wireless_radar_match_state");
    }

    /**
     * 设置前雷达预警灵敏度
     */
    public static final void setFrontRadar360WarnningSwitchLevel(Context context, int level) {
        // Stores the level as given. A level of 0 cannot be read back, because the getter turns a
        // stored 0 into 2.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "front_radar_360_warnning_level", level);
    }

    /**
     * 获取设前雷达预警灵敏度
     */
    public static int getFrontRadar360WarnningLevel(Context context) {
        int level = CanSettingTableKey.getIntValue(context.getContentResolver(), "front_radar_360_warnning_level");
        // A stored 0 maps to 2, and any other value, including negatives, is returned as stored.
        // Example: stored 0 gives 2, stored 3 gives 3.
        return level == 0 ? 2 : level;
    }

    /**
     * 设置无线雷达360预警距离序号
     */
    public static final void setWirelessRadar360WarnningDistanceIndex(Context context, int distanceIndex) {
        // Stores an index, not a distance. The distance getter scales it, and the index getter
        // returns it raw.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "wireless_radar_360_warnning_distance", distanceIndex);
    }

    /**
     * 获取无线雷达360预警距离
     */
    public static int getWirelessRadar360WarnningDistance(Context context) {
        int distance = CanSettingTableKey.getIntValue(context.getContentResolver(), "wireless_radar_360_warnning_distance");
        // Each index step adds 50: index 0 gives 50, index 1 gives 100, and index 3 gives 200. A
        // stored 0 therefore means 50, not zero.
        return (distance + 1) * 50;
    }


    /**
     * 获取无线雷达报警距离Index
     */
    public static int getWirelessRadar360WarnningDistanceIndex(Context context) {
        // Same key as the distance getter, returned without scaling, so a settings screen can
        // restore its selected position.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "wireless_radar_360_warnning_distance");
    }

    /**
     * 设置倒车雷达开关
     */
    public static final void setBackcarRadar(Context context, boolean radarSwitch) {
        // Stored as 1/0 in the settings table, unlike the reverse-track switch, which goes through
        // BackcarSettingUtil.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_backcar_radar_switch", radarSwitch ? 1 : 0);
    }

    /**
     * 获取倒车雷达开关
     */
    public static final boolean getBackCarRadarEnable(Context context) {

        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_backcar_radar_switch") == 1;
    }

    /**
     * 启动运行时雷达
     */
    public static final void setRunningRadarEnable(Context context, boolean isCanControl) {
        // Mirror of the 360 warning setter: turning the running radar on first clears the 360
        // warning, and the nested false call does not call back here.
        if (isCanControl) {
            setFrontRadar360WarnningSwitchEnable(context, false);
        }
        // Written after the 360 warning is cleared. Passing false touches only this key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_running_radar", isCanControl ? 1 : 0);
    }

    /**
     * 获取运行时雷达是否开启
     */
    public static final boolean getRunningRadarEnable(Context context) {
        // Only a stored 1 counts as enabled.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_running_radar") == 1;
    }

    /**
     * 设置轨迹线方向
     */
    public static final void setTrackLineReverse(Context context, boolean isCanControl) {
        // Stored as 1/0; the parameter is written straight to the track-line reverse key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_track_line_reverse", isCanControl ? 1 : 0);
    }

    /**
     * 获取行驶轨迹线方向
     */
    public static final boolean getTrackLineReverse(Context context) {
        // Only a stored 1 means reversed.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_track_line_reverse") == 1;
    }

    /**
     * 倒车线切换源
     */
    public static final void setBackcarCanControl(Context context, boolean isCanControl) {
        // Passed to BackcarSettingUtil as 1/0 instead of being written to the table. No getter in
        // this class reads it back.
        BackcarSettingUtil.setBackcarCanControl(context, isCanControl ? 1 : 0);
    }

    /**
     * 设置倒车轨迹线开关
     */
    public static final void setBackcarTrackSwitch(Context context, boolean trackSwitch) {
        // Writes through BackcarSettingUtil.setBackcarTrackSwitchNew, while the getter reads
        // through BackcarSettingUtil.getBackcarTrackSwitch. Both sides use 1 for on.
        BackcarSettingUtil.setBackcarTrackSwitchNew(context, trackSwitch ? 1 : 0);
    }

    /**
     * 获取倒车轨迹线开关
     */
    public static final boolean getBackcarTrackSwitch(Context context) {
        // True only when BackcarSettingUtil reports 1.
        return BackcarSettingUtil.getBackcarTrackSwitch(context) == 1;
    }

    /**
     * 设置前进轨迹线开关
     */
    public static final void setForwardTrackSwitch(Context context, boolean trackSwitch) {
        // Logs the requested value before it is written.
        ALog.print("trackSwitch------->" + trackSwitch);
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_forward_track_switch", trackSwitch ? 1 : 0);
        // The broadcast is sent after the write, so a receiver that calls getForwardTrackSwitch
        // when the intent arrives sees the new value. The intent carries no extras; receivers must
        // read the table.
        context.sendBroadcast(new Intent("com.fentavan.action.ACTION_FORWARD_TRACK_SWITCH_CHANGE"));
    }

    /**
     * 获取前向轨迹线开关
     */
    public static final boolean getForwardTrackSwitch(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_forward_track_switch") == 1;
    }

    /**
     * 设置雷达图在右侧开关
     */
    public static final void setRadarOnRightEnable(Context context, boolean isCanControl) {
        // Stored as 1/0 under a car_config key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_radar_on_right", isCanControl ? 1 : 0);
    }

    /**
     * 获取雷达图在右侧开关状态
     */
    public static boolean getRadarOnRightEnable(Context context) {
        // Only a stored 1 puts the radar image on the right.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_radar_on_right") == 1;
    }

    /**
     * 设置warning title 开关
     */
    public static final void setWarnningTitleEnable(Context context, boolean isCanControl) {
        // Stored as 1/0; resetCarConfig turns this on by default.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_backcar_fun_enable_warnning_title", isCanControl ? 1 : 0);
    }

    /**
     * 获取warning title 开关
     */
    public static boolean getWarnningTitleEnable(Context context) {
        // Only a stored 1 counts as enabled.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_backcar_fun_enable_warnning_title") == 1;
    }

    /**
     * 是否开启右后摄像头开关
     */
    public static final void setCameraRightSwitch(Context context, boolean isCanControl) {
        // Stored as 1/0; resetCarConfig turns this on by default.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_right_camera_onoff", isCanControl ? 1 : 0);
    }

    /**
     * 获取右后摄像头开关
     */
    public static boolean getCameraRightSwitch(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_right_camera_onoff") == 1;
    }

    /**
     * 左转灯开关
     */
    public static final void setLeftTurnLightSwitch(Context context, boolean isCanControl) {
        // Stored as 1/0, independent of the right-turn and hazard light keys.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_left_turn_light_onoff", isCanControl ? 1 : 0);

    }

    /**
     * 获取左转向灯
     */

    public static boolean getLeftTurnLightSwitch(Context context) {
        // A null context returns false instead of throwing. Null is guarded only in the three
        // light getters, the single-zone and outside-temperature getters, and getConfigFromDb;
        // every setter still needs a non-null context.
        if (context == null) return false;
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_left_turn_light_onoff") == 1;
    }

    /**
     * 右转灯开关
     */
    public static final void setRightTurnLightSwitch(Context context, boolean isCanControl) {
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_right_turn_light_onoff", isCanControl ? 1 : 0);

    }

    /**
     * 获取右转向灯
     */

    public static boolean getRightTurnLightSwitch(Context context) {
        // Same null guard and 1/0 rule as the left light.
        if (context == null) return false;
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_right_turn_light_onoff") == 1;
    }

    /**
     * 双闪开关
     */
    public static final void setDoubleLightSwitch(Context context, boolean isCanControl) {
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_double_light_onoff", isCanControl ? 1 : 0);

    }

    /**
     * 获取双闪
     */

    public static boolean getDoubleLightSwitch(Context context) {
        // Same null guard and 1/0 rule as the turn lights.
        if (context == null) return false;
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_double_light_onoff") == 1;
    }

    /**
     * 设置右摄像头是否需要镜像
     */
    public static final void setRightCameraMirror(Context context, boolean isCanControl) {
        // Stored as 1/0; resetCarConfig turns mirroring off.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_right_camera_mirror", isCanControl ? 1 : 0);
    }

    /**
     * 获取右摄像头是否镜像
     */
    public static boolean getRightCameraMirror(Context context) {
        // Only a stored 1 means mirrored.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_right_camera_mirror") == 1;
    }

    /**
     * 设置转向灯图标反转
     */
    public static final void setTurnLightRevese(Context context, boolean isCanControl) {
        // Stored as 1/0 under a key spelled can_turn_light_revese. The getter reads the same
        // spelling, so both must change together.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_turn_light_revese", isCanControl ? 1 : 0);
    }

    /**
     * 获取转向灯是否反转
     */
    public static boolean getTurnLightRevese(Context context) {
        // Only a stored 1 means the icons are swapped.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_turn_light_revese") == 1;
    }

    /**
     * 是否显示车门全部的时间
     */
    public static final void setCarDoorShowAlways(Context context, boolean isAlwaysShow) {
        // Stored as 1/0; independent of the not-show and big-image door flags.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_door_show_always", isAlwaysShow ? 1 : 0);
    }

    /**
     * 获取车门是否打开全部时间
     */
    public static boolean getCarDoorShowAlways(Context context) {
        // Only a stored 1 counts as always shown.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_door_show_always") == 1;
    }

    /**
     * 是否关闭车门动图显示
     */
    public static final void setCarDoorNotShow(Context context, boolean isShow) {
        // The flag is stored as given: passing true writes 1 under the not-show key, and
        // getCarDoorNotShow then returns true.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_door_not_show", isShow ? 1 : 0);
    }

    /**
     * 车门关闭车门动图显示
     */
    public static boolean getCarDoorNotShow(Context context) {
        // Returns true when the stored value is 1.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_door_not_show") == 1;
    }

    /**
     * 车门大图显示
     */
    public static final void setBigCarDoorShow(Context context, boolean isShow) {
        // Stored as 1/0; resetCarConfig turns it off.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_door_big_show", isShow ? 1 : 0);
    }

    /**
     * 车门大图显示
     */
    public static boolean getBigCarDoorShow(Context context) {
        // Only a stored 1 selects the big door image.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_door_big_show") == 1;
    }

    /**
     * 设置车门前门是否反转
     */
    public static final void setCarFrontDoorReverse(Context context, boolean isFront) {
        // The parameter is written straight to the front-door reverse key as 1/0.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_front_door_need_reverse", isFront ? 1 : 0);
    }

    /**
     * 获取车门是否反转
     */
    public static boolean getCarFrontDoorReverse(Context context) {
        // Only a stored 1 means the front door is reversed.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_front_door_need_reverse") == 1;
    }


    /**
     * 是否需要反转
     */
    public static final void setCarBackDoorReverse(Context context, boolean isFront) {
        // The parameter is written straight to the back-door reverse key as 1/0, separate from the
        // front-door key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_back_door_need_reverse", isFront ? 1 : 0);
    }

    /**
     * 获取车门是否反转
     */
    public static boolean getCarBackDoorReverse(Context context) {
        // Only a stored 1 means the back door is reversed.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_back_door_need_reverse") == 1;
    }

    /**
     * 是否显示canBox升级
     */
    public static final void setCanUpgradeView(Context context, boolean isShow) {
        // Stored as 1/0; not touched by resetCarConfig.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_app_upgrade_view", isShow ? 1 : 0);
    }

    /**
     * 获取是否显示canBox升级
     */
    public static boolean getCanUpgradeView(Context context) {
        // Only a stored 1 shows the upgrade view.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_app_upgrade_view") == 1;
    }

    /**
     * 是否显示空调开关
     */
    public static final void setAirSwitch(Context context, boolean isShow) {
        // Stored as 1/0; resetCarConfig turns this on by default.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_air_switch", isShow ? 1 : 0);
    }

    /**
     * 获取是否显示空调开关
     */
    public static boolean getAirSwitch(Context context) {
        // Only a stored 1 counts as on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_air_switch") == 1;
    }

    /**
     * 空调温度是否需要反转
     */
    public static final void setAirTempReverse(Context context, boolean isReverse) {
        // Stored as 1/0, separate from the temperature unit.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_air_temp_reverse", isReverse ? 1 : 0);
    }

    /**
     * 是否翻转空调温度
     */
    public static boolean getAirTempReverse(Context context) {
        // Only a stored 1 means reversed.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_air_temp_reverse") == 1;
    }

    /**
     * 设置温度单位为华氏度
     */
    public static final void setAirTempUnitFahrenheit(Context context, boolean isUnitFahrenheit) {
        // True stores 1 (Fahrenheit), false stores 0.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_air_temp_unit_fahrenheit", isUnitFahrenheit ? 1 : 0);
    }

    /**
     * 获取温度单位是否为华氏度
     */
    public static boolean getAirTempUnitFahrenheit(Context context) {
        // Only a stored 1 means Fahrenheit; any other value reads as the non-Fahrenheit unit.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_air_temp_unit_fahrenheit") == 1;
    }

    /**
     * 大空调面板开关
     */
    public static final void setBigAirViewSwitch(Context context, boolean bigAirView) {
        // Stored as 1/0; the single-zone switch is kept under a separate key, so both can be on at
        // once.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_large_air_view_switch", bigAirView ? 1 : 0);
    }

    /**
     * 是否显示大空调面板
     */
    public static boolean getBigAirViewSwitch(Context context) {
        // Only a stored 1 selects the big panel.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_large_air_view_switch") == 1;
    }

    /**
     * 单空调面板
     */
    public static final void setSingleZoneAirSwitch(Context context, boolean singleZoneAir) {
        // Stored as 1/0; resetCarConfig turns it off.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_single_air_switch", singleZoneAir ? 1 : 0);
    }

    /**
     * 是否显示单空调面板
     */
    public static boolean getSingleZoneAirSwitch(Context context) {
        // Guards against a null context and returns false, like the light getters.
        if (context == null) return false;
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_single_air_switch") == 1;
    }

    /**
     * 外接温度不显示
     */
    public static final void setOutTempNotDisplay(Context context, boolean isOutTempNotDisplay) {
        // True stores 1, meaning the outside temperature is hidden.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_out_temp_notdisplay_switch", isOutTempNotDisplay ? 1 : 0);
    }

    /**
     * 是否显示外接温度不显示
     */
    public static boolean getOutTempNotDisplay(Context context) {
        // A null context returns false, the same as the not-hidden state.
        if (context == null) return false;
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_out_temp_notdisplay_switch") == 1;
    }

    /**
     * 车机时间不与车载同步
     */
    public static final void setCarTimeNotSync(Context context, boolean isCarTimeNotSync) {
        // True stores 1, meaning the head unit clock does not follow the car clock.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_car_time_notsync_switch", isCarTimeNotSync ? 1 : 0);
    }

    /**
     * 是否车机时间不与车载同步
     */
    public static boolean getCarTimeNotSync(Context context) {
        // Only a stored 1 turns syncing off.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_car_time_notsync_switch") == 1;
    }

    /**
     * 设置错误日志条数
     */
    public static final void setErrorLogCount(Context context, int errorLogCount) {
        // Stored as a plain count with no limit; getErrorLogCount returns it unchanged.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_warning_count", errorLogCount);
    }

    /**
     * 获取错误日志条数
     */
    public static int getErrorLogCount(Context context) {
        // No default is applied to the count.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_warning_count");
    }

    /**
     * 设置是否有威威服务
     */
    public static final void setExistWeiwei(Context context, boolean isExist) {
        // Stored as 1/0 under the system_exist_weiwei_service key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "system_exist_weiwei_service", isExist ? 1 : 0);
    }

    /**
     * 获取是否有威威服务
     */
    public static boolean getExistWeiwei(Context context) {
        // Only a stored 1 counts as present.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "system_exist_weiwei_service") == 1;
    }

    /**
     * 设置是否展示CAN控制浮动菜单栏
     */
    public static final void setIsDispayCanFloatMenu(Context context, boolean isDispayCanFloatMenu) {
        // Stored as 1/0; resetCarConfig turns the menu on by default.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_can_float_menu_display",
                isDispayCanFloatMenu ? 1 : 0);
    }

    /**
     * 获取是否展示CAN控制浮动菜单栏
     */
    public static boolean getIsDispayCanFloatMenu(Context context) {
        // Only a stored 1 shows the menu.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_can_float_menu_display") == 1;
    }

    /**
     * 设置第3方播放软件控制
     */
    public static final void set3rdPlayerControlEnable(Context context, boolean is3rdPlayerControl) {
        // Stored as 1/0; resetCarConfig turns it off.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_control_3rd_player", is3rdPlayerControl ? 1 : 0);
    }

    /**
     * 获取第3方播放软件控制
     */
    public static boolean get3rdPlayerControlEnable(Context context) {
        // Only a stored 1 turns third-party player control on.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_control_3rd_player") == 1;
    }

    /**
     * 车语智能与播放控制栏上下键交换
     */
    public static final void setSwapUpAndDownButtons(Context context, boolean isShow) {
        // The parameter is written as 1/0 to the swap key.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "car_config_swap_up_and_down_buttons", isShow ? 1 : 0);
    }

    /**
     * 车语智能与播放控制栏上下键交换
     */
    public static boolean getSwapUpAndDownButtons(Context context) {
        // Only a stored 1 swaps the buttons.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "car_config_swap_up_and_down_buttons") == 1;
    }

    /**
     * 设置日志输出时间
     */
    public static final void setLogTime(Context context, int time) {
        // Stored as a raw integer with no bounds or default.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_log_time", time);
    }

    /**
     * 获取日志输出时间
     */
    public static int getLogTime(Context context) {
        // Returned unchanged.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_log_time");
    }

    /**
     * 获取是否使用Can盒子的音量
     */
    public static boolean getUseCanVolume(Context context) {
        // This class has no setter for this key, nor for the max volume and seekbar keys below;
        // all three are read-only here.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_use_amp_volume_key") == 1;
    }

    /**
     * 设置固定的增益音量大小
     */
    public static final void setFixGainVolume(Context context, int volume) {
        // Writes to a key spelled can_fix_gain_volme_key. The getter reads the same spelling, so
        // both must change together.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_fix_gain_volme_key", volume);
    }

    /**
     * 获取固定的增益音量大小
     */
    public static int getFixGainVolume(Context context) {
        int mType = CanSettingTableKey.getIntValue(context.getContentResolver(), "can_fix_gain_volme_key");
        // A stored 0 reads as 10, so a gain of 0 cannot be kept; other values pass through.
        // Example: 0 gives 10, 7 gives 7.
        return mType == 0 ? 10 : mType;
    }

    /**
     * 获取Can的最大音量值
     */
    public static int getCanMaxVolume(Context context) {
        // Returned as read, with no default or cap.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_amp_max_volume_value");
    }

    /**
     * 获取can音量调节是否可用
     */
    public static boolean getCanVolumeSeekbarEnable(Context context) {
        // Only a stored 1 means the volume seekbar is enabled.
        return CanSettingTableKey.getIntValue(context.getContentResolver(), "can_use_amp_volume_seekbar_enable_key") == 1;
    }

    public static String getUpgradeChannel(Context context) {
        String mAppStrCode = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_upgrade_channel_key");
        // Both null and "" fall back to the fixed default channel name through TextUtils.isEmpty,
        // whereas the other string getters map only null, and only to "".
        return TextUtils.isEmpty(mAppStrCode) ? "nwd-car" : mAppStrCode;
    }

    public static void setAppParamJoin(Context context, int set) {
        // Key is spelled can_app_apram_join_key; the getter reads the same spelling, and the value
        // is stored as given.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_app_apram_join_key", set);
    }

    public static int getAppParamJoin(Context context) {
        // No default or range is applied to this value.
        int set = CanSettingTableKey.getIntValue(context.getContentResolver(), "can_app_apram_join_key");
        return set;
    }

    public static void setCartypeTime(Context context, int set) {
        // The write comes before the broadcast, so receivers of the car-type-time intent read the
        // new value. The value is not limited here; the cap is applied only on read.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_app_set_cartype_time_key", set);
        context.sendBroadcast(new Intent("com.fentavan.action.ACTION_CARTYPE_TIME_CHANGE"));
    }

    public static int getCartypeTime(Context context) {
        int set = CanSettingTableKey.getIntValue(context.getContentResolver(), "can_app_set_cartype_time_key");
        // Values above 5 are capped at 5 on read. Values at or below 5, including negatives, are
        // unchanged. Example: stored 8 gives 5, stored 3 gives 3.
        if (set > 5) set = 5;
        return set;
    }

    public static void setConfigFromDb(Context context, String configJson) {
        // Stores the JSON text without checking it; getConfigFromDb parses it on every read.
        CanSettingTableKey.writeDataToTable(context.getContentResolver(), "can_config_app_cartype_json", configJson);
    }

    public static CanConfig getConfigFromDb(Context context) {
        // A null context gets a new CanConfig instead of an exception.
        if (context == null) return new CanConfig();
        String configJsonStr = CanSettingTableKey.getStringValue(context.getContentResolver(), "can_config_app_cartype_json");
        // Starts from a new CanConfig, so empty text and any parse failure still return an object.
        CanConfig config = new CanConfig();
        // Null or empty text skips parsing and keeps the new CanConfig.
        if (!TextUtils.isEmpty(configJsonStr)) {
            try {
                // The cast fails for JSON that is not an object, such as an array. That exception,
                // like malformed JSON, goes to the catch.
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(configJsonStr);
                // Gson fills CanConfig fields whose names match the JSON keys. Fields missing from
                // the JSON are not set from it.
                config = new Gson().fromJson(jsonObject, CanConfig.class);
            } catch (Exception e) {
                // The error is only printed. The method still returns the CanConfig created before
                // parsing.
                e.printStackTrace();
            }
        }
        return config;
    }

    /**
     * 重置Car配置
     */
    public static void resetCarConfig(Context context) {
        // Writes a fixed list of defaults. Settings not listed, such as the voice switch, GPS
        // speed range, hide-head key, wireless radar settings and volume values, keep their stored
        // values. Every radar call passes false, so neither radar setter turns the other off.
        CanConfigUtil.setBackcarRadar(context, false);                          // 雷达开关
        CanConfigUtil.setRunningRadarEnable(context, false);                        // 启动时雷达
        CanConfigUtil.setTrackLineReverse(context, false);                          // 轨迹线方向
        // Written through BackcarSettingUtil rather than the table, and set to on.
        CanConfigUtil.setBackcarTrackSwitch(context, true);                         // 倒车轨迹线开关
        CanConfigUtil.setCarDoorShowAlways(context, false);                   //  车门一直显示时间
        CanConfigUtil.setCarDoorNotShow(context, false);                         //  车门动图不显示
        CanConfigUtil.setBigCarDoorShow(context, false);                    //  车门大图
        CanConfigUtil.setCarFrontDoorReverse(context, false);                             // 设置前门
        CanConfigUtil.setCarBackDoorReverse(context, false);                            // 设置后门
        // One of the few switches whose reset value is on, together with the float menu, right
        // camera, air switch and reverse track.
        CanConfigUtil.setWarnningTitleEnable(context, true);                             // warning title 开关
        CanConfigUtil.setRightCameraMirror(context, false);                             // 是否右后摄像头需要镜像
        CanConfigUtil.setTurnLightRevese(context, false);                                //是否需要将转向灯图标左右旋转
        CanConfigUtil.setLockSwitchEnable(context, false);                               //是否开启闭锁开关
        CanConfigUtil.setFrontRadar360WarnningSwitchEnable(context, false);                       //360预警开关
        CanConfigUtil.setIsDispayCanFloatMenu(context, true);                      //是否显示浮动菜单
        // Reset to on, so the right camera is supported by default.
        CanConfigUtil.setCameraRightSwitch(context, true);                      //是否支持右摄像头
        CanConfigUtil.setLeftTurnLightSwitch(context, false);                   //左转向灯开关
        CanConfigUtil.setRightTurnLightSwitch(context, false);                  //右转向灯开关
        CanConfigUtil.setDoubleLightSwitch(context, false);                    //双闪开关
        CanConfigUtil.setAirTempReverse(context, false);                           //空调温度是否需要翻转
        CanConfigUtil.setAirTempUnitFahrenheit(context, false);                     //设置温度单位为华氏度
        // Reset to on, so the air switch is shown by default.
        CanConfigUtil.setAirSwitch(context, true);                           //是否支持空调开关
        CanConfigUtil.setBigAirViewSwitch(context, false);                      //大小空调模式
        CanConfigUtil.setSingleZoneAirSwitch(context, false);                     //是否只启用单空调
        CanConfigUtil.set3rdPlayerControlEnable(context, false);                     //是否控制第三方播放软件
        CanConfigUtil.setOutTempNotDisplay(context, false);                           //外接温度不显示
        CanConfigUtil.setCarTimeNotSync(context, false);                                //车机时间不与车载同步
        CanConfigUtil.setRadarOnRightEnable(context, false);                             //雷达图在右侧
        // Writes 5, the largest value getCartypeTime returns, and sends the car-type-time
        // broadcast.
        CanConfigUtil.setCartypeTime(context, 5);
        // A stored 1 reads back as 30000 ms, the same as a stored 0.
        CanConfigUtil.setScreenStartTime(context,1);

    }
}
