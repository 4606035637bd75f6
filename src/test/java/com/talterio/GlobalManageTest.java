/*
 * Checks GlobalManage's page-wide services from the outside: routing of view updates by attribute
 * key to the pages that use it, colour updates posted to the main thread, the launch rules that
 * send some app starts elsewhere, control scaling from a page data file, and image loading. Tests
 * observe pages through PageRecorder instances made for a page name; they read back the last value
 * each view received. The launch test writes config files into the folder that configDir publishes
 * through system properties, and it resets the singletons that read them. Two tests restore shared
 * static state in finally blocks so that later tests in the same process start from the design
 * resolution and no CAN radio.
 */
package com.talterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import SelveNor.CtrlData;
import SelveNor.SerializableHashMap;

// NwdAppReplaceUtil fixes its config paths when the class is first loaded: a sandbox of this test's own (the
// extra instrumented package only makes its configuration differ) lets the launch rules read the folder set here
@Config(instrumentedPackages = "com.talterio.volumewidget")
@RunWith(RobolectricTestRunner.class)
public class GlobalManageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void attrKeyMapsToThePageViewsAndFallsBackToTheKey() {
        // Each recorder stands for one open page, so the same update can be checked on several
        // pages at once.
        PageRecorder home = new PageRecorder("home_horizontal");
        PageRecorder ui2 = new PageRecorder("ui2_horizontal");
        // Sets the page resolution to the 1280x720 design size before any update is routed.
        GlobalManage.InitServiceResolution("home_horizontal", app, 1280, 720, Configuration.ORIENTATION_LANDSCAPE);
        // An empty page name sends the update to every page that maps this attribute key; each
        // page receives it under its own view name, so home and ui2 get different targets.
        GlobalManage.setViewContent("", "calendarwidgetCalendarWidget_Common__Time", "12:30");
        GlobalManage.setViewDisplay("ui2_horizontal", "notMappedKey", "0");
        // Waits for the last update sent; the asserts below read the recorders only after that.
        PageRecorder.idleUntil(() -> ui2.last("setViewDisplay", "notMappedKey") != null);
        assertEquals("[12:30]", home.last("setViewContent", "DigitalImage67"));
        assertEquals("[12:30]", ui2.last("setViewContent", "DigitalImage33"));
        assertEquals("0", ui2.last("setViewDisplay", "notMappedKey"));
        // A key that no page maps passes through unchanged to the named page only; home must not
        // see it.
        assertNull(home.last("setViewDisplay", "notMappedKey"));
    }

    @Test
    public void colourGoesThroughTheMainThreadOntoAnyDrawableAndClosingAPageKeepsTheCurrentOne() throws Exception {
        PageRecorder ui7 = new PageRecorder("ui7_horizontal");
        new PageRecorder("ui8_horizontal");
        // Runs the colour update off the main thread so the test can show that it is posted rather
        // than applied at once.
        Thread worker = new Thread(() -> GlobalManage.setViewColor("ui7_horizontal", "notMappedKey", new String[]{"0xff00ff00"}));
        worker.start();
        worker.join();
        assertNull(ui7.last("setViewColor", "notMappedKey"));   // not on the worker
        // Lets the main looper run the posted colour change.
        PageRecorder.idleUntil(() -> ui7.last("setViewColor", "notMappedKey") != null);
        assertEquals("0xff00ff00", ui7.last("setViewColor", "notMappedKey"));
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(8, 4);
        // The coloured bitmap takes its width from the drawable's 8x4 size, so a shape with no
        // bitmap of its own still works.
        assertEquals(8, GlobalManage.getColoredBitmap(shape, 0xff0000, 1f).getWidth());

        GlobalManage.setIUpdateViewContext(ui7.view, "ui7_horizontal");   // back on the earlier page
        GlobalManage.listOnDestory("ui8_horizontal");                      // the later one closes
        // Closing a page other than the current one must leave the current page name unchanged.
        assertEquals("ui7_horizontal", GlobalManage.getCurActivityName());
    }

    /**
     * Static so that WidgetsTest can share the same folder. Both system properties point at one
     * folder, which holds the "app" and "backups" subfolders that the launch rules and the image
     * picker use.
     */
    static File configDir() throws Exception {
        File dir = new File("target/widgets-config").getAbsoluteFile();
        new File(dir, "app").mkdirs();
        new File(dir, "backups").mkdirs();
        SystemProperties.set("ro.nwd.config.path", dir.getPath());
        SystemProperties.set("ro.nwd.internal.path", dir.getPath());
        return dir;
    }

    /**
     * Starts the intent through GlobalManage and reports which component Robolectric actually saw
     * started. The result is null when the rules consumed the start instead.
     */
    private ComponentName launch(String pkg, String cls) {
        GlobalManage.startAppActivity(app, new Intent().setClassName(pkg, cls));
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent();
    }

    @Test
    public void appLaunchingRulesRedirectNavigationCanRadioAndReplacedApps() throws Exception {
        // Writes three files: a CAN radio choice, a list that gives the stock music package app id
        // 2, and a replacement entry for app id 2. Together they drive the radio and music
        // redirects checked in launchRules.
        File dir = configDir();
        Files.write(new File(dir, "backups/can.txt").toPath(),
                "radio_type=1\ncan_radio_package_name=com.can.radio\ncan_radio_class_name=com.can.radio.Main\n".getBytes());
        Files.write(new File(dir, "app/ApplicationList.xml").toPath(),
                "<List><Application AppID=\"2\" PackageName=\"com.fentavan.android.music.ui\"/></List>".getBytes());
        Files.write(new File(dir, "app/replace_source_list.xml").toPath(),
                "<List><ReplaceSourceItem appid=\"2\" pkgName=\"com.other.music\" className=\"com.other.music.Main\"/></List>".getBytes());

        // Drops the cached singletons so that they read the files written above rather than any
        // earlier state.
        PageRecorder.resetStatic(CanRadioUtil.class, "sRadioUtil");
        PageRecorder.resetStatic(NwdAppReplaceUtil.class, "sInstance");
        try {
            launchRules();
        } finally {
            // Releases the replacement helper and clears the CAN radio cache again, so that later
            // tests launch stock apps; the file is removed for the same reason.
            NwdAppReplaceUtil.getInstance().release(app);
            PageRecorder.resetStatic(CanRadioUtil.class, "sRadioUtil");
            new File(dir, "backups/can.txt").delete();
        }
    }

    private void launchRules() {
        // With radio_type=1 in can.txt, the stock radio start becomes the CAN radio named in that
        // file.
        assertEquals(new ComponentName("com.can.radio", "com.can.radio.Main"),
                launch("com.fentavan.radio", "com.fentavan.radio.home_horizontalActivity"));
        // no navigation app set: the car settings open on their navigation page
        assertEquals(new ComponentName("com.android.car.setting", "com.android.car.setting.home_horizontalActivity"),
                launch("com.fentavan.navi", "com.fentavan.navi.home_horizontalActivity"));
        // Installs a map app and its launcher entry. The navigation settings below can then name a
        // component that the package manager resolves.
        PackageInfo navi = new PackageInfo();
        navi.packageName = "com.map.app";
        shadowOf(app.getPackageManager()).installPackage(navi);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.map.app");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "com.map.app";
            activityInfo.name = "com.map.app.Map";
        }});
        Settings.System.putString(app.getContentResolver(), "navigation_packagename", "com.map.app");
        Settings.System.putString(app.getContentResolver(), "navigation_classname", "com.map.app.Map");
        // With the two navigation settings present, the launcher's navigation entry opens the
        // chosen map activity.
        assertEquals(new ComponentName("com.map.app", "com.map.app.Map"),
                launch("com.android.launcher", "com.fentavan.all.app.NavigationActivity"));

        // Loads the replacement list. The poll below waits until the helper reports the stock
        // music package as replaced, so the launch does not run before the list is in.
        NwdAppReplaceUtil.createInstance(app);
        Intent music = new Intent().setClassName("com.fentavan.android.music.ui", "x");
        PageRecorder.idleUntil(() -> NwdAppReplaceUtil.getInstance().checkIsReplaceAppPackage(new Intent(music)));
        assertEquals(new ComponentName("com.other.music", "com.other.music.Main"),
                launch("com.fentavan.android.music.ui", "com.fentavan.android.music.ui.home_horizontalActivity"));

        // the screen-off "app" switches the back light off instead of starting
        assertNull(launch("com.android.launcher2", "com.fentavan.screenoff.ScreenOffActivity"));
        // The last broadcast sent is the one the screen-off start produced.
        Intent light = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.fentavan.action.ACTION_SET_BACKLIGHT_SWITCH", light.getAction());
        // The default passed is true, so a false result means the extra was present and switched
        // the back light off.
        assertFalse(light.getBooleanExtra("extra_backlight_switch", true));
    }

    /** Context whose assets come from a zip holding assets/&lt;name&gt;. */
    private Context withAsset(String name, Object content) throws Exception {
        // Builds a minimal apk: one zip entry under assets/ holding the serialized object.
        File apk = File.createTempFile("assets", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + name));
            ObjectOutputStream out = new ObjectOutputStream(zip);
            out.writeObject(content);
            // Flushing without closing pushes the serialized bytes into the zip entry. Closing the
            // object stream would also close the zip before closeEntry runs.
            out.flush();
            zip.closeEntry();
        }
        // AssetManager's public no-argument constructor and addAssetPath are reached by
        // reflection, so that the temporary apk can be mounted as an asset source.
        AssetManager am = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, apk.getPath());
        Resources res = new Resources(am, app.getResources().getDisplayMetrics(), app.getResources().getConfiguration());
        // Only assets and resources are overridden; every other call goes to the application.
        return new ContextWrapper(app) {
            public AssetManager getAssets() { return am; }
            public Resources getResources() { return res; }
        };
    }

    @Test
    public void pageControlsAreScaledFromThePageDataFile() throws Exception {
        SerializableHashMap data = new SerializableHashMap();
        // The image at (10,20) sized 100x50 is expected to come out as 20,40,200,100 once both
        // axes scale by 2. The clock's 100x100 box checks the aspect-ratio rule.
        data.getMap().put("image1", new CtrlData(10, 20, 100, 50, true, false, 0));
        data.getMap().put("analogclock1", new CtrlData(0, 0, 100, 100, true, false, 0));
        Context ctx = withAsset("scaletest_horizontal.dat", data);
        // 2560x1344 dp window against the 1280x720 design (48 dp status bar): x and y scale by 2
        SysAdaptiveResolution.getInstance().InitResolution("scaletest_horizontal", ctx, 0, 2560, 1344 + 48, 0,
                Configuration.ORIENTATION_LANDSCAPE, 0);
        // Runs the checks inside try so that the resolution is restored even when an assert fails.
        try {
            checkScaling(ctx);
        } finally {
            // back to the design size for the other tests of this process
            SysAdaptiveResolution.getInstance().InitResolution("scaletest_horizontal", app, 0, 1280, 720, 0,
                    Configuration.ORIENTATION_LANDSCAPE, 0);
        }
    }

    private void checkScaling(Context ctx) {
        // A fit mode of 1 is what the scaling below depends on; this assert makes that
        // precondition explicit.
        assertEquals(1, GlobalManage.getFitMode());
        // Each view starts at 1x1 layout params, so any other size seen afterwards comes from the
        // page data.
        View image = new View(app), clock = new View(app);
        image.setLayoutParams(new RelativeLayout.LayoutParams(1, 1));
        clock.setLayoutParams(new RelativeLayout.LayoutParams(1, 1));
        GlobalManage.changeCtrlsLayout(ctx, "scaletest_horizontal", "image1", image);
        GlobalManage.changeCtrlsLayout(ctx, "scaletest_horizontal", "analogclock1", clock);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
        assertEquals("20,40,200,100", lp.leftMargin + "," + lp.topMargin + "," + lp.width + "," + lp.height);
        // a clock keeps its aspect ratio
        assertEquals(clock.getLayoutParams().width, clock.getLayoutParams().height);
    }

    @Test
    public void imagesLoadFromNamesFilesAndAlbumArt() throws Exception {
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView a = new ImageView(app), b = new ImageView(app), c = new ImageView(app);
        // The "bitmap@" prefix marks a file path that is decoded at once, so the width is checked
        // without idling.
        GlobalManage.directRefreshImage(app, "bitmap@" + png.getPath(), a);
        assertEquals(40, ((BitmapDrawable) a.getDrawable()).getBitmap().getWidth());
        // This call loads in the background: the test waits for a drawable, then expects a bitmap
        // scaled down to the requested width of 10 from the 40-pixel source.
        GlobalManage.refreshImageEx(app, png.getPath(), b, true, 10, -1, true);
        PageRecorder.idleUntil(() -> b.getDrawable() != null);
        assertEquals(10, ((BitmapDrawable) b.getDrawable()).getBitmap().getWidth());
        // A plain name resolves to the drawable resource of the same name in the theme's R class.
        GlobalManage.refreshImage(app, "canapp_menu_icon", c);
        assertEquals(com.android.launchertheme.R.drawable.canapp_menu_icon, shadowOf(c.getDrawable()).getCreatedFromResId());
        // A missing file and an empty name are both misses. After them the view holds no drawable,
        // so the earlier icon is not kept.
        GlobalManage.refreshImage(app, "/no/such/file.png", c);
        GlobalManage.refreshImage(app, "", c);
        assertNull(c.getDrawable());
        // Loads the file directly to a 20-pixel size and only checks that a result is returned.
        assertNotNull(GlobalManage.getLoadImage(app, png.getPath(), 20, false));
        GradientDrawable round = new GradientDrawable();
        round.setCornerRadius(12);
        a.setBackground(round);
        // The radius is read back from the view's GradientDrawable background.
        assertEquals(12, ImageLoaderManager.getRadian(a));
    }
}
