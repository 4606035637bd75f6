/*
 * Works out which launcher UI style is active and serves per-style settings to the launcher. The
 * private constructor is reached through InitUiNameParer or getUiNameParer. It stores the Context,
 * picks the style index from the settings table, a style file or a default config, then reads
 * MainUiName.ini keys suffixed with that index into public static fields and writes a few values
 * back to the settings table. The static getters index twelve-entry per-style tables with
 * mLauncherUiStyle, or look up dimen and drawable resources named with that index and scale them
 * through SysAdaptiveResolution. mContext and mLauncherUiStyle are set only by the constructor, so
 * it must run before any other method here.
 */
package com.android.nwd.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.launchertheme.R;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.talterio.GlobalManage;
import com.talterio.SysAdaptiveResolution;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Properties;

/**
 * State lives in static fields, so the single instance mainly exists to run the constructor once.
 * The per-style tables below are lists of twelve entries, where entry i belongs to style i.
 */
public class MainUiNameParser {
    private static final String TAG = "MainUiNameParser";
    /**
     * Context captured by the constructor and shared by every static method that reads resources
     * or the settings table. Until InitUiNameParer or getUiNameParer has run it is null, and those
     * methods cannot do their work.
     */
    private static Context mContext;
    /**
     * Lazily created single instance; once it is set, later calls with another Context replace
     * neither it nor mContext.
     */
    private static MainUiNameParser mUiNameParser;
    
    /**
     * Selects which pair of name and resource tables an icon lookup uses. It also selects the
     * column of the default background rows: HOTSEAT 0, WORKSPACE 1, ALLAPPS 2, APPLES 3.
     */
    public static enum EIconType{
        HOTSEAT,
        WORKSPACE,
        ALLAPPS,
        APPLES
    }
    //工作区的widget的包名
    private final static String [][] gWidgetPackName0 = {  
                                 //U0
    };
    private final static String [][] gWidgetPackName1 = {   
                                 //U1
    };
    private final static String [][] gWidgetPackName2 = { 
                                 //U2
    };
    private final static String [][] gWidgetPackName3 = {   
                                 //U3
    };
    private final static String [][] gWidgetPackName4 = {  
                                 //U4
    };
    private final static String [][] gWidgetPackName5 = {   
                                 //U5
    };
    private final static String [][] gWidgetPackName6 = {   
                                 //U6
    };
    private final static String [][] gWidgetPackName7 = {  
                                 //U7
    };
    private final static String [][] gWidgetPackName8 = {   
                                 //U8
    };
    private final static String [][] gWidgetPackName9 = {  
                                 //U9
    };
    private final static String [][] gWidgetPackNameA = {   
                                 //UA
    };
    private final static String [][] gWidgetPackNameB = {   
                                 //UB
    };
    /**
     * Per-style widget tables. Column 0 of each row is the package name that getWidgetPosByPkgName
     * compares, and row j lines up with row j of the same style in gWidgetPosArrayList. All twelve
     * tables are empty, so isExistWidget returns false and getWidgetPosByPkgName returns null for
     * every style.
     */
    private static ArrayList<String[][]> gWidgetPackNameArrayList = new ArrayList<String[][]>(){
        {
            add(gWidgetPackName0);
            add(gWidgetPackName1);
            add(gWidgetPackName2);
            add(gWidgetPackName3);
            add(gWidgetPackName4);
            add(gWidgetPackName5);
            add(gWidgetPackName6);
            add(gWidgetPackName7);
            add(gWidgetPackName8);
            add(gWidgetPackName9);
            add(gWidgetPackNameA);
            add(gWidgetPackNameB);
        }
    };
    
    //小部件的位置信息
    private final static int [][] gWidgetPos0 ={    
        //U0
    };
    private final static int [][] gWidgetPos1 ={    
        //U1
    };
    private final static int [][] gWidgetPos2 ={    
        //U2
    };
    private final static int [][] gWidgetPos3 ={    
        //U3
    };
    private final static int [][] gWidgetPos4 ={
        //U4
    };
    private final static int [][] gWidgetPos5 ={   
        //U5
    };
    private final static int [][] gWidgetPos6 ={    
        //U6
    };
    private final static int [][] gWidgetPos7 ={ 
        //U7
    };
    private final static int [][] gWidgetPos8 ={   
        //U8
    };
    private final static int [][] gWidgetPos9 ={   
        //U9
    };
    private final static int [][] gWidgetPosA ={   
        //UA
    };
    private final static int [][] gWidgetPosB ={   
        //UB
    };
    /**
     * Position rows parallel to gWidgetPackNameArrayList. A lookup is made only when both tables
     * of a style have the same length, and the whole int row is handed back to the caller.
     */
    private static ArrayList<int[][]> gWidgetPosArrayList = new ArrayList<int[][]>(){
        {
            add(gWidgetPos0);
            add(gWidgetPos1);
            add(gWidgetPos2);
            add(gWidgetPos3);
            add(gWidgetPos4);
            add(gWidgetPos5);
            add(gWidgetPos6);
            add(gWidgetPos7);
            add(gWidgetPos8);
            add(gWidgetPos9);
            add(gWidgetPosA);
            add(gWidgetPosB);
        }
    };
    
    //工作区的固定的ImageView的名称
    private final static String [] gContainerName0 = {  
        //U0
    };
    private final static String [] gContainerName1 = {   
        //U1
    };
    private final static String [] gContainerName2 = { 
        //U2
    };
    private final static String [] gContainerName3 = {   
        //U3
    };
    private final static String [] gContainerName4 = {  
        //U4
    };
    private final static String [] gContainerName5 = {   
        //U5
    };
    private final static String [] gContainerName6 = {   
        //U6
    };
    private final static String [] gContainerName7 = {  
        //U7
    };
    private final static String [] gContainerName8 = {   
        //U8
    };
    private final static String [] gContainerName9 = {  
        //U9
    };
    private final static String [] gContainerNameA = {   
        //UA
    };
    private final static String [] gContainerNameB = {   
        //UB
    };
    /**
     * Per-style names of fixed workspace views. isExistContainer and isContainerView read them,
     * and getContainerPosByName pairs them by index with gContainerPosArrayList.
     */
    private static ArrayList<String[]> gContainerNameArrayList = new ArrayList<String[]>(){
        {
            add(gContainerName0);
            add(gContainerName1);
            add(gContainerName2);
            add(gContainerName3);
            add(gContainerName4);
            add(gContainerName5);
            add(gContainerName6);
            add(gContainerName7);
            add(gContainerName8);
            add(gContainerName9);
            add(gContainerNameA);
            add(gContainerNameB);
        }
    };
    
    //工作区固定的ImageView的位置信息
    private final static int [][] gContainerPos0 ={   
        //U0
    };
    private final static int [][] gContainerPos1 ={    
        //U1
    };
    private final static int [][] gContainerPos2 ={  
        //U2
    };
    private final static int [][] gContainerPos3 ={    
        //U3
    };
    private final static int [][] gContainerPos4 ={
        //U4
    };
    private final static int [][] gContainerPos5 ={ 
        //U5
    };
    private final static int [][] gContainerPos6 ={    
        //U6
    };
    private final static int [][] gContainerPos7 ={ 
        //U7
    };
    private final static int [][] gContainerPos8 ={    
        //U8
    };
    private final static int [][] gContainerPos9 ={   
        //U9
    };
    private final static int [][] gContainerPosA ={    
        //UA
    };
    private final static int [][] gContainerPosB ={    
        //UB
    };
    /**
     * Coordinates for the container names of the same style. getContainerPosByName returns row j
     * when name j matches, and returns nothing when the two tables of a style differ in length.
     */
    private static ArrayList<int[][]> gContainerPosArrayList = new ArrayList<int[][]>(){
        {
            add(gContainerPos0);
            add(gContainerPos1);
            add(gContainerPos2);
            add(gContainerPos3);
            add(gContainerPos4);
            add(gContainerPos5);
            add(gContainerPos6);
            add(gContainerPos7);
            add(gContainerPos8);
            add(gContainerPos9);
            add(gContainerPosA);
            add(gContainerPosB);
        }
    };
    
    //各风格工作区布局xml的名称
    private final static String[] gContainerViewFileArray = new String[]{
        "home_horizontal",
        "ui1_horizontal",
        "ui2_horizontal",
        "ui3_horizontal",
        "ui4_horizontal",
        "ui5_horizontal",
        "ui6_horizontal",
        "ui7_horizontal",
        "ui8_horizontal",
        "ui9_horizontal",
        "uia_horizontal",
        "uib_horizontal"
    };
    
    //把全部应用中所有的应用程序都添加到桌面
    private final static boolean [] gAllappsAddToWorkspaceArray = new boolean[]{
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
    };
    //全部应用添加到桌面时的起始屏
    private final static int [] gAllappsWhichScreenStartArray = new int[]{
        1,
        1,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0
    };
    
    //Hotseat图标对应的包名和类名
    private final static String[][] gHotseatName0 ={    
        //U0
    };
    private final static String[][] gHotseatName1 ={     
        //U1
    };
    private final static String[][] gHotseatName2 ={       
        //U2
    };
    private final static String[][] gHotseatName3 ={     
        //U3
    };
    private final static String[][] gHotseatName4 ={   
        //U4
    };
    private final static String[][] gHotseatName5 ={    
        //U5
    };
    private final static String[][] gHotseatName6 ={      
        //U6
    };
    private final static String[][] gHotseatName7 ={     
        //U7
    };
    private final static String[][] gHotseatName8 ={    
        //U8
    };
    private final static String[][] gHotseatName9 ={     
        //U9
    };
    private final static String[][] gHotseatNameA ={   
        //UA
    };
    private final static String[][] gHotseatNameB ={   
        //UB
    };
    /**
     * Per-style hotseat rows of {package, class}. getIconResIdByClassName compares column 1 only,
     * so two rows with the same class but different packages resolve to the first of them.
     */
    private static ArrayList<String[][]> gHotseatNameArrayList = new ArrayList<String[][]>(){
        {
            add(gHotseatName0);
            add(gHotseatName1);
            add(gHotseatName2);
            add(gHotseatName3);
            add(gHotseatName4);
            add(gHotseatName5);
            add(gHotseatName6);
            add(gHotseatName7);
            add(gHotseatName8);
            add(gHotseatName9);
            add(gHotseatNameA);
            add(gHotseatNameB);
        }
    };
    
    //Hotseat图标的资源Id
    private final static int [][] gHotseatResId0 ={    
        //U0 
    };
    private final static int [][] gHotseatResId1 ={  
        //U1
    };
    private final static int [][] gHotseatResId2 ={  
        //U2
    };
    private final static int [][] gHotseatResId3 ={    
        //U3
    };
    private final static int [][] gHotseatResId4 ={    
        //U4
    };
    private final static int [][] gHotseatResId5 ={    
        //U5
    };
    private final static int [][] gHotseatResId6 ={    
        //U6
    };
    private final static int [][] gHotseatResId7 ={     
        //U7
    };
    private final static int [][] gHotseatResId8 ={    
        //U8
    };
    private final static int [][] gHotseatResId9 ={    
        //U9
    };
    private final static int [][] gHotseatResIdA ={    
        //UA
    };
    private final static int [][] gHotseatResIdB ={     
        //UB
    };
    /**
     * Hotseat icon resource rows, where row j belongs to hotseat name row j of the same style;
     * callers receive each row as a whole array.
     */
    private static ArrayList<int[][]> gHotseatResIdArrayList = new ArrayList<int[][]>(){
        {
            add(gHotseatResId0);
            add(gHotseatResId1);
            add(gHotseatResId2);
            add(gHotseatResId3);
            add(gHotseatResId4);
            add(gHotseatResId5);
            add(gHotseatResId6);
            add(gHotseatResId7);
            add(gHotseatResId8);
            add(gHotseatResId9);
            add(gHotseatResIdA);
            add(gHotseatResIdB);
        }
    };
    
    //工作区固定图标的包名和类名
    private final static String [][] gWorkspaceName0 = {   
        //U0
            {"com.fentavan.android.video.ui","com.fentavan.android.video.ui.home_horizontalActivity"}, //video
            {"com.fentavan.audioset","com.fentavan.audioset.home_horizontalActivity"}, //audio
            {"com.android.car.setting","com.android.car.setting.home_horizontalActivity"} //carset
    };
    /**
     * Style 1 workspace entries as {package, activity class}. Row order must match
     * gWorkspaceResId1 exactly: row 4 here, the Settings class, is served the fifth resource row
     * there.
     */
    private final static String [][] gWorkspaceName1 = {   
            //U1
            {"com.android.launcher","com.fentavan.all.app.NavigationActivity"},
            {"com.fentavan.android.phone","com.fentavan.android.phone.home_horizontalActivity"},
            {"com.fentavan.android.music.ui","com.fentavan.android.music.ui.home_horizontalActivity"},
            {"com.fentavan.radio","com.fentavan.radio.home_horizontalActivity"},
            {"com.android.settings","com.android.settings.Settings"},
            {"com.android.launcher","com.android.launcher2.WallpaperChooser"},
            {"com.fentavan.android.video.ui","com.fentavan.android.video.ui.home_horizontalActivity"},
            {"com.android.car.setting","com.android.car.setting.home_horizontalActivity"}
    };
    private final static String [][] gWorkspaceName2 = {    
            //U2
    };
    private final static String [][] gWorkspaceName3 = {   
            //U3
    };
    private final static String [][] gWorkspaceName4 = {    
            //U4
    };
    private final static String [][] gWorkspaceName5 = {   
            //U5
    };
    private final static String [][] gWorkspaceName6 = {   
            //U6
    };
    private final static String [][] gWorkspaceName7 = {     
            //U7
    };
    private final static String [][] gWorkspaceName8 = {      
            //U8
    };
    private final static String [][] gWorkspaceName9 = {   
            //U9
    };
    private final static String [][] gWorkspaceNameA = {     
            //UA
    };
    private final static String [][] gWorkspaceNameB = {     
            //UB
    };
    /**
     * Per-style workspace name tables. getWorkspaceNameArray returns them directly, and both icon
     * lookups pair them with gWorkspaceResIdArrayList; only styles 0 and 1 have rows.
     */
    private static ArrayList<String[][]> gWorkspaceNameArrayList = new ArrayList<String[][]>(){
        {
            add(gWorkspaceName0);
            add(gWorkspaceName1);
            add(gWorkspaceName2);
            add(gWorkspaceName3);
            add(gWorkspaceName4);
            add(gWorkspaceName5);
            add(gWorkspaceName6);
            add(gWorkspaceName7);
            add(gWorkspaceName8);
            add(gWorkspaceName9);
            add(gWorkspaceNameA);
            add(gWorkspaceNameB);
        }
    };
    
    //工作区固定图标的资源Id
    private final static int [][] gWorkspaceResId0 = {    
            //U0
            {R.drawable.u0_a_shipin_1, R.drawable.u0_a_shipin_1, 0, 0},  //video
            {R.drawable.u0_a_yinxiaoshezhi_1, R.drawable.u0_a_yinxiaoshezhi_1, 0, 0},  //audio
            {R.drawable.u0_a_chezaishezhi_1, R.drawable.u0_a_chezaishezhi_1, 0, 0},  //carset
    };
    /**
     * Four ints per row, in the same row order as gWorkspaceName1. Column 1 is never 0 in these
     * rows, so getIconResIdByClassName2 returns each row rather than withholding it as a bare
     * default background.
     */
    private final static int [][] gWorkspaceResId1 = {   
            //U1
            {R.drawable.u1_a_daohang_1, R.drawable.u1_w_gongyongditu_2, 0, 0}, //navi
            {R.drawable.u1_a_lanyadianhua_1, R.drawable.u1_w_gongyongditu_2, 0, 0},
            {R.drawable.u1_a_yinyue_1, R.drawable.u1_w_gongyongditu_2, 0, 0},
            {R.drawable.u1_a_shouyinji_1, R.drawable.u1_w_gongyongditu_2, 0, 0}, //radio
            {R.drawable.u1_a_xitongshezhi_1, R.drawable.u1_w_gongyongditu_2, 0, 0},  //set
            {R.drawable.u1_a_zhutifengge_1, R.drawable.u1_w_gongyongditu_2, 0, 0},  // wallPaper
            {R.drawable.u1_a_shipin_1, R.drawable.u1_w_gongyongditu_2, 0, 0},  //video
            {R.drawable.u1_a_chezaishezhi_1, R.drawable.u1_w_gongyongditu_2, 0, 0},  //carset
    };
    private final static int [][] gWorkspaceResId2 = {    
            //U2
    };
    private final static int [][] gWorkspaceResId3 = {    
            //U3
    };
    private final static int [][] gWorkspaceResId4 = {     
            //U4
    };
    private final static int [][] gWorkspaceResId5 = {     
            //U5
    };
    private final static int [][] gWorkspaceResId6 = {     
            //U6
    };
    private final static int [][] gWorkspaceResId7 = {     
            //U7
    };
    private final static int [][] gWorkspaceResId8 = {   
            //U8
    };
    private final static int [][] gWorkspaceResId9 = {   
            //U9
    };
    private final static int [][] gWorkspaceResIdA = {    
            //UA
    };
    private final static int [][] gWorkspaceResIdB = {     
            //UB
    };
    /**
     * Workspace resource rows per style, returned by getWorkspaceResIdArray. Each style's table
     * must keep the same length as its name table, or both icon lookups return null for that
     * style.
     */
    private static ArrayList<int[][]> gWorkspaceResIdArrayList = new ArrayList<int[][]>(){
        {
            add(gWorkspaceResId0);
            add(gWorkspaceResId1);
            add(gWorkspaceResId2);
            add(gWorkspaceResId3);
            add(gWorkspaceResId4);
            add(gWorkspaceResId5);
            add(gWorkspaceResId6);
            add(gWorkspaceResId7);
            add(gWorkspaceResId8);
            add(gWorkspaceResId9);
            add(gWorkspaceResIdA);
            add(gWorkspaceResIdB);
        }
    };

    //APPLES类型图标的资源Id
    private final static int [][] gAppleappsResId0 = {     
            //U0
    };
    private final static int [][] gAppleappsResId1 = {     
            //U1
    };
    private final static int [][] gAppleappsResId2 = {    
            //U2
    };
    private final static int [][] gAppleappsResId3 = {     
            //U3
    };
    private final static int [][] gAppleappsResId4 = {  
            //U4
    };
    private final static int [][] gAppleappsResId5 = {     
            //U5
    };
    private final static int [][] gAppleappsResId6 = {    
            //U6
    };
    private final static int [][] gAppleappsResId7 = {    
            //U7
    };
    private final static int [][] gAppleappsResId8 = {   
            //U8
    };
    private final static int [][] gAppleappsResId9 = {   
            //U9
    };
    private final static int [][] gAppleappsResIdA = {   
            //UA
    };
    private final static int [][] gAppleappsResIdB = {     
            //UB
    };
    /**
     * Resource rows for the APPLES icon type, one table per style. They pair by index with the
     * all-apps name tables, and getAppleExist reports whether the current style's table has any
     * row.
     */
    private static ArrayList<int[][]> gAppleappsResIdArrayList = new ArrayList<int[][]>(){
        {
            add(gAppleappsResId0);
            add(gAppleappsResId1);
            add(gAppleappsResId2);
            add(gAppleappsResId3);
            add(gAppleappsResId4);
            add(gAppleappsResId5);
            add(gAppleappsResId6);
            add(gAppleappsResId7);
            add(gAppleappsResId8);
            add(gAppleappsResId9);
            add(gAppleappsResIdA);
            add(gAppleappsResIdB);
        }
    };
    
    //指定的风格的默认桌面背景图片对应的Id
    private final static int[] gDefWallPaperResIdArray=new int[]{
        R.drawable.wallpaper_13,
        R.drawable.wallpaper_1,
        R.drawable.wallpaper_3,
        R.drawable.wallpaper_3,
        R.drawable.wallpaper_4,
        R.drawable.wallpaper_17,
        R.drawable.wallpaper_6,
        R.drawable.wallpaper_8,
        R.drawable.wallpaper_16,
        R.drawable.wallpaper_10,
        R.drawable.wallpaper_12,
        R.drawable.wallpaper_8
    };
    //Hotseat的字体
    private final static String[] gHotseatFontTypeArray=new String[]{
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    };
    //WorkSpace的字体
    private final static String[] gWorkspaceFontTypeArray=new String[]{
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    };
    //全部应用页面的字体
    private final static String[] gAllappsFontTypeArray=new String[]{
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    };
    //主页的Top包名
    private final static String [][] gToppackageName0 = {
            //U0
    };
    private final static String [][] gToppackageName1 = {
            //U1
    };
    private final static String [][] gToppackageName2 = {
            //U2
    };
    private final static String [][] gToppackageName3 = {
            //U3
    };
    private final static String [][] gToppackageName4 = {
            //U4
    };
    private final static String [][] gToppackageName5 = {
            //U5
    };
    private final static String [][] gToppackageName6 = {
            //U6
    };
    private final static String [][] gToppackageName7 = {
            //U7
    };
    private final static String [][] gToppackageName8 = {
            //U8
    };
    private final static String [][] gToppackageName9 = {
            //U9
    };
    private final static String [][] gToppackageNameA = {
            //UA
    };
    private final static String [][] gToppackageNameB = {
            //UB
    };
    /**
     * Per-style top package tables, which getToppackageName returns whole.
     */
    private static ArrayList<String[][]> gToppackageNameArrayList = new ArrayList<String[][]>(){
        {
            add(gToppackageName0);
            add(gToppackageName1);
            add(gToppackageName2);
            add(gToppackageName3);
            add(gToppackageName4);
            add(gToppackageName5);
            add(gToppackageName6);
            add(gToppackageName7);
            add(gToppackageName8);
            add(gToppackageName9);
            add(gToppackageNameA);
            add(gToppackageNameB);
        }
    };
    //各风格图标的默认背景图片 <Hotseat | Workspace | AllApps | Apples>
    private final static int [] gIconDefaultBkResIdArray0 = new int[]{
            0,
            0,
            R.drawable.u0_a_gongyongditu,
            0
    };
    /**
     * Style 1 has default backgrounds for workspace and all-apps icons, and 0 for the hotseat and
     * APPLES columns.
     */
    private final static int [] gIconDefaultBkResIdArray1 = new int[]{
            0,
            R.drawable.u1_w_gongyongditu,
            R.drawable.u1_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray2 = new int[]{
            0,
            0,
            R.drawable.u2_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray3 = new int[]{
            0,
            0,
            R.drawable.u3_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray4 = new int[]{
            0,
            0,
            R.drawable.u4_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray5 = new int[]{
            0,
            0,
            R.drawable.u5_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray6 = new int[]{
            0,
            0,
            R.drawable.u6_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray7 = new int[]{
            0,
            0,
            R.drawable.u7_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray8 = new int[]{
            0,
            0,
            R.drawable.u8_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArray9 = new int[]{
            0,
            0,
            R.drawable.u9_a_gongyongditu,
            0
    };
    /**
     * Style index 10 is the only style whose hotseat column is non-zero.
     */
    private final static int [] gIconDefaultBkResIdArrayA = new int[]{
            R.drawable.u10_h_gongyongditu,
            R.drawable.u10_w_gongyongditu,
            R.drawable.u10_a_gongyongditu,
            0
    };
    private final static int [] gIconDefaultBkResIdArrayB = new int[]{
            0,
            0,
            R.drawable.u11_a_gongyongditu,
            0
    };
    /**
     * Default background resource per icon type for each style, in EIconType order.
     * getIconDefaultBkResId and getIconResIdByClassName2 return or compare a 0 entry as is.
     */
    private static ArrayList<int[]> gIconDefaultBkResIdArrayList = new ArrayList<int[]>(){
        {
            add(gIconDefaultBkResIdArray0);
            add(gIconDefaultBkResIdArray1);
            add(gIconDefaultBkResIdArray2);
            add(gIconDefaultBkResIdArray3);
            add(gIconDefaultBkResIdArray4);
            add(gIconDefaultBkResIdArray5);
            add(gIconDefaultBkResIdArray6);
            add(gIconDefaultBkResIdArray7);
            add(gIconDefaultBkResIdArray8);
            add(gIconDefaultBkResIdArray9);
            add(gIconDefaultBkResIdArrayA);
            add(gIconDefaultBkResIdArrayB);
        }
    };
    
    /**
     * Active style index. It is -1 until initLauncherUiStyle matches a name, and 0 to 11 after its
     * clamp. Table lookups, ini key suffixes and per-style resource names all use it, and
     * getDefWallPaperResIdEx can also change it.
     */
    public static int mLauncherUiStyle = -1;
    /**
     * True only when the ini key LauncherPageEnableLoop followed by the style index, for example
     * LauncherPageEnableLoop3, is 1 after trimming.
     */
    public static boolean mbLoopLauncherPage = false;
    public static int mPageScrollAnimStyle = 0; //桌面翻页动画
    public static int mButtonEnableDropType = 0; //拖拽类型
    public static boolean mbShowAllViewsSameTime = true; //是否同时显示所有view
    public static boolean mDisableAppsCustomizeAnim = false; //是否禁用全部应用页面动画
    public static boolean mbMeasureContainerLayout = false; //是否需要重新测量容器的Layout
    public static boolean mbTransparentStatusBar = false; //表示是否是透明状态栏
    public static boolean mbTransparentStatusBarFull = false; //表示是否状态栏高度没有偏移的透明状态栏
    public static boolean mDayAndnightPicSynchronization = false; //昼夜图片同步
    public static boolean mbAllappsAddToWorkspace = false; //把全部应用页面中的APK显示在主页中
    /**
     * Filled from a comma-separated ini value without trimming the parts, so an entry written
     * after a space keeps that space and will not equal a package or class name.
     */
    public static String []mArrFilteringAllApps = null; //全局应用中应该过滤掉的应用
    public static String mStrRecentApps = null; //最近使用的应用配置
    public static boolean mStrSpecialLauncher = false; //是否是特殊的非常规风格的Launcher
    public static boolean mbImmersionLauncher = false; //是否是沉浸式Launcher
    public static boolean mbSmallWindowDisplayDoubleFirst = false;
    public static boolean mbRecentAppsShowIcon = true;
    public static boolean mbAllappsChangeColor = false; //全部应用中图标转换成同一个颜色值
    public static boolean mbChangeColorDayNight = false;
    public static String mstrDefaultColor = null; //默认颜色
    
    /**
     * Icon direction defaults. The constructor overwrites each one only when it finds a matching
     * integer resource, either per-style or unsuffixed.
     */
    public static int mHotseatIconDirection = 1;
    public static int mWorkspaceIconDirection = 1;
    public static int mAllappsIconDirection = 1;
    //Workspace默认显示的页面
    public static int mWorkspaceDefaultPage = 0;
    /**
     * When this is true, the constructor also raises mButtonEnableDropType from 0 to 1.
     */
    public static boolean mbHotseatShowRecentApps = false;
    public static boolean mbHotseatShowIcon = false;
    public static int mAllappFanyeEffect = 0;
    public static boolean mbWorkSpaceShowIcon = false;
    
    public static boolean mbChangeWallpaperForDayNight = false; //昼夜模式变化时更换壁纸
    /**
     * Style names as read from settings or files; a name's position is its style index, so "three"
     * gives 2. There are 36 names, but initLauncherUiStyle and getDefWallPaperResIdEx fall back to
     * style 0 for any index of 12 or more, the length of gDefWallPaperResIdArray.
     */
    private static final String[] UISTYLE_NO={
        "one",      //1
        "two",      //2
        "three",    //3
        "four",     //4
        "five",     //5
        "six",      //6
        "seven",    //7
        "eight",    //8
        "nine",     //9
        "ten",      //10
        "eleven",   //11
        "twelve",   //12
        "thirteen", //13
        "fourteen", //14
        "fifteen",  //15
        "sixteen",  //16
        "seventeen",//17
        "eighteen", //18
        "nineteen", //19
        "twenty",    //20
        "21",
        "22",
        "23",
        "24",
        "25",
        "26",
        "27",
        "28",
        "29",
        "30",
        "31",
        "32",
        "33",
        "34",
        "35",
        "36"
    };
    
    /**
     * Raw strings copied from the ini. Each becomes an empty string when its key is missing or
     * blank, and stays null if reading the asset fails before its line is reached.
     */
    public static String mstrFastApps = null;
    public static String mSubjectNumber = null;
    public static String mCheckMCURestrictionUI = null;
    public static String mPlatformNumber = null;
    public static String mArry_strSmallWindowDisplaysApplications = null;
    public static String mstrHoverAppDefaultPagename = null;
    public static String mstrHoverAppDefaultClassname = null;
    public static String mOverseasWeatherCode = null;
    /**
     * Must resolve the style before the try block, because nearly every key read there is built by
     * appending mLauncherUiStyle. A failure anywhere inside the try stops the remaining reads, but
     * the resource lookups and colour writes after it still run.
     */
    private MainUiNameParser(Context context){
        mContext = context;
        saveLauncherStyleCount(); //保存Launcher风格的个数
        initLauncherUiStyle(); //初始化风格

        // Declared outside the try so that the settings write after it sees empty strings, and
        // clears the colour keys, when the ini cannot be read.
        String rgb_color = "";
        String rgb_color_n = "";
        try {
            Properties prop = new Properties();
            // A missing MainUiName.ini asset throws here and leaves every field assigned below at
            // its initial value.
            prop.load(context.getAssets().open("MainUiName.ini"));
            
            //设置LoopLauncherPage
            String mstrLoop = "LauncherPageEnableLoop"+String.valueOf(mLauncherUiStyle);
            // getProperty returns the trimmed value, or the default for a missing or blank key, so
            // only a value of 1 turns this on.
            mbLoopLauncherPage = getProperty(prop,mstrLoop,"0").equals("1");
            Log.d(TAG,"Launcher.bLoopLauncherPage="+mbLoopLauncherPage);
            
          //设置翻页动画
            mstrLoop = "PageScrollAnimStyle"+String.valueOf(mLauncherUiStyle);
            // stringToInt turns a non-numeric value into 0, the same result as an absent key.
            mPageScrollAnimStyle = stringToInt(getProperty(prop,mstrLoop,"0"));
            
            //拖拽类型
            mstrLoop = "ButtonEnableDropType"+String.valueOf(mLauncherUiStyle);
            mButtonEnableDropType = stringToInt(getProperty(prop,mstrLoop,"0"));
            
            //设置所有view同时显示
            mstrLoop = "ShowAllViewsAtSameTime"+String.valueOf(mLauncherUiStyle);
            // Defaults to true when the key is absent, unlike most flags here.
            mbShowAllViewsSameTime = getProperty(prop,mstrLoop,"1").equals("1");
            
            //全局应用页面动画
            mstrLoop = "DisableAppsCustomizeAnim"+String.valueOf(mLauncherUiStyle);
            mDisableAppsCustomizeAnim = getProperty(prop,mstrLoop,"1").equals("1");
            
            //重新测量Container的宽高
            mstrLoop = "RemeasureContainerLayout"+String.valueOf(mLauncherUiStyle);
            mbMeasureContainerLayout = getProperty(prop,mstrLoop,"0").equals("1");
            
            //从配置文件中，获取是否为透明状态栏
            mstrLoop = "TransparentStatusBar"+String.valueOf(mLauncherUiStyle);
            mbTransparentStatusBar = getProperty(prop,mstrLoop,"0").equals("1");
            mstrLoop = "TransparentStatusBarFull"+String.valueOf(mLauncherUiStyle);
            mbTransparentStatusBarFull = getProperty(prop,mstrLoop,"0").equals("1");
            
            // Read without a style suffix, so one value applies to every style.
            mstrLoop = "DayAndnightPicSynchronization";
            mDayAndnightPicSynchronization = getProperty(prop,mstrLoop,"0").equals("1");
            
            mstrLoop = "AllappsAddToWorkspace"+String.valueOf(mLauncherUiStyle);
            mbAllappsAddToWorkspace = getProperty(prop,mstrLoop,"0").equals("1");
            
          //初始化过滤应用数组
            mstrLoop = "FilterAppsInAllAppsPage"+String.valueOf(mLauncherUiStyle);
            // initArrFilteringAllApps leaves mArrFilteringAllApps untouched when this key is
            // empty.
            initArrFilteringAllApps(getProperty(prop,mstrLoop,""));
            
          //选择Workspace默认显示的页面
            mstrLoop = "WorkspaceDefaultPage"+String.valueOf(mLauncherUiStyle);
            // Index of the workspace page shown first; an unparsable value becomes page 0.
            mWorkspaceDefaultPage = stringToInt(getProperty(prop,mstrLoop,"0"));
            
            mstrLoop = "HotseatShowRecentApps"+String.valueOf(mLauncherUiStyle);
            mbHotseatShowRecentApps = getProperty(prop,mstrLoop,"0").equals("1");

            //Allapp页面的翻页动画效果
            mstrLoop = "AllappFanyeEffect"+String.valueOf(mLauncherUiStyle);
            // Parsed as a number, so a value such as 2 is kept and anything unparsable becomes 0.
            mAllappFanyeEffect = stringToInt(getProperty(prop,mstrLoop,"0"));
            
            //全部应用中图标转换成同一个颜色值
            mstrLoop = "AllappsChangeColor"+String.valueOf(mLauncherUiStyle);
            mbAllappsChangeColor = getProperty(prop,mstrLoop,"0").equals("1");
            
            mstrLoop = "ChangeColorDayNight"+String.valueOf(mLauncherUiStyle);
            mbChangeColorDayNight = getProperty(prop,mstrLoop,"0").equals("1");
            
            //HotseatShowIcon
            mstrLoop = "HotseatShowIcon"+String.valueOf(mLauncherUiStyle);
            mbHotseatShowIcon = getProperty(prop,mstrLoop,"0").equals("1");
            
            //WorkSpaceShowIcon
            mstrLoop = "WorkSpaceShowIcon"+String.valueOf(mLauncherUiStyle);
            mbWorkSpaceShowIcon = getProperty(prop,mstrLoop,"0").equals("1");
            
            //昼夜模式变化的时候更换壁纸
            mstrLoop = "ChangeWallpaperForDayNight"+String.valueOf(mLauncherUiStyle);
            mbChangeWallpaperForDayNight = getProperty(prop,mstrLoop,"0").equals("1");
            
            mstrLoop = "RecentAppsShowIcon"+String.valueOf(mLauncherUiStyle);
            // Defaults to 1, so recent apps show icons unless the ini sets another value.
            mbRecentAppsShowIcon = getProperty(prop,mstrLoop,"1").equals("1");

            if(mbHotseatShowRecentApps){ //如果Hotseat上开放了recentapp,则必须也要开放按键功能
                if(0 == mButtonEnableDropType){
                    mButtonEnableDropType = 1;
                }
            }

            mstrLoop = "RecentApps"+String.valueOf(mLauncherUiStyle);
            // Kept as the raw string; an absent key gives an empty string, not null.
            mStrRecentApps = getProperty(prop,mstrLoop,"");
            
            //特殊Launcher
            mstrLoop = "SpecialLauncher"+String.valueOf(mLauncherUiStyle);
            mStrSpecialLauncher = getProperty(prop,mstrLoop,"0").equals("1");
            
            //沉浸式Launcher
            mstrLoop = "ImmersionLauncher"+String.valueOf(mLauncherUiStyle);
            mbImmersionLauncher = getProperty(prop,mstrLoop,"0").equals("1");

            mstrLoop = "SmallWindowDisplayDoubleFirst"+String.valueOf(mLauncherUiStyle);
            mbSmallWindowDisplayDoubleFirst = getProperty(prop,mstrLoop,"0").equals("1");
            
            if(mbImmersionLauncher||mbTransparentStatusBarFull){ //沉浸式风格或者无偏移透明状态栏时，设置自动隐藏状态栏属性为true
                GlobalManage.mAutoHideStatusBar = true;
            }
            
            mstrLoop = "DefaultColor"+String.valueOf(mLauncherUiStyle);
            mstrDefaultColor = getProperty(prop,mstrLoop,"");
            
            //昼夜模式的颜色
            rgb_color = getProperty(prop,"key_nwd_daymodergb","");
            // Both colour keys are global. After the try, the pair is copied to the settings table
            // only when both values are non-empty.
            rgb_color_n = getProperty(prop,"key_nwd_nightmodergb","");
            Log.d(TAG, "Launcher.mbRecentAppsShowIcon ="+mbRecentAppsShowIcon);

            mstrLoop = "FastApps"+String.valueOf(mLauncherUiStyle);
            mstrFastApps = getProperty(prop,mstrLoop,"");

            // SubjectNumber, CheckMCURestrictionUI and PlatformNumber are global keys with no
            // style suffix.
            mstrLoop = "SubjectNumber";
            mSubjectNumber= getProperty(prop,mstrLoop,"");
            
            mstrLoop = "CheckMCURestrictionUI";
            mCheckMCURestrictionUI = getProperty(prop,mstrLoop,"");

            mstrLoop = "PlatformNumber";
            mPlatformNumber = getProperty(prop,mstrLoop,"");
            
            mstrLoop = "SmallWindowDisplaysApplication"+String.valueOf(mLauncherUiStyle);
            // Stored as one raw string; no splitting is done here.
            mArry_strSmallWindowDisplaysApplications = getProperty(prop,mstrLoop,"");
            
            mstrLoop = "HoverAppDefaultPagename"+String.valueOf(mLauncherUiStyle);
            mstrHoverAppDefaultPagename = getProperty(prop,mstrLoop,"");
            
            mstrLoop = "HoverAppDefaultClassname"+String.valueOf(mLauncherUiStyle);
            mstrHoverAppDefaultClassname = getProperty(prop,mstrLoop,"");
            
            mstrLoop = "OverseasWeatherCode"+String.valueOf(mLauncherUiStyle);
            mOverseasWeatherCode = getProperty(prop,mstrLoop,"");
            
            //将系统的昼夜模式变量初始化
            if(mDayAndnightPicSynchronization && SettingTableKey.getIntValue(mContext.getContentResolver(),"key_daynightpic_synchronization",-1)<0){
                // Seeds the setting to 1 only when the read returns a negative number, as the -1
                // default does, so an already stored 0 or 1 is kept.
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_daynightpic_synchronization", 1);
            }
        }catch (Exception ex){
            // Exceptions are only printed. Reads later in the block are skipped, and their fields
            // keep their earlier values.
            ex.printStackTrace();
        }
        Resources res = mContext.getResources();
        // A fallback of 0 makes getResIDByLauncherUiStyle try hotseaticon_direction plus the style
        // index, then the unsuffixed name. A result of 0 means neither exists, and the default
        // direction of 1 is kept.
        int aId = getResIDByLauncherUiStyle(0, "hotseaticon_direction", "integer");
       if(aId>0){
           mHotseatIconDirection = res.getInteger(aId);
       }
       aId = getResIDByLauncherUiStyle(0, "workspaceicon_direction", "integer");
       if(aId>0){
           mWorkspaceIconDirection = res.getInteger(aId);
       }
       aId = getResIDByLauncherUiStyle(0, "allappsicon_direction", "integer");
       if(aId>0){
           mAllappsIconDirection = res.getInteger(aId);
       }
        
        // The colours are written only as a pair. When either is empty, both are blanked together
        // with key_cur_daynight_color.
        if (!TextUtils.isEmpty(rgb_color) && !TextUtils.isEmpty(rgb_color_n)) {
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_nwd_daymodergb", rgb_color);
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_nwd_nightmodergb", rgb_color_n);
        } else {
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_nwd_daymodergb", "");
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_nwd_nightmodergb", "");
            //没有昼夜模式的颜色配置，清空该项参数
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_cur_daynight_color", "");
        }
    }
    
    /**
     * Builds the instance on the first call only; a Context passed in later is ignored.
     */
    public static void InitUiNameParer(Context context){
        if (mUiNameParser == null) {
            mUiNameParser = new MainUiNameParser(context);
        }
    }
    
    /**
     * Same lazy creation as InitUiNameParer, but returns the instance; the Context argument
     * matters only on the first call.
     */
    public static MainUiNameParser getUiNameParer(Context context){
        if (mUiNameParser == null) {
            mUiNameParser = new MainUiNameParser(context);
        }
        return mUiNameParser;
    }
    
    /**
     * Keeps ui_style_num_theme equal to the number of configured styles, which is 12 from
     * gDefWallPaperResIdArray. Each value is written only when the stored one differs, so repeated
     * starts do not rewrite the table.
     */
    private void saveLauncherStyleCount(){
        if(SettingTableKey.getIntValue(mContext.getContentResolver(), "ui_style_num_theme", 0)!= gDefWallPaperResIdArray.length){
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "ui_style_num_theme", gDefWallPaperResIdArray.length);
        }
        // nwd_enable_android_key is forced to 0 whenever it reads anything else, with 1 as the
        // read default.
        if(SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_enable_android_key", 1)!= 0){
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_enable_android_key", 0);
        }
    }
    
    /**
     * Picks the style name in priority order: the launcher_style_two setting, then the style file,
     * then the default config. The name's index in UISTYLE_NO becomes mLauncherUiStyle, and the
     * chosen name is written back so the setting is filled at the next start.
     */
    private void initLauncherUiStyle() {
        String defaultStyle = null;
        String readStyle = SettingTableKey.getStringValue(mContext.getContentResolver(), "launcher_style_two");
        Log.d(TAG, "readSettingsUiStyle: " + readStyle);
        // An empty setting counts as unset, the same as null.
        if (readStyle == null || readStyle.isEmpty()) {
            defaultStyle = readLauncherStyleFile();
            Log.d(TAG, "readFileUiStyle: " + defaultStyle);
            if (defaultStyle == null || defaultStyle.isEmpty()) {
                defaultStyle = readDefaultLauncherStyle();
            }
        } else {
            defaultStyle = readStyle;
        }
        // Exact, case-sensitive match, so a stored "Three" or " three" matches nothing.
        for (int i = 0; i < UISTYLE_NO.length; i++) {
            if (UISTYLE_NO[i].equals(defaultStyle)) {
                mLauncherUiStyle = i;
                break;
            }
        }
        // No match leaves -1, and a name such as "thirteen" gives 12, past the twelve styles; both
        // cases reset to "one", index 0. Starting from the initial -1, a null name from all three
        // sources therefore still ends as "one".
        if ((mLauncherUiStyle == -1) || ((gDefWallPaperResIdArray != null) && (mLauncherUiStyle >= gDefWallPaperResIdArray.length))) {
            defaultStyle = UISTYLE_NO[0];
            mLauncherUiStyle = 0;
        }
        // Skips the write when the stored setting already holds the chosen name.
        if(!defaultStyle.equals(readStyle)) {
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "launcher_style_two", defaultStyle);
        }
    }
    /**
     * Copies the style named in the style file, or else the default config, into the
     * launcher_style_two setting without touching mLauncherUiStyle. The new style therefore
     * applies when initLauncherUiStyle next runs. It uses mContext, so the constructor must have
     * run first.
     */
    public static void changeLauncherUiStyle(){
        String readStyle = readLauncherStyleFile();
        Log.d(TAG, "change.LauncherUiStyle="+readStyle);
        if(readStyle==null || readStyle .isEmpty()){
            //文件中没有则读取默认风格
            readStyle = readDefaultLauncherStyle();
        }
        // Starts one past the last index so that a failed match can be detected after the loop.
        int defaultStyle = UISTYLE_NO.length;
        for(int i=0; i<UISTYLE_NO.length;i++){
            if(UISTYLE_NO[i].equals(readStyle)){
                defaultStyle = i;
                break;
            }
        }
        // Only unknown names are replaced by "one". Known names with index 12 or more are stored
        // as they are, and initLauncherUiStyle clamps them later.
        if(defaultStyle >= UISTYLE_NO.length){
            readStyle = UISTYLE_NO[0];
        }
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), "launcher_style_two", readStyle);
    }
    /**
     * Reads the style name from the file under the internal config path, or from the /cache copy
     * when that file does not exist. Lines are joined with single spaces and trimmed: "three" with
     * a trailing newline gives "three", while lines "three" and "four" give "three four", which
     * matches no style. Returns null when neither file exists or reading fails.
     */
    private static String readLauncherStyleFile(){
        String custom_ui_style=null;
        try {
            File file_vendor = null;
            file_vendor = new File(NwdConfigUtils.getInternalPath()+"/launcher_style_two");
            if(file_vendor == null || !file_vendor.exists()){
                file_vendor = new File("/cache/launcher_style_two");
            }
            if(file_vendor!=null && file_vendor.exists()){
                // Reads every line rather than only the first, which is why a multi-line file
                // yields joined text.
                BufferedReader br = new BufferedReader(new FileReader(file_vendor));
                StringBuffer sb=new StringBuffer();
                String styleStr;
                styleStr=br.readLine();
                while (styleStr != null) {
                    sb.append(styleStr+" ");
                    styleStr=br.readLine();
                }
                br.close();
                // trim removes the space appended after the last line.
                custom_ui_style = sb.toString().trim();
            }
            }catch (Exception e) {
                e.printStackTrace();
            }
        return custom_ui_style;
    }
    
    /**
     * Returns the default_laucnher_style value from the properties file at
     * KernelConstant.UART_CONFIG, with the key matched exactly as spelled here. Returns null when
     * the file cannot be loaded or lacks the key.
     */
    private static String readDefaultLauncherStyle(){
        String custom_ui_style=null;
        Properties prop = new Properties();
        try {
            prop.load(new FileInputStream(KernelConstant.UART_CONFIG));
            // The containsKey check keeps the result null, not empty, when the key is absent.
            if(prop.containsKey("default_laucnher_style")){
                custom_ui_style = prop.getProperty("default_laucnher_style");
                Log.d(TAG, "launcher defaultStyle="+custom_ui_style);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return custom_ui_style;
    }
    
    //获取属性文件中设置某个标签的属性
        private String getProperty(Properties prop, String parameterName, String defaultVal){
            // Trims the stored value. A missing, empty or whitespace-only value returns
            // defaultVal, so "FastApps2=" and a missing FastApps2 both give the caller's default.
            String mstr = null;
            try {
                mstr = prop.getProperty(parameterName);
                if(mstr!=null && !mstr.trim().equals("")){
                    defaultVal = mstr.trim();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            
            return defaultVal;
        }
        
        //将字符串转换成整数
        private int stringToInt(String mstr){
            int result = 0;
            try {
                // Any parse failure, including null or "2.5", is printed and yields 0.
                result = Integer.parseInt(mstr);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            
            return result;
        }
        
        /**
         * Splits on commas without trimming. An empty string keeps the previous array, which is
         * null unless it was set earlier.
         */
        private void initArrFilteringAllApps(String strFilter){
            if(!TextUtils.isEmpty(strFilter)){
                mArrFilteringAllApps = strFilter.split(",");
            }
        }
        
      //判断当前进来的APP是否符合过滤的条件
        public static boolean isNeedFilteredInAllApps(String pkgname,String classname){
            boolean mbfind = false;
            if(mArrFilteringAllApps!=null){
                for(int i=0; i<mArrFilteringAllApps.length; i++){
                    // An app is filtered when either its package or its class equals an entry.
                    // With "pkg.one,pkg.two.Main", an app in package pkg.one and an app whose
                    // class is pkg.two.Main are both dropped.
                    if(pkgname.equals(mArrFilteringAllApps[i]) || classname.equals(mArrFilteringAllApps[i])){
                        mbfind = true;
                        break;
                    }
                }
            }
            return mbfind;
        }
        
        /**
         * Looks up a resource by name in this app's package. getIdentifier gives 0 for an unknown
         * name, and any exception, such as a null mContext, also yields 0.
         */
        public static int getResIDbyName(String name,String type){
			int resId = 0;
			try{
				String mPackageName = mContext.getPackageName();
				resId = mContext.getResources().getIdentifier(name, type, mPackageName);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		
			return resId;
		}
        //获取的主页的Top包名
        public static String [][] getToppackageName(){
            // Returns the whole table for the current style, or null when the index is past the
            // list.
            return (gToppackageNameArrayList!=null && mLauncherUiStyle<gToppackageNameArrayList.size())
                    ?gToppackageNameArrayList.get(mLauncherUiStyle):null;
        }
        //获取默认壁纸背景图片
        public static int getDefWallPaperResId(){
            // Falls back to 0 when the style index is past the wallpaper table.
            return (gDefWallPaperResIdArray!=null && mLauncherUiStyle<gDefWallPaperResIdArray.length)
                    ?gDefWallPaperResIdArray[mLauncherUiStyle]:0;
        }
        
        /**
         * Resolves the style again from settings, the style file and the default config, without
         * writing back, and updates mLauncherUiStyle as a side effect. It then returns that
         * style's default wallpaper: a stored "five" sets index 4 and returns
         * R.drawable.wallpaper_4.
         */
        public static int getDefWallPaperResIdEx() {
            String defaultStyle = null;
            String readStyle = SettingTableKey.getStringValue(mContext.getContentResolver(), "launcher_style_two");
            if (readStyle == null || readStyle.isEmpty()) {
                readStyle = readLauncherStyleFile();
                Log.d(TAG, "readFileUiStyle: " + readStyle);
                if (readStyle == null || readStyle.isEmpty()) {
                    defaultStyle = readDefaultLauncherStyle();
                } else {
                    defaultStyle = readStyle;
                }
            } else {
                defaultStyle = readStyle;
            }
            // When nothing matches, mLauncherUiStyle keeps whatever index it already had, because
            // it is not reset before this loop.
            for (int i = 0; i < UISTYLE_NO.length; i++) {
                if (UISTYLE_NO[i].equals(defaultStyle)) {
                    mLauncherUiStyle = i;
                    break;
                }
            }
            // Same clamp as initLauncherUiStyle: -1, or an index of 12 or more, becomes style 0.
            if ((mLauncherUiStyle == -1) || ((gDefWallPaperResIdArray != null) && (mLauncherUiStyle >= gDefWallPaperResIdArray.length))) {
                defaultStyle = UISTYLE_NO[0];
                mLauncherUiStyle = 0;
            }
            // Same bounds check as getDefWallPaperResId, so both return the same id once
            // mLauncherUiStyle is set.
            return (gDefWallPaperResIdArray != null && mLauncherUiStyle < gDefWallPaperResIdArray.length)?gDefWallPaperResIdArray[mLauncherUiStyle]:0;
        }
        
        //获取默认的Icon对应的背景图片
        public static int getIconDefaultBkResId(EIconType type){
            int []resArray = null;
            // Reads the EIconType column from the current style's default background row. For
            // example, style 10 with WORKSPACE gives R.drawable.u10_w_gongyongditu, and style 0
            // with WORKSPACE gives 0. Returns 0 when the style index is past the list.
            if(gIconDefaultBkResIdArrayList!=null && mLauncherUiStyle<gIconDefaultBkResIdArrayList.size()){
                resArray = gIconDefaultBkResIdArrayList.get(mLauncherUiStyle);
                if(resArray!=null && resArray.length>=3){
                    if(type == EIconType.HOTSEAT){
                        return  resArray[0];
                    }else if(type == EIconType.WORKSPACE){
                        return resArray[1];
                    }else if(type == EIconType.ALLAPPS){
                        return resArray[2];
                    }else{
                        return resArray[3];
                    }
                }
                else{
                    return 0;
                }
            }
            return 0;
        }
        
        //根据包名获取桌面小部件的位置信息
        public static int []getWidgetPosByPkgName(String pkgname){
            int [] resArray = null;
            String [][] mWidgetPackNameArray = null;
            int [][] mWidgetPosArray = null;
            //首先查找出所有的Widget部分
            if(gWidgetPackNameArrayList!=null && mLauncherUiStyle<gWidgetPackNameArrayList.size()){
                // Takes both tables for the same style; the match below requires them to be equal
                // in length.
                mWidgetPackNameArray = gWidgetPackNameArrayList.get(mLauncherUiStyle);
                mWidgetPosArray = gWidgetPosArrayList.get(mLauncherUiStyle);
            }
            if(mWidgetPackNameArray!=null && mWidgetPosArray!=null && mWidgetPackNameArray.length==mWidgetPosArray.length){
                for(int i=0; i<mWidgetPackNameArray.length; i++){
                    // Matches on the package in column 0 and returns the first matching position
                    // row, which is the array held in the static table.
                    if(mWidgetPackNameArray[i][0].equals(pkgname)){
                        resArray = mWidgetPosArray[i];
                        break;
                    }
                }
            }
            return resArray;
        }
        //判断是否存在着widget
        public static boolean isExistWidget(){
            boolean mbexist = false;
            String[][] mWidgetPackNameArray = null;
            //首先查找出所有的Widget部分
            if(gWidgetPackNameArrayList!=null && mLauncherUiStyle<gWidgetPackNameArrayList.size()){
                // A widget exists when the current style's package table has at least one row.
                mWidgetPackNameArray = gWidgetPackNameArrayList.get(mLauncherUiStyle);
                if(mWidgetPackNameArray!=null && mWidgetPackNameArray.length>0){
                    mbexist = true;
                }
            }
            return mbexist;
        }
        
        /**
         * True when the current style lists at least one container name.
         */
        public static boolean isExistContainer(){
            boolean mbexist = false;
            String[] mWorkspaceNameArray = null;
          if(gContainerNameArrayList!=null && mLauncherUiStyle<gContainerNameArrayList.size()){
              mWorkspaceNameArray = gContainerNameArrayList.get(mLauncherUiStyle);
              if(mWorkspaceNameArray!=null && mWorkspaceNameArray.length>0){
                  mbexist = true;
              }
          }
          return mbexist;
        }
        
        //判断这个view名是否在workspace之中
        public static boolean isContainerView(String name){
            boolean mbexist = false;
            String[] mWorkspaceNameArray = null;
          if(gContainerNameArrayList!=null && mLauncherUiStyle<gContainerNameArrayList.size()){
              mWorkspaceNameArray = gContainerNameArrayList.get(mLauncherUiStyle);
              // An empty or null name returns false without scanning.
              if(!TextUtils.isEmpty(name)&& mWorkspaceNameArray!=null){
                      for(int j=0; j<mWorkspaceNameArray.length; j++){
                          if(name.equals(mWorkspaceNameArray[j])){
                              mbexist = true;
                              break;
                          }
                  }
              }
          }
          return mbexist;
        }
        
      //获取主屏的内的image的坐标点信息
        public static int []getContainerPosByName(String view){
            int [] resArray = null;
            String [] mContainerNameArray = null;
            int [][] mContainerPosArray = null;
            if(gContainerNameArrayList!=null && mLauncherUiStyle<gContainerNameArrayList.size()){
                mContainerNameArray = gContainerNameArrayList.get(mLauncherUiStyle);
                mContainerPosArray = gContainerPosArrayList.get(mLauncherUiStyle);
            }
        // A length mismatch between names and positions gives null instead of a misaligned row.
        if(mContainerNameArray!=null && mContainerPosArray!=null && mContainerNameArray.length==mContainerPosArray.length){
            for(int i=0; i<mContainerNameArray.length; i++){
                if(mContainerNameArray[i].equals(view)){
                    resArray = mContainerPosArray[i];
                    break;
                }
            }
        }
            return resArray;
        }
        
        //选择指定风格的Workspace布局文件
        public static String getContainerViewFileName(){
            // Falls back to home_horizontal, the style 0 layout name, when the index is past the
            // table.
            return  (gContainerViewFileArray!=null && mLauncherUiStyle<gContainerViewFileArray.length)
                    ?gContainerViewFileArray[mLauncherUiStyle]:"home_horizontal";
        }
        
        //根据类名获取对应类型的图标资源
        public static int []getIconResIdByClassName(String className,EIconType type){
            // Finds the row whose class name in column 1 equals className, in the name table for
            // the type and current style, and returns the resource row at the same index. For
            // example, style 1, WORKSPACE and "com.android.settings.Settings" hit row 4 of
            // gWorkspaceName1, giving {R.drawable.u1_a_xitongshezhi_1,
            // R.drawable.u1_w_gongyongditu_2, 0, 0}.
            int [] resId = null;
            String [][] mAppsNameArray= null;
            
            int [][] mAppsResIdArray = null;
            if(type == EIconType.HOTSEAT){    //Hotseat中的图标
                if(gHotseatNameArrayList!=null && mLauncherUiStyle<gHotseatNameArrayList.size()){
                    mAppsNameArray= gHotseatNameArrayList.get(mLauncherUiStyle);
                    mAppsResIdArray = gHotseatResIdArrayList.get(mLauncherUiStyle);
                }
            }else if(type == EIconType.WORKSPACE){    //WorkSpace中的图标
                if(gWorkspaceNameArrayList!=null && mLauncherUiStyle<gWorkspaceNameArrayList.size()){
                    mAppsNameArray= gWorkspaceNameArrayList.get(mLauncherUiStyle);
                    mAppsResIdArray = gWorkspaceResIdArrayList.get(mLauncherUiStyle);
                }
            }else if(type == EIconType.ALLAPPS){    //在AllApps中配置的应用
                //当前风格没有配置时使用通用的配置
                if(MainUiNameAppData1.gAllappsNameArrayList!=null && mLauncherUiStyle< MainUiNameAppData1.gAllappsNameArrayList.size()){
                    mAppsNameArray= MainUiNameAppData1.gAllappsNameArrayList.get(mLauncherUiStyle);
                    // An empty per-style all-apps name table falls back to the shared
                    // MainUiNameAppData1.gAllappsName table.
                    if(mAppsNameArray.length==0){
                        mAppsNameArray= MainUiNameAppData1.gAllappsName;
                    }
                    mAppsResIdArray = MainUiNameAppData2.gAllappsResIdArrayList.get(mLauncherUiStyle);
                    // An empty resource table likewise falls back to entry 0 of the resource list.
                    // That entry must then be as long as the name table chosen above, or the
                    // length check returns null.
                    if(mAppsResIdArray.length==0){
                        mAppsResIdArray = MainUiNameAppData2.gAllappsResIdArrayList.get(0);
                    }
                }
            }else{	//在AppleAllApps中配置的应用图标信息
            	// APPLES reuses the all-apps names but has its own resource tables, and its range
            	// check uses the size of the APPLES list.
            	if(MainUiNameAppData1.gAllappsNameArrayList!=null && mLauncherUiStyle<gAppleappsResIdArrayList.size()){
                    
                    mAppsNameArray= MainUiNameAppData1.gAllappsNameArrayList.get(mLauncherUiStyle);
                    if(mAppsNameArray.length==0){
                        mAppsNameArray= MainUiNameAppData1.gAllappsName;
                    }
                    mAppsResIdArray = gAppleappsResIdArrayList.get(mLauncherUiStyle);
                }
            }
            
            // Returns null when a table is missing or the lengths differ; this check also keeps
            // index i valid in both arrays below.
            if(mAppsNameArray==null || mAppsResIdArray==null || mAppsNameArray.length!=mAppsResIdArray.length){
                return resId;
            }
            
            // If a class appears twice, the first matching row wins.
            for(int i=0; i<mAppsNameArray.length; i++){
                if(mAppsNameArray[i][1].equals(className)){
                    resId = mAppsResIdArray[i];
                    break;
                }
            }
            return resId;
        }
        
        //获取图标资源，与默认背景相同且没有前景图时返回null
        public static int []getIconResIdByClassName2(String className,EIconType type){
            // Same lookup as getIconResIdByClassName, except that a matching row is withheld when
            // its column 0 equals the style's default background for the type and its column 1 is
            // 0. The caller then gets null, exactly as for an unknown class.
            int [] resId = null;
            String [][] mAppsNameArray= null;
            
            int [][] mAppsResIdArray = null;
            //默认的icon背景
            int defResId = -1;
            int []arrres = null;
            // defResId starts at -1, so when the style has no default row no resource id or 0
            // entry can equal it, and every found row is returned.
            if(gIconDefaultBkResIdArrayList!=null && mLauncherUiStyle<gIconDefaultBkResIdArrayList.size()){
                arrres = gIconDefaultBkResIdArrayList.get(mLauncherUiStyle);
                if(arrres!=null && arrres.length>=3){
                    if(type == EIconType.HOTSEAT){
                        defResId = arrres[0];
                    }else if(type == EIconType.WORKSPACE){
                        defResId = arrres[1];
                    }else  if(type == EIconType.ALLAPPS){
                        defResId = arrres[2];
                    }else{
                        defResId = arrres[3];
                    }
                }
            }
            
            if(type == EIconType.HOTSEAT){    //Hotseat中的图标
                if(gHotseatNameArrayList!=null && mLauncherUiStyle<gHotseatNameArrayList.size()){
                    mAppsNameArray= gHotseatNameArrayList.get(mLauncherUiStyle);
                    mAppsResIdArray = gHotseatResIdArrayList.get(mLauncherUiStyle);
                }
            }else if(type == EIconType.WORKSPACE){    //WorkSpace中的图标
                if(gWorkspaceNameArrayList!=null && mLauncherUiStyle<gWorkspaceNameArrayList.size()){
                    mAppsNameArray= gWorkspaceNameArrayList.get(mLauncherUiStyle);
                    mAppsResIdArray = gWorkspaceResIdArrayList.get(mLauncherUiStyle);
                }
            }else if(type == EIconType.ALLAPPS){    //在AllApps中配置的应用
                //当前风格没有配置时使用通用的配置
                if(MainUiNameAppData1.gAllappsNameArrayList!=null && mLauncherUiStyle< MainUiNameAppData1.gAllappsNameArrayList.size()){
                    mAppsNameArray= MainUiNameAppData1.gAllappsNameArrayList.get(mLauncherUiStyle);
                    if(mAppsNameArray.length==0){
                        mAppsNameArray= MainUiNameAppData1.gAllappsName;
                    }
                    mAppsResIdArray = MainUiNameAppData2.gAllappsResIdArrayList.get(mLauncherUiStyle);
                    if(mAppsResIdArray.length==0){
                        mAppsResIdArray = MainUiNameAppData2.gAllappsResIdArrayList.get(0);
                    }
                }
            }else{	//在AppleAllApps中配置的应用图标信息
                if(MainUiNameAppData1.gAllappsNameArrayList!=null && mLauncherUiStyle<gAppleappsResIdArrayList.size()){
                    
                    mAppsNameArray= MainUiNameAppData1.gAllappsNameArrayList.get(mLauncherUiStyle);
                    if(mAppsNameArray.length==0){
                        mAppsNameArray= MainUiNameAppData1.gAllappsName;
                    }
                    mAppsResIdArray = gAppleappsResIdArrayList.get(mLauncherUiStyle);
                }
            }
            
            if(mAppsNameArray==null || mAppsResIdArray==null || mAppsNameArray.length!=mAppsResIdArray.length){
                return resId;
            }
            
            for(int i=0; i<mAppsNameArray.length; i++){
                if(mAppsNameArray[i][1].equals(className)){
                    // Rows shorter than two ints are always returned. A hotseat row in style 10
                    // with column 0 set to R.drawable.u10_h_gongyongditu and column 1 set to 0
                    // would yield null.
                    if(mAppsResIdArray[i].length>=2 && mAppsResIdArray[i][0] == defResId && mAppsResIdArray[i][1]==0){
                        break;
                    }
                    // Otherwise the row itself, the array held in the static table, is returned.
                    resId = mAppsResIdArray[i];
                    break;
                }
            }
            return resId;
        }
        
        /**
         * Computes the hotseat icon width in pixels for the current screen; the variable named
         * mHeight carries the width dimen and mWidth the height dimen. Both are scaled separately.
         * If the width grew relatively more than the height, it becomes the scaled height times
         * the raw width/height ratio. Example: raw 80 wide and 100 high, scaled to 120 and 100;
         * 0.8 < 1.2, so the result is 100 × 0.8 = 80.
         */
        public static int getHotseatIconWidth(){
            int mWidth = R.dimen.hotseat_icon_height;
            int mHeight = R.dimen.hotseat_icon_width;
            // Style 0 uses the base dimens. Other styles use hotseat_icon_width or
            // hotseat_icon_height with the index appended, when such a dimen exists.
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("hotseat_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.hotseat_icon_width;
                mres = getResIDbyName("hotseat_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.hotseat_icon_height;
            }
            // getDimension gives pixels as a float, and the cast truncates, so 79.6 becomes 79.
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            // Guards the ratio against division by zero; a zero raw height leaves the scaled width
            // unchanged.
            if(mWidth>0 && result1>0){
                if((float)mHeight/(float)mWidth < (float)result/(float)result1){
                    result = (int)((float)result1*((float)mHeight/(float)mWidth));
                }
            }
            return result;
        }
        
        /**
         * Height counterpart of getHotseatIconWidth: if the height grew relatively more than the
         * width, it becomes the scaled width times raw height/width. Example: raw 80 wide and 100
         * high, scaled to 80 and 150; 1.25 < 1.875, so the result is 80 × 1.25 = 100.
         */
        public static int getHotseatIconHeight(){
            int mWidth = R.dimen.hotseat_icon_height;
            int mHeight = R.dimen.hotseat_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("hotseat_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.hotseat_icon_width;
                mres = getResIDbyName("hotseat_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.hotseat_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            // A zero raw or scaled width skips the correction and returns the scaled height
            // unchanged.
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            return result1;
        }
        
        /**
         * Same aspect-preserving width computation as getHotseatIconWidth, using the
         * workspace_icon_width and workspace_icon_height dimens, per style when present.
         */
        public static int getWorkspaceIconWidth(){
            int mWidth = R.dimen.workspace_icon_height;
            int mHeight = R.dimen.workspace_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("workspace_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.workspace_icon_width;
                mres = getResIDbyName("workspace_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.workspace_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mWidth>0 && result1>0){
                if((float)mHeight/(float)mWidth < (float)result/(float)result1){
                    result = (int)((float)result1*((float)mHeight/(float)mWidth));
                }
            }
            return result;
        }
        
        /**
         * Height counterpart using the workspace dimens. The all-apps height getters also return
         * it when all apps are added to the workspace.
         */
        public static int getWorkspaceIconHeight(){
            int mWidth = R.dimen.workspace_icon_height;
            int mHeight = R.dimen.workspace_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("workspace_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.workspace_icon_width;
                mres = getResIDbyName("workspace_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.workspace_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            return result1;
        }
        
        /**
         * All-apps icon width from the apps_customize_icon dimens, per style when present. It uses
         * the same aspect correction as the hotseat width.
         */
        public static int getAppscustomizeIconWidth(){
            if(isAllappsAddToWorkspace()){ 	//如果把全部APK添加到主页,则处理和Workspace相同
                return getWorkspaceIconWidth();
            }

            int mWidth = R.dimen.apps_customize_icon_height;
            int mHeight = R.dimen.apps_customize_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apps_customize_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apps_customize_icon_width;
                mres = getResIDbyName("apps_customize_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apps_customize_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mWidth>0 && result1>0){
                if((float)mHeight/(float)mWidth < (float)result/(float)result1){
                    result = (int)((float)result1*((float)mHeight/(float)mWidth));
                }
            }
            Log.d(TAG, "appscustomizeIconWidth = "+mHeight+"  "+result);
            return result;
        }
        
      //全局自定义APP的小图标的宽度
        public static int getAppscustomizeSmallIconWidth(){
            if(isAllappsAddToWorkspace()){ //如果把全部APK添加到主页,则处理和Workspace相同
                return getWorkspaceIconWidth();
            }
            // Small all-apps icon dimens, run through the same correction as
            // getAppscustomizeIconWidth.
            int mWidth = R.dimen.apps_customize_small_icon_height;
            int mHeight = R.dimen.apps_customize_small_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apps_customize_small_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apps_customize_small_icon_width;
                mres = getResIDbyName("apps_customize_small_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apps_customize_small_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mWidth>0 && result1>0){
                if((float)mHeight/(float)mWidth < (float)result/(float)result1){
                    result = (int)((float)result1*((float)mHeight/(float)mWidth));
                }
            }
            return result;
        }
        
      //全局自定义APP的大图标的高度
        public static int getAppscustomizeIconHeight(){
            
            if(isAllappsAddToWorkspace()){ //如果把全部APK添加到主页,则处理和Workspace相同
                return getWorkspaceIconHeight();
            }
            // Height counterpart of getAppscustomizeIconWidth, using the same dimens and the
            // height-side correction.
            int mWidth = R.dimen.apps_customize_icon_height;
            int mHeight = R.dimen.apps_customize_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apps_customize_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apps_customize_icon_width;
                mres = getResIDbyName("apps_customize_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apps_customize_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            Log.d(TAG, "appscustomizeIconheight = "+mWidth+"  "+result1);
            return result1;
        }
        
      //获取高度渲染比
        public static float getAppscustomizeIconHeightRate(){
            if(isAllappsAddToWorkspace()){ //如果把全部APK添加到主页,则处理和Workspace相同
                int wsScaled = getWorkspaceIconHeight();
                // Raw workspace height in pixels: the per-style workspace_icon_height dimen if one
                // exists, otherwise R.dimen.workspace_icon_height.
                int wsRaw = (int)mContext.getResources().getDimension(getResIDByLauncherUiStyle(R.dimen.workspace_icon_height, "workspace_icon_height", "dimen"));
                // Raw over scaled height, or 1 when the scaled height is 0; raw 100 scaled to 80
                // gives 1.25.
                return wsScaled==0?1:(float)wsRaw/(float)wsScaled;
            }
            int mWidth = R.dimen.apps_customize_icon_height;
            int mHeight = R.dimen.apps_customize_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apps_customize_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apps_customize_icon_width;
                mres = getResIDbyName("apps_customize_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apps_customize_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            // Ratio of the raw all-apps icon height to the scaled, aspect-corrected height; raw
            // 100 and scaled 125 give 0.8. A scaled height of 0 returns 1.
            return result1==0?1:(float)mWidth/(float)result1;
        }
        
      //全局自定义APP的小图标的高度
        public static int getAppscustomizeSmallIconHeight(){
            if(isAllappsAddToWorkspace()){ //如果把全部APK添加到主页,则处理和Workspace相同
                return getWorkspaceIconHeight();
            }
            // Small-icon height, corrected in the same way as getAppscustomizeIconHeight.
            int mWidth = R.dimen.apps_customize_small_icon_height;
            int mHeight = R.dimen.apps_customize_small_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apps_customize_small_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apps_customize_small_icon_width;
                mres = getResIDbyName("apps_customize_small_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apps_customize_small_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            return result1;
        }
        
      //Apple风格图标的宽度
        public static int getApplecustomizeIconWidth(){
            // APPLES icon width from the apple_customize_icon dimens. Unlike the all-apps getters,
            // it never defers to the workspace size.
            int mWidth = R.dimen.apple_customize_icon_height;
            int mHeight = R.dimen.apple_customize_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apple_customize_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apple_customize_icon_width;
                mres = getResIDbyName("apple_customize_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apple_customize_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mWidth>0 && result1>0){
                if((float)mHeight/(float)mWidth < (float)result/(float)result1){
                    result = (int)((float)result1*((float)mHeight/(float)mWidth));
                }
            }
            return result;
        }
        
      //Apple风格图标的高度
        public static int getApplecustomizeIconHeight(){
            // Height counterpart for APPLES icons, with the same correction.
            int mWidth = R.dimen.apple_customize_icon_height;
            int mHeight = R.dimen.apple_customize_icon_width;
            if(mLauncherUiStyle>0){
                int mres = getResIDbyName("apple_customize_icon_width"+mLauncherUiStyle, "dimen");
                mHeight = (mres>0)?mres:R.dimen.apple_customize_icon_width;
                mres = getResIDbyName("apple_customize_icon_height"+mLauncherUiStyle, "dimen");
                mWidth = (mres>0)?mres:R.dimen.apple_customize_icon_height;
            }
            mHeight = (int)mContext.getResources().getDimension(mHeight);
            mWidth = (int)mContext.getResources().getDimension(mWidth);
            int result = calculateMatchResolution(0, mHeight);
            int result1 = calculateMatchResolution(1, mWidth);
            if(mHeight>0 && result>0){
                if((float)mWidth/(float)mHeight < (float)result1/(float)result){
                    result1 = (int)((float)result*((float)mWidth/(float)mHeight));
                }
            }
            return result1;
        }
        
      //判断Apple风格图标部分是否存在着配置
        public static boolean getAppleExist(){
            boolean mbfind = false;
            int [][] mAppleIcon = null;
            // Checks only the current style's APPLES resource table, not the name tables it pairs
            // with.
            if(mLauncherUiStyle<gAppleappsResIdArrayList.size()){
                mAppleIcon = gAppleappsResIdArrayList.get(mLauncherUiStyle);
            }
            if(mAppleIcon!=null){
                if(mAppleIcon.length>0){
                   mbfind = true;
                }
            }
            return mbfind;
        }
        
        /**
         * 按当前分辨率换算尺寸,宽度(0)/高度(1)
         */
        public static int calculateMatchResolution(int dir,int src){
            // -1 is passed through unchanged. Any other value goes through a temporary fill-parent
            // LayoutParams and a Rect holding the size on one axis, and the method returns the
            // width or height that SysAdaptiveResolution.calculateLayout leaves in the params.
            int result = src;
            if(result!=-1){ //如果非自动
                RelativeLayout.LayoutParams mTmpParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT);
                if(dir == 0){
                    // For a width the size goes into the Rect's right edge with left at 0; for a
                    // height it goes into the bottom edge below.
                    Rect mRect = new Rect(0,0,result,0);
                    SysAdaptiveResolution.getInstance().calculateLayout(mTmpParams,mRect);
                    result = mTmpParams.width;
                }else{
                    Rect mRect = new Rect(0,0,0,result);
                    SysAdaptiveResolution.getInstance().calculateLayout(mTmpParams,mRect);
                    result = mTmpParams.height;
                }
            }
            return result;
        }
        
        //获取当前风格的资源Id,找不到时使用默认资源
        public static int getResIDByLauncherUiStyle(int type, String name,String resType){
            // Resolves a per-style resource with fallback. For style 3 and hotseaticon_direction
            // it first tries hotseaticon_direction3; if that is missing it keeps type, and when
            // type is 0 it tries the plain name. With a non-zero type the plain name is never
            // looked up, and style 0 goes straight to type or the plain name.
            int resId = type;
            if(mLauncherUiStyle>0){
                    int mres = getResIDbyName(name+mLauncherUiStyle, resType);
                    resId = (mres>0)?mres:type;
            }
            return (resId==0)?getResIDbyName(name, resType):resId;
        }
        
        /**
         * Returns the flag the constructor read from AllappsAddToWorkspace plus the style index.
         */
        public static boolean isAllappsAddToWorkspace(){
            return mbAllappsAddToWorkspace;
        }
        
      //allapps需要添加到哪个screen index中
        public static int getAllappsStartScreenToWorkspace(){
            // Falls back to screen 1 past the table; within the table, styles 0 and 1 start at
            // screen 1 and the rest at screen 0.
            return (gAllappsWhichScreenStartArray!=null && mLauncherUiStyle<gAllappsWhichScreenStartArray.length)
                    ?gAllappsWhichScreenStartArray[mLauncherUiStyle]:1;
        }
        
    /**
     * Returns the current style's workspace name table itself, so callers see the shared static
     * array.
     */
    public static String [][] getWorkspaceNameArray(){
        return (gWorkspaceNameArrayList!=null && mLauncherUiStyle<gWorkspaceNameArrayList.size())
                ?gWorkspaceNameArrayList.get(mLauncherUiStyle):null;
    }
    
    /**
     * Resource rows parallel to getWorkspaceNameArray; callers pair the two by index.
     */
    public static int [][]getWorkspaceResIdArray(){
        return (gWorkspaceResIdArrayList!=null && mLauncherUiStyle<gWorkspaceResIdArrayList.size())
                ?gWorkspaceResIdArrayList.get(mLauncherUiStyle):null;
    }
    
    /**
     * Picks the font name for the icon type and applies it through GlobalManage.getFontTypeface;
     * ALLAPPS and APPLES both use the all-apps font. Every name in the three font tables is empty,
     * so no typeface is set for any style. A null Typeface from the lookup also leaves the view
     * unchanged.
     */
    public static void setTextFontTypeface(TextView tv,EIconType type){
        String font =null;
        if(type == EIconType.HOTSEAT){
            if(gHotseatFontTypeArray!=null && mLauncherUiStyle<gHotseatFontTypeArray.length){
                font = gHotseatFontTypeArray[mLauncherUiStyle];
            }
        }else if(type == EIconType.WORKSPACE){
            if(gWorkspaceFontTypeArray!=null && mLauncherUiStyle<gWorkspaceFontTypeArray.length){
                font = gWorkspaceFontTypeArray[mLauncherUiStyle];
            }
        }else{
            if(gAllappsFontTypeArray!=null && mLauncherUiStyle<gAllappsFontTypeArray.length){
                font = gAllappsFontTypeArray[mLauncherUiStyle];
            }
        }
        if(font!=null && !font.isEmpty()){
            Typeface mTypeface = GlobalManage.getFontTypeface(mContext,font);
            if(mTypeface!=null){
                tv.setTypeface(mTypeface);
            }
        }
    }
    
  //根据当前风格里的系统应用的图标有没有风格背景来选择自己是否需要进行风格创建
    public static boolean getAllAppIconStyle(){
        boolean mbExist = true;
        
        // Looks up three drawables named with the style index, such as u2_a_gongyongditu_1 for
        // style 2; getIdentifier returns 0 for a missing one.
        int mIdc = mContext.getResources().getIdentifier("u"+mLauncherUiStyle+"_a_gongyongditu_1", "drawable",mContext.getPackageName());
        int mIdd = mContext.getResources().getIdentifier("u"+mLauncherUiStyle+"_a_gongyongditu_2", "drawable", mContext.getPackageName());
        int mIde = mContext.getResources().getIdentifier("u"+mLauncherUiStyle+"_a_chezaishezhi_1", "drawable", mContext.getPackageName());
        
        // Net effect: false when the _1 background drawable is missing, or when all three
        // drawables exist; true when the _1 drawable exists and either of the other two is
        // missing.
        if(mIdc == 0 || mIdd!=0){
            if(mIdc!=0 && mIdd!=0){
                if(mIde !=0){
                    mbExist = false;
                }
            }
            else{
                mbExist = false;
            }
        }
        return mbExist;
    }
}
