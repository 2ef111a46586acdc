package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.timezonedb.TimeServer;

import game.save.GameEvent;
import game.save.SaveData;
import game.ui.DailyRewardScreen;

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
        SaveData save = first.launcher.getGameFragment().getRendererHolder().getSaveData();
        first.tap(CLAIM);
        first.until(() -> save.getNumberOfBombs() == 3 + 5 && save.getNumberOfEggs() == 10, 300);

        // An hour later on the server's clock, after a restart: the grants are kept, the next card
        // waits and the countdown shows the time left by the server's time.
        TimeServer.advance(3600);
        Device second = Device.startToMenu();
        SaveData kept = second.launcher.getGameFragment().getRendererHolder().getSaveData();
        assertEquals(8, kept.getNumberOfBombs());
        assertEquals(10, kept.getNumberOfEggs());
        second.tap("cal2");
        second.until(() -> countdown(second).startsWith("22:59:"), 600);
        assertNull(second.find(CLAIM));

        // A day later the second card is ready: its monster, Mechamush, saved; the next countdown starts.
        TimeServer.advance(24 * 3600);
        Device third = Device.startToMenu();
        third.tap("cal2");
        third.until(() -> third.find(CLAIM) != null, 600);
        third.tap(CLAIM);
        third.until(() -> countdown(third).startsWith("23:59:"), 600);
        SaveData saved = new GameEvent(third.launcher.getGameFragment()).getSaveData();
        assertTrue(saved.isOwnMechaMush());
        assertEquals(2, third.launcher.getGameFragment().getRendererHolder().getDailyRewardState().getDay());
    }

    /** The countdown line the daily panel draws (drawn text, not an actor). */
    private static String countdown(Device device) {
        DailyRewardScreen panel = device.launcher.getGameFragment().getGameLogic().getHud().getHelpPanel();
        try {
            java.lang.reflect.Field text = DailyRewardScreen.class.getDeclaredField("nextRewardText");
            text.setAccessible(true);
            return String.valueOf(text.get(panel));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
