package game.ui;

import java.util.Iterator;

import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.characters.MoonType;
import app.layout.Rectangle;
import app.level.Level;
import app.sprite.IndexedPhysicsActor;
import effects.star.StarActor;
import o2.p_2;
import w1.n_2;
import w1.o_2;

public class LevelCompleteScreen extends FadingPanel {
	private StarActor heartFirst;
	private StarActor heartThird;
	private StarActor heartSecond;

	private float logoWidth;
	private float logoHeight;

	private IndexedPhysicsActor bonesSprite;
	private o2.a_2 menuButton;
	private p_2 watchButton;
	Level level2;
	private p_2 nextButton;
	private p_2 shareButton;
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
	private float startX = 0.46F;
	private float heartY = 0.42F;

	private float heartScale = 0.47F;

	private float heartSize = 0.163f;
	private float heartHeight = 0.276f;
	private float heartGap = 0.01f;
	private int outcomeType = 0;
	
	private boolean goNextPending = false;
	private boolean goBackPending = false;
	private boolean restartPending = false;
	private boolean animatingButtons = false;
	private float buttonFade = 0;
	private float scoreAnim = 0;
	private float angle2 = 0;
	private float pulse = 0;
	private boolean hideSummary = false;
	
	
	private boolean firstHeartPending = true;
	private boolean secondHeartPending = true;
	private boolean thirdHeartPending = true;
	private int attemptCount = 0;
	private boolean isLastLevel = false;
	private float reviewWidth = 0;
	private float reviewHeight = 0;
	private float shareWidth = 0;
	private float shareHeight = 0;
	private boolean showReview = false;
	private boolean showShare = false;
	private float alpha2 = 0.8f;


	private w1.e_2 titleLayout = new w1.e_2();
	private int tabIndex = 0;
	private boolean needsListener = true;
	private final n_2.a_2 glowTexture;
	private final n_2.a_2 backgroundTexture;
	
	
	o_2 leftSlice;
	o_2 rightSlice;
	private n_2 profileAtlas;
	private v1.n_2 pingIcon;
	private n_2.a_2 shareIcon;

	public LevelCompleteScreen(final GameScreen aGame2) {
		super(50, aGame2);

		glowTexture = game2.getUiAtlas().f("glowfull");
		backgroundTexture = game2.getUiAtlas().f("musi sound place");
		
		leftSlice = game2.getSkin().u("slice13_13");
		
		rightSlice = game2.getSkin().u("slice13_13");
		profileAtlas = game2.getAssets().getAtlas("data/ui/actprofile.pack");
		pingIcon = game2.getAssets().getTexture("data/ui/ping.png");
		shareIcon =  this.profileAtlas.f("actor23");
		
		showShare = !game2.getCharacters().isUnlocked(MoonType.MECHAHAND)
				&& attemptCount > 1;
		
		this.setMaxAlpha(0.7f);
		buildCloseButton();
		this.initSprites();
		hideCloseButton();
		
		layoutButtons();
	}

	
	private void openSocial() {
		m1.i_2.f.a(game2.getPlatform().getReviewUrl());
	
	}

	private void replayLevel() {
		   game2.getPlatform().shareProgress(game2.getProgress());
	}

	private boolean canAct() {
		// Once a close is underway, every button ignores taps until onFadeOutComplete clears the
		// flag that was set.
		return !goNextPending && !goBackPending && !restartPending;
	}

	/**
	 * w scales the bubble width and h its height. The watch button is centred on the bubble, and
	 * the text is laid out at 1.08 × the text box width, which is 0.216 of the view width.
	 */
	private void drawTextBox(final w1.b_2 s, String text, float x, float y, float w, float h) {

		game2.getTextBox().setHeight(getViewHeight() * 0.45F);
		game2.getTextBox().setWidth(getViewWidth() * 0.2F);

		// Negative width mirrors the bubble horizontally
		s.M(game2.getBubbleRegion(), x + game2.getTextBox().getWidth() * w, y,
				-game2.getTextBox().getWidth() * w, game2.getTextBox().getHeight() * h);

		float actualSize = game2.getTextBox().getWidth() * 0.9f * 1.2F;
		textBuffer.clear();
		textBuffer.m(text);
		watchButton.a0(x + game2.getTextBox().getWidth() * 0.5f * w - watchButton.G() * 0.5f);
		watchButton.b0(y + game2.getTextBox().getHeight() * 0.46F * h   - watchButton.v());
		game2.getFonts().getBodyFont().getFont().m()
				.m(alpha2 * 0.0003124F * 2 * getViewWidth(), alpha2 * 0.00053108F * 2 * getViewHeight());
		game2.getFonts().getBodyFont().getFont().I(0, 0, 0, this.getAlpha() * 0.8F);
		titleLayout.i(game2.getFonts().getBodyFont().getFont(), textBuffer, v1.b_2.i, actualSize, 1, true);
		game2.getFonts()
				.getBodyFont()
				.getFont()
				.f(s,
						textBuffer,
						watchButton.H() + watchButton.G() * 0.5F - 0.5F * actualSize,
						watchButton.I() + watchButton.v() * 1.3F
								+ titleLayout.e, actualSize, 1, true);
		watchButton.i(m1.i_2.b.e());
		watchButton.p(s, this.getAlpha());
	}

	private void drawPrompt(final w1.b_2 s) {

		// The review prompt wins over the share prompt when both flags hold. Either prompt moves
		// the content offset from 0.5 to 0.4 centring.
		if(showReview) {
			 offsetX2 = 0.4f - contentWidth * this.getScale() / 2F;
			s.r(pingIcon, this.getViewWidth() - this.reviewWidth, 0, this.reviewWidth, this.reviewHeight);
			drawTextBox(s, game2.getText("TEXT_ASK_REVIEW"), this.getViewWidth() - this.reviewWidth + this.reviewWidth * 0.15f - game2.getTextBox().getWidth() * 1.35F * 0.5f , this.reviewHeight, 1.35f, 1);
			watchButton.Z(true);
			watchButton.g1(game2.getText("BUTTON_LABEL_WRITEREVIEW"));
		}
		else if(showShare) {
			 offsetX2 = 0.4f - contentWidth * this.getScale() / 2F;
			s.M(shareIcon, this.getViewWidth() - this.shareWidth, 0, this.shareWidth, this.shareHeight);
			drawTextBox(s, game2.getText("TEXT_ASK_SHARE"), this.getViewWidth() - this.shareWidth + this.shareWidth * 0.15f - game2.getTextBox().getWidth() * 1.35F * 0.5f , this.shareHeight, 1.35f, 1);
			watchButton.Z(true);
			watchButton.g1(game2.getText("BUTTON_LABEL_SHARE"));	
		}
		else {
			 offsetX2 = 0.5f - contentWidth * this.getScale() / 2F;
			watchButton.Z(false);
		}
		
	}

	

	private void updateMenu(w1.b_2 s) {

		

		if (game2.isControllerActive()) {
			if(game2.isSimpleMode()) {
				// In simple mode only tab 0 is focused, and the left and right keys are ignored.
				if(tabIndex == 0) {
					getStage().o0(nextButton);
				}
			}
			else {
				switch (tabIndex) {
				case 0:
					getStage().o0(nextButton);

					break;
				case 1:
					getStage().o0(shareButton);
					break;


				case 2:
					getStage().o0(watchButton);
					break;
				default:
					break;
				}

				if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getLeftKey())) {
					prevTab();
				} else if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getRightKey())) {

					nextTab();
				}
			}
			if (m1.i_2.d.g(game2.getSettings().getKeyBindings().getAcceptKey())) {
				if(initialized == true){					
					onAccept();
				}
			}

	
			if (getStage().i0() != null) {
				drawFocus(s,
						getStage().i0(), true);
			}
			// Set after the accept check, so the first controller-active frame never calls
			// onAccept from the key.
			initialized = true;

		}
	
		

	
		// needsListener limits the controller listener to a single registration for the life of
		// this panel.
		if (game2.getController() != null && needsListener == true) {
			needsListener = false;
			game2.getController().b(new t1.b_2() {

				@Override
				public boolean c(t1.a_2 event, int actionCode) {

					// Controller buttons act only when world state 1 and overlay 4 are active and
					// the session is neither paused nor showing a dialog. The event is passed on
					// to super either way.
					if (((game2.getWorld().isGameState(1) == true
							&& game2.getWorld()
							.hasOverlay(4) == true && (game2
							.getWorld()
							.getSession()
							.isPaused() == false && game2.getWorld().getSession().isDialogOpen() == false))) == true) {

						if (LevelCompleteScreen.this.getUpdateButtonCode() == actionCode) {
							LevelCompleteScreen.this
									.onUpdate();

						} else if (LevelCompleteScreen.this.getShowButtonCode() == actionCode) {
							LevelCompleteScreen.this
									.onShow();

						} else if (LevelCompleteScreen.this.getNextButtonCode() == actionCode) {
							nextTab();

						} else if (LevelCompleteScreen.this.getPrevButtonCode() == actionCode) {
							prevTab();

						} else if (LevelCompleteScreen.this.getAcceptButtonCode() == actionCode) {

							onAccept();
							
						}
					}

					return super.c(event, actionCode);
				}

				@Override
				public boolean d(t1.a_2 event, int actionCode) {

					return super.d(event, actionCode);
				}

			});
		}
	}

	public void initSprites() {
		heartIcon = (IndexedPhysicsActor) this.game2.getAssets().getSpriteFactory()
				.create(GameBase.findSkin("HEART"));
		heartIcon.setAnimation(0,
				w1.a_2.b_2.NORMAL);

		// Sizes are expressed against the design resolution and scaled to the current view.
		heartIcon.setSize(0.0405f / getDesignWidth()
				* getViewWidth() * 1.0f, 0.072f / getDesignHeight()
				* getViewHeight() * 1.0f);
		heartIcon.setFrame(0);

		heartFirst = new StarActor(game2);
		heartFirst.setFilled(false);
		heartFirst.setGlowing(false);
		
		heartSecond = new StarActor(game2);
		heartSecond.setFilled(false);
		heartSecond.setGlowing(false);

		
		heartThird = new StarActor(game2);
		heartThird.setFilled(false);
		heartThird.setGlowing(false);

		bonesSprite = (IndexedPhysicsActor) this.game2.getAssets().getSpriteFactory()
				.create(GameBase.findSkin("BONES"));
		bonesSprite.setUpdatesEnabled(Boolean.valueOf(false));
		bonesSprite.setAnimation(0, w1.a_2.b_2.NORMAL);
		bonesSprite.setSize(0.045f / getDesignWidth() * 0.65f * getViewWidth(),
				0.08f / getDesignHeight() * 0.65f * getViewHeight());
		bonesSprite.setOrigin(0.5f * bonesSprite.getWidth(), 0.5f
				* bonesSprite.getHeight());
		bonesSprite.setFrame(0);

	}

	public void drawHearts(final w1.b_2 s) {		
		s.I(1, 1, 1, this.getAlpha());

		// heartGap is forced to 0, so the gap terms below add nothing.
		heartGap = 0*this.getViewWidth();

		heartSize = 0.163f * this.getViewWidth() * 0.6f * this.getScale();
		
		
		
		// A large layout widens each heart from 0.163 to 0.19 of the scaled view width; the height
		// is unchanged.
		if(game2.getPlatform().isLargeLayout()){
			heartSize = 0.19f * this.getViewWidth() * 0.6f * this.getScale();
		}
	
		heartHeight = 0.276f * this.getViewHeight() * 0.6f * this.getScale();

		// Centres a row 3.5 heart widths wide: two side hearts of heartSize and a middle one of
		// 1.5 × heartSize. With heartSize 100 and heartGap 0, the first heart spans 0–100 from
		// startX, the middle one 100–250 and the second 250–350.
		float baseY = this.getLeftEdge() + this.getContentWidth() * 0.5f
				- (heartSize * 3.5f + heartGap * 2)
				* 0.5f;
		startX = baseY;
		heartY = this.panelRect.getY()
				+ this.panelRect.getHeight() + this.getContentHeight() * 0.01F;
		// heartScale multiplies the absolute y, not a height, so the lift grows with the panel
		// position. A heartY of 400 puts the side hearts at 420 and the middle one at 396.
		heartScale = 1.05f;

		// Hearts are revealed one after another; the buttons appear after the last earned one
		switch (this.outcomeType) {
		case 4:
		case 3:
			heartFirst.setFilled(true);
			heartFirst.setGlowing(true);
			heartFirst.setEmpty(false);
			heartFirst.setHeight(heartHeight);
			heartFirst.setWidth(heartSize);
			heartFirst.setX(startX);
			heartFirst.setY(heartY * heartScale);
			heartFirst.setColor(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);
			// The first heart starts only once the panel alpha is within 0.0001 of 1, so the chain
			// waits for the fade-in. Each later heart waits for the previous one's isRevealed().
			if (1 - this.getAlpha() < 0.0001f) {
				// The pending flag limits the sound to one play per result. setLevelResult and
				// reset re-arm all three flags.
				if(firstHeartPending == true){
					firstHeartPending = false;
					this.game2.getSound().play(30);					
	
				}
				heartFirst.reveal();
			}
			
			heartSecond.setFilled(true);
			heartSecond.setGlowing(true);
			heartSecond.setEmpty(false);
			heartSecond.setHeight(heartHeight);
			heartSecond.setWidth(heartSize);
			heartSecond.setX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setY(heartY * heartScale);
			heartSecond.setColor(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);
	
			if (heartFirst.isRevealed()) {
				if(secondHeartPending == true){
					secondHeartPending = false;
					this.game2.getSound().play(31);	
				}				
				heartSecond.reveal();

			}
			
			heartThird.setFilled(true);
			heartThird.setGlowing(true);
			heartThird.setEmpty(false);
			heartThird.setHeight(heartHeight * 1.5f);
			heartThird.setWidth(heartSize * 1.5F);
			heartThird.setX(startX + heartSize + heartGap);
			heartThird.setY(heartY * 0.99F);
			heartThird.setColor(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
			if (heartSecond.isRevealed()) {
				
				if(thirdHeartPending == true){
					thirdHeartPending = false;
					this.game2.getSound().play(32);	
				}				
				heartThird.reveal();
			}
			if (heartThird.isRevealed()) {
				
				// drawHearts runs every frame, so this block repeats for as long as both M()
				// checks stay false. The two Z calls take opposite values: nextButton gets true on
				// ordinary levels and menuButton gets true on the last level.
				if(nextButton.M() == false && menuButton.M() == false){
					nextButton.Z(!this.isLastLevel);					
					menuButton.Z(this.isLastLevel);
					animatingButtons = true;
					this.game2.getSound().play(17);
				}				
		
			}						
			break;

		case 2:

			heartFirst.setFilled(true);
			heartFirst.setGlowing(true);
			heartFirst.setEmpty(false);
			heartFirst.setHeight(heartHeight);
			heartFirst.setWidth(heartSize);
			heartFirst.setX(startX);
			heartFirst.setY(heartY * heartScale);
			heartFirst.setColor(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);
			if (1 - this.getAlpha() < 0.0001f) {
				if(firstHeartPending == true){
					firstHeartPending = false;

					this.game2.getSound().play(30);					

				}				
				heartFirst.reveal();
			}

			heartSecond.setFilled(true);
			heartSecond.setGlowing(true);
			heartSecond.setEmpty(false);
			heartSecond.setHeight(heartHeight);
			heartSecond.setWidth(heartSize);
			heartSecond.setX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setY(heartY * heartScale);
			heartSecond.setColor(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);

			if (heartFirst.isRevealed()) {
				if (secondHeartPending == true) {
					secondHeartPending = false;
					this.game2.getSound().play(31);
				}
				heartSecond.reveal();

			}
			if (heartSecond.isRevealed()) {

				if (nextButton.M() == false
						&& menuButton.M() == false) {
					nextButton.Z(!this.isLastLevel);					
					menuButton.Z(this.isLastLevel);
					animatingButtons = true;
					this.game2.getSound().play(17);
				}

			}
			heartThird.setFilled(false);
			heartThird.setGlowing(false);
			heartThird.setEmpty(true);
			heartThird.setHeight(heartHeight* 1.5F);
			heartThird.setWidth(heartSize * 1.5F);
			heartThird.setX(startX + heartSize + heartGap);
			heartThird.setY(heartY * 0.99F);
			heartThird.setColor(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
			
			break;

		case 1:

			heartFirst.setFilled(true);
			heartFirst.setGlowing(true);
			heartFirst.setEmpty(false);
			heartFirst.setHeight(heartHeight);
			heartFirst.setWidth(heartSize);
			heartFirst.setX(startX);
			heartFirst.setY(heartY * heartScale);
			heartFirst.setColor(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);


			if (1 - this.getAlpha() < 0.0001f) {
				if (firstHeartPending == true) {
					firstHeartPending = false;

					this.game2.getSound().play(30);
				}
				heartFirst.reveal();
			}
			if (heartFirst.isRevealed()) {

				
				if(nextButton.M() == false && menuButton.M() == false){
					nextButton.Z(!this.isLastLevel);					
					menuButton.Z(this.isLastLevel);
					animatingButtons = true;
					this.game2.getSound().play(17);
				}				

			}


			heartSecond.setFilled(false);
			heartSecond.setGlowing(false);
			heartSecond.setEmpty(true);
			heartSecond.setHeight(heartHeight);
			heartSecond.setWidth(heartSize);
			heartSecond.setX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setY(heartY * heartScale);
			heartSecond.setColor(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);

			heartThird.setFilled(false);
			heartThird.setGlowing(false);
			heartThird.setEmpty(true);
			heartThird.setHeight(heartHeight* 1.5F);
			heartThird.setWidth(heartSize * 1.5F);
			heartThird.setX(startX + heartSize + heartGap);
			heartThird.setY(heartY * 0.99F);
			heartThird.setColor(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
	

			break;
		case 0:

			// With no hearts the buttons start at once and no sound plays here. setLevelResult
			// plays sound 17 for a zero count instead.
			if (nextButton.M() == false
					&& menuButton.M() == false) {
				nextButton.Z(!this.isLastLevel);
				menuButton
				.Z(this.isLastLevel);
				animatingButtons = true;
			}

			heartFirst.setFilled(false);
			heartFirst.setGlowing(false);
			heartFirst.setEmpty(true);
			heartFirst.setHeight(heartHeight);
			heartFirst.setWidth(heartSize);
			heartFirst.setX(startX);
			heartFirst.setY(heartY * heartScale);
			heartFirst.setColor(1, 1, 1, this.getAlpha());
			heartFirst.draw(s);

			heartSecond.setFilled(false);
			heartSecond.setGlowing(false);
			heartSecond.setEmpty(true);
			heartSecond.setHeight(heartHeight);
			heartSecond.setWidth(heartSize);
			heartSecond.setX(startX + heartSize + heartGap * 2 + heartSize * 1.5F);
			heartSecond.setY(heartY * heartScale);
			heartSecond.setColor(1, 1, 1, this.getAlpha());
			heartSecond.draw(s);
			
			heartThird.setFilled(false);
			heartThird.setGlowing(false);
			heartThird.setEmpty(true);
			heartThird.setHeight(heartHeight * 1.5f);
			heartThird.setWidth(heartSize * 1.5F);
			heartThird.setX(startX + heartSize + heartGap);
			heartThird.setY(heartY * 0.99F);
			heartThird.setColor(1, 1, 1, this.getAlpha());
			heartThird.draw(s);
	

			break;
		default:
			break;

		}
		s.I(1, 1, 1, this.getAlpha());
	}

	public void drawScores(final w1.b_2 s) {
		this.textBuffer.clear();
		this.textBuffer
				.m(game2
						.getText("TITLE_LEVEL_COMPLETED"));

		// A large layout enlarges the title horizontally by 1.2 (0.000648 / 0.00054); the vertical
		// factor stays fixed.
		float titleScale = 0.00054f;
		if(game2.getPlatform().isLargeLayout()){
			titleScale = 0.000648f;
		}		
		
		this.setBackground(game2
				.getFonts()
				.getHeaderFont()
				.setStyle(1, 1, 1, this.getAlpha(),
						titleScale *this
						.getScale() * 2.2F,
						0.000918f * this
						.getScale() * 2.2F)
						.layout(this.textBuffer)).draw(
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
		// hideSummary comes from the stage-id check in setLevelResult and also suppresses the
		// background panel in drawOverlay.
		if (this.hideSummary == false) {
			float offset = 1.5f;
			if(game2.getPlatform().isLargeLayout()){
				offset = 1.6f;
			}
			if (this.scoreAnim < 1f) {
				// With a time step of 1, adding 0.0167 brings scoreAnim to 1 after 60 calls. Until
				// then both score lines fade in with alpha × scoreAnim.
				this.scoreAnim += this.getTimeStep() * 0.0167f;
				this.textBuffer.clear();
				this.textBuffer
						.m(game2
								.getText("TEXT_BEST_SCORE"));
				this.textBuffer.m(" ");
				this.textBuffer
						.g(game2.getProgress().getScores().getBestScore(this.level2.getId()));
				this.setBackground(game2
						.getFonts()
						.getHeaderFont()
						.setStyle(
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
										.getScale() * 2.2F).layout(this.textBuffer))
						.draw(
							s,
								this.textBuffer,
								this.panelRect
								.getCenterX() - this.getBackground().getWidth() * 0.5F,
										this.panelRect
										.getCenterY() + this.getBackground().getHeight()* 1.25F);
				this.textBuffer.clear();
				this.textBuffer
						.m(game2
								.getText("TEXT_CURRENT_SCORE"));
				this.textBuffer.m(" ");
				this.textBuffer
						.d(game2.getWorld().getSession().getPlayer().getScore().getValue());
				this.setBackground(game2
						.getFonts()
						.getHeaderFont()
						.setStyle(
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
										* this.getScale() * 2.2F).layout(this.textBuffer))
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
						.m(game2
								.getText("TEXT_BEST_SCORE"));
				this.textBuffer.m(" ");
				this.textBuffer
						.g(game2.getProgress().getScores().getBestScore(this.level2.getId()));
				this.setBackground(game2
						.getFonts()
						.getHeaderFont()
						.setStyle(1, 1, 1, this.getAlpha(),
								offset * 0.0003124F
										* GameScreen.speedFactor
										* this
										.getScale() * 2.2F,
										GameScreen.speedFactor
										* 0.00079662004F
										* this.getScale() * 2.2F).layout(this.textBuffer)).draw(
						s,
						this.textBuffer,
						this.panelRect
								.getCenterX() - this.getBackground().getWidth() / 2F,
								this.panelRect
								.getCenterY() + this.getBackground().getHeight()* 1.25F);
				this.textBuffer.clear();
				this.textBuffer
						.m(game2
								.getText("TEXT_CURRENT_SCORE"));
				this.textBuffer.m(" ");
				this.textBuffer
						.d(game2.getWorld().getSession().getPlayer().getScore().getValue());
				this.setBackground(game2
						.getFonts()
						.getHeaderFont()
						.setStyle(1, 1, 1, this.getAlpha(),
								offset * 0.0003124F * GameScreen.speedFactor *
								this.getScale() * 2.2F,
								GameScreen.speedFactor
										* 0.00079662004F
										* this
										.getScale() * 2.2F).layout(this.textBuffer))
						.draw(
								s,
								this.textBuffer,
								this.panelRect
								.getCenterX() - this.getBackground().getWidth() / 2F,
										this.panelRect.getCenterY() - this.getBackground().getHeight() * 0.4F);
			}
		}
	}

	public void buildCloseButton() {

		
		this.nextButton = new p_2(game2
				.getText("BUTTON_LABEL_NEXT"), game2
				.getButtonSkin());
		this.nextButton.W(getViewWidth() * 0.4F
				* 0.55F, getViewHeight() * 0.26F * 0.55F);

		nextButton.d1().n0(
				m1.i_2.a.p().getWidth() * 0.6F * 0.0014f * this.textScale
						* GameScreen.speedFactor,
				m1.i_2.a.p().getHeight() * 0.6F
						* 0.0024f * GameScreen.speedFactor * this.textScale);

		this.nextButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void k(n2.f_2 event, float x,
					float y, int pointer, int button) {

				super.k(event, x, y, pointer, button);
				nextButton.Y0(false);
				if (!(game2.getWorld()
						.isTransitioning())) {
					if (canAct()) {

						game2.getPlatform()
								.onNextLevel();

						game2.getSound().play(4);
						startClosing();
						// This button sets goBackPending, which onFadeOutComplete turns into
						// loading level2.next().
						goBackPending = true;

						game2.getWorld().getSession().setLeaving(true);
						heartFirst.cancelFade();
						heartThird.cancelFade();
						heartSecond.cancelFade();
					}

				}
			}
		});
		
		
		this.shareButton = new p_2("SHARE", game2
				.getButtonSkin());
		this.shareButton.W(getViewWidth() * 0.4F
				* 0.55F, getViewHeight() * 0.26F * 0.55F);

		shareButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void k(n2.f_2 event, float x,
					float y, int pointer, int button) {

				if (!(game2.getWorld()
						.isTransitioning())) {
					if (canAct()) {

						game2.getSound().play(4);

						game2.getPlatform()
								.shareApp();
						
					}
				}
			}
		});
		
		shareButton.T(1, 1, 1, 1);

		shareButton.d1().n0(
				m1.i_2.a.p().getWidth() * 0.6F * 0.0014f * this.textScale
						* GameScreen.speedFactor,
				m1.i_2.a.p().getHeight() * 0.6F
						* 0.0024f * GameScreen.speedFactor * this.textScale);

		shareButton.Z(false);
		

		
		
		menuButton = new o2.a_2(
				this.game2.getMenuButtonStyle());
		menuButton.W(getViewWidth() * 0.045f * 2.75F
				* 0.6f, getViewHeight() * 0.075f * 2.75F * 0.6F);

		menuButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x,
					float y, int pointer, int button) {
				return true;
			}

			@Override
			public void k(n2.f_2 event, float x,
					float y, int pointer, int button) {
				if (!(game2.getWorld()
						.isTransitioning())) {

					if (canAct()) {
						game2.getSound().play(4);
						onDismiss();

						startClosing();
						// goNextPending makes onFadeOutComplete call showMenu.
						goNextPending = true;
					}
					
				
				}
			}

		});
		menuButton.Z(false);

		this.watchButton = new p_2(game2
				.getText("BUTTON_LABEL_WATCH"), game2.getSmallButtonSkin());
		this
				.watchButton
				.W(this.getViewWidth() * 0.4f
						* 0.35F, this.getViewHeight() * 0.232f
						* 0.35F);
		float sizeX = this.getViewWidth() * 0.205f * 0.0018f * GameScreen.speedFactor * 2.2f;
		float sizeY = this.getViewHeight() * 0.225f * 0.0024f * GameScreen.speedFactor * 2.2f;
		
		
		watchButton
				.d1()
				.n0(sizeX,
						sizeY);

		this.watchButton.j(new n2.g_2() {
			@Override
			public boolean i(n2.f_2 event, float x,
					float y, int pointer, int button) {

				return true;
			}

			@Override
			public void k(n2.f_2 event, float x,
					float y, int pointer, int button) {

				watchButton.Y0(false);
				if (!(game2.getWorld()
						.isTransitioning())) {
					if (canAct()) {

						game2.getSound().play(4);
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

		if(!game2.isSimpleMode()) {
			this.addActor(watchButton);
		}
		
		

		this.addActor(menuButton);
		this.addActor(nextButton);
	
		// shareButton joins the stage only on Android outside simple mode; watchButton joins only
		// outside simple mode.
		if(m1.i_2.a.getType() ==  m1.c_2.a_2.Android) {
			if(!game2.isSimpleMode()) {
				this.addActor(shareButton);
				shareButton.Z(false);
			}		
			
		}
	}

	public void onUpdateHook() {
	}

	
	@Override
	public void dispose() {
		super.dispose();
		// The null checks let dispose run on an instance whose hearts were never created.
		if (heartFirst != null) {
			heartFirst.releaseEffect();
			
		}
		if (heartThird != null) {
			heartThird.releaseEffect();
		}
		if (heartSecond != null) {
			heartSecond.releaseEffect();
		}
		
		
		release(pingIcon);
		release(profileAtlas);
	}

	public void resetAttempts() {

		this.tabIndex = 0;

		initialized = false;
	}

	@Override
	public void drawOverlay(w1.b_2 sb) {
		if (hideSummary == false) {
			sb.M(backgroundTexture,
					panelRect.getX(),
					panelRect.getY(),
					panelRect.getWidth(),
					panelRect.getHeight());
		}

	}

	protected void nextTab() {
		
		if(!game2.isSimpleMode()) {
			// Tabs run from 0 to 2 (next, share, watch). The sound plays only on an actual move,
			// and simple mode never leaves tab 0.
			if (tabIndex < 2) {
				
				
				tabIndex++;
				
	
					game2.getSound().play(45);
	
			
			}
		}
		
		
	}

	protected void prevTab() {
		if(!game2.isSimpleMode()) {
			if (tabIndex > 0 && tabIndex <= 2) {
				
				tabIndex--;			
					game2.getSound().play(45);
			

			}
		}

	}



	public void layoutButtons() {

		
		// With fixedLayout, the sizes from buildCloseButton stay and the scale is left unchanged.
		if(GameBase.fixedLayout){
			return;
		}
		// The scale is set first because every size below multiplies getScale(). At 0.75,
		// nextButton is 0.4 × 0.65 × 0.75 = 0.195 of the view width, or 0.219 on a large layout.
		this.setScale(0.75f);





		
		if(game2.isSimpleMode()) {
			this.setOffsetY(0.5F - this.contentHeight
					* this.getScale() / 2F);
		}
		

		this.setOffsetX(0.5f - contentWidth
				* this.getScale() / 2F);
		
		
		
		this.nextButton.W(getViewWidth() * 0.4F
				* 0.65F * getScale(), getViewHeight() * 0.26F * 0.65F
				* getScale());

		nextButton.d1().n0(
				m1.i_2.a.p().getWidth() * this.textScale * 0.7F * 0.0014f
						* GameScreen.speedFactor * getScale() * 2.2f,
				m1.i_2.a.p().getHeight() * this.textScale * 0.7F
						* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
		
		this.shareButton.W(getViewWidth() * 0.4F
				* 0.65F * getScale(), getViewHeight() * 0.26F * 0.65F
				* getScale());

		shareButton.d1().n0(
				m1.i_2.a.p().getWidth() * this.textScale * 0.7F * 0.0014f
						* GameScreen.speedFactor * getScale() * 2.2f,
				m1.i_2.a.p().getHeight() * this.textScale * 0.7F
						* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
		
		
		menuButton.W(getViewWidth() * 0.045f * 2.75F
				* 0.7f * getScale(), getViewHeight() * 0.075f * 2.75F * 0.7f
				* getScale());
		
		if(game2.getPlatform().isLargeLayout()){
			
			// A large layout widens the buttons (0.45 instead of 0.4) and stretches only the
			// horizontal label scale (0.85 instead of 0.7).
			this.nextButton.W(getViewWidth() * 0.45F
					* 0.65F * getScale(), getViewHeight() * 0.26F * 0.65F
					* getScale());
	
			nextButton.d1().n0(
					m1.i_2.a.p().getWidth() * this.textScale * 0.85F * 0.0014f
							* GameScreen.speedFactor * getScale() * 2.2f,
					m1.i_2.a.p().getHeight() * this.textScale * 0.7F
							* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
			
			this.shareButton.W(getViewWidth() * 0.45F
					* 0.65F * getScale(), getViewHeight() * 0.26F * 0.65F
					* getScale());

			shareButton.d1().n0(
					m1.i_2.a.p().getWidth() * this.textScale * 0.85F * 0.0014f
							* GameScreen.speedFactor * getScale() * 2.2f,
					m1.i_2.a.p().getHeight() * this.textScale * 0.7F
							* 0.0024f * GameScreen.speedFactor * getScale() * 2.2f);
			
						
			menuButton.W(getViewWidth() * 0.05f * 2.75F
					* 0.7f * getScale(), getViewHeight() * 0.075f * 2.75F * 0.7f
					* getScale());
		}
	}



	public void setLevelResult(Level levelSelect, int count, int scoreTotal, int scoreTarget, int indirectCount) {
		// Compares the id with the last Level value; isLastLevel then picks whether drawHearts
		// offers the next or the menu button.
		isLastLevel = levelSelect.getId() == Level.values()[Level.values().length-1].getId();
		// drawHearts case 0 plays no sound when the buttons start, so a zero-heart result plays 17
		// here.
		if(count == 0){
		
			this.game2.getSound().play(17);			
		}
		
		// Re-arms the reveal sounds so each result plays them again.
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

		// count selects the drawHearts case. Values 0–2 fill that many hearts, 3 and 4 both fill
		// three, and any other value draws nothing and never starts the buttons.
		this.outcomeType = count;

		heartIcon.setUpdatesEnabled(false);
		heartFirst.startAnimation(1);
		
		heartThird.startAnimation(1);
		heartSecond.startAnimation(1);
		
		
		nextButton.T(1, 1, 1, 0);
		nextButton.Z(false);
		nextButton.a1(true);
		menuButton.Z(false);
		menuButton.T(1, 1, 1, 0);
		shareButton.Z(!showShare);
	
		this.game2.getWorld().getSession().getHud().setActive(false);


		// Every few completed levels the platform hook fires and the counter restarts
		if (this.game2.getProgress().getLevelCounter() >= GameBase.stage) {

			this.game2.getPlatform().showInterstitial();

			this.game2.getProgress().resetLevelCounter();

		} else {
			this.game2.getProgress().addToLevelCounter(1);
		}

	

		// This leaves initialized false, so updateMenu ignores the accept key until one
		// controller-active frame has completed.
		resetAttempts();
		
	}



	@Override
	public void onFadeOutComplete() {
	

		if (this.goNextPending) {
			this.goNextPending = false;
			// When the game is not ready, the action is queued on the world. Otherwise it runs
			// immediately, after setReady(true).
			if (!game2.isReady()) {
				game2
						.getWorld()
						.queue(new Runnable() {

							@Override
							public void run() {
							
								game2
										.getWorld()
										.showMenu();
							}
						});
			} else {
				game2.setReady(true);
				game2
						.getWorld()
						.showMenu();
			}
		} else if (this.goBackPending) {
			this.goBackPending = false;
			if (this.level2 != null) {
				final Level lvl = this.level2
						.next();

				// Only a following level with base value 0 is loaded. Otherwise, or when level2 is
				// null, nothing loads, but onPanelClosed below still runs.
				if (lvl != null && lvl.getBaseValue() == 0) {
					this.game2
							.getWorld()
							.getSession()
							.setLoadingNext(true);
					if (!game2.isReady()) {
						game2
								.getWorld()
								.queue(new Runnable() {

									@Override
									public void run() {

										game2
												.getWorld()
												.clearLevel();
										
										game2
												.getWorld()
												.loadLevel(LevelCompleteScreen.this.level2
														.next());
									}
								});
					} else {
						game2
								.getWorld()
								.clearLevel();
						
						game2
								.getWorld()
								.loadLevel(this.level2
										.next());

					}
				}
			}

			
		} else if (this.restartPending) {
			this.restartPending = false;
	
			
		}
		// Runs after every fade-out, whichever flag was pending, or none.
		game2
				.getWorld()
				.onPanelClosed();

		this.onUpdateHook();
	}

	@Override
	public void onDismiss() {
		
		
		if (!game2
				.isReady()) {
			game2
					.getWorld()
					.queue(new Runnable() {

						@Override
						public void run() {
				
							game2
									.getWorld()
									.setRunning(false);
						}
					});
		} else {
			game2.setReady(true);
			game2
					.getWorld()
					.setRunning(false);
		}
	}

	@Override
	protected void onAccept() {

		// Simulates a tap on every visible, touchable actor of the stage
		Iterator iterator = getStage()
				.f0()
				.iterator();

		while (iterator.hasNext()) {
			n2.b_2 actor = (n2.b_2) iterator.next();
			if (actor.J() && actor.M()) {
	
				n2.f_2 actionEvent = new n2.f_2();
				actionEvent
						.E(n2.f_2.a_2.touchDown);
				actor.s(actionEvent);
				n2.f_2 touchDown = new n2.f_2();
				touchDown
						.E(n2.f_2.a_2.touchUp);
				actor.s(touchDown);
			}

		}

	}





	@Override
	public void render(w1.b_2 s) {
		super.render(s);
		s.H();
		
		
		logoWidth = this.normalizeXInt(1434)
				* this.getViewWidth() * 0.6f;
		logoHeight = this.normalizeYInt(1312)
				* this.getViewHeight() * 0.6f;

		
		
		// angle2 advances one degree per render call, not per time step, so the pulse period
		// follows the frame rate. The alpha multiplier below stays between 0.5 and 1.
		if (angle2 < 360) {
			angle2++;
		} else {
			angle2 = 0;
		}
		pulse = (float) Math.sin(Math.toRadians(angle2));

		s.I(1, 1, 1,
				this.getAlpha()
						* (0.5f + (Math.abs(pulse) * 0.5f)));

		s.M(this.glowTexture,
				this.getLeftEdge() + this.getContentWidth() / 2f - logoWidth
						/ 2f, this.getBottomEdge() + this.getContentHeight()
						* 0.5F - logoHeight / 2f, logoWidth, logoHeight);

		s.I(1, 1, 1, 1);
		
		this.drawHearts(s);
		if(!this.game2.isSimpleMode()){
			this.drawPrompt(s);
		}
		

		if (!(this.game2.getWorld().isTransitioning())) {
			this.drawScores(s);
			
		}
		
		s.end();

		this.updateMenu(s);

		if(animatingButtons){		
			if(buttonFade < 1){
				// With a time step of 1, adding 0.0835 reaches 1 after 12 calls.
				buttonFade+= getTimeStep() * 0.0835f;
				nextButton.T(1, 1, 1, buttonFade);
				if(menuButton.M()){
					menuButton.T(1, 1, 1, buttonFade);
				}
			}
			else{
				nextButton.T(1, 1, 1, 1);
				animatingButtons = false;				
				buttonFade = 0;				
				// Undoes the a1(true) set in setLevelResult once the fade has finished.
				nextButton.a1(false);
				if(menuButton.M()){
					menuButton.T(1, 1, 1, 1);
				}
			}
		}
		
	
	
	}


	@Override
	public void reset() {
		super.reset();
		firstHeartPending = true;
		secondHeartPending = true;
		thirdHeartPending = true;
		// With outcome 0, drawHearts shows three empty hearts until the next setLevelResult.
		this.outcomeType = 0;
	}

	@Override	
	public void onPreRender(){		
		super.onPreRender();	
		// Recomputed every frame because setLevelResult changes attemptCount. The constructor's
		// value is always false, since attemptCount is 0 there.
		showShare = !game2.getCharacters().isUnlocked(MoonType.MECHAHAND)
				&& attemptCount > 1;
		
		reviewWidth = getViewWidth() * 0.205f;
		reviewHeight = getViewHeight() * 0.307f;
		
		shareWidth = getViewWidth() * 0.225f;
		shareHeight = getViewHeight() * 0.307f;
		
		shareButton.a0(getLeftEdge() + getContentWidth() * 0.5f - shareButton.G() * 0.5F);
		nextButton.a0(getLeftEdge() + getContentWidth() * 0.5f - nextButton.G() * 0.5F);
		menuButton.a0(getLeftEdge() + getContentWidth() * 0.5f - menuButton.G() * 0.5F);
		
		
		if(m1.i_2.a.getType() ==  m1.c_2.a_2.Android) {
			shareButton.b0(getBottomEdge() + getContentHeight() * 0.05F);		
			// Android stacks next above share, overlapping it by 2% of the design height. On both
			// paths menuButton takes the same y as nextButton.
			nextButton.b0(shareButton.I() + shareButton.v() - getDesignHeight() * 0.02f);	
			menuButton.b0(nextButton.I());
			
		}
		else{
			nextButton.b0(getBottomEdge() + getContentHeight() * 0.16F);
			menuButton.b0(nextButton.I());
		}
	
		float ofX = getLeftEdge() + getContentWidth() * 0.5f;	
		panelRect.setScale(this.getScale() * 1.4f);
		panelRect.setWidth(this.normalizeXInt(331)
				* this.getViewWidth());
		panelRect.setHeight(this.normalizeYInt(92)
				* this.getViewHeight());
		panelRect.setX(ofX - panelRect.getWidth() * 0.5f);	
		
		// Reads nextButton.I() and v(), so the button positions above must be set first.
		// drawHearts then places the hearts relative to this rectangle's top.
		panelRect.setY(nextButton.I() + nextButton.v());
		
		
	}

	
}
