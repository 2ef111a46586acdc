/*
 * Declares, without implementing, the operations game code can call on its host: sharing, store
 * and achievements, ads and banners, stored bytes and preferences, notifications, orientation and
 * screen size, and lifecycle calls such as init, stop, pause and resume. Callers depend only on
 * this interface, so each host must supply every method.
 */
package app.blocks;

import java.util.Calendar;

import admanager.AdsManager;
import app.controls.DeferredUpdater;
import game.save.GameEvent;

public interface GameService {
	/**
	 * Every member repeats public abstract, which interface methods already have implicitly.
	 */
	public abstract void shareGame();

	public abstract void openStore();

	public abstract void reportAchievements();

	public abstract byte[] loadBytes(String key);

	public abstract String getLanguage();

	public abstract AdsManager getAdsManager();

	public abstract void setOrientation(int type);

	public abstract void setCallback(InAppProduct callback);

	public abstract boolean isSupported();

	public abstract String bytesToString(byte[] bytes);

	public abstract String getPlatformId();

	public abstract void start2();

	public abstract void init();

	public abstract void stop();

	public abstract void destroy();

	public abstract boolean isInitialized();

	public abstract void pauseGame();

	public abstract void resumeGame();

	public abstract String getPreference(String key);

	public abstract void saveLong(String key, long value);

	public abstract void onBackPressed();

	public abstract void saveGame();

	public abstract void showMessage(String title, String message, String btnLeft, String btnRight);
	
	public abstract void clearCache();

	public abstract void handleEvent(GameEvent e);

	public abstract void setRequestHandler(DeferredUpdater updater);

	public abstract void setScreenSize(int x, int y);
	
	public abstract void scheduleNotification(String title, String description, Calendar deadline);

	public abstract void showBanner();

	public abstract void hideBanner();

	public abstract boolean isPremium();

	public abstract boolean isNetworkAvailable();

	public abstract int getScore();

	public abstract boolean isRewardReady();

	/**
	 * Though it lacks the abstract modifier, this is still an implicitly public abstract interface
	 * method, so implementers must provide it like the rest.
	 */
	public void trackEvent(String tracker, String action, String label);

	public abstract void recommendGame();

	public abstract boolean isTablet();

	public abstract boolean isViewportEnabled();

	public abstract void reloadAds();

	public abstract void onIdleTimeout();

	public abstract void playFeedback();
}
