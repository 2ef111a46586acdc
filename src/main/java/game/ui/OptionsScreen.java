/*
 * Builds a settings panel on top of FadingPanel with two volume bars for music and sound effects,
 * each with minus and plus buttons, plus text buttons; when a cursor is enabled it also offers key
 * remapping through setup and defaults buttons. The constructor creates the widgets through
 * buildCloseButton and, in cursor mode, an InputMultiplexer whose second processor captures key
 * releases while remapping. Each render call draws the bars and labels, places the actors, then
 * calls handleInput, which moves a selection index with GUI keys or controller buttons and gives
 * the matching actor keyboard focus; onAccept then simulates a touch on that actor. Remapping
 * state in changeButtons and index_1 is shared by the setup button, the key-release processor and
 * drawControlsLabels.
 */
package game.ui;

import java.util.Iterator;

import app.blocks.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class OptionsScreen extends FadingPanel {
	/**
	 * Plus and minus buttons beside the music bar; render places them on every frame, 0.01 of the
	 * screen width outside the bar's ends and centred on its height.
	 */
	private Button firstRaiseImg,firstLowerImg;
	/**
	 * The same pair for the sound effects bar.
	 */
	private Button secondRaiseImg,secondLowerImg;
	/**
	 * button is only added to the stage without a cursor; setupBtn and defaultsBtn are only
	 * created with a cursor and stay null otherwise, so every use of them sits behind
	 * isCursorEnabled.
	 */
	private TextButton button, button2, setupBtn, defaultsBtn;
	/**
	 * Shows checked when sound effects are not muted; its listener flips the mute flag and saves.
	 */
	private CheckBox checkBox0;
	/**
	 * Shared multiplier for text scales and layout fractions; with 0.8 the title is centred on
	 * 0.495 × 0.8 = 0.396 of the screen width before the horizontal offset.
	 */
	private final float settingsPanelScale = 0.8f;
	/**
	 * Reused for every measured string; its width and height hold only for the text and font scale
	 * of the last setText call, so each draw measures right before it uses them.
	 */
	private final GlyphLayout txtLayout;
    private final float fontSize = 0.67f;
    /**
     * Bounds for left and right stepping of mSelectedoption; the constructor sets maxOption to 6
     * with a cursor and 5 without, matching the cases handleInput maps to actors.
     */
    public int minOption=0;
    public int maxOption=6;
    /**
     * Binding the next key release assigns while remapping: 0 forward, 1 backward, 2 eggs, 3 bomb,
     * 4 jump, 5 powerup; the same order picks the green row in drawControlsLabels.
     */
    int index_1=0;
    /**
     * True while the setup sequence waits for key releases; the defaults button and the sixth
     * release clear it.
     */
    boolean changeButtons=false;
    /**
     * Gate for the Enter key in handleInput: resetSelection clears it and every handled frame sets
     * it at its end, so Enter can only accept from the second handled frame on.
     */
    boolean okTriggered=false;
    /**
     * Fractions of the screen size added to panel coordinates; onPreRender overwrites
     * horizontalOffset with 0.17 each time, so its initial 0 only holds before that call.
     */
    private float verticalOffset=0.02f;
    private float horizontalOffset=0f;
    /**
     * Width and height of one volume cell in pixels; both stay 0, and the cells draw with no size,
     * until onPreRender derives them from the screen.
     */
    private float iconSpacing=0f;
    private float iconHeight=0f;
    private float settingsIconStride=1f;
    /**
     * Selected widget: 0 music minus, 1 music plus, 2 sound minus, 3 sound plus, then 4 setup, 5
     * defaults, 6 more with a cursor, or 4 privacy and 5 more without.
     */
    private int mSelectedoption=0;
    /**
     * Lets handleInput add the controller listener at most once, the first time it sees a
     * controller.
     */
    private boolean registerControllerListener=true;
    /**
     * Skin regions for the empty bar frame and for each filled volume cell.
     */
    private TextureRegion settingsBoxFrame, settingsIconFrame;
    /**
     * Built only when the cursor is enabled; null otherwise.
     */
    private InputMultiplexer mInputMultiplexer;

    /**
     * Creates all widgets first, so the cursor branch below can rely on the stage being populated,
     * then sets maxOption for the chosen layout.
     */
    public OptionsScreen(GameScreen game) {
        super(58, game);
        txtLayout = new GlyphLayout();
        contentWidth=0.76f;
        contentHeight=0.76f;
        settingsBoxFrame = gameScreen.getUiSkin().getRegion("hardbrown");
        settingsIconFrame = gameScreen.getUiSkin().getRegion("greenFill");

        buildCloseButton();
        hideCloseButton();
        setMaxAlpha(0);
        if (gameScreen.isCursorEnabled()){
        	mInputMultiplexer=new InputMultiplexer();
        	// The stage is added first, so InputMultiplexer hands it each event before the
        	// remapping processor, which only receives a key release the stage does not handle;
        	// all callbacks but keyUp do nothing.
        	mInputMultiplexer.addProcessor(this.getStage());
        	mInputMultiplexer.addProcessor(new InputProcessor() {

                @Override
                public boolean keyTyped(char character) {
                    return false;
                }

                @Override
                public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean mouseMoved(int screenX, int screenY) {
                    return false;
                }

                @Override
                public boolean scrolled(float amountX, float amountY) {
                    return false;
                }

                @Override
                public boolean touchDragged(int screenX, int screenY, int amount) {
                    return false;
                }

                @Override
                public boolean keyDown(int keyCode) {
                    return false;
                }

                @Override
                public boolean keyUp(int keyCode) {
                	// Runs on every key release, remapping or not: it writes pending preferences
                	// and reloads the bindings, so the value put by the previous release in a
                	// sequence is stored before the next one is handled.
                	gameScreen.getSave().getPreferences().flush();
                	gameScreen.getLevelScreen().getControls().loadKeyCodes();
                	// while remapping, the released key is bound to the current control
                	if(changeButtons){
                		// Stores the released key both in the live controls and under the
                		// preference name for the current step; these six names must stay the same
                		// as those the defaults button writes, or defaults and remapped keys end
                		// up in different entries.
                		switch(index_1){
                		case 0:
                			gameScreen.getLevelScreen().getControls().setForwardKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("forward", keyCode);
                			break;
                		case 1:
                			gameScreen.getLevelScreen().getControls().setBackwardKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("backward", keyCode);
                			break;
                		case 2:
                			gameScreen.getLevelScreen().getControls().setEggsKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("tEggs", keyCode);
                			break;
                		case 3:
                			gameScreen.getLevelScreen().getControls().setBombKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("tBomb", keyCode);
                			break;
                		case 4:
                			gameScreen.getLevelScreen().getControls().setJumpKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("jump", keyCode);
                			break;
                		case 5:
                			gameScreen.getLevelScreen().getControls().setPowerupKey(keyCode);
                			gameScreen.getSave().getPreferences().putInteger("powerup", keyCode);
                			break;
                		}
                			gameScreen.getEffectPlayer().playSound(23);
                			// Moves to the next binding; after the sixth release index_1 passes 5,
                			// wraps to 0 and ends the sequence, and the last binding is flushed
                			// and reloaded at once rather than on a further release.
                			index_1++;
                			if(index_1>5){
                				index_1=0;
                				changeButtons=false;
                				gameScreen.getSave().getPreferences().flush();
                            	gameScreen.getLevelScreen().getControls().loadKeyCodes();
                			}
                		}
                	// Returns false so the release is not consumed.
                	return false;
                }
        	});
        	maxOption=6;
        	}else{
        maxOption=5;
	}
    }

	/**
	 * Keyboard navigation only runs while navigation is enabled and the menu has input blocked;
	 * clearSelection unblocks it, which stops this branch until the menu blocks input again. At
	 * most one GUI key is handled per frame, checked in the order right, left, enter, escape,
	 * down, up.
	 */
	private void handleInput(Batch batch) {
		if (gameScreen.isNavigationEnabled() && gameScreen.getGameLogic().getMenu().getInputBlocked()) {
			// Right steps forward with onUpdate and left back with onShow within minOption and
			// maxOption; from 3, right gives 4 and left gives 2.
			if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiRightKey())) {
				onUpdate();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiLeftKey())) {
				onShow();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEnterKey())&&okTriggered) {
				onAccept();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiEscKey())) {
				clearSelection();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiDownKey())) {
				moveDown();
			} else if (Gdx.input.isKeyJustPressed(gameScreen.getLevelScreen().getControls().getGuiUpKey())) {
				moveUp();
			}
	        // Focus is set from mSelectedoption on every handled frame, so it follows the index
	        // rather than focus set elsewhere; the cursor layout maps 4 to 6 to setup, defaults
	        // and more, the other maps 4 and 5 to privacy and more.
	        if (gameScreen.isCursorEnabled()){
	        switch(mSelectedoption) {
	    case 0:
	    	getStage().setKeyboardFocus(firstLowerImg);
	        break;
	    case 1:
	    	getStage().setKeyboardFocus(firstRaiseImg);
	        break;
	    case 2:
	    	getStage().setKeyboardFocus(secondLowerImg);
	        break;
	    case 3:
	    	getStage().setKeyboardFocus(secondRaiseImg);
	        break;
	    case 4:
	    	getStage().setKeyboardFocus(setupBtn);
	        break;
	    case 5:
	    	getStage().setKeyboardFocus(defaultsBtn);
	        break;	
	    case 6:
	    	getStage().setKeyboardFocus(button2);
	        break;
	    }}else{
	    	 switch(mSelectedoption) {
	    	    case 0:
	    	    	getStage().setKeyboardFocus(firstLowerImg);
	    	        break;
	    	    case 1:
	    	    	getStage().setKeyboardFocus(firstRaiseImg);
	    	        break;
	    	    case 2:
	    	    	getStage().setKeyboardFocus(secondLowerImg);
	    	        break;
	    	    case 3:
	    	    	getStage().setKeyboardFocus(secondRaiseImg);
	    	        break;
	    	    case 4:
	    	    	getStage().setKeyboardFocus(button);
	    	        break;
	    	    case 5:
	    	    	getStage().setKeyboardFocus(button2);
	    	        break;	
	    	    }
	    	
	     }
			// Draws the bobbing highlight on whichever actor holds focus after the switch.
			if (getStage().getKeyboardFocus() != null) {
				drawBobbing(batch, getStage().getKeyboardFocus(),true);
			}
			okTriggered=true;
			
		}
		// Controller buttons are handled by a listener instead of per-frame polling; it only acts
		// while the game logic is in phase 100 and menu entry 3 is selected, and maps the ids
		// returned by six getters to the same actions the GUI keys use.
		if (gameScreen.getController() != null && registerControllerListener) {
	            // Cleared before adding so later frames do not register another listener.
	            registerControllerListener=false;
	            gameScreen.getController().addListener(new ControllerAdapter() {

	                @Override
	                public boolean buttonDown(Controller controller, int actionId) {
	                	if (gameScreen.getGameLogic().isPhase(100)&&gameScreen.getGameLogic().getMenu().isSelected(3)) {
	                        if (getGridOffset() == actionId) {
	                            onUpdate();
	                        } else if (getRowLimit() == actionId) {
	                            onShow();
	                        }else if (getCapacity() == actionId) {
	                            moveUp();
	                        } else if (getLeftMargin() == actionId) {
	                            moveDown();
	                        } else if (getTopMargin() == actionId) {
	                            onAccept();
	                        } else if (getRightMargin() == actionId) {
	                            clearSelection();
	                        }
	                	}
	                    // Defers to ControllerAdapter, which returns false, so the press is not
	                    // marked handled.
	                    return super.buttonDown(controller, actionId);
	                }

	                @Override
	                public boolean buttonUp(Controller controller, int actionId) {
	                    return super.buttonUp(controller, actionId);
	                }
	            });
    }
	}

	/**
	 * Builds every widget of the panel: four volume buttons, the sound checkbox and the text
	 * buttons. Only sizes and listeners are set here; render sets positions on every frame.
	 */
	private void buildCloseButton() {
        // ButtonA
        firstRaiseImg = new Button(gameScreen.getPlusButton());
        firstRaiseImg.setChecked(false);
        // Each volume button is 0.045 × 2.75 × 0.5 = 0.061875 of the screen width by 0.075 × 2.75
        // × 0.5 = 0.103125 of its height, about 79 × 74 pixels at 1280 × 720.
        firstRaiseImg.setSize(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        firstRaiseImg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent evt, float x, float y) {
                gameScreen.getEffectPlayer().playSound(23);
                // Keeps music volume at or below 10; the click sound plays even when the limit is
                // already reached.
                if(gameScreen.getEffectPlayer().getMusicVolume()<10) {
                    gameScreen.getEffectPlayer().increaseMusicVolume();
                }
            }
        });
        // Create Button to Lower the music volume
        firstLowerImg = new Button(gameScreen.getMinusButton());
        firstLowerImg.setChecked(false);
        firstLowerImg.setSize(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        firstLowerImg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent evt, float x, float y) {
                gameScreen.getEffectPlayer().playSound(23);
                // Keeps music volume at or above 0.
                if(gameScreen.getEffectPlayer().getMusicVolume()>0) {
                    gameScreen.getEffectPlayer().decreaseMusicVolume();
                }
            }
        });

        getStage().addActor(firstRaiseImg);
        getStage().addActor(firstLowerImg);
        // ButtonB
        secondRaiseImg = new Button(gameScreen.getPlusButton());
        secondRaiseImg.setChecked(false);
        secondRaiseImg.setSize(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        secondRaiseImg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent evt, float x, float y) {
            	gameScreen.getEffectPlayer().playSound(23);
                // Sound effects use the same 0 to 10 range as music, checked before each step.
                if(gameScreen.getEffectPlayer().getSfxVolume()<10) {
                    gameScreen.getEffectPlayer().increaseSfxVolume();
                }
            }
        });
        // Create Button to Lower the sound volume
        secondLowerImg = new Button(gameScreen.getMinusButton());
        secondLowerImg.setChecked(false);
        secondLowerImg.setSize(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        secondLowerImg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent evt, float x, float y) {
                gameScreen.getEffectPlayer().playSound(23);
                if(gameScreen.getEffectPlayer().getSfxVolume()>0) {
                    gameScreen.getEffectPlayer().decreaseSfxVolume();
                }
            }
        });

        // Checked state is the inverse of the mute flag at build time.
        boolean sound_status = !gameScreen.getEffectPlayer().isSfxMuted();
        checkBox0 = new CheckBox("", gameScreen.getCheckBoxStyle());
        checkBox0.setChecked(sound_status);
        checkBox0.setSize(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);

        checkBox0.getLabel().setFontScale(getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
        // Pads the label by half of the label width measured at this point.
        checkBox0.getLabelCell().padLeft(checkBox0.getLabel().getWidth()/2f);

        checkBox0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // touchDown flips the mute flag and saves at once; touchUp then re-reads the flag,
                // so the checked state follows the flag rather than the checkbox's own toggle.
                boolean sound_status = gameScreen.getEffectPlayer().isSfxMuted();
                gameScreen.getEffectPlayer().setSfxMuted(!sound_status);
                gameScreen.getSave().save();
                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                boolean sound_status = !gameScreen.getEffectPlayer().isSfxMuted();
                checkBox0.setChecked(sound_status);
                // Feedback plays only when sound effects were just turned on.
                if(sound_status)gameScreen.getGame().playFeedback();
            }
        });
        getStage().addActor(secondRaiseImg);
        getStage().addActor(secondLowerImg);

		button = new TextButton(gameScreen.translate("BUTTON_LABEL_PRIVACY"),
				gameScreen.getMenuButtonStyle());
        // The privacy button is 0.35 × 0.65 = 0.2275 of the width by 0.232 × 0.55 = 0.1276 of the
        // height.
        button.setSize(getScreenWidth() * 0.35f * 0.65f, getScreenHeight() * 0.232f * 0.55f);
        // Label scale is width × 0.35 × 0.0014 × 0.67 × 2.2 ≈ width × 0.000722 times speedFactor,
        // about 0.92 × speedFactor at 1280 wide; the height factor uses 0.0024, about 0.89 ×
        // speedFactor at 720 high.
        button.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
        
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	// The action runs in touchUp, which onAccept also reaches with its synthetic
            	// event; it unchecks the button and opens the external privacy page through
            	// Gdx.net.openURI.
            	gameScreen.getEffectPlayer().playSound(23);
            	OptionsScreen.this.button.setChecked(false);
            	Gdx.net.openURI("https://www.game-studio.example/privacypolicy/");
            }
        });
		button2 = new TextButton(gameScreen.translate("BUTTON_LABEL_MORE"),
            gameScreen.getMenuButtonStyle());
		// Without a cursor the more button matches the privacy button's size; with a cursor it
		// shrinks to 0.1575 × 0.1044 of the screen to fit in a row of three.
		if (!gameScreen.isCursorEnabled()){
		button2.setSize(getScreenWidth() * 0.35f * 0.65f, getScreenHeight() * 0.232f * 0.55f);
		
		button2.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		}
		else{
			button2.setSize(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
			button2.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		}
        button2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	gameScreen.getEffectPlayer().playSound(23);
            	button2.setChecked(false);
            	// Opens an external page the same way as the privacy button, after the click sound
            	// and unchecking.
            	Gdx.net.openURI("https://www.game-studio.example/?utm_source=moregames&utm_medium=button");
               
            }
        });
		getStage().addActor(button2);
		// On tablets only the privacy button's label is rescaled, with width factor 0.0016 instead
		// of 0.0014, about 14% wider; the height factor stays the same.
		if (gameScreen.getGame().isTablet()) {
		    button.getLabel().setFontScale((Gdx.app.getGraphics().getWidth() * 0.35f * 0.0016f)*fontSize*GameScreen.speedFactor*2.2f, (Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f)*GameScreen.speedFactor*fontSize*2.2f);        }
		
		// Without a cursor the privacy button goes on stage; with a cursor it never does, and the
		// setup and defaults buttons take its place.
		if (!gameScreen.isCursorEnabled()){
		getStage().addActor(button);
		}
		else{
			setupBtn = new TextButton(gameScreen.translate("BUTTON_LABEL_SETUP"),
				    gameScreen.getMenuButtonStyle());
			setupBtn.setSize(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
       setupBtn.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
        setupBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	gameScreen.getEffectPlayer().playSound(23);
            	setupBtn.setChecked(false);
            	// start remapping the controls from the first one
            	changeButtons=true;
            	index_1=0;
               
            }
        });
  		defaultsBtn = new TextButton(gameScreen.translate("BUTTON_LABEL_DEFAULTS"),
			    gameScreen.getMenuButtonStyle());
				defaultsBtn.setSize(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
	        defaultsBtn.getLabel().setFontScale(Gdx.app.getGraphics().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, Gdx.app.getGraphics().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		 defaultsBtn.addListener(new InputListener() {
	            @Override
	            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

	                return true; //return TRUE, so touchUp is received

	            }

	            @Override
	            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	            	// Stops any remapping in progress, writes the default key codes under the same
	            	// six preference names the remapping processor uses, flushes them and reloads
	            	// the live bindings so the labels show them on the next frame.
	            	defaultsBtn.setChecked(false);
	            	changeButtons=false;
	            	index_1=0;
	            	gameScreen.getEffectPlayer().playSound(23);
	            	gameScreen.getSave().getPreferences().putInteger("jump", 62);
	            	gameScreen.getSave().getPreferences().putInteger("forward", 32);
	            	gameScreen.getSave().getPreferences().putInteger("backward", 29);
	            	gameScreen.getSave().getPreferences().putInteger("tBomb", 30);
	            	gameScreen.getSave().getPreferences().putInteger("tEggs", 34);
					gameScreen.getSave().getPreferences().putInteger("powerup", 33);
					gameScreen.getSave().getPreferences().flush();
	            	gameScreen.getLevelScreen().getControls().loadKeyCodes();
	               
	            }
	        });
		getStage().addActor(setupBtn);
		getStage().addActor(defaultsBtn);
		}
    }
	
	 /**
	  * Draws the title, music and sound labels. Font scale is set before each txtLayout.g call,
	  * since the offsets use txtLayout.width and txtLayout.height from that layout.
	  */
	 public void drawSettingsPanel(Batch batch) {

	        // --- TITLE TEXT ---
	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("TITLE_SETTINGS"));
	        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        // Title scale is width × 0.0004 × 2 × 0.8 = width × 0.00064, about 0.82 at 1280 wide,
	        // and height × 0.00144, about 1.04 at 720 high; tablets use 0.00048 for the width
	        // factor.
	        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.0004f *2f* settingsPanelScale, getScreenHeight() * 0.0009f *2f* settingsPanelScale);
	        if (gameScreen.getGame().isTablet()) gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth() * 0.00048f * 2f * settingsPanelScale, getScreenHeight() * 0.0009f * 2f * settingsPanelScale);
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // Centred on 0.396 of the width plus horizontalOffset; y is 0.764 of the height plus
	        // verticalOffset, lowered by half the text height.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.width / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * settingsPanelScale * 0.955f - txtLayout.height / 2f + verticalOffset * getScreenHeight());

	        // --- SFX / MUSIC TEXT ---
	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_MUSIC"));
	        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        // Labels use 1.3 instead of 2, giving scales of about 0.53 and 0.67 at 1280 × 720.
	        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(gameScreen.getGame().isTablet())gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);

	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // Centred like the title; y is verticalOffset plus 0.8 × 0.77 = 0.616 of the height,
	        // so 0.636 of it with the default offset 0.02.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.width / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.77000004f);

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_SOUND"));
	        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(gameScreen.getGame().isTablet())gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // The sound label sits at 0.8 × 0.56 = 0.448 of the height plus verticalOffset, below
	        // the music label.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.width / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.56f);

	        // --- CONTROLS TEXT ---
	        if (!gameScreen.isCursorEnabled()){
	        	 // Without a cursor the binding labels only appear when navigation is enabled and
	        	 // a controller is connected; with a cursor, where remapping exists, they always
	        	 // appear.
	        	 if (gameScreen.isNavigationEnabled() && gameScreen.getController() != null) {
	        		 drawControlsLabels(batch);
	        	 }
	        }
	        else{
	        	  drawControlsLabels(batch);
	        }
	    }
	 /**
	  * Draws the six bindings in two columns of three rows around panelX. Rows step down by
	  * txtLayout.height + spacing; all entries share one font scale, so the step stays the same.
	  */
	 public void drawControlsLabels(Batch batch) {

		 // panelX is 0.17 + 0.4 = 0.57 of the width once onPreRender has set horizontalOffset;
		 // panelY is verticalOffset plus 0.216 of the height, 0.236 with the default offset.
		 float panelX = getScreenWidth() * horizontalOffset + getScreenWidth() * settingsPanelScale * 0.5f;
		 float panelY = getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.27f;

	        // Gap between rows of 0.008 of the screen height.
	        float spacing = getScreenHeight() * settingsPanelScale * 0.01f;

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_CONTROLS"));
	        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(gameScreen.getGame().isTablet())gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // The heading sits 0.8 × 0.08 = 0.064 of the height above panelY, centred like the
	        // other labels.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.width / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * settingsPanelScale * 0.08f + panelY);

	        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        // Entries use the 0.85 factor, about 1280 × 0.000272 ≈ 0.35 for the width scale; this
	        // single scale covers all six rows and the green overdraw.
	        gameScreen.getGameManager().getRenderContext().getFont().getData().setScale( getScreenWidth()*0.0004f*0.85f*settingsPanelScale, getScreenHeight()*0.0009f*0.85f*settingsPanelScale);
	        if(gameScreen.getGame().isTablet())gameScreen.getGameManager().getRenderContext().getFont().getData().setScale(getScreenWidth()*0.00048f*0.85f*settingsPanelScale, getScreenHeight()*0.0009f*0.85f*settingsPanelScale);
	        textBuffer.clear();
	        // Each entry is the translated name followed by the key's libGDX name from
	        // Input.Keys.toString.
	        textBuffer.append(gameScreen.translate("LABEL_FOWARD") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getForwardKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // Left column: forward, backward, throw eggs. Each ends txtLayout.width plus 0.025 of the
	        // screen width before panelX.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY);

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_BACKWARD") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getBackwardKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY - txtLayout.height - spacing);

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_TRHOW_EGG") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getEggsKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*2));

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_THROW_BOMB") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getBombKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        // Right column: bomb, jump and superpower, each starting 0.025 of the width after
	        // panelX on the same three rows as the left column.
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY);

	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_JUMP_ACTION") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getJumpKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*1));


	        textBuffer.clear();
	        textBuffer.append(gameScreen.translate("LABEL_SUPERPOWER") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getPowerupKey()));
	        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
	        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*2));
	        // highlight the control that is being remapped
	        if (changeButtons){
	        switch (index_1){
	        case 0:
	        	textBuffer.clear();
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
		        textBuffer.append(gameScreen.translate("LABEL_FOWARD") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getForwardKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY);
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        case 1:
	        	textBuffer.clear();
	        	gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
		        textBuffer.append(gameScreen.translate("LABEL_BACKWARD") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getBackwardKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY - txtLayout.height - spacing);
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        case 2:
	        	textBuffer.clear();
	        	gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
		        textBuffer.append(gameScreen.translate("LABEL_TRHOW_EGG") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getEggsKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX - txtLayout.width - getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*2));
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        case 3:
	        	textBuffer.clear();
	        	gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
	        	textBuffer.append(gameScreen.translate("LABEL_THROW_BOMB") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getBombKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY);
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        case 4:
	        	textBuffer.clear();
	        	gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
	        	textBuffer.append(gameScreen.translate("LABEL_JUMP_ACTION") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getJumpKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*1));
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        case 5:
	        	textBuffer.clear();
	        	gameScreen.getGameManager().getRenderContext().getFont().setColor(0, 1, 0, 1);
	        	textBuffer.append(gameScreen.translate("LABEL_SUPERPOWER") + ": " + Input.Keys.toString(gameScreen.getLevelScreen().getControls().getPowerupKey()));
		        txtLayout.setText(gameScreen.getGameManager().getRenderContext().getFont(), textBuffer);
		        gameScreen.getGameManager().getRenderContext().getFont().draw(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.height)*2));
		        gameScreen.getGameManager().getRenderContext().getFont().setColor(1, 1, 1, 1);
	        break;
	        }
		 }
	    }

    /**
     * Null unless the cursor is enabled, as only then does the constructor build it.
     */
    public InputMultiplexer getInputMultiplexer() {
        return mInputMultiplexer;
    }

    /**
     * Returns to the music minus button and locks Enter until handleInput has run one more frame.
     */
    public void resetSelection() {
        mSelectedoption = 0;
        okTriggered = false;
    }

    public void refresh() {}

    /**
     * Moves down the grid: 0 to 2, 1 to 3, 2 to 4, 3 to 6, 4 to 5; 5 and 6 stay put. The sound
     * only plays when the index changes.
     */
    protected void moveDown() {
        int selected = mSelectedoption;
        if (selected < 3 && selected + 2 < 6) {
            selected += 2;
            mSelectedoption = selected;
            gameScreen.getEffectPlayer().playSound(45);
        } else if (selected == 4) {
            mSelectedoption = 5;
            gameScreen.getEffectPlayer().playSound(45);
        } else if (selected == 3) {
            mSelectedoption = 6;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Drops focus and unblocks the menu's input, which makes handleInput skip its keyboard branch
     * from then on.
     */
    protected void clearSelection() {
        getStage().setKeyboardFocus(null);
        gameScreen.getGameLogic().getMenu().setInputBlocked(false);
        gameScreen.getEffectPlayer().playSound(45);
    }

    /**
     * Undoes the moves of moveDown: 2 to 0, 3 to 1, 4 to 2, 6 to 3, 5 to 4; 0 and 1 stay put.
     */
    protected void moveUp() {
        int selected = mSelectedoption;
        if (selected - 2 >= 0 && selected != 6 && selected != 5) {
            selected -= 2;
            mSelectedoption = selected;
            gameScreen.getEffectPlayer().playSound(45);
        } else if (selected == 6) {
            mSelectedoption = 3;
            gameScreen.getEffectPlayer().playSound(45);
        } else if (selected == 5) {
            mSelectedoption = 4;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * A fraction of the screen height added to every panel y; onPreRender also copies it into
     * offsetY3.
     */
    public void setVerticalOffset(float verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPause() {}

    /**
     * Fires a synthetic touchDown and touchUp on the visible actor that holds keyboard focus; the
     * stage has at most one focused actor, so at most one is activated. The text buttons run their
     * actions from touchUp, so this reaches them like a real press.
     */
    @Override
    protected void onAccept() {
        // simulate a click (touch down and touch up) on the matching actors
        Iterator iterator = getStage().getActors().iterator();
        while (iterator.hasNext()) {
            Actor actor = (Actor) iterator.next();
            if (actor.hasKeyboardFocus() && actor.isVisible()) {
                InputEvent touchDown = new InputEvent();
                touchDown.setType(InputEvent.Type.touchDown);
                actor.fire(touchDown);
                InputEvent touchUp = new InputEvent();
                touchUp.setType(InputEvent.Type.touchUp);
                actor.fire(touchUp);
            }
        }
    }

    /**
     * Steps the selection one back, stopping at minOption; handleInput calls it for the GUI left
     * key and the controller listener for one of its buttons.
     */
    @Override
    protected void onShow() {
        int selected = mSelectedoption;
        if (selected > minOption) {
            selected--;
            mSelectedoption = selected;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Steps one forward, stopping at maxOption, 6 with a cursor and 5 without.
     */
    @Override
    protected void onUpdate() {
        int selected = mSelectedoption;
        if (selected < maxOption) {
            selected++;
            mSelectedoption = selected;
            gameScreen.getEffectPlayer().playSound(45);
        }
    }

    /**
     * Draws the panel base through super.render, then in one batch pass the two bars and their
     * cells, places the actors and draws the text; input is handled only after batch.end.
     */
    @Override
    public void render(Batch batch) {
        super.render(batch);
        batch.begin();
        // The bar is 0.258 of the width by 0.1013 of the height, centred on horizontalOffset of
        // the width plus half the content width.
        float barWidth = 0.258F * getScreenWidth();
        float barHeight = 0.1013F * getScreenHeight();
        float barX = horizontalOffset * getScreenWidth() + getContentWidth() / 2.0F - barWidth * 0.5F;
        // Music bar at 0.6 of the content height and sound bar at 0.39, both shifted by
        // verticalOffset.
        float musicBarY = verticalOffset * getScreenHeight() + 0.6F * getContentHeight();
        float soundBarY = verticalOffset * getScreenHeight() + 0.39000002F * getContentHeight();
        // music volume bar
        batch.draw(settingsBoxFrame, barX, musicBarY, barWidth, barHeight);
        int i = 0;
        // One cell per music volume step. Cell j starts at barX + 0.005W + j × (iconSpacing −
        // 0.005W); with iconSpacing 0.0295W, cells are 0.0295W wide and 0.0245W apart, overlapping
        // by 0.005W. At volume 10 the last cell ends 0.005 + 9 × 0.0245 + 0.0295 = 0.255 of the
        // width past barX, inside the 0.258 bar.
        for (int j = 0; j < gameScreen.getEffectPlayer().getMusicVolume(); j++) {
            float step = j;
            float fillX = iconSpacing * step + barX - step * (getScreenWidth() * 0.005F) + getScreenWidth() * 0.005F;
            batch.draw(settingsIconFrame, fillX, barHeight * 0.5F + musicBarY - iconHeight * 0.5F, iconSpacing, iconHeight);
        }
        float halfBarHeight = barHeight * 0.5F;
        firstRaiseImg.setY(musicBarY + halfBarHeight - firstRaiseImg.getHeight() * 0.5F);
        float barRight = barX + barWidth;
        firstRaiseImg.setX(getScreenWidth() * 0.01F + barRight);
        firstLowerImg.setY(firstRaiseImg.getY());
        firstLowerImg.setX(barX - firstLowerImg.getWidth() - getScreenWidth() * 0.01F);
        // sound volume bar
        batch.draw(settingsBoxFrame, barX, soundBarY, barWidth, barHeight);
        // i is still 0 here; same cell layout as the music bar, counting sound effects volume.
        for (; i < gameScreen.getEffectPlayer().getSfxVolume(); i++) {
            float step = i;
            float fillX = iconSpacing * step + barX - step * (getScreenWidth() * 0.005F) + getScreenWidth() * 0.005F;
            batch.draw(settingsIconFrame, fillX, soundBarY + halfBarHeight - iconHeight * 0.5F, iconSpacing, iconHeight);
        }
        secondRaiseImg.setY(soundBarY + halfBarHeight - secondRaiseImg.getHeight() * 0.5F);
        secondRaiseImg.setX(barRight + getScreenWidth() * 0.01F);
        secondLowerImg.setY(secondRaiseImg.getY());
        secondLowerImg.setX(barX - secondLowerImg.getWidth() - getScreenWidth() * 0.01F);
        // Placed on every frame even when not on stage; its right edge ends 0.005 of the width
        // left of the content centre.
        button.setX(getLeftEdge() + getContentWidth() * 0.5F - button.getWidth() - getScreenWidth() * 0.005F);
        button.setY(getContentHeight() * 0.08F);
        // Cursor row: three buttons of setupBtn's width w around centre c = leftEdge +
        // contentWidth / 2, with setup at c − 1.5w − 0.015W, defaults at c − 0.5w − 0.01W and more
        // at c + 0.5w − 0.005W, leaving 0.005W between neighbours and the row 0.01W left of
        // centre.
        if (gameScreen.isCursorEnabled()) {
            setupBtn.setY(getContentHeight() * 0.07F);
            defaultsBtn.setY(getContentHeight() * 0.07F);
            setupBtn.setX(getLeftEdge() + getContentWidth() * 0.5F - setupBtn.getWidth() * 1.5F - getScreenWidth() * 0.015F);
            defaultsBtn.setX(getLeftEdge() + getContentWidth() * 0.5F - setupBtn.getWidth() * 0.5F - getScreenWidth() * 0.01F);
            button2.setX(getLeftEdge() + getContentWidth() * 0.5F + setupBtn.getWidth() * 0.5F - getScreenWidth() * 0.005F);
            button2.setY(defaultsBtn.getY());
        } else {
            // Without a cursor the more button starts 0.01 of the width past the privacy button's
            // right edge, so the equal-sized pair is symmetric around the content centre.
            button2.setX(button.getX() + button.getWidth() + getScreenWidth() * 0.01F);
            button2.setY(button.getY());
        }
        drawSettingsPanel(batch);
        batch.end();
        // Handled after batch.end; handleInput hands the batch on to drawBobbing for the focused
        // actor.
        handleInput(batch);
    }

    @Override
    public void onPreRender() {
        super.onPreRender();
        horizontalOffset = 0.16999999F;
        offsetX2 = 0.16999999F;
        offsetY3 = verticalOffset;
        iconSpacing = getScreenWidth() * 0.0295F;
        iconHeight = getScreenHeight() * 0.086F;
    }

}
