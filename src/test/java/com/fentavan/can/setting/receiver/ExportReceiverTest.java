/*
 * Takes the car configuration through import and export with ExportReceiver, then through the
 * restart check and the clearing of CAN data. A canconfig.xml for a non-common test car is written
 * to a USB-like folder and imported with one factory state broadcast. A second broadcast exports
 * it to another folder. RebootCanService then compares the internal canconfig.xml with the saved
 * configuration. The process must survive when they agree, and must be killed with the init flag
 * cleared when the file differs. Last, the clear-data broadcast returns the app to the common car.
 */
package com.fentavan.can.setting.receiver;

import static com.fentavan.can.setting.CanAppStartTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.fentavan.can.setting.CanTestApp;
import com.fentavan.can.setting.R;
import com.fentavan.can.setting.TestCar;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.service.RebootCanService;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.XmlUtil;
import com.fentavan.kernel.source.SettingTableKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Canconfig.xml import/export (ExportReceiver), the restart when the file no longer matches, clearing the CAN data. */
@RunWith(RobolectricTestRunner.class)
public class ExportReceiverTest {
    @Test
    public void importExportAndRestartOnChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is reported as mounted before the receiver is asked to read or write files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File usb = new File(CanTestApp.ROOT, "usb");
        usb.mkdirs();
        // Only these fields are set. isCommonCarType is false so the import can be told apart from
        // the common car default.
        CanConfig car = new CanConfig();
        car.isCommonCarType = false;
        car.carBandKey = "band_test";
        car.carVersionKey = "carversion_test";
        car.canManagerClassName = TestCar.CarManager.class.getName();
        XmlUtil.writeConfig2Xml(car, usb + "/canconfig.xml");

        // State 1 asks for an import from the folder named in the extra. The delivered config must
        // then be the factory's saved config.
        deliver(app, state(1).putExtra(ExportReceiver.EXTRA_FACTORY_FILEPATH, usb.getPath()));
        CanConfig saved = AbsCanFactory.getInstance(app).getCanConfig();
        assertEquals(TestCar.CarManager.class.getName(), saved.canManagerClassName);
        assertFalse(saved.isCommonCarType);
        assertEquals(app.getString(R.string.str_import_success), ShadowToast.getTextOfLatestToast());

        File export = new File(CanTestApp.ROOT, "export");
        // State 2 asks for an export, which writes canconfig.xml into the given folder.
        deliver(app, state(2).putExtra(ExportReceiver.EXTRA_FACTORY_FILEPATH, export.getPath()));
        assertTrue(new File(export, "canconfig.xml").isFile());

        RebootCanService.rebootCan(app);
        // Three seconds of main looper time lets the reboot check run its course before the
        // process state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowProcess.wasKilled(Process.myPid())); // file and saved config agree

        car.carVersionKey = "carversion_other";                // the file changes: the CAN app restarts
        // The changed file is written to the internal location that the reboot check compares
        // against, not to the USB folder.
        XmlUtil.writeConfig2Xml(car, CanTestApp.INTERNAL + "/canconfig.xml");
        // The init flag is set first so that the assertion afterwards shows that the restart path
        // cleared it.
        CanConfigUtil.setCarConfigInit(app, true);
        RebootCanService.rebootCan(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(CanConfigUtil.getCarConfigInit(app));

        app.sendBroadcast(new Intent(RebootCanService.CLEAR_CAN_DATA_ACTION)); // back to the common car
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AbsCanFactory.getInstance(app).getCanConfig().isCommonCarType);
        // Clearing removes the internal config file and sets the car name setting to "other".
        assertFalse(new File(CanTestApp.INTERNAL, "canconfig.xml").exists());
        assertEquals("other", SettingTableKey.getStringValue(app.getContentResolver(), "key_car_name"));
    }

    /**
     * Builds the factory state change intent that the receiver acts on, with the state number as
     * its only extra.
     */
    private static Intent state(int state) {
        return new Intent(ExportReceiver.ACTION_FACTORY_STATE_CHANGE).putExtra(ExportReceiver.EXTRA_FACTORY_STATE, state);
    }
}
