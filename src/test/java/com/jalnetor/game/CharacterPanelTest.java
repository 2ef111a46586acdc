package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.blocks.GameScreen;
import app.blocks.RewardType;
import app.characters.MoonType;
import game.save.GameEvent;

/** The character panel (menu "skin"): six monsters a page, six pages. */
@RunWith(RobolectricTestRunner.class)
public class CharacterPanelTest {
    // Screen centres of the slots: top row left, middle, right.
    private static final float SLOT_ROW1_Y = 372, SLOT_LEFT_X = 458, SLOT_MIDDLE_X = 567;

    // Screen centre of the next-page arrow.
    private static final float PAGE_NEXT_X = 617, PAGE_ARROW_Y = 571;

    private static int arrows(Device device, String picture) {
        return device.screen().split("\\[" + picture + "\\]", -1).length - 1;
    }

    private static Device openPanel() {
        Device device = Device.startToMenu();
        device.tap("skin2");
        device.frames(30);
        return device;
    }

    @Test
    public void pageArrowsTurnThroughTheSixPages() {
        Device device = openPanel();
        // Beside the page arrows, the preview's next-skin arrow shows the same picture.
        assertNull(device.screen(), device.find("previous2"));
        assertEquals(2, arrows(device, "next2"));
        for (int page = 1; page <= 5; page++) device.tap(PAGE_NEXT_X, PAGE_ARROW_Y);
        assertEquals("the last page has no next arrow:\n" + device.screen(), 1, arrows(device, "next2"));
        device.tap("previous2");
        assertEquals(device.screen(), 2, arrows(device, "next2"));
        assertNotNull(device.screen(), device.find("previous2"));
    }

    @Test
    public void skinArrowsCycleThePreviewsSkins() {
        Device device = openPanel();
        // On the first page only the next-page arrow and the next-skin arrow (under the preview,
        // right of it) show; a step to the last skin hides that arrow and shows the previous one.
        device.tap(930, PAGE_ARROW_Y);
        assertNotNull(device.screen(), device.find("previous2"));
        device.tap("previous2");
        assertNull(device.screen(), device.find("previous2"));
    }

    @Test
    public void ownedMonsterIsSelectedAndKeptAfterRestart() {
        Device device = Device.startToMenu();
        GameEvent save = device.launcher.getGameFragment().getSave();
        save.getSaveData().setOwnMaskMoon(true);
        save.save();
        device.tap("skin2");
        device.frames(30);
        device.tap("next2");
        device.tap(SLOT_LEFT_X, SLOT_ROW1_Y); // page 2, first slot: MASKMOON (7)
        assertEquals(7, save.getSaveData().getActorIndex());

        Device restarted = openPanel();
        assertEquals(7, restarted.launcher.getGameFragment().getSave().getSaveData().getActorIndex());
        // The panel opens on the page of the saved monster.
        assertNotNull(restarted.screen(), restarted.find("previous2"));
    }

    @Test
    public void lockedMonsterOpensItsDialogWhoseCloseOpensTheStore() {
        Device device = openPanel();
        device.tap(SLOT_MIDDLE_X, SLOT_ROW1_Y); // BLUEMOON, not owned
        device.frames(30);
        assertNull("the panel's slots no longer take taps:\n" + device.screen(), device.find("slotsmall"));
        device.tap("exit1");
        Intent intent = shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(device.launcher.getPlatformId(), intent.getDataString());
        assertEquals(1, device.launcher.getGameFragment().getSave().getSaveData().getActorIndex());
        assertNotNull("input is back on the panel:\n" + device.screen(), device.find("slotsmall"));
    }

    @Test
    public void aMonsterWonByAVideoIsTheOneTheCollectionPairsWithItsReward() {
        Device device = Device.startToMenu();
        GameScreen game = device.launcher.getGameFragment();
        // The rewarded ad pays by the reward's code; ACTOR33 goes with collection index 33, Lefeye.
        game.getAdListener().setPendingValue(RewardType.ACTOR33.getCode());
        device.frames(2);
        assertTrue(game.getMonsterRewardHandler().isUnlocked(MoonType.LEFEYE));
        assertFalse(game.getMonsterRewardHandler().isUnlocked(MoonType.PURPLEMEC));
    }
}
