/*
 * Holds the game's physics, camera, ads, review, daily-reward and share settings as plain fields
 * with accessors, starting from the initializers below. RemoteConfigLoader.applyConfig builds a
 * new instance on each call, overwrites a fixed set of physics and camera values with hard-coded
 * numbers, then copies remote values over the keyed fields whose fetched text parses. Private
 * fields without a setter keep their initializers, since no method here writes them.
 */
package app.blocks;

/**
 * Every setter writes its field directly with no range or null check, so any value a caller passes
 * is what the getters later return.
 */
public class GameConfig {
    /**
     * Package-private with no setter; getMinCameraX and getMinCameraY return these initializers
     * unless other code in app.blocks assigns the fields directly.
     */
    float minCameraY = 0.4f,minCameraX=0.43f;
    /**
     * The five daily-reward API strings and the enable flag start equal to the entries
     * RemoteConfigLoader.defaultValues registers for the same keys, and applyConfig replaces each
     * string only when the fetched text is non-empty.
     */
    private String dailyRewardApiKey="YOUR_API_KEY";
    private String dailyRewardApiLocation="America/Sao_Paulo";
    private String dailyRewardApiFunction="get-time-zone";
    private String dailyRewardApiVersion="v2.1";
    private String dailyRewardApiMode="vip";
    /**
     * Boxed Boolean, so setDailyRewardEnable(null) is accepted and getDailyRewardEnable then
     * returns null; unboxing that to boolean throws NullPointerException. applyConfig only passes
     * non-null values.
     */
    private Boolean dailyRewardEnable=true;
    /**
     * Both share links start equal to the defaults RemoteConfigLoader registers for these keys.
     */
    private String linkToShareIos="https://share.example/foward.html";
    private String linkToShareAndroid="https://share.example/foward.html";
    /**
     * applyConfig overwrites three of these: actorMoveSpeed 7e-5 becomes 5e-5, while
     * actorJumpForce 0.35 and actorDoubleJumpForce 0 both become 0.9. gravity has no setter and
     * keeps -9.8.
     */
    private float actorMoveSpeed=7f/100000,actorJumpForce=0.35f,actorDoubleJumpForce=0f,gravity=-9.8f;
    /**
     * stepTime starts at 1/60, about 0.01667, and applyConfig sets 0.00833, about 1/120.
     * ropeForce, playBrickPieceTimeOut and sampleCameraSmoothFactorTimout have no setter.
     */
    private float stepTime=1f/60,ropeForce=0.01f,playBrickPieceTimeOut=1.2f,sampleCameraSmoothFactorTimout=0.5f;
    /**
     * forceCorrection has no setter; applyConfig sets smoothMovementFactor to 0.8.
     */
    private float forceCorrection=1.0f,smoothMovementFactor=1.0f;
    /**
     * applyConfig raises linearYspeedCorrection from 0.5 to 2.0; the other two factors have no
     * setter and stay 1.0.
     */
    private float smoothAngleFactor=1.0f,smoothRopeFactor=1.0f,linearYspeedCorrection=0.5f;
    /**
     * applyConfig sets enableWhileStepMode and enableSmoothMotion to true; enableSmoothAngle has
     * no setter and stays false.
     */
    private boolean enableWhileStepMode=false,enableSmoothMotion=false,enableSmoothAngle=false;
    /**
     * applyConfig changes actorGravityScale from 2.0 to 2.2 and actorFrictionScale from 0 to 1;
     * the density, restitution and body scales have no setter.
     */
    private float actorGravityScale=2.0f,actorDensityScale=1.0f,actorRestitutionScale=0f,actorBodyScale=1f,actorFrictionScale=0f;
    /**
     * applyConfig writes false again, matching this initializer.
     */
    private boolean apiSupportAds=false;
    /**
     * None of these three has a setter, so their getters return 2, 2.5 and 0.01 for as long as no
     * method here writes them.
     */
    private float woodenBoxGravity=2f,woodenBoxDensity=2.5f,eggThrowSpeed=0.01f;
    /**
     * applyConfig lowers this from 1 to 0.3.
     */
    private float platformMusicScale=1;
    /**
     * applyConfig sets zoom to 1.3, the same as here, and raises pushCameraDown from 0.008 to
     * 0.013.
     */
    private float zoom=1.3f,pushCameraDown=0.008f;
    /**
     * No setter, so isEnableMobileControls returns this initial true unless code in this class
     * assigns the field.
     */
    private boolean enableMobileControls=true;
    /**
     * applyConfig moves this value from -0.25 to -0.36.
     */
    private float actorMinimumValueY=-0.25f;
    /**
     * 0 here and in the remote defaults; applyConfig replaces it with any fetched text that parses
     * as an integer.
     */
    private int outDatedMinimumBuild=0;
    /**
     * Starts at 2, matching the remote default for this key.
     */
    private int actorTreasureProbabilitySpace=2;
    /**
     * infinityContinueReward and showAllPages both start true, as their remote defaults do.
     */
    private boolean infinityContinueReward=true;
    private boolean showAllPages=true;
    /**
     * adsCountLimit starts at 1 like its remote default, but minimumAsksToDisplay starts at 10
     * while RemoteConfigLoader.defaultValues registers 7, so a config built after those defaults
     * are in place reports 7 unless the server sets another value.
     */
    private int adsCountLimit=1,minimumAsksToDisplay=10;
    /**
     * reduceMemoryUsage is the one remote flag that applyConfig also forwards to the launcher,
     * through setAdsLoaded and setAdPending.
     */
    private boolean enableContinueRewardedAds=true,forceInternetUsage=false,reduceMemoryUsage=false;
    /**
     * askReviewOpenApp starts true and askReviewOpenAppLimit at 3, both matching their remote
     * defaults.
     */
    private boolean askReviewOpenApp=true;
    private int askReviewOpenAppLimit=3;

    public int getMinimumAsksToDisplay() {
        return minimumAsksToDisplay;
    }

    public void setReduceMemoryUsage(boolean reduceMemoryUsage) {
        this.reduceMemoryUsage = reduceMemoryUsage;}

    public int getOutDatedMinimumBuild() {
        return outDatedMinimumBuild;
    }

    public void setShowAllPages(boolean showAllPages) {
        this.showAllPages = showAllPages;}

    public float getPlatformMusicScale() {
        return platformMusicScale;
    }

    public void setSmoothMovementFactor(float smoothMovementFactor) {
        this.smoothMovementFactor = smoothMovementFactor;}

    public float getPlayBrickPieceTimeOut() {
        return playBrickPieceTimeOut;
    }

    /**
     * Takes any float, including zero or negative, with no check; applyConfig passes 0.00833.
     */
    public void setStepTime(float stepTime) {
        this.stepTime = stepTime;}

    public float getPushCameraDown() {
        return pushCameraDown;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;}

    public float getRopeForce() {
        return ropeForce;
    }

    public float getSampleCameraSmoothFactorTimout() {
        return sampleCameraSmoothFactorTimout;
    }

    public float getSmoothAngleFactor() {
        return smoothAngleFactor;
    }

    public float getSmoothMovementFactor() {
        return smoothMovementFactor;
    }

    public float getSmoothRopeFactor() {
        return smoothRopeFactor;
    }

    public float getStepTime() {
        return stepTime;
    }

    public float getWoodenBoxDensity() {
        return woodenBoxDensity;
    }

    public float getWoodenBoxGravity() {
        return woodenBoxGravity;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isAskReviewOpenApp() {
        return askReviewOpenApp;
    }

    public boolean isEnableContinueRewardedAds() {
        return enableContinueRewardedAds;
    }

    public boolean isEnableMobileControls() {
        return enableMobileControls;
    }

    public boolean isEnableSmoothAngle() {
        return enableSmoothAngle;
    }

    public boolean isEnableSmoothMotion() {
        return enableSmoothMotion;
    }

    public boolean isEnableWhileStepMode() {
        return enableWhileStepMode;
    }

    public boolean isForceInternetUsage() {
        return forceInternetUsage;
    }

    public boolean isInfinityContinueReward() {
        return infinityContinueReward;
    }

    public boolean isShowAllPages() {
        return showAllPages;
    }

    public void setActorDoubleJumpForce(float actorDoubleJumpForce) {
        this.actorDoubleJumpForce = actorDoubleJumpForce;
    }

    public void setActorFrictionScale(float actorFrictionScale) {
        this.actorFrictionScale = actorFrictionScale;
    }

    public void setActorGravityScale(float actorGravityScale) {
        this.actorGravityScale = actorGravityScale;
    }

    public float getActorBodyScale() {
        return actorBodyScale;
    }

    public void setActorJumpForce(float actorJumpForce) {
        this.actorJumpForce = actorJumpForce;
    }

    public float getActorDensityScale() {
        return actorDensityScale;
    }

    public void setActorMinimumValueY(float actorMinimumValueY) {
        this.actorMinimumValueY = actorMinimumValueY;}

    public float getActorDoubleJumpForce() {
        return actorDoubleJumpForce;
    }

    public void setActorMoveSpeed(float actorMoveSpeed) {
        this.actorMoveSpeed = actorMoveSpeed;
    }

    public float getActorFrictionScale() {
        return actorFrictionScale;
    }

    public void setActorTreasureProbabilitySpace(int actorTreasureProbabilitySpace) {
        this.actorTreasureProbabilitySpace = actorTreasureProbabilitySpace;
    }

    public float getActorGravityScale() {
        return actorGravityScale;
    }

    public void setAdsCountLimit(int adsCountLimit) {
        this.adsCountLimit = adsCountLimit;
    }

    public float getActorJumpForce() {
        return actorJumpForce;
    }

    public void setApiSupportAds(boolean apiSupportAds) {
        this.apiSupportAds = apiSupportAds;
    }

    public float getActorMinimumValueY() {
        return actorMinimumValueY;
    }

    public void setAskReviewOpenApp(boolean askReviewOpenApp) {
        this.askReviewOpenApp = askReviewOpenApp;
    }

    public float getActorMoveSpeed() {
        return actorMoveSpeed;
    }

    public void setAskReviewOpenAppLimit(int askReviewOpenAppLimit) {
        this.askReviewOpenAppLimit = askReviewOpenAppLimit;
    }

    public float getActorRestitutionScale() {
        return actorRestitutionScale;
    }

    public void setDailyRewardApiFunction(String dailyRewardApiFunction) {
        this.dailyRewardApiFunction = dailyRewardApiFunction;
    }

    public int getActorTreasureProbabilitySpace() {
        return actorTreasureProbabilitySpace;
    }

    public void setDailyRewardApiKey(String dailyRewardApiKey) {
        this.dailyRewardApiKey = dailyRewardApiKey;
    }

    public int getAdsCountLimit() {
        return adsCountLimit;
    }

    public void setDailyRewardApiLocation(String dailyRewardApiLocation) {
        this.dailyRewardApiLocation = dailyRewardApiLocation;
    }

    public int getAskReviewOpenAppLimit() {
        return askReviewOpenAppLimit;
    }

    public void setDailyRewardApiMode(String dailyRewardApiMode) {
        this.dailyRewardApiMode = dailyRewardApiMode;
    }

    public String getDailyRewardApiFunction() {
        return dailyRewardApiFunction;
    }

    public void setDailyRewardApiVersion(String dailyRewardApiVersion) {
        this.dailyRewardApiVersion = dailyRewardApiVersion;
    }

    public String getDailyRewardApiKey() {
        return dailyRewardApiKey;
    }

    public void setDailyRewardEnable(Boolean dailyRewardEnable) {
        this.dailyRewardEnable = dailyRewardEnable;
    }

    public String getDailyRewardApiLocation() {
        return dailyRewardApiLocation;
    }

    public void setEnableContinueRewardedAds(boolean enableContinueRewardedAds) {
        this.enableContinueRewardedAds = enableContinueRewardedAds;
    }

    public String getDailyRewardApiMode() {
        return dailyRewardApiMode;
    }

    public void setEnableSmoothMotion(boolean enableSmoothMotion) {
        this.enableSmoothMotion = enableSmoothMotion;
    }

    public String getDailyRewardApiVersion() {
        return dailyRewardApiVersion;
    }

    public void setEnableWhileStepMode(boolean enableWhileStepMode) {
        this.enableWhileStepMode = enableWhileStepMode;
    }

    public Boolean getDailyRewardEnable() {
        return dailyRewardEnable;
    }

    public void setForceInternetUsage(boolean forceInternetUsage) {
        this.forceInternetUsage = forceInternetUsage;
    }

    public float getEggThrowSpeed() {
        return eggThrowSpeed;
    }

    public void setInfinityContinueReward(boolean infinityContinueReward) {
        this.infinityContinueReward = infinityContinueReward;
    }

    public float getForceCorrection() {
        return forceCorrection;
    }

    public void setLinearYspeedCorrection(float linearYspeedCorrection) {
        this.linearYspeedCorrection = linearYspeedCorrection;
    }

    public float getGravity() {
        return gravity;
    }

    public void setLinkToShareAndroid(String linkToShareAndroid) {
        this.linkToShareAndroid = linkToShareAndroid;
    }

    public float getLinearYspeedCorrection() {
        return linearYspeedCorrection;
    }

    public void setLinkToShareIos(String linkToShareIos) {
        this.linkToShareIos = linkToShareIos;
    }

    public String getLinkToShareAndroid() {
        return linkToShareAndroid;}

    public void setMinimumAsksToDisplay(int minimumAsksToDisplay) {
        this.minimumAsksToDisplay = minimumAsksToDisplay;
    }

    public String getLinkToShareIos() {
        return linkToShareIos;
    }

    public void setOutDatedMinimumBuild(int outDatedMinimumBuild) {
        this.outDatedMinimumBuild = outDatedMinimumBuild;
    }

    public float getMinCameraX() {return minCameraX;}

    public void setPlatformMusicScale(float platformMusicScale) {
        this.platformMusicScale = platformMusicScale;
    }

    public float getMinCameraY() {return minCameraY;}

    public void setPushCameraDown(float pushCameraDown) {
        this.pushCameraDown = pushCameraDown;
    }

    /**
     * Prints every field with its current value; strings are wrapped in single quotes, and
     * dailyRewardEnable prints as null when it was set to null.
     */
    @Override public String toString() {
        return "OBGGameConfig{" +
                "askReviewOpenApp=" + askReviewOpenApp +
                ", askReviewOpenAppLimit=" + askReviewOpenAppLimit +
                ", minCameraY=" + minCameraY +
                ", minCameraX=" + minCameraX +
                ", dailyRewardApiKey='" + dailyRewardApiKey + '\'' +
                ", dailyRewardApiLocation='" + dailyRewardApiLocation + '\'' +
                ", dailyRewardApiFunction='" + dailyRewardApiFunction + '\'' +
                ", dailyRewardApiVersion='" + dailyRewardApiVersion + '\'' +
                ", dailyRewardApiMode='" + dailyRewardApiMode + '\'' +
                ", dailyRewardEnable=" + dailyRewardEnable +
                ", linkToShareIos='" + linkToShareIos + '\'' +
                ", linkToShareAndroid='" + linkToShareAndroid + '\'' +
                ", actorMoveSpeed=" + actorMoveSpeed +
                ", actorJumpForce=" + actorJumpForce +
                ", actorDoubleJumpForce=" + actorDoubleJumpForce +
                ", gravity=" + gravity +
                ", stepTime=" + stepTime +
                ", ropeForce=" + ropeForce +
                ", playBrickPieceTimeOut=" + playBrickPieceTimeOut +
                ", sampleCameraSmoothFactorTimout=" + sampleCameraSmoothFactorTimout +
                ", forceCorrection=" + forceCorrection +
                ", smoothMovementFactor=" + smoothMovementFactor +
                ", smoothAngleFactor=" + smoothAngleFactor +
                ", smoothRopeFactor=" + smoothRopeFactor +
                ", linearYspeedCorrection=" + linearYspeedCorrection +
                ", enableWhileStepMode=" + enableWhileStepMode +
                ", enableSmoothMotion=" + enableSmoothMotion +
                ", enableSmoothAngle=" + enableSmoothAngle +
                ", actorGravityScale=" + actorGravityScale +
                ", actorDensityScale=" + actorDensityScale +
                ", actorRestitutionScale=" + actorRestitutionScale +
                ", actorBodyScale=" + actorBodyScale +
                ", actorFrictionScale=" + actorFrictionScale +
                ", apiSupportAds=" + apiSupportAds +
                ", woodenBoxGravity=" + woodenBoxGravity +
                ", woodenBoxDensity=" + woodenBoxDensity +
                ", eggThrowSpeed=" + eggThrowSpeed +
                ", platformMusicScale=" + platformMusicScale +
                ", zoom=" + zoom +
                ", pushCameraDown=" + pushCameraDown +
                ", enableMobileControls=" + enableMobileControls +
                ", actorMinimumValueY=" + actorMinimumValueY +
                ", outDatedMinimumBuild=" + outDatedMinimumBuild +
                ", actorTreasureProbabilitySpace=" + actorTreasureProbabilitySpace +
                ", infinityContinueReward=" + infinityContinueReward +
                ", showAllPages=" + showAllPages +
                ", adsCountLimit=" + adsCountLimit +
                ", minimumAsksToDisplay=" + minimumAsksToDisplay +
                ", enableContinueRewardedAds=" + enableContinueRewardedAds +
                ", forceInternetUsage=" + forceInternetUsage +
                ", reduceMemoryUsage=" + reduceMemoryUsage +
                '}';
    }
}
