/*
 * Holds the playback state of a media source: track index and count, title, artist, album, folder
 * details, position, duration, play mode, source and an app id. Position and duration are in
 * milliseconds, and the hour, minute and second getters split them into clock parts. Text getters
 * return a single space in place of null. Setters store values without checks.
 */
package com.fentavan.can.sdk.data.media;

/**
 * 媒体 信息
 *
 **/
public class MediaInfo extends AbsMediaInfo {

    /**
     * Codes for playMode; setPlayMode accepts any int, not just these four.
     */
    public static final int PLAY_MODE_NORMAL = 0;
    public static final int PLAY_MODE_RANDOM = 1;
    public static final int PLAY_MODE_REPEAT_ONE = 2;
    public static final int PLAY_MODE_REPEAT_ALL = 3;

    private int curNum;// 当前播放位置
    private int totalNum;// 总数
    private String mediaName;// 歌名
    private String mediaArtist;// 歌手
    private String mediaAlbum;// 专辑
    private String folderName;// 文件夹名字
    private int folderNum;// 文件夹个数
    private long curPosition;// 当前播放进度
    private long duration;// 总时长
    private int playMode;// 播放模式
    /**
     * Zero until setAppId is called.
     */
    private int appId = 0;

    /**
     * 设置appid
     *
     * @param appId
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * 获取appid
     *
     * @return
     */
    public int getAppId() {
        return appId;
    }

    /**
     * 获取当前播放时间 - 小时
     *
     * @return
     */
    public int getCurHour() {
        // Integer division drops the fraction at each step, and hours are not wrapped at 24; for
        // 3725000 ms, 3725000/1000/60/60 gives 1.
        return (int) (getCurPosition() / 1000 / 60 / 60);
    }

    public int getCurMinute() {
        // For the same position of 3725 s, 3725/60 is 62 minutes, and % 60 leaves 2, the minutes
        // past the hour.
        return (int) (getCurPosition() / 1000 / 60 % 60);
    }

    public int getCurSecond() {
        // 3725 % 60 leaves 5, so 3725000 ms reads as 1:02:05.
        return (int) (getCurPosition() / 1000 % 60);
    }

    /**
     * The total getters split duration the same way the current getters split position.
     */
    public int getTotalHour() {
        return (int) (getDuration() / 1000 / 60 / 60);
    }

    public int getTotalMinute() {
        return (int) (getDuration() / 1000 / 60 % 60);
    }

    public int getTotalSecond() {
        return (int) (getDuration() / 1000 % 60);
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setTotalNum(int num) {
        totalNum = num;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setMediaName(String str) {
        mediaName = str;
    }

    public String getMediaName() {
        return mediaName==null?" ":mediaName;
    }

    public void setMediaArtist(String str) {
        mediaArtist = str;
    }

    public String getMediaArtist() {
        return mediaArtist==null?" ":mediaArtist;
    }

    public void setMediaAlbum(String str) {
        mediaAlbum = str;
    }

    public String getMediaAlbum() {
        return mediaAlbum==null?" ":mediaAlbum;
    }

    public void setFolderName(String path) {
        this.folderName = path;
    }

    public String getFolderName() {
        return folderName==null?" ":folderName;
    }

    public void setFolderNum(int num) {
        this.folderNum = num;
    }

    public int getFolderNum() {
        return folderNum;
    }

    /**
     * Source id, separate from the inherited mCanSourceType; neither is derived from the other
     * here.
     */
    private int mediaSource;

    public void setMediaSource(int source) {
        this.mediaSource = source;
    }

    public int getMediaSource() {
        return mediaSource;
    }

    /**
     * 当前播放进度
     *
     * @param curPosition
     */
    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }

    public long getCurPosition() {
        return curPosition;
    }

    /**
     * 总时长
     *
     * @param duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getPlayMode() {
        return playMode;
    }

}
