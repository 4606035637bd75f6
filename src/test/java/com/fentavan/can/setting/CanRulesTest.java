/*
 * Checks rules that other code relies on: the CAN factory's default and saved configuration, the
 * manager and protocol it builds, and the UART rate chosen per producer. It also checks the radio
 * info kept in the config store and the language code sent when the locale changes. The language
 * tests change the JVM-wide default locale, so each restores it in a finally block. Each language
 * listener writes into a one-element array because a lambda can only capture effectively final
 * locals.
 */
package com.fentavan.can.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fentavan.can.service.data.media.RadioInfo;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.manager.CanLanguageManager;
import com.fentavan.can.setting.service.wellcome.impl.WellcomeManager;
import com.fentavan.can.setting.util.CanConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Rules the CAN app's jobs rest on: the factory's config and car classes, radio info store, language code. */
@RunWith(RobolectricTestRunner.class)
public class CanRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void factoryDefaultsToTheCommonCarAndBuildsTheConfiguredCar() {
        AbsCanFactory factory = AbsCanFactory.getInstance(app);
        CanConfig none = factory.getCanConfig(); // nothing saved yet
        assertTrue(none.isCommonCarType);
        assertEquals(WellcomeManager.class.getName(), none.canManagerClassName);

        // Saving TestCar's configuration moves the factory from the default car to
        // TestCar.CarManager, with provider canprovider_raise_2e.
        TestCar.configure(app, false);
        assertSame(factory.createCanManager(app), factory.createCanManager(app)); // one manager for every caller
        assertTrue(factory.createCanManager(app) instanceof TestCar.CarManager);
        // the CAN box's rate: the producer's own, else its provider's standard rate
        assertEquals(38400, factory.createCanProtocal(CanProducer.getInstance(CanProducer.ProtocalProducer.RAISE_2E, 0))
                .getProtocalUartBitrate());
        // RAISE_FD with rate 0 falls back to 19200, just as RAISE_2E with 0 fell back to 38400.
        // The next call passes 115200, showing that a non-zero producer rate wins.
        assertEquals(19200, factory.createCanProtocal(CanProducer.getInstance(CanProducer.ProtocalProducer.RAISE_FD, 0))
                .getProtocalUartBitrate());
        assertEquals(115200, factory.createCanProtocal(CanProducer.getInstance(CanProducer.ProtocalProducer.RAISE_FD, 115200))
                .getProtocalUartBitrate());
    }

    @Test
    public void radioBandAndPresetAreKeptApart() {
        RadioInfo radio = new RadioInfo();
        radio.setBandType((byte) 2);
        radio.setFrequency(9750);
        radio.setPrefebNumber((byte) 5);
        CanConfigUtil.setMediaInfo(app, radio);
        RadioInfo back = (RadioInfo) CanConfigUtil.getMediaInfo(app);
        // Joining the three values into one string checks that band 2, frequency 9750 and preset 5
        // each came back in its own field, not swapped or merged.
        assertEquals("2/9750/5", back.getBandType() + "/" + back.getFrequency() + "/" + back.getPrefebNumber());
    }

    @Test
    public void britishEnglishHasItsOwnCode() {
        Locale before = Locale.getDefault();
        byte[] got = new byte[1];
        CanLanguageManager.getInstance(app).setLanguageChangeListener(l -> got[0] = l);
        try {
            Locale.setDefault(Locale.UK);
            // The locale-changed broadcast makes CanLanguageManager work out a code from the new
            // default locale and pass it to the listener.
            app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            // Locale.UK is en_GB, and the expected code is en_GB rather than a generic English
            // code.
            assertEquals(CanLanguageManager.LanguageType.en_GB, got[0]);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void scriptTaggedSimplifiedChineseIsChinese() {
        Locale before = Locale.getDefault();
        byte[] got = {-1}; // zh_CN is 0, the array's default
        CanLanguageManager.getInstance(app).setLanguageChangeListener(l -> got[0] = l);
        try {
            Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN")); // prints as zh_CN_#Hans
            app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            // A locale carrying a script tag is still expected to map to the zh_CN code.
            assertEquals(CanLanguageManager.LanguageType.zh_CN, got[0]);
        } finally {
            Locale.setDefault(before);
        }
    }
}
