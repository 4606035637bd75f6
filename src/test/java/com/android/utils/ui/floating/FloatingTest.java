/*
 * Tests the floating window helpers by watching which views the window manager holds. A simple
 * controller shows its panel and later hides it by itself. A media controller finds its child
 * views by tag, shows the player's position and duration, forwards clicks to the player and drops
 * clicks that come too soon. A menu service swaps its floating button window for a dialog window
 * and back, and a warning tip shows while a state callback is true and hides after a broadcast
 * changes it. Timed hiding is driven by advancing the main looper's clock.
 */
package com.android.utils.ui.floating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.media.IMediaController;
import com.android.utils.ui.floating.controller.AbsFloatingController;
import com.android.utils.ui.floating.controller.AbsSimpleFloatingController;
import com.android.utils.ui.floating.menu.AbsFloatingMenuService;
import com.android.utils.ui.floating.warnning.AbsWarnningTips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingTest {

    private static List<View> windows(Context context) {
        // The window service's shadow keeps the views added to it, so which windows are showing
        // can be compared as a list.
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private static void idle(int seconds) {
        // Advances the main looper clock, which runs delayed posts such as hide timers without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void simpleControllerShowsItsPanelThenHidesIt() {
        Context context = RuntimeEnvironment.getApplication();
        View panel = new View(context);
        AbsSimpleFloatingController controller = new AbsSimpleFloatingController(context) {
            protected void onCreate() {
            }

            protected View onCreateView(LayoutInflater inflater) {
                return panel;
            }

            protected void afterCreateView() {
            }
        };
        // initView builds the panel through onCreateView; refreshControlPanel(true) then adds it
        // as a window.
        controller.initView();
        controller.refreshControlPanel(true);
        assertEquals(true, windows(context).contains(panel));
        // Six seconds on the looper are enough for the panel to hide on its own.
        idle(6);
        assertEquals(false, windows(context).contains(panel));
    }

    /** The media player behind the play controls. */
    private static class Player implements IMediaController {
        final List<String> calls = new ArrayList<>();
        /**
         * Starts as playing, so the first accepted press of play/pause should pause it.
         */
        boolean playing = true;

        public void previous() {
            calls.add("previous");
        }

        public void next() {
            calls.add("next");
        }

        public boolean isPlaying() {
            return playing;
        }

        public void play() {
            playing = true;
        }

        public void pause() {
            playing = false;
        }

        public int getDuration() {
            return 180000;
        }

        public int getPosition() {
            return 42000;
        }

        public void seekTo(int position) {
            calls.add("seek " + position);
        }

        public void saveState() {
        }

        public void loadState() {
        }
    }

    @Test
    public void mediaControllerShowsPositionAndDrivesThePlayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout panel = new LinearLayout(context);
        TextView position = new TextView(context);
        TextView duration = new TextView(context);
        ImageView play = new ImageView(context);
        View next = new View(context);
        SeekBar seek = new SeekBar(context);
        // Each view is tagged with the name the controller looks it up by, and the panel holds all
        // of the others as children.
        Object[][] tagged = {{panel, "floating_controller_panel"}, {position, "floating_position"}, {duration, "floating_duration"},
                {play, "floating_play_pause"}, {next, "floating_next"}, {new View(context), "floating_previous"},
                {seek, "floating_play_schedule"}};
        for (Object[] t : tagged) {
            ((View) t[0]).setTag(t[1]);
            // The panel is skipped so that it is not added to itself.
            if (t[0] != panel) {
                panel.addView((View) t[0]);
            }
        }
        Player player = new Player();
        AbsFloatingController controller = new AbsFloatingController(context, player) {
            protected void afterCreateView() {
            }

            protected void onCreate() {
            }

            protected View onCreateView(LayoutInflater inflater) {
                return panel;
            }
        };
        controller.initView();
        // Full screen shows the control panel; the idle lets the show finish before it is checked.
        controller.toggleFullScreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, controller.isControlPanelShow() && windows(context).contains(panel));
        // 42000 ms shows as 0:42 and 180000 ms as 3:00; the seek bar counts in seconds, 42 of 180.
        assertEquals("0:42 3:00 42/180", position.getText() + " " + duration.getText() + " " + seek.getProgress() + "/" + seek.getMax());
        // A click within 200 ms of the previous accepted click is dropped.
        controller.setAllowClickTime(200);
        next.performClick();
        play.performClick(); // too soon after the last click: ignored
        assertEquals("[next]", player.calls.toString());
        assertEquals(true, player.playing);
        // After 250 ms, past the 200 ms limit, the play click is accepted and pauses the player.
        Thread.sleep(250);
        play.performClick();
        assertEquals(false, player.playing);
        // Four more seconds on the looper hide the panel again.
        idle(4);
        assertEquals(false, controller.isControlPanelShow() || windows(context).contains(panel));
    }

    /** A floating button that opens a dialog. */
    public static class MenuService extends AbsFloatingMenuService {
        /**
         * Kept so the test can reach the window views the service places these views in.
         */
        View button;
        View dialog;

        protected void onCreateService() {
        }

        protected void inflateFloatingView(ViewGroup parent) {
            parent.addView(button = new View(this));
        }

        protected void inflateDialogView(ViewGroup parent) {
            parent.addView(dialog = new View(this));
        }

        protected int getDialogAppearAnimationRef() {
            return android.R.anim.fade_in;
        }

        protected void onRelease() {
        }
    }

    @Test
    public void floatingMenuOpensItsDialogAndComesBack() {
        // Creating the service shows only the floating window.
        MenuService service = Robolectric.buildService(MenuService.class).create().get();
        View floating = (View) service.button.getParent();
        View dialog = (View) service.dialog.getParent();
        assertEquals(List.of(floating), windows(service));
        // Clicking the floating window replaces it with the dialog window; clicking the dialog
        // reverses the swap.
        floating.performClick();
        assertEquals(List.of(dialog), windows(service));
        dialog.performClick();
        assertEquals(List.of(floating), windows(service));
        // onDestroy removes whichever window is showing.
        service.onDestroy();
        assertEquals(0, windows(service).size());
    }

    @Test
    public void warningTipFollowsTheHandbrakeState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Held in an array so the anonymous class can read a state the test changes later.
        boolean[] braked = {true};
        AbsWarnningTips tips = new AbsWarnningTips(activity, android.R.layout.simple_list_item_1) {
            protected String[] getHandBreakChangeAction() {
                return new String[] {"com.test.HANDBRAKE"};
            }

            protected boolean getState() {
                return braked[0];
            }
        };
        // After onResume and 3 s on the looper, with the state true, the tip window is up.
        tips.onResume();
        idle(3);
        // The activity's own window is in the list too, so one is subtracted to count the tip.
        assertEquals(1, windows(activity).size() - 1);
        braked[0] = false;
        activity.sendBroadcast(new Intent("com.test.HANDBRAKE"));
        idle(1);
        // After the broadcast the state reads false, and within a second on the looper the tip
        // window is gone.
        assertEquals(0, windows(activity).size() - 1);
        tips.onPause();
        tips.release();
    }
}
