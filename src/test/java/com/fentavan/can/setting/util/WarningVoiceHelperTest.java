/*
 * Checks that front radar broadcasts, received by CanService, start the warning sound of the right
 * distance band. Robolectric's media player shadow lets the test see which sound resources are
 * playing. Every created player is recorded, and playing() lists the sources of those now started.
 * The first test shows that the wireless sound switch chooses between a voice and a beep. The
 * second test clears the obstacle and brings it back, and expects the same warning to play again.
 */
package com.fentavan.can.setting.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.launchertheme.R;
import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.setting.service.CanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** A front radar frame (CanService's receiver) plays the warning voice or beep of its distance band. */
@RunWith(RobolectricTestRunner.class)
public class WarningVoiceHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Players may be created off the test thread, so a copy-on-write list collects their shadows.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Test
    public void voiceOrBeepByDistance() {
        // Every source is given media info of 500 ms, so the shadow can prepare and start any
        // resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Records the shadow of each player as it is created, so its state can be checked later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The radar receiver exists only once the service is created, so the switches and
        // broadcasts come after this.
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();
        CanConfigUtil.setFrontRadar360WarnningSwitchEnable(app, true); // warns below 50 cm
        // With this switch on, a voice plays; the first test turns it off to get the beep.
        CanConfigUtil.setWirelessRadarWarnningSoundSwitchEnable(app, true);

        radar(25);
        assertEquals(List.of(R.raw.default_workspace9), playing()); // voice "0-30"
        CanConfigUtil.setWirelessRadarWarnningSoundSwitchEnable(app, false);
        // 45 cm falls in the 30-50 band, below the 50 cm threshold.
        radar(45);
        assertEquals(List.of(R.raw.default_workspace1), playing()); // beep of 30-50
        // Destroying the service stops its receiver and ends the test.
        service.destroy();
    }

    @Test
    public void obstacleBackAfterRadarClearsWarnsAgain() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();
        CanConfigUtil.setFrontRadar360WarnningSwitchEnable(app, true);
        CanConfigUtil.setWirelessRadarWarnningSoundSwitchEnable(app, true);

        // Only the players whose state is STARTED are listed, so a stopped or paused earlier
        // player drops out of the list.
        radar(25);
        assertEquals(List.of(R.raw.default_workspace9), playing());
        RadarState clear = new RadarState(); // obstacle gone: all four front distances 0
        clear.mFrontLeftDistance = clear.mFrontLeftCenterDistance = clear.mFrontRightCenterDistance = clear.mFrontRightDistance = 0;
        app.sendBroadcast(new Intent("com.fentavan.can.action_show_radar").putExtra("extra_radar", clear));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(), playing()); // paused
        radar(25); // same obstacle back at the same distance
        assertEquals(List.of(R.raw.default_workspace9), playing());
        service.destroy();
    }

    /**
     * Sets only the front-left distance, leaving the other radar fields at their RadarState
     * defaults. It then gives the main looper 200 ms so the receiver can react and start playback.
     */
    private void radar(int frontDistance) {
        RadarState radar = new RadarState();
        radar.mFrontLeftDistance = frontDistance;
        app.sendBroadcast(new Intent("com.fentavan.can.action_show_radar").putExtra("extra_radar", radar));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Maps each started player to its source resource id, in the order the players were created.
     */
    private List<Integer> playing() {
        return players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED)
                .map(ShadowMediaPlayer::getSourceResId).collect(Collectors.toList());
    }
}
