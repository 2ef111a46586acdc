package app.blocks;

import java.util.Iterator;

import m1.m_2;

import v1.n_2;

import game.ui.ActionPopup;
import game.ui.DailyRewardScreen;
import game.ui.LevelSelectScreen;
import game.ui.MoonSprites;
import game.ui.OptionsScreen;
import game.ui.ShopScreen;

import app.sprite.GameSprite;

public class MenuScreen extends GameBase {
	public q1.a_2 soundPlayer;
	private o2.a_2 backButton;
	private o2.a_2 startButton;
	private o2.a_2 levelButton;
	private o2.a_2 shopButton;
	private o2.a_2 creditsButton;
	private o2.a_2 extraButton;
	private final float buttonScale=0.45f;
	public int minIndex = 0;
	public int selectedIndex = 0;
	public int maxIndex = 4;
	float unusedTimer = 0;
	int scrollOffset = 0;
	boolean inputLocked = false;
	boolean ready = false;
	float idleTimer = 0;
	float idleLimit = 5f;
	boolean listenerAttached = true;
	private boolean skipFrame = false;

	private float logoWidth = 0;
	private float logoHeight = 0;

	private float padding = 0.02f;
	private float sizeFactor = 0.7f;

	private boolean pulsing = false;
	private boolean pulseUp = false;
	private float pulseTimer = 0;
	private boolean outOfDate = false;

	private boolean checkingInternet = true;
	private boolean showingNoInternet = false;
	private boolean inputBlocked = true;
	
	GameScreen game3;
	// 0=start, 1=level, 2=shop, 3=credits, 4=help
	int menuChoice = 0;
	public n2.h_2 uiStage;
	// Background
	private n_2 backgroundTexture;
	private final w1.o_2 blackBackground;
	
	private final w1.o_2 menuBanner;
	
	private LevelSelectScreen playPanel;
	private ShopScreen levelPanel;
	private MoonSprites shopPanel;
	private OptionsScreen creditsPanel;
	private DailyRewardScreen helpPanel;
	
	m_2 screenStack; 
	
	private final ActionPopup outdatedDialog;

	private final ActionPopup noInternetDialog;

	/**
	 * The panels are created once here and reused. showSelectedPanel resets and reloads them on
	 * each switch. screenStack starts with uiStage only.
	 */
	public MenuScreen(GameScreen game, boolean rewardPending) {
		game3 = game;
		menuChoice = 0;
		uiStage = new n2.h_2(game.getViewport(), game.getBatch());
		backgroundTexture = game.getAssets().getTexture("data/sprites/sheets/backgrounds/lsw.png");
		backgroundTexture.P(n_2.c_2.MirroredRepeat, n_2.c_2.MirroredRepeat);
		blackBackground = game.getGuiAtlas().f("black");
		menuBanner = game.getGuiAtlas().f("menub");

		playPanel = new LevelSelectScreen(game);
		levelPanel = new ShopScreen(game, rewardPending);
		shopPanel = new MoonSprites(game);
		creditsPanel = new OptionsScreen(game);
		helpPanel = new DailyRewardScreen(game);
		screenStack = new m_2();
		screenStack.a(uiStage);

		outdatedDialog = new ActionPopup(game, 58);
		outdatedDialog.setWidthFactor(0.8F);
		outdatedDialog.setHeightFactor(0.6F);
		outdatedDialog.setButtonScale(0.65F);

		noInternetDialog = new ActionPopup(game, 58);
		noInternetDialog.setWidthFactor(0.8F);
		noInternetDialog.setHeightFactor(0.6F);
		noInternetDialog.setButtonScale(0.65F);

		buildButtons();

		// This overrides the field default, so the selection range depends on the cursor setting.
		if (game.isCursorEnabled()==true) {
			maxIndex = 3;
		} else {
			maxIndex = 4;
		}
	}

	private void hideButtons() {
		this.startButton.Y0(false);
		this.shopButton.Y0(false);
		this.creditsButton.Y0(false);
		this.levelButton.Y0(false);
		this.extraButton.Y0(false);
	}

	private void update(float frameDuration) {
		pulsing = isReady();
		
		if (pulsing) {
			// The timer grows by frameScale × 0.0167 per frame. At a scale of 1 it passes 0.5
			// after about 30 frames, then flips pulseUp and restarts. The extra button therefore
			// swaps between its two images about every half second.
			if (pulseTimer < 0.5f) {
				pulseTimer+=getFrameScale()*0.0167f;
			} else {
				pulseUp=!pulseUp;
				pulseTimer=0;
			}
			if (pulseUp==true) {
				this.extraButton.b1(this.game3.getCalButtonAlt());
			} else {
				this.extraButton.b1(this.game3.getCalButton());
			}
		} else {
			this.extraButton.b1(this.game3.getCalButton());
		}
		
		// With a cached width of 1000, logoWidth is 132 and startButton's first coordinate becomes
		// 13.2. With a cached height of 1000 and featureFlag off, logoHeight is 750 and
		// startButton gets 607.5. With the flag on it is 880 × 0.845 ≈ 743.6.
		this.logoWidth = (getCachedWidth())*0.132f;
		this.logoHeight = getCachedHeight()*0.88f;
		
		if (!featureFlag) {
			this.logoHeight = (getCachedHeight())*0.75f;
			this.startButton.b0((logoHeight)*0.81f);
		} else {
			this.startButton.b0((logoHeight)*0.845f);
		}

		this.startButton.a0((logoWidth)*0.1F);

		this.levelButton.a0(this.startButton.H());
		this.levelButton.b0(this.startButton.I() - this.levelButton.v()-padding*getScreenHeight());
		this.shopButton.a0(this.startButton.H());
		this.shopButton.b0(this.levelButton.I() - this.shopButton.v()-padding*getScreenHeight());
		this.extraButton.a0(this.startButton.H());
		// Each button's position is computed from the button placed just before it, so these calls
		// must stay in this top-to-bottom order. With featureFlag off, creditsButton hangs below
		// shopButton, because extraButton is not on the stage then.
		this.extraButton.b0(this.shopButton.I() - this.creditsButton.v()-padding*getScreenHeight());
		this.creditsButton.a0(this.startButton.H());
		if (featureFlag) {
			this.creditsButton.b0(this.extraButton.I() - this.creditsButton.v()-padding*getScreenHeight());
		} else {
			this.creditsButton.b0(this.shopButton.I() - this.creditsButton.v()-padding*getScreenHeight());
		}
		// The back button is kept at 98.5% of the cached width minus its G() value, and at 98% of
		// the cached height minus its v() value. This is recomputed every frame, so it follows
		// size changes.
		this.backButton.a0(getCachedWidth()*0.985F - this.backButton.G()); // Right align backButton with padding
		this.backButton.b0(getCachedHeight()*0.98F - this.backButton.v()); // Top align backButton with padding

		// Panel offsets are forced back to 0 on every update, so any other offset lasts at most
		// one frame.
		this.playPanel.setOffsetX(0);
		this.levelPanel.setOffsetX(0);
		this.shopPanel.setOffsetX(0);
		this.creditsPanel.setOffsetX(0);
		this.helpPanel.setOffsetX(0);
		
		this.helpPanel.setOffsetY(0);
		this.playPanel.setOffsetY(0);
		this.creditsPanel.setOffsetY(0);
		this.shopPanel.setOffsetY(0);
		this.levelPanel.setOffsetY(0);
		
		if (this.game3.isCursorEnabled()==true) {
			this.playPanel.setCursorPadding(0.07f);
			this.creditsPanel.setCursorPadding(0.07f);
			this.shopPanel.setCursorPadding(0.07f);
			this.levelPanel.setCursorPadding(0.07f);
			this.helpPanel.setCursorPadding(0.07f);
		}
	}

	private void advanceLevel() {
		int currentLevel = this.game3.getRendererHolder().getProgress().getLevel();
		
		// The level wraps to 0 and onLevelsCompleted fires once the last index is reached. With
		// countdown 10, level 9 becomes 0 and level 3 becomes 4. Progress is saved in either case.
		if (currentLevel >= countdown-1) {
			this.game3.getGame().onLevelsCompleted();
			currentLevel=0;
		} else {
			currentLevel+=1;
		}
		this.game3.getRendererHolder().getProgress().setLevel(currentLevel);
		
		this.game3.getRendererHolder().save();
	}
	
	/**
	 * selectedIndex never goes above maxIndex, which the constructor sets to 3 with a cursor and 4
	 * without. The sound plays only when the index actually moves.
	 */
	private void selectNext() {
		if (this.selectedIndex<this.maxIndex) {
			this.selectedIndex += 1;
			this.game3.getEffectPlayer().play(45);
		}
	}

	/**
	 * A synthetic touchDown and then touchUp are sent to every stage actor for which J() holds.
	 * Input is then blocked, so a repeated confirm is ignored until something unblocks it.
	 */
	private void clickSelected() {
		Iterator iterator = this.uiStage.f0().iterator();
		while (iterator.hasNext()) {
			n2.b_2 actor = (n2.b_2) iterator.next();
			if (actor.J()) {
				n2.f_2 touchDown = new n2.f_2();
				touchDown.E(n2.f_2.a_2.touchDown);
				actor.s(touchDown);
				n2.f_2 touchUp = new n2.f_2();
				touchUp.E(n2.f_2.a_2.touchUp);
				actor.s(touchUp);
				setInputBlocked(true);
			}
		}
		
	}
	/**
	 * selectedIndex never goes below minIndex. At the bound a press does nothing and plays no
	 * sound.
	 */
	private void selectPrevious() {
		if (this.selectedIndex>this.minIndex) {
			this.selectedIndex -= 1;
			this.game3.getEffectPlayer().play(45);
		}
	}
	
	private void handleInput(w1.b_2 spriteBatch) {
		// inputBlocked starts true, so neither keys nor controller change the selection until
		// setInputBlocked(false) is called.
		if (game3.isAdReady() && !inputBlocked) {
			// selectedIndex maps to a button in this order. With featureFlag on, index 3 is
			// extraButton and 4 is creditsButton. With it off, 3 is creditsButton and index 4 is
			// never matched.
			if (this.featureFlag) {
				switch (selectedIndex) {
				case 0:
					this.uiStage.o0(this.startButton);
					break;
				case 1:
					this.uiStage.o0(this.levelButton);
					break;
				case 2:
					this.uiStage.o0(this.shopButton);
					break;
				case 3:
					this.uiStage.o0(this.extraButton);
					break;
				case 4:
					this.uiStage.o0(this.creditsButton);
					break;
				}
			} else {
				switch (selectedIndex) {
				case 0:
					this.uiStage.o0(this.startButton);
					break;
				case 1:
					this.uiStage.o0(this.levelButton);
					break;
				case 2:
					this.uiStage.o0(this.shopButton);
					break;
				case 3:
					this.uiStage.o0(this.creditsButton);
					break;
				}
			}

			// Only one of next, previous and confirm is handled per frame, in that priority.
			if (m1.i_2.d.g(game3.getGameState().getControls().getNextKey())) {
				selectNext();
			} else if (m1.i_2.d.g(game3.getGameState().getControls().getPreviousKey())) {
				selectPrevious();
			} else if (m1.i_2.d.g(game3.getGameState().getControls().getConfirmKey())) {
				clickSelected();
			}

			if (this.uiStage.i0()!=null) {this.drawBobbing(spriteBatch,this.uiStage.i0(),false);}
		}
		
		if (this.game3.getController()!=null) {
			// The controller listener is registered only once. The flag is cleared before
			// registering, so later frames skip this block.
			if (this.listenerAttached) {
				this.listenerAttached = false;
				this.game3.getController().b(new t1.b_2() {
					 @Override
					  public boolean c(t1.a_2 event, int keycode) {
					  // Controller presses count only after hasElapsed(100) holds and input is not
					  // blocked. Events are always passed on to super.c.
					  if (MenuScreen.this.game3.getGameLogic().hasElapsed(100)) {
						  if (MenuScreen.this.inputBlocked==false) {
							  if (MenuScreen.this.getCapacity()==keycode) {
								  MenuScreen.this.selectPrevious();
							  } else if (MenuScreen.this.getLeftMargin()==keycode) {
								  MenuScreen.this.selectNext();
							  } else if (MenuScreen.this.getTopMargin()==keycode) {
								  MenuScreen.this.clickSelected();
							  }
						  }
					  }
					  return super.c(event,keycode);
				 	}
					@Override
					public boolean d(t1.a_2 event, int keycode) {
						return super.d(event,keycode);
					}
				});
			}
		}
	}

	public void setInputBlocked(boolean inputBlocked) {
		this.inputBlocked = inputBlocked;
	}

	public void refreshSound() {
		this.game3.getGameLogic().loadSettings();
		this.game3.getGameLogic().getAudio().getMusic().setEnabled(!this.game3.getGameLogic().isMuted());

	}
	
	/**
	 * The screen size picks which layout builds the buttons. Both create the same six buttons and
	 * fields.
	 */
	public void buildButtons() {
		if (!this.game3.getGame().isLargeScreen()) {
			buildSmallMenu();
		} else {
			buildLargeMenu();
		}
	}
	
	public void buildLargeMenu() {
		this.backButton = new o2.a_2(this.game3.getExitButton()); // Load exitButton image
		// Large layout: width factor 0.052 × 2.75 × 0.4 = 0.0572, height factor 0.088. On a 1000 ×
		// 1000 screen that is about 57 × 88.
		this.backButton.W(this.getCachedWidth() * 0.052f * 2.75f * 0.4f, this.getCachedHeight() * 0.080f * 2.75f * 0.4f); // Set width and height of backButton
		this.backButton.j(new p2.c_2() {
			@Override
			public void l(n2.f_2 event, float x, float y) {
				MenuScreen.this.game3.getGame().exit();
			}
		});

		this.startButton = new o2.a_2(this.game3.getWorldButton()); // Create ImageButton with worldButton image
		this.startButton.Y0(true); // Selected by default
		// Buttons are cachedWidth × 0.1001 by cachedHeight × 0.144375, from 0.052 × 2.75 × 0.7 and
		// 0.075 × 2.75 × 0.7. The small layout differs only in width, using 0.045, which gives
		// 0.086625.
		this.startButton.W(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.startButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 0;
				MenuScreen.this.hideButtons();
				MenuScreen.this.startButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.levelButton = new o2.a_2(this.game3.getStoreButton()); // Create ImageButton with storeButton image
		this.levelButton.Y0(false); // Not selected by default
		this.levelButton.W(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.levelButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 1;
				MenuScreen.this.hideButtons();
				MenuScreen.this.levelButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.shopButton = new o2.a_2(this.game3.getSkinButton()); // Create ImageButton with skinButton image
		this.shopButton.Y0(false); // Not selected by default
		this.shopButton.W(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.shopButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 2;
				// GameSprite.frozen is cleared before the shop panel is shown, and the panel is
				// activated only afterwards.
				GameSprite.frozen=false;
				MenuScreen.this.hideButtons();
				MenuScreen.this.shopButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
				MenuScreen.this.shopPanel.setActive(true);
			}
		});

		this.creditsButton = new o2.a_2(this.game3.getSettingsButton()); // Create ImageButton with settingsButton image
		this.creditsButton.Y0(false); // Not selected by default
		this.creditsButton.W(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.creditsButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 3;
				MenuScreen.this.hideButtons();
				MenuScreen.this.creditsButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.extraButton = new o2.a_2(this.game3.getSettingsButton()); // Create ImageButton with settingsButton image
		this.extraButton.Y0(false); // Not selected by default
		this.extraButton.W(this.getCachedWidth()*0.052f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.extraButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				if (featureFlag) {
					MenuScreen.this.menuChoice = 4;
					MenuScreen.this.hideButtons();
					MenuScreen.this.extraButton.Y0(true);
					MenuScreen.this.showSelectedPanel();
					MenuScreen.this.game3.getEffectPlayer().play(23);
				}
			}
		});

		// extraButton joins the stage only under featureFlag. Its handler checks the flag again,
		// so without it a click changes nothing.
		if (featureFlag) {
			this.uiStage.S(this.extraButton);
		}
		this.uiStage.S(this.levelButton); // Add levelButton to stage
		this.uiStage.S(this.shopButton); // Add shopButton to stage
		this.uiStage.S(this.creditsButton); // Add creditsButton to stage
		this.uiStage.S(this.startButton); // Add startButton to stage
		this.uiStage.S(this.backButton); // Add backButton to stage
	}

	public void buildSmallMenu() {
		this.backButton = new o2.a_2(this.game3.getExitButton()); // Load exitButton image
		// Small layout: width factor 0.045 × 2.75 × 0.4 = 0.0495, height factor 0.088.
		this.backButton.W(this.getCachedWidth() * 0.045f * 2.75f * 0.4f, this.getCachedHeight() * 0.080f * 2.75f * 0.4f); // Set width and height of backButton
		this.backButton.j(new p2.c_2() {
			@Override
			public void l(n2.f_2 event, float x, float y) {
				MenuScreen.this.game3.getGame().exit();
			}
		});

		this.startButton = new o2.a_2(this.game3.getWorldButton()); // Create ImageButton with worldButton image
		this.startButton.Y0(true); // Selected by default
		this.startButton.W(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.startButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 0;
				MenuScreen.this.hideButtons();
				MenuScreen.this.startButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.levelButton = new o2.a_2(this.game3.getStoreButton()); // Create ImageButton with storeButton image
		this.levelButton.Y0(false); // Not selected by default
		this.levelButton.W(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.levelButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 1;
				MenuScreen.this.hideButtons();
				MenuScreen.this.levelButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.shopButton = new o2.a_2(this.game3.getSkinButton()); // Create ImageButton with skinButton image
		this.shopButton.Y0(false); // Not selected by default
		this.shopButton.W(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.shopButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 2;
				GameSprite.frozen=false;
				MenuScreen.this.hideButtons();
				MenuScreen.this.shopButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
				MenuScreen.this.shopPanel.setActive(true);
			}
		});

		this.creditsButton = new o2.a_2(this.game3.getSettingsButton()); // Create ImageButton with settingsButton image
		this.creditsButton.Y0(false); // Not selected by default
		this.creditsButton.W(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.creditsButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				MenuScreen.this.menuChoice = 3;
				MenuScreen.this.hideButtons();
				MenuScreen.this.creditsButton.Y0(true);
				MenuScreen.this.showSelectedPanel();
				MenuScreen.this.game3.getEffectPlayer().play(23);
			}
		});

		this.extraButton = new o2.a_2(this.game3.getCalButton()); // Create ImageButton with calButton image
		this.extraButton.Y0(false); // Not selected by default
		this.extraButton.W(this.getCachedWidth()*0.045f*2.75f*sizeFactor, this.getCachedHeight() *0.075f*2.75f*sizeFactor); // Set button size
		this.extraButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x, float y,int pointer,int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x, float y,int pointer,int button) {
				if (featureFlag) {
					MenuScreen.this.menuChoice = 4;
					MenuScreen.this.hideButtons();
					MenuScreen.this.extraButton.Y0(true);
					MenuScreen.this.showSelectedPanel();
					MenuScreen.this.game3.getEffectPlayer().play(23);
				}
			}
		});

		if (featureFlag) {
			this.uiStage.S(this.extraButton);
		}
		this.uiStage.S(this.levelButton); // Add levelButton to stage
		this.uiStage.S(this.shopButton); // Add shopButton to stage
		this.uiStage.S(this.creditsButton); // Add creditsButton to stage
		this.uiStage.S(this.startButton); // Add startButton to stage
		this.uiStage.S(this.backButton); // Add backButton to stage
	}



	public void disposeAssets() {
		this.disposeAsset(this.uiStage);
		this.disposeAsset(this.soundPlayer);
		this.disposeAsset(this.backgroundTexture);
		this.playPanel.dispose();
		this.shopPanel.dispose();
		this.creditsPanel.dispose();
		this.levelPanel.dispose();
		this.helpPanel.dispose();
		this.noInternetDialog.dispose();
		this.outdatedDialog.dispose();
	}
	
	public void drawMenu(w1.b_2 spriteBatch) {
		// scrollOffset advances by 1 per frame and wraps to 0 once it reaches twice
		// backgroundTexture.a0(). The constructor sets the texture to MirroredRepeat so the region
		// can run past its edge.
		if (this.scrollOffset<this.backgroundTexture.a0()*2) {
			this.scrollOffset+=1;
		} else {
			this.scrollOffset=0;
		}
		
		spriteBatch.x(this.backgroundTexture, 0,0, this.scrollOffset,0,(int)this.getCachedWidth(),(int)this.getCachedHeight());
		spriteBatch.I(1,1,1,0.5f);
		spriteBatch.M(this.blackBackground,0,0,this.getCachedWidth(),this.getCachedHeight());
		
		spriteBatch.I(1,1,1,1f);
		if (!this.game3.getGame().isLargeScreen()) {
			spriteBatch.M(this.menuBanner,(0),(this.getCachedHeight())*0.05f,this.logoWidth,this.logoHeight);
		} else {
			spriteBatch.M(this.menuBanner,(0),(this.getCachedHeight())*0.07f,this.logoWidth*1.1f,this.logoHeight);
		}
		Iterator<n2.b_2> uiActionsIterator = this.uiStage.f0().iterator(); while (uiActionsIterator.hasNext()) {
			n2.b_2 Action = uiActionsIterator.next(); 
			if (Action != null) {
				if (Action.M()==true) {
					Action.p(spriteBatch,1.0f);
				}
			}
		}
	}
	
	public DailyRewardScreen getHelpPanel() {
		return this.helpPanel;
	}

	public MoonSprites getShopPanel() {
		return this.shopPanel;
	}
	
	public m_2 getScreenStack() {
		return this.screenStack;
	}

	public boolean isSelected(int i) {
		return this.menuChoice == i;
	}

	/**
	 * Pulsing needs ready and a pending reward, plus either inputLocked or the help panel being at
	 * the start of its cycle.
	 */
	public boolean isReady() {
		return (inputLocked
				|| helpPanel.isStartOfCycle())
				&& ready
				&& game3.getGame().hasPendingReward();
	}

	public boolean getInputBlocked() {
		return inputBlocked;
	}

	/**
	 * Settings are reloaded first, so music follows the latest stored mute value before the panel
	 * shows.
	 */
	public void showSelectedPanel() {
		this.refreshSound();
		this.backgroundTexture = this.game3.getAssets().getTexture("data/sprites/sheets/backgrounds/lsw.png");
		this.backgroundTexture.P(n_2.c_2.MirroredRepeat, n_2.c_2.MirroredRepeat);
		// The stack is rebuilt from empty with uiStage first, so exactly one panel stage sits
		// after it.
		this.screenStack.b();
		this.screenStack.a(this.uiStage);
		switch (this.menuChoice) {
		case 0:
			this.selectedIndex=0;
			this.screenStack.a(this.playPanel.getStage());
			this.playPanel.resetState();
			this.playPanel.loadLevels();
			this.playPanel.updateLayout();
			break;
		case 1:
			this.selectedIndex=1;
			this.screenStack.a(this.levelPanel.getStage());
			this.levelPanel.resetState();
			this.levelPanel.loadItems();
			break;
		case 2:
			this.selectedIndex=2;
			this.screenStack.a(this.shopPanel.getStage());
			this.shopPanel.resetState();
			this.shopPanel.setScrolling(false);
			this.shopPanel.loadSprites();
			break;
		case 3:
			// These index values match the button order used in handleInput. Credits is index 4
			// when extraButton is present and 3 otherwise, and the extra panel (case 4) is index
			// 3.
			if (this.featureFlag) {
				this.selectedIndex=4;
			} else {
				this.selectedIndex=3;
			}
			if (this.game3.isCursorEnabled()==false) {
				this.screenStack.a(this.creditsPanel.getStage());
			} else {
				this.screenStack.a(this.creditsPanel.getCursorStage());
			}
			
			this.creditsPanel.resetState();
			this.creditsPanel.loadOptions();
			break;
		case 4:
			this.selectedIndex=3;
			this.screenStack.a(this.helpPanel.getStage());
			helpPanel.resetClaimState();
			helpPanel.resetLoadingTimer();
			break;
		}
		// When out of date, the stack is emptied and only the dialog's stage is passed on, so the
		// menu and panel stages are left out.
		if (outOfDate) {
			screenStack.b();
			m1.i_2.d.i(outdatedDialog.getStage());
			outdatedDialog.setContent(game3.translate("TEXT_OUTOFDATE"),
					game3.translate("TITLE_OUTOFDATE"),
					game3.translate("BUTTON_UPDATE"),
					new Runnable() {
				public void run() {
					m1.i_2.f.a(MenuScreen.this.game3.getGame().getUpdateUrl());
				}
			}, null);
		} else {
			m1.i_2.d.i(screenStack);
		}
		
	}
	
	public void renderScreen(w1.b_2 spriteBatch) {
		if (this.game3.getLoadedAssets().n()) {
			// One frame is skipped entirely after skipFrame is set, and the flag clears itself.
			if (this.skipFrame) {
				this.skipFrame=false;
			} else {
				// A pending reward is consumed once and opens the extra panel before layout and
				// drawing run this frame.
				if (this.game3.isRewardPending()) {
					this.game3.setRewardPending(false);

					menuChoice = 4;
					this.startButton.Y0(false);
					this.extraButton.Y0(true);
					showSelectedPanel();
				}

				this.update(m1.i_2.b.e());
				spriteBatch.O(this.game3.getProjection());
				spriteBatch.H();
				this.drawMenu(spriteBatch);
				spriteBatch.end();
			
				// Input is handled after the menu batch has ended. The panel and any dialogs are
				// rendered after the menu, so they draw over it.
				this.handleInput(spriteBatch);

				switch (menuChoice) {
				case 0:
					playPanel.render(spriteBatch);
					break;
				case 1:
					levelPanel.render(spriteBatch);
					break;
				case 2:
					shopPanel.render(spriteBatch);
					break;
				case 3:
					creditsPanel.render(spriteBatch);
					break;
				case 4:
					helpPanel.render(spriteBatch);
					break;
				}
				if (outOfDate) {
					outdatedDialog.render(spriteBatch);
				}

				if (vibrate) {
					if (m1.i_2.a.getType() == m1.c_2.a_2.iOS) {
						// At a frame scale of 1, a limit of 5 is reached after about 300 frames.
						// onIdleTimeout then fires and the timer restarts. This happens only on
						// iOS.
						if (idleTimer < idleLimit) {
							idleTimer += (getFrameScale()*0.0167f);
						} else {
							this.game3.getGame().onIdleTimeout();
							idleTimer=0f;
						}
					}

					// checkingInternet is cleared when the device goes offline, so the no-internet
					// dialog is set up only once per outage.
					if (checkingInternet) {
						if (this.game3.getGame().isOnline()) {
							showingNoInternet = false;
						} else {
							checkingInternet = false;
							showingNoInternet = true;
							m1.i_2.d.i(noInternetDialog.getStage());
							noInternetDialog.setContent(game3.translate("TEXT_INTERNET_NEEDED"),
									game3.translate("TITLE_INTERNET_NEEDED"),
									game3.translate("BUTTON_LABEL_EXIT"),
									new Runnable() {
										public void run() {
											m1.i_2.a.g();
										}
									}, null);
						}
					}

					if (showingNoInternet == true) {
						noInternetDialog.render(spriteBatch);

						// Once back online the check is re-armed and ads are reloaded per
						// platform. The menu's screen stack is then restored in place of the
						// dialog.
						if (this.game3.getGame().isOnline()) {
							showingNoInternet=false;
							checkingInternet=true;
							if (m1.i_2.a.getType() == m1.c_2.a_2.Android) {
								this.game3.getGame().setAdListener(game3.getAdListener());
								this.game3.getGame().loadBannerAd();
								this.game3.getGame().loadInterstitialAd();
								this.game3.getGame().loadVideoAd();
							} else if (m1.i_2.a.getType() == m1.c_2.a_2.iOS) {
								this.game3.getGame().reloadAds();
							}
							m1.i_2.d.i(getScreenStack());
						}
					}
				}

				// The tutorial flag is cleared before advancing, so the level moves forward only
				// once.
				if (this.game3.isTutorialActive()) {
					this.game3.setTutorialActive(false);
					this.advanceLevel();
				}
			}
		} else {
			this.game3.drawSplash(this.game3.getBatch());
		}
	}

	public void resetScroll() {
		scrollOffset=0;
	}

	public void onResume() {

	}

	public void setPulsing(boolean pulsing) {
		this.pulsing = pulsing;
	}

	public void setInputLocked(boolean inputLocked) {
		this.inputLocked = inputLocked;
	}

	public void setOutOfDate(boolean outOfDate) {
		this.outOfDate = outOfDate;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
