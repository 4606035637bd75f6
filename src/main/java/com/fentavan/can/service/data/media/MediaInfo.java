/*
 * Describes what the local media player shows: the app, title, artist, album, folder, track
 * numbers, source, play mode, and the position and duration as long values. The clock getters
 * split curPosition, which their arithmetic treats as milliseconds. The text getters return "" in
 * place of null, so callers can display them directly. The constants are the values used for
 * appId, mediaSource and playMode.
 */
package com.fentavan.can.service.data.media;

public class MediaInfo extends AbsMediaInfo {

    public static final int APP_MUSIC = 0;
    public static final int APP_VIDEO = 1;
    public static final int APP_IPOD = 2;
    public static final int APP_BT_MUSIC = 3;
    public static final int APP_BT = 5;
    public static final int SOURCE_SD = 0;
    public static final int SOURCE_USB = 1;
    public static final int PLAY_MODE_NORMAL = 0;
    public static final int PLAY_MODE_RANDOM = 1;
    public static final int PLAY_MODE_REPEAT_ONE = 2;
    public static final int PLAY_MODE_REPEAT_ALL = 3;

    private int appId;  //0 music, 1  video,  3  bt music,  5 bt phone
    private String mediaName; //媒体名称
    private String mediaArtist; //媒体歌手
    private String mediaAlbum; //媒体专辑
    private long duration;
    private long curPosition;


    private int curNum; //歌曲/视频序号
    private int totalNum; //歌曲/视频总数
    private String folderName; //文件夹名称
    private int folderNum; //文件夹号
    private int mediaSource; //0 SD 1 USB
    private int playMode;


    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Example: a curPosition of 3725000 gives 3725000/1000/60/60 = 1. Hours take no modulo, so
     * they keep counting past 23.
     */
    public int getCurHour() {
        return (int) (getCurPosition() / 1000 / 60 / 60);
    }

    /**
     * Example: 3725000/1000/60 = 62, and 62 % 60 = 2 minutes.
     */
    public int getCurMinute() {
        return (int) ((getCurPosition() / 1000 / 60) % 60);
    }

    /**
     * Example: 3725000/1000 = 3725, and 3725 % 60 = 5, giving 1:02:05 with the two getters above.
     * A negative position gives negative parts, because Java division truncates toward zero.
     */
    public int getCurSecond() {
        return (int) ((getCurPosition() / 1000) % 60);
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * The setter still stores null. Only this getter maps null to "", and the artist, album and
     * folder getters do the same.
     */
    public String getMediaName() {
        if (mediaName == null) {
            return "";
        }
        return mediaName;
    }

    public void setMediaArtist(String mediaArtist) {
        this.mediaArtist = mediaArtist;
    }

    public String getMediaArtist() {
        if (mediaArtist == null) {
            return "";
        }
        return mediaArtist;
    }

    public void setMediaAlbum(String mediaAlbum) {
        this.mediaAlbum = mediaAlbum;
    }

    public String getMediaAlbum() {
        if (mediaAlbum == null) {
            return "";
        }
        return mediaAlbum;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        if (folderName == null) {
            return "";
        }
        return folderName;
    }

    public void setFolderNum(int folderNum) {
        this.folderNum = folderNum;
    }

    public int getFolderNum() {
        return folderNum;
    }

    public void setMediaSource(int mediaSource) {
        this.mediaSource = mediaSource;
    }

    public int getMediaSource() {
        return mediaSource;
    }

    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }

    public long getCurPosition() {
        return curPosition;
    }

    /**
     * Duration has no split getters. Callers convert it themselves.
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
