/*
 * Keeps four feature bytes, each tagged by a SettingType ID from 0x01 to 0x04 and read back
 * unchanged through its getter. Unlike a zero-initialised holder, each of these fields starts at
 * 1, while mSettingType, which has no getter, starts at 0 and so matches no ID.
 */
package com.fentavan.can.service.data;

public class CentralState_Foton {

    /**
     * 0x01: WithMe回家启动/解锁白灯开启
     * 0x02: RemoteFindCar
     * 0x03: 远程锁车反馈
     * 0x04: 发生紧急刹车灯闪
     */
    public byte mWithMeHome = (byte) 1; //WithMe回家启动/解锁白灯开启
    public byte mRemoteFindCar = (byte) 1; //RemoteFindCar
    public byte mRemoteLock = (byte) 1; //远程锁车反馈
    public byte mMergencyBrakeFlash = (byte) 1; //发生紧急刹车灯闪

    public interface SettingType {
        byte WithMeHome = (byte) 0x01;
        byte RemoteFindCar = (byte) 0x02;
        byte RemoteLock = (byte) 0x03;
        byte MergencyBrakeFlash = (byte) 0x04;
    }

    public byte getmWithMeHome() {
        return mWithMeHome;
    }

    public byte getmRemoteFindCar() {
        return mRemoteFindCar;
    }

    public byte getmRemoteLock() {
        return mRemoteLock;
    }

    public byte getmMergencyBrakeFlash() {
        return mMergencyBrakeFlash;
    }

    public byte mSettingType;
}
