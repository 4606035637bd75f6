/*
 * Keeps one shared configuration of app name, secret, description and a join flag. initCanSdkCfg
 * builds it on the first call and returns that same object on every later call, ignoring later
 * arguments, so the first caller's values hold while the class stays loaded.
 */
package com.fentavan.can.sdk.data.define;

public class CanSdkCfg {

    private static CanSdkCfg instance;
    private String appName;
    private String appSecrets;
    private String appDesc;
    /**
     * The initializer 1 is always replaced by the constructor argument.
     */
    private byte appParamJoin = 1; //是否追加参数 为 1 ，不为0

    private CanSdkCfg(String appName,String appSecrets,String appDesc,byte appParamJoin){
        this.appName=appName;
        this.appSecrets=appSecrets;
        this.appDesc=appDesc;
        this.appParamJoin=appParamJoin;
    }

    public static CanSdkCfg initCanSdkCfg(String appName,String appSecrets,String appDesc,byte appParamJoin){

        if(instance==null){
            instance=new CanSdkCfg(appName,appSecrets,appDesc,appParamJoin);
        }

        return instance;
    }

    public String getAppName(){
        return appName;
    }

    public String getAppSecrets(){
        return appSecrets;
    }

    public String getAppDesc(){
        return appDesc;
    }
    public byte getAppParamJoin(){return appParamJoin;}

}
