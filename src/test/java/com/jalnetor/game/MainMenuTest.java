/*
 * Robolectric tests of the main menu: the exit button finishes the launcher activity, and level
 * select turns pages, refuses a locked level with a deny sound and starts level 1.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controls.LevelController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void exitButtonQuitsTheGame() {
        Device device = Device.startToMenu();
        device.tap("exit1");
        assertTrue(device.screen(), device.launcher.isFinishing());
    }

    @Test
    public void levelSelectTurnsPagesRefusesALockedLevelAndStartsAnUnlockedOne() {
        Device device = Device.startToMenu();
        LevelController logic = device.launcher.getGameFragment().getGameLogic();
        List<String> sounds = device.recordSounds();
        // The next page lists Level 11, and the previous page lists Level 1 again.
        device.tap("next2");
        assertNotNull(device.screen(), device.find("Level 11"));
        device.tap("previous2");
        assertNotNull(device.screen(), device.find("Level 1"));
        // A new game has only level 1 unlocked.
        device.tap("Level 2");
        device.frames(30);
        // Phase 100 after the refused tap shows that the menu stays put rather than starting level
        // 2.
        assertTrue(logic.isPhase(100));
        // Both page turns click, and the locked level plays the deny sound.
        assertEquals(Arrays.asList("click2.ogg", "click2.ogg", "deny.ogg"), sounds);
        device.tap("Level 1");
        // The menu gives way to the level (phase 1) once the fade to black is over.
        device.until(() -> logic.isPhase(1), 120);
        // Reward source id 1 confirms that the level started is level 1.
        assertEquals(1, logic.getLevelScreen().getRewardSource().getId());
    }
}
