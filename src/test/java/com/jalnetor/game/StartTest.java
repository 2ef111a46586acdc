/*
 * Starts the game to the main menu and checks that each of its six buttons is found by picture
 * name, printing the screen when one is missing.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesMainMenuWithItsButtons() {
        Device device = Device.startToMenu();
        // Level select, shop, characters, options, daily reward and exit.
        for (String button : new String[] {"world2", "store2", "skin2", "sett2", "cal2", "exit1"}) {
            assertNotNull(button + " missing:\n" + device.screen(), device.find(button));
        }
    }
}
