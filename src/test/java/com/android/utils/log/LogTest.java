/*
 * Tests logging. JLog writes to logcat under a prefixed tag only when its flag argument is true,
 * and file logging also writes its lines to a per-package log file. The file test moves the log
 * directory and the flag file into a temporary folder through static fields. It clears the
 * singleton so a new instance picks these up, and resets the fields afterwards so later tests are
 * not affected.
 */
package com.android.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void jlogPrintsTextAndBytes() {
        JLog log = new JLog("LogTest", true, JLog.TYPE_DEBUG);
        log.print("hello");
        log.print(new byte[] {(byte) 0xF0, 0x0A});
        log.print("bad", JLog.TYPE_ERROR);
        // Built with false, so "quiet" must not reach logcat; the count of 3 below depends on
        // this.
        new JLog("LogTest", false, JLog.TYPE_DEBUG).print("quiet");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("nwdapp_LogTest");
        assertEquals(3, items.size());
        // Byte arrays are logged as uppercase hex, so {0xF0, 0x0A} appears as F00A.
        assertEquals("hello|F00A|bad", items.get(0).msg + "|" + items.get(1).msg + "|" + items.get(2).msg);
        assertEquals(Log.DEBUG, items.get(0).type);
        assertEquals(Log.ERROR, items.get(2).type);
    }

    @Test
    public void fileLogWritesUnderInternalPathWhenFlagFileExists() throws Exception {
        File internal = tmp.getRoot();
        ShadowSystemProperties.override("ro.nwd.internal.path", internal.getPath());
        ShadowEnvironment.setExternalStorageState(internal, Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setStaticField(FileLogUtils.class, "LOG_DIR", internal + "/nwd_app_log");
        // The flag file must exist for file logging to start, so a real empty file is created and
        // its path is stored in FLAG.
        ReflectionHelpers.setStaticField(FileLogUtils.class, "FLAG", tmp.newFile("nwdapplog").getPath());
        ReflectionHelpers.setStaticField(FileLogUtils.class, "mInstance", null);
        try {
            FileLogUtils.enableFileLog("com.test");
            new JLog("LogTest", false, JLog.TYPE_DEBUG).print("to file");
            // Sixteen seconds of main looper time let the queued file write run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            File log = new File(internal, "nwd_app_log/com.test/com.test.01.log");
            String text = new String(Files.readAllBytes(log.toPath()), "utf-8");
            // The expected line is a bracketed timestamp of digits, dashes, spaces and colons,
            // then the tag, a number in parentheses, the message and a CRLF ending.
            assertTrue(text, text.matches("\\[[-0-9 :]+]nwdapp_LogTest\\(\\d+\\): to file\r\n"));
        } finally {
            // Resets FLAG and clears the singleton so later tests build a fresh instance without
            // the temporary paths.
            ReflectionHelpers.setStaticField(FileLogUtils.class, "FLAG", "/cache/nwdapplog");
            ReflectionHelpers.setStaticField(FileLogUtils.class, "mInstance", null);
        }
    }
}
