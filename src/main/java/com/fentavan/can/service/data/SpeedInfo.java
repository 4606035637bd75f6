/*
 * Holds speed-limit settings: five memory speeds, twelve cruise speeds, a selection byte for each
 * list, and reset and setting type codes.
 */
package com.fentavan.can.service.data;

public class SpeedInfo {

    public interface SettingType {
        /** 0x00：无重置项,代表当前正常显示信息 */
        public static final byte NONE_RESET = 0x00;
        /** 0x01：巡航限速重置 */
        public static final byte CRUISE_SPEED = 0x01;
        /** 0x02：固定限速重置 */
        public static final byte LIMIT_SPEED = 0x02;
        /** 0x03：存储限速重置 */
        public static final byte MEMORY_SPEED = 0x03;
        /** 0x04：存储限速恢复默认 */
        public static final byte MEMORY_RESET = 0x04;
        /** 0x05：巡航限速恢复默认 */
        public static final byte CRUISE_RESET = 0x05;
    }

    /**
     * Fixed lengths: valid indexes are 0 to 4 here and 0 to 11 for speedCruiseArray, and every
     * element starts at 0.
     */
    public int[] speedMemoryArray = new int[5];
    public int[] speedCruiseArray = new int[12];
    public byte mResetType;
    public byte mSettingType;
    public byte speedMemorySelect;
    public byte speedCruiseSelect;
}
