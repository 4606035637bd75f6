/*
 * Holds one app entry of a CAN bundle: its file name, its expected MD5 and the bundle it belongs
 * to. Equality compares only the MD5 text.
 */
package com.fentavan.factory.can;

/**
 * 描述：CAN结构对应的应用类。包括当前应用的父类包名，以及应用名。
 */
public class AppInfo {

    private String mAppName; // 应用名；如：0005.BYD.20141020.CanBoxUpgrade.apk
    private String mMd5;// md5校验码
    private CanInfo mParentCanInfo;// 父类

    @Override
    public boolean equals(Object o) {
        if (o instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) o;
            // Two entries with different file names but the same MD5 compare as equal. A null mMd5
            // throws here.
            return mMd5.equals(appInfo.getMd5());
        } else {
            return super.equals(o);
        }
    }

    public String getAppName() {
        return mAppName;
    }

    public String getMd5() {
        return mMd5;
    }

    public CanInfo getParentCanInfo() {
        return mParentCanInfo;
    }

    /**
     * The setters are protected, so they are filled in from this package, for example by the XML
     * parser in CanFactorySettingUtil.
     */
    protected void setAppName(String appName) {
        this.mAppName = appName;
    }

    protected void setMd5(String md5) {
        this.mMd5 = md5;
    }

    protected void setParentCanInfo(CanInfo parentCanInfo) {
        this.mParentCanInfo = parentCanInfo;
    }

    @Override
    public String toString() {
        return "AppInfo:" + "appName = " + mAppName + ",md5 = " + mMd5;
    }
}
