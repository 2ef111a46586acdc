/*
 * Shows the result panel after a level ends. It reveals the earned stars one after another, shows
 * the best and current score, can offer a review or share prompt, and leads to either the next
 * level or level select. setLevelResult primes the state for a new result, and onPreRender lays
 * out the buttons and the panel rectangle. render then draws the glow, stars, prompt and scores,
 * handles keyboard navigation and fades the buttons in once drawHearts has made them visible. The
 * next and menu buttons each set a pending flag and start a fade-out, and onFadeOutComplete reads
 * that flag to pick the next screen.
 */
package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.characters.MoonType;
import app.controls.CallerType;
import widgets.Rectangle;
import app.level.Level;
import app.sprite.IndexedPhysicsActor;
import effects.star.StarActor;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Per-result state lives in fields that setLevelResult and reset rewind. Layout values are
 * recomputed in onPreRender and drawHearts.
 */
public class LevelCompleteScreen extends FadingPanel {
	/**
	 * drawHearts places these stars as follows: first is the left star, second the right star and
	 * third the larger middle star.
	 */
	private StarActor heartFirst;
	private StarActor heartThird;
	private StarActor heartSecond;

	/**
	 * Size of the pulsing glow behind the panel, recomputed at the start of every render call.
	 */
	private float logoWidth;
	private float logoHeight;

	private IndexedPhysicsActor bonesSprite;
	private Button menuButton;
	private TextButton watchButton;
	/**
	 * Level whose result is shown, set by setLevelResult. drawScores reads its saved best score
	 * and onFadeOutComplete loads its next() level.
	 */
	Level level2;
	private TextButton nextButton;
	private TextButton shareButton;
	private IndexedPhysicsActor heartIcon;
	private final float barScale = 0.65f;
	private final float backgroundScale = 0.6f;
	private final float textScale = 0.67f;
	private final float buttonScale = 0.9f;
	private final float fullScale = 1;
	private final Rectangle panelRect = new Rectangle();
	private final float titleScale = 0.65f;
	public int phase = 0;
	public int stageCount = 11;
	boolean initialized = false;
	/**
	 * drawHearts assigns startX, heartY, heartScale, heartSize, heartHeight and heartGap before
	 * reading them, so these initial values are never used for drawing.
	 */
	private float startX = 0.46F;
	private float heartY = 0.42F;

	private float heartScale = 0.47F;

	private float heartSize = 0.163f;
	private float heartHeight = 0.276f;
	private float heartGap = 0.01f;
	/**
	 * Star count from setLevelResult's count. drawHearts draws 3 and 4 alike, and for values
	 * outside 0 to 4 it draws no stars and reveals no buttons.
	 */
	private int outcomeType = 0;
	
	/**
	 * The menu button sets goNextPending (level select) and the next button sets goBackPending
	 * (the level after level2). canAct blocks further taps while any flag is set, and
	 * onFadeOutComplete clears the flag it handles.
	 */
	private boolean goNextPending = false;
	private boolean goBackPending = false;
	private boolean restartPending = false;
	/**
	 * drawHearts sets animatingButtons when a button becomes visible. render then raises
	 * buttonFade each frame until it reaches 1, and resets it to 0 afterwards.
	 */
	private boolean animatingButtons = false;
	private float buttonFade = 0;
	/**
	 * Fade-in factor of the score labels, running from 0 to 1. setLevelResult resets it to 0.
	 */
	private float scoreAnim = 0;
	/**
	 * Glow pulse phase in degrees, advanced once per frame rather than by elapsed time, and its
	 * sine.
	 */
	private float angle2 = 0;
	private float pulse = 0;
	/**
	 * Set for stage levels in setLevelResult. It hides the score texts in drawScores and the panel
	 * background in drawOverlay.
	 */
	private boolean hideSummary = false;
	
	
	/**
	 * One-shot guards so each star's sound plays once per result even though drawHearts runs every
	 * frame. setLevelResult and reset set them back to true.
	 */
	private boolean firstHeartPending = true;
	private boolean secondHeartPending = true;
	private boolean thirdHeartPending = true;
	/**
	 * Counts results since the review prompt last showed. It drives showReview in setLevelResult,
	 * and once it is above 1 it allows showShare.
	 */
	private int attemptCount = 0;
	private boolean isLastLevel = false;
	private float reviewWidth = 0;
	private float reviewHeight = 0;
	private float shareWidth = 0;
	private float shareHeight = 0;
	/**
	 * Chooses which prompt drawPrompt shows at the bottom right. showReview wins when both are
	 * true, and the watch button's tap handler checks them in the same order.
	 */
	private boolean showReview = false;
	private boolean showShare = false;
	/**
	 * Multiplier on the prompt text's font scale in drawTextBox.
	 */
	private float alpha2 = 0.8f;


	private GlyphLayout titleLayout = new GlyphLayout();
	/**
	 * Index of the focused button while the cursor is off: 0 is next, 1 is share, 2 is watch.
	 * nextTab and prevTab keep it within 0 to 2.
	 */
	private int tabIndex = 0;
	/**
	 * Makes sure updateMenu adds the controller listener only once for this panel.
	 */
	private boolean needsListener = true;
	private final TextureAtlas.AtlasRegion glowTexture;
	private final TextureAtlas.AtlasRegion backgroundTexture;
	
	
	/**
	 * Both slices take the same skin region.
	 */
	TextureRegion leftSlice;
	TextureRegion rightSlice;
	private TextureAtlas profileAtlas;
	private Texture pingIcon;
	private TextureAtlas.AtlasRegion shareIcon;

	/**
	 * Loads the prompt icon and atlas, then builds the buttons before layoutButtons runs, because
	 * layoutButtons dereferences them. attemptCount is still 0 here, so showShare starts false;
	 * onPreRender recomputes it.
	 */
	public LevelCompleteScreen(final GameScreen aGame2) {
		super(50, aGame2);

		glowTexture = gameScreen.getGuiAtlas().findRegion("glowfull");
		backgroundTexture = gameScreen.getGuiAtlas().findRegion("musi sound place");
		
		leftSlice = gameScreen.getUiSkin().getRegion("slice13_13");
		
		rightSlice = gameScreen.getUiSkin().getRegion("slice13_13");
		profileAtlas = gameScreen.getAssets().loadAtlas("data/ui/actprofile.pack");
		pingIcon = gameScreen.getAssets().loadTexture("data/ui/ping.png");
		shareIcon =  this.profileAtlas.findRegion("actor23");
		
		showShare = !gameScreen.getMonsterRewardHandler().isUnlocked(MoonType.MECHAHAND)
				&& attemptCount > 1;
		
		this.setMaxAlpha(0.7f);
		buildCloseButton();
		this.initSprites();
		hideCloseButton();
		
		layoutButtons();
	}

	
	/**
	 * Opens the URI returned by the game's getPlatformId. The watch button calls this while the
	 * review prompt is showing.
	 */
	private void openSocial() {
		Gdx.net.openURI(gameScreen.getGame().getPlatformId());
	
	}

	/**
	 * Passes the save object to the game's handleEvent. The watch button calls this while the
	 * share prompt is showing.
	 */
	private void replayLevel() {
		   gameScreen.getGame().handleEvent(gameScreen.getSave());
	}

	/**
	 * True only while no exit action is pending. Example: after the next button sets
	 * goBackPending, a menu button tap finds canAct false and does nothing until onFadeOutComplete
	 * clears the flag.
	 */
	private boolean canAct() {
		return !goNextPending && !goBackPending && !restartPending;
	}

	/**
	 * Draws a speech bubble with wrapped text, places the watch button inside it, then acts and
	 * draws that button with this batch. It resizes the status bar to 20% of the screen width and
	 * 45% of the height and uses that as the bubble's base size, scaled by w and h. Example on
	 * 1280x720 with w 1.35: bar width 256, bubble 345.6 by 324 pixels.
	 */
	private void drawTextBox(final Batch s, String text, float x, float y, float w, float h) {

		gameScreen.getStatusBar().setHeight(getScreenHeight() * 0.45F);
		gameScreen.getStatusBar().setWidth(getScreenWidth() * 0.2F);

		// Negative width mirrors the bubble horizontally
		s.draw(gameScreen.getBalloonRegion(), x + gameScreen.getStatusBar().getWidth() * w, y,
				-gameScreen.getStatusBar().getWidth() * w, gameScreen.getStatusBar().getHeight() * h);

		// Text wrap width, 1.08 times the bar width: 276.48 pixels for a 256-pixel bar.
		float actualSize = gameScreen.getStatusBar().getWidth() * 0.9f * 1.2F;
		textBuffer.clear();
		textBuffer.append(text);
		// Centers the button horizontally in the bubble and puts its top at 46% of the bubble
		// height.
		watchButton.setX(x + gameScreen.getStatusBar().getWidth() * 0.5f * w - watchButton.getWidth() * 0.5f);
		watchButton.setY(y + gameScreen.getStatusBar().getHeight() * 0.46F * h   - watchButton.getHeight());
		// The scale and colour set here remain on the game manager's body font object after this
		// method returns.
		gameScreen.getGameManager().getBodyFont().getFont().getData()
				.setScale(alpha2 * 0.0003124F * 2 * getScreenWidth(), alpha2 * 0.00053108F * 2 * getScreenHeight());
		gameScreen.getGameManager().getBodyFont().getFont().setColor(0, 0, 0, this.getAlpha() * 0.8F);
		// Measures the wrapped text only to get its height, which the draw call below needs.
		titleLayout.setText(gameScreen.getGameManager().getBodyFont().getFont(), textBuffer, Color.BLACK, actualSize, 1, true);
		// BitmapFont.draw takes y as the top of the text. Adding the measured height therefore
		// puts the bottom of the wrapped text 0.3 button heights above the button's top, centered
		// over the button in a box actualSize wide.
		gameScreen.getGameManager()
				.getBodyFont()
				.getFont()
				.draw(s,
						textBuffer,
						watchButton.getX() + watchButton.getWidth() * 0.5F - 0.5F * actualSize,
						watchButton.getY() + watchButton.getHeight() * 1.3F
								+ titleLayout.height, actualSize, 1, true);
		watchButton.act(Gdx.graphics.getDeltaTime());
		watchButton.draw(s, this.getAlpha());
	}

	/**
	 * Draws the review or share prompt in the bottom-right corner and sets the watch button's
	 * label, or hides the button when neither prompt applies. offsetX2 is based on 0.4 while a
	 * prompt shows and on 0.5 otherwise.
	 */
	private void drawPrompt(final Batch s) {

		if(showReview) {
			 offsetX2 = 0.4f - contentWidth * this.getScale() / 2F;
			s.draw(pingIcon, this.getScreenWidth() - this.reviewWidth, 0, this.reviewWidth, this.reviewHeight);
			// x centers the bubble 15% of the icon width in from the icon's left edge, and y
			// equals the icon height so the bubble sits on the icon. The bar width in this
			// argument is read before drawTextBox resizes the bar, so it comes from the previous
			// call. Example on 1280x720: 1280 - 262.4 + 39.36 - 172.8 = 884.16.
			drawTextBox(s, gameScreen.translate("TEXT_ASK_REVIEW"), this.getScreenWidth() - this.reviewWidth + this.reviewWidth * 0.15f - gameScreen.getStatusBar().getWidth() * 1.35F * 0.5f , this.reviewHeight, 1.35f, 1);
			watchButton.setVisible(true);
			watchButton.setText(gameScreen.translate("BUTTON_LABEL_WRITEREVIEW"));
		}
		else if(showShare) {
			 offsetX2 = 0.4f - contentWidth * this.getScale() / 2F;
			s.draw(shareIcon, this.getScreenWidth() - this.shareWidth, 0, this.shareWidth, this.shareHeight);
			drawTextBox(s, gameScreen.translate("TEXT_ASK_SHARE"), this.getScreenWidth() - this.shareWidth + this.shareWidth * 0.15f - gameScreen.getStatusBar().getWidth() * 1.35F * 0.5f , this.shareHeight, 1.35f, 1);
			watchButton.setVisible(true);
			watchButton.setText(gameScreen.translate("BUTTON_LABEL_SHARE"));	
		}
		else {
			 offsetX2 = 0.5f - contentWidth * this.getScale() / 2F;
			watchButton.setVisible(false);
		}
		
	}

	

	/**
	 * Handles keyboard and controller navigation for the panel. With the cursor on, only tab 0
	 * takes focus and the left and right keys are not read. With the cursor off, tabIndex picks
	 * the focused button and the left and right keys move between buttons. Enter reaches onAccept
	 * only when initialized is already true. initialized is set at the end of the first pass, so
	 * an Enter press on that pass is ignored.
	 */
	private void updateMenu(Batch s) {

		

		if (gameScreen.isNavigationEnabled()) {
			if(gameScreen.isCursorEnabled()) {
				if(tabIndex == 0) {
					getStage().setKeyboardFocus(nextButton);
				}
			}
			else {
				switch (tabIndex) {
				case 0:
					getStage().setKeyboardFocus(nextButton);

					break;
				case 1:
					getStage().setKeyboardFocus(shareButton);
					break;


				case 2:
					getStage().setKeyboardFocus(watchButton);
					break;
				default:
					break;
				}

				if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
					prevTab();
				} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {

					nextTab();
				}
			}
			if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey())) {
				if(initialized == true){					
					onAccept();
				}
			}

	
			// drawBobbing is passed the focused actor and is skipped when no actor has focus.
			if (getStage().getKeyboardFocus() != null) {
				drawBobbing(s,
						getStage().getKeyboardFocus(), true);
			}
			initialized = true;

		}
	
		

	
		// The listener outlives this call and checks the game state on every press. Input acts
		// only while game logic is in phase 1 and state 4, and the level screen is neither paused
		// nor showing a dialog.
		if (gameScreen.getController() != null && needsListener == true) {
			needsListener = false;
			gameScreen.getController().addListener(new ControllerAdapter() {

				@Override
				public boolean buttonDown(Controller event, int actionCode) {

					if (((gameScreen.getGameLogic().isPhase(1) == true
							&& gameScreen.getGameLogic()
							.isState(4) == true && (gameScreen
							.getGameLogic()
							.getLevelScreen()
							.isPaused() == false && gameScreen.getGameLogic().getLevelScreen().isDialogOpen() == false))) == true) {

						// The action code is compared with getGridOffset, getRowLimit,
						// getLeftMargin, getCapacity and getTopMargin in that order. The first
						// match wins, so if two of them return the same code, only the earlier
						// branch runs.
						if (LevelCompleteScreen.this.getGridOffset() == actionCode) {
							LevelCompleteScreen.this
									.onUpdate();

						} else if (LevelCompleteScreen.this.getRowLimit() == actionCode) {
							LevelCompleteScreen.this
									.onShow();

						} else if (LevelCompleteScreen.this.getLeftMargin() == actionCode) {
							nextTab();

						} else if (LevelCompleteScreen.this.getCapacity() == actionCode) {
							prevTab();

						} else if (LevelCompleteScreen.this.getTopMargin() == actionCode) {

							onAccept();
							
						}
					}

					// Returns ControllerAdapter's default result, false, whether or not a branch
					// matched.
					return super.buttonDown(event, actionCode);
				}

				@Override
				public boolean buttonUp(Controller event, int actionCode) {

					return super.buttonUp(event, actionCode);
				}

			});
		}
	}

	/**
	 * Creates the heart and bones sprites through the asset factory, and the three star actors
	 * with twinkle and glow off; drawHearts turns those on for each earned star. moveBy offsets
	 * are divided by the reference size and multiplied by the screen size, which converts them to
	 * screen pixels.
	 */
	public void initSprites() {
		heartIcon = (IndexedPhysicsActor) this.gameScreen.getAssets().getMelriBex()
				.create(GameBase.findSkin("HEART"));
		heartIcon.setFrameMode(0,
				Animation.PlayMode.NORMAL);

		heartIcon.moveBy(0.0405f / getReferenceWidth()
				* getScreenWidth() * 1.0f, 0.072f / getReferenceHeight()
				* getScreenHeight() * 1.0f);
		heartIcon.setFrameIndex(0);

		heartFirst = new StarActor(gameScreen);
		heartFirst.setTwinkling(false);
		heartFirst.setShowGlow(false);
		
		heartSecond = new StarActor(gameScreen);
		heartSecond.setTwinkling(false);
		heartSecond.setShowGlow(false);

		
		heartThird = new StarActor(gameScreen);
		heartThird.setTwinkling(false);
		heartThird.setShowGlow(false);

		bonesSprite = (IndexedPhysicsActor) this.gameScreen.getAssets().getMelriBex()
				.create(GameBase.findSkin("BONES"));
		bonesSprite.setUpdatesEnabled(Boolean.valueOf(false));
		bonesSprite.setFrameMode(0, Animation.PlayMode.NORMAL);
		bonesSprite.moveBy(0.045f / getReferenceWidth() * 0.65f * getScreenWidth(),
				0.08f / getReferenceHeight() * 0.65f * getScreenHeight());
		bonesSprite.setOrigin(0.5f * bonesSprite.getRenderedX(), 0.5f
				* bonesSprite.getRenderedY());
		bonesSprite.setFrameIndex(0);

	}

	/**
	 * Lays out and draws the three stars and drives the reveal chain for the earned ones. Example
	 * with the content centered at c, heartSize 73.35 and a gap of 0: the left star spans c-128.36
	 * to c-55.01, the 1.5x middle star c-55.01 to c+55.01, and the right star c+55.01 to c+128.36,
	 * so the row is 3.5 star widths wide and centered.
	 */
	public void drawHearts(final Batch s) {		
		s.setColor(1, 1, 1, this.getAlpha());

		// The gap is forced to 0, so the stars touch edge to edge.
		heartGap = 0*this.getScreenWidth();

		// Example: screen width 1000 and scale 0.75 give 0.163 * 1000 * 0.6 * 0.75 = 73.35 pixels.
		// Tablets use 0.19 instead, which gives 85.5.
		heartSize = 0.163f * this.getScreenWidth() * 0.6f * this.getScale();
		
		
		
		if(gameScreen.getGame().isTablet()){
			heartSize = 0.19f * this.getScreenWidth() * 0.6f * this.getScale();
		}
	
		heartHeight = 0.276f * this.getScreenHeight() * 0.6f * this.getScale();

		// baseY holds the row's left x: the content center minus half of 3.5 star widths. The
		// middle star is 1.5 widths wide and the outer two are 1 width each.
		float baseY = this.getLeftEdge() + this.getContentWidth() * 0.5f
				- (heartSize * 3.5f + heartGap * 2)
				* 0.5f;
		startX = baseY;
		// The stars sit just above the panel rectangle, whose top onPreRender places above the
		// next button. The outer stars use heartY * 1.05 and the middle one heartY * 0.99, so with
		// heartY 400 they land at 420 and 396.
		heartY = this.panelRect.getY()
				+ this.panelRect.getHeight() + this.getContentHeight() * 0.01F;
		heartScale = 1.05f;

		// Hearts are revealed one after another; the buttons appear after the last earned one
		switch (this.outcomeType) {
		// Three stars: each star fades in after the one before, with its own sound (30, 31, 32).
		// The buttons appear after the middle star, the last in the chain, finishes.
		case 4:
		case 3:
			heartFirst.setTwinkling(true);
			heartFirst.setShowGlow(true);
			heartFirst.setUseEmptyStar(false);
			heartFirst.setFrameHeight(heartHeight);
			heartFirst.setFrameWidth(heartSize);
			heartFirst.setPosX(startX);
			heartFirst.setPosY(heartY * heartScale);
			heartFirst.setTint(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);
			// The first heart starts only once the panel alpha is within 0.0001 of 1, so the chain
			// waits for the fade-in. Each later heart waits for the previous one's isFinished().
			if (1 - this.getAlpha() < 0.0001f) {
				if(firstHeartPending == true){
					firstHeartPending = false;
					this.gameScreen.getEffectPlayer().playSound(30);					
	
				}
				heartFirst.fadeIn();
			}
			
			heartSecond.setTwinkling(true);
			heartSecond.setShowGlow(true);
			heartSecond.setUseEmptyStar(false);
			heartSecond.setFrameHeight(heartHeight);
			heartSecond.setFrameWidth(heartSize);
			heartSecond.setPosX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setPosY(heartY * heartScale);
			heartSecond.setTint(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);
	
			if (heartFirst.isFinished()) {
				if(secondHeartPending == true){
					secondHeartPending = false;
					this.gameScreen.getEffectPlayer().playSound(31);	
				}				
				heartSecond.fadeIn();

			}
			
			heartThird.setTwinkling(true);
			heartThird.setShowGlow(true);
			heartThird.setUseEmptyStar(false);
			heartThird.setFrameHeight(heartHeight * 1.5f);
			heartThird.setFrameWidth(heartSize * 1.5F);
			heartThird.setPosX(startX + heartSize + heartGap);
			heartThird.setPosY(heartY * 0.99F);
			heartThird.setTint(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
			if (heartSecond.isFinished()) {
				
				if(thirdHeartPending == true){
					thirdHeartPending = false;
					this.gameScreen.getEffectPlayer().playSound(32);	
				}				
				heartThird.fadeIn();
			}
			if (heartThird.isFinished()) {
				
				// drawHearts runs every frame, so this block repeats for as long as both isVisible()
				// checks stay false. The two setVisible calls take opposite values: nextButton gets true on
				// ordinary levels and menuButton gets true on the last level.
				if(nextButton.isVisible() == false && menuButton.isVisible() == false){
					nextButton.setVisible(!this.isLastLevel);					
					menuButton.setVisible(this.isLastLevel);
					animatingButtons = true;
					this.gameScreen.getEffectPlayer().playSound(17);
				}				
		
			}						
			break;

		// Two stars: the left and right stars play in turn, and the buttons appear when the right
		// one finishes. The middle star is drawn empty, without twinkle or glow.
		case 2:

			heartFirst.setTwinkling(true);
			heartFirst.setShowGlow(true);
			heartFirst.setUseEmptyStar(false);
			heartFirst.setFrameHeight(heartHeight);
			heartFirst.setFrameWidth(heartSize);
			heartFirst.setPosX(startX);
			heartFirst.setPosY(heartY * heartScale);
			heartFirst.setTint(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);
			if (1 - this.getAlpha() < 0.0001f) {
				if(firstHeartPending == true){
					firstHeartPending = false;

					this.gameScreen.getEffectPlayer().playSound(30);					

				}				
				heartFirst.fadeIn();
			}

			heartSecond.setTwinkling(true);
			heartSecond.setShowGlow(true);
			heartSecond.setUseEmptyStar(false);
			heartSecond.setFrameHeight(heartHeight);
			heartSecond.setFrameWidth(heartSize);
			heartSecond.setPosX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setPosY(heartY * heartScale);
			heartSecond.setTint(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);

			if (heartFirst.isFinished()) {
				if (secondHeartPending == true) {
					secondHeartPending = false;
					this.gameScreen.getEffectPlayer().playSound(31);
				}
				heartSecond.fadeIn();

			}
			if (heartSecond.isFinished()) {

				if (nextButton.isVisible() == false
						&& menuButton.isVisible() == false) {
					nextButton.setVisible(!this.isLastLevel);					
					menuButton.setVisible(this.isLastLevel);
					animatingButtons = true;
					this.gameScreen.getEffectPlayer().playSound(17);
				}

			}
			heartThird.setTwinkling(false);
			heartThird.setShowGlow(false);
			heartThird.setUseEmptyStar(true);
			heartThird.setFrameHeight(heartHeight* 1.5F);
			heartThird.setFrameWidth(heartSize * 1.5F);
			heartThird.setPosX(startX + heartSize + heartGap);
			heartThird.setPosY(heartY * 0.99F);
			heartThird.setTint(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
			
			break;

		// One star: only the left star plays and the buttons appear when it finishes. The other
		// two stars are drawn empty.
		case 1:

			heartFirst.setTwinkling(true);
			heartFirst.setShowGlow(true);
			heartFirst.setUseEmptyStar(false);
			heartFirst.setFrameHeight(heartHeight);
			heartFirst.setFrameWidth(heartSize);
			heartFirst.setPosX(startX);
			heartFirst.setPosY(heartY * heartScale);
			heartFirst.setTint(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);


			if (1 - this.getAlpha() < 0.0001f) {
				if (firstHeartPending == true) {
					firstHeartPending = false;

					this.gameScreen.getEffectPlayer().playSound(30);
				}
				heartFirst.fadeIn();
			}
			if (heartFirst.isFinished()) {

				
				if(nextButton.isVisible() == false && menuButton.isVisible() == false){
					nextButton.setVisible(!this.isLastLevel);					
					menuButton.setVisible(this.isLastLevel);
					animatingButtons = true;
					this.gameScreen.getEffectPlayer().playSound(17);
				}				

			}


			heartSecond.setTwinkling(false);
			heartSecond.setShowGlow(false);
			heartSecond.setUseEmptyStar(true);
			heartSecond.setFrameHeight(heartHeight);
			heartSecond.setFrameWidth(heartSize);
			heartSecond.setPosX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setPosY(heartY * heartScale);
			heartSecond.setTint(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);

			heartThird.setTwinkling(false);
			heartThird.setShowGlow(false);
			heartThird.setUseEmptyStar(true);
			heartThird.setFrameHeight(heartHeight* 1.5F);
			heartThird.setFrameWidth(heartSize * 1.5F);
			heartThird.setPosX(startX + heartSize + heartGap);
			heartThird.setPosY(heartY * 0.99F);
			heartThird.setTint(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
	

			break;
		// No stars: the buttons are revealed at once without sound 17, which setLevelResult
		// already played for a count of 0. All three stars are drawn empty.
		case 0:

			if (nextButton.isVisible() == false
					&& menuButton.isVisible() == false) {
				nextButton.setVisible(!this.isLastLevel);
				menuButton
				.setVisible(this.isLastLevel);
				animatingButtons = true;
			}

			heartFirst.setTwinkling(false);
			heartFirst.setShowGlow(false);
			heartFirst.setUseEmptyStar(true);
			heartFirst.setFrameHeight(heartHeight);
			heartFirst.setFrameWidth(heartSize);
			heartFirst.setPosX(startX);
			heartFirst.setPosY(heartY * heartScale);
			heartFirst.setTint(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);

			heartSecond.setTwinkling(false);
			heartSecond.setShowGlow(false);
			heartSecond.setUseEmptyStar(true);
			heartSecond.setFrameHeight(heartHeight);
			heartSecond.setFrameWidth(heartSize);
			heartSecond.setPosX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setPosY(heartY * heartScale);
			heartSecond.setTint(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);
			
			heartThird.setTwinkling(false);
			heartThird.setShowGlow(false);
			heartThird.setUseEmptyStar(true);
			heartThird.setFrameHeight(heartHeight * 1.5f);
			heartThird.setFrameWidth(heartSize * 1.5F);
			heartThird.setPosX(startX + heartSize + heartGap);
			heartThird.setPosY(heartY * 0.99F);
			heartThird.setTint(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
	

			break;
		default:
			break;

		}
		// Leaves the batch tint at the panel alpha for the draws that follow in render.
		s.setColor(1, 1, 1, this.getAlpha());
	}

	/**
	 * Draws the title and, unless hideSummary is set, the best score saved for level2 and the
	 * current HUD score. Java evaluates the receiver setBackground(...) before the draw arguments,
	 * so the getBackground() calls used for centering run after the new label has been passed in.
	 */
	public void drawScores(final Batch s) {
		this.textBuffer.clear();
		this.textBuffer
				.append(gameScreen
						.translate("TITLE_LEVEL_COMPLETED"));

		// Local value that shadows the titleScale field. Tablets get 0.000648 instead of 0.00054,
		// and both are multiplied by the panel scale and 2.2.
		float titleScale = 0.00054f;
		if(gameScreen.getGame().isTablet()){
			titleScale = 0.000648f;
		}		
		
		this.setBackground(gameScreen
				.getGameManager()
				.getTitleRenderer()
				.createLabel(1, 1, 1, this.getAlpha(),
						titleScale *this
						.getScale() * 2.2F,
						0.000918f * this
						.getScale() * 2.2F)
						.setText(this.textBuffer)).draw(
				s,
				this.textBuffer,
				this.getLeftEdge() + this.getContentWidth()
				* 0.495F
				- this.getBackground().getWidth()
				/ 2F,
				this.getBottomEdge()
				+ this.getContentHeight() * 0.96F
				- this.getBackground().getHeight()
				/ 2F);
		if (this.hideSummary == false) {
			// Horizontal scale multiplier for the score labels, raised to 1.6 on tablets.
			float offset = 1.5f;
			if(gameScreen.getGame().isTablet()){
				offset = 1.6f;
			}
			// While scoreAnim is below 1, the labels fade in with alpha times scoreAnim, over
			// about 60 frames at frame scale 1 (0.0167 * 60 = 1.002). After that, the else branch
			// draws the same texts at full panel alpha.
			if (this.scoreAnim < 1f) {
				this.scoreAnim += this.getFrameScale() * 0.0167f;
				this.textBuffer.clear();
				this.textBuffer
						.append(gameScreen
								.translate("TEXT_BEST_SCORE"));
				this.textBuffer.append(" ");
				this.textBuffer
						.append(gameScreen.getSave().getSaveData().getLevelScore(this.level2.getId()));
				// The best score sits 1.25 label heights above the panel center, and the current
				// score below sits 0.4 label heights below it.
				this.setBackground(gameScreen
						.getGameManager()
						.getTitleRenderer()
						.createLabel(
								1,
								1,
								1,
								this.getAlpha()
								* this.scoreAnim,
								GameScreen.speedFactor
										* offset
										* 0.0003124F
										* this
										.getScale() * 2.2F,
								GameScreen.speedFactor
										* 0.00079662004F
										* this
										.getScale() * 2.2F).setText(this.textBuffer))
						.draw(
							s,
								this.textBuffer,
								this.panelRect
								.getCenterX() - this.getBackground().getWidth() * 0.5F,
										this.panelRect
										.getCenterY() + this.getBackground().getHeight()* 1.25F);
				this.textBuffer.clear();
				this.textBuffer
						.append(gameScreen
								.translate("TEXT_CURRENT_SCORE"));
				this.textBuffer.append(" ");
				this.textBuffer
						.append(gameScreen.getGameLogic().getLevelScreen().getHud().getScoreLabel().getValue());
				this.setBackground(gameScreen
						.getGameManager()
						.getTitleRenderer()
						.createLabel(
								1,
								1,
								1,
								this.scoreAnim
								* this.getAlpha(),
								offset * 0.0003124F
										* GameScreen.speedFactor
										* this.getScale()
										* 2.2F,
								0.00079662004F
										* GameScreen.speedFactor
										* this.getScale() * 2.2F).setText(this.textBuffer))
						.draw(
							s,
								this.textBuffer,
								this.panelRect
										.getCenterX() - this.getBackground().getWidth() / 2F,
										this.panelRect
								.getCenterY() - this.getBackground().getHeight() * 0.4F);
			} else {
				this.textBuffer.clear();
				this.textBuffer
						.append(gameScreen
								.translate("TEXT_BEST_SCORE"));
				this.textBuffer.append(" ");
				this.textBuffer
						.append(gameScreen.getSave().getSaveData().getLevelScore(this.level2.getId()));
				this.setBackground(gameScreen
						.getGameManager()
						.getTitleRenderer()
						.createLabel(1, 1, 1, this.getAlpha(),
								offset * 0.0003124F
										* GameScreen.speedFactor
										* this
										.getScale() * 2.2F,
										GameScreen.speedFactor
										* 0.00079662004F
										* this.getScale() * 2.2F).setText(this.textBuffer)).draw(
						s,
						this.textBuffer,
						this.panelRect
								.getCenterX() - this.getBackground().getWidth() / 2F,
								this.panelRect
								.getCenterY() + this.getBackground().getHeight()* 1.25F);
				this.textBuffer.clear();
				this.textBuffer
						.append(gameScreen
								.translate("TEXT_CURRENT_SCORE"));
				this.textBuffer.append(" ");
				this.textBuffer
						.append(gameScreen.getGameLogic().getLevelScreen().getHud().getScoreLabel().getValue());
				this.setBackground(gameScreen
						.getGameManager()
						.getTitleRenderer()
						.createLabel(1, 1, 1, this.getAlpha(),
								offset * 0.0003124F * GameScreen.speedFactor *
								this.getScale() * 2.2F,
								GameScreen.speedFactor
										* 0.00079662004F
										* this
										.getScale() * 2.2F).setText(this.textBuffer))
						.draw(
								s,
								this.textBuffer,
								this.panelRect
								.getCenterX() - this.getBackground().getWidth() / 2F,
										this.panelRect.getCenterY() - this.getBackground().getHeight() * 0.4F);
			}
		}
	}

	/**
	 * Creates the next, share, menu and watch buttons with their tap handlers and adds them to the
	 * stage. layoutButtons replaces the sizes and font scales set here unless GameBase.frozen is
	 * set. Example on 1280x720: next and share start at 281.6 by 102.96 pixels. Watch is added
	 * only with the cursor off, and share only on Android with the cursor off.
	 */
	public void buildCloseButton() {

		
		this.nextButton = new TextButton(gameScreen
				.translate("BUTTON_LABEL_NEXT"), gameScreen
				.getOrangeButtonStyle());
		this.nextButton.setSize(getScreenWidth() * 0.4F
				* 0.55F, getScreenHeight() * 0.26F * 0.55F);

		nextButton.getLabel().setFontScale(
				Gdx.app.getGraphics().getWidth() * 0.6F * 0.0014f * this.textScale
						* GameScreen.speedFactor,
				Gdx.app.getGraphics().getHeight() * 0.6F
						* 0.0024f * GameScreen.speedFactor * this.textScale);

		// Returning true from touchDown is what makes scene2d deliver the later touchUp to this
		// listener.
		this.nextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {

				// Clears any checked state the tap may have left on the button.
				super.touchUp(event, x, y, pointer, button);
				nextButton.setChecked(false);
				if (!(gameScreen.getGameLogic()
						.isTransitioning())) {
					// Starts the fade-out and marks goBackPending, which onFadeOutComplete turns
					// into loading the level after level2. The level screen is also marked as
					// transitioning and the star fades are cancelled.
					if (canAct()) {

						gameScreen.getGame()
								.hideBanner();

						gameScreen.getEffectPlayer().playSound(4);
						startFadeOut();
						goBackPending = true;

						gameScreen.getGameLogic().getLevelScreen().setTransitioning(true);
						heartFirst.cancelFade();
						heartThird.cancelFade();
						heartSecond.cancelFade();
					}

				}
			}
		});
		
		
		// The share label is a fixed string, not a translated key.
		this.shareButton = new TextButton("SHARE", gameScreen
				.getOrangeButtonStyle());
		this.shareButton.setSize(getScreenWidth() * 0.4F
				* 0.55F, getScreenHeight() * 0.26F * 0.55F);

		shareButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {

				// Unlike next and menu, share sets no pending flag and starts no fade, so the
				// panel stays open and canAct remains true.
				if (!(gameScreen.getGameLogic()
						.isTransitioning())) {
					if (canAct()) {

						gameScreen.getEffectPlayer().playSound(4);

						gameScreen.getGame()
								.recommendGame();
						
					}
				}
			}
		});
		
		shareButton.setColor(1, 1, 1, 1);

		shareButton.getLabel().setFontScale(
				Gdx.app.getGraphics().getWidth() * 0.6F * 0.0014f * this.textScale
						* GameScreen.speedFactor,
				Gdx.app.getGraphics().getHeight() * 0.6F
						* 0.0024f * GameScreen.speedFactor * this.textScale);

		shareButton.setVisible(false);
		

		
		
		// Menu button, made visible instead of next on the last level (see drawHearts).
		menuButton = new Button(
				this.gameScreen.getMenuButtonStyle());
		menuButton.setSize(getScreenWidth() * 0.045f * 2.75F
				* 0.6f, getScreenHeight() * 0.075f * 2.75F * 0.6F);

		menuButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				if (!(gameScreen.getGameLogic()
						.isTransitioning())) {

					// onDismiss runs before startFadeOut, so the level screen's pause is requested
					// first.
					if (canAct()) {
						gameScreen.getEffectPlayer().playSound(4);
						onDismiss();

						startFadeOut();
						// goNextPending makes onFadeOutComplete call showLevelSelect.
						goNextPending = true;
					}
					
				
				}
			}

		});
		menuButton.setVisible(false);

		// The watch button sits inside the prompt bubble: drawTextBox positions it and drawPrompt
		// sets its label.
		this.watchButton = new TextButton(gameScreen
				.translate("BUTTON_LABEL_WATCH"), gameScreen.getMenuButtonStyle());
		this
				.watchButton
				.setSize(this.getScreenWidth() * 0.4f
						* 0.35F, this.getScreenHeight() * 0.232f
						* 0.35F);
		// Example at 1280x720 with speedFactor 1: x scale 1280 * 0.205 * 0.0018 * 2.2 = 1.039, y
		// scale 720 * 0.225 * 0.0024 * 2.2 = 0.855.
		float sizeX = this.getScreenWidth() * 0.205f * 0.0018f * GameScreen.speedFactor * 2.2f;
		float sizeY = this.getScreenHeight() * 0.225f * 0.0024f * GameScreen.speedFactor * 2.2f;
		
		
		watchButton
				.getLabel()
				.setFontScale(sizeX,
						sizeY);

		this.watchButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {

				watchButton.setChecked(false);
				if (!(gameScreen.getGameLogic()
						.isTransitioning())) {
					if (canAct()) {

						gameScreen.getEffectPlayer().playSound(4);
						// Review is checked before share, in the same order as drawPrompt, so the
						// action matches the label on screen.
						if(showReview) {
							openSocial();
						}
						else if(showShare){
							replayLevel();
						}
					}
				}
			}
		});

		if(!gameScreen.isCursorEnabled()) {
			this.getStage().addActor(watchButton);
		}
		
		

		this.getStage().addActor(menuButton);
		this.getStage().addActor(nextButton);
	
		if(Gdx.app.getType() ==  Application.ApplicationType.Android) {
			if(!gameScreen.isCursorEnabled()) {
				this.getStage().addActor(shareButton);
				shareButton.setVisible(false);
			}		
			
		}
	}

	/**
	 * Empty hook, called last in onFadeOutComplete.
	 */
	public void onUpdateHook() {
	}

	
	/**
	 * Releases the star effects and the two assets this panel loaded itself; the regions taken
	 * from the GUI atlas and the UI skin are not disposed here. The null checks cover a dispose
	 * before initSprites has created the stars.
	 */
	@Override
	public void dispose() {
		super.dispose();
		if (heartFirst != null) {
			heartFirst.releaseEffect();
			
		}
		if (heartThird != null) {
			heartThird.releaseEffect();
		}
		if (heartSecond != null) {
			heartSecond.releaseEffect();
		}
		
		
		disposeAsset(pingIcon);
		disposeAsset(profileAtlas);
	}

	/**
	 * Returns focus to tab 0 and clears initialized, so Enter is ignored until updateMenu has
	 * completed one navigation pass.
	 */
	public void resetAttempts() {

		this.tabIndex = 0;

		initialized = false;
	}

	/**
	 * Draws the panel background into panelRect, whose bounds come from onPreRender. It is skipped
	 * for stage levels.
	 */
	@Override
	public void drawOverlay(Batch sb) {
		if (hideSummary == false) {
			sb.draw(backgroundTexture,
					panelRect.getX(),
					panelRect.getY(),
					panelRect.getWidth(),
					panelRect.getHeight());
		}

	}

	/**
	 * Moves focus right and stops at 2 without wrapping. Sound 45 plays only when the index
	 * changes, and nothing happens while the cursor is enabled.
	 */
	protected void nextTab() {
		
		if(!gameScreen.isCursorEnabled()) {
			if (tabIndex < 2) {
				
				
				tabIndex++;
				
	
					gameScreen.getEffectPlayer().playSound(45);
	
			
			}
		}
		
		
	}

	/**
	 * Moves focus left and stops at 0. Sound 45 plays only when the index changes, and nothing
	 * happens while the cursor is enabled.
	 */
	protected void prevTab() {
		if(!gameScreen.isCursorEnabled()) {
			if (tabIndex > 0 && tabIndex <= 2) {
				
				tabIndex--;			
					gameScreen.getEffectPlayer().playSound(45);
			

			}
		}

	}



	/**
	 * Sets the panel scale to 0.75, centers the panel and resizes the buttons and their fonts from
	 * that scale; tablets get wider next, share and menu buttons and a larger x font scale.
	 * Example on 1280x720: next becomes 1280 * 0.4 * 0.65 * 0.75 = 249.6 by 720 * 0.26 * 0.65 *
	 * 0.75 = 91.26 pixels, and 280.8 wide on tablets.
	 */
	public void layoutButtons() {

		
		// With GameBase.frozen, the sizes from buildCloseButton stay and the scale is left unchanged.
		if(GameBase.frozen){
			return;
		}
		this.setScale(0.75f);





		
		// Vertical centering applies only with the cursor on; the horizontal offset below always
		// applies. Example: a contentWidth of 0.8 at scale 0.75 gives 0.5 - 0.3 = 0.2.
		if(gameScreen.isCursorEnabled()) {
			this.setOffsetY(0.5F - this.contentHeight
					* this.getScale() / 2F);
		}
		

		this.setOffsetX(0.5f - contentWidth
				* this.getScale() / 2F);
		
		
		
		this.nextButton.setSize(getScreenWidth() * 0.4F
				* 0.65F * getScale(), getScreenHeight() * 0.26F * 0.65F
				* getScale());

		nextButton.getLabel().setFontScale(
				Gdx.app.getGraphics().getWidth() * this.textScale * 0.7F * 0.0014f
						* GameScreen.speedFactor * getScale() * 2.2f,
				Gdx.app.getGraphics().getHeight() * this.textScale * 0.7F
						* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
		
		this.shareButton.setSize(getScreenWidth() * 0.4F
				* 0.65F * getScale(), getScreenHeight() * 0.26F * 0.65F
				* getScale());

		shareButton.getLabel().setFontScale(
				Gdx.app.getGraphics().getWidth() * this.textScale * 0.7F * 0.0014f
						* GameScreen.speedFactor * getScale() * 2.2f,
				Gdx.app.getGraphics().getHeight() * this.textScale * 0.7F
						* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
		
		
		menuButton.setSize(getScreenWidth() * 0.045f * 2.75F
				* 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75F * 0.7f
				* getScale());
		
		if(gameScreen.getGame().isTablet()){
			
			this.nextButton.setSize(getScreenWidth() * 0.45F
					* 0.65F * getScale(), getScreenHeight() * 0.26F * 0.65F
					* getScale());
	
			nextButton.getLabel().setFontScale(
					Gdx.app.getGraphics().getWidth() * this.textScale * 0.85F * 0.0014f
							* GameScreen.speedFactor * getScale() * 2.2f,
					Gdx.app.getGraphics().getHeight() * this.textScale * 0.7F
							* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
			
			this.shareButton.setSize(getScreenWidth() * 0.45F
					* 0.65F * getScale(), getScreenHeight() * 0.26F * 0.65F
					* getScale());

			shareButton.getLabel().setFontScale(
					Gdx.app.getGraphics().getWidth() * this.textScale * 0.85F * 0.0014f
							* GameScreen.speedFactor * getScale() * 2.2f,
					Gdx.app.getGraphics().getHeight() * this.textScale * 0.7F
							* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
			
						
			menuButton.setSize(getScreenWidth() * 0.05f * 2.75F
					* 0.7f * getScale(), getScreenHeight() * 0.075f * 2.75F * 0.7f
					* getScale());
		}
	}



	/**
	 * Prepares the panel for a new result. It decides last-level mode, updates the review counter,
	 * stores the level and the star count, and restarts the star animations. It also hides the
	 * buttons until the reveal chain shows them and advances the save's level counter.
	 */
	public void setLevelResult(Level levelSelect, int count, int scoreTotal, int scoreTarget, int indirectCount) {
		// Last level means the same id as the final Level enum constant. drawHearts then shows the
		// menu button instead of next.
		isLastLevel = levelSelect.getId() == Level.values()[Level.values().length-1].getId();
		// A count of 0 plays sound 17 here, because drawHearts' case 0 reveals the buttons without
		// it.
		if(count == 0){
		
			this.gameScreen.getEffectPlayer().playSound(17);			
		}
		
		firstHeartPending = true;
		secondHeartPending = true;
		thirdHeartPending = true;
		// The review prompt shows after several results with at least two hearts
		if(attemptCount > 2 && count >= 2){
			attemptCount = 0;
			showReview = true;
		}
		else{
			attemptCount++;
			showReview = false;
		}
		
		scoreAnim = 0;
		this.hideSummary = GameLevelScreen.LevelChecks.isStageId(levelSelect
				.getBaseValue());
	
		this.level2 = levelSelect;

		this.outcomeType = count;

		heartIcon.setUpdatesEnabled(false);
		heartFirst.startAnimation(1);
		
		heartThird.startAnimation(1);
		heartSecond.startAnimation(1);
		
		
		// Next starts transparent, hidden and disabled. render enables it again once its fade-in
		// finishes.
		nextButton.setColor(1, 1, 1, 0);
		nextButton.setVisible(false);
		nextButton.setDisabled(true);
		menuButton.setVisible(false);
		menuButton.setColor(1, 1, 1, 0);
		shareButton.setVisible(!showShare);
	
		this.gameScreen.getGameLogic().getLevelScreen().getHud().setActive(false);


		// Every few completed levels the platform hook fires and the counter restarts
		if (this.gameScreen.getSave().getSaveData().getLevelCounter() >= GameBase.minimumAsksToDisplay) {

			this.gameScreen.getGame().setOrientation(CallerType.CALLER_GAME_PLAY_BAU.getCode());

			this.gameScreen.getSave().getSaveData().resetLevelCounter();

		} else {
			this.gameScreen.getSave().getSaveData().addToLevelCounter(1);
		}

	

		// Resets focus and the Enter guard after the new result is in place.
		resetAttempts();
		
	}



	/**
	 * Runs when the fade-out started by a button ends. It checks the pending flags in the order
	 * goNext, goBack, restart, and handles and clears only the first one set. closeCompleteScreen
	 * and onUpdateHook run in every case, even when no flag is set.
	 */
	@Override
	public void onFadeOutComplete() {
	

		if (this.goNextPending) {
			this.goNextPending = false;
			// When the HUD is not shown, the action is queued behind the fade. Otherwise it runs
			// immediately, after setShowSplash(true).
			if (!gameScreen.isShowHud()) {
				gameScreen
						.getGameLogic()
						.fadeInThen(new Runnable() {

							@Override
							public void run() {
							
								gameScreen
										.getGameLogic()
										.showLevelSelect();
							}
						});
			} else {
				gameScreen.setShowSplash(true);
				gameScreen
						.getGameLogic()
						.showLevelSelect();
			}
		} else if (this.goBackPending) {
			this.goBackPending = false;
			if (this.level2 != null) {
				// The following level is computed here only to decide whether to load it; the
				// queued and the direct loads below each call level2.next() again.
				final Level lvl = this.level2
						.next();

				// Only a following level with base value 0 is loaded. Otherwise, or when level2 is
				// null, nothing loads, but closeCompleteScreen below still runs.
				if (lvl != null && lvl.getBaseValue() == 0) {
					// Marks the level screen as transitioning before it is unloaded and the next
					// level is requested.
					this.gameScreen
							.getGameLogic()
							.getLevelScreen()
							.setTransitioning(true);
					if (!gameScreen.isShowHud()) {
						gameScreen
								.getGameLogic()
								.fadeInThen(new Runnable() {

									@Override
									public void run() {

										// Unloads the current level before requesting the next
										// one.
										gameScreen
												.getGameLogic()
												.getLevelScreen().unload();
										
										gameScreen
												.getGameLogic()
												.requestPlayLevel(LevelCompleteScreen.this.level2
														.next());
									}
								});
					} else {
						gameScreen
								.getGameLogic()
								.getLevelScreen().unload();
						
						gameScreen
								.getGameLogic()
								.requestPlayLevel(this.level2
										.next());

					}
				}
			}

			
		} else if (this.restartPending) {
			this.restartPending = false;
	
			
		}
		gameScreen
				.getGameLogic()
				.closeCompleteScreen();

		this.onUpdateHook();
	}

	/**
	 * Pauses the level screen, either after a fade-in when the HUD is hidden or at once with the
	 * splash shown otherwise. This follows the same two paths onFadeOutComplete uses to open level
	 * select.
	 */
	@Override
	public void onDismiss() {
		
		
		if (!gameScreen
				.isShowHud()) {
			gameScreen
					.getGameLogic()
					.fadeInThen(new Runnable() {

						@Override
						public void run() {
				
							gameScreen
									.getGameLogic()
									.getLevelScreen().setPaused(true);
						}
					});
		} else {
			gameScreen.setShowSplash(true);
			gameScreen
					.getGameLogic()
					.getLevelScreen().setPaused(true);
		}
	}

	/**
	 * Fires the events straight at the actor, so the button's own touchUp handler runs with its
	 * transition and canAct checks. Only top-level stage actors are scanned, and touchDown is
	 * fired before touchUp.
	 */
	@Override
	protected void onAccept() {

		// Simulates a tap on every visible actor of the stage that holds the keyboard focus
		Iterator iterator = getStage()
				.getActors()
				.iterator();

		while (iterator.hasNext()) {
			Actor actor = (Actor) iterator.next();
			if (actor.hasKeyboardFocus() && actor.isVisible()) {
	
				InputEvent actionEvent = new InputEvent();
				actionEvent
						.setType(InputEvent.Type.touchDown);
				actor.fire(actionEvent);
				InputEvent touchDown = new InputEvent();
				touchDown
						.setType(InputEvent.Type.touchUp);
				actor.fire(touchDown);
			}

		}

	}





	/**
	 * Draws the glow, the stars, the prompt when the cursor is off, and the scores unless game
	 * logic is transitioning, all inside one batch begin/end. updateMenu and the button fade run
	 * after end(). buttonFade grows by frame scale * 0.0835, so at frame scale 1 the buttons reach
	 * full alpha after 12 frames (0.0835 * 12 = 1.002).
	 */
	@Override
	public void render(Batch s) {
		super.render(s);
		s.begin();
		
		
		// Glow size comes from reference pixel sizes normalized to the screen, at 60%.
		logoWidth = this.normalizeXInt(1434)
				* this.getScreenWidth() * 0.6f;
		logoHeight = this.normalizeYInt(1312)
				* this.getScreenHeight() * 0.6f;

		
		
		// One degree per frame, wrapping from 360 to 0, so a full pulse cycle takes 361 frames.
		if (angle2 < 360) {
			angle2++;
		} else {
			angle2 = 0;
		}
		pulse = (float) Math.sin(Math.toRadians(angle2));

		// Glow alpha swings between 0.5 and 1 times the panel alpha: 0.5 at 0 and 180 degrees, 1
		// at 90 and 270 degrees.
		s.setColor(1, 1, 1,
				this.getAlpha()
						* (0.5f + (Math.abs(pulse) * 0.5f)));

		s.draw(this.glowTexture,
				this.getLeftEdge() + this.getContentWidth() / 2f - logoWidth
						/ 2f, this.getBottomEdge() + this.getContentHeight()
						* 0.5F - logoHeight / 2f, logoWidth, logoHeight);

		// Resets the tint before drawHearts, which sets its own tint.
		s.setColor(1, 1, 1, 1);
		
		this.drawHearts(s);
		if(!this.gameScreen.isCursorEnabled()){
			this.drawPrompt(s);
		}
		

		if (!(this.gameScreen.getGameLogic().isTransitioning())) {
			this.drawScores(s);
			
		}
		
		s.end();

		this.updateMenu(s);

		if(animatingButtons){		
			if(buttonFade < 1){
				buttonFade+= getFrameScale() * 0.0835f;
				nextButton.setColor(1, 1, 1, buttonFade);
				if(menuButton.isVisible()){
					menuButton.setColor(1, 1, 1, buttonFade);
				}
			}
			else{
				// Snaps the visible buttons to full alpha and clears the fade state for the next
				// result.
				nextButton.setColor(1, 1, 1, 1);
				animatingButtons = false;				
				buttonFade = 0;				
				// Undoes the setDisabled(true) set in setLevelResult once the fade has finished.
				nextButton.setDisabled(false);
				if(menuButton.isVisible()){
					menuButton.setColor(1, 1, 1, 1);
				}
			}
		}
		
	
	
	}


	/**
	 * Rewinds the star sound guards and sets the outcome to 0 stars. With that outcome,
	 * drawHearts' case 0 reveals the buttons at once.
	 */
	@Override
	public void reset() {
		super.reset();
		firstHeartPending = true;
		secondHeartPending = true;
		thirdHeartPending = true;
		this.outcomeType = 0;
	}

	/**
	 * Recomputes the share flag, the prompt sizes, the centered button x positions, the
	 * per-platform button y positions, and the panel rectangle on top of the next button. On
	 * Android, next overlaps the top of share by 2% of the reference height. Menu always takes
	 * next's y, since drawHearts makes at most one of them visible.
	 */
	@Override	
	public void onPreRender(){		
		super.onPreRender();	
		showShare = !gameScreen.getMonsterRewardHandler().isUnlocked(MoonType.MECHAHAND)
				&& attemptCount > 1;
		
		// Example on 1280x720: the review icon is 262.4 by 221.04 pixels and the share icon 288 by
		// 221.04.
		reviewWidth = getScreenWidth() * 0.205f;
		reviewHeight = getScreenHeight() * 0.307f;
		
		shareWidth = getScreenWidth() * 0.225f;
		shareHeight = getScreenHeight() * 0.307f;
		
		shareButton.setX(getLeftEdge() + getContentWidth() * 0.5f - shareButton.getWidth() * 0.5F);
		nextButton.setX(getLeftEdge() + getContentWidth() * 0.5f - nextButton.getWidth() * 0.5F);
		menuButton.setX(getLeftEdge() + getContentWidth() * 0.5f - menuButton.getWidth() * 0.5F);
		
		
		if(Gdx.app.getType() ==  Application.ApplicationType.Android) {
			shareButton.setY(getBottomEdge() + getContentHeight() * 0.05F);		
			nextButton.setY(shareButton.getY() + shareButton.getHeight() - getReferenceHeight() * 0.02f);	
			menuButton.setY(nextButton.getY());
			
		}
		else{
			nextButton.setY(getBottomEdge() + getContentHeight() * 0.16F);
			menuButton.setY(nextButton.getY());
		}
	
		// Panel width and height come from reference sizes normalized to the screen, centered on
		// the middle of the content.
		float ofX = getLeftEdge() + getContentWidth() * 0.5f;	
		panelRect.setScale(this.getScale() * 1.4f);
		panelRect.setWidth(this.normalizeXInt(331)
				* this.getScreenWidth());
		panelRect.setHeight(this.normalizeYInt(92)
				* this.getScreenHeight());
		panelRect.setX(ofX - panelRect.getWidth() * 0.5f);	
		
		// Reads nextButton.getY() and getHeight(), so the button positions above must be set first.
		// drawHearts then places the hearts relative to this rectangle's top.
		panelRect.setY(nextButton.getY() + nextButton.getHeight());
		
		
	}

	
}
