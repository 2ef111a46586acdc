/*
 * Drives the options panel through the Device helper and checks the game's AudioManager, the menu
 * music and the Android intents the panel fires. Each test starts at the main menu and opens the
 * panel by its button. Volume levels are read from the AudioManager, while the loudness actually
 * applied is read from the level-select Music in the asset manager. The volume test then starts a
 * second Device without clearing preferences, so that Device sees what the first one saved.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.audio.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controls.AudioManager;
import app.controls.LevelSound;

/** The options panel (menu "sett"): music and sound volume 0..10, and two links. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    // Screen centres of the volume buttons: music row, sound row; minus, plus.
    private static final float MUSIC_Y = 341, SOUND_Y = 456, MINUS_X = 486, PLUS_X = 921;

    private static Device openOptions() {
        Device device = Device.startToMenu();
        device.tap("sett2");
        // Runs thirty frames after the tap so the panel is on screen before the tests tap its
        // buttons by coordinates.
        device.frames(30);
        return device;
    }

    private static Music menuMusic(Device device) {
        return device.launcher.getGameFragment().getAssets().getAssetManager()
                .get(LevelSound.LEVELSELECT.getPath(), Music.class);
    }

    @Test
    public void volumesStayWithinZeroToTenAreAppliedAndKeptAfterRestart() {
        Device device = openOptions();
        AudioManager audio = device.launcher.getGameFragment().getEffectPlayer();
        // The music loudness at level 10 is the base; later checks expect it scaled by level / 10.
        float full = menuMusic(device).getVolume();
        assertTrue(menuMusic(device).isPlaying() && full > 0);
        // Plus at the top of the range must leave the music level at 10.
        device.tap(PLUS_X, MUSIC_Y);
        assertEquals(10, audio.getMusicVolume());
        device.tap(MINUS_X, MUSIC_Y);
        assertEquals(9, audio.getMusicVolume());
        // Level 9 of 10 scales the base by 0.9, so a base of 1.0 gives 0.9.
        assertEquals(full * 0.9f, menuMusic(device).getVolume(), 1e-4f);
        // Eleven minus taps go past the whole 0..10 range from any start, so the last taps prove
        // the level stays at 0 and that 0 mutes sound effects.
        for (int i = 0; i < 11; i++) device.tap(MINUS_X, SOUND_Y);
        assertEquals(0, audio.getSfxVolume());
        assertTrue(audio.isSfxMuted());
        device.tap(PLUS_X, SOUND_Y);
        assertEquals(1, audio.getSfxVolume());
        assertFalse(audio.isSfxMuted());

        // A fresh start reads the saved levels and must apply level 9 to the music again.
        Device restarted = Device.startToMenu();
        AudioManager again = restarted.launcher.getGameFragment().getEffectPlayer();
        assertEquals(9, again.getMusicVolume());
        assertEquals(1, again.getSfxVolume());
        assertEquals(full * 0.9f, menuMusic(restarted).getVolume(), 1e-4f);
    }

    @Test
    public void privacyAndMoreGamesOpenTheirLinks() {
        Device device = openOptions();
        device.tap("Privacy");
        assertLink(device, "https://www.game-studio.example/privacypolicy/");
        device.tap("More games");
        assertLink(device, "https://www.game-studio.example/?utm_source=moregames&utm_medium=button");
    }

    private static void assertLink(Device device, String url) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
        // link opened by the tap just before it.
        Intent intent = shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
