/*
 * Sets up the program's application on a test host. A temporary root with config, internal and
 * card folders is made once per JVM, and onCreate points the ROM path properties at them before
 * any start-up code reads them. It then clears the static singleton references of the listed
 * classes, so each test's application builds fresh managers bound to its own context instead of
 * reusing an earlier test's. Only after that does CanApplication's own start-up run.
 */
package com.fentavan.can.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemProperties;
import android.support.v4.content.LocalBroadcastManager;

import com.fentavan.can.service.CanDefineSender;
import com.fentavan.can.service.GpsSpeedParser;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.manager.CanAirManager;
import com.fentavan.can.setting.manager.CanLanguageManager;
import com.fentavan.can.setting.manager.CanUiOperationManager;
import com.fentavan.can.setting.manager.CanUpdateManager;
import com.fentavan.can.setting.manager.CanVoiceCommandManager;
import com.fentavan.can.setting.manager.CarCameraManager;
import com.fentavan.can.setting.manager.CarKeyEventManager;
import com.fentavan.can.setting.manager.CommonProtocalManager;
import com.fentavan.can.setting.service.RebootCanService;
import com.fentavan.can.setting.ui.CanApplication;
import com.fentavan.can.setting.util.CanFloatMenuUtils;
import com.fentavan.can.setting.util.CrashHandler;
import com.fentavan.can.setting.util.WarningVoiceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

/**
 * The program's application on a test host: the ROM properties point the config, internal and media-card folders
 * at a temporary directory (as a device's build.prop would), and the singletons of a former test's application
 * are dropped before the app starts.
 */
public class CanTestApp extends CanApplication {
    /**
     * The root is created during static initialisation, so every test in the JVM shares one root,
     * and tests put files such as port files under it.
     */
    public static final File ROOT = newRoot();
    public static final File CONFIG = new File(ROOT, "config");
    public static final File INTERNAL = new File(ROOT, "sdcard");
    public static final File CARD = new File(ROOT, "card");
    /**
     * For each listed class, qualifying static fields are cleared on every start; a class not
     * listed here keeps its static state across tests.
     */
    private static final Class<?>[] SINGLETONS = {AbsCanFactory.class, CanUiOperationManager.class,
            CanAirManager.class, CommonProtocalManager.class, CarKeyEventManager.class, CanLanguageManager.class,
            CanVoiceCommandManager.class, CarCameraManager.class, CanUpdateManager.class, CanFloatMenuUtils.class,
            WarningVoiceHelper.class, CrashHandler.class, RebootCanService.class, GpsSpeedParser.class,
            CanDefineSender.class, LocalBroadcastManager.class};

    private static File newRoot() {
        try {
            return Files.createTempDirectory("canhost").toFile();
        } catch (Exception e) {
            // Failing to create the directory aborts class initialisation, since the properties
            // set in onCreate need these folders.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        // config/app is created because tests write app/UartConfig.ini into it.
        new File(CONFIG, "app").mkdirs();
        INTERNAL.mkdirs();
        SystemProperties.set("ro.nwd.config.path", CONFIG.getPath());
        SystemProperties.set("ro.nwd.internal.path", INTERNAL.getPath());
        SystemProperties.set("ro.nwd.mediacard.path", CARD.getPath());
        // Only static, non-final fields are nulled, and only if their type is the class itself, a
        // Context subtype, SharedPreferences or LocalBroadcastManager. Final fields cannot be set
        // this way, and all other statics keep their values.
        for (Class<?> c : SINGLETONS) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && (t == c || Context.class.isAssignableFrom(t) || t == SharedPreferences.class
                        || t == LocalBroadcastManager.class)) {
                    try {
                        // setAccessible allows private fields to be cleared too.
                        f.setAccessible(true);
                        f.set(null, null);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // super.onCreate runs last, so start-up sees the cleared singletons and the new path
        // properties.
        super.onCreate();
    }
}
