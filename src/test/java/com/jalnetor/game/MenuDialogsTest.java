package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.blocks.GameBase;
import app.blocks.GameConfig;
import app.blocks.RemoteConfigLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The main menu's out-of-date and no-internet dialogs, set off by the remote config as the game applies it. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
    /** The remote config as the game builds it (RemoteConfigLoader over the Firebase stand-in's defaults). */
    private static GameConfig remoteConfig(Device device) {
        return new RemoteConfigLoader(device.launcher, true, device.launcher, false).getConfig();
    }

    @Test
    public void outOfDateDialogShowsWhenTheMinimumBuildIsAboveTheAppsAndOpensTheStore() {
        Device device = Device.startToMenu();
        assertNull(device.find("Update"));
        GameConfig config = remoteConfig(device);
        config.setOutDatedMinimumBuild(device.launcher.getScore() + 1);
        GameBase.applyConfig(config);
        // Back to the menu (as after a level): only the dialog takes taps.
        device.launcher.getGameFragment().getGameLogic().showLevelSelect();
        device.frames(10);
        assertEquals(1, device.stages().size());
        device.tap("Update");
        Intent store = shadowOf(device.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(device.launcher.getPlatformId(), store.getDataString());
    }

    @Test
    public void noInternetDialogShowsWhileOfflineWhenTheGameNeedsTheNetworkAndExits() {
        Device device = Device.startToMenu();
        GameConfig config = remoteConfig(device);
        config.setForceInternetUsage(true);
        GameBase.applyConfig(config);
        ConnectivityManager connectivity = device.launcher.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        device.frames(10);
        assertNotNull(device.find("Exit"));
        assertEquals(1, device.stages().size());

        // Back online: the dialog goes, the menu takes taps again and the ads are loaded again.
        int rewardedLoads = ShadowLog.getLogsForTag("RewardedAd").size();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        device.frames(10);
        assertNull(device.find("Exit"));
        assertNotNull(device.find("world2"));
        assertTrue(ShadowLog.getLogsForTag("RewardedAd").size() > rewardedLoads);

        // Offline again: the dialog's button quits the game.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        device.frames(10);
        device.tap("Exit");
        assertTrue(device.launcher.isFinishing());
    }
}
