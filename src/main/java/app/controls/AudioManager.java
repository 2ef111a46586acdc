package app.controls;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.blocks.SettingsRepository;
import app.listeners.AnimationListener;
import m1.i_2;
import q1.a_2;
import q1.b_2;

/**
 * Plays effects by integer id (1 to 45) and drives up to three music players. Volumes are whole
 * steps from 0 to 10, mirrored into the renderer holder; each step is a tenth of full level.
 */
public class AudioManager extends GameBase implements AnimationListener {
    private b_2 snailSound;
    private b_2 caixaSound;
    private b_2 breakSound;
    private b_2 collectBubbleSound;
    private b_2 generateSound;
    private b_2 batSound;
    private b_2 zoinSound;
    private b_2 collectHeartSound;
    private b_2 taturanaSound;
    private b_2 levelCompletedSound;
    private b_2 levelFailedSound;
    private b_2 monsterFoundSound;
    private b_2 bobaSound;
    private b_2 dopenSound;
    private b_2 ghostSound;
    private b_2 bombSound;
    private b_2 golenSound;
    private b_2 bauSound;
    private b_2 cigaSound;
    private b_2 coinSound;
    private b_2 shooterSound;
    private b_2 hurtSound;
    private b_2 click2Sound;
    private b_2 throwSound;
    private b_2 superpowerSound;
    private b_2 quakeSound;
    private b_2 mushSound;
    private b_2 rewardSound;
    private b_2 hitSound;
    private b_2 s2Sound;
    private b_2 jumpSound;
    private b_2 roboforteSound;
    private b_2 denySound;
    private b_2 skullMaskSound;
    private b_2 clickSound;
    private b_2 doorSound;
    private b_2 tornSound;
    private b_2 s3Sound;
    private b_2 meteorSound;
    private b_2 s1Sound;
    private b_2 halkSound;
    private b_2 halk3Sound;
    private b_2 halk2Sound;
    private b_2 eatSound;
    /**
     * Holds the sound chosen by the latest playSoundWithVolume call. It is reset to null at the
     * start of every call, so an unmatched id leaves it null.
     */
    private b_2 currentSound;
    private b_2 markSound;
    private a_2 musicPlayer;
    private a_2 secondaryMusicPlayer;
    private a_2 thirdMusicPlayer;
    /**
     * Fixed at 1.0, so it leaves every volume product unchanged; e.g. music step 7 gives 0.7 × 1.0
     * × musicVolumeScale.
     */
    private final float defaultVolume;
    private final float defaultRate;
    private boolean sfxMuted;
    private boolean musicMuted;
    /**
     * Set when a pause finds the main player playing, so a later resume restarts only what was
     * playing before.
     */
    private boolean musicResumeFlag;
    private boolean reservedFlag;
    private String musicKey;
    private String secondaryMusicKey;
    private int musicVolume;
    private int sfxVolume;
    /**
     * Same role as musicResumeFlag, for the secondary player only.
     */
    private boolean secondaryResumeFlag;
    private boolean suspended;
    GameScreen game20;

    /**
     * Volumes are read before the mute flags because the flags are derived from them: a stored
     * step of 0 means muted, any other step means unmuted.
     */
    public AudioManager(GameScreen gameScreen, SettingsRepository settingsRepository) {
        this.defaultVolume = 1.0f;
        this.defaultRate = 1.0f;
        this.sfxMuted = false;
        this.musicMuted = false;
        this.musicKey = null;
        this.secondaryMusicKey = null;
        this.musicVolume = 1;
        this.sfxVolume = 1;
        this.musicResumeFlag = false;
        this.reservedFlag = false;
        this.secondaryResumeFlag = false;
        this.suspended = false;
        this.game20 = gameScreen;
        // No clamping here; whatever the renderer holder stores is taken as is. Only the increase
        // and decrease methods keep the 0 to 10 range.
        this.setMusicVolume(this.game20.getRendererHolder().getMusicVolume());
        this.setSfxVolume(this.game20.getRendererHolder().getSfxVolume());
        // musicPlayer is still null at this point, so a non-zero stored music step makes
        // setMusicMuted(false) call playMapMusic(true) and start map music during construction.
        this.setMusicMuted(this.musicVolume == 0);
        this.setSfxMuted(this.sfxVolume == 0);
    }

    // Queues the asset if needed and blocks until it has finished loading.
    private synchronized <T> void loadSound(String path, Class<T> cls) {
        if (!this.game20.getAssets().getAssetManager().m(path)) {
            this.game20.getAssets().getAssetManager().d0(path, cls);
        }
        // The loop ends only when b0 returns true for this path; each pass pumps updateAssets on
        // the calling thread. Being synchronized, concurrent loads through this manager run one
        // after another.
        while (!this.game20.getAssets().getAssetManager().b0(path)) {
            this.game20.getAssets().updateAssets();
        }
    }

    /**
     * At 10 the step stays 10 and the mute flag is untouched, but the value is still written back.
     * Going from 0 to 1 clears the mute flag.
     */
    public void increaseSfxVolume() {
        if (this.sfxVolume < 10) {
            this.sfxVolume++;
            this.setSfxMuted(false);
        }
        this.game20.getRendererHolder().setSfxVolume(this.sfxVolume);
    }

    /**
     * Capped at 10 like the effect volume. All three players get the new level, e.g. step 3 gives
     * 0.3 × musicVolumeScale; only the main player is also sent b(), on every call, including at
     * the cap.
     */
    public void increaseMusicVolume() {
        if (this.musicVolume < 10) {
            this.musicVolume++;
            this.setMusicMuted(false);
        }
        if (musicPlayer != null) {
            musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
            musicPlayer.b();
        }
        if (secondaryMusicPlayer != null) {
            secondaryMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
        }
        if (thirdMusicPlayer != null) {
            thirdMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
        }
        // Written back on every call, even when the step did not change.
        this.game20.getRendererHolder().setMusicVolume(this.musicVolume);
    }

    public void disposeAll() {
        this.disposeAsset(collectBubbleSound);
        this.disposeAsset(musicPlayer);
        this.disposeAsset(bauSound);
        this.disposeAsset(coinSound);
        this.disposeAsset(caixaSound);
        this.disposeAsset(secondaryMusicPlayer);
        this.disposeAsset(thirdMusicPlayer);
        this.disposeAsset(generateSound);
        this.disposeAsset(collectHeartSound);
        this.disposeAsset(mushSound);
        this.disposeAsset(batSound);
        this.disposeAsset(jumpSound);
        this.disposeAsset(tornSound);
        this.disposeAsset(snailSound);
        this.disposeAsset(hurtSound);
        this.disposeAsset(breakSound);
        this.disposeAsset(levelCompletedSound);
        this.disposeAsset(levelFailedSound);
        this.disposeAsset(clickSound);
        this.disposeAsset(ghostSound);
        this.disposeAsset(bombSound);
        this.disposeAsset(doorSound);
        this.disposeAsset(dopenSound);
        this.disposeAsset(click2Sound);
        this.disposeAsset(quakeSound);
        this.disposeAsset(eatSound);
        this.disposeAsset(superpowerSound);
        this.disposeAsset(monsterFoundSound);
        this.disposeAsset(rewardSound);
        this.disposeAsset(denySound);
        this.disposeAsset(s1Sound);
        this.disposeAsset(s2Sound);
        this.disposeAsset(s3Sound);
        this.disposeAsset(bobaSound);
        this.disposeAsset(golenSound);
        this.disposeAsset(cigaSound);
        this.disposeAsset(skullMaskSound);
        this.disposeAsset(shooterSound);
        this.disposeAsset(halkSound);
        this.disposeAsset(halk3Sound);
        this.disposeAsset(halk2Sound);
        this.disposeAsset(meteorSound);
        this.disposeAsset(zoinSound);
        this.disposeAsset(taturanaSound);
        this.disposeAsset(roboforteSound);
        this.disposeAsset(markSound);
    }

    public int getSfxVolume() {
        return this.sfxVolume;
    }

    public int getMusicVolume() {
        return this.musicVolume;
    }

    public boolean isSfxMuted() {
        return this.sfxMuted;
    }

    public boolean isMusicMuted() {
        return this.musicMuted;
    }

    public boolean isSuspended() {
        return this.suspended;
    }

    /**
     * Floor at 0. Reaching 0 sets the mute flag, and calling again at 0 keeps it set; only
     * increaseSfxVolume clears it.
     */
    public void decreaseSfxVolume() {
        if (this.sfxVolume > 0) {
            this.sfxVolume--;
        }
        if (this.sfxVolume == 0) {
            this.setSfxMuted(true);
        }
        this.game20.getRendererHolder().setSfxVolume(this.sfxVolume);
    }

    /**
     * Floor at 0 as for effects. Reaching 0 goes through setMusicMuted(true), which also pauses
     * the main player.
     */
    public void decreaseMusicVolume() {
        if (this.musicVolume > 0) {
            this.musicVolume--;
        }
        if (this.musicVolume == 0) {
            this.setMusicMuted(true);
        }
        // Only playing players get the new level; paused ones keep the old one until
        // resumeAllMusic, which recomputes it before resuming.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
        }
        if (secondaryMusicPlayer != null && secondaryMusicPlayer.isPlaying()) {
            secondaryMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
        }
        if (thirdMusicPlayer != null && thirdMusicPlayer.isPlaying()) {
            thirdMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
        }
        this.game20.getRendererHolder().setMusicVolume(this.musicVolume);
    }

    @Override
    public long playSound(int sfxId) {
        // Uses the base volume 1.0 and loop false; returns whatever playSoundWithVolume returns.
        return this.playSoundWithVolume(sfxId, this.defaultVolume, false);
    }

    /**
     * Each flag is cleared before acting, so a second call without a new pause does nothing. The
     * volume is reapplied because decreaseMusicVolume skips players that are not playing.
     */
    public void resumeAllMusic() {
        if (musicResumeFlag) {
            musicResumeFlag = false;
            if (musicPlayer != null) {
                musicPlayer.setVolume((musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
                musicPlayer.b();
            }
        }
        if (secondaryResumeFlag) {
            secondaryResumeFlag = false;
            if (secondaryMusicPlayer != null) {
                secondaryMusicPlayer.setVolume((musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
                secondaryMusicPlayer.b();
            }
        }
    }

    /**
     * Flags are recorded before pausing, since after the pause the players would no longer report
     * playing. The third player is neither paused nor recorded here.
     */
    public void pauseAllMusic() {
        this.musicResumeFlag = this.musicPlayer != null && this.musicPlayer.isPlaying();
        this.secondaryResumeFlag = this.secondaryMusicPlayer != null && this.secondaryMusicPlayer.isPlaying();
        if (this.musicPlayer != null && this.musicPlayer.isPlaying()) {
            this.musicPlayer.pause();
        }
        if (this.secondaryMusicPlayer != null && this.secondaryMusicPlayer.isPlaying()) {
            this.secondaryMusicPlayer.pause();
        }
    }

    /**
     * Sets the flag but never clears it, and resumeMainMusic leaves it set too, so repeated
     * resumeMainMusic calls keep sending b() until resumeAllMusic clears the flag.
     */
    public void pauseMainMusic() {
        if (this.musicPlayer != null && this.musicPlayer.isPlaying()) {
            this.musicResumeFlag = true;
            this.musicPlayer.pause();
        }
    }

    /**
     * Nothing plays while effects are muted or for an id outside 1 to 45. Every path returns -1,
     * so callers get no sound handle to act on.
     */
    public long playSoundWithVolume(int id, float volume, boolean loop) {
        this.currentSound = null;

        if (!this.isSfxMuted()) {
            switch (id) {
                // Each case loads its sound the first time and keeps it in its field, so later
                // calls with the same id skip the blocking load. Load and fetch must build the
                // same path string from the name and the session token.
                case 1: {  // collect bubble
                    if (this.collectBubbleSound == null) {
                        this.loadSound("data/sounds/collectbubble" + GameBase.getSessionToken(), b_2.class);
                        this.collectBubbleSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/collectbubble" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.collectBubbleSound;
                    break;
                }
                case 2: {  // bau
                    if (this.bauSound == null) {
                        this.loadSound("data/sounds/bau" + GameBase.getSessionToken(), b_2.class);
                        this.bauSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/bau" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bauSound;
                    break;
                }
                case 3: {  // coin
                    if (this.coinSound == null) {
                        this.loadSound("data/sounds/coin" + GameBase.getSessionToken(), b_2.class);
                        this.coinSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/coin" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.coinSound;
                    break;
                }
                case 4: {  // click
                    if (this.clickSound == null) {
                        this.loadSound("data/sounds/click" + GameBase.getSessionToken(), b_2.class);
                        this.clickSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/click" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.clickSound;
                    break;
                }
                case 5: {  // caixa
                    if (this.caixaSound == null) {
                        this.loadSound("data/sounds/caixa" + GameBase.getSessionToken(), b_2.class);
                        this.caixaSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/caixa" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.caixaSound;
                    break;
                }
                case 6: {  // generate
                    if (this.generateSound == null) {
                        this.loadSound("data/sounds/generate" + GameBase.getSessionToken(), b_2.class);
                        this.generateSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/generate" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.generateSound;
                    break;
                }
                case 7: {  // collect heart
                    if (this.collectHeartSound == null) {
                        this.loadSound("data/sounds/collectheart" + GameBase.getSessionToken(), b_2.class);
                        this.collectHeartSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/collectheart" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.collectHeartSound;
                    break;
                }
                case 8: {  // hit
                    if (this.hitSound == null) {
                        this.loadSound("data/sounds/hit" + GameBase.getSessionToken(), b_2.class);
                        this.hitSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/hit" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.hitSound;
                    break;
                }
                case 9: {  // mush
                    if (this.mushSound == null) {
                        this.loadSound("data/sounds/mush" + GameBase.getSessionToken(), b_2.class);
                        this.mushSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/mush" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.mushSound;
                    break;
                }
                case 10: {  // bat
                    if (this.batSound == null) {
                        this.loadSound("data/sounds/bat" + GameBase.getSessionToken(), b_2.class);
                        this.batSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/bat" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.batSound;
                    break;
                }
                case 11: {  // jump
                    if (this.jumpSound == null) {
                        this.loadSound("data/sounds/jump" + GameBase.getSessionToken(), b_2.class);
                        this.jumpSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/jump" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.jumpSound;
                    break;
                }
                case 12: {  // snail
                    if (this.snailSound == null) {
                        this.loadSound("data/sounds/snail" + GameBase.getSessionToken(), b_2.class);
                        this.snailSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/snail" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.snailSound;
                    break;
                }
                case 13: {  // torn
                    if (this.tornSound == null) {
                        this.loadSound("data/sounds/torn" + GameBase.getSessionToken(), b_2.class);
                        this.tornSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/torn" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.tornSound;
                    break;
                }
                case 14: {  // hurt
                    if (this.hurtSound == null) {
                        this.loadSound("data/sounds/hurt" + GameBase.getSessionToken(), b_2.class);
                        this.hurtSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/hurt" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.hurtSound;
                    break;
                }
                case 15: {  // throw
                    if (this.throwSound == null) {
                        this.loadSound("data/sounds/throw" + GameBase.getSessionToken(), b_2.class);
                        this.throwSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/throw" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.throwSound;
                    break;
                }
                case 16: {  // break
                    if (this.breakSound == null) {
                        this.loadSound("data/sounds/break" + GameBase.getSessionToken(), b_2.class);
                        this.breakSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/break" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.breakSound;
                    break;
                }
                case 17: {  // level completed
                    if (this.levelCompletedSound == null) {
                        this.loadSound("data/sounds/levelCompleted" + GameBase.getSessionToken(), b_2.class);
                        this.levelCompletedSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/levelCompleted" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.levelCompletedSound;
                    break;
                }
                case 18: {  // level failed
                    if (this.levelFailedSound == null) {
                        this.loadSound("data/sounds/levelFailed" + GameBase.getSessionToken(), b_2.class);
                        this.levelFailedSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/levelFailed" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.levelFailedSound;
                    break;
                }
                case 19: {  // ghost
                    if (this.ghostSound == null) {
                        this.loadSound("data/sounds/ghost" + GameBase.getSessionToken(), b_2.class);
                        this.ghostSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/ghost" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.ghostSound;
                    break;
                }
                case 20: {  // door
                    if (this.doorSound == null) {
                        this.loadSound("data/sounds/door" + GameBase.getSessionToken(), b_2.class);
                        this.doorSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/door" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.doorSound;
                    break;
                }
                case 21: {  // bomb
                    if (this.bombSound == null) {
                        this.loadSound("data/sounds/bomb" + GameBase.getSessionToken(), b_2.class);
                        this.bombSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/bomb" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bombSound;
                    break;
                }
                case 22: {  // dopen
                    if (this.dopenSound == null) {
                        this.loadSound("data/sounds/dopen" + GameBase.getSessionToken(), b_2.class);
                        this.dopenSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/dopen" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.dopenSound;
                    break;
                }
                case 23: {  // click 2
                    if (this.click2Sound == null) {
                        this.loadSound("data/sounds/click2" + GameBase.getSessionToken(), b_2.class);
                        this.click2Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/click2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.click2Sound;
                    break;
                }
                case 24: {  // quake
                    if (this.quakeSound == null) {
                        this.loadSound("data/sounds/quake" + GameBase.getSessionToken(), b_2.class);
                        this.quakeSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/quake" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.quakeSound;
                    break;
                }
                case 25: {  // eat
                    if (this.eatSound == null) {
                        this.loadSound("data/sounds/eat" + GameBase.getSessionToken(), b_2.class);
                        this.eatSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/eat" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.eatSound;
                    break;
                }
                case 26: {  // super power
                    if (this.superpowerSound == null) {
                        this.loadSound("data/sounds/superpower" + GameBase.getSessionToken(), b_2.class);
                        this.superpowerSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/superpower" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.superpowerSound;
                    break;
                }
                case 27: {  // monster found
                    if (this.monsterFoundSound == null) {
                        this.loadSound("data/sounds/monsterfound" + GameBase.getSessionToken(), b_2.class);
                        this.monsterFoundSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/monsterfound" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.monsterFoundSound;
                    break;
                }
                case 28: {  // reward
                    if (this.rewardSound == null) {
                        this.loadSound("data/sounds/reward" + GameBase.getSessionToken(), b_2.class);
                        this.rewardSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/reward" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.rewardSound;
                    break;
                }
                case 29: {  // deny
                    if (this.denySound == null) {
                        this.loadSound("data/sounds/deny" + GameBase.getSessionToken(), b_2.class);
                        this.denySound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/deny" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.denySound;
                    break;
                }
                case 30: {  // s1
                    if (this.s1Sound == null) {
                        this.loadSound("data/sounds/s1" + GameBase.getSessionToken(), b_2.class);
                        this.s1Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/s1" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s1Sound;
                    break;
                }
                case 31: {  // s2
                    if (this.s2Sound == null) {
                        this.loadSound("data/sounds/s2" + GameBase.getSessionToken(), b_2.class);
                        this.s2Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/s2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s2Sound;
                    break;
                }
                case 32: {  // s3
                    if (this.s3Sound == null) {
                        this.loadSound("data/sounds/s3" + GameBase.getSessionToken(), b_2.class);
                        this.s3Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/s3" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s3Sound;
                    break;
                }
                case 33: {  // golen
                    if (this.golenSound == null) {
                        this.loadSound("data/sounds/golen" + GameBase.getSessionToken(), b_2.class);
                        this.golenSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/golen" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.golenSound;
                    break;
                }
                case 34: {  // boba
                    if (this.bobaSound == null) {
                        this.loadSound("data/sounds/boba" + GameBase.getSessionToken(), b_2.class);
                        this.bobaSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/boba" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bobaSound;
                    break;
                }
                case 35: {  // Ciga
                    if (this.cigaSound == null) {
                        this.loadSound("data/sounds/ciga" + GameBase.getSessionToken(), b_2.class);
                        this.cigaSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/ciga" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.cigaSound;
                    break;
                }
                case 36: {  // skull mask
                    if (this.skullMaskSound == null) {
                        this.loadSound("data/sounds/skullmask" + GameBase.getSessionToken(), b_2.class);
                        this.skullMaskSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/skullmask" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.skullMaskSound;
                    break;
                }
                case 37: {  //shooter
                    if (this.shooterSound == null) {
                        this.loadSound("data/sounds/shooter" + GameBase.getSessionToken(), b_2.class);
                        this.shooterSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/shooter" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.shooterSound;
                    break;
                }
                case 38: {  //halk
                    if (this.halkSound == null) {
                        this.loadSound("data/sounds/halk" + GameBase.getSessionToken(), b_2.class);
                        this.halkSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/halk" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halkSound;
                    break;
                }
                case 39: {  //halk2
                    if (this.halk2Sound == null) {
                        this.loadSound("data/sounds/halk2" + GameBase.getSessionToken(), b_2.class);
                        this.halk2Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/halk2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halk2Sound;
                    break;
                }
                case 40: {  //halk3
                    if (this.halk3Sound == null) {
                        this.loadSound("data/sounds/halk3" + GameBase.getSessionToken(), b_2.class);
                        this.halk3Sound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/halk3" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halk3Sound;
                    break;
                }
                case 41: {  //METEOR
                    if (this.meteorSound == null) {
                        this.loadSound("data/sounds/meteor" + GameBase.getSessionToken(), b_2.class);
                        this.meteorSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/meteor" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.meteorSound;
                    break;
                }
                case 42: {  //taturana
                    if (this.taturanaSound == null) {
                        this.loadSound("data/sounds/taturana" + GameBase.getSessionToken(), b_2.class);
                        this.taturanaSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/taturana" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.taturanaSound;
                    break;
                }
                case 43: {  //zoin
                    if (this.zoinSound == null) {
                        this.loadSound("data/sounds/zoin" + GameBase.getSessionToken(), b_2.class);
                        this.zoinSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/zoin" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.zoinSound;
                    break;
                }
                case 44: {  //roboforte
                    if (this.roboforteSound == null) {
                        this.loadSound("data/sounds/roboforte" + GameBase.getSessionToken(), b_2.class);
                        this.roboforteSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/roboforte" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.roboforteSound;
                    break;
                }
                case 45: {  //mark
                    if (this.markSound == null) {
                        this.loadSound("data/sounds/mark" + GameBase.getSessionToken(), b_2.class);
                        this.markSound = (b_2) this.game20.getAssets().getAssetManager().t("data/sounds/mark" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.markSound;
                    break;
                }

            }
            // The effect step scales the caller's volume: volume 1.0 at step 5 gives 0.5, at step
            // 10 it passes unchanged, and at step 0 it gives 0.
            if ((this.currentSound != null) && (!this.sfxMuted)) {
                this.currentSound.i(volume * (this.sfxVolume / 10.0f));
            }
        }
        this.disposeAsset(zoinSound);
        this.disposeAsset(taturanaSound);
        this.disposeAsset(roboforteSound);

        return -1L;
    }

    /**
     * Every known track is unloaded first, so at most the requested level track stays loaded. A
     * null argument only unloads.
     */
    public void playMusic(LevelSound levelSound) {
        this.unloadMusicTracks();
        if (levelSound != null) {
            if (!this.game20.getAssets().getAssetManager().c0(levelSound.getPath(), levelSound.getPlayerClass())) {
                this.loadSound(levelSound.getPath(), levelSound.getPlayerClass());
            }
            // The player is kept and given its volume even when music is muted, so a later
            // setMusicMuted(false) sends b() to it instead of loading map music again.
            if ((this.musicPlayer = (a_2) this.game20.getAssets().getAssetManager().u(levelSound.getPath(), levelSound.getPlayerClass())) != null) {
                this.musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
                this.musicPlayer.d(true);
                if (!this.musicMuted) {
                    this.musicPlayer.b();
                }
            }
        }
    }

    /**
     * The track comes from the map music value in game data. When fromLabel finds no match, tracks
     * are still unloaded and the secondary player stopped, but nothing new starts. loop is passed
     * to d, where playMusic always passes true.
     */
    public void playMapMusic(boolean loop) {
        this.unloadMusicTracks();
        if (this.secondaryMusicPlayer != null) {
            this.secondaryMusicPlayer.stop();
        }
        int k = this.game20.getAssets().getGameData().getMapMusic();
        LevelSound levelSound = LevelSound.fromLabel(k);
        i_2.a.c("mapMusic", "" + this.game20.getAssets().getGameData().getMapMusic());
        if (levelSound != null) {
            if (!this.game20.getAssets().getAssetManager().c0(levelSound.getPath(), levelSound.getPlayerClass())) {
                this.loadSound(levelSound.getPath(), levelSound.getPlayerClass());
            }
            if ((this.musicPlayer = (a_2) this.game20.getAssets().getAssetManager().u(levelSound.getPath(), levelSound.getPlayerClass())) != null) {
                this.musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * musicVolumeScale);
                this.musicPlayer.d(loop);
                if (!this.musicMuted) {
                    this.musicPlayer.b();
                }
            }
        }
    }

    /**
     * Leaves musicResumeFlag set; see pauseMainMusic.
     */
    public void resumeMainMusic() {
        if ((this.musicPlayer != null) && this.musicResumeFlag) {
            this.musicPlayer.b();
        }
    }

    /**
     * Stores the step without clamping and without touching the mute flag; callers set that
     * themselves, as the constructor does.
     */
    public void setSfxVolume(int volume) {
        this.sfxVolume = volume;
    }

    public void setMusicVolume(int volume) {
        this.musicVolume = volume;
    }

    public void setSfxMuted(boolean muted) {
        this.sfxMuted = muted;
    }

    /**
     * Unmuting with no main player starts map music with loop true, so this setter can block on a
     * track load.
     */
    public void setMusicMuted(boolean muted) {
        this.musicMuted = muted;
        if (this.musicPlayer != null && muted) {
            this.musicPlayer.pause();
        }
        if (this.musicPlayer != null && !muted) {
            this.musicPlayer.b();
        }

        if ((this.musicPlayer == null) && (!muted)) {
            this.playMapMusic(true);
        }
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Keys are cleared only for players that exist; the third player has no key.
     */
    public void stopMusic() {
        if (this.musicPlayer != null) {
            this.musicPlayer.stop();
            this.musicKey = null;
        }
        if (this.secondaryMusicPlayer != null) {
            this.secondaryMusicPlayer.stop();
            this.secondaryMusicKey = null;
        }
        if (this.thirdMusicPlayer != null) {
            this.thirdMusicPlayer.stop();
        }
    }

    public void stopSuperpowerSound() {
        if (this.superpowerSound != null) {
            this.superpowerSound.stop();
        }
    }

    /**
     * Walks every LevelSound value. unloadMusicTrack calls l0 only when m returns true for the
     * track's path, and ignores null.
     */
    public void unloadMusicTracks() {
        LevelSound[] trackValues;
        for (int n = (trackValues = LevelSound.values()).length, i = 0; i < n; i++) {
            this.unloadMusicTrack(trackValues[i]);
        }
    }

    public void unloadMusicTrack(LevelSound levelSound) {
        if (levelSound != null && this.game20.getAssets().getAssetManager().m(levelSound.getPath())) {
            this.game20.getAssets().getAssetManager().l0(levelSound.getPath());
        }
    }
}
