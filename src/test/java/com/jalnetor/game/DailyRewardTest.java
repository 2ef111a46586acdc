package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.timezonedb.TimeServer;

import game.save.GameEvent;
import game.save.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily reward panel, on the clock of the time-server stand-in (stubs/timeserver). */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
    private static final String CLAIM = "Claim\n(Watch video)";

    @Test
    public void claimPlaysTheAdGrantsTheDayAndCountsDownFromTheServerTime() throws Exception {
        TimeServer.start();
        // A new player can claim day 1 at once: the rewarded ad (stand-in) earns it, 5 bombs and 10 eggs.
        Device first = Device.startToMenu();
        first.tap("cal2");
        first.until(() -> first.find(CLAIM) != null, 600);
        SaveData save = first.launcher.getGameFragment().getSave().getSaveData();
        first.tap(CLAIM);
        first.until(() -> save.getNumberOfBombs() == 3 + 5 && save.getNumberOfEggs() == 10, 300);

        // An hour later on the server's clock, after a restart: the grants are kept, the next card
        // waits and the countdown shows the time left by the server's time.
        TimeServer.advance(3600);
        Device second = Device.startToMenu();
        SaveData kept = second.launcher.getGameFragment().getSave().getSaveData();
        assertEquals(8, kept.getNumberOfBombs());
        assertEquals(10, kept.getNumberOfEggs());
        second.tap("cal2");
        second.until(() -> String.valueOf(second.countdown()).startsWith("22:59:"), 600);
        assertNull(second.find(CLAIM));

        // A day later the second card is ready: its monster, Mechamush, saved; the next countdown starts.
        TimeServer.advance(24 * 3600);
        Device third = Device.startToMenu();
        third.tap("cal2");
        third.until(() -> third.find(CLAIM) != null, 600);
        third.tap(CLAIM);
        third.until(() -> String.valueOf(third.countdown()).startsWith("23:59:"), 600);
        SaveData saved = new GameEvent(third.launcher.getGameFragment()).getSaveData();
        assertTrue(saved.isOwnMechaMush());
        assertEquals(2, third.launcher.getGameFragment().getSave().getDailyRewardState().getDay());
    }

    @Test
    public void aClaimWithNoTimeServerAnsweringGivesTheDayAndTheGameGoesOn() throws Exception {
        TimeServer.stop();
        Device device = Device.startToMenu();
        device.tap("cal2");
        device.until(() -> device.find(CLAIM) != null, 600);
        GameEvent event = device.launcher.getGameFragment().getSave();
        device.tap(CLAIM);
        device.until(() -> event.getSaveData().getNumberOfBombs() == 3 + 5 && event.getSaveData().getNumberOfEggs() == 10, 300);
        device.frames(120);
        // No time was read, so none is recorded.
        assertNull(event.getLastRewardTime());
        assertEquals(1, event.getDailyRewardState().getDay());
    }
}
