/*
 * Holds Bluetooth phone state: the call number, call name, phone device name and a state byte
 * whose values IBtState names. Each string field starts as two spaces. Each string getter returns
 * a single space in place of null, so callers never get null text back, even after a setter stores
 * null.
 */
package com.fentavan.can.sdk.data.media;

/**
 * 蓝牙状态信息
 *
 **/
public class BtInfo extends AbsMediaInfo {

    private String mNumber = "  ";// 号码

    private String mBtCallName = "  ";// 通话名字

    private String mBtDeviceName = "  ";// 手机蓝牙名

    private byte mBtState;// 状态 0:Not Connect，1:Connect，2:接电话，3打电话,4:通话,5:挂电话

    public byte getmBtState() {
        return mBtState;
    }

    /**
     * Stores any byte as given; nothing keeps it within the 0 to 5 codes of IBtState.
     */
    public void setmBtState(byte mBtState) {
        this.mBtState = mBtState;
    }

    public String getmNumber() {
        return mNumber == null ? " " : mNumber;
    }

    public void setmNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public String getmBtCallName() {
        return mBtCallName == null ? " " : mBtCallName;
    }

    public void setmBtCallName(String mBtCallName) {
        this.mBtCallName = mBtCallName;
    }

    public String getmBtDeviceName() {
        return mBtDeviceName == null ? " " : mBtDeviceName;
    }

    public void setmBtDeviceName(String mBtDeviceName) {
        this.mBtDeviceName = mBtDeviceName;
    }

    public interface IBtState {
        byte STATUS_NOT_CONNECT = 0;// 未连接
        byte STATUS_CONNECT = 1;// 已连接，未通话
        byte STATUS_INCOMING_CALL = 2;// 来电中
        byte STATUS_OUTGOING_CALL = 3;// 去电中（未接通）
        byte STATUS_CALL_ONLINE = 4;// 通话中
        byte STATUS_ENDING_CALL = 5;// 通话结束中

    }

}
