/*
 * Exercises the utility views off-screen: a cycling picker list, a date picker built from three of
 * them, a letter index list, a lyric view and a spectrum view. Views are measured and laid out at
 * fixed sizes and drawn onto RecordingCanvas, which keeps the drawn texts and a line count instead
 * of pixels, so tests can assert on what would appear. Touches go as MotionEvents straight to
 * onTouchEvent. Timed behaviour is moved on by idling the main looper or by waiting on real
 * threads.
 */
package com.android.utils.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.utils.R;
import com.android.utils.ui.letter.LetterListView;
import com.android.utils.ui.letter.LetterManager;
import com.android.utils.ui.lyric.Lyric;
import com.android.utils.ui.lyric.LyricConfig;
import com.android.utils.ui.lyric.LyricView;
import com.android.utils.ui.lyric.MusicInfo;
import com.android.utils.ui.picker.CycleListView;
import com.android.utils.ui.picker.DatePicker;
import com.android.utils.ui.spectrum.SpectrumView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The application context is enough for the views built without a window; only the spectrum
     * test creates an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a view draws: the texts (marked * in the lyric highlight colour) and the number of lines. */
    private static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        int lines;

        RecordingCanvas() {
            // The bitmap gives the canvas a surface, so drawing calls that are not overridden
            // still have somewhere to go.
            super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only the paint colour marks the current lyric line, so it is turned into a trailing
            // * that a list of strings can compare.
            texts.add(text + (paint.getColor() == LyricConfig.lyricHilightColor ? "*" : ""));
        }

        @Override
        public void drawLines(float[] pts, Paint paint) {
            // Each line takes four floats, x and y of both ends, so eight floats count as two
            // lines.
            lines += pts.length / 4;
        }
    }

    /**
     * EXACTLY specs force the given size whatever the view would ask for; the view is returned so
     * calls can be chained.
     */
    private static <V extends View> V layout(V view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static MotionEvent touch(int action, float y) {
        // Down time 0, event time now, x fixed at 50 and meta state 0; only y varies, as every
        // drag here is vertical.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, y, 0);
    }

    @Test
    public void cycleListViewReadsAttributesAndTurnsByDrag() {
        // The attributes come from a built AttributeSet, so the constructor's attribute parsing is
        // tested without a layout file.
        CycleListView view = new CycleListView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cycleListTextColor, "#ff0000").addAttribute(R.attr.cycleListTextSize, "20px")
                .addAttribute(R.attr.cycleListShowCount, "3").build());
        assertEquals(Color.RED, view.getTextColor());
        assertEquals(20f, view.getTextSize(), 0);
        assertEquals(3, view.getShowCount());
        ArrayList<CycleListView.Item> items = new ArrayList<>();
        for (String text : new String[] {"a", "b", "c", "d", "e"}) {
            CycleListView.Item item = new CycleListView.Item();
            item.setText(text);
            items.add(item);
        }
        view.setList(items);
        // Index 2 of the five items is "c".
        view.setCurrIndex(2);
        List<String> changes = new ArrayList<>();
        view.setOnChangeListener(v -> changes.add(v.getShowCurrent().getText()));
        // Laid out 90 pixels high with three items showing, so each row is 30 pixels tall.
        layout(view, 100, 90).draw(new RecordingCanvas());
        assertEquals("c", view.getShowCurrent().getText());
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 60));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 30)); // one item (90 / 3) up
        view.draw(new RecordingCanvas());
        // The current item and the listener are checked after a draw and a main looper idle; the
        // listener must have reported "d" exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("d", view.getShowCurrent().getText());
        assertEquals(Arrays.asList("d"), changes);
    }

    @Test
    public void datePickerShowsTheDateInLocaleOrder() {
        DatePicker picker = new DatePicker(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.datePickerStartYear, "2000").addAttribute(R.attr.datePickerEndYear, "2050").build());
        picker.init(2024, 1, 29, null);
        CycleListView year = picker.findViewById(com.android.launchertheme.R.id.utils_date_year);
        CycleListView month = picker.findViewById(com.android.launchertheme.R.id.utils_date_month);
        CycleListView day = picker.findViewById(com.android.launchertheme.R.id.utils_date_day);
        assertEquals("2024 1 29", year.getShowCurrent().getNumber() + " " + month.getShowCurrent().getNumber() + " "
                + day.getShowCurrent().getNumber());
        // The 2000 to 2050 range yields 50 years, so one end of the range is not listed.
        assertEquals(50, year.getList().size());
        assertEquals(29, day.getList().size()); // February of a leap year
        ViewGroup parent = picker.findViewById(com.android.launchertheme.R.id.utils_date_parent);
        // Under the test's default locale the parent holds month, then day, then year.
        assertEquals(Arrays.asList(month, day, year), Arrays.asList(parent.getChildAt(0), parent.getChildAt(1), parent.getChildAt(2)));
    }

    @Test
    public void letterListViewReportsLetterAndItsPositionInSortedData() {
        LetterListView list = layout(new LetterListView(context), 60, 1500);
        LetterManager manager = list.getLetterManager();
        List<LetterManager.ILetterKeyValue> data = new ArrayList<>();
        for (String name : new String[] {"中国", "cat", "apple", "文字", "Zoo"}) {
            // Each entry is a lambda whose sort key is its name.
            data.add(() -> name);
        }
        manager.setAndSortValue(data);
        List<String> order = new ArrayList<>();
        for (LetterManager.ILetterKeyValue value : data) {
            order.add(value.getLetterKeyValue());
        }
        // Entries are ordered by initial letter, with Chinese names placed by their pinyin
        // initial: a, c, w, then the two z entries.
        assertEquals(Arrays.asList("apple", "cat", "文字", "Zoo", "中国"), order);
        // The first entry under z is Zoo, at index 3.
        assertEquals(3, manager.getPositionByLetter("z"));
        List<String> selected = new ArrayList<>();
        list.setLetterListener((letter, sel, cur) -> selected.add(letter + sel + "/" + cur));
        // Clicking row 23 of the letter list selects W. The listener gets the letter, 2 as the
        // index of W's entry in the sorted data, and the row 23.
        list.performItemClick(list.getChildAt(23), 23, 23);
        assertEquals(Arrays.asList("W2/23"), selected);
    }

    @Test
    public void lyricViewFollowsThePlayerAndSeeksOnDrag() throws Exception {
        File lrc = tmp.newFile("song.lrc");
        // [ti:song] is a tag, not a timed line. The third line carries two times, so "second" is
        // sung at 5.5 s and again at 20 s.
        Files.write(lrc.toPath(), "[ti:song]\n[00:01.00]第一句\n[00:05.50][00:20.00]second\n[00:10.00]third\n".getBytes("utf-8"));
        MusicInfo info = new MusicInfo();
        info.title = "Song";
        info.displayName = "song.mp3";
        info.lyricFile = lrc;
        // player[0] is the position the controller reports, 6 s; player[1] records the last seek
        // and stays -1 until one happens.
        long[] player = {6000, -1};
        LyricView view = layout(new LyricView(context), 400, 300);
        view.setPlayMusicService(new LyricView.IAudioPlayController() {
            public long position() {
                return player[0];
            }

            public boolean isPlaying() {
                return true;
            }

            public String getTrackName() {
                return "song";
            }

            public void seek(long msec) {
                player[1] = msec;
            }
        });
        Lyric lyric = new Lyric(info);
        view.setLyric(lyric);
        // The lyric catches up with the player asynchronously, so the test waits up to 250 times
        // 20 ms (5 s) for its time to reach 6000 ms. It then stops the view so drawing sees a
        // fixed state.
        for (int i = 0; i < 250 && lyric.getTime() != 6000; i++) {
            Thread.sleep(20);
        }
        view.stop();
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        // Lines are drawn in time order. At 6 s the 5.5 s line is current and highlighted, and
        // "second" is drawn again for 20 s.
        assertEquals(Arrays.asList("第一句", "second*", "third", "second"), canvas.texts);
        Paint.FontMetricsInt fm = new Paint() {{ setTextSize(LyricConfig.textSize); }}.getFontMetricsInt();
        // The height of one lyric row in pixels: the font's height at the lyric text size plus the
        // vertical spacing.
        int line = fm.bottom - fm.top + LyricConfig.V_SPACE;
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        // Dragging up by one row moves to the next line, at 10 s, and lifting the finger seeks the
        // player there, so player[1] becomes 10000.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200 - line));
        view.draw(new RecordingCanvas());
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 200 - line));
        assertEquals(10000, player[1]);
    }

    /** The capture size range is a native of the audio HAL. */
    @Implements(Visualizer.class)
    public static class CaptureSizeShadow extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Minimum and maximum capture size, in that order.
            return new int[] {128, 1024};
        }
    }

    @Test
    @Config(shadows = CaptureSizeShadow.class)
    public void spectrumViewDrawsTheCapturedFft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpectrumView view = new SpectrumView(activity, null);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 300));
        // Idling lets the view attach to the window; the Visualizer it then holds is taken from
        // its private field mVisualizer.
        shadowOf(Looper.getMainLooper()).idle();
        Visualizer visualizer = ReflectionHelpers.getField(view, "mVisualizer");
        ShadowVisualizer shadow = Shadow.extract(visualizer);
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // Every FFT byte is 20, a non-zero signal, so the spectrum has something to draw.
                Arrays.fill(fft, (byte) 20);
                return Visualizer.SUCCESS;
            }
        });
        // Delivers one capture to the view before it is laid out and drawn.
        shadow.triggerDataCapture();
        layout(view, 400, 300);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        // The spectrum is drawn with drawLines, so a non-zero count shows the captured FFT reached
        // the canvas.
        assertTrue(canvas.lines > 0);
        view.release();
    }
}
