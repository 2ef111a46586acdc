/*
 * Runs the main menu: a scrolling background, a banner, and a column of stage buttons (start,
 * store, skin, settings and an optional daily button) plus a back button. renderScreen is the
 * per-frame entry point; it waits for assets, calls update to lay out and pulse the buttons, draws
 * the menu, reads keyboard or controller navigation, then renders whichever panel menuChoice
 * selects. Each button's touchUp sets menuChoice and calls showSelectedPanel, which rebuilds
 * screenStack as uiStage followed by that panel's input processor. dailyRewardEnable decides
 * whether the daily button is staged and how selectedIndex maps to buttons. Out-of-date and
 * internet-required dialogs can take over input.
 */
package app.blocks;

import java.util.Iterator;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.ui.DialogHost;
import game.ui.DailyRewardScreen;
import game.ui.LevelSelectScreen;
import game.ui.MoonSprites;
import game.ui.OptionsScreen;
import game.ui.ShopScreen;

import app.sprite.GameSprite;

public class MenuScreen extends GameBase {
	public Music soundPlayer;
	private Button backButton;
	private Button startButton;
	private Button storeButton;
	private Button skinButton;
	private Button settingsButton;
	private Button dailyButton;
	private final float buttonScale=0.45f;
	/**
	 * minIndex, selectedIndex and maxIndex bound the navigation cursor; handleInput turns
	 * selectedIndex into keyboard focus on a button, and showSelectedPanel resets it to match the
	 * panel just opened.
	 */
	public int minIndex = 0;
	public int selectedIndex = 0;
	public int maxIndex = 4;
	float unusedTimer = 0;
	/**
	 * Horizontal source offset, in texels, into backgroundTexture; drawMenu advances it once per
	 * rendered frame and resetScroll sets it back to 0.
	 */
	int scrollOffset = 0;
	/**
	 * One of the alternatives that isReady accepts; it changes only through setInputLocked.
	 */
	boolean inputLocked = false;
	boolean ready = false;
	/**
	 * On iOS with forceInternetUsage, this accumulates frameScale × 0.0167 per frame, and
	 * onIdleTimeout fires once it reaches idleLimit. At a frame scale of 1 that is about 300
	 * frames.
	 */
	float idleTimer = 0;
	float idleLimit = 5f;
	/**
	 * True until the first frame that sees a controller; it is cleared before addListener, so one
	 * MenuScreen adds at most one controller listener.
	 */
	boolean listenerAttached = true;
	/**
	 * When true, renderScreen does nothing for one frame with loaded assets and then clears the
	 * flag.
	 */
	private boolean skipFrame = false;

	/**
	 * Recomputed by update on every frame; drawMenu uses both values to size the banner, and
	 * startButton's position is derived from them.
	 */
	private float logoWidth = 0;
	private float logoHeight = 0;

	/**
	 * Gap between stacked buttons as a fraction of screen height; with a screen height of 1000 the
	 * gap is 20 units.
	 */
	private float padding = 0.02f;
	/**
	 * Scales every menu button except backButton, which uses a fixed 0.4 factor.
	 */
	private float sizeFactor = 0.7f;

	/**
	 * pulsing, pulseUp and pulseTimer drive the alternating style of dailyButton in update.
	 */
	private boolean pulsing = false;
	private boolean pulseUp = false;
	private float pulseTimer = 0;
	/**
	 * When set, showSelectedPanel hands input to outdatedDialog and renderScreen draws that dialog
	 * over the menu.
	 */
	private boolean outOfDate = false;

	/**
	 * checkingInternet polls isSupported on each frame; showingNoInternet keeps the exit dialog on
	 * screen until support returns.
	 */
	private boolean checkingInternet = true;
	private boolean showingNoInternet = false;
	/**
	 * Starts true, so neither keyboard nor controller navigation does anything until
	 * setInputBlocked(false) is called; clickSelected sets it back to true.
	 */
	private boolean inputBlocked = true;
	
	GameScreen gameScreen;
	// 0=level select, 1=store, 2=skins, 3=settings, 4=daily reward
	int menuChoice = 0;
	/**
	 * Shares the game's viewport and batch, so button coordinates are in the same units as
	 * getCachedWidth and getCachedHeight.
	 */
	public Stage uiStage;
	// Background
	private Texture backgroundTexture;
	private final TextureRegion blackBackground;
	
	private final TextureRegion menuBanner;
	
	/**
	 * Each panel is created once by the constructor and released in disposeAssets; only the one
	 * matching menuChoice is rendered or receives input.
	 */
	private LevelSelectScreen levelSelectPanel;
	private ShopScreen storePanel;
	private MoonSprites skinPanel;
	private OptionsScreen settingsPanel;
	private DailyRewardScreen dailyPanel;
	
	/**
	 * Always headed by uiStage, so the menu buttons see each event before the active panel's
	 * processor does.
	 */
	InputMultiplexer screenStack; 
	
	private final DialogHost outdatedDialog;

	private final DialogHost noInternetDialog;

	/**
	 * uiStage must exist before buildButtons runs, since that method adds its actors to it;
	 * rewardPending is passed through only to the store panel.
	 */
	public MenuScreen(GameScreen game, boolean rewardPending) {
		gameScreen = game;
		menuChoice = 0;
		uiStage = new Stage(game.getViewport(), game.getBatch());
		backgroundTexture = game.getAssets().loadTexture("data/sprites/sheets/backgrounds/lsw.png");
		// MirroredRepeat lets drawMenu read source regions past the texture edge while it scrolls.
		backgroundTexture.setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
		blackBackground = game.getGuiAtlas().findRegion("black");
		menuBanner = game.getGuiAtlas().findRegion("menub");

		levelSelectPanel = new LevelSelectScreen(game);
		storePanel = new ShopScreen(game, rewardPending);
		skinPanel = new MoonSprites(game);
		settingsPanel = new OptionsScreen(game);
		dailyPanel = new DailyRewardScreen(game);
		screenStack = new InputMultiplexer();
		// Until the first showSelectedPanel, the multiplexer holds only the menu stage.
		screenStack.addProcessor(uiStage);

		outdatedDialog = new DialogHost(game, 58);
		outdatedDialog.setWidthFactor(0.8F);
		outdatedDialog.setHeightFactor(0.6F);
		outdatedDialog.setButtonScale(0.65F);

		noInternetDialog = new DialogHost(game, 58);
		noInternetDialog.setWidthFactor(0.8F);
		noInternetDialog.setHeightFactor(0.6F);
		noInternetDialog.setButtonScale(0.65F);

		// Builds the phone or tablet layout; button sizes are fixed here from the cached size at
		// construction time, while positions are recomputed each frame.
		buildButtons();

		// This overrides the field default, so the selection range depends on dailyRewardEnable.
		if (!dailyRewardEnable) {
			maxIndex = 3;
		} else {
			maxIndex = 4;
		}
	}

	/**
	 * Unchecks all five buttons; each touchUp handler calls this and then checks its own button,
	 * so exactly one stays checked.
	 */
	private void hideButtons() {
		this.startButton.setChecked(false);
		this.skinButton.setChecked(false);
		this.settingsButton.setChecked(false);
		this.storeButton.setChecked(false);
		this.dailyButton.setChecked(false);
	}

	/**
	 * Runs once per rendered frame from renderScreen, before drawing, so the banner and buttons
	 * drawn that frame use the current size.
	 */
	private void update(float frameDuration) {
		pulsing = isReady();
		
		if (pulsing) {
			// pulseTimer gains frameScale × 0.0167 per call. At a scale of 1 it passes 0.5 after
			// 30 calls (0.501), and the 31st call flips pulseUp, so the style alternates roughly
			// every 31 frames.
			if (pulseTimer < 0.5f) {
				pulseTimer+=getFrameScale()*0.0167f;
			} else {
				pulseUp=!pulseUp;
				pulseTimer=0;
			}
			if (pulseUp==true) {
				this.dailyButton.setStyle(this.gameScreen.getCalButtonAlt());
			} else {
				this.dailyButton.setStyle(this.gameScreen.getCalButton());
			}
		} else {
			// Restores the normal style whenever pulsing stops, so the button never stays on the
			// alternate style.
			this.dailyButton.setStyle(this.gameScreen.getCalButton());
		}
		
		// With a cached width of 1000, logoWidth is 132 and startButton's first coordinate becomes
		// 13.2. With a cached height of 1000 and dailyRewardEnable off, logoHeight is 750 and
		// startButton gets 607.5. With the flag on it is 880 × 0.845 ≈ 743.6.
		this.logoWidth = (getCachedWidth())*0.132f;
		this.logoHeight = getCachedHeight()*0.88f;
		
		if (!dailyRewardEnable) {
			this.logoHeight = (getCachedHeight())*0.75f;
			this.startButton.setY((logoHeight)*0.81f);
		} else {
			this.startButton.setY((logoHeight)*0.845f);
		}

		// Every other button copies startButton's X, so the whole column lines up on this value.
		this.startButton.setX((logoWidth)*0.1F);

		// Each button sits below the previous one by its own height plus the padding gap. For
		// example, startButton at 607.5 with a height of 100 and a screen height of 1000 puts
		// storeButton at 607.5 − 100 − 20 = 487.5.
		this.storeButton.setX(this.startButton.getX());
		this.storeButton.setY(this.startButton.getY() - this.storeButton.getHeight()-padding*getScreenHeight());
		this.skinButton.setX(this.startButton.getX());
		this.skinButton.setY(this.storeButton.getY() - this.skinButton.getHeight()-padding*getScreenHeight());
		this.dailyButton.setX(this.startButton.getX());
		// Each button's position is computed from the button placed just before it, so these calls
		// must stay in this top-to-bottom order. With dailyRewardEnable off, settingsButton hangs below
		// skinButton, because dailyButton is not on the stage then.
		this.dailyButton.setY(this.skinButton.getY() - this.settingsButton.getHeight()-padding*getScreenHeight());
		this.settingsButton.setX(this.startButton.getX());
		if (dailyRewardEnable) {
			this.settingsButton.setY(this.dailyButton.getY() - this.settingsButton.getHeight()-padding*getScreenHeight());
		} else {
			this.settingsButton.setY(this.skinButton.getY() - this.settingsButton.getHeight()-padding*getScreenHeight());
		}
		// The back button is kept at 98.5% of the cached width minus its getWidth() value, and at 98% of
		// the cached height minus its getHeight() value. This is recomputed every frame, so it follows
		// size changes.
		this.backButton.setX(getCachedWidth()*0.985F - this.backButton.getWidth()); // Right align backButton with padding
		this.backButton.setY(getCachedHeight()*0.98F - this.backButton.getHeight()); // Top align backButton with padding

		// All panel offsets are zeroed on every frame, so any offset a panel set itself lasts only
		// until the next update.
		this.levelSelectPanel.setOffsetX(0);
		this.storePanel.setOffsetX(0);
		this.skinPanel.setOffsetX(0);
		this.settingsPanel.setOffsetX(0);
		this.dailyPanel.setOffsetX(0);
		
		this.dailyPanel.setOffsetY(0);
		this.levelSelectPanel.setOffsetY(0);
		this.settingsPanel.setOffsetY(0);
		this.skinPanel.setOffsetY(0);
		this.storePanel.setOffsetY(0);
		
		// The 0.07 vertical adjustments are written only while the cursor is enabled; this method
		// does not write them otherwise.
		if (this.gameScreen.isCursorEnabled()==true) {
			this.levelSelectPanel.setScrollOffset(0.07f);
			this.settingsPanel.setVerticalOffset(0.07f);
			this.skinPanel.setOffsetY4(0.07f);
			this.storePanel.setPaddingY(0.07f);
			this.dailyPanel.setYOffset(0.07f);
		}
	}

	/**
	 * Reads the saved level, moves it forward or wraps it, writes it back and saves at once; it is
	 * called from renderScreen when the tutorial flag is consumed.
	 */
	private void advanceLevel() {
		int currentLevel = this.gameScreen.getSave().getSaveData().getLevel();
		
		// The level wraps to 0 and onLevelsCompleted fires once the last index is reached. With
		// askReviewOpenAppLimit 10, level 9 becomes 0 and level 3 becomes 4. Progress is saved in
		// either case.
		if (currentLevel >= askReviewOpenAppLimit-1) {
			// clearCache runs only on the wrapping branch, before the level is reset.
			this.gameScreen.getGame().clearCache();
			currentLevel=0;
		} else {
			currentLevel+=1;
		}
		this.gameScreen.getSave().getSaveData().setLevel(currentLevel);
		
		this.gameScreen.getSave().save();
	}
	
	/**
	 * selectedIndex never goes above maxIndex, which the constructor sets to 4 with dailyRewardEnable and 3
	 * without. The sound plays only when the index actually moves.
	 */
	private void selectNext() {
		if (this.selectedIndex<this.maxIndex) {
			this.selectedIndex += 1;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}

	/**
	 * A synthetic touchDown and then touchUp are sent to every stage actor for which hasKeyboardFocus() holds.
	 * Input is then blocked, so a repeated confirm is ignored until something unblocks it.
	 */
	private void clickSelected() {
		Iterator iterator = this.uiStage.getActors().iterator();
		while (iterator.hasNext()) {
			Actor actor = (Actor) iterator.next();
			if (actor.hasKeyboardFocus()) {
				InputEvent touchDown = new InputEvent();
				touchDown.setType(InputEvent.Type.touchDown);
				actor.fire(touchDown);
				InputEvent touchUp = new InputEvent();
				touchUp.setType(InputEvent.Type.touchUp);
				actor.fire(touchUp);
				setInputBlocked(true);
			}
		}
		
	}
	/**
	 * Mirror of selectNext: it stops at minIndex (0) and plays the navigation sound only when the
	 * index moves.
	 */
	private void selectPrevious() {
		if (this.selectedIndex>this.minIndex) {
			this.selectedIndex -= 1;
			this.gameScreen.getEffectPlayer().playSound(45);
		}
	}
	
	/**
	 * Called after the menu batch has ended each frame; it maps selectedIndex to focus, handles
	 * one navigation key, and attaches the controller listener once.
	 */
	private void handleInput(Batch spriteBatch) {
		if (gameScreen.isNavigationEnabled() && !inputBlocked) {
			// selectedIndex maps to a button in this order. With dailyRewardEnable on, index 3 is
			// dailyButton and 4 is settingsButton. With it off, 3 is settingsButton and index 4 is
			// never matched.
			if (this.dailyRewardEnable) {
				switch (selectedIndex) {
				case 0:
					this.uiStage.setKeyboardFocus(this.startButton);
					break;
				case 1:
					this.uiStage.setKeyboardFocus(this.storeButton);
					break;
				case 2:
					this.uiStage.setKeyboardFocus(this.skinButton);
					break;
				case 3:
					this.uiStage.setKeyboardFocus(this.dailyButton);
					break;
				case 4:
					this.uiStage.setKeyboardFocus(this.settingsButton);
					break;
				}
			} else {
				switch (selectedIndex) {
				case 0:
					this.uiStage.setKeyboardFocus(this.startButton);
					break;
				case 1:
					this.uiStage.setKeyboardFocus(this.storeButton);
					break;
				case 2:
					this.uiStage.setKeyboardFocus(this.skinButton);
					break;
				case 3:
					this.uiStage.setKeyboardFocus(this.settingsButton);
					break;
				}
			}

			// Only one key is acted on per frame, checked in the order down, up, enter, so
			// pressing down and enter together only moves the selection.
			if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiDownKey())) {
				selectNext();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiUpKey())) {
				selectPrevious();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey())) {
				clickSelected();
			}

			// Focus stays on the last button chosen, so the focused actor is passed to drawBobbing
			// on every frame while navigation is enabled.
			if (this.uiStage.getKeyboardFocus()!=null) {this.drawBobbing(spriteBatch,this.uiStage.getKeyboardFocus(),false);}
		}
		
		// The listener is added lazily on the first frame a controller is present and is never
		// removed here; its checks read phase and inputBlocked at event time, not when it was
		// added.
		if (this.gameScreen.getController()!=null) {
			if (this.listenerAttached) {
				this.listenerAttached = false;
				this.gameScreen.getController().addListener(new ControllerAdapter() {
					 @Override
					  public boolean buttonDown(Controller event, int keycode) {
					  if (MenuScreen.this.gameScreen.getGameLogic().isPhase(100)) {
						  if (MenuScreen.this.inputBlocked==false) {
							  // The keycodes returned by getCapacity, getLeftMargin and
							  // getTopMargin select previous, next and confirm, in that priority.
							  if (MenuScreen.this.getCapacity()==keycode) {
								  MenuScreen.this.selectPrevious();
							  } else if (MenuScreen.this.getLeftMargin()==keycode) {
								  MenuScreen.this.selectNext();
							  } else if (MenuScreen.this.getTopMargin()==keycode) {
								  MenuScreen.this.clickSelected();
							  }
						  }
					  }
					  // Returns the adapter's default result, which does not mark the event as
					  // handled, so other controller listeners still receive it.
					  return super.buttonDown(event,keycode);
				 	}
					@Override
					public boolean buttonUp(Controller event, int keycode) {
						return super.buttonUp(event,keycode);
					}
				});
			}
		}
	}

	public void setInputBlocked(boolean inputBlocked) {
		this.inputBlocked = inputBlocked;
	}

	/**
	 * Copies the saved music volume into the effect player and mutes music when the resulting
	 * volume is exactly 0.
	 */
	public void refreshSound() {
		this.gameScreen.getEffectPlayer().setMusicVolume(this.gameScreen.getSave().getMusicVolume());
		this.gameScreen.getEffectPlayer().setMusicMuted(this.gameScreen.getEffectPlayer().getMusicVolume() == 0);

	}
	
	/**
	 * Both layouts create the same six buttons with the same handlers; the tablet version uses a
	 * width factor of 0.052 instead of 0.045.
	 */
	public void buildButtons() {
		if (!this.gameScreen.getGame().isTablet()) {
			buildSmallMenu();
		} else {
			buildLargeMenu();
		}
	}
	
	public void buildLargeMenu() {
		this.backButton = new Button(this.gameScreen.getExitButton()); // Load exitButton image
		// With a cached size of 1000 × 1000 this gives 57.2 × 88.0; menu buttons at sizeFactor 0.7
		// come out at 100.1 × 144.375.
		this.backButton.setSize(this.getCachedWidth() * 0.052f * 2.75f * 0.4f, this.getCachedHeight() * 0.080f * 2.75f * 0.4f); // Set width and height of backButton
		this.backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ClickListener calls clicked only after a press and a release over the button,
				// and this reinitialises the game.
				MenuScreen.this.gameScreen.getGame().init();
			}
		});

		this.startButton = new Button(this.gameScreen.getWorldButton()); // Create ImageButton with worldButton image
		this.startButton.setChecked(true); // Selected by default
		this.startButton.setSize(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.startButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				// Returning true claims the touch, so scene2d delivers the matching touchUp to
				// this listener; the action runs on release.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				// menuChoice must be set before showSelectedPanel, which switches on it to pick
				// the panel and processor.
				MenuScreen.this.menuChoice = 0;
				MenuScreen.this.hideButtons();
				MenuScreen.this.startButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.storeButton = new Button(this.gameScreen.getStoreButton()); // Create ImageButton with storeButton image
		this.storeButton.setChecked(false); // Not selected by default
		this.storeButton.setSize(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.storeButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 1;
				MenuScreen.this.hideButtons();
				MenuScreen.this.storeButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.skinButton = new Button(this.gameScreen.getSkinButton()); // Create ImageButton with skinButton image
		this.skinButton.setChecked(false); // Not selected by default
		this.skinButton.setSize(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.skinButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 2;
				// GameSprite.frozen is cleared before the skin panel is shown, and the panel is
				// activated only afterwards.
				GameSprite.frozen=false;
				MenuScreen.this.hideButtons();
				MenuScreen.this.skinButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
				// The skin panel is reset after showSelectedPanel has prepared it, and only after
				// its processor has been attached.
				MenuScreen.this.skinPanel.reset();
			}
		});

		this.settingsButton = new Button(this.gameScreen.getSettingsButton()); // Create ImageButton with settingsButton image
		this.settingsButton.setChecked(false); // Not selected by default
		this.settingsButton.setSize(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.settingsButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 3;
				MenuScreen.this.hideButtons();
				MenuScreen.this.settingsButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.dailyButton = new Button(this.gameScreen.getSettingsButton()); // Create ImageButton with settingsButton image
		this.dailyButton.setChecked(false); // Not selected by default
		this.dailyButton.setSize(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.dailyButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				// The flag is checked again at click time, so even if this actor receives events
				// the panel does not change without dailyRewardEnable.
				if (dailyRewardEnable) {
					MenuScreen.this.menuChoice = 4;
					MenuScreen.this.hideButtons();
					MenuScreen.this.dailyButton.setChecked(true);
					MenuScreen.this.showSelectedPanel();
					MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
				}
			}
		});

		// dailyButton joins the stage only under dailyRewardEnable. Its handler checks the flag again,
		// so without it a click changes nothing.
		if (dailyRewardEnable) {
			// Actors are drawn in the order they are added, so backButton, added last, is drawn on
			// top of the column.
			this.uiStage.addActor(this.dailyButton);
		}
		this.uiStage.addActor(this.storeButton); // Add storeButton to stage
		this.uiStage.addActor(this.skinButton); // Add skinButton to stage
		this.uiStage.addActor(this.settingsButton); // Add settingsButton to stage
		this.uiStage.addActor(this.startButton); // Add startButton to stage
		this.uiStage.addActor(this.backButton); // Add backButton to stage
	}

	/**
	 * Phone layout; it differs from buildLargeMenu only in the 0.045 width factor and in giving
	 * dailyButton the calendar style.
	 */
	public void buildSmallMenu() {
		this.backButton = new Button(this.gameScreen.getExitButton()); // Load exitButton image
		this.backButton.setSize(this.getCachedWidth() * 0.045f * 2.75f * 0.4f, this.getCachedHeight() * 0.080f * 2.75f * 0.4f); // Set width and height of backButton
		this.backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MenuScreen.this.gameScreen.getGame().init();
			}
		});

		this.startButton = new Button(this.gameScreen.getWorldButton()); // Create ImageButton with worldButton image
		this.startButton.setChecked(true); // Selected by default
		this.startButton.setSize(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.startButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 0;
				MenuScreen.this.hideButtons();
				MenuScreen.this.startButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.storeButton = new Button(this.gameScreen.getStoreButton()); // Create ImageButton with storeButton image
		this.storeButton.setChecked(false); // Not selected by default
		this.storeButton.setSize(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.storeButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 1;
				MenuScreen.this.hideButtons();
				MenuScreen.this.storeButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.skinButton = new Button(this.gameScreen.getSkinButton()); // Create ImageButton with skinButton image
		this.skinButton.setChecked(false); // Not selected by default
		this.skinButton.setSize(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.skinButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 2;
				// As in the tablet layout, the static GameSprite.frozen flag is cleared before the
				// skin panel is shown.
				GameSprite.frozen=false;
				MenuScreen.this.hideButtons();
				MenuScreen.this.skinButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
				MenuScreen.this.skinPanel.reset();
			}
		});

		this.settingsButton = new Button(this.gameScreen.getSettingsButton()); // Create ImageButton with settingsButton image
		this.settingsButton.setChecked(false); // Not selected by default
		this.settingsButton.setSize(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.settingsButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 3;
				MenuScreen.this.hideButtons();
				MenuScreen.this.settingsButton.setChecked(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
			}
		});

		this.dailyButton = new Button(this.gameScreen.getCalButton()); // Create ImageButton with calButton image
		this.dailyButton.setChecked(false); // Not selected by default
		this.dailyButton.setSize(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.dailyButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer,int button) {
				if (dailyRewardEnable) {
					MenuScreen.this.menuChoice = 4;
					MenuScreen.this.hideButtons();
					MenuScreen.this.dailyButton.setChecked(true);
					MenuScreen.this.showSelectedPanel();
					MenuScreen.this.gameScreen.getEffectPlayer().playSound(23);
				}
			}
		});

		if (dailyRewardEnable) {
			this.uiStage.addActor(this.dailyButton);
		}
		this.uiStage.addActor(this.storeButton); // Add storeButton to stage
		this.uiStage.addActor(this.skinButton); // Add skinButton to stage
		this.uiStage.addActor(this.settingsButton); // Add settingsButton to stage
		this.uiStage.addActor(this.startButton); // Add startButton to stage
		this.uiStage.addActor(this.backButton); // Add backButton to stage
	}



	/**
	 * Releases the stage, music and current background through disposeAsset, then each panel and
	 * both dialogs.
	 */
	public void disposeAssets() {
		this.disposeAsset(this.uiStage);
		this.disposeAsset(this.soundPlayer);
		this.disposeAsset(this.backgroundTexture);
		this.levelSelectPanel.dispose();
		this.skinPanel.dispose();
		this.settingsPanel.dispose();
		this.storePanel.dispose();
		this.dailyPanel.dispose();
		this.noInternetDialog.dispose();
		this.outdatedDialog.dispose();
	}
	
	/**
	 * Draws the background, a dark overlay, the banner and the visible stage actors inside a batch
	 * that the caller has already begun.
	 */
	public void drawMenu(Batch spriteBatch) {
		// scrollOffset advances by 1 per frame and wraps to 0 once it reaches twice
		// backgroundTexture.getWidth(). The constructor sets the texture to MirroredRepeat so the region
		// can run past its edge.
		if (this.scrollOffset<this.backgroundTexture.getWidth()*2) {
			this.scrollOffset+=1;
		} else {
			this.scrollOffset=0;
		}
		
		// The source region is the cached screen size starting at scrollOffset; with a 512-wide
		// texture the offset runs 0 to 1024 and then restarts at 0.
		spriteBatch.draw(this.backgroundTexture, 0,0, this.scrollOffset,0,(int)this.getCachedWidth(),(int)this.getCachedHeight());
		// A black region at half alpha darkens the scrolling background.
		spriteBatch.setColor(1,1,1,0.5f);
		spriteBatch.draw(this.blackBackground,0,0,this.getCachedWidth(),this.getCachedHeight());
		
		// Resets the tint to opaque white so the banner and actors are not drawn at half alpha.
		spriteBatch.setColor(1,1,1,1f);
		if (!this.gameScreen.getGame().isTablet()) {
			spriteBatch.draw(this.menuBanner,(0),(this.getCachedHeight())*0.05f,this.logoWidth,this.logoHeight);
		} else {
			spriteBatch.draw(this.menuBanner,(0),(this.getCachedHeight())*0.07f,this.logoWidth*1.1f,this.logoHeight);
		}
		// Stage actors are drawn through this batch in child order with a parent alpha of 1, and
		// invisible ones are skipped.
		Iterator<Actor> uiActionsIterator = this.uiStage.getActors().iterator(); while (uiActionsIterator.hasNext()) {
			Actor Action = uiActionsIterator.next(); 
			if (Action != null) {
				if (Action.isVisible()==true) {
					Action.draw(spriteBatch,1.0f);
				}
			}
		}
	}
	
	public DailyRewardScreen getDailyPanel() {
		return this.dailyPanel;
	}

	public MoonSprites getSkinPanel() {
		return this.skinPanel;
	}
	
	public InputMultiplexer getScreenStack() {
		return this.screenStack;
	}

	/**
	 * True when panel i (same numbering as menuChoice) is the active one.
	 */
	public boolean isSelected(int i) {
		return this.menuChoice == i;
	}

	/**
	 * Pulsing needs ready and a pending reward, plus either inputLocked or the daily panel being at
	 * the start of its cycle.
	 */
	public boolean isReady() {
		return (inputLocked
				|| dailyPanel.isStartOfCycle())
				&& ready
				&& gameScreen.getGame().isNetworkAvailable();
	}

	public boolean getInputBlocked() {
		return inputBlocked;
	}

	/**
	 * Reloads the background, rebuilds the input chain for the panel chosen by menuChoice, resets
	 * that panel, and installs the result as the global input processor unless the out-of-date
	 * dialog takes over.
	 */
	public void showSelectedPanel() {
		this.refreshSound();
		this.backgroundTexture = this.gameScreen.getAssets().loadTexture("data/sprites/sheets/backgrounds/lsw.png");
		this.backgroundTexture.setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
		// Clearing and re-adding uiStage keeps the chain at exactly two processors: the menu, then
		// the chosen panel.
		this.screenStack.clear();
		this.screenStack.addProcessor(this.uiStage);
		switch (this.menuChoice) {
		case 0:
			this.selectedIndex=0;
			this.screenStack.addProcessor(this.levelSelectPanel.getStage());
			this.levelSelectPanel.resetSelection();
			this.levelSelectPanel.refreshPage();
			this.levelSelectPanel.resetTransitioning();
			break;
		case 1:
			this.selectedIndex=1;
			this.screenStack.addProcessor(this.storePanel.getStage());
			this.storePanel.resetSelection();
			this.storePanel.updateVisibility();
			break;
		case 2:
			this.selectedIndex=2;
			this.screenStack.addProcessor(this.skinPanel.getStage());
			this.skinPanel.resetState();
			this.skinPanel.prepareSelection();
			this.skinPanel.updateCountLevel(true);
			break;
		case 3:
			// These index values match the button order used in handleInput. Credits is index 4
			// when dailyButton is present and 3 otherwise, and the extra panel (case 4) is index
			// 3.
			if (this.dailyRewardEnable) {
				this.selectedIndex=4;
			} else {
				this.selectedIndex=3;
			}
			// With the cursor enabled, the settings panel supplies its own multiplexer instead of
			// its bare stage.
			if (this.gameScreen.isCursorEnabled()==false) {
				this.screenStack.addProcessor(this.settingsPanel.getStage());
			} else {
				this.screenStack.addProcessor(this.settingsPanel.getInputMultiplexer());
			}
			
			this.settingsPanel.resetSelection();
			this.settingsPanel.refresh();
			break;
		case 4:
			// Index 3 is dailyButton in handleInput's mapping when the daily reward is enabled.
			this.selectedIndex=3;
			this.screenStack.addProcessor(this.dailyPanel.getStage());
			dailyPanel.resetClaimState();
			dailyPanel.resetLoadingTimer();
			break;
		}
		if (outOfDate) {
			screenStack.clear();
			// The cleared screenStack leaves the dialog as the only input target, so the menu
			// cannot be used while outOfDate is set.
			Gdx.input.setInputProcessor(outdatedDialog.getStage());
			outdatedDialog.setContent(gameScreen.translate("TEXT_OUTOFDATE"),
					gameScreen.translate("TITLE_OUTOFDATE"),
					gameScreen.translate("BUTTON_UPDATE"),
					new Runnable() {
				public void run() {
					// The update button opens the address returned by getPlatformId; the trailing
					// null argument is passed as is.
					Gdx.net.openURI(MenuScreen.this.gameScreen.getGame().getPlatformId());
				}
			}, null);
		} else {
			Gdx.input.setInputProcessor(screenStack);
		}
		
	}
	
	/**
	 * Per-frame entry point: until the asset loader finishes only the splash is drawn; after that,
	 * the order is pending reward, layout, menu drawing, input, active panel, then dialogs.
	 */
	public void renderScreen(Batch spriteBatch) {
		if (this.gameScreen.getLoadedAssets().isFinished()) {
			if (this.skipFrame) {
				this.skipFrame=false;
			} else {
				// A pending reward is consumed once: the flag is cleared and the daily panel is
				// opened as if its button had been released.
				if (this.gameScreen.isRewardPending()) {
					this.gameScreen.setRewardPending(false);

					menuChoice = 4;
					hideButtons();
					this.dailyButton.setChecked(true);
					showSelectedPanel();
				}

				this.update(Gdx.graphics.getDeltaTime());
				spriteBatch.setProjectionMatrix(this.gameScreen.getProjection());
				spriteBatch.begin();
				this.drawMenu(spriteBatch);
				spriteBatch.end();
			
				this.handleInput(spriteBatch);

				// The active panel renders after the menu, so it is drawn over the background and
				// buttons.
				switch (menuChoice) {
				case 0:
					levelSelectPanel.render(spriteBatch);
					break;
				case 1:
					storePanel.render(spriteBatch);
					break;
				case 2:
					skinPanel.render(spriteBatch);
					break;
				case 3:
					settingsPanel.render(spriteBatch);
					break;
				case 4:
					dailyPanel.render(spriteBatch);
					break;
				}
				// The out-of-date dialog draws last among the panels so it covers them.
				if (outOfDate) {
					outdatedDialog.render(spriteBatch);
				}

				if (forceInternetUsage) {
					if (Gdx.app.getType() == Application.ApplicationType.iOS) {
						if (idleTimer < idleLimit) {
							idleTimer += (getFrameScale()*0.0167f);
						} else {
							this.gameScreen.getGame().onIdleTimeout();
							idleTimer=0f;
						}
					}

					// isSupported is polled on every frame while checkingInternet is true; the
					// first failure stops polling, switches input to the exit dialog and shows it.
					if (checkingInternet) {
						if (this.gameScreen.getGame().isSupported()) {
							showingNoInternet = false;
						} else {
							checkingInternet = false;
							showingNoInternet = true;
							Gdx.input.setInputProcessor(noInternetDialog.getStage());
							noInternetDialog.setContent(gameScreen.translate("TEXT_INTERNET_NEEDED"),
									gameScreen.translate("TITLE_INTERNET_NEEDED"),
									gameScreen.translate("BUTTON_LABEL_EXIT"),
									new Runnable() {
										public void run() {
											Gdx.app.exit();
										}
									}, null);
						}
					}

					// While the dialog is shown isSupported is polled again; on recovery checking
					// is re-armed, platform-specific calls run, and input returns to screenStack.
					if (showingNoInternet == true) {
						noInternetDialog.render(spriteBatch);

						if (this.gameScreen.getGame().isSupported()) {
							showingNoInternet=false;
							checkingInternet=true;
							if (Gdx.app.getType() == Application.ApplicationType.Android) {
								this.gameScreen.getGame().setRequestHandler(gameScreen.getAdListener());
								this.gameScreen.getGame().shareGame();
								this.gameScreen.getGame().saveGame();
								this.gameScreen.getGame().pauseGame();
							} else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
								this.gameScreen.getGame().reloadAds();
							}
							Gdx.input.setInputProcessor(getScreenStack());
						}
					}
				}

				// The tutorial flag is cleared before advanceLevel, so the level advances only
				// once per time the flag is set.
				if (this.gameScreen.isTutorialActive()) {
					this.gameScreen.setTutorialActive(false);
					this.advanceLevel();
				}
			}
		} else {
			this.gameScreen.drawSplash(this.gameScreen.getBatch());
		}
	}

	public void resetScroll() {
		scrollOffset=0;
	}

	public void onResume() {

	}

	/**
	 * update reassigns pulsing from isReady on every frame, so a value set here lasts only until
	 * the next update.
	 */
	public void setPulsing(boolean pulsing) {
		this.pulsing = pulsing;
	}

	public void setInputLocked(boolean inputLocked) {
		this.inputLocked = inputLocked;
	}

	/**
	 * Input is redirected on the next showSelectedPanel call; the dialog is drawn from the next
	 * rendered frame.
	 */
	public void setOutOfDate(boolean outOfDate) {
		this.outOfDate = outOfDate;
	}

	/**
	 * Together with the daily panel's cycle state, inputLocked and network availability, this
	 * decides whether dailyButton pulses.
	 */
	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
