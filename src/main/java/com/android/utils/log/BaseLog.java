/*
 * Static front for one shared JLog with tag "base", printing requested on and debug as default
 * type. Each method forwards to that instance, so setTag or setPrint here changes output for every
 * caller, and the private constructor blocks instances. JLog prefixes tags, so the tag seen in the
 * log is "nwdapp_base".
 */
package com.android.utils.log;

public class BaseLog {
    
    private static JLog iLog = new JLog("base",true,JLog.TYPE_DEBUG);
    private BaseLog(){}
    
    public static void  print(){
        iLog.print();
    }
    public static void print(int string){
        iLog.print(string);
    }
    public static void print(long string){
        iLog.print(string);
    }
    public static void print(Object string){
        iLog.print(string);
    }
    public static void print(String string){
        iLog.print(string);
    }
    public static void print(String str, int type){
        iLog.print(str,type);
    }
    public static void print(boolean str){
        iLog.print(str);
    }
    
    public static void setPrint(boolean isPrint){
        iLog.setPrint(isPrint);
    }
  
    public static void setTag(String iTag) {
        iLog.setTag(iTag);
    }
    
    
}
