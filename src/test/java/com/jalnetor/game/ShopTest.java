/*
 * Buys items in the shop through the Device helper and checks the sounds played and the saved
 * record. Each test sets coins and stock directly on the SaveData held by the game's save manager.
 * It then records sound file names, opens the shop and taps item buttons by their text. The first
 * test reads a fresh start's record to show that purchases are saved; the second shows that
 * refused purchases leave every count unchanged.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.save.GameEvent;
import game.save.SaveData;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static GameEvent record(Device device) {
        return device.launcher.getGameFragment().getSave();
    }

    @Test
    public void buysEggsBombAndMeatWithCoinsAndKeepsThemAfterARestart() {
        Device device = Device.startToMenu();
        record(device).getSaveData().setNumberOfCoins(750);
        // Saving here puts the 750 coins in the record before the shop reads them.
        record(device).save();
        List<String> sounds = device.recordSounds();
        device.tap("store2");
        device.tap("5 Eggs");
        device.tap("1 Bomb");
        device.tap("1 Meat");
        // The shop's opening click comes first, then one collectheart for each successful
        // purchase.
        assertEquals(Arrays.asList("click2.ogg", "collectheart.ogg", "collectheart.ogg", "collectheart.ogg"), sounds);

        SaveData saved = record(Device.startToMenu()).getSaveData();
        // The coins go from 750 to 0, so the three prices together spend all of them.
        assertEquals(0, saved.getNumberOfCoins());
        assertEquals(5, saved.getNumberOfEggs());
        assertEquals(3 + 1, saved.getNumberOfBombs()); // a new game holds 3 bombs
        assertEquals(1, saved.getNumberOfSuperPowers());
    }

    @Test
    public void refusesWithTooFewCoinsOrAFullStock() {
        Device device = Device.startToMenu();
        SaveData data = record(device).getSaveData();
        // Caps: 200 eggs, 50 bombs, 50 meat.
        data.setNumberOfCoins(1000);
        // 196 + 5 goes past the 200 egg cap, so the egg purchase is refused.
        data.setNumberOfEggs(196);
        data.setNumberOfBombs(50);
        data.setNumberOfSuperPowers(50);
        List<String> sounds = device.recordSounds();
        device.tap("store2");
        device.tap("5 Eggs");
        device.tap("1 Bomb");
        device.tap("1 Meat");
        // With the meat stock emptied and only 399 coins, the last meat tap is refused for too few
        // coins.
        data.setNumberOfCoins(399);
        data.setNumberOfSuperPowers(0);
        device.tap("1 Meat");
        assertEquals(Arrays.asList("click2.ogg", "deny.ogg", "deny.ogg", "deny.ogg", "deny.ogg"), sounds);
        assertEquals(399, data.getNumberOfCoins());
        assertEquals(196, data.getNumberOfEggs());
        assertEquals(50, data.getNumberOfBombs());
        assertEquals(0, data.getNumberOfSuperPowers());
    }
}
