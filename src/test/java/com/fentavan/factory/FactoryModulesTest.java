/*
 * Round-trips six factory modules' settings through two paths: the XML export and import, and the
 * byte block sent to the fake kernel. The test first sets known values and snapshots them with
 * current(). It then exports the settings, zeroes every module, imports the file and compares the
 * result with the snapshot. Next, saveFactorySetting produces a kernel frame, and each module's
 * initFactorySetting reads its own block back from that frame at an offset that keeps moving
 * forward.
 */
package com.fentavan.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentavan.factory.can.MCUCanFactoryUtil;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FactoryModulesTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    /** The modules in the order of their E2PROM blocks, each with the config it is given. */
    private final List<Object> modules = Arrays.asList(FeatureSettingUtil.getInstance(), ButtonSettingUtil.getInstance(),
            BackcarSettingUtil.getInstance(), RadioSettingUtil.getInstance(), SteerwheelSettingUtil.getInstance(),
            MCUCanFactoryUtil.getInstance());
    /**
     * Row i belongs to modules.get(i) and alternates key and value, so every row has an even
     * length; setAll reads index k as a key and k+1 as its value.
     */
    private final String[][] configs = {{"feature_config", "4100"}, {"panel_button_config", "3", "knob_button_config", "2"},
            {"backcar_video_type", "0", "backcar_track_switch", "1", "backcar_assist_line_switch", "1"},
            {"radio_rds_switch", "1"}, {"steerwheel_type", "5"}, {"mcu_can_config", "7"}};

    /**
     * Builds one map per module in module order; the assertions compare these lists by position,
     * so the order of modules must not change.
     */
    private List<Map<String, String>> current() {
        List<Map<String, String>> maps = new ArrayList<>();
        for (Object m : modules) {
            Map<String, String> map = new HashMap<>();
            ((IExAndImport) m).loadCurrentConfig(map, app);
            maps.add(map);
        }
        return maps;
    }

    /**
     * With zero true, every key is set to "0"; otherwise it takes the value from configs. Each
     * setConfig call must return true, or the test fails here.
     */
    private void setAll(boolean zero) {
        for (int i = 0; i < modules.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Steps over key/value pairs; the backcar row, for example, gives three entries.
            for (int k = 0; k < configs[i].length; k += 2) {
                map.put(configs[i][k], zero ? "0" : configs[i][k + 1]);
            }
            assertTrue(((IExAndImport) modules.get(i)).setConfig(map, app));
        }
    }

    @Test
    public void modulesRoundTripTheirConfigAndE2promBlock() throws Exception {
        // Known values go in first so that `before` differs from the all-zero state; the
        // assertNotEquals below proves the import has something to restore.
        setAll(false);
        List<Map<String, String>> before = current();
        List<IExAndImport> all = new ArrayList<>();
        modules.forEach(m -> all.add((IExAndImport) m));
        File file = tmp.newFile("factory.xml");
        // The export string is written to a file because the import reads from a file path.
        Files.write(file.toPath(), ExportAndImportUtil.generateConfigEx(app, all).getBytes());
        setAll(true);
        assertNotEquals(before, current());
        assertTrue(ExportAndImportUtil.improtConfigFromFileAndSetConfigEx(file, app, all));
        assertEquals(before, current());

        KernelService.Feature kernel = KernelService.getFeature();
        // reset drops the requests recorded so far, so get(0) below is the frame that
        // saveFactorySetting sends.
        kernel.reset();
        FactorySettingUtil.saveFactorySetting(app, kernel);
        byte[] frame = kernel.requests.get(0);
        // The saved block goes out as protocol type 2, the same type that InitProtocalUtil frames
        // use in McuProtocolTest.
        assertEquals(2, KernelProtocal.getProtocalType(frame));
        setAll(true);
        // Data starts at index 5 in a short frame; each initFactorySetting returns how many bytes
        // it used, which moves the offset to the next module's block, so this loop must follow the
        // order of the save.
        int offset = KernelProtocal.getProtocalDataStartOffset(frame);
        for (Object m : modules) {
            offset += ((IFactorySetting) m).initFactorySetting(app, frame, offset);
        }
        // From a start of 5, the six blocks together span 16 bytes.
        assertEquals(5 + 16, offset);
        // the modules whose block carries values get them back from it
        assertEquals(before.subList(3, 6), current().subList(3, 6));
        // The button module (index 1) also comes back from the block; indexes 0 and 2 are not
        // compared after the block is read.
        assertEquals(before.get(1), current().get(1));
    }
}
