/*
 * Base media state record with an enum of media categories.
 */
package com.fentavan.can.sdk.data.media;

/**
 * Media基本信息
 *
 **/
public class AbsMediaInfo {

    /**
     * Defaults to -1.
     */
    public int mCanSourceType = -1;

    /**
     * 媒体类型
     */
    public enum MediaTpye {
        TUNER, SIMPLE_AUDIO_MEDIA, ENHANCED_AUDIO_MEDIA, IPOD, FILE_BASE_VIDEO,
        DVD_VIDEO, OTHER_VIDEO, AUX, OTHER, PHONE;
    }
}
