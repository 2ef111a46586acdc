/*
 * Loads each effect lazily through the game screen's shared asset manager the first time it is
 * requested, keeps it in its own field, and plays it at the caller's volume times the effect step.
 * Before a map or level track goes to the main player, every known track is unloaded, so this
 * class keeps only one track loaded at a time. Volume and mute changes are written to the save and
 * pushed to the live players. The pause calls record which players were playing, so the matching
 * resume calls restart only those. Construction reads the saved steps and, when the music step is
 * not zero, tries to start map music at once.
 */
package app.controls;

import app.blocks.GameBase;
import app.blocks.GameScreen;
import app.blocks.SettingsRepository;
import app.animation.AnimationListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays effects by integer id (1 to 45) and drives up to three music players. Volumes are whole
 * steps from 0 to 10, mirrored into the save; each step is a tenth of full level.
 */
public class AudioManager extends GameBase implements AnimationListener {
    /**
     * Each effect field starts null and is filled the first time its id is played; after that the
     * field is reused and the asset manager is not asked again.
     */
    private Sound snailSound;
    private Sound caixaSound;
    private Sound breakSound;
    private Sound collectBubbleSound;
    private Sound generateSound;
    private Sound batSound;
    private Sound zoinSound;
    private Sound collectHeartSound;
    private Sound taturanaSound;
    private Sound levelCompletedSound;
    private Sound levelFailedSound;
    private Sound monsterFoundSound;
    private Sound bobaSound;
    private Sound dopenSound;
    private Sound ghostSound;
    private Sound bombSound;
    private Sound golenSound;
    private Sound bauSound;
    private Sound cigaSound;
    private Sound coinSound;
    private Sound shooterSound;
    private Sound hurtSound;
    private Sound click2Sound;
    private Sound throwSound;
    private Sound superpowerSound;
    private Sound quakeSound;
    private Sound mushSound;
    private Sound rewardSound;
    private Sound hitSound;
    private Sound s2Sound;
    private Sound jumpSound;
    private Sound roboforteSound;
    private Sound denySound;
    private Sound skullMaskSound;
    private Sound clickSound;
    private Sound doorSound;
    private Sound tornSound;
    private Sound s3Sound;
    private Sound meteorSound;
    private Sound s1Sound;
    private Sound halkSound;
    private Sound halk3Sound;
    private Sound halk2Sound;
    private Sound eatSound;
    /**
     * Holds the effect chosen by the current playSoundWithVolume call; it only ever points at one
     * of the effect fields above, or is null.
     */
    private Sound currentSound;
    private Sound markSound;
    /**
     * Main track player, set by playMusic and playMapMusic and set back to null by
     * unloadMusicTracks; setMusicMuted uses that null to decide whether map music has to be loaded
     * again.
     */
    private Music musicPlayer;
    /**
     * Paused and resumed together with the main player by pauseAllMusic and resumeAllMusic, and
     * stopped by playMapMusic and stopMusic.
     */
    private Music secondaryMusicPlayer;
    /**
     * Receives volume changes and stopMusic, but no pause or resume method touches it.
     */
    private Music thirdMusicPlayer;
    /**
     * Fixed at 1.0, so it leaves every volume product unchanged; e.g. music step 7 gives 0.7 × 1.0
     * × platformMusicScale.
     */
    private final float defaultVolume;
    private final float defaultRate;
    /**
     * When true, playSoundWithVolume neither loads nor plays anything; it is set when the effect
     * step reaches 0 and cleared by any step up that succeeds.
     */
    private boolean sfxMuted;
    /**
     * Read by playMusic and playMapMusic before they call play(); setMusicMuted also pauses or
     * starts the main player when it changes this flag.
     */
    private boolean musicMuted;
    /**
     * Set by pauseAllMusic or pauseMainMusic when the main player was playing, and read by
     * resumeAllMusic and resumeMainMusic to decide whether to call play() again.
     */
    private boolean musicResumeFlag;
    private boolean reservedFlag;
    private String musicKey;
    private String secondaryMusicKey;
    /**
     * Whole step, kept between 0 and 10 only by the increase and decrease methods; step 10 gives
     * each player the full platformMusicScale.
     */
    private int musicVolume;
    /**
     * Multiplies the per-call volume in playSoundWithVolume; for example, step 6 with a volume of
     * 0.5 plays at 0.3.
     */
    private int sfxVolume;
    /**
     * Same role as musicResumeFlag but for the secondary player; only pauseAllMusic sets it and
     * only resumeAllMusic reads and clears it.
     */
    private boolean secondaryResumeFlag;
    /**
     * Stored by setSuspended and returned by isSuspended; the playback methods here do not consult
     * it.
     */
    private boolean suspended;
    /**
     * Supplies the asset manager, the map music name and the save that every volume change writes
     * to.
     */
    GameScreen gameScreen;

    /**
     * The defaults are set before the saved steps are read, and the order of the last four calls
     * matters. setMusicMuted(false) with no player yet calls playMapMusic, which needs musicVolume
     * already loaded so the new player gets the saved level.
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
        this.gameScreen = gameScreen;
        // No clamping here; whatever the save stores is taken as is. Only the increase
        // and decrease methods keep the 0 to 10 range.
        this.setMusicVolume(this.gameScreen.getSave().getMusicVolume());
        this.setSfxVolume(this.gameScreen.getSave().getSfxVolume());
        // A saved music step of 0 mutes without touching any player. Any other value, even a
        // negative one, leads to playMapMusic(true), because musicPlayer is still null at this
        // point.
        this.setMusicMuted(this.musicVolume == 0);
        // An effect step of 0 mutes effects, so the first playSound calls skip loading as well as
        // playing.
        this.setSfxMuted(this.sfxVolume == 0);
    }

    // Queues the asset if needed and blocks until it has finished loading.
    private synchronized <T> void loadSound(String path, Class<T> cls) {
        // contains is checked first so that an asset already queued or loaded is not queued a
        // second time.
        if (!this.gameScreen.getAssets().getAssetManager().contains(path)) {
            this.gameScreen.getAssets().getAssetManager().load(path, cls);
        }
        // The loop ends only when isLoaded returns true for this path; each pass pumps updateAssets on
        // the calling thread. Being synchronized, concurrent loads through this manager run one
        // after another.
        while (!this.gameScreen.getAssets().getAssetManager().isLoaded(path)) {
            this.gameScreen.getAssets().updateAssets();
        }
    }

    /**
     * At the cap of 10 the step and the mute flag stay as they are, but the save is still written.
     * Going from 0 to 1 clears the mute set at 0, so the next playSound loads and plays at 0.1.
     */
    public void increaseSfxVolume() {
        if (this.sfxVolume < 10) {
            this.sfxVolume++;
            this.setSfxMuted(false);
        }
        this.gameScreen.getSave().setSfxVolume(this.sfxVolume);
    }

    /**
     * Capped at 10 like the effect volume. All three players get the new level, e.g. step 3 gives
     * 0.3 × platformMusicScale; only the main player is also sent play(), on every call, including at
     * the cap.
     */
    public void increaseMusicVolume() {
        // Going from 0 to 1 runs setMusicMuted(false). That plays the existing main player or,
        // when there is none, loads map music through playMapMusic(true) before the level below is
        // applied.
        if (this.musicVolume < 10) {
            this.musicVolume++;
            this.setMusicMuted(false);
        }
        if (musicPlayer != null) {
            musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
            musicPlayer.play();
        }
        if (secondaryMusicPlayer != null) {
            secondaryMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
        }
        if (thirdMusicPlayer != null) {
            thirdMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
        }
        this.gameScreen.getSave().setMusicVolume(this.musicVolume);
    }

    /**
     * Passes each effect field and all three music players to disposeAsset. currentSound is left
     * out because it only ever points at one of the effect fields.
     */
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
        this.disposeAsset(hitSound);
        this.disposeAsset(throwSound);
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
     * The step stops at 0, and every call that ends at 0 sets the mute flag, so
     * playSoundWithVolume then skips loading too. For example, from step 1 the step drops to 0 and
     * effects go silent. The save always receives the resulting step.
     */
    public void decreaseSfxVolume() {
        if (this.sfxVolume > 0) {
            this.sfxVolume--;
        }
        if (this.sfxVolume == 0) {
            this.setSfxMuted(true);
        }
        this.gameScreen.getSave().setSfxVolume(this.sfxVolume);
    }

    /**
     * Only players that are playing get the new level. At 0, setMusicMuted(true) pauses the main
     * player first, so the isPlaying check below skips it and it keeps its last level (0.1 ×
     * platformMusicScale when stepping down from 1) until increaseMusicVolume sets it again.
     */
    public void decreaseMusicVolume() {
        if (this.musicVolume > 0) {
            this.musicVolume--;
        }
        if (this.musicVolume == 0) {
            this.setMusicMuted(true);
        }
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
        }
        if (secondaryMusicPlayer != null && secondaryMusicPlayer.isPlaying()) {
            secondaryMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
        }
        if (thirdMusicPlayer != null && thirdMusicPlayer.isPlaying()) {
            thirdMusicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
        }
        this.gameScreen.getSave().setMusicVolume(this.musicVolume);
    }

    /**
     * Uses defaultVolume, 1.0, as the per-call factor, so the loudness depends only on the effect
     * step; for example, step 4 plays at 0.4. The value returned comes from playSoundWithVolume
     * and is -1 on every path.
     */
    public long playSound(int sfxId) {
        return this.playSoundWithVolume(sfxId, this.defaultVolume, false);
    }

    @Override
    public void trigger(Integer id) {
        this.playSound(id);
    }

    /**
     * Each flagged player gets the current level before play(), because decreaseMusicVolume skips
     * paused players. Both flags are cleared, so a second call does nothing. The third player is
     * never resumed here.
     */
    public void resumeAllMusic() {
        if (musicResumeFlag) {
            musicResumeFlag = false;
            if (musicPlayer != null) {
                // Example: the main player is paused at step 6 and the step is lowered to 4 while
                // it is paused; this line sets 0.4 × platformMusicScale before playback restarts.
                musicPlayer.setVolume((musicVolume / 10.0f) * defaultVolume * platformMusicScale);
                musicPlayer.play();
            }
        }
        if (secondaryResumeFlag) {
            secondaryResumeFlag = false;
            if (secondaryMusicPlayer != null) {
                secondaryMusicPlayer.setVolume((musicVolume / 10.0f) * defaultVolume * platformMusicScale);
                secondaryMusicPlayer.play();
            }
        }
    }

    /**
     * The flags are worked out before pausing because pause makes isPlaying false; in the other
     * order both flags would end up false and resumeAllMusic would restart nothing. For the same
     * reason, a second call in a row clears both flags.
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
     * resumeMainMusic calls keep sending play() until resumeAllMusic clears the flag.
     */
    public void pauseMainMusic() {
        // Nothing happens when the main player is missing or already paused, so any flag set
        // earlier is kept.
        if (this.musicPlayer != null && this.musicPlayer.isPlaying()) {
            this.musicResumeFlag = true;
            this.musicPlayer.pause();
        }
    }

    /**
     * Looks up the effect for id, loading it on first use, and plays it at volume × sfxVolume /
     * 10. For example, id 3 with volume 0.5 at step 8 plays the coin effect at 0.4. Muted effects,
     * and ids with no case, play nothing.
     */
    public long playSoundWithVolume(int id, float volume, boolean loop) {
        // Cleared first so that an id with no case leaves it null and plays nothing, rather than
        // replaying the effect chosen by an earlier call.
        this.currentSound = null;

        // When effects are muted no case runs, so an effect that was never played is not loaded
        // either.
        if (!this.isSfxMuted()) {
            // Each case follows one pattern. On the first request, loadSound blocks until the file
            // at data/sounds/<name> plus the GameBase session token is loaded, get fetches it into
            // the field, and later requests reuse the field.
            switch (id) {
                case 1: {  // collect bubble
                    if (this.collectBubbleSound == null) {
                        // The path is built twice, once for loadSound and once for get; both must
                        // match exactly, session token included, or get will not find the loaded
                        // asset.
                        this.loadSound("data/sounds/collectbubble" + GameBase.getSessionToken(), Sound.class);
                        this.collectBubbleSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/collectbubble" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.collectBubbleSound;
                    break;
                }
                case 2: {  // bau
                    if (this.bauSound == null) {
                        this.loadSound("data/sounds/bau" + GameBase.getSessionToken(), Sound.class);
                        this.bauSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/bau" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bauSound;
                    break;
                }
                case 3: {  // coin
                    if (this.coinSound == null) {
                        this.loadSound("data/sounds/coin" + GameBase.getSessionToken(), Sound.class);
                        this.coinSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/coin" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.coinSound;
                    break;
                }
                case 4: {  // click
                    if (this.clickSound == null) {
                        this.loadSound("data/sounds/click" + GameBase.getSessionToken(), Sound.class);
                        this.clickSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/click" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.clickSound;
                    break;
                }
                case 5: {  // caixa
                    if (this.caixaSound == null) {
                        this.loadSound("data/sounds/caixa" + GameBase.getSessionToken(), Sound.class);
                        this.caixaSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/caixa" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.caixaSound;
                    break;
                }
                case 6: {  // generate
                    if (this.generateSound == null) {
                        this.loadSound("data/sounds/generate" + GameBase.getSessionToken(), Sound.class);
                        this.generateSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/generate" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.generateSound;
                    break;
                }
                case 7: {  // collect heart
                    if (this.collectHeartSound == null) {
                        this.loadSound("data/sounds/collectheart" + GameBase.getSessionToken(), Sound.class);
                        this.collectHeartSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/collectheart" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.collectHeartSound;
                    break;
                }
                case 8: {  // hit
                    if (this.hitSound == null) {
                        this.loadSound("data/sounds/hit" + GameBase.getSessionToken(), Sound.class);
                        this.hitSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/hit" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.hitSound;
                    break;
                }
                case 9: {  // mush
                    if (this.mushSound == null) {
                        this.loadSound("data/sounds/mush" + GameBase.getSessionToken(), Sound.class);
                        this.mushSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/mush" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.mushSound;
                    break;
                }
                case 10: {  // bat
                    if (this.batSound == null) {
                        this.loadSound("data/sounds/bat" + GameBase.getSessionToken(), Sound.class);
                        this.batSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/bat" + GameBase.getSessionToken());
                    }

                    this.currentSound = this.batSound;
                    break;
                }
                case 11: {  // jump
                    if (this.jumpSound == null) {
                        this.loadSound("data/sounds/jump" + GameBase.getSessionToken(), Sound.class);
                        this.jumpSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/jump" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.jumpSound;
                    break;
                }
                case 12: {  // snail
                    if (this.snailSound == null) {
                        this.loadSound("data/sounds/snail" + GameBase.getSessionToken(), Sound.class);
                        this.snailSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/snail" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.snailSound;
                    break;
                }
                case 13: {  // torn
                    if (this.tornSound == null) {
                        this.loadSound("data/sounds/torn" + GameBase.getSessionToken(), Sound.class);
                        this.tornSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/torn" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.tornSound;
                    break;
                }
                case 14: {  // hurt
                    if (this.hurtSound == null) {
                        this.loadSound("data/sounds/hurt" + GameBase.getSessionToken(), Sound.class);
                        this.hurtSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/hurt" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.hurtSound;
                    break;
                }
                case 15: {  // throw
                    if (this.throwSound == null) {
                        this.loadSound("data/sounds/throw" + GameBase.getSessionToken(), Sound.class);
                        this.throwSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/throw" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.throwSound;
                    break;
                }
                case 16: {  // break
                    if (this.breakSound == null) {
                        this.loadSound("data/sounds/break" + GameBase.getSessionToken(), Sound.class);
                        this.breakSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/break" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.breakSound;
                    break;
                }
                case 17: {  // level completed
                    if (this.levelCompletedSound == null) {
                        this.loadSound("data/sounds/levelCompleted" + GameBase.getSessionToken(), Sound.class);
                        this.levelCompletedSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/levelCompleted" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.levelCompletedSound;
                    break;
                }
                case 18: {  // level failed
                    if (this.levelFailedSound == null) {
                        this.loadSound("data/sounds/levelFailed" + GameBase.getSessionToken(), Sound.class);
                        this.levelFailedSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/levelFailed" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.levelFailedSound;
                    break;
                }
                case 19: {  // ghost
                    if (this.ghostSound == null) {
                        this.loadSound("data/sounds/ghost" + GameBase.getSessionToken(), Sound.class);
                        this.ghostSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/ghost" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.ghostSound;
                    break;
                }
                case 20: {  // door
                    if (this.doorSound == null) {
                        this.loadSound("data/sounds/door" + GameBase.getSessionToken(), Sound.class);
                        this.doorSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/door" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.doorSound;
                    break;
                }
                case 21: {  // bomb
                    if (this.bombSound == null) {
                        this.loadSound("data/sounds/bomb" + GameBase.getSessionToken(), Sound.class);
                        this.bombSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/bomb" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bombSound;
                    break;
                }
                case 22: {  // dopen
                    if (this.dopenSound == null) {
                        this.loadSound("data/sounds/dopen" + GameBase.getSessionToken(), Sound.class);
                        this.dopenSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/dopen" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.dopenSound;
                    break;
                }
                case 23: {  // click 2
                    if (this.click2Sound == null) {
                        this.loadSound("data/sounds/click2" + GameBase.getSessionToken(), Sound.class);
                        this.click2Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/click2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.click2Sound;
                    break;
                }
                case 24: {  // quake
                    if (this.quakeSound == null) {
                        this.loadSound("data/sounds/quake" + GameBase.getSessionToken(), Sound.class);
                        this.quakeSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/quake" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.quakeSound;
                    break;
                }
                case 25: {  // eat
                    if (this.eatSound == null) {
                        this.loadSound("data/sounds/eat" + GameBase.getSessionToken(), Sound.class);
                        this.eatSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/eat" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.eatSound;
                    break;
                }
                case 26: {  // super power
                    if (this.superpowerSound == null) {
                        this.loadSound("data/sounds/superpower" + GameBase.getSessionToken(), Sound.class);
                        this.superpowerSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/superpower" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.superpowerSound;
                    break;
                }
                case 27: {  // monster found
                    if (this.monsterFoundSound == null) {
                        this.loadSound("data/sounds/monsterfound" + GameBase.getSessionToken(), Sound.class);
                        this.monsterFoundSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/monsterfound" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.monsterFoundSound;
                    break;
                }
                case 28: {  // reward
                    if (this.rewardSound == null) {
                        this.loadSound("data/sounds/reward" + GameBase.getSessionToken(), Sound.class);
                        this.rewardSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/reward" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.rewardSound;
                    break;
                }
                case 29: {  // deny
                    if (this.denySound == null) {
                        this.loadSound("data/sounds/deny" + GameBase.getSessionToken(), Sound.class);
                        this.denySound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/deny" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.denySound;
                    break;
                }
                case 30: {  // s1
                    if (this.s1Sound == null) {
                        this.loadSound("data/sounds/s1" + GameBase.getSessionToken(), Sound.class);
                        this.s1Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/s1" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s1Sound;
                    break;
                }
                case 31: {  // s2
                    if (this.s2Sound == null) {
                        this.loadSound("data/sounds/s2" + GameBase.getSessionToken(), Sound.class);
                        this.s2Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/s2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s2Sound;
                    break;
                }
                case 32: {  // s3
                    if (this.s3Sound == null) {
                        this.loadSound("data/sounds/s3" + GameBase.getSessionToken(), Sound.class);
                        this.s3Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/s3" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.s3Sound;
                    break;
                }
                case 33: {  // golen
                    if (this.golenSound == null) {
                        this.loadSound("data/sounds/golen" + GameBase.getSessionToken(), Sound.class);
                        this.golenSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/golen" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.golenSound;
                    break;
                }
                case 34: {  // boba
                    if (this.bobaSound == null) {
                        this.loadSound("data/sounds/boba" + GameBase.getSessionToken(), Sound.class);
                        this.bobaSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/boba" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.bobaSound;
                    break;
                }
                case 35: {  // Ciga
                    if (this.cigaSound == null) {
                        this.loadSound("data/sounds/ciga" + GameBase.getSessionToken(), Sound.class);
                        this.cigaSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/ciga" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.cigaSound;
                    break;
                }
                case 36: {  // skull mask
                    if (this.skullMaskSound == null) {
                        this.loadSound("data/sounds/skullmask" + GameBase.getSessionToken(), Sound.class);
                        this.skullMaskSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/skullmask" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.skullMaskSound;
                    break;
                }
                case 37: {  //shooter
                    if (this.shooterSound == null) {
                        this.loadSound("data/sounds/shooter" + GameBase.getSessionToken(), Sound.class);
                        this.shooterSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/shooter" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.shooterSound;
                    break;
                }
                case 38: {  //halk
                    if (this.halkSound == null) {
                        this.loadSound("data/sounds/halk" + GameBase.getSessionToken(), Sound.class);
                        this.halkSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/halk" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halkSound;
                    break;
                }
                case 39: {  //halk2
                    if (this.halk2Sound == null) {
                        this.loadSound("data/sounds/halk2" + GameBase.getSessionToken(), Sound.class);
                        this.halk2Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/halk2" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halk2Sound;
                    break;
                }
                case 40: {  //halk3
                    if (this.halk3Sound == null) {
                        this.loadSound("data/sounds/halk3" + GameBase.getSessionToken(), Sound.class);
                        this.halk3Sound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/halk3" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.halk3Sound;
                    break;
                }
                case 41: {  //METEOR
                    if (this.meteorSound == null) {
                        this.loadSound("data/sounds/meteor" + GameBase.getSessionToken(), Sound.class);
                        this.meteorSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/meteor" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.meteorSound;
                    break;
                }
                case 42: {  //taturana
                    if (this.taturanaSound == null) {
                        this.loadSound("data/sounds/taturana" + GameBase.getSessionToken(), Sound.class);
                        this.taturanaSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/taturana" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.taturanaSound;
                    break;
                }
                case 43: {  //zoin
                    if (this.zoinSound == null) {
                        this.loadSound("data/sounds/zoin" + GameBase.getSessionToken(), Sound.class);
                        this.zoinSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/zoin" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.zoinSound;
                    break;
                }
                case 44: {  //roboforte
                    if (this.roboforteSound == null) {
                        this.loadSound("data/sounds/roboforte" + GameBase.getSessionToken(), Sound.class);
                        this.roboforteSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/roboforte" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.roboforteSound;
                    break;
                }
                case 45: {  //mark
                    if (this.markSound == null) {
                        this.loadSound("data/sounds/mark" + GameBase.getSessionToken(), Sound.class);
                        this.markSound = (Sound) this.gameScreen.getAssets().getAssetManager().get("data/sounds/mark" + GameBase.getSessionToken());
                    }
                    this.currentSound = this.markSound;
                    break;
                }

            }
            // The null check covers ids outside 1 to 45. Unlike music, no platformMusicScale
            // factor is applied here; for example, playSound(16) at step 10 plays at 1.0.
            if ((this.currentSound != null) && (!this.sfxMuted)) {
                this.currentSound.play(volume * (this.sfxVolume / 10.0f));
            }
        }

        return -1L;
    }

    /**
     * unloadMusicTracks runs first and nulls musicPlayer, so the requested track is loaded again
     * whenever the unload removed it. A null levelSound therefore leaves no main player at all.
     * Unlike playMapMusic, this method does not stop the secondary player.
     */
    public void playMusic(LevelSound levelSound) {
        this.unloadMusicTracks();
        if (levelSound != null) {
            if (!this.gameScreen.getAssets().getAssetManager().isLoaded(levelSound.getPath(), levelSound.getPlayerClass())) {
                this.loadSound(levelSound.getPath(), levelSound.getPlayerClass());
            }
            // The player is kept and given its volume even when music is muted, so a later
            // setMusicMuted(false) sends play() to it instead of loading map music again.
            if ((this.musicPlayer = (Music) this.gameScreen.getAssets().getAssetManager().get(levelSound.getPath(), levelSound.getPlayerClass())) != null) {
                // Applied before play() so the track starts at the current step; for example, step
                // 5 gives 0.5 × platformMusicScale.
                this.musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
                this.musicPlayer.setLooping(true);
                if (!this.musicMuted) {
                    this.musicPlayer.play();
                }
            }
        }
    }

    /**
     * The track comes from the map music value in game data. When fromLabel finds no match, tracks
     * are still unloaded and the secondary player stopped, but nothing new starts. loop is passed
     * to setLooping, where playMusic always passes true.
     */
    public void playMapMusic(boolean loop) {
        this.unloadMusicTracks();
        // Stopped here but not in playMusic, so map music starts with the secondary player silent.
        if (this.secondaryMusicPlayer != null) {
            this.secondaryMusicPlayer.stop();
        }
        String k = this.gameScreen.getAssets().getMusicName();
        LevelSound levelSound = LevelSound.fromLabel(k);
        // Logs under the mapMusic tag on every call, whether or not a track matched.
        Gdx.app.log("mapMusic", "" + this.gameScreen.getAssets().getMusicName());
        if (levelSound != null) {
            if (!this.gameScreen.getAssets().getAssetManager().isLoaded(levelSound.getPath(), levelSound.getPlayerClass())) {
                this.loadSound(levelSound.getPath(), levelSound.getPlayerClass());
            }
            if ((this.musicPlayer = (Music) this.gameScreen.getAssets().getAssetManager().get(levelSound.getPath(), levelSound.getPlayerClass())) != null) {
                this.musicPlayer.setVolume((this.musicVolume / 10.0f) * defaultVolume * platformMusicScale);
                this.musicPlayer.setLooping(loop);
                if (!this.musicMuted) {
                    this.musicPlayer.play();
                }
            }
        }
    }

    /**
     * Unlike resumeAllMusic, this does not apply the volume again, so the main player keeps the
     * level it had when it was paused.
     */
    public void resumeMainMusic() {
        if ((this.musicPlayer != null) && this.musicResumeFlag) {
            this.musicPlayer.play();
        }
    }

    /**
     * Sets the step without clamping and without touching sfxMuted or the save; the constructor
     * sets the mute flag itself right after.
     */
    public void setSfxVolume(int volume) {
        this.sfxVolume = volume;
    }

    /**
     * Sets the step only: the save is not written, and no player gets the new level until a later
     * volume, resume or play call applies it.
     */
    public void setMusicVolume(int volume) {
        this.musicVolume = volume;
    }

    public void setSfxMuted(boolean muted) {
        this.sfxMuted = muted;
    }

    /**
     * Muting pauses the main player. Unmuting plays it or, after unloadMusicTracks has nulled it,
     * loads and plays map music with looping on. The other two players are not touched, and
     * nothing is written to the save.
     */
    public void setMusicMuted(boolean muted) {
        this.musicMuted = muted;
        if (this.musicPlayer != null && muted) {
            this.musicPlayer.pause();
        }
        if (this.musicPlayer != null && !muted) {
            this.musicPlayer.play();
        }

        // A muted call with no player needs no action, because playMusic and playMapMusic check
        // musicMuted before calling play().
        if ((this.musicPlayer == null) && (!muted)) {
            this.playMapMusic(true);
        }
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Stops all three players but keeps the references, so a later play() on the main player
     * starts its track from the beginning. Each key is cleared only when its player exists.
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

    /**
     * Sound.stop with no id stops every playing instance of the superpower effect. If id 26 has
     * never been played, the field is null and nothing happens.
     */
    public void stopSuperpowerSound() {
        if (this.superpowerSound != null) {
            this.superpowerSound.stop();
        }
    }

    /**
     * Walks every LevelSound value. unloadMusicTrack calls unload only when contains returns true for the
     * track's path, and ignores null.
     */
    public void unloadMusicTracks() {
        LevelSound[] trackValues;
        // values() is read once into trackValues, and every entry goes to unloadMusicTrack,
        // including tracks that were never loaded.
        for (int n = (trackValues = LevelSound.values()).length, i = 0; i < n; i++) {
            this.unloadMusicTrack(trackValues[i]);
        }
        // Nulled after the unload so that setMusicMuted(false) loads map music again instead of
        // calling play() on a player whose asset was released. The secondary and third players
        // keep their references.
        this.musicPlayer = null;
    }

    public void unloadMusicTrack(LevelSound levelSound) {
        if (levelSound != null && this.gameScreen.getAssets().getAssetManager().contains(levelSound.getPath())) {
            this.gameScreen.getAssets().getAssetManager().unload(levelSound.getPath());
        }
    }
}
