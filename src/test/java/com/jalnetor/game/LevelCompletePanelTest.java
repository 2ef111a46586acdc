/*
 * Robolectric tests that play level 1 onward through a shared Device and check the level-complete
 * panel: stars and score, unlocking, the coin cap, the last level, sharing, review and
 * interstitial ads. The helpers chain: pickUpStars and score changes come first, reachFlag ends
 * the level and waits for the panel, and playNext taps Next and waits for the next level to load.
 * Save data is read back through GameEvent, and ad and share effects through PausePanelTest
 * counters, Robolectric intent shadows and ShadowLog.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import app.blocks.BlockType;
import app.blocks.GameLevelScreen;
import app.characters.MoonType;
import app.controls.LevelController;
import app.sprite.IndexedPhysicsActor;
import game.save.GameEvent;

/** The complete panel of a level played from the start, with its banner, ads and shares. */
@RunWith(RobolectricTestRunner.class)
public class LevelCompletePanelTest {
    /** The player is put on the level's flag; the level ends and the complete panel shows its button. */
    static void reachFlag(Device device, String button) {
        LevelController logic = PausePanelTest.logic(device);
        GameLevelScreen level = logic.getLevelScreen();
        // Every BANDERA body is visited, so if a level has more than one, the player ends up on
        // the last one found.
        for (IndexedPhysicsActor actor : level.getBodies())
            if (actor.getOwner() == BlockType.BANDERA)
                level.getPlayer().getPhysicsBody().setTransform(actor.getPhysicsBody().getPosition(), 0);
        // Waits, with a limit of 900, for state 4, no transition running, and the requested button
        // on screen, so callers can tap it at once.
        device.until(() -> logic.isState(4) && !logic.isTransitioning() && device.find(button) != null, 900);
        // Twenty more frames before callers tap or assert on the panel.
        device.frames(20);
    }

    static void playNext(Device device, int id) {
        LevelController logic = PausePanelTest.logic(device);
        device.tap("Next");
        // Checking the reward source id, and not only state 0, confirms that the expected level
        // loaded and not a replay of the same one.
        device.until(() -> logic.isState(0) && !logic.isTransitioning() && logic.getLevelScreen().isGameLoaded()
                && logic.getLevelScreen().getRewardSource().getId() == id, 300);
    }

    /** Stars picked up in the level, as its star pickups launch them to the HUD. */
    static void pickUpStars(Device device, int stars) {
        for (int i = 0; i < stars; i++) {
            // One collect animation per star, each launched from (640, 360); with stars = 2 that
            // is two animations and 180 frames.
            PausePanelTest.logic(device).getLevelScreen().getHud().getCollectAnimator().playCollectAnimation(640, 360, false);
            device.frames(90);
        }
    }

    @Test
    public void starsAndScoreAreShownUnderTheBannerAndSavedTheBestKept() {
        Device device = Device.startLevel1();
        GameEvent save = device.launcher.getGameFragment().getSave();
        // Recording starts here, so the assertion below sees only the sounds made after this
        // point.
        List<String> sounds = device.recordSounds();
        pickUpStars(device, 2);
        PausePanelTest.logic(device).getLevelScreen().getHud().getScoreLabel().addValue(120);
        reachFlag(device, "Next");
        assertTrue(device.bannerShows());
        // Two stars light up one after the other, then the buttons come.
        assertEquals(Arrays.asList("s1.ogg", "s2.ogg", "levelCompleted.ogg"), sounds);
        assertEquals(2, save.getSaveData().getLevelStars(1));
        assertEquals(120, save.getSaveData().getLevelScore(1));

        // A worse run keeps the best.
        Device again = Device.startLevel1();
        PausePanelTest.logic(again).getLevelScreen().getHud().getScoreLabel().addValue(40);
        reachFlag(again, "Next");
        GameEvent saved = again.launcher.getGameFragment().getSave();
        // The worse run had 0 stars and 40 points, against 2 and 120, so both saved bests stay.
        assertEquals(2, saved.getSaveData().getLevelStars(1));
        assertEquals(120, saved.getSaveData().getLevelScore(1));
    }

    @Test
    public void nextLevelIsUnlockedAndNextPlaysItAndEverySecondCompletionComesAfterAnInterstitial() {
        Device device = Device.startLevel1();
        // A baseline taken now keeps the check relative to what earlier tests already counted.
        int shown = PausePanelTest.interstitials();
        reachFlag(device, "Next");
        assertEquals(2, device.launcher.getGameFragment().getSave().getSaveData().getCurrentMaxLevel());
        assertEquals(shown, PausePanelTest.interstitials());
        playNext(device, 2);
        assertTrue(PausePanelTest.runs(device));
        reachFlag(device, "Next");
        assertEquals(shown + 1, PausePanelTest.interstitials());
    }

    @Test
    public void theLevelsCoinsAreBankedUpToTheCapAndCoinsAboveItAreKept() {
        Device device = Device.startLevel1();
        GameEvent save = device.launcher.getGameFragment().getSave();
        // 7990 + 20 = 8010, but the saved total is 8000, so banking stops at that cap.
        save.getSaveData().setNumberOfCoins(7990);
        PausePanelTest.logic(device).getLevelScreen().getHud().getCoinPanel().setCount(20);
        reachFlag(device, "Next");
        assertEquals(8000, save.getSaveData().getNumberOfCoins());

        // The total is already above the cap; after 20 more coins it stays 8010, neither cut to
        // 8000 nor raised.
        save.getSaveData().setNumberOfCoins(8010);
        playNext(device, 2);
        PausePanelTest.logic(device).getLevelScreen().getHud().getCoinPanel().setCount(20);
        reachFlag(device, "Next");
        assertEquals(8010, save.getSaveData().getNumberOfCoins());
    }

    @Test
    public void theLastLevelOffersTheMenuInsteadOfNext() {
        GameEvent save = Device.startToMenu().launcher.getGameFragment().getSave();
        // Saved before a new Device starts, so that device loads with level 150 unlocked.
        save.getSaveData().setCurrentMaxLevel(150);
        save.save();
        Device device = Device.startToMenu();
        device.tap("world2");
        device.tap("Level 150");
        LevelController logic = PausePanelTest.logic(device);
        // Phase 1 is the level; the panel is awaited only once the level has loaded.
        device.until(() -> logic.isPhase(1) && logic.getLevelScreen().isGameLoaded() && !logic.isTransitioning(), 300);
        // The menu button: a plain button of the menu style.
        reachFlag(device, "grey button");
        assertNull(device.find("Next"));
        device.tap("grey button");
        device.until(device::menuShows, 300);
    }

    @Test
    public void shareButtonOpensTheRecommendChooser() {
        Device device = Device.startLevel1();
        reachFlag(device, "SHARE");
        device.tap("SHARE");
        Intent chooser = Shadows.shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent; its text is checked inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this game"));
    }

    @Test
    public void theSecondCompletionAsksForAFacebookShareThatGivesMechaHandAndTheFourthForAReview() {
        Device device = Device.startLevel1();
        reachFlag(device, "Next");
        // The first completion shows no Share prompt.
        assertNull(device.find("Share"));
        playNext(device, 2);
        reachFlag(device, "Next");
        device.tap("Share");
        device.frames(5);
        // Exactly one ShareDialog log entry shows that one share was started.
        assertEquals(1, ShadowLog.getLogsForTag("ShareDialog").size());
        assertTrue(device.launcher.getGameFragment().getMonsterRewardHandler().isUnlocked(MoonType.MECHAHAND));
        playNext(device, 3);
        reachFlag(device, "Next");
        assertNull(device.find("Share"));
        playNext(device, 4);
        // Two stars are picked up before the fourth completion, which then shows the review
        // button.
        pickUpStars(device, 2);
        reachFlag(device, "Next");
        device.tap("Write a review");
        Intent view = Shadows.shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(device.launcher.getPlatformId(), view.getDataString());
    }

    @Test
    public void aCompletionAfterSevenCountedShowsAnInterstitialAndTheGameGoesOn() {
        Device device = Device.startLevel1();
        GameEvent save = device.launcher.getGameFragment().getSave();
        // Saved with the counter at 7, so this completion is the one after seven counted.
        save.getSaveData().addToLevelCounter(7);
        save.save();
        int shown = PausePanelTest.interstitials();
        // The first completion brings no interstitial of its own (every second one does).
        reachFlag(device, "Next");
        assertEquals(shown + 1, PausePanelTest.interstitials());
        // The counter goes back to 0 once its interstitial has shown.
        assertEquals(0, save.getSaveData().getLevelCounter());
        playNext(device, 2);
    }
}
