/*
 * Decides how to switch the active source when a device is inserted or removed, returning a set of
 * bit flags ORed into an int. getAction looks up the source tied to the device type and stores it
 * in reqSource. It then picks flags from the insert or remove state, the current source and that
 * source's exit mode. getChangeSourceId returns that stored item, so it must be called after
 * getAction on the same instance.
 */
package com.fentavan.kernel.source.rule;

import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.kernel.source.DBUtils;
import com.fentavan.kernel.source.DeviceState;
import com.fentavan.kernel.source.data.SourceItem;

public class DeviceStateChangeSourceRule extends AbsChangeSourceRule {

    private static final JLog LOG = new JLog("DeviceStateChangeSourceRule", true, 3);
    /**
     * Written by getAction and read by getChangeSourceId; null until getAction first runs.
     */
    private SourceItem reqSource;

    /**
     * Payload handed to getAction as an Object; getAction casts it, so passing any other type
     * throws ClassCastException.
     */
    public static class Value {
        /** 设备类型 */
        private int mDeviceType;
        /** 设备状态:true，插入;false，拔出 */
        private boolean mDeviceState;

        public Value(int deviceType, boolean deviceState) {
            mDeviceType = deviceType;
            mDeviceState = deviceState;
        }

        public int getDeivceType() {
            return mDeviceType;
        }

        public boolean getDeviceState() {
            return mDeviceState;
        }

        @Override
        public String toString() {
            return "DeviceStateChangeSourceValue,deviceType = " + mDeviceType + ",deviceState = "
                    + mDeviceState;
        }
    }

    public DeviceStateChangeSourceRule(Context context, DeviceState manager) {
        super(context, manager);
    }

    /**
     * Looks up, through DBUtils, the initial source registered for the device type.
     */
    private SourceItem getReqSource(Value value) {
        return DBUtils.getInitSourceByDeviceType(mContext, value.mDeviceType);
    }

    /**
     * Fixed rule type 1 reported to the base class.
     */
    protected byte doGetType() {
        return 1;
    }

    /**
     * Returns 0 when no flag applies. On insertion it returns 32 if an app must start, or 16 if
     * not, except that a requested source id of 1 while the disk insert state is 1 returns 0. On
     * removal with the requested source at top, exit modes 0, 1 and 2 give 8288, 8512 and 8384,
     * and any other exit mode gives 0. Removal otherwise gives 72.
     */
    public int getAction(Object value, SourceItem currentSource) {
        int action = 0;
        Value deviceStateValue = ((Value)value);
        reqSource = getReqSource(deviceStateValue);
        if (deviceStateValue.mDeviceState) {
            if (isNeedStartApp(currentSource, reqSource)) {
                // Source id 1 combined with disk insert state 1 is logged as an automatic disk
                // insertion, and no flag is added.
                if (reqSource.getSourceid() == 1
                        && mDeviceStateManager.getDiskInsertState() == 1) {
                    LOG.print("because is auto insert disk state,so don't change source");
                } else {
                    action |= 32;
                }
            } else {
                action |= 16;
            }
        } else {
            if (isAtTop(currentSource, reqSource)) {
                // 按当前源的退出模式决定动作
                switch (currentSource.getExitMode()) {
                    case 0:
                        // Exit mode 0 also redirects the change target to the initial source of
                        // appid 4.
                        reqSource = DBUtils.getInitSourceByAppid(mContext, 4);
                        action |= 8288;
                        break;
                    case 1:
                        action |= 8512;
                        break;
                    case 2:
                        action |= 8384;
                        break;
                }
            } else {
                reqSource = getReqSource(deviceStateValue);
                action |= 72;
            }
        }
        return action;
    }

    /**
     * Ignores its argument and returns whatever the last getAction call left in reqSource.
     */
    public SourceItem getChangeSourceId(Object value) {
        return reqSource;
    }
}
