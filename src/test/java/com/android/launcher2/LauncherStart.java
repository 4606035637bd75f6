package com.android.launcher2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.nwd.utils.MainUiNameParser;
import com.bt.service.BTService;
import com.fentavan.can.setting.service.CanService;
import com.fentavan.can.setting.ui.CanApplication;
import com.fentavan.carkitcamserver.CamManagerService;
import com.fentavan.factory.service.FactorySettingService;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.radio.service.RadioService;
import com.fentavan.server.ThemeCheckServer;
import com.fentavan.service.checkPage.ApkSecurityCheck;
import com.fentavan.setting.service.SettingService;
import com.talterio.NwdAppReplaceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The program's start in its host, Robolectric (README: "Start"):
 * {@code mvn -q test -Dtest=LauncherStart [-Dstyle=one..twelve]}. Boots the application, starts the
 * Launcher with the chosen style, prints the page's views and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", application = LauncherStart.HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    /**
     * One service instance per class name. service() rebuilds entries that belong to another
     * application, and host() clears the map.
     */
    private static final Map<String, Service> SERVICES = new HashMap<>();
    private static final List<ActivityController<Launcher>> LAUNCHED = new ArrayList<>();
    /**
     * Never reset, so start ids keep rising across tests; the first start gets 1.
     */
    private static int sStartId;
    /**
     * Created once per JVM and reused. host() points ApkSecurityCheck's verify server at its URL
     * each time.
     */
    private static ThemeCheckServer sThemeCheck;

    /**
     * The head unit's ROM: the ROM properties a run gives ({@code -Dro.nwd.config.path=<dir>}, any {@code ro.nwd.*} or
     * {@code persist.nwd.*}) are set before the application starts, as a device's build.prop does.
     */
    public static class HostApplication extends CanApplication {
        @Override
        public void onCreate() {
            // Copied before super.onCreate() so the application's own start already reads them.
            // Other JVM properties are ignored.
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("ro.nwd.") || name.startsWith("persist.nwd.")) {
                    SystemProperties.set(name, System.getProperty(name));
                }
            }
            super.onCreate();
        }
    }

    /** The host creates a service once, on its first start or bind, with a context of its own (outer context: the service). */
    public static Service service(Application app, String cls, Intent i) throws Exception {
        Service s = SERVICES.get(cls);
        // A cached service from an earlier test's application is not reused.
        if (s == null || s.getApplication() != app) {
            ServiceController<? extends Service> c = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), i);
            // Each service gets a fresh context whose outer context is the service itself. It is
            // set before create(), so onCreate already runs with it.
            Context base = app.getBaseContext().createConfigurationContext(app.getResources().getConfiguration());
            ReflectionHelpers.callInstanceMethod(base, "setOuterContext", ClassParameter.from(Context.class, c.get()));
            ReflectionHelpers.setField(ContextWrapper.class, c.get(), "mBase", base);
            s = c.create().get();
            SERVICES.put(cls, s);
        }
        return s;
    }

    /** The host delivers a broadcast to the receivers the manifest declares for it, then runs the services they start. */
    public static void deliver(Application app, Intent intent) throws Exception {
        // Each receiver is a new instance per broadcast, called directly with the application as
        // its context.
        for (ResolveInfo ri : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(ri.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        run(app);
    }

    /** The host runs each service the program started, once per start, until none is left. */
    public static void run(Application app) throws Exception {
        // Runs posted work first, so starts made by that work are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Services started by an onStartCommand append to STARTS and run in this same loop. The
        // loop ends only when a run starts nothing new.
        while (!HostContext.STARTS.isEmpty()) {
            Intent i = HostContext.STARTS.remove(0);
            ResolveInfo ri = app.getPackageManager().resolveService(i, 0);
            // A start that no declared or registered service resolves is printed and dropped.
            if (ri == null) {
                System.out.println("not in the program: " + i);
                continue;
            }
            // Each service is created once; later starts only call onStartCommand.
            service(app, ri.serviceInfo.name, i).onStartCommand(i, 0, ++sStartId);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A bind reaches the service its intent names, with the binder that service's onBind gives for that intent. Serves
     * the given services (none given: all of the start's), in the order they come up: the host's programs (stand-ins)
     * first, then this program's bindable services; each with its package and the actions the program binds it with.
     */
    public static void serve(Application app, Class<?>... services) throws Exception {
        String pkg = app.getPackageName();
        // Each row holds the service class, its package, then the actions it is bound with. A row
        // with no actions serves only the component form. Rows are served in this order.
        Object[][] served = {
                {KernelService.class, pkg, "com.fentavan.kernel.service.KernelService"},
                {SettingService.class, "com.fentavan.setting.service", "com.fentavan.setting.service.ACTION_SETTING_SERVICE"},
                {BTService.class, pkg, "com.bt.ACTION_START_SERVICE", "com.bt.ACTION_START_HDLINK_SERVICE"},
                {CamManagerService.class, "com.fentavan.carkithd2cam"},
                {CanService.class, pkg, "com.fentavan.can.setting.service.ACTION_CAN_SERVICE",
                        "com.fentavan.can.service.impl.carcase.ACTION_CAN_SERVICE"},
                {RadioService.class, pkg, "com.fentavan.radio.service.ACTION_RADIO_SERVICE"},
                {FactorySettingService.class, pkg, "com.fentavan.factory.service.FactorySettingService"}};
        for (Object[] s : served) {
            if (services.length == 0 || Arrays.asList(services).contains(s[0])) {
                // copyOfRange into String[] needs every action entry to be a String, otherwise it
                // throws ArrayStoreException.
                serve(app, new ComponentName((String) s[1], ((Class<?>) s[0]).getName()),
                        Arrays.copyOfRange(s, 2, s.length, String[].class));
            }
        }
    }

    /**
     * Serves the intents the program binds a service with: its component, or one of its actions with the component
     * and/or the package. A service the manifest does not declare (another program's) is made known to the package
     * manager under its actions.
     */
    static void serve(Application app, ComponentName cn, String... actions) throws Exception {
        Service svc = service(app, cn.getClassName(), new Intent().setComponent(cn));
        // Checked before anything is registered, so only the manifest's own declaration counts.
        boolean declared = app.getPackageManager().resolveService(new Intent().setComponent(cn), 0) != null;
        List<Intent> forms = new ArrayList<>();
        // The bare component plus three forms per action; each form gets the binder that onBind
        // returns for that exact form.
        forms.add(new Intent().setComponent(cn));
        for (String action : actions) {
            forms.add(new Intent(action).setComponent(cn));
            forms.add(new Intent(action).setPackage(cn.getPackageName()).setComponent(cn));
            forms.add(new Intent(action).setPackage(cn.getPackageName()));
            // An undeclared service is made resolvable by its bare action, once per action.
            if (!declared) {
                ResolveInfo ri = new ResolveInfo();
                ri.serviceInfo = new ServiceInfo();
                ri.serviceInfo.packageName = cn.getPackageName();
                ri.serviceInfo.name = cn.getClassName();
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), ri);
            }
        }
        for (Intent form : forms) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(form, cn, svc.onBind(form));
        }
    }

    /** Prints each shown view with an id (name, class, text) and outlines it with its name on the picture. */
    static void dump(View v, StringBuilder out, Canvas c, Paint p) {
        // An invisible view drops its whole subtree from both the list and the picture.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id are not listed, but their children still are.
        if (v.getId() > 0) {
            String name = v.getResources().getResourceEntryName(v.getId());
            out.append(String.format("  %-22s %-18s %s%n", name, v.getClass().getSimpleName(),
                    v instanceof TextView ? ((TextView) v).getText() : ""));
            int[] at = new int[2];
            v.getLocationInWindow(at);
            c.drawRect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight(), p);
            // The name is drawn inside the outline's top-left corner, 3 px in and 12 px down,
            // which fits the 11 px text.
            c.drawText(name, at[0] + 3, at[1] + 12, p);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out, c, p);
        }
    }

    /** The host as the launcher finds it on the head unit: build id, the theme-check server and the services it binds. */
    public static Application host() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the head unit's build id reads <platform>_<customer>_<project>.<date> (NwdUtils.isNwdHaiwaiPorject)
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "T3_NWD_C001.20231215");
        if (sThemeCheck == null) sThemeCheck = new ThemeCheckServer();
        SystemProperties.set(ApkSecurityCheck.KEY_VERIFY_SERVER, sThemeCheck.url());   // the theme check asks the stand-in
        // Services and recorded starts from an earlier test would otherwise carry over into this
        // host.
        SERVICES.clear();
        HostContext.STARTS.clear();
        serve(app);
        return app;
    }

    /** Starts the Launcher in a fresh process with the given style (null: none chosen yet). */
    public static ActivityController<Launcher> launch(Application app, String style) throws Exception {
        // Reset first, so the singletons do not keep the previous launcher's style or app list.
        newProcess();
        // Written before the activity is built, so it is in place at create; null leaves no style
        // chosen.
        Settings.System.putString(app.getContentResolver(), "launcher_style_two", style);
        ActivityController<Launcher> c = Robolectric.buildActivity(Launcher.class).setup();
        LAUNCHED.add(c);
        // Runs the services the launcher started during setup.
        run(app);
        return c;
    }

    /**
     * Waits for the all-apps list's loading thread, which walks the list's callbacks after it loaded: a callback is
     * removed (a launcher ends) after it.
     */
    public static void awaitAllApps() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith(AllappsManager.class.getName())) {
                    // Waits at most 10 s per matching thread; break keeps one thread from being
                    // joined once per matching frame.
                    t.join(10000);
                    break;
                }
            }
        }
    }

    /** Ends the launched launchers, as the process ends: their widgets release what they hold. */
    public static void closeAll() throws InterruptedException {
        // Must come before the launchers end, because the loading thread still walks the callbacks
        // that ending a launcher removes.
        awaitAllApps();
        for (ActivityController<Launcher> c : LAUNCHED) {
            // Launchers already destroyed are skipped.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        LAUNCHED.clear();
        // Reset again, so the next test starts with none of this test's singletons.
        newProcess();
    }

    /** The launcher's process-wide singletons start anew, as in a new process. */
    private static void newProcess() {
        ReflectionHelpers.setStaticField(MainUiNameParser.class, "mUiNameParser", null);
        ReflectionHelpers.setStaticField(MainUiNameParser.class, "mLauncherUiStyle", -1);
        ReflectionHelpers.setStaticField(AllappsManager.class, "instance", null);
        ReflectionHelpers.setStaticField(NwdAppReplaceUtil.class, "sInstance", null);
    }

    @Test
    public void start() throws Exception {
        Application app = host();
        deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Launcher launcher = launch(app, System.getProperty("style", "one")).get();
        View page = launcher.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("page: " + launcher.getPageName() + "\n");
        // Needs a laid-out page, because createBitmap throws for a zero width or height.
        Bitmap bm = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        page.draw(c);
        Paint p = new Paint();
        p.setColor(Color.YELLOW);
        p.setStyle(Paint.Style.STROKE);
        p.setTextSize(11);
        // Starts at the content view, so the window's own decor views are not listed.
        dump(launcher.findViewById(android.R.id.content), out, c, p);
        // Named after the page, e.g. target/home_horizontal.png for style one; a file from an
        // earlier run is overwritten.
        File png = new File("target/" + launcher.getPageName() + ".png").getAbsoluteFile();
        try (FileOutputStream f = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.print(out.append("picture: ").append(png).append('\n'));
    }
}
