/*
 * Hosts the libGDX game inside an Android activity and answers the platform callbacks declared by
 * GameService. Many of these callbacks are forwarded to an ad manager, an analytics logger, a
 * review helper or a share helper. onCreate builds the game screen, wraps its view in a
 * RelativeLayout and prepares top-aligned layout params. stop later creates the AdManager and adds
 * its banner to that same layout, so onCreate must have run first. Ad state comes back through
 * setAdsLoaded and setAdPending, which isInitialized and isRewardReady report, and getAdsManager
 * starts a background timestamp fetch whose result only later calls see.
 */
package com.jalnetor.game;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.firebase.FirebaseApp;

import app.blocks.AdManager;
import app.blocks.AnalyticsLogger;
import app.blocks.ConsentManager;
import app.blocks.GameBase;
import app.blocks.GameConfig;
import app.blocks.GameScreen;
import app.blocks.GameService;
import app.blocks.InAppProduct;
import app.blocks.InAppReviewHelper;
import app.blocks.RemoteConfigLoader;

import app.controls.DeferredUpdater;

import game.save.GameEvent;

import admanager.AdsManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AsynchronousAndroidAudio;

public class AndroidLauncher extends AndroidApplication implements GameService {
	public GameScreen gameFragment;
	public boolean ready=false;
	/**
	 * Written by the background thread in getAdsManager: a new holder with the fetched timestamp
	 * on success, or null on any failure.
	 */
	AdsManager timeInfo=null;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	private FacebookShareHelper shareHelper;
	/**
	 * Assigned only here, so onCreate takes the getGameFragment path and RemoteConfigLoader
	 * receives false.
	 */
	private boolean timezoneEnabled=false;
	/**
	 * Set by the ConsentManager callbacks in stop, either to true or to the GDPR consent answer;
	 * getAdsAllowed returns it.
	 */
	private Boolean adsAllowed=true;
	private boolean adsLoaded=false;
	private AdManager adManager;
	/**
	 * Reported by isRewardReady; set through setAdPending and cleared by destroy.
	 */
	private boolean adPending=false;
	private ConsentManager gameServicesHelper;
	private InAppReviewHelper sessionHelper;
	private AnalyticsLogger analyticsHelper;
	/**
	 * Built in onCreate as full width, wrapped height and aligned to the parent top, then reused
	 * in stop when the banner view is added.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private RelativeLayout rootLayout;
	private RemoteConfigLoader remoteConfigLoader;



	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Called right after super.attachBaseContext so the base context exists when MultiDex
		// loads the secondary dex files.
		MultiDex.install(this);
	}
	@Override
	public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config) {
		// Uses libGDX's asynchronous audio backend, which runs sound calls off the render thread.
		return new AsynchronousAndroidAudio(context, config);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach the share dialog's CallbackManager through the helper, which drops them
		// until its first share has created that manager.
		if(this.shareHelper!=null)
		{
			this.shareHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Setup Firebase in your onCreate
		FirebaseApp.initializeApp(this);
		this.analyticsHelper=new AnalyticsLogger(this);
		this.shareHelper=new FacebookShareHelper(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useImmersiveMode = true;
		// Only when timezoneEnabled is true does this build a fixed GameConfig of camera and
		// physics tunings; otherwise getGameFragment creates the screen with a null config.
		if(timezoneEnabled) {
			GameConfig remoteConfig=new GameConfig();
			remoteConfig.setZoom(1.3f);
			remoteConfig.setPushCameraDown(0.013f);
			remoteConfig.setActorMinimumValueY(-0.36f);
			remoteConfig.setEnableWhileStepMode(true);
			remoteConfig.setEnableSmoothMotion(true);
			remoteConfig.setActorJumpForce(0.9f);
			remoteConfig.setActorDoubleJumpForce(0.9f);
			remoteConfig.setStepTime(0.00833f);
			remoteConfig.setActorGravityScale(2.2f);
			remoteConfig.setLinearYspeedCorrection(2.0f);
			remoteConfig.setEnableSmoothMotion(true);
			remoteConfig.setSmoothMovementFactor(0.8f);
			remoteConfig.setActorFrictionScale(1.0f);
			remoteConfig.setApiSupportAds(false);
			remoteConfig.setPlatformMusicScale(0.3f);
			remoteConfig.setActorMoveSpeed(0.00005f);
			remoteConfig.setForceInternetUsage(true);
			this.gameFragment = new GameScreen(this, null, remoteConfig, false, false);
		}else		this.gameFragment = getGameFragment();


		gameFragment.setShowHud(true);

		// Create a container layout
		rootLayout = new RelativeLayout(this);

		// initializeForView starts the libGDX application with gameFragment as its listener and
		// returns its render view. That view is added first so the banner added later in stop
		// draws above it.
		View gameView = initializeForView(gameFragment, config);
		gameView.setContentDescription("Game view");
		rootLayout.addView(gameView);

		// Layout parameters to clamp AdView at top
		layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// Set the layout as the content view
		setContentView(rootLayout);
	}

	/**
	 * Lazily creates a GameScreen with this launcher as its service and a null config, so the
	 * consent callbacks and the share helper all get the same instance.
	 */
	public GameScreen getGameFragment() {
		if (this.gameFragment == null) {
			this.gameFragment = new GameScreen(this, null, null, false,false);
		}

		return gameFragment;
	}
	@Override
	public void showMessage(String category, String action, String label, String value) {
		// Forwards the four strings to the analytics logger as an item event; exceptions are
		// printed and kept from reaching the caller.
		try {
			if(analyticsHelper != null) {
				analyticsHelper.logItemEvent(category, action, label, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void hideBanner() {
	}
	@Override
	public void saveGame() {
		// Like the other ad-forwarding methods, this does nothing until stop has created the ad
		// manager.
		if(adManager != null) {
			adManager.loadInterstitial();
		}
	}
	@Override
	public void shareGame() {
		if(adManager != null) {
			adManager.showBanner();
		}
	}
	@Override
	public void showBanner() {
		if(adManager != null) {
			adManager.showBannerAgain();
		}
	}
	@Override
	public boolean isSupported() {

		// Looks up the connectivity service again on each call. Returns true only when there is an
		// active network that reports itself connected, and false when either the manager or the
		// network info is null.
		connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = null;
		if (connectivityManager != null) networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
	@Override
	public void reportAchievements() {
		if(adManager != null) {
			adManager.hideBannerAgain();
		}
	}
	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	public void recommendGame(){
		try {
			// Builds a plain-text send intent carrying both store links and lets the user pick the
			// target app; any exception from starting the chooser is swallowed.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Monsters Gang Platform Jumper");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					"\n"+"Let me recommend you this game.\n\n" +
							"[Android] \n https://play.google.com/store/apps/details?id=com.example.platformjumper\n\n"+
							"[iOS] \n https://apps.apple.com/us/app/id1000000000\n\n");
			this.startActivity(Intent.createChooser(sharingIntent, "Choose one"));

		}
		catch(Exception e)
		{
		}
	}
	@Override
	protected void onPause() {
		if(gameFragment!=null)
		{

		    // Pauses music before super.onPause, so playback stops as the activity goes into the
		    // background.
		    if(gameFragment.getEffectPlayer()!=null)gameFragment.getEffectPlayer().pauseAllMusic();

		}
		super.onPause();
		if(adManager != null)adManager.resumeBanner();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adManager != null)adManager.pauseBanner();
	}
	@Override
	protected void onRestart() {
		super.onRestart();

	}




	@Override
	protected void onResume() {

		super.onResume();
		if(gameFragment!=null){
			// Marks a pending start on the game screen on every resume, including the first one
			// after onCreate.
			gameFragment.setPendingStart(true);
		}
		if(adManager!=null) {
			adManager.destroyBanner();
		}
	}

	@Override
	public void setCallback(InAppProduct callback) {
	}
	public Boolean getAdsAllowed() {
		return adsAllowed;
	}
	@Override
	public void handleEvent(GameEvent event) {
		if(shareHelper!=null) {
			shareHelper.share(event);
		}
	}



	@Override

	public String getPlatformId() {
		return "https://play.google.com/store/apps/details?id=com.example.platformjumper";
	}

	@Override
	public void openStore() {

	}

	@Override
	public boolean isTablet() {
		// A smallest width of 600dp or more counts as a tablet; for example, a 411dp phone gives
		// false and an 800dp tablet gives true.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	@Override
	public boolean isViewportEnabled() {
		return gameFragment != null && gameFragment.getViewport() != null;
	}

	@Override
	public void reloadAds() {
		if(adManager != null) {
			adManager.loadInterstitial();
			adManager.loadRewarded();
		}
	}

	@Override
	public void onIdleTimeout() {
		// runOnUiThread moves the window flag change onto the UI thread, which owns the window.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}

	@Override
	public void playFeedback() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Haptic feedback is performed on rootLayout, which exists once onCreate has run.
				rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			}
		});
	}

	@Override
	public boolean isInitialized() {

		return adsLoaded;
	}



	@Override
	public String getLanguage() {
		return "";
	}

	@Override
	public void trackEvent(String category, String action, String label) {

	}

	@Override
	public int getScore() {
		return 41;

	}



	@Override
	public String bytesToString(byte[] bytes) {
		// DEFAULT wraps lines at 76 characters and appends a newline, e.g. {1,2,3} -> "AQID\n".
		// loadBytes also uses DEFAULT, which accepts those line breaks.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}
	@Override
	public byte[] loadBytes(String string) {
		// DEFAULT flags accept the line breaks that bytesToString adds; a malformed string throws
		// IllegalArgumentException to the caller.
		return Base64.decode(string, Base64.DEFAULT);
	}

	@Override
	public void scheduleNotification(String time, String message, Calendar currentTime) {

	}



	@Override
	public void pauseGame() {
		if(adManager != null)adManager.loadRewarded();

	}

	@Override
	public void resumeGame() {
	}



	@Override
	public void saveLong(String key, long value) {

	}

	@Override
	public boolean isPremium() {
		return false;
	}


	@Override
	public void init() {
		// Ends the libGDX application through Gdx.app.exit.
		Gdx.app.exit();
	}

	@Override
	public void start2() {
		if(adManager != null) adManager.hideBanner();

	}

	@Override
	public void stop() {
		// Creates the ad manager with four ad unit ids and two false flags; until this runs, every
		// method that checks adManager for null skips its ad call.
		adManager = new AdManager(this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004",false,false);

		// AD BANNER
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Add the AdView to the layout (so other views remain visible)
				rootLayout.addView(adManager.getBannerView(), layoutParams);
			}
		});

		remoteConfigLoader = new RemoteConfigLoader(this, timezoneEnabled,this, false);

		// Both consent callbacks initialize the ad manager and show the banner again when the game
		// screen reports enough coins. They differ only in how adsAllowed is set: the first forces
		// true and the second copies the GDPR consent result.
		gameServicesHelper = new ConsentManager(this, new Runnable() {
			@Override
			public void run() {
				adsAllowed=true;
				if (adManager != null) {
					adManager.initialize();

					if(getGameFragment().hasEnoughCoins()){
						adManager.showBannerAgain();
					}
				}
			}
		}, new Runnable() {
			@Override
			public void run() {
				adsAllowed = gameServicesHelper.hasGdprConsent();

				if (adManager != null) {
					adManager.initialize();
					if(getGameFragment().hasEnoughCoins()){
						adManager.showBannerAgain();
					}
				}
			}
		},"monstergo", false ,0);



	}

	@Override
	public void destroy() {
		adPending=false;

	}

	@Override
	public void setScreenSize(int width, int height) {
		// Forwards width and height as they are to showRewarded when the ad manager exists.
		if(adManager != null) adManager.showRewarded(width, height);

	}
	@Override
	public void setOrientation(int orientation) {
		if(adManager != null) adManager.showInterstitial(orientation);

	}



	public void setAdsLoaded(boolean b) {
		this.adsLoaded=b;
	}

	public void setAdPending(boolean b) {
		this.adPending=b;
	}

	@Override
	public boolean isRewardReady() {
		return adPending;
	}

	@Override
	public String getPreference(String key) {
		return "N/A";
	}

	@Override
	public boolean isNetworkAvailable() {
		boolean loaded=false;
		// False while no ad manager exists; otherwise reports whether a rewarded ad is loaded.
		if(adManager != null) loaded= adManager.isRewardedLoaded();
		return loaded;
	}

	@Override
	public void clearCache() {
		// Requests an in-app review once setRequestHandler has created the review helper; before
		// that, it does nothing.
		if(sessionHelper!=null){
			sessionHelper.requestReview();
		}
	}



	@Override
	public void setRequestHandler(DeferredUpdater requestHandler) {
		// Starts a background time fetch and discards the return value, so the call only refreshes
		// timeInfo for later reads.
		this.getAdsManager();


		if(adManager != null) adManager.attachListener(requestHandler, true);
		// Created once; later calls keep the first helper.
		if(sessionHelper==null)sessionHelper=new InAppReviewHelper(this, this);
	}


	@Override
	public AdsManager getAdsManager() {
		try {
			// Fetches the current timestamp for the configured zone in the background
			Thread checker = new Thread() {
				@Override
				public void run() {
					HttpURLConnection conn = null;
					try {
						URL url = null;

						// The endpoint is assembled from GameBase static fields and asks for the
						// zone's data as JSON; the timestamp line is parsed below.
						url = new URL("https://" + GameBase.dailyRewardApiMode + ".timezonedb.com/" +GameBase.dailyRewardApiVersion+ "/"+ GameBase.dailyRewardApiFunction+"?key="+ GameBase.dailyRewardApiKey +"&format=json&by=zone&zone="+GameBase.dailyRewardApiLocation);

						conn = (HttpURLConnection) url.openConnection();
						InputStream in = new BufferedInputStream(conn.getInputStream());
						BufferedReader reader = new BufferedReader(new InputStreamReader(in));
						String line = null;
						String ts = null;
						// Keeps the last line containing the word timestamp; for a single-line
						// body, that is the whole body.
						while ((line = reader.readLine()) != null) {
							String pattern = "timestamp";
							if (line.contains(pattern)) {
								ts = line;
							}
						}
						if (ts != null) {
							// Takes the text from two characters past the first colon up to the
							// last comma. For the line "timestamp": 1234, this gives 1234; when
							// the line holds more fields, parseInt throws and the catch clears
							// timeInfo.
							String extracted = ts.substring(ts.indexOf(":") + 2, ts.lastIndexOf(",")).trim();
							Integer tiv = Integer.parseInt(extracted);
							timeInfo = new AdsManager();
							timeInfo.setTimestamp(tiv);

						}
					} catch (Throwable t) {
						// Any network or parse failure leaves timeInfo null.
						timeInfo = null;
					} finally {
						// Disconnects whether the read succeeded or failed.
						if (conn != null)
							conn.disconnect();
					}
				}

			};
			checker.start();
		} catch (Throwable t) {
			timeInfo = null;
		}

		// Returned right after start, so the caller gets the previous fetch's result or null,
		// never the result of the fetch just started.
		return timeInfo;
	}

}
