/*
 * Checks the settings tables, device readiness and the source-switch rule. The first test writes
 * through two table classes and reads back through others, and also checks the defaults for unset
 * keys. The second marks the USB3 path as mounted and checks that DeviceState picks it up. The
 * third traces the action codes the rule returns when a DVD is inserted or removed, with the
 * launcher or the DVD as the current source.
 */
package com.fentavan.kernel.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Environment;

import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.factory.FactoryTableKey;
import com.fentavan.kernel.source.data.SourceItem;
import com.fentavan.kernel.source.rule.DeviceStateChangeSourceRule;
import com.fentavan.setting.service.MCUSoundSetting;
import com.fentavan.setting.service.MCUSystemSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();

    @Test
    public void storeReadsWhatWasWrittenAndDefaults() {
        SettingTableKey.writeDataToTable(cr, "mcu_back_light_night", 5);
        // factory_feature is written through FactoryTableKey and read back through
        // SettingTableKey, so the two classes share one store.
        FactoryTableKey.writeDataToTable(cr, "factory_feature", 0x1004);
        assertEquals(5, MCUSystemSetting.getNightBackLight(cr));
        assertEquals(0x1004, SettingTableKey.getIntValue(cr, "factory_feature", -1));
        // Nothing wrote the maximum volume, so 40 is what getMaxVolume returns for an unset value.
        assertEquals(40, MCUSoundSetting.getMaxVolume(cr));
        assertEquals(7, SettingTableKey.getIntValue(cr, "mcu_unset", 7));
        // An unset string key reads as the empty string.
        assertEquals("", SettingTableKey.getStringValue(cr, "mcu_version"));
    }

    @Test
    public void mountedUsb3CountsAsArmStorage() {
        DeviceState state = new DeviceState(app);
        // Before anything is mounted, USB is not ready.
        assertFalse(state.isDeviceReady(DeviceState.ARM_DEVICE_TYPE_USB));
        ShadowEnvironment.setExternalStorageState(new File(NwdConfigUtils.getUsb3Path()), Environment.MEDIA_MOUNTED);
        // initSdcardFromEnv reads the mount state, so it has to run after the state is set.
        state.initSdcardFromEnv(cr);
        assertTrue(state.isDeviceReady(DeviceState.ARM_DEVICE_TYPE_USB));
        assertEquals(DeviceState.ARM_DEVICE_TYPE_SD, SettingTableKey.getIntValue(cr, "arm_device_state"));
    }

    @Test
    public void deviceInsertAndRemovalChooseTheSource() {
        DeviceState state = new DeviceState(app);
        DeviceStateChangeSourceRule rule = new DeviceStateChangeSourceRule(app, state);
        SourceItem launcher = DBUtils.getInitSourceByAppid(app, SourceConstant.APPID_LAUNCHER);
        SourceItem dvd = DBUtils.getInitSourceByDeviceType(app, DeviceState.DEVICE_TYPE_DVD);
        DeviceStateChangeSourceRule.Value inserted = new DeviceStateChangeSourceRule.Value(DeviceState.DEVICE_TYPE_DVD, true);
        DeviceStateChangeSourceRule.Value removed = new DeviceStateChangeSourceRule.Value(DeviceState.DEVICE_TYPE_DVD, false);
        // Inserting a DVD while the launcher is the source gives 32 and picks the DVD app as the
        // new source; while the DVD is already the source it gives 16.
        assertEquals(32, rule.getAction(inserted, launcher));
        assertEquals(SourceConstant.APPID_DVD, rule.getChangeSourceId(inserted).getAppid());
        assertEquals(16, rule.getAction(inserted, dvd));
        // This disk state stays set for every assertion below it.
        state.setDiskInsertState(DeviceState.DISK_STATE_AUTO_INSERT);
        assertEquals(0, rule.getAction(inserted, launcher));
        // Removal gives 8512 with the DVD as the source and 72 with the launcher.
        assertEquals(8512, rule.getAction(removed, dvd));
        assertEquals(72, rule.getAction(removed, launcher));
    }
}
