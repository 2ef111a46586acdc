package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.blocks.GameHud;
import app.blocks.GameLevelScreen;
import app.sprite.IndexedPhysicsActor;
import game.save.GameEvent;

/**
 * Playing level 1 (data/level1.mp: a hazard left of the start, two coins, a SMUG, then the flag)
 * from level select with the touch buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    private Device device;
    private GameLevelScreen level;

    private void playLevel1() {
        device = Device.startLevel1();
        level = device.launcher.getGameFragment().getGameLogic().getLevelScreen();
    }

    private float x() {
        return level.getPlayer().getPositionX();
    }

    /** The highest the player gets in the given frames. */
    private float peak(int frames) {
        float top = level.getPlayer().getPositionY();
        for (int i = 0; i < frames; i++) {
            device.frame();
            top = Math.max(top, level.getPlayer().getPositionY());
        }
        return top;
    }

    @Test
    public void touchButtonsPlayTheLevelToTheFlag() {
        playLevel1();
        GameEvent save = device.launcher.getGameFragment().getSave();
        save.getSaveData().setNumberOfEggs(2);
        save.getSaveData().setNumberOfBombs(2);
        int coins = save.getSaveData().getNumberOfCoins();
        GameHud hud = level.getHud();
        assertEquals(3, hud.getChainBar().getState());
        int timer = hud.getTimerPanel().updateTimer();
        float startX = x(), ground = level.getPlayer().getPositionY(), camera = level.getCameraVector().position.x;

        device.hold("right2", 20);
        assertTrue("walked " + (x() - startX), x() > startX + 80);
        // A jump, and a second one in the air that goes higher.
        device.tap("jump2");
        float jump = peak(20);
        assertTrue("jump " + (jump - ground), jump > ground + 40);
        device.tap("jump2");
        assertTrue("double jump", peak(40) > jump + 40);
        device.frames(60);
        assertEquals("landed", ground, level.getPlayer().getPositionY(), 1f);

        // Attack: an egg flies right and kills the SMUG; throw: a bomb flies.
        IndexedPhysicsActor smug = null;
        for (IndexedPhysicsActor body : level.getBodies()) if (body.getName().equals("SMUG")) smug = body;
        device.tap("bomba2");
        assertEquals(1, hud.getCounterB().getTotal());
        device.until(smug::isHidden, 120);
        device.tap("throw2");
        assertTrue(level.getBombPool().isAvailable());
        device.frames(30);
        assertEquals(1, hud.getBombPanel().getTotal());

        // On to the flag over the coins; the camera follows; the level is complete.
        device.hold("right2", 60);
        assertEquals(2, hud.getCoinPanel().getCount());
        assertTrue(hud.getScoreLabel().getValue() > 0);
        assertTrue(hud.getTimerPanel().updateTimer() < timer);
        assertTrue(level.getCameraVector().position.x > camera + 150);
        device.hold("right2", 180);
        assertTrue(level.isLevelFinished());
        assertTrue(level.getCameraVector().position.x > camera + 1000);
        device.until(() -> device.screen().contains("stage LevelCompleteScreen"), 200);
        assertEquals(coins + 2, save.getSaveData().getNumberOfCoins());
    }

    @Test
    public void theLevelStartsWithItsMapsCountdown() {
        playLevel1();
        device.frames(10);
        // data/level1.mp: TIMER:120.
        assertEquals(120, level.getHud().getTimerPanel().updateTimer(), 1);
    }

    @Test
    public void hazardsCostLivesUntilTheFailedPanel() {
        playLevel1();
        float startX = x();
        for (int lives = 2; lives > 0; lives--) {
            device.hold("left2", 38);
            assertEquals(lives, level.getHud().getChainBar().getState());
            // Put back at the start (the hazard stops the player near the left end).
            assertTrue("at " + x(), x() > startX - 130);
            device.frames(120);
        }
        device.hold("left2", 38);
        device.until(() -> device.screen().contains("stage LevelFailedScreen"), 200);
    }
}
