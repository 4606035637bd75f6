/*
 * Opens one page at a time through PageRecorder and drives each widget on it the way the system
 * would: broadcasts, content provider rows, settings changes, stubbed Bluetooth and camera
 * services, and simulated button events. Each test then reads what the widget showed (view content
 * or visibility) or what it sent out (broadcasts, service calls, settings, activity starts). Views
 * a widget draws into are created by the test and handed to open by name, so their size or type is
 * under the test's control. The @After method closes the page and clears the static Bluetooth
 * answers and the night flag, because these outlive a single test.
 */
package com.talterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.acloud.newinterface.MusicBean;
import com.android.launchertheme.R;
import com.bt.BTDevice;
import com.bt.service.BTService;
import com.fentavan.can.service.NwdProtocalParser;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.carkitcamserver.CamManagerService;
import com.obtevo.surface.TextureViewEx;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import com.android.launcher2.AllappsManager;
import com.android.launcher2.Launcher;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** Each launcher widget created by BaseLogic for a page: its input and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by every test. It is closed after each one, so a test must open a page before anything
     * can fail in it.
     */
    private PageRecorder page;

    /**
     * Undoes shared static state: stubbed Bluetooth answers and the global night flag would
     * otherwise leak into the next test.
     */
    @After
    public void close() {
        page.close();
        BTService.answers.clear();
        GlobalManage.mbNightMode = false;
    }

    /**
     * Returns the most recent broadcast recorded by Robolectric; it fails when nothing has been
     * sent yet.
     */
    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /**
     * Idles the main looper after sending, so that the page's receivers have handled the intent
     * before the caller reads the page.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        PageRecorder.idleUntil(() -> true);
    }

    @Test
    public void musicShowsTheTrackAndSendsPlayCommands() {
        page = PageRecorder.open("ui1_horizontal");
        MusicBean song = new MusicBean();
        song.TITLE = "Song";
        song.ARTIST = "Singer";
        song.DATA = "/music/a.mp3";
        song.ID = "5";
        song.ALBUM_ID = "7";
        // The track comes as a serializable MusicBean extra; the title is polled because the page
        // updates after the broadcast is handled.
        app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("id", song).putExtra("playing", true));
        PageRecorder.idleUntil(() -> page.content("musicwidgetMusicWidget_Common__Title") != null);
        assertEquals("[Song]", page.content("musicwidgetMusicWidget_Common__Title"));
        assertEquals("[Singer]", page.content("musicwidgetMusicWidget_Common__Artist"));
        // The album image is given as the track's file path behind an "album@" prefix, not as the
        // album id.
        assertEquals("[album@/music/a.mp3]", page.content("musicwidgetMusicWidget_Common__AlbumImage"));
        page.event("musicwidget", "musicwidgetMusicWidget_Common__PlayPause");
        assertEquals("com.fentavan.action.music.on_widget_button_click", lastBroadcast().getAction());
        // Play/pause is forwarded as a widget button broadcast with button code 2.
        assertEquals(2, lastBroadcast().getIntExtra("extra_button", 0));
    }

    @Test
    public void musicSliderReleasedHalfWaySeeksToHalfTheTrack() {
        View slider = new View(app);
        // Gives the slider a real 200-pixel width before the page takes it over.
        slider.layout(0, 0, 200, 20);
        page = PageRecorder.open("ui3_horizontal", "slider1", slider);
        send(new Intent("com.fentavan.ACTION_REFRESH_WIDGETPLAYTIME").putExtra("extra_widgettotaltime", 240000L)
                .putExtra("extra_widgetcurtime", 60000L));
        // Progress is per mille: 60000 of 240000 ms is a quarter, shown as 250.
        assertEquals("[250]", page.content("musicwidgetMusicWidget_Common__ProgressBar"));
        page.event("musicwidget", "onStopTrackingTouch", "musicwidgetMusicWidget_Common__ProgressBar", "500");
        assertEquals("com.fentavan.ACTION_PLAY_COMMAND", lastBroadcast().getAction());
        // Releasing at 500 seeks to half the track: 500/1000 of 240000 ms is 120000 ms.
        assertEquals(120000, lastBroadcast().getIntExtra("extra_playtime", 0));
    }

    @Test
    public void btMusicShowsTheA2dpStateAndTrackAndSendsItsCommands() {
        // Stubbed service answers: A2DP connected and playing, so the connected controls and the
        // playing state should both show on open.
        BTService.answers.put("isConnectA2DP", true);
        BTService.answers.put("isBTMusicPlaying", true);
        page = PageRecorder.open("ui3_horizontal");
        PageRecorder.idleUntil(() -> "1".equals(page.display("btmusicwidgetBtMusicWidget__ConnectShowCtrls")));
        assertEquals("1", page.display("btmusicwidgetBtMusicWidget__PlayStatus"));
        send(new Intent("com.bt.ACTION_AVRCP_MUSIC_ID3").putExtra("extra_avrcp_id3_title", "Track")
                .putExtra("extra_avrcp_id3_artist", "Band"));
        assertEquals("[Track]", page.content("btmusicwidgetBtMusicWidget__TrackName"));
        page.event("btmusicwidget", "btmusicwidgetBtMusicWidget__ForcePlay");
        page.event("btmusicwidget", "btmusicwidgetBtMusicWidget__ForceStop");
        page.event("btmusicwidget", "btmusicwidgetBtMusicWidget__Next");
        // The expected calls are checked as a substring, because opening the page may make other
        // service calls first.
        String calls = BTService.calls.toString();
        assertTrue(calls, calls.contains("playControl 4, setBtMusicMute false, playControl 1, setBtMusicMute false, playControl 2"));
    }

    /** A provider answering every query with one row ({@link #row}, cut to the projection). */
    public static class Rows extends ContentProvider {
        /**
         * Shared by all instances and all tests; each test sets it before registering the provider
         * under its own authority.
         */
        static Object[] row;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // Copies as many values as the projection has columns; a longer projection gets null
            // in the extra columns.
            c.addRow(Arrays.copyOf(row, p.length));
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void phoneShowsDeviceQuickDialAndCallStateAndDialsAndHangsUp() {
        BTService.answers.put("getConnectDevice", new BTDevice("00:11:22:33:44:55", "MyPhone"));
        BTService.answers.put("getLocalDeviceName", "Car");
        // The quick-dial query gets "Mom" as the name shown and 10086 as the number dialled by the
        // first quick-dial button.
        Rows.row = new Object[]{"10086", "Mom"};   // the phone app's quick-dial entries and contacts
        Robolectric.setupContentProvider(Rows.class, "com.talterio.btphone");
        page = PageRecorder.open("ui2_horizontal");
        // The provider is read after the page opens, so the test waits for the first quick-dial
        // text.
        PageRecorder.idleUntil(() -> page.content("phonewidgetPhoneWidget_Common__QuickDialText1") != null);
        assertEquals("[Car]", page.content("phonewidgetPhoneWidget_Common__BtDevice"));
        assertEquals("[MyPhone]", page.content("phonewidgetPhoneWidget_Common__ConnectDevice"));
        assertEquals("[Mom]", page.content("phonewidgetPhoneWidget_Common__QuickDialText1"));
        page.event("phonewidget", "phonewidgetPhoneWidget_Common__QuickDialButton1");
        // An incoming call switches the tips text to the call-waiting string and shows the answer
        // button.
        send(new Intent("com.bt.ACTION_BT_INCOMING_CALL"));
        assertEquals("[" + app.getString(R.string.bt_calledwaiting) + "]", page.content("phonewidgetPhoneWidget_Commons__Tips"));
        assertEquals("1", page.display("phonewidgetPhoneWidget_Commons__Answer"));
        page.event("phonewidget", "phonewidgetPhoneWidget_Commons__PhoneHangUp");
        assertTrue(BTService.calls.toString(), BTService.calls.contains("dial_BC 10086") && BTService.calls.contains("cancelCall"));
        // A mic-mute broadcast with state true is expected to show the view named NoMute.
        send(new Intent("com.fentavan.ACTION_BT_MIC_MUTE_STATE_CHANGE").putExtra("extra_bt_mic_mute_state", true));
        assertEquals("1", page.display("phonewidgetPhoneWidget_Commons__NoMute"));
    }

    @Test
    public void calendarShowsTimeDateAndTheMonthWithLunarDays() {
        // Only the page's creation runs under the Chinese locale, so that the month grid is built
        // with lunar day names. The locale goes back to US in finally even if opening fails.
        Locale.setDefault(Locale.CHINA);
        try {
            page = PageRecorder.open("ui5_horizontal", "list1", new View(app));
        } finally {
            Locale.setDefault(Locale.US);
        }
        assertTrue(page.content("calendarwidgetCalendarWidget_Common__Time").matches("\\[\\d\\d:\\d\\d]"));
        assertEquals("[" + Calendar.getInstance().get(Calendar.YEAR) + "]", page.content("calendarwidgetCalendarWidget_Common__Date_Year"));
        // The month grid arrives as the object content of the list1 view the test passed in.
        String month = page.last("setViewObjectContent", "list1");
        // Counts the occurrences of the cell marker: 42 cells, six rows of seven days.
        assertEquals(42, month.split("Calendar_Old_calendar").length - 1);
        // The second lunar day's name appears in every month, so it must be somewhere in the grid.
        assertTrue(month, month.contains("初二"));
    }

    @Test
    public void weatherShowsTheDaysAndAsksForARefresh() {
        page = PageRecorder.open("ui2_horizontal");
        HashMap<String, String> w = new HashMap<>();
        w.put("city", "Beijing");
        w.put("day1_temp", "10℃~20℃");
        w.put("day4_wd", "South");
        w.put("day4_ws", "1");
        w.put("day5_wd", "North");
        w.put("day5_ws", "3");
        Bundle b = new Bundle();
        // Weather arrives as a serializable map inside a bundle under the "bundle" extra; keys
        // ending in a day number feed the views with that number.
        b.putSerializable("weatherInfo", w);
        send(new Intent("com.fentavan.weather.info.ACTION").putExtra("bundle", b));
        assertEquals("[Beijing]", page.content("weatherwidgetWeatherWidget__City"));
        assertEquals("[10℃~20℃]", page.content("weatherwidgetWeatherWidget__DayTemperatureRange"));
        assertEquals("[South]", page.content("weatherwidgetWeatherWidget__WindDirection4"));
        assertEquals("[North]", page.content("weatherwidgetWeatherWidget__WindDirection5"));
        assertEquals("[3]", page.content("weatherwidgetWeatherWidget__WindScale5"));
        // Refresh is requested by broadcast, not by a direct call.
        page.event("weatherwidget", "weatherwidgetWeatherwidget_Common__RefreshWeather");
        assertEquals("com.fentavan.action.ACTION_OVERSEAS_REFRESH_WEATHER", lastBroadcast().getAction());
    }

    @Test
    public void canSpeedShowsSpeedAndEngineSpeedFromTheCanData() {
        page = PageRecorder.open("ui7_horizontal");
        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 88;
        car.mEngineSpeed = 2600;
        // CarInfo is encoded to the CAN byte format by the parser itself, so this test follows
        // that format wherever it changes.
        send(new Intent("com.fentavan.can.action_data4_out").putExtra("extra_data4_out", NwdProtocalParser.getCarInfoByte(car)));
        assertEquals("[88]", page.content("canspeadwidgetCanSpead__InstantanSpeedContent"));
        assertEquals("[2600]", page.content("canspeadwidgetCanSpead__EngineSpeedContent"));
        // With speedmode 1, 100 is shown as 62, and later the GPS speed of about 50 km/h as 31.
        // Both values are about 0.62 times their input, so the mode stays in force across the
        // switch to GPS.
        send(new Intent("com.test.keyevent").putExtra("instant", 100).putExtra("speedmode", 1));
        assertEquals("[62]", page.content("canspeadwidgetCanSpead__InstantanSpeedContent"));
        // From here on, the speed shown comes from location fixes instead of CAN data.
        send(new Intent("com.fentavan.ACTION_AUTO_MATICSPEED").putExtra("automaticSpeed", 1));   // speed from GPS
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setSpeed(13.9f);   // 50 km/h
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        PageRecorder.idleUntil(() -> true);
        assertEquals("[31]", page.content("canspeadwidgetCanSpead__InstantanSpeedContent"));
    }

    @Test
    public void remoteCameraPreviewsRecordsAndShowsTheRecordState() {
        TextureViewEx front = new TextureViewEx(app), rear = new TextureViewEx(app);
        page = PageRecorder.open("ui3_horizontal", "Textureview1", front, "Textureview2", rear);
        // The front surface has to be available before the preview opens, so that the surface can
        // be handed to the camera service.
        front.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 8, 8);
        page.event("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenPreview");
        // Waits until the service has received the front surface; recording and taking a picture
        // come only after that.
        PageRecorder.idleUntil(() -> CamManagerService.CALLS.contains("setHDFrontSurface"));
        page.event("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__Recording");
        page.event("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture");
        assertTrue(CamManagerService.CALLS.toString(), CamManagerService.CALLS.containsAll(
                List.of("registCallback", "setHDFrontSurface", "startstopHDFrontRecord", "takeHDFrontPicture")));
        // notifyState declares a checked exception; it is rethrown as an assertion failure because
        // the test method does not declare one.
        try {
            CamManagerService.notifyState("STATE_RECORD", "1", "0");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        PageRecorder.idleUntil(() -> true);
        // Record state "1" for the front camera shows the front recording icon.
        assertEquals("1", page.display("remotecamerawidgetRemoteCamWidget__RecordingIconFront"));
    }

    @Test
    public void smallWindowsListsTheAppsAndOpensTheChosenOne() {
        PackageInfo radio = new PackageInfo();
        radio.packageName = "com.fentavan.radio";
        radio.versionName = "2.0";
        radio.applicationInfo = new ApplicationInfo();
        radio.applicationInfo.packageName = radio.packageName;
        radio.applicationInfo.nonLocalizedLabel = "Radio";
        shadowOf(app.getPackageManager()).installPackage(radio);
        Settings.System.putString(app.getContentResolver(), "smallwindowlist_default_application",
                "com.fentavan.radio,com.fentavan.radio.home_horizontalActivity");
        // Turning the double-record plugin on is what leaves the default app unticked in the list.
        Settings.System.putInt(app.getContentResolver(), "double_record_plugin_memory", 1);
        page = PageRecorder.open("ui3_horizontal");
        page.event("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow");
        // The list widget is found through the page's view mapping rather than by a fixed view
        // name.
        String list = page.last("setViewObjectContent", page.viewOf("smallwindowswidgetSmallWindowsWidget_SmallWindow__List"));
        // the default app is not ticked while the double-record plugin is on
        assertTrue(list, list.contains("Radio, smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationVersion, 2.0, "
                + "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier, false]"));
        // Choosing entry 0 (the only installed app) sends the widget name, package and class to
        // the launcher's small-window view and shows the load page.
        page.event("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application", "0");
        assertEquals("[SmallWindowsWidget, com.fentavan.radio, com.fentavan.radio.home_horizontalActivity]",
                page.content("nwdlauncher2LaunchCommon__SmallWindowApp"));
        assertEquals("1", page.display("smallwindowswidgetSmallWindowsWidget_Common__LoadPage"));
    }

    @Test
    public void imagePickerPicksAPictureAndShowsIt() throws Exception {
        File dir = GlobalManageTest.configDir();
        // Deletes the stored picture first, so that its presence later proves the picker wrote it.
        new File(dir, "app/kutu1").delete();
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery provider answers the picked image's query with the temporary PNG's path.
        Rows.row = new Object[]{png.getPath()};
        Robolectric.setupContentProvider(Rows.class, "widgets.gallery");
        // The launcher is only constructed, not created. It serves as the activity that starts the
        // pick intent and receives its result.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).get();
        ImageView frame = new ImageView(app);
        frame.layout(0, 0, 80, 60);
        // The widget starts activities through this static launcher reference; finally clears it
        // for the other tests.
        PageRecorder.setStatic(GlobalManage.class, "mhome_horizontalActivity", launcher);
        try {
            page = PageRecorder.open(launcher, "ui3_horizontal", "image27", frame);
            page.event("imagepickerwidget", "imagepickerwidgetImagePickerView__Selete");
            ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // Feeds the pick result straight into the page logic, using the request code the
            // widget chose.
            page.logic.onActivityResult(pick.requestCode, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://widgets.gallery/images/1")));
            PageRecorder.idleUntil(() -> true);
            // The picked image is copied into the config folder from configDir, and the picked
            // bitmap is then given to image27.
            assertTrue(new File(dir, "app/kutu1").exists());
            assertEquals("1", page.display("imagepickerwidgetImagePickerView__ImageView"));
            assertTrue(page.last("setViewObjectContent", "image27")
                    .startsWith("[android.graphics.Bitmap"));
        } finally {
            PageRecorder.setStatic(GlobalManage.class, "mhome_horizontalActivity", null);
        }
    }

    @Test
    public void dayNightFollowsTheHeadlights() {
        page = PageRecorder.open("home_horizontal");
        // Sets the MCU system state first; the notify on the device-state key is what makes the
        // widget read both values again.
        Settings.System.putInt(app.getContentResolver(), "mcu_System_setting_state", 0x8000);
        Settings.System.putInt(app.getContentResolver(), "mcu_no_source_device_state", 2);
        app.getContentResolver().notifyChange(Settings.System.getUriFor("mcu_no_source_device_state"), null);
        PageRecorder.idleUntil(() -> true);
        assertEquals("[night]", page.content("daynightwidgetDayNightWidget__Background"));
        assertEquals("1", page.display("daynightwidgetDayNightWidget__NightBackground"));
        assertTrue(GlobalManage.mbNightMode);
        Settings.System.putInt(app.getContentResolver(), "mcu_no_source_device_state", 0);
        app.getContentResolver().notifyChange(Settings.System.getUriFor("mcu_no_source_device_state"), null);
        PageRecorder.idleUntil(() -> true);
        assertEquals("[day]", page.content("daynightwidgetDayNightWidget__Background"));
        assertEquals("1", page.display("daynightwidgetDayNightWidget__DayBackground"));
        // The manual switch overrides the MCU value. Switching it off goes back to the day state
        // that the MCU still reports.
        Settings.System.putInt(app.getContentResolver(), "key_day_night_switch", 1);   // the manual switch forces night
        PageRecorder.idleUntil(() -> true);
        assertEquals("[night]", page.content("daynightwidgetDayNightWidget__Background"));
        Settings.System.putInt(app.getContentResolver(), "key_day_night_switch", 0);   // off again: the MCU's day
        PageRecorder.idleUntil(() -> true);
        assertEquals("[day]", page.content("daynightwidgetDayNightWidget__Background"));
        assertEquals("1", page.display("daynightwidgetDayNightWidget__DayBackground"));
    }

    @Test
    public void colourChangeShowsThePickedColourAndKeepsIt() {
        page = PageRecorder.open("uib_horizontal");
        String demo = page.viewOf("colorchangewidgetColorChange__ColorDemo");
        page.event("colorchangewidget", "colorchangewidgetColorChange__SetColorRed");
        // The red preset shows as 0xffff5050 on the demo view; picked colours are shown with a
        // full alpha byte.
        assertEquals("0xffff5050", page.last("setViewColor", demo));
        // The picker sends its colour as a decimal string of the RGB value without alpha.
        page.event("colorchangewidget", "colorpicker_update_color", "colorchangewidgetColorChange__ColorSeletor",
                String.valueOf(0x00ff00));
        assertEquals("0xff00ff00", page.last("setViewColor", demo));
        page.event("colorchangewidget", "colorchangewidgetColorChange__SetColorOK");
        assertEquals("0xff00ff00", page.last("setViewColor", page.viewOf("colorchangewidgetColorChange__ColorCtrls")));
        // OK applies the colour to the widget's controls and stores the plain RGB value, without
        // the alpha byte shown on screen.
        assertEquals(0x00ff00, Settings.System.getInt(app.getContentResolver(), "nwd_colorchange", 0));
    }

    @Test
    public void fastAppAddsLaunchesAndRemovesAShortcut() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo nav = new ResolveInfo();
        nav.activityInfo = new ActivityInfo();
        nav.activityInfo.packageName = "com.nav.app";
        nav.activityInfo.name = "com.nav.app.Main";
        nav.activityInfo.applicationInfo = new ApplicationInfo();
        nav.nonLocalizedLabel = "Nav";
        // Registers a launcher activity for the main intent so that the app list has an entry to
        // add.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, nav);
        page = PageRecorder.open("ui9_horizontal");
        page.event("fastappwidget", "fastappwidgetFastApp__BtnAddApp1");
        assertEquals("com.fentavan.action.suspension.DISPLAY_GRIDVIEW", lastBroadcast().getAction());
        // Waits for the app list to know the nav app, because the add broadcast is looked up in
        // it.
        PageRecorder.idleUntil(() -> AllappsManager.getInstance().getApp("com.nav.app", "com.nav.app.Main") != null);
        send(new Intent("com.fentavan.action.suspension.ADD_CONTENT").putExtra("packageName", "com.nav.app")
                .putExtra("className", "com.nav.app.Main"));
        assertEquals("[Nav]", page.content("fastappwidgetFastApp__LbNameApp1"));
        // The shortcut is persisted as package and class followed by more fields, so only the
        // prefix is checked.
        assertTrue(Settings.System.getString(app.getContentResolver(), "nwd_fastapps").startsWith("com.nav.app,com.nav.app.Main,"));
        page.event("fastappwidget", "fastappwidgetFastApp__BtnApp1");
        assertEquals("com.nav.app.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A long press removes the shortcut and brings its add button back.
        page.event("fastappwidget", "fastappwidgetFastApp__BtnLongPressApp1");
        assertEquals("1", page.display("fastappwidgetFastApp__BtnAddApp1"));
    }

    @Test
    public void statusBarSendsKeysSetsTheLampAndShowsWifi() {
        page = PageRecorder.open("ui1_horizontal");
        page.event("statusbarwidget", "statusbarwidgetStatusbarWidget_ComonKey__BackKey");
        // The back key is sent to the MCU as a raw protocol byte array in a broadcast.
        byte[] key = lastBroadcast().getByteArrayExtra("protocal");
        assertEquals("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL", lastBroadcast().getAction());
        // ISO-8859-1 maps each byte to one char, so indexOf finds the byte position; the value
        // must appear after the first byte.
        assertTrue(Arrays.toString(key), new String(key, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf(18) > 0);
        page.event("statusbarwidget", "statusbarwidgetStatusbarWidget_TriColorLamp__SetRed");
        assertEquals("1", page.display("statusbarwidgetStatusbarWidget_TriColorLamp__RedShow"));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setSSID("CarNet");
        // A strong -40 dBm signal with a connected SSID is expected to show the top signal image.
        shadowOf(wifi).setRssi(-40);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        send(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        assertEquals("[wifi4]", page.content("statusbarwidgetStatusbarWidget_CommKey__WifiSignal"));
    }

    @Test
    public void widgetExchangeShowsTheGroupOfTheCurrentSource() {
        RelativeLayout music = new RelativeLayout(app), radio = new RelativeLayout(app);
        page = PageRecorder.open("ui1_horizontal", "group7", music, "group6", radio);
        // The source id is a byte extra; source 4 shows the radio group and hides the music group.
        send(new Intent("com.fentavan.action.ACTION_CHANGE_SOURCE").putExtra("extra_source_id", (byte) 4));
        assertEquals("1", page.display("nwdwidgetexchangenwdwidgetexchange_Common__Radio"));
        assertEquals("0", page.display("nwdwidgetexchangenwdwidgetexchange_Common__Music"));
        // Starting media playback for app id 2 switches the shown group back to music.
        send(new Intent("com.fentavan.ACTION_MEDIA_PLAY").putExtra("extra_app_id", 2));
        assertEquals("1", page.display("nwdwidgetexchangenwdwidgetexchange_Common__Music"));
    }
}
