/*
 * Wraps the Google Mobile Ads SDK for one activity: one banner view, plus one interstitial and one
 * rewarded ad, each held in a field that is non-null only while a loaded ad is ready to show.
 * initialize() registers test devices, starts the SDK and begins loading all three formats.
 * showInterstitial and showRewarded then use up the held ad and, when it is dismissed, load the
 * next one. Results flow back to the game through the DeferredUpdater set by attachListener, which
 * stays null until then, so each callback checks it before use. Loading and showing are posted to
 * the UI thread with runOnUiThread.
 */
package app.blocks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalnetor.game.AndroidLauncher;

import java.util.ArrayList;

import app.controls.DeferredUpdater;

public class AdManager {
    /**
     * Supplies the context and UI thread for SDK calls, the consent flag read by buildAdRequest,
     * and the game fragment that receives the banner height.
     */
    private AndroidLauncher activity;
    private RewardedAd rewardedAd;
    /**
     * Receives pending level, count and value updates and load outcomes; null until attachListener
     * runs.
     */
    private DeferredUpdater listener;
    /**
     * Pixel height of the anchored adaptive size for the current screen width, not of the fixed
     * BANNER size set in the constructor; it is recomputed when the banner loads and on each show.
     */
    int bannerHeight = 0;
    private boolean testMode;
    private AdView bannerView;
    /**
     * Non-null only between a successful load and a dismissal or failed show.
     */
    private InterstitialAd interstitialAd = null; 
    private String interstitialAdUnitId;
    private String secondaryAdUnitId;
    private String rewardedAdUnitId;
    private String bannerAdUnitId;
    /**
     * Null until the first buildAdRequest reads the activity's consent flag; every later request
     * reuses that first answer.
     */
    private Boolean personalizedAds = null;

    /**
     * When set, the ad inspector opens once SDK initialization completes.
     */
    private boolean showInspector;

    /**
     * Guards initialize() so that its body runs only once.
     */
    private boolean initialized = false;

    private ArrayList<String> testDeviceIds = new ArrayList<>();

    /**
     * Only stores the unit ids and builds the banner view; nothing loads until initialize().
     * FOCUS_BLOCK_DESCENDANTS keeps the banner's child views from taking focus.
     */
    public AdManager(AndroidLauncher activity, String interstitialAdUnitId, String rewardedAdUnitId, String bannerAdUnitId, String secondaryAdUnitId, boolean testMode, boolean showInspector) {
        this.activity = activity;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.rewardedAdUnitId = rewardedAdUnitId;
        this.testMode = testMode;
        this.bannerAdUnitId = bannerAdUnitId;
        this.secondaryAdUnitId = secondaryAdUnitId;
        this.showInspector = showInspector;

        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setContentDescription("Banner ads");
        bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Converts the display width from pixels to dp, for example 1080 px at density 2.625 gives 411
     * dp after truncation, and asks the SDK for the anchored adaptive banner size at that width in
     * the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * A new callback is built for each show so that it captures the level passed to
     * showInterstitial. Dismissal and a failed show both clear the used ad and hand that level
     * back through setPendingLevel, but only dismissal starts a new load.
     */
    private FullScreenContentCallback createInterstitialListener(int currentLevel) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                if (listener != null) listener.setPendingLevel(currentLevel);
                loadInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                if (listener != null) listener.setPendingLevel(currentLevel);
            }

            @Override
            public void onAdShowedFullScreenContent() {}
        };
    }

    /**
     * setPendingCount gets currentLives, the count from before any reward. An earned reward is
     * reported separately through setPendingValue in showRewarded.
     */
    private FullScreenContentCallback createRewardedListener(int currentLives) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                if (listener != null) listener.setPendingCount(currentLives);
                loadRewarded();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                if (listener != null) listener.setPendingCount(currentLives);
            }

            @Override
            public void onAdShowedFullScreenContent() {}
        };
    }

    /**
     * When personalization is not allowed, the request carries the AdMob network extra npa=1,
     * which asks for non-personalized ads.
     */
    private AdRequest buildAdRequest() {
        if (personalizedAds == null) personalizedAds = (activity.getAdsAllowed()); 

        AdRequest.Builder builder = null;

        System.out.println("isPersonalized: " + personalizedAds);

        if (personalizedAds) {
            builder = new AdRequest.Builder();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        return builder.build();
    }

    /**
     * Does nothing while a banner load is still in progress. On the UI thread it makes the banner
     * visible and passes its computed pixel height to the game fragment through onLevelChanged.
     */
    public void showBanner() {
        if (bannerView != null && !bannerView.isLoading()) {
            activity.runOnUiThread(() -> {
                bannerView.setVisibility(View.VISIBLE);
                bannerHeight = computeAdSize().getHeightInPixels(activity);
                activity.getGameFragment().onLevelChanged(bannerHeight);
            });
        }
    }

    public void showBannerAgain() {
        showBanner();
    }

    /**
     * The game receives setPendingLevel(value) from the content callback after a show, from the
     * catch if attaching the callback or posting the show throws, or right away when no ad is
     * ready, which also starts a new load.
     */
    public void showInterstitial(final int value) {
        if (interstitialAd != null && activity != null) {
            try {
                interstitialAd.setFullScreenContentCallback(createInterstitialListener(value));
                activity.runOnUiThread(() -> {
                    interstitialAd.show(activity);
                });
            } catch (Throwable e) {
                if (listener != null) listener.setPendingLevel(value);
            }
        } else {
            loadInterstitial();
            if (listener != null) listener.setPendingLevel(value);
        }
    }

    /**
     * newLives reaches setPendingValue only when the user earns the reward, while currentLives
     * goes to setPendingCount when the ad closes, fails to show or is not available. For example,
     * showRewarded(0, 3) watched to the end gives setPendingValue(3) when the reward is earned and
     * setPendingCount(0) on dismissal.
     */
    public void showRewarded(final int currentLives, final int newLives) {
        if (rewardedAd != null && activity != null) {
            try {
                rewardedAd.setFullScreenContentCallback(createRewardedListener(currentLives));
                activity.runOnUiThread(() -> {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            if (listener != null) listener.setPendingValue(newLives);
                        }
                    });
                });
            } catch (Throwable e) {
                if (listener != null) {
                    listener.setPendingCount(currentLives);
                }
                // Unlike the interstitial path, both failure branches here also start a new load.
                loadRewarded();
            }
        } else {
            if (listener != null) {
                listener.setPendingCount(currentLives);
            }
            loadRewarded();
        }
    }

    public AdView getBannerView() {
        return bannerView;
    }

    /**
     * GONE, not INVISIBLE, so the hidden banner takes no layout space.
     */
    public void hideBanner() {
        if (bannerView != null) {
            activity.runOnUiThread(() -> {
                bannerView.setVisibility(View.GONE);
            });
        }
    }

    public void hideBannerAgain() {
        hideBanner();
    }

    /**
     * Shows the banner again so that a newly attached game receives the current banner height,
     * and tells it of a rewarded ad that loaded before it listened.
     */
    public void attachListener(DeferredUpdater listener, boolean enabled) {
        // Replaces any earlier listener, so later callbacks reach only this one.
        this.listener = listener;
        showBannerAgain();
        if (rewardedAd != null) listener.requestSave();
    }

    /**
     * Sets the unit id, then on the UI thread starts the load and leaves the view GONE, so the
     * banner appears only through showBanner. The listener's onAdLoaded only refreshes
     * bannerHeight and notifies nobody.
     */
    public void loadBanner() {
        if (bannerView != null) {
            bannerView.setContentDescription("advertising");
            bannerView.setAdUnitId(bannerAdUnitId);

            activity.runOnUiThread(() -> {
                bannerView.loadAd(buildAdRequest());
                bannerView.setVisibility(View.GONE);

                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bannerHeight = computeAdSize().getHeightInPixels(activity);
                    };
                });
            });
        }
    }

    /**
     * The flag is set before any work, so a second call returns at once. The test device list goes
     * into the request configuration before MobileAds.initialize so that it applies to requests.
     * The three loads start right after initialize is called, without waiting for its completion
     * callback.
     */
    public void initialize() {
        if (!initialized) {
            initialized = true;
            if (activity != null) {
                testDeviceIds.add("1D4EF8720409A8C51A867D0152971035");
                testDeviceIds.add("AEE333EC4E4EFDB8025E97064879C377");
                testDeviceIds.add("F487ACA51931146CF3E66D4CBFFDE806");
                testDeviceIds.add("CA17C521D66AD55011AE6FCD5F75A5EC");
                testDeviceIds.add("634884DCB5559588A9190FBAE00E8F27");
                testDeviceIds.add("14344FF290990698D669F42FCFA2E23C");
                testDeviceIds.add("5CDD30D5D2DD34573EC99B69C3DDF8F0");
                testDeviceIds.add("3BC1E39FC18C0335EC8D387021294821");
                testDeviceIds.add("39A6353B4BAA04D173E7D89619E0DDFF");
                testDeviceIds.add("3BB31A30DAA6342F94B926FEA387A64A");
                testDeviceIds.add("1CAE8B785A083EAC76B584D04212049C");
                testDeviceIds.add("D7210E0977942F42CE7CD9B42A8F19F5");
                testDeviceIds.add("0EF54B93219D6D012182E8CBEF53A7F7");
                testDeviceIds.add("474378CECB1192F250A1940E25B873AB");
                testDeviceIds.add("159B472AE8B74CF398E4078843D7601F");
                testDeviceIds.add("474378CECB1192F250A1940E25B873AB");
                testDeviceIds.add("B5F425CA69CF3805F45090DE37A9D324");
                testDeviceIds.add("C701C51B61A170972C88D778A8D6228D");
                testDeviceIds.add("7719E5781B236B92BD146016A6ACF506");

                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

                MobileAds.setRequestConfiguration(requestConfiguration);

                // The completion callback only opens the ad inspector when showInspector is set,
                // and the inspector's close callback ignores any error.
                MobileAds.initialize( activity, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            if (showInspector) {
                                MobileAds.openAdInspector(activity, new OnAdInspectorClosedListener() {
                                        @Override
                                        public void onAdInspectorClosed(final AdInspectorError error) {
                                        }
                                    });
                            }
                        }
                    });
            }
            loadInterstitial();
            loadRewarded();
            loadBanner();

        }
    }

    public boolean isRewardedLoaded() {
        return rewardedAd != null;
    }

    /**
     * testMode swaps the configured unit id for a fixed one. A failed load clears the field and
     * calls requestReset, while a success only stores the ad and tells the listener nothing.
     */
    public void loadInterstitial() {
        String adUnitId = testMode ? "ca-app-pub-3940256099942544/1033173712" : interstitialAdUnitId;

        activity.runOnUiThread(() -> {
            InterstitialAd.load(activity, adUnitId, buildAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedInterstitial) {
                        interstitialAd = loadedInterstitial;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        if (listener != null) {
                         listener.requestReset();
                        }
                    }
                });
        });
    }

    /**
     * testMode swaps in a fixed unit id here too. A success stores the ad and calls requestSave,
     * and a failure clears it and calls requestFinish. attachListener repeats requestSave for an
     * ad that loaded before any listener was attached.
     */
    public void loadRewarded() {
        String adUnitId = testMode ? "ca-app-pub-3940256099942544/5224354917" : rewardedAdUnitId;

        activity.runOnUiThread(() -> {
            RewardedAd.load(activity, adUnitId, buildAdRequest(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loadedAd) {
                        rewardedAd = loadedAd;
                        if (listener != null && rewardedAd != null) {
                            listener.requestSave();
                        } else if (listener != null) {
                            listener.requestFinish();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        if (listener != null) {
                            listener.requestFinish();
                        }
                    }
                });
        });
    }

    public void pauseBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public void resumeBanner() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }
}
