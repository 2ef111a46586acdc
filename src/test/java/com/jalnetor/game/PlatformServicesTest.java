/*
 * Starts the game through the Device helper and checks what each platform service was asked to do,
 * by reading Robolectric's ShadowLog one tag at a time. log() turns a tag's entries into their
 * messages. The AdView tag holds both loadAd requests and lifecycle calls, so callers filter it by
 * prefix. Preferences written between two starts in one test become what the next start reads;
 * this is how consent and the no-ads record are varied. The last test drives Android's pause,
 * resume and destroy through the Robolectric activity controller.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.badlogic.gdx.audio.Music;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.blocks.GameBase;
import app.controls.LevelSound;
import game.save.GameEvent;

/**
 * The platform services from the start and the menu: consent and the ad requests, remote
 * config, analytics, the in-app review, the banner, Android's pause, resume and destroy. The SDK
 * stand-ins write what they are asked to the Android log.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {
    /**
     * Gives the messages in logging order; a tag that never logged gives an empty list.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }

    private static boolean levelPlays(Device device) {
        return device.launcher.getGameFragment().getGameLogic().isPhase(1);
    }

    /** The start's three ad requests (banner, interstitial, rewarded): all non-personalised (npa=1), or none. */
    private static void assertAdRequests(boolean nonPersonalised) {
        // Keeps only the banner's loadAd lines, then adds every interstitial and rewarded line. It
        // expects exactly three requests, with npa=1 in all of them or in none.
        List<String> requests = log("AdView");
        requests.removeIf(line -> !line.startsWith("loadAd"));
        requests.addAll(log("InterstitialAd"));
        requests.addAll(log("RewardedAd"));
        assertEquals(requests.toString(), 3, requests.size());
        for (String request : requests) assertEquals(request, nonPersonalised, request.contains("npa=1"));
    }

    @Test
    public void consentSetsWhetherAdsArePersonalised() {
        // UMP: consent not required; the IAB TCF strings it stores hold no consent.
        Device.startToMenu();
        // With no consent stored, every request from the first start carries npa=1.
        assertAdRequests(true);

        // Purposes 1 to 10 consented, and vendor 755 (Google).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_PurposeConsents", "1111111111")
                .putString("IABTCF_VendorConsents", "0".repeat(754) + "1").commit();
        // Clearing the log makes the second start's three requests the only ones counted.
        ShadowLog.clear();
        Device.startToMenu();
        assertAdRequests(false);
    }

    @Test
    public void remoteConfigDefaultsReachTheGame() {
        Device.startToMenu();
        // The game's own default link is studio.example; only the remote defaults hold this one.
        assertEquals("https://share.example/foward.html", GameBase.linkToShareAndroid);
    }

    @Test
    public void eventsTheGameLogsReachAnalytics() {
        Device device = Device.startToMenu();
        device.tap("world2");
        device.tap("Level 1");
        device.until(() -> levelPlays(device), 120);
        List<String> events = log("FirebaseAnalytics");
        // An empty log gives "", so the assertion fails with the full event list as its message
        // instead of throwing.
        String event = events.isEmpty() ? "" : events.get(events.size() - 1);
        assertTrue(events.toString(), event.startsWith("logEvent play_level_1 ") && event.contains("item_id=manual")
                && event.contains("item_name=show") && event.contains("content_type=windowManager"));
    }

    @Test
    public void inAppReviewIsAskedEveryThirdLaunch() {
        Device.startToMenu();
        Device.startToMenu();
        // Two starts give no review request; the third adds the launchReviewFlow line.
        assertEquals(Arrays.asList(), log("OBGReviewManager"));
        Device.startToMenu();
        assertTrue(log("OBGReviewManager").toString(), log("OBGReviewManager").contains("launchReviewFlow addOnCompleteListener"));
    }

    @Test
    public void bannerShowsOnTheMenuHidesInALevelAndNeverShowsWithNoAds() {
        Device device = Device.startToMenu();
        assertTrue(device.bannerShows());
        device.tap("world2");
        device.tap("Level 1");
        device.until(() -> levelPlays(device), 120);
        // Once level 1 plays, the banner is hidden.
        assertFalse(device.bannerShows());

        // No ads owned, as the saved record holds it.
        RuntimeEnvironment.getApplication().getSharedPreferences("jalnetor.save", Context.MODE_PRIVATE).edit()
                .putString("saveData", "{\"removeAds\":true}").commit();
        Device noAds = Device.startToMenu();
        assertFalse(noAds.bannerShows());
    }

    @Test
    public void androidPauseResumeAndDestroyReachMusicAndBannerAndProgressSurvives() {
        Device device = Device.startToMenu();
        GameEvent save = device.launcher.getGameFragment().getSave();
        // Coins are added and saved before the lifecycle calls, so the restart can show that they
        // survive destroy.
        save.getSaveData().addNumberOfCoins(25);
        save.save();
        Music music = device.launcher.getGameFragment().getAssets().getAssetManager()
                .get(LevelSound.LEVELSELECT.getPath(), Music.class);
        assertTrue(music.isPlaying());
        device.controller.pause();
        assertFalse(music.isPlaying());
        device.controller.resume();
        // Gives the game two frames after resume before checking that the menu music plays again.
        device.frames(2);
        assertTrue(music.isPlaying());
        device.controller.pause();
        device.controller.stop().destroy();
        List<String> bannerCalls = log("AdView");
        bannerCalls.removeIf(line -> line.startsWith("loadAd"));
        // The banner's lifecycle calls must arrive in exactly this order, with the loadAd lines
        // left out.
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), bannerCalls);

        Device restarted = Device.startToMenu();
        // Compares against the in-memory count that was saved rather than a fixed number.
        assertEquals(save.getSaveData().getNumberOfCoins(),
                restarted.launcher.getGameFragment().getSave().getSaveData().getNumberOfCoins());
    }
}
