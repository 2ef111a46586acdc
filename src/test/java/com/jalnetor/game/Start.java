package com.jalnetor.game;

import com.timezonedb.TimeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the time-server stand-in (stubs/timeserver) that the daily
 * reward asks for the time, launches the game on the device, runs frames until the main menu
 * shows, then performs the taps given in the system property "taps" (space separated; each is
 * "x,y" in screen pixels from the top left of the 1280x720 screen, or the text or picture of a
 * visible actor), and prints what the screen holds and the player's items after each step and
 * five seconds after the last.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        TimeServer.start();
        Device device = Device.startToMenu();
        System.out.println("== main menu\n" + device.screen() + items(device));
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            if (xy.length == 2 && xy[0].matches("[0-9.]+") && xy[1].matches("[0-9.]+")) {
                device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else {
                device.tap(tap.replace('_', ' '));
            }
            device.frames(60);
            System.out.println("== after tap " + tap + "\n" + device.screen() + items(device));
        }
        device.frames(300);
        System.out.println("== five seconds later\n" + device.screen() + items(device));
    }

    /** The saved items, and the daily reward's countdown when it runs. */
    private static String items(Device device) {
        game.save.SaveData save = device.launcher.getGameFragment().getSave().getSaveData();
        String countdown = device.countdown();
        return "items: coins " + save.getNumberOfCoins() + ", diamonds " + save.getNumberOfDiamonds() + ", bombs " + save.getNumberOfBombs()
                + ", eggs " + save.getNumberOfEggs() + ", hearts " + save.getNumberOfHearts() + ", meats " + save.getNumberOfSuperPowers()
                + (countdown == null ? "" : "; next daily reward in " + countdown) + "\n";
    }
}
