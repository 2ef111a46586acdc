/*
 * Robolectric tests of the level-failed panel of level 1: its banner, Restart, the rewarded-ad
 * continue, the diamond continue, the store and Home. Each test calls fail to lose every life and
 * wait for the panel, taps a button, and for continues calls goesOn, which waits for play to
 * resume.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.blocks.GameLevelScreen;
import app.controls.LevelController;
import game.save.GameEvent;

/** The failed panel of a level played from the start, with its banner, interstitial and rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class LevelFailedPanelTest {
    /** Every life is lost at once, as the level's hazards take them. */
    static void fail(Device device) {
        LevelController logic = PausePanelTest.logic(device);
        // Taking 99 lives at once ends the level in one call, whatever number of lives remains.
        logic.getLevelScreen().loseLife(99, true);
        // State 3 with Restart on screen marks the failed panel as ready to take taps.
        device.until(() -> logic.isState(3) && device.find("Restart") != null && !logic.isTransitioning(), 600);
        device.frames(20);
    }

    /** The level goes on after the panel closes. */
    static void goesOn(Device device) {
        LevelController logic = PausePanelTest.logic(device);
        // The game must be back in state 0 and no longer over, and then PausePanelTest.runs
        // confirms that play goes on.
        device.until(() -> logic.isState(0) && !logic.getLevelScreen().isGameOver() && !logic.isTransitioning(), 300);
        assertTrue(PausePanelTest.runs(device));
    }

    @Test
    public void failedPanelShowsUnderTheBannerAndRetryPlaysTheLevelAgain() {
        Device device = Device.startLevel1();
        GameLevelScreen level = PausePanelTest.logic(device).getLevelScreen();
        level.getHud().getScoreLabel().addValue(50);
        fail(device);
        assertTrue(device.bannerShows());
        device.tap("Restart");
        goesOn(device);
        // Restart replays from the start, so the 50 points added before failing are gone.
        assertEquals(0, level.getHud().getScoreLabel().getValue());
    }

    @Test
    public void continueByTheLoadedRewardedAdGoesOnWithThreeLivesAndTheMusic() {
        Device device = Device.startLevel1();
        fail(device);
        device.tap("Continue\n(Watch video)");
        goesOn(device);
        assertEquals(3, device.launcher.getGameFragment().getSave().getSaveData().getNumberOfHearts());
        assertFalse(device.launcher.getGameFragment().getEffectPlayer().isMusicMuted());
    }

    @Test
    public void afterTheAdContinueTenDiamondsContinueAndWithoutThemTheStoreOpensAndCloses() {
        Device device = Device.startLevel1();
        LevelController logic = PausePanelTest.logic(device);
        GameEvent save = device.launcher.getGameFragment().getSave();
        // Ten diamonds are saved, and the final check of 0 shows that the continue used all ten.
        save.getSaveData().setNumberOfDiamonds(10);
        save.save();
        fail(device);
        device.tap("Continue\n(Watch video)");
        goesOn(device);
        // The second fail comes after an interstitial; one ad continue a run.
        int shown = PausePanelTest.interstitials();
        fail(device);
        assertEquals(shown + 1, PausePanelTest.interstitials());
        device.tap("Continue x10");
        goesOn(device);
        assertEquals(0, save.getSaveData().getNumberOfDiamonds());

        fail(device);
        // With no diamonds left, the Continue x10 button is absent; the screen dump is the failure
        // message.
        assertNull(device.screen(), device.find("Continue x10"));
        device.tap("Open store");
        // State 8 is the store that Open store leads to; exit1 must bring back state 3 and its
        // Restart button.
        device.until(() -> logic.isState(8), 60);
        device.frames(30);
        device.tap("exit1");
        device.until(() -> logic.isState(3) && device.find("Restart") != null, 300);
    }

    @Test
    public void homeGoesToTheMenu() {
        Device device = Device.startLevel1();
        fail(device);
        device.tap("home2");
        device.until(device::menuShows, 300);
    }
}
