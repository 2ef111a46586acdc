/*
 * Loads values from Firebase Remote Config and turns them into a GameConfig. Unless manualLoad is
 * set, the constructor registers defaults and a minimum fetch interval, fetches, activates on
 * success and then hands getConfig's result to GameBase.applyConfig. getConfig rebuilds the config
 * on every call: applyConfig starts a new GameConfig, writes fixed physics and camera values, and
 * copies each remote key over its field only when the matching fetch helper returns non-null. The
 * helpers turn empty or unparsable text into null, so the GameConfig initializer stays in force
 * for that field.
 */
package app.blocks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalnetor.game.AndroidLauncher;

import config.FetchConfig;
import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigLoader {
    /**
     * Stays null if getInstance throws; getConfig then skips rebuilding.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig = null;
    /**
     * Replaced by a new object on every applyConfig, so a result returned by an earlier getConfig
     * is not updated afterwards.
     */
    private GameConfig gameConfig = null;
    /**
     * Holds the AndroidLauncher passed as ctx, not the Activity parameter; applyConfig calls its
     * setAdsLoaded and setAdPending.
     */
    private AndroidLauncher activity;
    private boolean isDebugBuild;

    /**
     * The Activity parameter only ties the Task listeners to that Activity's lifecycle; with
     * manualLoad true nothing is fetched, and getConfig reads whatever values Remote Config
     * already holds.
     */
    public RemoteConfigLoader(final Activity activity, boolean manualLoad,
                              AndroidLauncher ctx, boolean isDebugBuild) {
        this.activity = ctx;
        this.isDebugBuild = isDebugBuild;
        try{
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (!manualLoad) {
                FetchConfig.Builder configBuilder = new FetchConfig.Builder();
                // Debug builds may refetch at any time; release builds wait at least 60 * 60 * 12
                // = 43,200 seconds between fetches.
                long calc = isDebugBuild ? 0 : 60 * 60 * 12; // 12 hours in seconds.
                FetchConfig configSettings = configBuilder.setMinimumFetchInterval(calc).build();
                // Registering defaults lets getString return them for any key the server leaves
                // unset.
                mFirebaseRemoteConfig.setDefaultsAsync(defaultValues());
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                mFirebaseRemoteConfig.fetch().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String TAG = "RemoteSetting";
                        if (task.isSuccessful()) {
                            try{
                                // Fetched values take effect only after activate; until then
                                // getString keeps returning the previously active or default
                                // values.
                                mFirebaseRemoteConfig.activate()
                                        .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                                            @Override
                                            public void onComplete(Task<Boolean> task) {
                                                if (task.isSuccessful()) {

                                                    // getConfig rebuilds the whole GameConfig from the
                                                    // newly active values, and GameBase.applyConfig
                                                    // receives that new object.
                                                    GameBase.applyConfig(getConfig());

                                                } else {
                                                    Gdx.app.log(TAG, "task activate failed");
                                                }
                                            }
                                        });
                            }catch (Throwable e){}

                        } else {
                            // A failed fetch leaves the active values as they were; no retry is
                            // scheduled here.
                            Gdx.app.log(TAG, "task fetch failed");
                        }
                    }
                });
            }

        }catch(Exception ex){
            // Setup errors are only printed; if getInstance was the call that threw,
            // mFirebaseRemoteConfig stays null.
            ex.printStackTrace();
        }
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case; other non-empty text such as
     * "1" or "yes" gives false rather than null. Empty text gives null.
     */
    private synchronized Boolean fetchBoolean(String name){
        Boolean val=null;
        try{
            String res=mFirebaseRemoteConfig.getString(name);
           if(res!=null && !res.isEmpty())
               val=Boolean.valueOf(res);
        }catch(Exception ex){
            String TAG = "RemoteSetting";
            Gdx.app.log(TAG, "failure fecthing: "+name);
        }
        return val;
    }

    /**
     * No empty check here: Integer.valueOf("") throws NumberFormatException, which is caught and
     * logged, so empty text or "2.5" returns null while "12" returns 12.
     */
    private synchronized Integer fetchInteger(String name){
        Integer val=null;
        try{
            val=Integer.valueOf(mFirebaseRemoteConfig.getString(name));
        }catch(Exception ex){
            String TAG = "RemoteSetting";
            Gdx.app.log(TAG, "failure fecthing: "+name);
        }
        return val;
    }

    /**
     * Unlike fetchInteger, empty text returns null without logging.
     */
    private synchronized String fetchString(String name){
        String val=null;
        try{
            String res=mFirebaseRemoteConfig.getString(name);
            if(res!=null && !res.isEmpty())
                val=res;
        }catch(Exception ex){
            String TAG = "RemoteSetting";
            Gdx.app.log(TAG, "failure fecthing: "+name);
        }
        return val;
    }

    /**
     * Starts from a fresh GameConfig each time, so nothing set by an earlier call carries over.
     */
    private void applyConfig(){
        gameConfig=new GameConfig();
            // These fixed values override GameConfig's initializers on every call and are not read
            // from Remote Config.
            gameConfig.setZoom(1.3f);
        gameConfig.setPushCameraDown(0.013f);
        gameConfig.setActorMinimumValueY(-0.36f);
        gameConfig.setEnableWhileStepMode(true);
        gameConfig.setEnableSmoothMotion(true);
        gameConfig.setActorJumpForce(0.9f);
        gameConfig.setActorDoubleJumpForce(0.9f);
        gameConfig.setStepTime(0.00833f);
        gameConfig.setActorGravityScale(2.2f);
        gameConfig.setLinearYspeedCorrection(2.0f);
        gameConfig.setEnableSmoothMotion(true);
        gameConfig.setSmoothMovementFactor(0.8f);
        gameConfig.setActorFrictionScale(1f);
        gameConfig.setApiSupportAds(false);
        gameConfig.setPlatformMusicScale(0.3f);
        gameConfig.setActorMoveSpeed(5e-05f);
        // Besides storing the flag, a non-null value goes to the launcher: setAdsLoaded gets the
        // same flag and setAdPending gets true, on every getConfig call.
        Boolean memoryUsage=fetchBoolean("reduceMemoryUsage");
        if(memoryUsage!=null){
            gameConfig.setReduceMemoryUsage(memoryUsage);
            activity.setAdsLoaded(memoryUsage);
            activity.setAdPending(true);
        }
        Boolean forceInternetUsage=fetchBoolean("forceInternetUsage");
        if(forceInternetUsage!=null)
            gameConfig.setForceInternetUsage(forceInternetUsage);
        // Text that is not an integer yields null here and leaves the GameConfig initializer of 0.
        Integer outDate=fetchInteger("outDatedMinimumBuild");
        if(outDate!=null)
            gameConfig.setOutDatedMinimumBuild(outDate);
        Boolean dailyReward=fetchBoolean("dailyRewardEnable");
        if(dailyReward!=null)
            gameConfig.setDailyRewardEnable(dailyReward);
        String dailyApiKey=fetchString("dailyRewardApiKey");
        if(dailyApiKey!=null)
            gameConfig.setDailyRewardApiKey(dailyApiKey);
        String dailyApiLocation=fetchString("dailyRewardApiLocation");
        if(dailyApiLocation!=null)
            gameConfig.setDailyRewardApiLocation(dailyApiLocation);
        String dailyApiFunction=fetchString("dailyRewardApiFunction");
        if(dailyApiFunction!=null)
            gameConfig.setDailyRewardApiFunction(dailyApiFunction);
        String dailyApiVersion=fetchString("dailyRewardApiVersion");
        if(dailyApiVersion!=null)
            gameConfig.setDailyRewardApiVersion(dailyApiVersion);
        String dailyApiMode=fetchString("dailyRewardApiMode");
        if(dailyApiMode!=null)
            gameConfig.setDailyRewardApiMode(dailyApiMode);
        String shareIos=fetchString("linkToShareIos");
        if(shareIos!=null)
            gameConfig.setLinkToShareIos(shareIos);
        String shareAndroid=fetchString("linkToShareAndroid");
        if(shareAndroid!=null)
            gameConfig.setLinkToShareAndroid(shareAndroid);
        Integer probability=fetchInteger("actorTreasureProbabilitySpace");
        if(probability!=null)
            gameConfig.setActorTreasureProbabilitySpace(probability);
        Boolean rewardContinue=fetchBoolean("enableContinueRewardedAds");
        if(rewardContinue!=null)
            gameConfig.setEnableContinueRewardedAds(rewardContinue);
        Boolean infiniteContinue=fetchBoolean("infinityContinueReward");
        if(infiniteContinue!=null)
            gameConfig.setInfinityContinueReward(infiniteContinue);
        Boolean pagesEnable=fetchBoolean("showAllPages");
        if(pagesEnable!=null)
            gameConfig.setShowAllPages(pagesEnable);
        Integer adsLimit=fetchInteger("adsCountLimit");
        if(adsLimit!=null)
            gameConfig.setAdsCountLimit(adsLimit);
        Integer asksToDisplay=fetchInteger("minimumAsksToDisplay");
        if(asksToDisplay!=null)
            gameConfig.setMinimumAsksToDisplay(asksToDisplay);
        Integer askReviewOpenAppLimit=fetchInteger("askReviewOpenAppLimit");
        if(askReviewOpenAppLimit!=null)
            gameConfig.setAskReviewOpenAppLimit(askReviewOpenAppLimit);
        Boolean askReviewOpenApp=fetchBoolean("askReviewOpenApp");
        if(askReviewOpenApp!=null)
            gameConfig.setAskReviewOpenApp(askReviewOpenApp);
    }

    /**
     * Has an entry for every key applyConfig fetches. Remote Config hands them back as text, so
     * getString returns, for example, "true" or "3", which the fetch helpers parse.
     * minimumAsksToDisplay is 7 here but 10 in GameConfig.
     */
    private Map<String, Object> defaultValues(){
        Map<String, Object> defaults=new HashMap<>();
        defaults.put("outDatedMinimumBuild", 0);
        defaults.put("dailyRewardApiKey", "YOUR_API_KEY");
        defaults.put("dailyRewardApiLocation", "America/Sao_Paulo");
        defaults.put("dailyRewardApiFunction", "get-time-zone");
        defaults.put("dailyRewardApiVersion", "v2.1");
        defaults.put("dailyRewardApiMode", "vip");
        defaults.put("dailyRewardEnable", true);
        defaults.put("linkToShareIos", "https://share.example/foward.html");
        defaults.put("linkToShareAndroid", "https://share.example/foward.html");
        defaults.put("actorTreasureProbabilitySpace", 2);
        defaults.put("infinityContinueReward", true);
        defaults.put("showAllPages", true);
        defaults.put("adsCountLimit", 1);
        defaults.put("minimumAsksToDisplay", 7);
        defaults.put("enableContinueRewardedAds", true);
        defaults.put("forceInternetUsage", false);
        defaults.put("reduceMemoryUsage", false);
        defaults.put("askReviewOpenApp", true);
        defaults.put("askReviewOpenAppLimit", 3);
        return defaults;
    }

    /**
     * Rebuilds on every call when the Remote Config instance exists; otherwise returns the last
     * built object, which is null if none was ever built.
     */
    public GameConfig getConfig(){
        if(mFirebaseRemoteConfig!=null){
            applyConfig();
        }
        return gameConfig;
    }
}
