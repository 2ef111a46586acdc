/*
 * Draws a level's heads-up display in screen pixels: a pause button added to a scene2d Stage, plus
 * inner panels for chain icons, a countdown, three progress stars, an eight-digit score, several
 * item counters and a row of tiles. Each frame, drawHud first places every panel relative to the
 * pause button and to its neighbours, then draws them all inside one batch begin/end. Several
 * panels fly a copy of their icon from a world point, projected through the level screen's
 * getCameraVector(), toward the panel and count it on arrival. Most counters show a save-data
 * amount plus an in-level count, and the active flag switches the top-right corner between
 * score/stars and tiles.
 */
package app.blocks;

import com.badlogic.gdx.math.Matrix4;

import app.sprite.IndexedPhysicsActor;
import motion.BehaviorSwitch;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import text.TextRenderer;
import app.hover.MotionState;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import app.controls.LevelSound;
import effects.star.StarActor;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * addPauseButton must run before the first drawHud, since drawHud places the first panel from the
 * button's position and width. Every panel is created here with the same GameScreen and keeps no
 * link to the others; the layout that ties them together lives only in drawHud.
 */
public class GameHud extends GameBase {
   /**
    * While true, drawHud draws the progress stars and the score at top right. While false, it
    * draws the tile row there instead. updateTimer clears it and restart sets it.
    */
   private boolean active;
   private boolean continued;
   private final GameScreen game;
   private ChainBar chainBar;
   private final TimerPanel timerPanel;
   private final CollectAnimator collectAnimator;
   private final ScoreLabel scoreLabel;
   private final BonusPanel bonusPanel;
   private final CoinPanel coinPanel;
   private final CounterA counterA;
   private final CounterB counterB;
   private final BombPanel bombPanel;
   private final TileRow tileRow;
   private Button button;
   /**
    * Screen-pixel projection used by drawHud and again by TimerPanel.draw. Every setX/setY value
    * the panels receive is in these pixels.
    */
   private final Matrix4 transform;
   private final boolean locked;

   /**
    * Each panel constructor pulls sprites, regions or labels from game (getAssets, getHeadsAtlas,
    * the render context), so those must be loaded before the HUD is built.
    */
   public GameHud(GameScreen game) {
      this.transform = new Matrix4();
      this.locked = false;
      this.active = true;
      this.game = game;
      this.chainBar = new ChainBar(game);
      this.timerPanel = new TimerPanel(game);
      this.collectAnimator = new CollectAnimator(game);
      this.scoreLabel = new ScoreLabel(game);
      this.bonusPanel = new BonusPanel(game);
      this.coinPanel = new CoinPanel(game);
      this.counterA = new CounterA(game);
      this.counterB = new CounterB(game);
      this.bombPanel = new BombPanel(game);
      this.tileRow = new TileRow(game);
      // The projection is built once, here, from the screen size at construction, and nothing in
      // this class rebuilds it. The origin is bottom-left with y pointing up, which is why panels
      // are placed at getScreenHeight() minus their size and a margin to sit at the top.
      this.transform.setToOrtho2D(0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
   }

   public void onHide() {
   }

   /**
    * Switches the HUD into its tile mode. The level music is replaced by the LevelSound.BOSS track
    * and active goes false, so from the next drawHud the tile row takes the top-right place of the
    * score and stars.
    */
   public void updateTimer() {
      this.game.getEffectPlayer().stopMusic();
      this.game.getEffectPlayer().playMusic(LevelSound.BOSS);
      this.active = false;
   }

   public void addPauseButton(Stage stage) {
      this.button = new Button(this.game.getSliceButton27());
      // Button size is a share of the screen: width 0.045 × 1.5 = 6.75 % of screen width, height
      // 0.075 × 1.6 = 12 % of screen height. On 1280 × 720 that is 86.4 × 86.4 px. Tablets ignore
      // this and use a fixed 88 × 88.
      this.button.setSize(this.getScreenWidth() * 0.045F * 1.0F * 1.5F, this.getScreenHeight() * 0.075F * 1.6F);
      if (this.game.getGame().isTablet()) {
         this.button.setSize(88.0F, 88.0F);
      }

      // The button sits 1 % in from the left and 2 % down from the top, with y growing upward.
      // With the 720 px example, y = 720 − 86.4 − 14.4 = 619.2.
      this.button.setX(this.getScreenWidth() * 0.01F);
      this.button.setY(this.getScreenHeight() - this.button.getHeight() - this.getScreenHeight() * 0.02F);
      this.button.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Unless the level screen reports game over, sound 4 plays and onCollect receives, in
            // this order: the star stage, the chain state, the bonus total and the coin total as
            // each panel last computed them.
            if (!GameHud.this.game.getGameLogic().getLevelScreen().isGameOver()) {
               GameHud.this.game.getEffectPlayer().playSound(4);
               GameHud.this.game.getGameLogic().getLevelScreen().onCollect(GameHud.this.getCollectAnimator().updateTimer(),
                       GameHud.this.getChainBar().getState(), GameHud.this.getBonusPanel().getTotal(), GameHud.this.getCoinPanel().updateTimer());
            }

            // Returning true in every case claims the touch, so this listener also gets the
            // matching touchUp, which just defers to InputListener's default.
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
         }
      });
      // The button is drawn at 80 % opacity over the level.
      this.button.setColor(1.0F, 1.0F, 1.0F, 0.8F);
      stage.addActor(this.button);
   }

   /**
    * Puts the HUD back into score mode and stops the music. Index 0 matches no case in drawTiles,
    * so it leaves the tile row's last choice in place. When the flag is true the music is also
    * muted; resetAll passes false.
    */
   public void restart(boolean sound) {
      this.active = true;
      this.getTileRow().setIndex(0);
      this.game.getEffectPlayer().stopMusic();
      if (sound) {
         this.game.getEffectPlayer().setMusicMuted(true);
      }

   }

   /**
    * Marks that the run goes on after a failed level's continue.
    */
   public void setContinued(boolean continued) {
      this.continued = continued;
   }

   /**
    * Lets callers pick the top-right group directly: false shows the tile row, true shows the
    * score and stars.
    */
   public void setActive(boolean active) {
      this.active = active;
   }

   /**
    * Stops the score label's text renderer and releases the effect held by each of the four
    * collect stars.
    */
   public void stopAnimations() {
      if (this.scoreLabel != null) {
         this.scoreLabel.stopAnimation();
      }

      if (this.collectAnimator != null) {
         this.collectAnimator.stopAll();
      }

   }

   public BombPanel getBombPanel() {
      return this.bombPanel;
   }

   public CoinPanel getCoinPanel() {
      return this.coinPanel;
   }

   public TileRow getTileRow() {
      return this.tileRow;
   }

   public CounterB getCounterB() {
      return this.counterB;
   }

   public CounterA getCounterA() {
      return this.counterA;
   }

   /**
    * chainBar is the one non-final panel field. This getter rebuilds it when null, while drawHud
    * and resetAll read the field directly.
    */
   public ChainBar getChainBar() {
      if (this.chainBar == null) {
         this.chainBar = new ChainBar(this.game);
      }

      return this.chainBar;
   }

   public Button getButton() {
      return this.button;
   }

   public ScoreLabel getScoreLabel() {
      return this.scoreLabel;
   }

   public CollectAnimator getCollectAnimator() {
      return this.collectAnimator;
   }

   public BonusPanel getBonusPanel() {
      return this.bonusPanel;
   }

   public TimerPanel getTimerPanel() {
      return this.timerPanel;
   }

   /**
    * Layout runs every frame before drawing, so each position follows whatever size its neighbour
    * reports. Several sizes (getSpriteWidth, getTextX, the getWidth methods) come from text
    * measured during the previous frame's draw. The chain runs: button, then timer, then chain bar
    * below it, then bomb and bonus panels to the chain's right. Coin panel and counter A follow
    * the timer's text, and counter B hangs below the chain.
    */
   public void drawHud(Batch batch) {
      // The projection must be set before begin. TimerPanel.draw sets the same matrix again inside
      // the batch.
      batch.setProjectionMatrix(this.transform);
      // Example on 1280 px with the 86.4 px button at x 12.8: the timer starts at 12.8 + 86.4 +
      // 12.8 = 112.
      this.timerPanel.setX(this.button.getX() + this.button.getWidth() + this.getScreenWidth() * 0.01F);
      this.timerPanel.setY(this.getScreenHeight() * 0.99F - this.timerPanel.getIconHeight());
      this.chainBar.setX(this.timerPanel.getX() + this.getScreenWidth() * 0.002F);
      // ChainBar.getWidth returns its icon's rendered Y. This therefore drops the bar one icon
      // height plus 1 % of the screen height below the timer.
      this.chainBar.setY(this.timerPanel.getY() - this.chainBar.getWidth() - this.getScreenHeight() * 0.01F);
      // getSpriteWidth spans three icons, or one icon plus its count text when the chain state is
      // above 3.
      this.bombPanel.setX(this.chainBar.getX() + this.chainBar.getSpriteWidth() + this.getScreenWidth() * 0.03F);
      this.bombPanel.setY(this.chainBar.getY());
      // the bonus panel follows the bomb panel only while bombs are shown
      if (this.bombPanel.getTotal() > 0) {
         // BombPanel.getWidth is 70 % of its icon's layer bounds plus its last measured text
         // width, so the bonus icon starts right after the bomb count text.
         this.bonusPanel.setX(this.bombPanel.getX() + this.bombPanel.getWidth());
         this.bonusPanel.setY(this.bombPanel.getY());
      } else {
         // With no bombs, the bonus panel takes the bomb panel's own slot, using the same x
         // formula as the bomb panel above.
         this.bonusPanel.setX(this.chainBar.getX() + this.chainBar.getSpriteWidth() + this.getScreenWidth() * 0.03F);
         this.bonusPanel.setY(this.chainBar.getY());
      }

      // ScoreLabel.updateTimer returns the label's text height. The score's y therefore sits one
      // text height plus 2 % below the top edge.
      this.scoreLabel.setY(this.getScreenHeight() - this.scoreLabel.updateTimer() - this.getScreenHeight() * 0.02F);
      // ScoreLabel draws centred on its x. Subtracting half its width here puts its right edge 1.7
      // % of the width in from the screen's right side.
      this.scoreLabel.setX(this.getScreenWidth() - this.scoreLabel.getWidth() / 2.0F - this.getScreenWidth() * 0.017F);
      // CollectAnimator.getWidth uses the scaleX and step from its own last draw. On the very
      // first frame it still reflects the constructor's 1.0 values.
      this.collectAnimator.setOffsetX(this.getScreenWidth() - this.collectAnimator.getWidth());
      // ScoreLabel.getScale returns its y, so the stars sit one star height plus 2 % of the screen
      // height below the score's y.
      this.collectAnimator.setOffsetY(this.scoreLabel.getScale() - this.collectAnimator.getScale() - this.getScreenHeight() * 0.02F);
      // TimerPanel.getTextX covers its icon and 1.2 × its last measured text width, so the coin
      // panel follows the timer's count text.
      this.coinPanel.setX(this.timerPanel.getX() + this.timerPanel.getTextX() + this.getScreenWidth() * 0.01F);
      this.coinPanel.setY(this.timerPanel.getY() + this.getScreenHeight() * 0.013F);
      this.counterA.setX(this.coinPanel.getX() + this.coinPanel.getWidth() + this.getScreenWidth() * 0.03F);
      this.counterA.setY(this.coinPanel.getY() + this.getScreenHeight() * 0.008F);
      // CounterB.updateTimer returns its icon's rendered Y. Counter B is placed one icon height
      // plus 1.5 % below the chain bar, aligned to the bar's x.
      this.counterB.setY(this.chainBar.getY() - this.counterB.updateTimer() - this.getScreenHeight() * 0.015F);
      this.counterB.setX(this.chainBar.getX());
      // Later panels paint over earlier ones, and each panel draws its own flying icon inside its
      // draw call, so a flight passes under any panel drawn after it.
      batch.begin();
      this.chainBar.draw(batch);
      this.timerPanel.draw(batch);
      this.coinPanel.draw(batch);
      this.bonusPanel.draw(batch);
      this.counterA.draw(batch);
      this.counterB.draw(batch);
      this.bombPanel.draw(batch);
      // Only one of the two top-right groups is drawn per frame. The tile row is right-aligned
      // using getTotalWidth, so its last slot ends at the screen's right edge.
      if (!this.active) {
         this.tileRow.setX(this.getScreenWidth() - this.tileRow.getTotalWidth());
         this.tileRow.setY(this.getScreenHeight() - this.tileRow.getTileHeight() - this.getScreenHeight() * 0.02F);
         this.tileRow.drawTiles(batch);
      } else {
         this.collectAnimator.draw(batch);
         this.scoreLabel.draw(batch);
      }

      batch.end();
   }

   /**
    * Clears counts and flights in every panel except the timer, whose value waits for the next
    * setValue, and the tile row, whose index restart sets to 0. Save-data amounts are not touched,
    * so counters that add save data keep showing them.
    */
   public void resetAll() {
      this.coinPanel.reset();
      this.collectAnimator.reset();
      this.restart(false);
      this.scoreLabel.reset();
      this.bonusPanel.resetCount();
      this.chainBar.reset();
      this.counterA.resetCount();
      this.counterB.resetCount();
      this.bombPanel.resetCount();
   }

   /**
    * Shows the chain state either as three slot icons (states 0 to 3, reached slots opaque) or,
    * above 3, as one icon with an "x N" count. state is recomputed on every draw as count plus the
    * save data's getNumberOfHearts. sprite3 is the copy that launch flies toward the slot matching
    * the current state.
    */
   public class ChainBar extends GameBase {
      /**
       * Scratch values for the slide in drawChain and the collapse in draw. Each is rewritten on
       * the frames that use it. endY holds the x target for sprite2.
       */
      float sizeA;
      float sizeB;
      float sizeC;
      float posA;
      float posB;
      float gap;
      float startX;
      float endX;
      float endY;
      private final GlyphLayout layout = new GlyphLayout();
      private final float dragSpeed;
      /**
       * easing is the share of the remaining distance covered per frame: 0.05 while sliding out in
       * drawChain, 0.1 while collapsing in draw.
       */
      float slideSpeed;
      float easing;
      /**
       * 0 to 3 select how many of the three slots are opaque. Anything above 3 switches to the
       * single icon with a count.
       */
      int state;
      int count;
      float x;
      float y;
      /**
       * fading drives the collapse in draw's compact branch; startChain sets it and it clears once
       * sprite2 is within 0.025 px. moving drives the slide in drawChain; stopChain sets it, and
       * startChain or the collapse clears it.
       */
      private boolean fading;
      private boolean moving;
      /**
       * Opacity of the "x N" text. It climbs by 0.0334 × frame scale per frame while compact and
       * is zeroed whenever the state is 3 or less.
       */
      private float alpha;
      private final float screenWidth;
      private final float screenHeight;
      private Vector3 current;
      private Vector3 target;
      /**
       * animating is true while sprite3 flies. reached marks a flight whose count launch already
       * added, so its arrival adds nothing more.
       */
      private boolean animating;
      private boolean reached;
      private final GameScreen game;
      private final IndexedPhysicsActor sprite0;
      private final IndexedPhysicsActor sprite1;
      private final IndexedPhysicsActor sprite2;
      private final IndexedPhysicsActor sprite3;

      public ChainBar(GameScreen game) {
         this.dragSpeed = 0.4F;
         this.slideSpeed = 3.5F;
         this.easing = 0.1F;
         this.state = 0;
         this.count = 0;
         this.x = 0.0F;
         this.y = 0.0F;
         this.fading = false;
         this.moving = false;
         this.alpha = 0.0F;
         this.current = new Vector3();
         this.target = new Vector3();
         this.animating = false;
         this.reached = false;
         // draw recomputes state before using it, so this debug value only affects calls made
         // before the first draw.
         if (GameScreen.debugEnabled) {
            this.state = 999;
         }

         // Gdx.graphics can be null when no graphics backend is running; the size then falls back
         // to 1280 × 720. These cached sizes feed the font scale in draw, while positions use
         // getScreenWidth().
         Graphics screen = Gdx.graphics;
         this.screenWidth = screen != null ? screen.getWidth() : 1280.0F;
         screen = Gdx.graphics;
         this.screenHeight = screen != null ? screen.getHeight() : 720.0F;
         this.game = game;
         // All four sprites are built alike from BlockType.CO16, with reference sizes divided by
         // getReferenceWidth/Height and multiplied by the screen size, so they share one size.
         // sprite0 to sprite2 are the slots; sprite3 is the flying copy.
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO16);
         this.sprite0.setFrameMode(0, PlayMode.NORMAL);
         this.sprite0.moveBy(0.040000003F / getReferenceWidth() * getScreenWidth(), 0.0708F / getReferenceHeight() * getScreenHeight());
         this.sprite0.setFrameIndex(0);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO16);
         this.sprite1.setFrameMode(0, PlayMode.NORMAL);
         this.sprite1.moveBy(0.040000003F / getReferenceWidth() * getScreenWidth(), 0.0708F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setFrameIndex(0);
         this.sprite2 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO16);
         this.sprite2.setFrameMode(0, PlayMode.NORMAL);
         this.sprite2.moveBy(0.040000003F / getReferenceWidth() * getScreenWidth(), 0.0708F / getReferenceHeight() * getScreenHeight());
         this.sprite2.setFrameIndex(0);
         this.sprite3 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO16);
         this.sprite3.setFrameMode(0, PlayMode.NORMAL);
         this.sprite3.moveBy(0.040000003F / getReferenceWidth() * getScreenWidth(), 0.0708F / getReferenceHeight() * getScreenHeight());
         this.sprite3.setFrameIndex(0);
      }

      /**
       * Starts the slide that spreads sprite1 and sprite2 back into their slots. It only shows
       * while the state is 3 or less, because moving is read in drawChain.
       */
      public void stopChain() {
         this.fading = false;
         this.moving = true;
      }

      /**
       * Each frame, current eases toward target via interpolateByTime with 0.1, and the flight
       * ends when both axes are within 2 px. Opacity is 0.8 + (1 − |current.y / target.y|) × 0.2.
       * With target y 600 and current y 300 that is 0.9, falling to 0.8 on arrival.
       */
      public void drawAnimating(Batch batch) {
         this.sprite3.deactivateSprite();
         if (this.animating) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 2.0F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 2.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.sprite3.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite3.setPositionX(this.current.x);
            this.sprite3.setPositionY(this.current.y);
            this.sprite3.draw(batch);
            // A flight adds to count once: here on arrival, unless a state-3 launch already added
            // it and set reached.
            if (isTargetXReached && isTargetYReached) {
               this.animating = false;
               if (!this.reached) {
                  ++this.count;
               }
            }

            // Later draws start from opaque white rather than the flight's fading colour.
            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      /**
       * Places and draws the three slots for states 0 to 3. While moving, sprite1 and sprite2 ease
       * 5 % of the remaining distance per frame toward slots one icon width plus 0.1 % of the
       * width apart; sprite1 at x 100 heading to 160 moves to 103. Otherwise all three snap to
       * their slots at y.
       */
      public void drawChain(Batch batch) {
         if (this.moving) {
            this.fading = false;
            this.easing = 0.05F;
            // sizeC starts at x and eases toward startX, which is also x, so sprite0 stays put
            // while the other two move. Y positions keep whatever the last frame set.
            this.startX = this.x;
            float spacing = this.getScreenWidth() * 0.001F;
            this.endX = this.startX + this.screenWidth * 0.001F + (this.sprite1.getRenderedX() + spacing);
            this.endY = this.x + this.screenWidth * 0.001F + (this.sprite2.getRenderedX() + spacing) * 2.0F;
            this.sizeC = this.x;
            this.posA = this.sprite1.getPositionX();
            this.posB = this.sprite2.getPositionX();
            this.sizeC = (1.0F - this.easing) * this.sizeC + this.startX * this.easing;
            this.posA = (1.0F - this.easing) * this.posA + this.endX * this.easing;
            this.posB = (1.0F - this.easing) * this.posB + this.easing * this.endY;
            this.sprite2.setPositionX(this.posB);
            this.sprite1.setPositionX(this.posA);
            this.sprite0.setPositionX(this.sizeC);
         } else {
            // Static layout: slot i sits at x + i × (icon width + 0.1 % of the screen width), all
            // at y.
            IndexedPhysicsActor actor = this.sprite2;
            actor.setPositionX(this.x + (actor.getRenderedX() + this.getScreenWidth() * 0.001F) * 2.0F);
            this.sprite2.setPositionY(this.y);
            actor = this.sprite1;
            actor.setPositionX(this.x + (actor.getRenderedX() + this.getScreenWidth() * 0.001F));
            this.sprite1.setPositionY(this.y);
            this.sprite0.setPositionX(this.x);
            this.sprite0.setPositionY(this.y);
         }

         // one icon per combo level, unreached ones drawn faded
         switch (this.state) {
            // Unreached slots are drawn mirrored at 20 % opacity; reached ones are drawn
            // unmirrored and opaque. State 1 lights only sprite0.
            case 1:
               this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite2.setMirrored(true);
               this.sprite2.draw(batch);
               this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite1.setMirrored(true);
               this.sprite1.draw(batch);
               this.sprite0.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.setMirrored(false);
               this.sprite0.draw(batch);
               break;
            case 2:
               this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite2.setMirrored(true);
               this.sprite2.draw(batch);
               this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite1.setMirrored(false);
               this.sprite1.draw(batch);
               this.sprite0.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.setMirrored(false);
               this.sprite0.draw(batch);
               break;
            case 3:
               this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite2.setMirrored(false);
               this.sprite2.draw(batch);
               this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite1.setMirrored(false);
               this.sprite1.draw(batch);
               this.sprite0.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.setMirrored(false);
               this.sprite0.draw(batch);
               break;
            case 0:
               this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite2.setMirrored(true);
               this.sprite2.draw(batch);
               this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite1.setMirrored(true);
               this.sprite1.draw(batch);
               this.sprite0.setSpriteRegion(1.0F, 1.0F, 1.0F, 0.2F);
               this.sprite0.setMirrored(true);
               this.sprite0.draw(batch);
               break;
            // draw only calls this for states 3 or less, so any other state lands here and draws
            // no slot.
            default:
               break;
         }

      }

      /**
       * Returns sprite0's rendered Y, which drawHud uses to drop the bar below the timer. It
       * returns 0 only when no slot sprite exists.
       */
      public float getWidth() {
         if (this.sprite0 != null) {
            return this.sprite0.getRenderedY();
         } else if (this.sprite1 != null) {
            return this.sprite1.getRenderedY();
         } else if (this.sprite2 != null) {
            return this.sprite2.getRenderedY();
         } else {
            return 0.0F;
         }
      }

      public int getCount() {
         return this.count;
      }

      public int getState() {
         return this.state;
      }

      /**
       * Horizontal room the bar needs. Above state 3 it is one icon plus the "x N" width that draw
       * last measured into layout. Otherwise it is three icons, so 40 px icons give 120, without
       * the 0.1 % gaps between slots.
       */
      public float getSpriteWidth() {
         if (this.state > 3) {
            if (this.sprite0 != null) {
               return this.sprite0.getRenderedX() + this.layout.width;
            } else if (this.sprite1 != null) {
               return this.sprite1.getRenderedX() + this.layout.width;
            } else if (this.sprite2 != null) {
               return this.sprite2.getRenderedX() + this.layout.width;
            } else {
               return 0.0F;
            }
         } else if (this.sprite0 != null) {
            return this.sprite0.getRenderedX() * 3.0F;
         } else if (this.sprite1 != null) {
            return this.sprite1.getRenderedX() * 3.0F;
         } else if (this.sprite2 != null) {
            return this.sprite2.getRenderedX() * 3.0F;
         } else {
            return 0.0F;
         }
      }

      public float getX() {
         return this.x;
      }

      public float getY() {
         return this.y;
      }

      /**
       * Starts the collapse in draw's compact branch, where sprite1 and sprite2 ease onto sprite0
       * and the count text fades in. It also stops any slide started by stopChain.
       */
      public void startChain() {
         this.fading = true;
         this.moving = false;
      }

      /**
       * Starts a flight from world point (x, y), projected through the level screen's
       * getCameraVector() into viewport pixels. The target slot follows the state: 1 is sprite1, 2
       * is sprite2, anything else is sprite0. A new launch replaces a running flight without
       * adding to count.
       */
      public void launch(float x, float y, boolean flag) {
         this.animating = true;
         this.reached = false;
         this.current.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         switch (this.state) {
            case 1:
               this.target.set(this.sprite1.getPositionX(), this.sprite1.getPositionY(), 0.0F);
               break;
            case 2:
               this.target.set(this.sprite2.getPositionX(), this.sprite2.getPositionY(), 0.0F);
               break;
            default:
               this.target.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
               // At state 3, count is added at launch and reached stops a second add on arrival.
               // With 2 hearts and count 1, count becomes 2, and the next draw computes state 4
               // and switches to compact mode.
               if (this.state == 3) {
                  ++this.count;
                  this.reached = true;
               }
         }

         this.sprite3.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      /**
       * Recomputes state from count and hearts, then draws either the compact view (state above 3)
       * or the slot view. The flying copy is drawn last, so it lands on top.
       */
      public void draw(Batch batch) {
         this.state = this.count + this.game.getSave().getSaveData().getNumberOfHearts();
         if (this.state > 3) {
            this.sprite0.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
            this.sprite0.setPositionY(this.y);
            this.sprite0.draw(batch);
            this.sprite1.setPositionY(this.y);
            this.sprite2.setPositionY(this.y);
            if (this.fading) {
               this.sprite1.draw(batch);
               this.sprite2.draw(batch);
               this.moving = false;
               this.easing = 0.1F;
               this.sizeA = this.x;
               this.sizeB = (1.0F - 0.1F) * this.sizeA + 0.1F * this.sizeA;
               this.sprite0.setPositionX(this.sizeA);
               this.posA = this.sprite1.getPositionX();
               this.posA = (1.0F - this.easing) * this.posA + this.easing * this.sizeA;
               this.sprite1.setPositionX(this.posA);
               this.posB = this.sprite2.getPositionX();
               this.posB = (1.0F - this.easing) * this.posB + this.easing * this.sizeA;
               this.sprite2.setPositionX(this.posB);
               // Collapse trace: with sprite2 100 px right of x, the gap after n frames is 100 ×
               // 0.9ⁿ. It drops under 10 px after 22 frames, when the text starts fading in, and
               // under 0.025 px after 79 frames, when fading ends.
               this.gap = Math.abs(this.posB - this.sizeA);
               if (this.gap < 10.0F) {
                  if (this.alpha < 1.0F) {
                     this.alpha += 0.0334F * getFrameScale();
                  }

                  textBuffer.clear();
                  textBuffer.append("x ");
                  textBuffer.append(this.state);
                  // The font scale is set from the cached screen size each time. On 1280 × 720 a
                  // phone gets 0.9216 × 0.8424, a tablet 1.024 × 0.8424.
                  this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.screenWidth * 0.00071999995F, this.screenHeight * 0.0013F * 0.9F);
                  if (this.game.getGame().isTablet()) {
                     this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.screenWidth * 0.0008F, this.screenHeight * 0.0013F * 0.9F);
                  }

                  this.game.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, this.alpha);
                  this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
                  // The text starts 1.15 icon widths right of sprite0 and is centred on the icon's
                  // mid-height. BitmapFont draws downward from the y it is given, so half the text
                  // height is added.
                  this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.sprite0.getPositionX() + this.sprite0.getRenderedX() * 1.15F, this.sprite0.getPositionY() + this.sprite0.getRenderedY() / 2.0F + this.layout.height * 0.5F);
                  textBuffer.clear();
               }

               if (this.gap < 0.025F) {
                  this.fading = false;
               }

               // Restores opaque white on the font so later text is not drawn at this fading
               // alpha.
               this.game.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
            } else {
               // Without the collapse, all three slot sprites are stacked at x and only sprite0 is
               // drawn, with the count beside it.
               this.sprite0.setPositionX(this.x);
               this.sprite1.setPositionX(this.x);
               this.sprite2.setPositionX(this.x);
               this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.screenWidth * 0.00071999995F, this.screenHeight * 0.0013F * 0.9F);
               if (this.game.getGame().isTablet()) {
                  this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.screenWidth * 0.0008F, this.screenHeight * 0.0013F * 0.9F);
               }

               if (this.alpha < 1.0F) {
                  this.alpha += 0.0334F * getFrameScale();
               }

               textBuffer.clear();
               textBuffer.append("x ");
               textBuffer.append(this.state);
               this.game.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, this.alpha);
               this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
               this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.sprite0.getPositionX() + this.sprite0.getRenderedX() * 1.15F, this.sprite0.getPositionY() + this.sprite0.getRenderedY() / 2.0F + this.layout.height * 0.5F);
               this.game.getGameManager().getRenderContext().getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
               textBuffer.clear();
            }
         } else {
            // Zeroing alpha here makes the count text fade in from nothing each time the bar
            // returns to compact mode.
            this.alpha = 0.0F;
            this.drawChain(batch);
         }

         this.drawAnimating(batch);
      }

      /**
       * Ends any flight and zeroes count, so the next draw's state equals the hearts in save data.
       * The slide and collapse flags keep their values.
       */
      public void reset() {
         this.animating = false;
         this.current = new Vector3();
         this.target = new Vector3();
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }
   }

   /**
    * Counts value down by one every ~61 scaled frames while the level runs, and calls loseLife
    * when it reaches 0. A finished flash flight adds 25. value comes from outside through
    * setValue.
    */
   public class TimerPanel extends GameBase {
      float x;
      float y;
      private final float scale = 1.2F;
      private final GlyphLayout layout = new GlyphLayout();
      private final int maxValue = 25;
      private int value = 0;
      /**
       * Frame time accumulated toward the next decrement; it is reset to 0 on each decrement.
       */
      private float elapsed = 0.0F;
      /**
       * While true, animateFlash flies the flash to its target and adds 25 to value on arrival;
       * it starts false, so a level keeps the countdown that it sets.
       */
      private boolean animating = false;
      private Vector3 current;
      private Vector3 target;
      private boolean flashing;
      private final IndexedPhysicsActor icon;
      private final IndexedPhysicsActor flash;
      GameScreen game;

      public TimerPanel(GameScreen game) {
         this.current = new Vector3();
         this.target = new Vector3();
         this.flashing = false;
         this.game = game;
         // icon is the resting timer sprite and flash is the copy that flies. Both come from
         // BlockType.TIMER with the same scale.
         this.icon = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.TIMER);
         this.icon.moveBy(0.049200002F / getReferenceWidth() * getScreenWidth(), 0.097200006F / getReferenceHeight() * getScreenHeight());
         this.icon.setFrameIndex(0);
         this.flash = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.TIMER);
         this.flash.setFrameMode(0, PlayMode.NORMAL);
         this.flash.moveBy(0.049200002F / getReferenceWidth() * getScreenWidth(), 0.097200006F / getReferenceHeight() * getScreenHeight());
         this.flash.setFrameIndex(0);
      }

      /**
       * The reach test here compares magnitudes and is one-sided: it holds once |current| is less
       * than 2 px below |target| on both axes, or anywhere past it. For example, target x 100 with
       * current x 150 gives −50, which counts as reached.
       */
      public void animateFlash(Batch batch) {
         this.flash.deactivateSprite();
         if (this.animating) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x) - Math.abs(this.current.x) < 2.0F;
            boolean isTargetYReached = Math.abs(this.target.y) - Math.abs(this.current.y) < 2.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.flash.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.flash.setPositionX(this.current.x);
            this.flash.setPositionY(this.current.y);
            this.flash.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.animating = false;
               this.value += 25;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      /**
       * Rendered Y of the icon, which drawHud uses to hang the timer from 99 % of the screen
       * height.
       */
      public float getIconHeight() {
         return this.icon != null ? this.icon.getRenderedY() : 0.0F;
      }

      public int updateTimer() {
         return this.value;
      }

      /**
       * Offset from x to the end of the count text: icon width, 1.2 × the text width measured on
       * the last draw, and 0.25 % of the screen width. drawHud adds it to x to place the coin
       * panel.
       */
      public float getTextX() {
         return this.icon != null ? this.icon.getRenderedX() + this.layout.width * 1.2F + this.getScreenWidth() * 0.0025F : 0.0F;
      }

      public float getX() {
         return this.x;
      }

      public float getY() {
         return this.y;
      }

      /**
       * Draws the icon and "x value", advances the countdown, then draws any flash flight on top.
       */
      public void draw(Batch batch) {
         batch.setProjectionMatrix(GameHud.this.transform);
         this.icon.setPositionX(this.x);
         this.icon.setPositionY(this.y);
         this.icon.draw(batch);
         this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.00071999995F, this.getScreenHeight() * 0.0013F * 0.9F);
         if (this.game.getGame().isTablet()) {
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.0008F, this.getScreenHeight() * 0.0013F * 0.9F);
         }

         batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         textBuffer.clear();
         textBuffer.append("x ");
         textBuffer.append(this.value);
         this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
         // The text starts right after the icon plus 0.25 % of the width and is centred on the
         // icon's height.
         this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.x + this.icon.getRenderedX() + this.getScreenWidth() * 0.0025F, this.y + this.icon.getRenderedY() / 2.0F + this.layout.height / 2.0F);
         textBuffer.clear();
         // counts down one unit per second while the game is running
         if (!this.game.getGameLogic().getLevelScreen().isPaused() && !this.flashing && this.value > 0) {
            // At frame scale 1, elapsed passes 1 on the 60th frame (60 × 0.0167 = 1.002) and the
            // decrement happens on the 61st, so one unit lasts about 61 frames.
            if (this.elapsed < 1.0F) {
               this.elapsed += 0.0167F * getFrameScale();
            } else {
               this.elapsed = 0.0F;
               --this.value;
               // The value > 0 guard stops the countdown at 0, so loseLife(1, true) fires once per
               // run-down until value is raised again.
               if (this.value == 0) {
                  this.game.getGameLogic().getLevelScreen().loseLife(1, true);
               }
            }
         }

         this.animateFlash(batch);
      }

      public void setValue(int value) {
         this.value = value;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }
   }

   /**
    * Shows three progress stars, with stage (0 to 3) setting how many are lit. sprite3 flies from
    * a projected world point to the next unlit star, and an arrival launched with arrived true
    * raises the stage. drawHud places the row below the score through setOffsetX/Y.
    */
   public class CollectAnimator extends GameBase {
      private final float spacing = 0.3F;
      private final StarActor sprite0;
      private final StarActor sprite1;
      private final StarActor sprite2;
      private final StarActor sprite3;
      Vector3 current;
      Vector3 target;
      /**
       * Multiplier applied to the normalizeX/normalizeY star sizes computed in draw.
       */
      private float easeIn;
      private float scaleX;
      private float scaleY;
      /**
       * Gap between stars, recomputed in draw as 0.8 % of the screen width; it is also the
       * trailing margin in getWidth.
       */
      private float step;
      private float offsetX;
      private float offsetY;
      private int stage;
      private boolean moving;
      private boolean arrived;
      private float startX;
      private float startY;
      /**
       * True on frames in which the flying star is drawn, false otherwise; read through
       * isFinished.
       */
      private boolean finished;
      private final GameScreen game;

      public CollectAnimator(GameScreen game) {
         this.current = new Vector3();
         this.target = new Vector3();
         this.easeIn = 0.15F;
         this.scaleX = 1.0F;
         this.scaleY = 1.0F;
         this.step = 1.0F;
         this.offsetX = 1.0F;
         this.offsetY = 1.0F;
         this.stage = 0;
         this.moving = false;
         this.arrived = false;
         this.startX = 0.0F;
         this.startY = 0.0F;
         this.finished = false;
         this.game = game;
         this.sprite0 = new StarActor(game);
         this.sprite0.startAnimation(0);
         this.sprite0.setShowGlow(false);
         this.sprite1 = new StarActor(game);
         this.sprite1.startAnimation(0);
         this.sprite1.setShowGlow(false);
         this.sprite2 = new StarActor(game);
         this.sprite2.startAnimation(0);
         this.sprite2.setShowGlow(false);
         this.sprite3 = new StarActor(game);
         this.sprite3.startAnimation(0);
         this.sprite3.setShowGlow(false);
         // sprite3 is the flying star; the three row stars get their empty-star and twinkle
         // settings on every draw instead.
         this.sprite3.setUseEmptyStar(false);
      }

      public void stopAll() {
         if (this.sprite0 != null) {
            this.sprite0.releaseEffect();
         }

         if (this.sprite1 != null) {
            this.sprite1.releaseEffect();
         }

         if (this.sprite2 != null) {
            this.sprite2.releaseEffect();
         }

         if (this.sprite3 != null) {
            this.sprite3.releaseEffect();
         }

      }

      /**
       * Eases current toward target with 0.08 per frame and draws sprite3 centred on it, at the
       * row's star size. The stage rises only when both axes are within 0.5 px and the flight was
       * launched with arrived true. Otherwise the star rests at its target and is still drawn
       * until the next launch or reset.
       */
      public void drawFlying(Batch batch) {
         if (this.moving) {
            this.finished = true;
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.08F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.08F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 0.5F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 0.5F;
            this.sprite3.setFrameWidth(this.scaleX);
            this.sprite3.setFrameHeight(this.scaleY);
            StarActor star = this.sprite3;
            star.setPosX(this.current.x - star.getFrameWidth() / 2.0F);
            star = this.sprite3;
            // Half of updateTimer() is subtracted here, as half of getFrameWidth() is on x, so
            // current marks the star's centre.
            star.setPosY(this.current.y - star.updateTimer() / 2.0F);
            this.sprite3.draw(batch);
            if (isTargetXReached && isTargetYReached && this.arrived) {
               this.moving = false;
               ++this.stage;
            }
         } else {
            this.finished = false;
         }

      }

      public int updateTimer() {
         return this.stage;
      }

      public float getScale() {
         return this.scaleY;
      }

      /**
       * Row width: three stars and four gaps. A 60 px star with a 10 px gap gives (60 + 10) × 3 +
       * 10 = 220.
       */
      public float getWidth() {
         return (this.scaleX + this.step) * 3.0F + this.step;
      }

      public boolean isFinished() {
         return this.finished;
      }

      /**
       * If a star is still in flight, its stage is credited at once, then the flight restarts from
       * the new point. The target is the centre of the star matching the stage after that credit.
       * At stage 3 or more no case matches and the previous startX/startY are reused.
       */
      public void playCollectAnimation(float x, float y, boolean arrived) {
         if (this.moving) {
            ++this.stage;
         }

         this.moving = true;
         this.arrived = arrived;
         this.current.set(x, y, 0.0F);
         // Logs the world start point before it is projected below.
         Gdx.app.log("playCollectAnimation", "startX=" + x + "  startY=" + y);
         switch (this.stage) {
            case 0:
               this.startX = this.sprite0.getPosX() + this.sprite0.getFrameWidth() / 2.0F;
               this.startY = this.sprite0.getPosY() + this.sprite0.updateTimer() / 2.0F;
               break;
            case 1:
               this.startX = this.sprite1.getPosX() + this.sprite1.getFrameWidth() / 2.0F;
               this.startY = this.sprite1.getPosY() + this.sprite1.updateTimer() / 2.0F;
               break;
            case 2:
               this.startX = this.sprite2.getPosX() + this.sprite2.getFrameWidth() / 2.0F;
               this.startY = this.sprite2.getPosY() + this.sprite2.updateTimer() / 2.0F;
               break;
            default:
               break;
         }

         this.target.set(this.startX, this.startY, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
      }

      /**
       * Sizes are recomputed every frame from the screen size, with tablets getting 1.3 × the
       * width. Star i sits at offsetX + i × (scaleX + step). The first `stage` stars are lit and
       * twinkling; the rest are drawn at 30 % opacity. A stage above 3 matches no case and hides
       * the row, though the flying star is still drawn.
       */
      public void draw(Batch batch) {
         this.scaleX = this.normalizeX(380.0F) * this.getScreenWidth() * this.easeIn;
         if (this.game.getGame().isTablet()) {
            this.scaleX = this.normalizeX(380.0F) * this.getScreenWidth() * this.easeIn * 1.3F;
         }

         this.scaleY = this.normalizeY(389.0F) * this.getScreenHeight() * this.easeIn;
         this.step = this.getScreenWidth() * 0.008F;
         switch (this.stage) {
            case 0:
               this.sprite0.setTwinkling(false);
               this.sprite0.setUseEmptyStar(false);
               this.sprite0.setFrameWidth(this.scaleX);
               this.sprite0.setFrameHeight(this.scaleY);
               this.sprite0.setPosX(this.offsetX);
               this.sprite0.setPosY(this.offsetY);
               this.sprite0.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite0.draw(batch);
               this.sprite1.setTwinkling(false);
               this.sprite1.setUseEmptyStar(false);
               this.sprite1.setFrameWidth(this.scaleX);
               this.sprite1.setFrameHeight(this.scaleY);
               this.sprite1.setPosX(this.offsetX + this.scaleX + this.step);
               this.sprite1.setPosY(this.offsetY);
               this.sprite1.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite1.draw(batch);
               this.sprite2.setTwinkling(false);
               this.sprite2.setUseEmptyStar(false);
               this.sprite2.setFrameWidth(this.scaleX);
               this.sprite2.setFrameHeight(this.scaleY);
               this.sprite2.setPosX(this.offsetX + (this.scaleX + this.step) * 2.0F);
               this.sprite2.setPosY(this.offsetY);
               this.sprite2.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite2.draw(batch);
               break;
            case 1:
               this.sprite0.setTwinkling(true);
               this.sprite0.setTwinkleSpeed(8.0E-4F);
               this.sprite0.setTwinkleRate(5.0F);
               this.sprite0.setUseEmptyStar(false);
               this.sprite0.setFrameWidth(this.scaleX);
               this.sprite0.setFrameHeight(this.scaleY);
               this.sprite0.setPosX(this.offsetX);
               this.sprite0.setPosY(this.offsetY);
               this.sprite0.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.draw(batch);
               this.sprite1.setTwinkling(false);
               this.sprite1.setUseEmptyStar(false);
               this.sprite1.setFrameWidth(this.scaleX);
               this.sprite1.setFrameHeight(this.scaleY);
               this.sprite1.setPosX(this.offsetX + this.scaleX + this.step);
               this.sprite1.setPosY(this.offsetY);
               this.sprite1.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite1.draw(batch);
               this.sprite2.setTwinkling(false);
               this.sprite2.setUseEmptyStar(false);
               this.sprite2.setFrameWidth(this.scaleX);
               this.sprite2.setFrameHeight(this.scaleY);
               this.sprite2.setPosX(this.offsetX + (this.scaleX + this.step) * 2.0F);
               this.sprite2.setPosY(this.offsetY);
               this.sprite2.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite2.draw(batch);
               break;
            case 2:
               this.sprite0.setTwinkling(true);
               this.sprite0.setTwinkleSpeed(8.0E-4F);
               this.sprite0.setTwinkleRate(5.0F);
               this.sprite0.setUseEmptyStar(false);
               this.sprite0.setFrameWidth(this.scaleX);
               this.sprite0.setFrameHeight(this.scaleY);
               this.sprite0.setPosX(this.offsetX);
               this.sprite0.setPosY(this.offsetY);
               this.sprite0.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.draw(batch);
               this.sprite1.setTwinkling(true);
               this.sprite1.setTwinkleSpeed(8.0E-4F);
               this.sprite1.setTwinkleRate(5.0F);
               this.sprite1.setUseEmptyStar(false);
               this.sprite1.setFrameWidth(this.scaleX);
               this.sprite1.setFrameHeight(this.scaleY);
               this.sprite1.setPosX(this.offsetX + this.scaleX + this.step);
               this.sprite1.setPosY(this.offsetY);
               this.sprite1.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite1.draw(batch);
               this.sprite2.setTwinkling(false);
               this.sprite2.setUseEmptyStar(false);
               this.sprite2.setFrameWidth(this.scaleX);
               this.sprite2.setFrameHeight(this.scaleY);
               this.sprite2.setPosX(this.offsetX + (this.scaleX + this.step) * 2.0F);
               this.sprite2.setPosY(this.offsetY);
               this.sprite2.setTint(1.0F, 1.0F, 1.0F, 0.3F);
               this.sprite2.draw(batch);
               break;
            case 3:
               this.sprite0.setTwinkling(true);
               this.sprite0.setTwinkleSpeed(8.0E-4F);
               this.sprite0.setTwinkleRate(5.0F);
               this.sprite0.setUseEmptyStar(false);
               this.sprite0.setFrameWidth(this.scaleX);
               this.sprite0.setFrameHeight(this.scaleY);
               this.sprite0.setPosX(this.offsetX);
               this.sprite0.setPosY(this.offsetY);
               this.sprite0.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite0.draw(batch);
               this.sprite1.setTwinkling(true);
               this.sprite1.setTwinkleSpeed(8.0E-4F);
               this.sprite1.setTwinkleRate(5.0F);
               this.sprite1.setUseEmptyStar(false);
               this.sprite1.setFrameWidth(this.scaleX);
               this.sprite1.setFrameHeight(this.scaleY);
               this.sprite1.setPosX(this.offsetX + this.scaleX + this.step);
               this.sprite1.setPosY(this.offsetY);
               this.sprite1.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite1.draw(batch);
               this.sprite2.setTwinkling(true);
               this.sprite2.setTwinkleSpeed(8.0E-4F);
               this.sprite2.setTwinkleRate(5.0F);
               this.sprite2.setUseEmptyStar(false);
               this.sprite2.setFrameWidth(this.scaleX);
               this.sprite2.setFrameHeight(this.scaleY);
               this.sprite2.setPosX(this.offsetX + (this.scaleX + this.step) * 2.0F);
               this.sprite2.setPosY(this.offsetY);
               this.sprite2.setTint(1.0F, 1.0F, 1.0F, 1.0F);
               this.sprite2.draw(batch);
               break;
            default:
               break;
         }

         this.drawFlying(batch);
      }

      /**
       * Clears the stage and any flight; star sizes and positions are rebuilt on the next draw.
       */
      public void reset() {
         this.stage = 0;
         this.moving = false;
         this.current = new Vector3();
         this.target = new Vector3();
      }

      public void setStage(int stage) {
         this.stage = stage;
      }

      public void setOffsetX(float offsetX) {
         this.offsetX = offsetX;
      }

      public void setOffsetY(float offsetY) {
         this.offsetY = offsetY;
      }
   }

   /**
    * Holds the score and draws it as eight zero-padded digits, pulsing the text size after each
    * addValue. The text renderer is rebuilt whenever the text is formatted, which happens in draw,
    * getWidth and updateTimer alike.
    */
   public class ScoreLabel extends GameBase {
      private final GameScreen game;
      private final Color color;
      private TextRenderer label;
      private float scale;
      private float scaleY;
      private float x;
      private float y;
      private int value;
      private StringBuilder text;
      private boolean animating;
      private float angle;
      private float time;

      public ScoreLabel(GameScreen game) {
         this.color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
         this.scale = 1.0F;
         this.scaleY = 1.0F;
         this.x = 1.0F;
         this.y = 1.0F;
         // The constructor's 10 holds until reset, which sets 0.
         this.value = 10;
         this.text = new StringBuilder();
         this.animating = false;
         this.angle = 0.0F;
         this.time = 0.0F;
         this.game = game;
         // This first label is replaced by the first formatText call, which builds one with the
         // phone or tablet scale.
         this.setLabel(game.getGameManager().getRenderContext().createLabel(1.0F, 1.0F, 1.0F, 1.0F, (this.angle * 1.0E-5F + 2.5E-7F) * this.getScreenWidth() * 2.4F, this.getScreenHeight() * 7.0E-7F * 2.4F));
      }

      // zero-pads the score to eight digits
      private void formatText() {
         this.text.clear();
         // log10(0) is negative infinity, so 0 is handled apart: seven zeros plus "0".
         if (this.value == 0) {
            this.text.append("0000000");
            this.text.append(this.value);
         } else {
            // The digit count is floor(log10(value) + 1): 1234 gives 4, so the text is "0000" +
            // "1234". A negative value gives NaN, which casts to 0 and takes case 0. Nine or more
            // digits match no case and leave the text empty.
            switch ((int)(Math.log10((double)this.value) + 1.0)) {
               case 0:
                  this.text.append("00000000");
                  this.text.append(this.value);
                  break;
               case 1:
                  this.text.append("0000000");
                  this.text.append(this.value);
                  break;
               case 2:
                  this.text.append("000000");
                  this.text.append(this.value);
                  break;
               case 3:
                  this.text.append("00000");
                  this.text.append(this.value);
                  break;
               case 4:
                  this.text.append("0000");
                  this.text.append(this.value);
                  break;
               case 5:
                  this.text.append("000");
                  this.text.append(this.value);
                  break;
               case 6:
                  this.text.append("00");
                  this.text.append(this.value);
                  break;
               case 7:
                  this.text.append("0");
                  this.text.append(this.value);
                  break;
               case 8:
                  this.text.append(this.value);
            }
         }

         this.label.setText(this.text);
         if (this.game.getGame().isTablet()) {
            // Each call builds a new label whose x scale follows the pulse. On a phone it is
            // (angle × 0.1 + 0.9) × 0.0008: 0.00072 at rest, 0.0008 at the peak angle 1. Tablets
            // use 1.0 in place of 0.9. The y scale stays 0.00117.
            this.setLabel(this.game.getGameManager().getRenderContext().createLabel(1.0F, 1.0F, 1.0F, 1.0F, (this.angle * 0.1F + 1.0F) * 8.0E-4F, 0.00117F).setText(this.text));
         } else {
            this.setLabel(this.game.getGameManager().getRenderContext().createLabel(1.0F, 1.0F, 1.0F, 1.0F, (this.angle * 0.1F + 0.9F) * 8.0E-4F, 0.00117F).setText(this.text));
         }

      }

      /**
       * Adds to the score and restarts the pulse from time 0; a negative amount lowers the score.
       */
      public void addValue(int value) {
         this.value += value;
         this.formatText();
         this.angle = 0.0F;
         this.animating = true;
         this.time = 0.0F;
      }

      public void stopAnimation() {
         if (this.label != null) {
            this.label.stop();
         }

      }

      /**
       * Reformats, sets the text and returns the label's height, which drawHud and draw use as the
       * text height.
       */
      public float updateTimer() {
         if (this.label != null) {
            this.formatText();
            textBuffer.clear();
            textBuffer.append(this.text);
            this.label.setText(textBuffer);
            return this.label.getSize().height;
         } else {
            return 0.0F;
         }
      }

      public TextRenderer getLabel() {
         return this.label;
      }

      public int getValue() {
         return this.value;
      }

      /**
       * Same steps as updateTimer but returns the width, so each call rebuilds the label through
       * formatText.
       */
      public float getWidth() {
         if (this.label != null) {
            this.formatText();
            textBuffer.clear();
            textBuffer.append(this.text);
            this.label.setText(textBuffer);
            return this.label.getSize().width;
         } else {
            return 0.0F;
         }
      }

      /**
       * Returns y, which drawHud uses to hang the stars below the score.
       */
      public float getScale() {
         return this.y;
      }

      public void draw(Batch batch) {
         // pulse the label once after the score changes
         if (this.animating) {
            // time steps 30 degrees a frame and angle = sin(time). The text grows up to angle 1 at
            // 90 degrees and shrinks while angle is negative from 210 to 330. The run takes
            // thirteen steps, the last at 390, then resets angle to 0.
            if (this.time <= 360.0F) {
               this.time += 30.0F;
               this.angle = (float)Math.sin(Math.toRadians((double)this.time));
            } else {
               this.time = 0.0F;
               this.animating = false;
               this.angle = 0.0F;
            }
         }

         this.formatText();
         // Drawn centred on x with its bottom near y: half the width is subtracted and the text
         // height added, since BitmapFont draws downward from its y.
         this.getLabel().getFont().draw(batch, this.text, this.x - this.getWidth() / 2.0F, this.y + this.updateTimer());
      }

      public void reset() {
         this.value = 0;
         this.time = 0.0F;
         this.animating = false;
         this.angle = 0.0F;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }

      /**
       * Stores the renderer and returns its font.
       */
      public BitmapFont setLabel(TextRenderer label) {
         this.label = label;
         return label.getFont();
      }
   }

   /**
    * Counter whose total is the save data's getNumberOfSuperPowers plus an in-level count. launch
    * flies a copy to the icon, and tick spends one, taking from the in-level count before the save
    * data. The icon and count are drawn only while the total is above 0.
    */
   public class BonusPanel extends GameBase {
      private final float scale = 0.5F;
      private float x;
      private float y;
      private final GlyphLayout layout = new GlyphLayout();
      private float speed = 0.5F;
      private int count = 0;
      private int total = 0;
      private Vector3 current = new Vector3();
      private Vector3 target = new Vector3();
      private boolean moving = false;
      /**
       * Whether the running flight adds to count on arrival. launch with a false flag adds at
       * launch instead.
       */
      private boolean counted = false;
      private final GameScreen game;
      private final IndexedPhysicsActor sprite0;
      private IndexedPhysicsActor sprite1;

      public BonusPanel(GameScreen game) {
         this.game = game;
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO19);
         this.sprite0.moveBy(0.05F / getReferenceWidth() * getScreenWidth(), 0.0885F / getReferenceHeight() * getScreenHeight());
         // The origin is the icon's centre, after the icon is sized to the view (for the swing).
         this.sprite0.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite0.setFrameIndex(0);
         // sprite0 gets a swing behaviour (amplitude 15, angle step 10, two cycles, untimed) that
         // turns about the centre origin set above.
         BehaviorSwitch<IndexedPhysicsActor> swing = new BehaviorSwitch<IndexedPhysicsActor>(3);
         swing.getSwing().setAmplitude(15.0F);
         swing.getSwing().setAngleStep(10.0F);
         swing.getSwing().setCycles(2);
         swing.getSwing().setTimed(false);
         this.sprite0.addListener(swing);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO19);
         this.sprite1.moveBy(0.05F / getReferenceWidth() * getScreenWidth(), 0.0885F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setOrigin(this.sprite1.getRenderedX() * 0.5F, this.sprite1.getRenderedY() * 0.5F);
         this.sprite1.setFrameIndex(0);
      }

      /**
       * Spending order: a running flight is cancelled first and then never adds to count; else the
       * in-level count drops; else the save-data amount drops. With count 1 and save 2, the first
       * tick gives count 0 and the next lowers the save to 1. Nothing changes once both are 0.
       */
      public void tick() {
         if (this.count > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               --this.count;
            }
         } else if (this.game.getSave().getSaveData().getNumberOfSuperPowers() > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               this.game.getSave().getSaveData().setNumberOfSuperPowers(this.game.getSave().getSaveData().getNumberOfSuperPowers() - 1);
            }
         }

      }

      /**
       * Same easing as the chain flight but with a 1 px arrival tolerance, adding to count only
       * when counted.
       */
      public void drawMoving(Batch batch) {
         this.sprite1.deactivateSprite();
         if (this.moving) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 1.0F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 1.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite1.setPositionX(this.current.x);
            this.sprite1.setPositionY(this.current.y);
            this.sprite1.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.moving = false;
               if (this.counted) ++this.count;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      /**
       * Only the in-level count; getTotal adds the save data.
       */
      public int updateTimer() {
         return this.count;
      }

      public int getTotal() {
         return this.game.getSave().getSaveData().getNumberOfSuperPowers() + this.count;
      }

      public boolean isMoving() {
         return this.moving;
      }

      /**
       * With a false flag, count rises at once; with true, it rises on arrival. When a flight is
       * already running, count also rises by one before the flight restarts from the new point.
       * The target is the icon's position at launch time.
       */
      public void launch(float x, float y, boolean flag) {
         this.counted = flag;
         if (!flag) ++this.count;
         if (this.moving) ++this.count;

         this.moving = true;
         this.current.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.target.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      /**
       * total is refreshed before drawing, so a tick or launch shows on the next frame. The flying
       * copy is drawn even when the total is 0.
       */
      public void draw(Batch batch) {
         this.total = this.getTotal();
         this.sprite0.setPositionX(this.x);
         this.sprite0.setPositionY(this.y);
         if (this.total > 0) {
            this.sprite0.deactivateSprite();
            this.sprite0.draw(batch);
            textBuffer.clear();
            textBuffer.append("x ");
            textBuffer.append(this.total);
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.00071999995F, this.getScreenHeight() * 0.0013F * 0.9F);
            if (this.game.getGame().isTablet()) {
               this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.0008F, this.getScreenHeight() * 0.0013F * 0.9F);
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
            // The count sits right of the icon, centred at 40 % of its height.
            this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.x + this.sprite0.getRenderedX(), this.y + this.sprite0.getRenderedY() * 0.4F + this.layout.height / 2.0F);
            textBuffer.clear();
         }

         this.drawMoving(batch);
      }

      public void resetCount() {
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }

      /**
       * Cancels the flight and its pending count; tick uses it.
       */
      public void stopMoving() {
         this.moving = false;
         this.counted = false;
      }
   }

   /**
    * Shows the save data's getNumberOfCoins plus count beside a coin icon, and can run four coin
    * flights at once: slots A to D with sprites 1 to 4, all aimed at sprite0. launch never touches
    * count, so the shown total changes only through the save data or setCount.
    */
   public class CoinPanel extends GameBase {
      private IndexedPhysicsActor sprite0;
      private final GlyphLayout layout = new GlyphLayout();
      private IndexedPhysicsActor sprite1;
      private IndexedPhysicsActor sprite2;
      private IndexedPhysicsActor sprite3;
      private IndexedPhysicsActor sprite4;
      float x;
      float y;
      float scale = 0.4F;
      int count = 0;
      GameScreen game;
      int total = 0;
      /**
       * Each slot flag starts true. With both vectors at zero, the first drawMoving finds the
       * reach test already met and clears it.
       */
      private boolean movingA = true;
      private Vector3 startA = new Vector3();
      private Vector3 targetA = new Vector3();
      private boolean movingB = true;
      private Vector3 startB = new Vector3();
      private Vector3 targetB = new Vector3();
      private boolean movingC = true;
      private Vector3 startC = new Vector3();
      private Vector3 targetC = new Vector3();
      private boolean movingD = true;
      private Vector3 startD = new Vector3();
      private Vector3 targetD = new Vector3();

      public CoinPanel(GameScreen game) {
         this.game = game;
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.COIN);
         this.sprite0.setFrameMode(0, PlayMode.NORMAL);
         this.sprite0.moveBy(this.scale * 0.1F / getReferenceWidth() * getScreenWidth(), this.scale * 0.177F / getReferenceHeight() * getScreenHeight());
         // Origins are centred. Sprites 1 to 4 use sprite0's size, which equals their own since
         // all five are scaled alike.
         this.sprite0.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite0.setFrameIndex(0);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.COIN);
         this.sprite1.setFrameMode(0, PlayMode.NORMAL);
         this.sprite1.moveBy(this.scale * 0.1F / getReferenceWidth() * getScreenWidth(), this.scale * 0.177F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite1.setFrameIndex(0);
         this.sprite2 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.COIN);
         this.sprite2.setFrameMode(0, PlayMode.NORMAL);
         this.sprite2.moveBy(this.scale * 0.1F / getReferenceWidth() * getScreenWidth(), this.scale * 0.177F / getReferenceHeight() * getScreenHeight());
         this.sprite2.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite2.setFrameIndex(0);
         this.sprite3 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.COIN);
         this.sprite3.setFrameMode(0, PlayMode.NORMAL);
         this.sprite3.moveBy(this.scale * 0.1F / getReferenceWidth() * getScreenWidth(), this.scale * 0.177F / getReferenceHeight() * getScreenHeight());
         this.sprite3.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite3.setFrameIndex(0);
         this.sprite4 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.COIN);
         this.sprite4.setFrameMode(0, PlayMode.NORMAL);
         this.sprite4.moveBy(this.scale * 0.1F / getReferenceWidth() * getScreenWidth(), this.scale * 0.177F / getReferenceHeight() * getScreenHeight());
         this.sprite4.setOrigin(this.sprite0.getRenderedX() * 0.5F, this.sprite0.getRenderedY() * 0.5F);
         this.sprite4.setFrameIndex(0);
      }

      /**
       * Starts slot A from world (x, y), projected into viewport pixels and aimed at the icon's
       * current position. moveB to moveD do the same for their own slots and sprites.
       */
      private void moveA(float x, float y, boolean counted) {
         this.movingA = true;
         this.startA.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.startA, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.targetA.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      private void moveB(float x, float y, boolean counted) {
         this.movingB = true;
         this.startB.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.startB, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.targetB.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      private void moveC(float x, float y, boolean counted) {
         this.movingC = true;
         this.startC.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.startC, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.targetC.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite3.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      private void moveD(float x, float y, boolean counted) {
         this.movingD = true;
         this.startD.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.startD, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.targetD.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite4.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      /**
       * Advances each busy slot on its own with 0.1 per frame. The reach test is the one-sided
       * magnitude check also used by TimerPanel. Opacity is 0.5 + (1 − |y / target y|) × 0.5, so
       * 0.75 halfway up.
       */
      public void drawMoving(Batch batch) {
         this.sprite1.deactivateSprite();
         float yRatio;
         float fadeOpacity;
         boolean isTargetXReached;
         boolean isTargetYReached;
         if (this.movingA) {
            this.startA.x = this.interpolateByTime(this.startA.x, this.targetA.x, 0.1F);
            this.startA.y = this.interpolateByTime(this.startA.y, this.targetA.y, 0.1F);
            isTargetXReached = Math.abs(this.targetA.x) - Math.abs(this.startA.x) < 2.0F;
            isTargetYReached = Math.abs(this.targetA.y) - Math.abs(this.startA.y) < 2.0F;
            yRatio = Math.abs(this.startA.y / this.targetA.y);
            fadeOpacity = 0.5F + (1.0F - yRatio) * 0.5F;
            this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite1.setPositionX(this.startA.x);
            this.sprite1.setPositionY(this.startA.y);
            this.sprite1.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.movingA = false;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

         if (this.movingB) {
            this.startB.x = this.interpolateByTime(this.startB.x, this.targetB.x, 0.1F);
            this.startB.y = this.interpolateByTime(this.startB.y, this.targetB.y, 0.1F);
            isTargetXReached = Math.abs(this.targetB.x) - Math.abs(this.startB.x) < 2.0F;
            isTargetYReached = Math.abs(this.targetB.y) - Math.abs(this.startB.y) < 2.0F;
            yRatio = Math.abs(this.startB.y / this.targetB.y);
            fadeOpacity = 0.5F + (1.0F - yRatio) * 0.5F;
            this.sprite2.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite2.setPositionX(this.startB.x);
            this.sprite2.setPositionY(this.startB.y);
            this.sprite2.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.movingB = false;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

         if (this.movingC) {
            this.startC.x = this.interpolateByTime(this.startC.x, this.targetC.x, 0.1F);
            this.startC.y = this.interpolateByTime(this.startC.y, this.targetC.y, 0.1F);
            isTargetXReached = Math.abs(this.targetC.x) - Math.abs(this.startC.x) < 2.0F;
            isTargetYReached = Math.abs(this.targetC.y) - Math.abs(this.startC.y) < 2.0F;
            yRatio = Math.abs(this.startC.y / this.targetC.y);
            fadeOpacity = 0.5F + (1.0F - yRatio) * 0.5F;
            this.sprite3.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite3.setPositionX(this.startC.x);
            this.sprite3.setPositionY(this.startC.y);
            this.sprite3.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.movingC = false;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

         if (this.movingD) {
            this.startD.x = this.interpolateByTime(this.startD.x, this.targetD.x, 0.1F);
            this.startD.y = this.interpolateByTime(this.startD.y, this.targetD.y, 0.1F);
            isTargetXReached = Math.abs(this.targetD.x) - Math.abs(this.startD.x) < 2.0F;
            isTargetYReached = Math.abs(this.targetD.y) - Math.abs(this.startD.y) < 2.0F;
            yRatio = Math.abs(this.startD.y / this.targetD.y);
            fadeOpacity = 0.5F + (1.0F - yRatio) * 0.5F;
            this.sprite4.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite4.setPositionX(this.startD.x);
            this.sprite4.setPositionY(this.startD.y);
            this.sprite4.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.movingD = false;
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }
      }

      public int getCount() {
         return this.count;
      }

      /**
       * Total as computed on the last draw, 0 before the first; the pause button passes it to
       * onCollect.
       */
      public int updateTimer() {
         return this.total;
      }

      /**
       * Icon width plus the text width measured on the last draw; drawHud uses it to place counter
       * A.
       */
      public float getWidth() {
         return this.sprite0.getRenderedX() + this.layout.width;
      }

      public float getX() {
         return this.x;
      }

      public float getY() {
         return this.y;
      }

      public void launch(float x, float y, boolean flag) {
         // use the first idle coin slot, or restart the first one when all are busy
         if (!this.movingA) {
            this.moveA(x, y, false);
         } else if (!this.movingB) {
            this.moveB(x, y, false);
         } else if (!this.movingC) {
            this.moveC(x, y, false);
         } else if (!this.movingD) {
            this.moveD(x, y, false);
         } else {
            this.moveA(x, y, false);
         }

      }

      /**
       * Draws the base icon, then the flying coins, then recomputes the total and draws the text,
       * so the text overlays the coins.
       */
      public void draw(Batch batch) {
         this.sprite0.deactivateSprite();
         this.sprite0.setPositionX(this.x);
         this.sprite0.setPositionY(this.y);
         this.sprite0.draw(batch);
         this.drawMoving(batch);
         // For example, 120 coins in save data and a count of 3 show "x 123".
         this.total = this.game.getSave().getSaveData().getNumberOfCoins() + this.count;
         this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.00071999995F, this.getScreenHeight() * 0.0013F * 0.9F);
         if (this.game.getGame().isTablet()) {
            this.game.getGameManager().getRenderContext().getFont().getData().setScale(this.getScreenWidth() * 0.0008F, this.getScreenHeight() * 0.0013F * 0.9F);
         }

         batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         textBuffer.clear();
         textBuffer.append("x ");
         textBuffer.append(this.total);
         this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
         this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.x + this.sprite0.getRenderedX(), this.y + this.sprite0.getRenderedY() / 2.0F + this.layout.height / 2.0F);
         textBuffer.clear();
      }

      /**
       * Ends all four flights and zeroes count; save-data coins are untouched.
       */
      public void reset() {
         this.movingA = false;
         this.startA = new Vector3();
         this.targetA = new Vector3();
         this.movingB = false;
         this.startB = new Vector3();
         this.targetB = new Vector3();
         this.movingC = false;
         this.startC = new Vector3();
         this.targetC = new Vector3();
         this.movingD = false;
         this.startD = new Vector3();
         this.targetD = new Vector3();
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }
   }

   /**
    * Counts in-level items only, with no save-data part: the icon and "x N" are drawn while count
    * is above 0. It sets no font scale, so its text uses whatever scale the render context's font
    * was last given; in drawHud that comes from CoinPanel, or BonusPanel when it has a total.
    */
   public class CounterA extends GameBase {
      private float x;
      private float y;
      private final float spacing = 0.4F;
      private final GlyphLayout layout = new GlyphLayout();
      private final IndexedPhysicsActor sprite0;
      private int count = 0;
      private final GameScreen game;
      private final IndexedPhysicsActor sprite1;
      private boolean counted = false;
      private Vector3 current = new Vector3();
      private Vector3 target = new Vector3();
      private boolean moving = false;

      public CounterA(GameScreen game) {
         this.game = game;
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO15);
         this.sprite0.setFrameMode(0, PlayMode.NORMAL);
         this.sprite0.moveBy(0.054F / getReferenceWidth() * getScreenWidth(), 0.056F / getReferenceHeight() * getScreenHeight());
         this.sprite0.setFrameIndex(0);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO15);
         this.sprite1.setFrameMode(0, PlayMode.NORMAL);
         this.sprite1.moveBy(0.054F / getReferenceWidth() * getScreenWidth(), 0.056F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setFrameIndex(0);
      }

      public void drawMoving(Batch batch) {
         this.sprite1.deactivateSprite();
         if (this.moving) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 2.0F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 2.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite1.setPositionX(this.current.x);
            this.sprite1.setPositionY(this.current.y);
            this.sprite1.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.moving = false;
               if (this.counted) {
                  ++this.count;
               }
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      public int getCount() {
         return this.count;
      }

      /**
       * True while a flight is running.
       */
      public boolean updateTimer() {
         return this.moving;
      }

      /**
       * Same counting rule as BonusPanel for the flag, but a running flight is simply replaced
       * with no extra count.
       */
      public void launch(float x, float y, boolean flag) {
         this.counted = flag;
         if (!flag) {
            ++this.count;
         }

         this.moving = true;
         this.current.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.target.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      public void draw(Batch batch) {
         this.sprite0.setPositionX(this.x);
         this.sprite0.setPositionY(this.y);
         if (this.count > 0) {
            this.sprite0.draw(batch);
            textBuffer.clear();
            textBuffer.append("x ");
            textBuffer.append(this.count);
            this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
            // The count sits right of the icon, centred at 49 % of its height.
            this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.x + this.sprite0.getRenderedX(), this.y + this.sprite0.getRenderedY() * 0.49F + this.layout.height / 2.0F);
            textBuffer.clear();
         }

         this.drawMoving(batch);
      }

      public void resetCount() {
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }
   }

   /**
    * Same pattern as BonusPanel over the save data's getNumberOfEggs. The total is that amount
    * plus count, and tick spends a running flight, then count, then the save data.
    */
   public class CounterB extends GameBase {
      private float x;
      private float y;
      private final float spacing = 0.4F;
      private final GlyphLayout layout = new GlyphLayout();
      private final GameScreen game;
      private int count = 0;
      private int shown = 0;
      private final IndexedPhysicsActor sprite0;
      private final IndexedPhysicsActor sprite1;
      private Vector3 current = new Vector3();
      private Vector3 target = new Vector3();
      private boolean moving = false;
      private boolean counted = false;

      public CounterB(GameScreen game) {
         this.game = game;
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO14);
         this.sprite0.setFrameMode(0, PlayMode.NORMAL);
         this.sprite0.moveBy(0.0328F / getReferenceWidth() * getScreenWidth(), 0.0664F / getReferenceHeight() * getScreenHeight());
         this.sprite0.setFrameIndex(0);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.CO14);
         this.sprite1.setFrameMode(0, PlayMode.NORMAL);
         this.sprite1.moveBy(0.0328F / getReferenceWidth() * getScreenWidth(), 0.0664F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setFrameIndex(0);
      }

      public void tick() {
         if (this.count > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               --this.count;
            }
         } else if (this.game.getSave().getSaveData().getNumberOfEggs() > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               this.game.getSave().getSaveData().setNumberOfEggs(this.game.getSave().getSaveData().getNumberOfEggs() - 1);
            }
         }

      }

      public void drawMoving(Batch batch) {
         this.sprite1.deactivateSprite();
         if (this.moving) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 1.0F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 1.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite1.setPositionX(this.current.x);
            this.sprite1.setPositionY(this.current.y);
            this.sprite1.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.moving = false;
               if (this.counted) {
                  ++this.count;
               }
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      /**
       * Icon height, which drawHud uses to hang counter B below the chain bar.
       */
      public float updateTimer() {
         return this.sprite0.getRenderedY();
      }

      public int getCount() {
         return this.count;
      }

      public int getTotal() {
         return this.game.getSave().getSaveData().getNumberOfEggs() + this.count;
      }

      public boolean isMoving() {
         return this.moving;
      }

      /**
       * A false flag adds at launch, and a running flight adds one more before being replaced; a
       * true flag adds on arrival.
       */
      public void launch(float x, float y, boolean flag) {
         this.counted = flag;
         if (!flag) {
            ++this.count;
         }

         if (this.moving) {
            ++this.count;
         }

         this.moving = true;
         this.current.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.target.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      public void draw(Batch batch) {
         this.shown = this.getTotal();
         this.sprite0.setPositionX(this.x);
         this.sprite0.setPositionY(this.y);
         if (this.shown > 0) {
            this.sprite0.draw(batch);
            textBuffer.clear();
            textBuffer.append("x ");
            textBuffer.append(this.shown);
            this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
            // The count starts 1 % of the screen width past the icon and is centred on its height.
            this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.x + this.sprite0.getRenderedX() + this.getScreenWidth() * 0.01F, this.y + this.sprite0.getRenderedY() / 2.0F + this.layout.height / 2.0F);
            textBuffer.clear();
         }

         this.drawMoving(batch);
      }

      public void resetCount() {
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }

      public void stopMoving() {
         this.moving = false;
         this.counted = false;
      }
   }

   /**
    * Same counter pattern over the save data's getNumberOfBombs. In drawHud its total also decides
    * whether the bonus panel follows it or takes its place.
    */
   public class BombPanel extends GameBase {
      private final float spacing = 0.6F;
      private final GlyphLayout layout = new GlyphLayout();
      private GameScreen game;
      private float x;
      private float y;
      private int count = 0;
      private int shown = 0;
      private final IndexedPhysicsActor sprite0;
      private final IndexedPhysicsActor sprite1;
      private Vector3 current = new Vector3();
      private Vector3 target = new Vector3();
      private boolean moving = false;
      private boolean counted = false;

      public BombPanel(GameScreen game) {
         this.game = game;
         this.sprite0 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.BOMBA);
         this.sprite0.setFrameMode(0, PlayMode.NORMAL);
         // These offsets are computed from the rendered size before moveBy is applied, not from
         // the final size.
         this.sprite0.setOffsets(this.sprite0.getRenderedX() * 0.3F, this.sprite0.getRenderedY() * 0.3F, this.sprite0.getRenderedX() * -0.6F, this.sprite0.getRenderedY() * -0.6F);
         this.sprite0.deactivateSprite();
         this.sprite0.moveBy(0.120000005F / getReferenceWidth() * getScreenWidth(), 0.21360001F / getReferenceHeight() * getScreenHeight());
         this.sprite0.setFrameIndex(0);
         this.sprite1 = (IndexedPhysicsActor)game.getAssets().getMelriBex().create(BlockType.BOMBA);
         this.sprite1.setFrameMode(0, PlayMode.NORMAL);
         this.sprite1.moveBy(0.120000005F / getReferenceWidth() * getScreenWidth(), 0.21360001F / getReferenceHeight() * getScreenHeight());
         this.sprite1.setFrameIndex(0);
      }

      public void tick() {
         if (this.count > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               --this.count;
            }
         } else if (this.game.getSave().getSaveData().getNumberOfBombs() > 0 || this.moving) {
            if (this.moving) {
               this.stopMoving();
            } else {
               this.game.getSave().getSaveData().setNumberOfBombs(this.game.getSave().getSaveData().getNumberOfBombs() - 1);
            }
         }

      }

      public void drawMoving(Batch batch) {
         this.sprite1.deactivateSprite();
         if (this.moving) {
            this.current.x = this.interpolateByTime(this.current.x, this.target.x, 0.1F);
            this.current.y = this.interpolateByTime(this.current.y, this.target.y, 0.1F);
            boolean isTargetXReached = Math.abs(this.target.x - this.current.x) < 1.0F;
            boolean isTargetYReached = Math.abs(this.target.y - this.current.y) < 1.0F;
            float yRatio = Math.abs(this.current.y / this.target.y);
            float fadeOpacity = 0.8F + (1.0F - yRatio) * 0.2F;
            this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, fadeOpacity);
            this.sprite1.setPositionX(this.current.x);
            this.sprite1.setPositionY(this.current.y);
            this.sprite1.draw(batch);
            if (isTargetXReached && isTargetYReached) {
               this.moving = false;
               if (this.counted) {
                  ++this.count;
               }
            }

            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         }

      }

      public int updateTimer() {
         return this.count;
      }

      public int getTotal() {
         return this.game.getSave().getSaveData().getNumberOfBombs() + this.count;
      }

      /**
       * 70 % of the layer bounds width plus the text width from the last draw; drawHud adds it to
       * x to place the bonus panel.
       */
      public float getWidth() {
         return this.sprite0 != null ? this.sprite0.getLayerBounds().x * 0.7F + this.layout.width : 0.0F;
      }

      public float getX() {
         return this.x;
      }

      public float getY() {
         return this.y;
      }

      public boolean isMoving() {
         return this.moving;
      }

      public void launch(float x, float y, boolean flag) {
         this.counted = flag;
         if (!flag) {
            ++this.count;
         }

         if (this.moving) {
            ++this.count;
         }

         this.moving = true;
         this.current.set(x, y, 0.0F);
         this.game.getGameLogic().getLevelScreen().getCameraVector().project(this.current, 0.0F, 0.0F, this.game.getViewportWidth(), this.game.getViewportHeight());
         this.target.set(this.sprite0.getPositionX(), this.sprite0.getPositionY(), 0.0F);
         this.sprite1.setSpriteRegion(1.0F, 1.0F, 1.0F, 1.0F);
      }

      public void draw(Batch batch) {
         this.shown = this.getTotal();
         // The icon is shifted left and down by 30 % of its rendered size, matching the 30 %
         // offsets given in the constructor.
         this.sprite0.setPositionX(this.x - this.sprite0.getRenderedX() * 0.3F);
         this.sprite0.setPositionY(this.y - this.sprite0.getRenderedY() * 0.3F);
         if (this.shown > 0) {
            this.sprite0.draw(batch);
            textBuffer.clear();
            textBuffer.append("x ");
            textBuffer.append(this.shown);
            this.layout.setText(this.game.getGameManager().getRenderContext().getFont(), textBuffer);
            // The count starts at 60 % of the layer bounds width plus 1 % of the screen width, and
            // is centred at 46.5 % of the bounds height.
            this.game.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, this.sprite0.getPositionX() + this.sprite0.getLayerBounds().x * 0.6F + this.getScreenWidth() * 0.01F, this.sprite0.getPositionY() + this.sprite0.getLayerBounds().y * 0.465F + this.layout.height / 2.0F);
            textBuffer.clear();
         }

         this.drawMoving(batch);
      }

      public void resetCount() {
         this.count = 0;
      }

      public void setCount(int count) {
         this.count = count;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }

      public void stopMoving() {
         this.moving = false;
         this.counted = false;
      }
   }

   /**
    * Draws a right-aligned row of tiles for the MotionState that index (1 to 15) selects: one tile
    * per getRemaining() out of getInitialValue() slots, using the matching b1 to b15 region from
    * the heads atlas.
    */
   public class TileRow extends GameBase {
      private float x;
      private float y;
      private TextureRegion tileSet;
      private MotionState tiles;
      private int index = 0;
      private final GameScreen game;
      private TextureRegion b1;
      private TextureRegion b2;
      private TextureRegion b3;
      private TextureRegion b4;
      private TextureRegion b5;
      private TextureRegion b6;
      private TextureRegion b7;
      private TextureRegion b8;
      private TextureRegion b9;
      private TextureRegion b10;
      private TextureRegion b11;
      private TextureRegion b12;
      private TextureRegion b13;
      private TextureRegion b14;
      private TextureRegion b15;
      private float spacingX;
      private float tileWidth;
      private float tileHeight;

      public TileRow(GameScreen game) {
         this.game = game;
         this.b1 = game.getHeadsAtlas().findRegion("b1");
         this.b2 = game.getHeadsAtlas().findRegion("b2");
         this.b3 = game.getHeadsAtlas().findRegion("b3");
         this.b4 = game.getHeadsAtlas().findRegion("b4");
         this.b5 = game.getHeadsAtlas().findRegion("b5");
         this.b6 = game.getHeadsAtlas().findRegion("b6");
         this.b7 = game.getHeadsAtlas().findRegion("b7");
         this.b8 = game.getHeadsAtlas().findRegion("b8");
         this.b9 = game.getHeadsAtlas().findRegion("b9");
         this.b10 = game.getHeadsAtlas().findRegion("b10");
         this.b11 = game.getHeadsAtlas().findRegion("b11");
         this.b12 = game.getHeadsAtlas().findRegion("b12");
         this.b13 = game.getHeadsAtlas().findRegion("b13");
         this.b14 = game.getHeadsAtlas().findRegion("b14");
         this.b15 = game.getHeadsAtlas().findRegion("b15");
         // A tile is 5 % of the width by 8.88 % of the height, with a 0.001 % gap. On 1280 × 720
         // that is 64 × 63.9 px with a 0.0128 px gap.
         this.spacingX = this.getScreenWidth() * 1.0E-5F;
         this.tileHeight = this.getScreenHeight() * 0.0888F;
         this.tileWidth = this.getScreenWidth() * 0.05F;
      }

      public float getTileHeight() {
         return this.tileHeight;
      }

      /**
       * Spans every slot from getInitialValue, not getRemaining, so the row keeps its place as
       * tiles go: 5 slots on 1280 px give 5 × 64 + 4 × 0.0128 ≈ 320.05. drawHud reads it before
       * drawTiles, so a new index takes effect on the following frame; it is 0 before any state is
       * picked.
       */
      public float getTotalWidth() {
         return this.tiles != null ? (float)this.tiles.getInitialValue() * this.tileWidth + (float)(this.tiles.getInitialValue() - 1) * this.spacingX : 0.0F;
      }

      public void drawTiles(Batch batch) {
         // index 0 or above 15 matches no case and keeps the previous tiles and region, so nothing
         // is drawn only if none was ever chosen.
         switch (this.index) {
            case 1:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss1();
               this.tileSet = this.b1;
               break;
            case 2:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss2();
               this.tileSet = this.b2;
               break;
            case 3:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss3();
               this.tileSet = this.b3;
               break;
            case 4:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss4();
               this.tileSet = this.b4;
               break;
            case 5:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss5();
               this.tileSet = this.b5;
               break;
            case 6:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss6();
               this.tileSet = this.b6;
               break;
            case 7:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss7();
               this.tileSet = this.b7;
               break;
            case 8:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss8();
               this.tileSet = this.b8;
               break;
            case 9:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss9();
               this.tileSet = this.b9;
               break;
            case 10:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss10();
               this.tileSet = this.b10;
               break;
            case 11:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss11();
               this.tileSet = this.b11;
               break;
            case 12:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss12();
               this.tileSet = this.b12;
               break;
            case 13:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss13();
               this.tileSet = this.b13;
               break;
            case 14:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss14();
               this.tileSet = this.b14;
               break;
            case 15:
               this.tiles = this.game.getGameLogic().getLevelScreen().getEnemyBehaviour().getBoss15();
               this.tileSet = this.b15;
         }

         // tiles are laid out right to left, one per remaining unit
         if (this.tileSet != null && this.tiles != null) {
            // Tile i goes in slot (initial − 1 − i), so with 5 slots and 3 remaining, slots 4, 3
            // and 2 are filled and the two leftmost stay empty. With x = 1280 − 320.05, the last
            // slot starts at 959.95 + 4 × 64.0128 ≈ 1216 and ends at the screen edge.
            for(int i = 0; i < this.tiles.getRemaining(); ++i) {
               TextureRegion region = this.tileSet;
               float left = this.x;
               float lastIndex = (float)(this.tiles.getInitialValue() - 1);
               float width = this.tileWidth;
               float gap = this.spacingX;
               batch.draw(region, left + lastIndex * (width + gap) - (float)i * (gap + width), this.y, this.tileWidth, this.tileHeight);
            }
         }

      }

      /**
       * Selects which MotionState and region drawTiles uses from its next call; restart sets 0.
       */
      public void setIndex(int index) {
         this.index = index;
      }

      public void setX(float x) {
         this.x = x;
      }

      public void setY(float y) {
         this.y = y;
      }
   }
}
