/*
 * Holds a fixed table of package name and class name pairs, plus a list of twelve per-slot tables
 * that are all declared empty. Each row of gAllappsName is a two-element array with the package
 * first and the fully qualified class second, the two parts needed to build an explicit component.
 * Rows are reached by array position, so inserting or removing a row shifts the index of every row
 * after it. gAllappsNameArrayList collects the per-slot tables so that list index n returns the
 * table whose field name ends in n.
 */
package com.android.nwd.utils;

import java.util.ArrayList;

public class MainUiNameAppData1 {
    /**
     * Rows 1 and 12 hold two empty strings. They take up an index without naming any component, so
     * code resolving a row must treat empty names as having no target. The class name need not
     * begin with the package name: several rows pair one package with a class from another
     * namespace, so both parts must be passed separately when building a component. A package can
     * also appear in several rows with different classes, so a package alone does not identify a
     * row. Not every class is an activity, since one row names a widget provider. Rows 14 and 15
     * hold the same lock screen and screensaver pairs that CountTimerUtil tries when its timer
     * expires. One row holds the same navigation pair that NwdBootUtils writes as its built-in
     * fallback.
     */
    public static final String[][] gAllappsName = new String[][]{{"com.android.launcher", "com.fentavan.wheel.learning.MainActivity"}, {"", ""}, new String[]{"com.fentavan.auxin", "com.fentavan.auxin.home_horizontalActivity"}, {"com.fentavan.camera.app", "com.fentavan.camera.app.AuxActivity"}, {"com.fentavan.auxin.rear", "com.fentavan.auxin.rear.home_horizontalActivity"}, {"com.fentavan.camera.app", "com.fentavan.camera.app.FrontViewActivity"}, {"com.fentavan.dvr.front", "com.fentavan.dvr.front.AUXActivity"}, {"com.android.launcher", "com.fentavan.tools.reboot.RebootActivity"}, {"com.android.launcher", "com.fentavan.all.app.NavigationActivity"}, {"com.fentavan.android.phone", "com.fentavan.android.phone.home_horizontalActivity"}, {"com.fentavan.dvr", "com.fentavan.dvr.home_horizontalActivity"}, {"com.fentavan.dvr.nomal", "com.fentavan.dvr.nomal.home_horizontalActivity"}, {"", ""}, {"com.android.launcher", "com.fentavan.android.toolsmanager.ToolsManagerActivity"}, {"com.android.launcher", "com.fentavan.android.lock.screen.ui.LockScreenActivity"}, {"com.fentavan.screensaver", "com.fentavan.screensaver.MainActivity"}, {"com.android2.calculator3", "com.android2.calculator3.Calculator"}, {"com.android.calculator2", "com.android.calculator2.Calculator"}, {"com.fentavan.android.music.ui", "com.fentavan.android.music.ui.home_horizontalActivity"}, {"com.fentavan.radio", "com.fentavan.radio.home_horizontalActivity"}, {"com.fentavan.android.video.ui", "com.fentavan.android.video.ui.home_horizontalActivity"}, {"com.fentavan.bt.music", "com.fentavan.bt.music.home_horizontalActivity"}, {"com.android.car.setting", "com.android.car.setting.home_horizontalActivity"}, {"com.android.settings", "com.android.settings.Settings"}, {"com.android.launcher", "com.android.launcher2.WallpaperChooser"}, {"com.fentavan.thememall", "com.fentavan.thememall.view.activity.skinsetting.SkinSettingActivity"}, {"com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperActivity"}, {"com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList"}, {"net.easyconn", "net.easyconn.WelcomeActivity"}, new String[]{"net.easyconn", "net.easyconn.p011ui.StandMainActivity"}, new String[]{"net.easyconn", "net.easyconn.ui.MainActivity"}, new String[]{"net.easyconn", "net.easyconn.ui.Nv20MainActivity"}, new String[]{"com.android.browser", "com.android.browser.BrowserActivity"}, {"com.iflytek.inputmethod.pad", "com.iflytek.inputmethod.pad.WizardActivity"}, {"com.fentavan.can.setting", "com.fentavan.can.setting.ui.MainActivity"}, {"com.fentavan.mycar", "com.fentavan.mycar.MainActivity"}, {"com.fentavan.can.setting", "com.fentavan.can.setting.ui.canconfig.ConfigSettingActivity"}, {"com.fentavan.filemanager", "com.fentavan.filemanager.FileManager"}, {"cn.kuwo.kwmusiccar", "cn.kuwo.kwmusiccar.WelcomeActivity"}, {"com.fentavan.tpms", "com.fentavan.tpms.home_horizontalActivity"}, {"com.autonavi.amapauto", "com.autonavi.auto.remote.fill.UsbFillActivity"}, {"com.estrongs.android.pop", "com.estrongs.android.pop.view.FileExplorerActivity"}, {"com.fentavan.guidebookskin", "com.fentavan.guidebookskin.home_horizontalActivity"}, {"com.fentavan.guidebookskin", "com.fentavan.guidebookskin.PageCurlActivity"}, {"com.synmoon.usbcamera", "com.synmoon.usbcamera.FirstActivity"}, {"com.alensw.PicFolder", "com.alensw.PicFolder.GalleryActivity"}, {"com.fentavan.android.calendarwidget", "com.fentavan.android.calendarwidget.CalendarWidgetProvider"}, {"com.fentavan.audioset", "com.fentavan.audioset.home_horizontalActivity"}, {"com.fentavan.tv", "com.fentavan.tv.home_horizontalActivity"}, {"com.fentavan.camera.app", "com.fentavan.camera.app.TvActivity"}, {"com.fentavan.carscreen", "com.fentavan.carscreen.MainActivity"}, {"com.fentavan.carkit360camera", "com.fentavan.carkit360camera.home_horizontalActivity"}, {"com.android.chrome", "com.google.android.apps.chrome.Main"}, {"com.android.vending", "com.android.vending.AssetBrowserActivity"}, {"com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"}, {"com.android.launcher", "com.fentavan.all.app.MainActivity"}, {"com.google.android.apps.maps", "com.google.android.maps.MapsActivity"}, {"com.fentavan.tv2", "com.fentavan.tv2.home_horizontalActivity"}, {"com.zjinnova.zlink2", "com.zjinnova.zlink.main.view.SplashActivity"}, {"com.fentavan.carspeed", "com.fentavan.carspeed.home_horizontalActivity"}, {"com.ecar.assistantnew", "com.ecar.assistantnew.register.SplashActivity"}, {"com.fentavan.carstore", "com.fentavan.carstore.ui.EnterActivity"}, {"com.android.documentsui", "com.android.documentsui.LauncherActivity"}, {"com.fentavan.carkithd2cam", "com.fentavan.carkithd2cam.home_horizontalActivity"}, {"com.uc.browser.hd", "com.ucweb.activity.MainActivity"}, {"com.fentavan.upgrade.newservice", "com.fentavan.upgrade.NewMainActivity"}, {"com.android.launcher2", "com.fentavan.screenoff.ScreenOffActivity"}, {"com.fentavan.hicar.app", "com.fentavan.hicar.app.HiCarNwdActivity"}, {"com.huawei.hicar", "com.huawei.hicar.app.HiCarActivity"}, {"com.didi365.miudrive.navi", "com.didi365.miudrive.programmer.main.index.MainActivity"}, {"com.waze", "com.waze.FreeMapAppActivity"}, {"com.netflix.mediaclient", "com.netflix.mediaclient.ui.launch.UIWebViewActivity"}, {"com.spotify.music", "com.spotify.music.MainActivity"}, {"com.zjinnova.zlink", "com.zjinnova.android.zlink.features.main.MainActivity"}, {"com.ivicar.avm", "com.ivicar.modules.main.view.MainNowadaActivity"}, {"com.fentavan.thememall", "com.fentavan.thememall.view.activity.main.MainActivity"}, {"com.txznet.aipal", "com.txznet.aipal.view2.MainActivity2"}, {"com.txznet.smartadapter", "com.txznet.smartadapter.ui.MainActivity"}, {"com.fentavan.stereocar", "com.unity3d.player.MainActivity"}, {"com.fentavan.apapark", "com.fentavan.apapark.MainActivity"}, {"com.tencent.qqmusiccar", "com.tencent.qqmusiccar.app.activity.AppStarterActivity"}};
    /**
     * Each per-slot table has zero rows, so indexing any row throws
     * ArrayIndexOutOfBoundsException; callers must check the length before reading.
     */
    private static final String[][] gAllappsName0 = new String[0][0];
    private static final String[][] gAllappsName1 = new String[0][0];
    private static final String[][] gAllappsName10 = new String[0][0];
    private static final String[][] gAllappsName11 = new String[0][0];
    private static final String[][] gAllappsName2 = new String[0][0];
    private static final String[][] gAllappsName3 = new String[0][0];
    private static final String[][] gAllappsName4 = new String[0][0];
    private static final String[][] gAllappsName5 = new String[0][0];
    private static final String[][] gAllappsName6 = new String[0][0];
    private static final String[][] gAllappsName7 = new String[0][0];
    private static final String[][] gAllappsName8 = new String[0][0];
    private static final String[][] gAllappsName9 = new String[0][0];
    /**
     * An anonymous subclass with an instance initializer fills the list once, at class load.
     * Entries are added in numeric order 0 to 11, not in the order the fields are declared, where
     * 10 and 11 come right after 1. The per-slot fields are declared above this one, so they are
     * already initialized when this initializer runs. Moving this field above them would add nulls
     * instead of empty tables, because static fields are initialized in textual order.
     */
    public static ArrayList<String[][]> gAllappsNameArrayList = new ArrayList<String[][]>() {
        {
            add(gAllappsName0);
            add(gAllappsName1);
            add(gAllappsName2);
            add(gAllappsName3);
            add(gAllappsName4);
            add(gAllappsName5);
            add(gAllappsName6);
            add(gAllappsName7);
            add(gAllappsName8);
            add(gAllappsName9);
            add(gAllappsName10);
            add(gAllappsName11);
        }
    };


}
