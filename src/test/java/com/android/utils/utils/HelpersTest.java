/*
 * Robolectric tests for the shared helpers: platform detection from a system property or config
 * files, localized strings from a config folder, reflection, mount state and string formatting,
 * skins, repeated toasts, a bitmap cache, a video signal checker, a service binding helper and an
 * observer subject. A temporary folder serves as the config root: config() points a system
 * property at it and writes files beneath it, so the code under test reads those files. platform()
 * clears cached static fields before each read, so every call derives the values again from the
 * property it has just set.
 */
package com.android.utils.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.android.utils.cache.ImageCache;
import com.android.utils.cache.SimpleImageCache;
import com.android.utils.checker.VideoSignalChecker;
import com.android.utils.observer.Observer;
import com.android.utils.observer.Subject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Points ro.nwd.config.path at the temp root but writes the file into its "app" subfolder, so
     * the assertions depend on the code under test looking for files under root/app.
     */
    private File config(String name, String content) throws Exception {
        ShadowSystemProperties.override("ro.nwd.config.path", tmp.getRoot().getPath());
        File file = new File(tmp.getRoot(), "app/" + name);
        // Nested names such as international/<package>/values-en/strings.xml need their folders
        // created first, since Files.write does not create missing parent directories.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("utf-8"));
        return file;
    }

    /**
     * Both statics are reset to -1 before the property is overridden; otherwise getPlatform and
     * getSubPlatform could return values left by an earlier call instead of values for the new
     * property.
     */
    private static int[] platform(String property) {
        ReflectionHelpers.setStaticField(PlatformUtils.class, "mPlatform", -1);
        ReflectionHelpers.setStaticField(PlatformUtils.class, "mSubPlatform", -1);
        ShadowSystemProperties.override("ro.product.nwd.platform", property);
        return new int[] {PlatformUtils.getPlatform(), PlatformUtils.getSubPlatform()};
    }

    @Test
    public void platformFromPropertyPlatformXmlOrUartConfig() throws Exception {
        // Property values alone decide here: K31B gives the Qualcomm carkit with the 8937
        // sub-platform, and T3 gives the AW carkit with sub-platform 3.
        assertArrayEquals(new int[] {PlatformUtils.PLATFORM_QUALCOMM_CARKIT, PlatformUtils.PLATFORM_QUALCOMM_8937_CARKIT}, platform("K31B"));
        assertArrayEquals(new int[] {PlatformUtils.PLATFORM_AW_CARKIT, 3}, platform("T3"));
        // With an empty property, key_product_type=8 in UartConfig.ini supplies the platform.
        config("UartConfig.ini", "key_product_type=8\n");
        assertEquals(8, platform("")[0]);
        // UartConfig.ini still exists, yet for K81 the platform.xml entries decide: K81 matches
        // the K8 entry in both elements, giving platform 11 and sub-platform 14.
        config("platform.xml", "<Platforms><Platform compare=\"K9,K8\" platform=\"11\"/>"
                + "<SubPlatform compare=\"K8\" platform=\"14\"/></Platforms>");
        assertArrayEquals(new int[] {11, 14}, platform("K81"));
    }

    @Test
    public void internationalStringsFromConfigFolderElseOwnResources() throws Exception {
        // Pinning the locale to US makes the values-en file win, so "hello" resolves to "Hi" and
        // not the default folder's "Ni hao".
        Locale.setDefault(Locale.US);
        config("international/" + app.getPackageName() + "/values-en/strings.xml", "<resources><string name=\"hello\">Hi</string>"
                + "<string-array name=\"days\"><item>Mon</item><item>Tue</item></string-array></resources>");
        config("international/" + app.getPackageName() + "/values/strings.xml", "<resources><string name=\"hello\">Ni hao</string></resources>");
        InternationalUtils utils = InternationalUtils.getInstant(app);
        utils.loadResource();
        assertEquals("Hi", utils.getString("hello"));
        assertArrayEquals(new String[] {"Mon", "Tue"}, utils.getStringArray("days"));
        // app_name is in neither config file, so its value comes from the app's own resources,
        // while a name found nowhere gives null.
        assertEquals("LauncherTheme", utils.getString("app_name"));
        assertNull(utils.getString("nothing"));
        utils.release();
    }

    @Test
    public void reflectionFindsInheritedPrivatesAndToleratesMissingMethods() {
        // invoke gives null for this call, and invokeStatic gives null for a method that does not
        // exist rather than throwing; an existing static method's result is passed back unchanged.
        assertNull(ReflectUtil.invoke(new B(), "printlnA", new Class[] {String.class}, new Object[] {"x"}));
        assertNull(ReflectUtil.invokeStatic(Looper.class, "noSuchMethod", new Class[] {}, new Object[] {}));
        assertSame(Looper.getMainLooper(), ReflectUtil.invokeStatic(Looper.class, "getMainLooper", new Class[] {}, new Object[] {}));
        // Framework resources are looked up by type and name, so "text1" as an id yields
        // android.R.id.text1.
        assertEquals(android.R.id.text1, ReflectUtil.getInternalResource(ReflectUtil.ResourceType.TYPE_ID, "text1"));
    }

    @Test
    public void mountStateBitsAndStringHelpers() {
        // Only the SD and USB2 paths are marked mounted, so the state must be exactly those two
        // bit flags ORed together.
        ShadowEnvironment.setExternalStorageState(new File(MountCheckUtil.getSDPath()), Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(new File(MountCheckUtil.getUSB2()), Environment.MEDIA_MOUNTED);
        assertEquals(MountCheckUtil.MOUNT_SD | MountCheckUtil.MOUNT_USB2, MountCheckUtil.getMountState());
        // 65 seconds gives "1:05" and 3661 seconds gives "1:01:01": seconds are padded to two
        // digits, and an hours field appears once the time reaches an hour.
        assertEquals("1:05|1:01:01", StringUtils.makeTimeString(app, 65) + "|" + StringUtils.makeTimeString(app, 3661));
        // A Latin letter gives itself, a Chinese character gives "*", and a digit stays as it is.
        assertEquals("A*9", StringUtils.getFirstChar("Abc") + StringUtils.getFirstChar("中") + StringUtils.getFirstChar("9"));
    }

    @Test
    public void skinIsStoredAndAnnouncedAndMissingSkinFallsBack() {
        // The skin package is stored in Settings.System under a key equal to the app's package
        // name, and a skin-change broadcast carrying that package follows.
        SkinUtil.setSkin(app, app.getPackageName(), "com.skin.missing");
        assertEquals("com.skin.missing", Settings.System.getString(app.getContentResolver(), app.getPackageName()));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(SkinUtil.ACTION_SKIN_CHANGE, sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra(SkinUtil.EXTRA_PACKAGE_NAME));
        // With the named skin package not installed, getSkinContext returns the app context
        // itself, so string lookups resolve from the app's own resources.
        assertSame(app, SkinUtil.getSkinContext(app));
        assertEquals("LauncherTheme", SkinUtil.findStringById(app, "app_name"));
    }

    @Test
    public void toastShownTheGivenNumberOfTimes() {
        // The assertions below fix only what is observable: after the looper runs, exactly two
        // toasts have been shown, matching the last argument, and the latest uses LENGTH_LONG.
        ToastUtil.showToastByCount(app, "hi", -1, 20, 2);
        // idleFor advances the main looper's clock by ten seconds so that delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void imageCacheLoadsOnceThenAnswersFromMemory() throws Exception {
        // A real 4x4 PNG on disk lets the cache decode an actual file.
        File png = tmp.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SimpleImageCache cache = new SimpleImageCache(app);
        List<Bitmap> loaded = new ArrayList<>();
        ImageCache.OnImageLoadCompleteCallback<String> callback = (key, bitmap) -> loaded.add(bitmap);
        cache.loadBitmap(png.getPath(), callback);
        // A path with no file still produces a callback, but with a null bitmap.
        cache.loadBitmap(tmp.getRoot() + "/none.png", callback);
        // Results arrive asynchronously, so the loop polls every 20 ms for up to 250 rounds (about
        // 5 s), idling the main looper each time so posted callbacks run.
        for (int i = 0; i < 250 && loaded.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, loaded.size());
        assertEquals(true, loaded.contains(null));
        // The two loads can finish in either order, so the decoded bitmap is whichever entry is
        // not null.
        Bitmap first = loaded.get(loaded.get(0) == null ? 1 : 0);
        assertEquals(4, first.getWidth());
        // No idle occurs before the assertion, so a repeat load of a cached path must call back at
        // once with the very same Bitmap instance.
        cache.loadBitmap(png.getPath(), callback);
        assertSame(first, loaded.get(2));
    }

    @Test
    public void videoSignalCheckerQueriesAndReportsOnlyWhileChecking() {
        List<String> signals = new ArrayList<>();
        // Reports come as "camera:signal" strings for camera id 2.
        VideoSignalChecker checker = new VideoSignalChecker(app, 2, (camera, signal) -> signals.add(camera + ":" + signal));
        Intent state = new Intent("com.fentavan.ACTION_VIDEO_SIGNAL_STATE").putExtra("extra_video_signal", 0);
        // This state arrives before startChecker, and the final list holds one entry, so a state
        // sent before checking starts is not reported.
        app.sendBroadcast(state);
        shadowOf(Looper.getMainLooper()).idle();
        checker.startChecker();
        // Seven seconds of looper time must produce exactly two query broadcasts aimed at camera
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        long queries = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.fentavan.ACTION_QUERY_VIDEO_SIGNAL_STATE".equals(i.getAction()) && i.getIntExtra("extra_camera_id", -1) == 2)
                .count();
        assertEquals(2, queries);
        // The same state sent while the checker runs is reported, giving the single "2:0".
        app.sendBroadcast(state);
        shadowOf(Looper.getMainLooper()).idle();
        checker.release();
        assertEquals("[2:0]", signals.toString());
    }

    /** Binds "com.test.ACTION_SERVICE" and keeps the binder as its feature. */
    private static class Helper extends AbsServiceControllerHelper<IInterface> {
        /**
         * Records each hook call in order so the test can check the sequence of connect,
         * disconnect and release.
         */
        final List<String> calls = new ArrayList<>();

        Helper(Context context) {
            super(context);
        }

        protected Intent getServiceIntent() {
            return new Intent("com.test.ACTION_SERVICE");
        }

        protected void doServiceConnected(ComponentName name, IBinder service) {
            // The feature is a lambda whose asBinder returns the bound binder, which is how
            // getFeature().asBinder() gives back the test's Binder.
            mFeature = () -> service;
            calls.add("connected " + name.getClassName());
        }

        protected void doServiceDisconnected(ComponentName name) {
            calls.add("disconnected");
        }

        protected void doRelease() {
            calls.add("released");
        }
    }

    /**
     * The service is bound only under its explicit component, so the helper has to resolve the
     * implicit action to that component before binding.
     */
    @Test
    public void serviceHelperBindsTheImplicitIntentsOnlyServiceExplicitly() {
        ComponentName cn = new ComponentName("com.test", "com.test.Service");
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = cn.getPackageName();
        ri.serviceInfo.name = cn.getClassName();
        // Registers a single service that resolves for the action.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.test.ACTION_SERVICE"), ri);
        Binder binder = new Binder();
        // The shadow connects the binder only for the action plus the resolved component, not for
        // the bare action.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.test.ACTION_SERVICE").setComponent(cn), cn, binder);
        Helper helper = new Helper(app);
        List<String> listener = new ArrayList<>();
        // The listener runs once, after the connection is reported.
        helper.connectService(() -> listener.add("success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connected com.test.Service]", helper.calls.toString());
        assertEquals("[success]", listener.toString());
        assertSame(binder, helper.getFeature().asBinder());
        // release reports a disconnect, then doRelease, and unbinds the connection once.
        helper.release();
        assertEquals("[connected com.test.Service, disconnected, released]", helper.calls.toString());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // A second release neither calls the hooks again nor unbinds anything more: the unbound
        // count stays at 1.
        helper.release();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void subjectNotifiesEachObserverOncePerEvent() {
        // Subject leaves nothing to implement, so an empty anonymous subclass is enough.
        Subject subject = new Subject() {
        };
        List<String> seen = new ArrayList<>();
        Observer a = (obj, id, param) -> seen.add("a" + id + param);
        subject.addObserver(a);
        // Adding the same observer twice still gives it one call per event, as the single "a1x"
        // shows.
        subject.addObserver(a);
        subject.addObserver((obj, id, param) -> seen.add("b" + id + param));
        subject.notifyObserver(1, "x");
        subject.removeObserver(a);
        // After a is removed, only b sees event 2, and the int param is appended as "5".
        subject.notifyObserver(2, 5);
        assertEquals("[a1x, b1x, b25]", seen.toString());
    }
}
