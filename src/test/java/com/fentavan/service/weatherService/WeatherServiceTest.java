/*
 * Runs the weather path from widget to service to settings and broadcasts. The widget's start
 * intent creates the service, and a test broadcast asks for a city. A local WeatherServer with no
 * data first makes the fetch fail, so nothing is written. The test then adds the city's JSON and
 * idles for the error-retry interval. The retry writes settings, broadcasts a map of every day's
 * values and pushes text to the proxied page view.
 */
package com.fentavan.service.weatherService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import com.miledor.IUpdateView;
import com.fentavan.server.WeatherServer;
import com.fentavan.service.weatherService.newservice.WeatherParseWeatherCom;
import com.fentavan.service.weatherService.utils.FileUtils;
import com.talterio.GlobalManage;
import com.talterio.weatherwidget.WeatherWidget;

import java.lang.reflect.Proxy;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    /**
     * Uses single quotes so it can sit in a Java string; they become double quotes before the
     * server serves it. The sixth index entry, '强', is the one read back as DAY1_UVINDEX.
     */
    static final String SHENZHEN = "{'day1':{'weather':'多云','temp':'20℃~28℃','realtemp':'25℃','WS':'3级',"
            + "'index':[{'strength':'少发'},{'strength':'适宜'},{'strength':'低'},{'strength':'短袖'},"
            + "{'strength':'较适宜'},{'strength':'强'}]},'day2':{'weather':'晴'},'day3':{'weather':'阴'},"
            + "'day4':{'weather':'小雨','WS':'4级'},'day5':{'weather':'中雨','WD':'北风','WS':'5级'}}";

    /**
     * Polls up to 250 times at 20 ms, about 5 s, because fetches finish on other threads and post
     * to the main looper.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void testPathFetchesWritesAndBroadcastsAndRetriesAfterError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServer server = new WeatherServer();
        SystemProperties.set(WeatherParseWeatherCom.KEY_SERVER, server.url());
        GlobalManage.InitServiceResolution("", app, 1024, 600, 160);
        Map<String, String> shown = new HashMap<>();
        // Keeps the first string of each setViewContent call per view name. Boolean methods get
        // false, because returning null from a proxy for a primitive return type throws.
        GlobalManage.setIUpdateViewContext((IUpdateView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUpdateView.class}, (proxy, m, a) -> {
                    if (m.getName().equals("setViewContent")) shown.put((String) a[0], ((String[]) a[1])[0]);
                    return m.getReturnType() == boolean.class ? false : null;
                }), "ui2_horizontal");
        new WeatherWidget(app, "ui2_horizontal", null).onCreate();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent the widget itself started, so it sees the same
        // extras.
        Robolectric.buildService(WeatherService.class, start).create().startCommand(0, 1);
        app.sendBroadcast(new Intent("test_the_weather").putExtra("city", "深圳"));
        await(() -> server.requests.size() == 1);
        // The extra wait lets the failed first fetch finish, so the null check below is not just
        // early.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, Settings.System.getString(app.getContentResolver(), "weather_city"));

        server.cities.put("深圳", SHENZHEN.replace('\'', '"'));
        // Idling for the error interval makes the scheduled retry fall due; by then the server has
        // data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(FileUtils.getWeatherTimeIntervalOnError()));
        await(() -> Settings.System.getString(app.getContentResolver(), "weather_city") != null);
        assertEquals("深圳 多云 25℃ 2", Settings.System.getString(app.getContentResolver(), "weather_city") + " "
                + Settings.System.getString(app.getContentResolver(), "weather_day1_weather") + " "
                + Settings.System.getString(app.getContentResolver(), "weather_real_temp") + " "
                + Settings.System.getString(app.getContentResolver(), "weather_day1_img_title"));
        Intent info = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> WeatherConstant.ACTION_WEATHER_INFO_ACTION.equals(i.getAction())).findFirst().get();
        Map<String, Object> map = (Map<String, Object>) info.getBundleExtra(WeatherConstant.EXTRA_WEATHER_BUNDLE)
                .getSerializable(WeatherConstant.EXTRA_WEATHER_PUT_DATA_KEY);
        assertEquals("20℃~28℃ 强 晴 小雨 中雨 北风 5级", map.get(WeatherConstant.DAY1_TEMP) + " " + map.get(WeatherConstant.DAY1_UVINDEX)
                + " " + map.get(WeatherConstant.DAY2_WEATHER) + " " + map.get(WeatherConstant.DAY4_WEATHER)
                + " " + map.get(WeatherConstant.DAY5_WEATHER) + " " + map.get(WeatherConstant.DAY5_WD)
                + " " + map.get(WeatherConstant.DAY5_WS));
        // ui2 shows the city in text7 and the temperature in text8
        assertEquals("深圳 25℃ 多云 北风 5级", shown.get("text7") + " "
                + shown.get("text8") + " " + shown.get("weatherwidgetWeatherWidget__Content")
                + " " + shown.get("weatherwidgetWeatherWidget__WindDirection5") + " " + shown.get("weatherwidgetWeatherWidget__WindScale5"));
        // Stops the local server so it does not outlive the test.
        server.stop();
    }
}
