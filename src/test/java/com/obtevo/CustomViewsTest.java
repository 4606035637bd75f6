/*
 * Builds each custom view directly from a context and an attribute set, drives it through
 * setViewContent, getViewContent, touches or clicks, and checks the result. Every view can report
 * to one shared listener, which turns each callback into an "event [args]" string in the events
 * list, so a test can assert on the whole sequence. Helpers build attribute sets from id/value
 * pairs, motion events at the current time, and small PNG files on disk. Some tests idle the main
 * looper before reading views that post their updates.
 */
package com.obtevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.obtevo.analogclockex.AnalogClockEx;
import com.obtevo.button.ZoomButton;
import com.obtevo.checkboxex.CheckBoxEx;
import com.obtevo.colorpickerview.ColorPickerView;
import com.obtevo.digitalimageview.DigitalImageView;
import com.obtevo.listviewex.ListViewEx;
import com.obtevo.lyricview.Lyric;
import com.obtevo.lyricview.LyricConfig;
import com.obtevo.lyricview.LyricInfo;
import com.obtevo.lyricview.LyricView;
import com.obtevo.seekbararc.SeekBarArc;
import com.obtevo.smallwindow.SmallWindow;
import com.obtevo.seekbarex.SeekBarEx;
import com.obtevo.surface.TextureViewEx;
import com.obtevo.view.ShadowMask;
import com.obtevo.viewpagerex.ViewPagerEx;
import com.obtevo.visualizeview.RoadCarRootView;
import com.talterio.ICustomControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each custom view inflated with its attributes, answering setViewContent/getViewContent and sending its events. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final ICustomControl.OnCustomControlListener listener =
            (v, event, args) -> events.add(event + " " + Arrays.toString(args));

    private static AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder b = Robolectric.buildAttributeSet();
        // Expects an even-length list of an attribute id followed by its string value; an odd
        // length or another type throws.
        for (int i = 0; i < pairs.length; i += 2) b.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        return b.build();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // A single event with the given action at the current uptime, with no meta state.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    private static String png(int w) throws Exception {
        File f = File.createTempFile("digit", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a blank w-by-w PNG, giving views that need an image path a real file.
            Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void digitalImageViewShowsOneImagePerDigitAndRunsItsAnimation() throws Exception {
        DigitalImageView v = new DigitalImageView(app, attrs(R.attr.digital_image,
                "1," + png(4) + ",10,10,2," + png(4) + ",10,10", R.attr.digital_text, "1"));
        v.setOnCustomControlListener("", listener);
        assertEquals(1, v.getChildCount());
        v.setViewContent(new String[]{"212"});
        // "212" gives three children, one per character, even though digit 2 occurs twice.
        assertEquals(3, v.getChildCount());
        assertEquals("212", v.getViewContent("", null));
        v.setViewContent(new String[]{"digital_setAutoRunInterval", "100"});
        v.setViewContent(new String[]{"digital_setAutoRunInterval", "0"});
        // An interval of 100 starts the run and 0 stops it. The stop event also carries the shown
        // value, "1".
        assertEquals("[onStartRunDigitalImage [customctrl_attrkey], onStopRunDigitalImage [customctrl_attrkey, 1]]",
                events.toString());
    }

    @Test
    public void listViewExFillsRowsSelectsAndReportsClicks() {
        ListViewEx v = new ListViewEx(app, attrs(R.attr.listviewex02_itemLayouts, "themesettingsright_item",
                R.attr.listviewex03_displayPosition, "1"));
        v.setOnCustomControlListener("", listener);
        v.setViewObjectContent("update_all", "ui2_horizontal",
                new String[][]{{"key", "a"}, {"key", "b"}, {"key", "c"}});
        // Runs the looper's posted work, so the rows are in place before the count and content are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", v.getViewContent("getCount", null));
        // Reads the "key" column of row index 1, the second row.
        assertEquals("b", v.getViewContent("child_content", new String[]{"key", "1"}));
        v.setViewContent(new String[]{"setSelIndex", "2"});
        assertEquals("2", v.getViewContent("getSelIndex", null));
        AdapterView<?> list = (AdapterView<?>) v.getChildAt(0);
        list.performItemClick(null, 1, 1);
        // Clicking position 1 reports the action event with that position as its argument.
        assertEquals("[customctrl_actionkey [1]]", events.toString());
    }

    @Test
    public void listViewExTakesAColourAsItsSelectedBackground() {
        ListViewEx v = new ListViewEx(app, attrs(R.attr.listviewex02_itemLayouts, "ui2_horizontal_list1_item",
                R.attr.listviewex03_displayPosition, "1", R.attr.listviewex05_itemSelected, "#ff0000ff",
                R.attr.listviewex10_itemWidths, "200", R.attr.listviewex11_itemHeights, "40"));
        v.setViewObjectContent("update_all", "ui2_horizontal", new String[][]{{"key", "a"}, {"key", "b"}});
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 200, 100);
        // At a 200 by 100 size and a row height of 40, both rows are laid out as children.
        assertEquals(2, ((AdapterView<?>) v.getChildAt(0)).getChildCount());
    }

    @Test
    public void seekBarExTakesMaxAndProgressAndReportsDragging() {
        SeekBarEx v = new SeekBarEx(app, attrs(R.attr.seekbarex00_progressType, "1",
                R.attr.seekbarex02_thumb, "@drawable/canapp_menu_icon", R.attr.seekbarex03_background, "@drawable/canapp_menu_icon",
                R.attr.seekbarex04_progress, "@drawable/canapp_menu_icon", R.attr.seekbarex05_max, "50",
                R.attr.seekbarex06_value, "10"));
        v.setOnCustomControlListener("", listener);
        assertEquals(50, v.getMax());
        assertEquals("10", v.getViewContent("", null));
        // A leading "#" sets the maximum; a plain number sets the progress, so 200 and 30 result.
        v.setViewContent(new String[]{"#200"});
        v.setViewContent(new String[]{"30"});
        assertEquals(200, v.getMax());
        assertEquals("30", v.getViewContent("", null));
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        assertEquals("onStartTrackingTouch [customctrl_attrkey]", events.get(0));
        v.setEnabled(false);
        // A disabled bar is expected not to consume the touch, and it sends no further event.
        assertTrue(!v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1)));
    }

    @Test
    public void checkBoxExFollowsContentAndAutoChecksOnClick() {
        CheckBoxEx auto = new CheckBoxEx(app, attrs());
        CheckBoxEx manual = new CheckBoxEx(app, attrs(R.attr.checkboxex0_autoChecked, "false"));
        auto.setOnCustomControlListener("", listener);
        auto.setViewContent(new String[]{"true"});
        assertEquals("true", auto.getViewContent("", null));
        auto.performClick();
        manual.performClick();
        // auto flips from true to false on click; manual, with auto-checking off, stays at its
        // initial false.
        assertEquals("false", auto.getViewContent("", null));
        assertEquals("false", manual.getViewContent("", null));
        // Only auto has a listener, so the first recorded event is its click.
        assertEquals("customctrl_actionkey []", events.get(0));
        // the click's event comes after the check: its listener reads the new state
        auto.setOnCustomControlListener("", (v, event, args) -> events.add("checked " + auto.getViewContent("", null)));
        auto.performClick();
        assertEquals("checked true", events.get(events.size() - 1));
    }

    @Test
    public void viewPagerExInflatesItsSubLayoutsAsPages() {
        ViewPagerEx v = new ViewPagerEx(app, attrs(android.R.attr.id, "@id/viewpager1",
                R.attr.viewpagerex00_subLayouts, "themesettingsright_item,themesettingsright_item,themesettingsright_item"));
        // Three comma-separated layout names give three pages.
        assertEquals(3, v.getAdapter().getCount());
    }

    @Test
    public void analogClockExReadsItsDialAndHandsAndDraws() {
        AnalogClockEx v = new AnalogClockEx(app, attrs(android.R.attr.id, "@id/analogclock1",
                android.R.attr.layout_width, "96px", android.R.attr.layout_height, "96px",
                R.attr.analogclockex0_dial, "@drawable/canapp_menu_icon", R.attr.analogclockex1_hour, "@drawable/canapp_menu_icon",
                R.attr.analogclockex2_minute, "@drawable/canapp_menu_icon", R.attr.analogclockex3_second, "@drawable/canapp_menu_icon"), 0);
        v.layout(0, 0, 96, 96);
        // Passes if drawing with all four drawables completes without throwing.
        v.draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void zoomButtonShrinksWhilePressedWithItsSpeed() {
        ZoomButton v = new ZoomButton(app, attrs(R.attr.zoombutton0_downScaleX, "80", R.attr.zoombutton1_downScaleY, "80",
                R.attr.zoombutton2_speed, "250"));
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // The speed attribute becomes the duration, in milliseconds, of the animation started on
        // press.
        assertEquals(250, v.getAnimation().getDuration());
    }

    @Test
    public void lyricFollowsPlayTimeAndDraggingPicksASeekTime() throws Exception {
        File lrc = File.createTempFile("song", ".lrc");
        // The file is written in GBK, and its 500 ms offset moves each time earlier. For example,
        // 1.50 s becomes 1000 ms, which is the floor asserted later.
        Files.write(lrc.toPath(), "[ti:x]\n[offset:500]\n[00:01.50]first\n[00:03.00][00:09.00]second\n[00:05.00]third\n"
                .getBytes("GBK"));
        LyricInfo info = new LyricInfo();
        info.duration = 12000;
        Lyric lyric = new Lyric(app, lrc, info, new LyricConfig());
        Paint paint = new Paint();
        paint.setTextSize(20);
        lyric.setPaint(paint, 400, 200);
        assertTrue(lyric.canMove());
        lyric.setTime(4600);
        lyric.startMove();
        lyric.moveV(0, paint);
        // A drag of zero lines leaves the time where setTime put it.
        assertEquals(4600, lyric.getTime());
        // one line up: the same place in the next sentence (8.5 s .. 13.5 s); far down: the start
        int line = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top) + LyricConfig.V_SPACE;
        lyric.moveV(line, paint);
        // 4600 lies 100 ms into the 4500..8500 sentence, a fraction of 100/4000. The same fraction
        // of the 5000 ms next sentence gives 8500 + 125 = 8625.
        assertEquals(8500 + 5000 * 100 / 4000, lyric.getTime());
        lyric.moveV(-10 * line, paint);
        // Dragging far past the first line clamps to that line's start.
        assertEquals(1000, lyric.getTime());
        lyric.stopMove();
        lyric.drawV(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)), paint);

        LyricView view = new LyricView(app, attrs(R.attr.lyricview00_textSize, "30px", R.attr.lyricview03_lineNumber, "3"));
        view.setLyric(app, lrc, info);
        view.stop();
        // After stop, the view reports no content.
        assertEquals(null, view.getViewContent("", null));
    }

    @Test
    public void roadCarRootViewTakesTheSpeed() {
        List<Object> a = new ArrayList<>(Arrays.asList(R.attr.roadcar22_angleOfElevation, "30", R.attr.roadcar12_showAllHouses, "ture"));
        // Gives each of the first twelve styleable attributes the same colour.
        for (int i = 0; i < 12; i++) a.addAll(Arrays.asList(R.styleable.RoadCarRootView[i], "#FF203040"));
        RoadCarRootView v = new RoadCarRootView(app, attrs(a.toArray()));
        v.setViewContent(new String[]{"60"});
        v.layout(0, 0, 200, 100);
        // Passes if laying out and drawing at speed 60 complete without throwing.
        v.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void seekBarArcTakesMaxProgressAndColourAndReportsDragging() {
        SeekBarArc v = new SeekBarArc(app, attrs());
        v.setOnCustomControlListener("", listener);
        v.layout(0, 0, 100, 100);
        // As in SeekBarEx, "#240" sets the maximum and "120" the progress.
        v.setViewContent(new String[]{"#240"});
        v.setViewContent(new String[]{"120"});
        v.setViewContent(new String[]{"set_color", "0xffff0000"});
        assertEquals("120", v.getViewContent("", null));
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 0));   // top of the arc: half way
        v.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 50));   // right: 225 of 270 degrees
        // On a 240 maximum, 225 of 270 degrees is 240 * 225 / 270 = 200, which is reported both
        // while dragging and on release.
        assertEquals("[onStartTrackingTouch [customctrl_attrkey], onProgressChanged [customctrl_attrkey, 200], "
                + "onStopTrackingTouch [customctrl_attrkey, 200]]", events.toString());
        v.setEnabled(false);
        assertTrue(!v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 50)));
    }

    @Test
    public void shadowMaskCountsDownReportsAndClosesItsMenu() {
        RelativeLayout menu = new RelativeLayout(app);
        ShadowMask v = new ShadowMask(app, attrs());
        menu.addView(v);
        v.setOnCustomControlListener("", listener);
        v.setViewContent(new String[]{"start"});
        // Starting the countdown sets the content to "1".
        assertEquals("1", v.getViewContent("", null));
        // Advancing the clock by six seconds is expected to fire the timeout event.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        v.setViewContent(new String[]{"start"});
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // A touch during the second countdown reports onShadowTouch, and the content becomes "0".
        assertEquals("0", v.getViewContent("", null));
        v.setViewContent(new String[]{"return"});
        // "return" hides the parent layout, which holds the menu.
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("[onShadowTimeout [customctrl_attrkey], onShadowTouch [customctrl_attrkey]]", events.toString());
    }

    @Test
    public void colorPickerViewPicksHueFromTheRing() {
        ColorPickerView v = new ColorPickerView(app, attrs());
        v.setOnCustomControlListener("", listener);
        v.layout(0, 0, 100, 100);
        v.setViewContent(new String[]{"set_color", "0xff00ff00"});
        // The content is the decimal form of the RGB part of the set colour, without alpha.
        assertEquals(String.valueOf(0x00ff00), v.getViewContent("", null));
        v.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 50));   // 0 degrees: red
        // On a 100 by 100 view, (100, 50) is the right edge of the ring at 0 degrees, so it picks
        // red.
        assertEquals("[colorpicker_update_color [customctrl_attrkey, " + 0xff0000 + "]]", events.toString());
        v.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void textureViewExIsATextureViewReportingItsSurface() {
        TextureViewEx v = new TextureViewEx(app, attrs());
        v.setOnCustomControlListener("", listener);
        // With no surface available, the view reports "0".
        assertEquals("0", v.getViewContent("", null));
        v.performClick();
        assertEquals("[customctrl_actionkey [customctrl_attrkey]]", events.toString());
        // Compiles only because the view is a TextureView.
        assertNotNull((android.view.TextureView) v);
    }

    @Test
    public void smallWindowSwitchesToTheAppItIsGiven() {
        SmallWindow v = new SmallWindow(app, attrs(R.attr.smallwindow00_packages, "com.a,com.b",
                R.attr.smallwindow01_classes, "com.a.A,com.b.B", R.attr.smallwindow02_radius, "8"));
        // The first listed package is the current one before any switch.
        assertEquals("com.a", v.getViewContent("", null));
        // Index 1 switches to the second package in the list.
        v.setViewContent(new String[]{"StartSmallWindowApp", "1"});
        assertEquals("com.b", v.getViewContent("", null));
        // Takes a package and a class directly, outside the configured lists.
        v.setViewContent(new String[]{"SmallWindowsWidget", "com.c", "com.c.C"});
        assertEquals("com.c", v.getViewContent("", null));
        // The cast shows the view is an ActivityView; its surface is expected to be hidden at this
        // point.
        assertEquals(View.INVISIBLE, ((android.app.ActivityView) v).getSurfaceView().getVisibility());
    }
}
