/*
 * Writes a NavigationBar.xml with orientation left under app/ in a temporary folder, points
 * ro.nwd.config.path at that folder, and checks that NwdWindowConfig reports ORIENTATION_LEFT.
 */
package com.fentavan.fushion.assistivetouch;

import static org.junit.Assert.assertEquals;

import android.os.SystemProperties;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NwdWindowConfigTest {

    @Rule
    public TemporaryFolder config = new TemporaryFolder();

    @Test
    public void readsNavigationBarOrientationFromConfigFolder() throws Exception {
        // The file must sit in the app subfolder of the configured path.
        File app = config.newFolder("app");
        Files.write(new File(app, "NavigationBar.xml").toPath(),
                "<?xml version=\"1.0\"?>\n<config>\n  <NavigationBar orientation=\"left\" />\n</config>\n".getBytes());
        // The property is set before getInstance is called, because the config path is read from
        // it.
        SystemProperties.set("ro.nwd.config.path", config.getRoot().getPath());
        assertEquals(NwdWindowConfig.ORIENTATION_LEFT, NwdWindowConfig.getInstance().getNavigationBarOrientation());
    }
}
