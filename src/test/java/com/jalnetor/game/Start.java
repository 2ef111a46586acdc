package com.jalnetor.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the game on the device, runs frames until the main menu
 * shows, then performs the taps given in the system property "taps" (space separated; each is
 * "x,y" in screen pixels from the top left of the 1280x720 screen, or the text or picture of a
 * visible actor), and prints what the screen holds after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        Device device = Device.startToMenu();
        System.out.println("== main menu\n" + device.screen());
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            if (xy.length == 2 && xy[0].matches("[0-9.]+") && xy[1].matches("[0-9.]+")) {
                device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else {
                device.tap(tap.replace('_', ' '));
            }
            device.frames(60);
            System.out.println("== after tap " + tap + "\n" + device.screen());
        }
    }
}
