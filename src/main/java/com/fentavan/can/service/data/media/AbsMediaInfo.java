package com.fentavan.can.service.data.media;

/**
 * Base class for source-specific media info.
 */
public class AbsMediaInfo {
    /**
     * 0: tuner模式；
     1：简易多媒体模式；
     2：字符节目多媒体模式；
     3：IPOD
     4: 文件类视频播放模式
     5：DVD类视频播放模式
     6：其他类视频播放模式
     7：AUX模式
     8：其他
     9：Phone模式
     */
    public enum MediaTpye{
        /**
         * The ordinals 0 to 9 follow the numbered list above, so reordering changes each mode's
         * number.
         */
        TUNER,
        SIMPLE_AUDIO_MEDIA,
        ENHANCED_AUDIO_MEDIA,
        IPOD,
        FILE_BASE_VIDEO,
        DVD_VIDEO,
        OTHER_VIDEO,
        AUX,
        OTHER,
        PHONE,
    }

    public int  mCanSourceType = -1;   //通知车机类型
}
