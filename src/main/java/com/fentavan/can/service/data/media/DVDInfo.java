/*
 * Holds the playback status of a disc source: track index and count, elapsed and total time as
 * separate hour, minute and second bytes, play state, ID3 text and repeat and random modes. The
 * getters are public but the setters are protected, so only subclasses or classes in this package
 * can fill an instance. Every field starts at the Java default of 0 or null, and nothing here
 * checks ranges. Unlike MediaInfo, the ID3 getters can return null.
 */
package com.fentavan.can.service.data.media;

public class DVDInfo extends AbsMediaInfo {

    public String getID3Title() {
        return mID3Title;
    }

    public String getID3Artist() {
        return mID3Artist;
    }

    public String getID3Album() {
        return mID3Album;
    }


    public byte getState() {
        return mState;
    }

    public byte getRepeatMode() {
        return mRepeatMode;
    }

    public byte getRandomMode() {
        return mRandomMode;
    }

    private int mCurrentPlayIndex;
    private int mTotalPlayCount;
    /**
     * Elapsed time is stored already split. For example, 1:02:05 is kept as hour 1, minute 2 and
     * second 5, and no method here converts it to a single count.
     */
    private byte mSecond;
    private byte mMinute;
    private byte mHour;
    private byte mPlayState;

    /**
     * Total length uses the same split form as the elapsed time.
     */
    private byte mTotalSecond;
    private byte mTotalMinute;
    private byte mTotalHour;
    private String mID3Title;      //当前歌名(ID3)
    private String mID3Artist;        //当前表演者(ID3)
    private String mID3Album;      //当前专辑(ID3)
    private byte mState;
    private byte mRepeatMode;
    private byte mRandomMode;

    public int getCurrentPlayIndex() {
        return mCurrentPlayIndex;
    }

    public int getTotalPlayCount() {
        return mTotalPlayCount;
    }

    public byte getSecond() {
        return mSecond;
    }

    public byte getMinute() {
        return mMinute;
    }

    public byte getHour() {
        return mHour;
    }

    public byte getPlayState() {
        return mPlayState;
    }

    public byte getTotalSecond() {
        return mTotalSecond;
    }

    public byte getTotalMinute() {
        return mTotalMinute;
    }

    public byte getTotalHour() {
        return mTotalHour;
    }

    /**
     * Protected access also grants package access in Java, so other classes in this package can
     * call these setters.
     */
    protected void setCurrentPlayIndex(int mCurrentPlayIndex) {
        this.mCurrentPlayIndex = mCurrentPlayIndex;
    }

    protected void setTotalPlayCount(int mTotalPlayCount) {
        this.mTotalPlayCount = mTotalPlayCount;
    }

    protected void setSecond(byte mSecond) {
        this.mSecond = mSecond;
    }

    protected void setMinute(byte mMinute) {
        this.mMinute = mMinute;
    }

    protected void setHour(byte mHour) {
        this.mHour = mHour;
    }

    protected void setPlayState(byte mPlayState) {
        this.mPlayState = mPlayState;
    }

    protected void setTotalSecond(byte mTotalSecond) {
        this.mTotalSecond = mTotalSecond;
    }

    protected void setTotalMinute(byte mTotalMinute) {
        this.mTotalMinute = mTotalMinute;
    }

    protected void setTotalHour(byte mTotalHour) {
        this.mTotalHour = mTotalHour;
    }


    /**
     * Stores the text as given, including null.
     */
    protected void setID3Title(String mID3Title) {
        this.mID3Title = mID3Title;
    }

    protected void setID3Artist(String mID3Artist) {
        this.mID3Artist = mID3Artist;
    }

    protected void setID3Album(String mID3Album) {
        this.mID3Album = mID3Album;
    }

    protected void setState(byte mState) {
        this.mState = mState;
    }

    protected void setRepeatMode(byte mRepeatMode) {
        this.mRepeatMode = mRepeatMode;
    }

    protected void setRandomMode(byte mRandomMode) {
        this.mRandomMode = mRandomMode;
    }
}
