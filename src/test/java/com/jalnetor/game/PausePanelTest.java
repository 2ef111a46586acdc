/*
 * Plays level 1 through the Device helper and tries each pause-menu button: resume, restart, home
 * and the sound and music toggles, then the no-ads case. pause() opens the menu and checks that
 * its stage is on screen. runs() shows that play continues by holding the right button and
 * comparing the player body's x before and after. Interstitials are counted by the log lines under
 * the InterstitialAd tag, which only grow during a test, so tests compare a count taken before
 * with one taken after.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.blocks.GameLevelScreen;
import app.controls.AudioManager;
import app.controls.LevelController;

/** The pause panel of a level played from the start, with its banner and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class PausePanelTest {
    static LevelController logic(Device device) {
        return device.launcher.getGameFragment().getGameLogic();
    }

    /** The level runs: the player walks right while the right button is held. */
    static boolean runs(Device device) {
        GameLevelScreen level = logic(device).getLevelScreen();
        float x = level.getPlayer().getPhysicsBody().getPosition().x;
        // Holds right for thirty frames; any rightward move of the body counts as running.
        device.hold("right2", 30);
        return level.getPlayer().getPhysicsBody().getPosition().x > x;
    }

    /** Interstitials shown so far: each one closed loads the next. */
    static int interstitials() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    static void pause(Device device) {
        device.tap("slice26_26");
        device.frames(20);
        // The screen dump is the failure message, so a wrong stage shows what was visible instead.
        assertTrue(device.screen(), device.screen().startsWith("stage PauseMenu"));
    }

    @Test
    public void pauseStopsTheLevelUnderTheBannerAndResumeGoesOn() {
        Device device = Device.startLevel1();
        pause(device);
        assertTrue(logic(device).getLevelScreen().isPaused());
        assertTrue(device.bannerShows());
        device.tap("Resume");
        // Waits up to 120 frames for state 0 with no transition before checking that the touch
        // controls are back.
        device.until(() -> logic(device).isState(0) && !logic(device).isTransitioning(), 120);
        assertTrue(device.screen(), device.screen().startsWith("stage TouchControls"));
        assertTrue(runs(device));
    }

    @Test
    public void restartPlaysTheLevelAgainEverySecondTimeAfterAnInterstitial() {
        Device device = Device.startLevel1();
        // The same level screen object is read after each restart, so its score label shows the
        // new run.
        GameLevelScreen level = logic(device).getLevelScreen();
        for (int restart = 1; restart <= 2; restart++) {
            // Adding 50 points makes a later score of 0 proof that the level really restarted.
            level.getHud().getScoreLabel().addValue(50);
            int shown = interstitials();
            pause(device);
            device.tap("Restart");
            // Played again from the start: the score is back to 0.
            device.until(() -> level.getHud().getScoreLabel().getValue() == 0 && logic(device).isState(0)
                    && !logic(device).isTransitioning(), 300);
            // Only the second restart adds one interstitial line: the first restart adds 0, the
            // second adds 1.
            assertEquals(restart == 2 ? shown + 1 : shown, interstitials());
            assertTrue(runs(device));
        }
    }

    @Test
    public void homeLeavesTheLevelForTheMenu() {
        Device device = Device.startLevel1();
        pause(device);
        device.tap("home2");
        device.until(device::menuShows, 300);
        assertFalse(logic(device).getLevelScreen().isGameLoaded());
    }

    @Test
    public void soundAndMusicTogglesAreSaved() {
        Device device = Device.startLevel1();
        pause(device);
        device.tap("slice13_13");
        device.tap("slotsmall");
        AudioManager audio = device.launcher.getGameFragment().getEffectPlayer();
        assertTrue(audio.isSfxMuted() && audio.isMusicMuted());

        // A second start reads the preferences the toggles saved, so both mutes must come back.
        AudioManager restarted = Device.startToMenu().launcher.getGameFragment().getEffectPlayer();
        assertTrue(restarted.isSfxMuted() && restarted.isMusicMuted());
    }

    @Test
    public void withNoAdsNeitherBannerNorInterstitialShows() {
        // The saved record is written before the start, so the game loads with removeAds set.
        RuntimeEnvironment.getApplication().getSharedPreferences("jalnetor.save", Context.MODE_PRIVATE).edit()
                .putString("saveData", "{\"removeAds\":true}").commit();
        Device device = Device.startLevel1();
        int shown = interstitials();
        for (int restart = 1; restart <= 2; restart++) {
            pause(device);
            assertFalse(device.bannerShows());
            device.tap("Restart");
            // Also waits for isGameLoaded so that the next pause meets a fully loaded level.
            device.until(() -> logic(device).isState(0) && !logic(device).isTransitioning() && logic(device).getLevelScreen().isGameLoaded(), 300);
        }
        // Two restarts with ads removed add no interstitial lines.
        assertEquals(shown, interstitials());
    }
}
