package game.ui;

import java.util.Iterator;

import app.blocks.GameScreen;

import m1.n_2;

import o2.p_2;

import w1.o_2;

/**
 * Options panel with music and sound volume bars and link buttons. On desktop it also has key
 * remapping (setup and defaults buttons). Focus indices: 0/1 are music minus/plus, 2/3 are sound
 * minus/plus. Index 4 is setup on desktop and the privacy button otherwise. Index 5 is defaults on
 * desktop and button2 otherwise. Index 6 is button2 and exists on desktop only.
 */
public class OptionsScreen extends FadingPanel {
	private o2.a_2 firstRaiseImg,firstLowerImg;
	private o2.a_2 secondRaiseImg,secondLowerImg;
	private p_2 button, button2, setupBtn, defaultsBtn;
	private o2.c_2 checkBox0;
	private final float settingsPanelScale = 0.8f;
	private final w1.e_2 txtLayout;
    private final float fontSize = 0.67f;
    /**
     * Left/right navigation keeps mSelectedoption within minOption..maxOption. The constructor
     * sets maxOption to 6 on desktop and 5 otherwise, matching the focus switch in handleInput.
     */
    public int minOption=0;
    public int maxOption=6;
    /**
     * Control being remapped while changeButtons is set: 0 forward, 1 backward, 2 throw eggs, 3
     * throw bomb, 4 jump, 5 powerup. The key handler, the highlight in drawControlsLabels and this
     * order must stay in step.
     */
    int index_1=0;
    boolean changeButtons=false;
    /**
     * Stays false until handleInput has completed one pass, so an accept key seen on that first
     * pass does not trigger onAccept. resetSelection clears it again.
     */
    boolean okTriggered=false;
    private float verticalOffset=0.02f;
    private float horizontalOffset=0f;
    private float iconSpacing=0f;
    private float iconHeight=0f;
    private float settingsIconStride=1f;
    private int mSelectedoption=0;
    /**
     * The controller listener must be registered only once. This flag is cleared on the first pass
     * that finds a controller.
     */
    private boolean registerControllerListener=true;
    private o_2 settingsBoxFrame, settingsIconFrame;
    private m1.m_2 mInputMultiplexer;

    /**
     * The panel starts with the close button hidden and a max alpha of 0. Only desktop builds
     * create mInputMultiplexer; elsewhere getInputMultiplexer returns null.
     */
    public OptionsScreen(GameScreen game) {
        super(58, game);
        txtLayout = new w1.e_2();
        panelWidthScale=0.76f;
        panelHeightScale=0.76f;
        settingsBoxFrame = game2.getAtlas().u("hardbrown");
        settingsIconFrame = game2.getAtlas().u("greenFill");

        buildCloseButton();
        hideCloseButton();
        setMaxAlpha(0);
        if (game2.isDesktop()){
        	mInputMultiplexer=new m1.m_2();
        	// The stage is added before the remapping processor, so it sits ahead of the remapping
        	// listener in the multiplexer.
        	mInputMultiplexer.a(this.getStage());
        	mInputMultiplexer.a(new n_2() {

                @Override
                public boolean D(char character) {
                    return false;
                }

                @Override
                public boolean m(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean e(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean g(int screenX, int screenY, int pointer, int button) {
                    return false;
                }

                @Override
                public boolean f(int screenX, int screenY) {
                    return false;
                }

                @Override
                public boolean n(float amountX, float amountY) {
                    return false;
                }

                @Override
                public boolean o(int screenX, int screenY, int amount) {
                    return false;
                }

                @Override
                public boolean t(int keyCode) {
                    return false;
                }

                // On desktop every key release flushes preferences and reloads the bindings, even
                // when no remapping is active. The handler always returns false.
                @Override
                public boolean u(int keyCode) {
                	game2.getSettings().getPreferences().flush();
                	game2.getScreenManager().getGameplay().getKeyBindings().reload();
                	// while remapping, the released key is bound to the current control
                	if(changeButtons){
                		// While remapping, the released key goes to the control at index_1 and is
                		// stored under that control's preference name. Any other index_1 value
                		// writes nothing.
                		switch(index_1){
                		case 0:
                			game2.getScreenManager().getGameplay().getKeyBindings().setForwardKey(keyCode);
                			game2.getSettings().getPreferences().b("forward", keyCode);
                			break;
                		case 1:
                			game2.getScreenManager().getGameplay().getKeyBindings().setBackwardKey(keyCode);
                			game2.getSettings().getPreferences().b("backward", keyCode);
                			break;
                		case 2:
                			game2.getScreenManager().getGameplay().getKeyBindings().setThrowEggsKey(keyCode);
                			game2.getSettings().getPreferences().b("tEggs", keyCode);
                			break;
                		case 3:
                			game2.getScreenManager().getGameplay().getKeyBindings().setThrowBombKey(keyCode);
                			game2.getSettings().getPreferences().b("tBomb", keyCode);
                			break;
                		case 4:
                			game2.getScreenManager().getGameplay().getKeyBindings().setJumpKey(keyCode);
                			game2.getSettings().getPreferences().b("jump", keyCode);
                			break;
                		case 5:
                			game2.getScreenManager().getGameplay().getKeyBindings().setPowerupKey(keyCode);
                			game2.getSettings().getPreferences().b("powerup", keyCode);
                			break;
                		}
                			// The confirm sound plays and the index advances even when the switch
                			// matched nothing. After index 5 it wraps to 0, ends remapping and
                			// saves and reloads the new bindings.
                			game2.getAudio().playSound(23);
                			index_1++;
                			if(index_1>5){
                				index_1=0;
                				changeButtons=false;
                				game2.getSettings().getPreferences().flush();
                            	game2.getScreenManager().getGameplay().getKeyBindings().reload();
                			}
                		}
                	return false;
                }
        	});
        	// Seven focus targets on desktop (0..6): setup, defaults and button2 follow the four
        	// volume buttons.
        	maxOption=6;
        	}else{
        // Six focus targets elsewhere (0..5): button and button2 follow the four volume buttons.
        maxOption=5;
	}
    }

	/**
	 * Keyboard navigation runs only in navigation mode while the menu is open. Only the first
	 * matching key acts on each pass. Stage focus is then set from mSelectedoption.
	 */
	private void handleInput(w1.b_2 batch) {
		if (game2.isNavigationMode() && game2.getScreenManager().getMenu().isOpen()) {
			if (m1.i_2.d.g(game2.getMenuInput().getKeys().getRightKey())) {
				onUpdate();
			} else if (m1.i_2.d.g(game2.getMenuInput().getKeys().getLeftKey())) {
				onShow();
			} else if (m1.i_2.d.g(game2.getMenuInput().getKeys().getAcceptKey())&&okTriggered) {
				onAccept();
			} else if (m1.i_2.d.g(game2.getMenuInput().getKeys().getBackKey())) {
				clearSelection();
			} else if (m1.i_2.d.g(game2.getMenuInput().getKeys().getDownKey())) {
				moveDown();
			} else if (m1.i_2.d.g(game2.getMenuInput().getKeys().getUpKey())) {
				moveUp();
			}
	        // These switches map focus indices to actors and must match maxOption. On desktop,
	        // index 4 is setupBtn; elsewhere it is the privacy button.
	        if (game2.isDesktop()){
	        switch(mSelectedoption) {
	    case 0:
	    	getStage().o0(firstLowerImg);
	        break;
	    case 1:
	    	getStage().o0(firstRaiseImg);
	        break;
	    case 2:
	    	getStage().o0(secondLowerImg);
	        break;
	    case 3:
	    	getStage().o0(secondRaiseImg);
	        break;
	    case 4:
	    	getStage().o0(setupBtn);
	        break;
	    case 5:
	    	getStage().o0(defaultsBtn);
	        break;	
	    case 6:
	    	getStage().o0(button2);
	        break;
	    }}else{
	    	 switch(mSelectedoption) {
	    	    case 0:
	    	    	getStage().o0(firstLowerImg);
	    	        break;
	    	    case 1:
	    	    	getStage().o0(firstRaiseImg);
	    	        break;
	    	    case 2:
	    	    	getStage().o0(secondLowerImg);
	    	        break;
	    	    case 3:
	    	    	getStage().o0(secondRaiseImg);
	    	        break;
	    	    case 4:
	    	    	getStage().o0(button);
	    	        break;
	    	    case 5:
	    	    	getStage().o0(button2);
	    	        break;	
	    	    }
	    	
	     }
			if (getStage().i0() != null) {
				drawFocus(batch, getStage().i0(),true);
			}
			// Set after the first pass, so accept is honoured from the next pass on.
			okTriggered=true;
			
		}
		if (game2.getController() != null && registerControllerListener) {
	            registerControllerListener=false;
	            game2.getController().b(new t1.b_2() {

	                @Override
	                public boolean c(t1.a_2 controller, int actionId) {
	                	// Controller input is ignored until hasElapsed(100) is true and the menu
	                	// is in state 3.
	                	if (game2.getScreenManager().hasElapsed(100)&&game2.getScreenManager().getMenu().isInState(3)) {
	                        if (getRightButton() == actionId) {
	                            onUpdate();
	                        } else if (getLeftButton() == actionId) {
	                            onShow();
	                        }else if (getUpButton() == actionId) {
	                            moveUp();
	                        } else if (getDownButton() == actionId) {
	                            moveDown();
	                        } else if (getAcceptButton() == actionId) {
	                            onAccept();
	                        } else if (getBackButton() == actionId) {
	                            clearSelection();
	                        }
	                	}
	                    return super.c(controller, actionId);
	                }

	                @Override
	                public boolean d(t1.a_2 controller, int actionId) {
	                    return super.d(controller, actionId);
	                }
	            });
    }
	}

	/**
	 * Builds every control in the panel. setupBtn and defaultsBtn exist only on desktop and stay
	 * null elsewhere, so any use of them must sit behind isDesktop.
	 */
	private void buildCloseButton() {
        // ButtonA
        firstRaiseImg = new o2.a_2(game2.getPlusButtonStyle());
        firstRaiseImg.Y0(false);
        firstRaiseImg.W(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        firstRaiseImg.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 evt, float x, float y) {
                game2.getAudio().playSound(23);
                // Music volume runs from 0 to 10. The click sound plays even when the volume is
                // already at the limit.
                if(game2.getAudio().getMusicVolume()<10) {
                    game2.getAudio().increaseMusicVolume();
                }
            }
        });
        // Create Button to Lower the music volume
        firstLowerImg = new o2.a_2(game2.getMinusButtonStyle());
        firstLowerImg.Y0(false);
        firstLowerImg.W(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        firstLowerImg.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 evt, float x, float y) {
                game2.getAudio().playSound(23);
                // Never decreases below 0.
                if(game2.getAudio().getMusicVolume()>0) {
                    game2.getAudio().decreaseMusicVolume();
                }
            }
        });

        getStage().S(firstRaiseImg);
        getStage().S(firstLowerImg);
        // ButtonB
        secondRaiseImg = new o2.a_2(game2.getPlusButtonStyle());
        secondRaiseImg.Y0(false);
        secondRaiseImg.W(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        secondRaiseImg.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 evt, float x, float y) {
            	game2.getAudio().playSound(23);
                // Sound volume uses the same 0 to 10 range.
                if(game2.getAudio().getSoundVolume()<10) {
                    game2.getAudio().increaseSoundVolume();
                }
            }
        });
        // Create Button to Lower the sound volume
        secondLowerImg = new o2.a_2(game2.getMinusButtonStyle());
        secondLowerImg.Y0(false);
        secondLowerImg.W(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);
        secondLowerImg.j(new p2.c_2() {
            @Override
            public void l(n2.f_2 evt, float x, float y) {
                game2.getAudio().playSound(23);
                if(game2.getAudio().getSoundVolume()>0) {
                    game2.getAudio().decreaseSoundVolume();
                }
            }
        });

        // The checkbox starts from the stored sound option.
        boolean sound_status = game2.getSettings().getSoundOption().isEnabled();
        checkBox0 = new o2.c_2("", game2.getCheckBoxStyle());
        checkBox0.Y0(sound_status);
        checkBox0.W(getScreenWidth()*0.045f*2.75f*0.5f, getScreenHeight()*0.075f*2.75f*0.5f);

        checkBox0.d1().n0(getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
        checkBox0.e1().e(checkBox0.d1().G()/2f);

        checkBox0.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {

                // The toggle and save happen on touch down. Touch up only re-reads the setting, so
                // the checkbox shows the stored value.
                boolean sound_status = !game2.getSettings().getSoundOption().isEnabled();
                game2.getSettings().getSoundOption().setEnabled(sound_status);
                game2.getSettings().save();
                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                boolean sound_status = game2.getSettings().getSoundOption().isEnabled();
                checkBox0.Y0(sound_status);
                // Feedback plays only when sound has just been enabled.
                if(sound_status)game2.getPlatform().playFeedback();
            }
        });
        getStage().S(secondRaiseImg);
        getStage().S(secondLowerImg);

		button = new p_2(game2.getString("BUTTON_LABEL_PRIVACY"),
				game2.getTextButtonStyle());
        button.W(getScreenWidth() * 0.35f * 0.65f, getScreenHeight() * 0.232f * 0.55f);
        button.d1().n0(m1.i_2.a.p().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, m1.i_2.a.p().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
        
        button.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
            	game2.getAudio().playSound(23);
            	OptionsScreen.this.button.Y0(false);
            	m1.i_2.f.a("https://www.game-studio.example/privacypolicy/");
            }
        });
		button2 = new p_2(game2.getString("BUTTON_LABEL_MORE"),
            game2.getTextButtonStyle());
		// On desktop, button2 gets the smaller size shared with setupBtn and defaultsBtn, since
		// the three sit in one row.
		if (!game2.isDesktop()){
		button2.W(getScreenWidth() * 0.35f * 0.65f, getScreenHeight() * 0.232f * 0.55f);
		
		button2.d1().n0(m1.i_2.a.p().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, m1.i_2.a.p().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		}
		else{
			button2.W(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
			button2.d1().n0(m1.i_2.a.p().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, m1.i_2.a.p().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		}
        button2.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
            	game2.getAudio().playSound(23);
            	button2.Y0(false);
            	m1.i_2.f.a("https://www.game-studio.example/?utm_source=moregames&utm_medium=button");
               
            }
        });
		getStage().S(button2);
		// This must run after the earlier scaling of button, because it overrides that horizontal
		// scale.
		if (game2.getPlatform().usesWideText()) {
		    button.d1().n0((m1.i_2.a.p().getWidth() * 0.35f * 0.0016f)*fontSize*GameScreen.speedFactor*2.2f, (m1.i_2.a.p().getHeight() * 0.35f * 0.0024f)*GameScreen.speedFactor*fontSize*2.2f);        }
		
		// The privacy button is added to the stage only outside desktop. On desktop it is still
		// created and positioned in render, but setup and defaults take its place.
		if (!game2.isDesktop()){
		getStage().S(button);
		}
		else{
			setupBtn = new p_2(game2.getString("BUTTON_LABEL_SETUP"),
				    game2.getTextButtonStyle());
			setupBtn.W(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
       setupBtn.d1().n0(m1.i_2.a.p().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, m1.i_2.a.p().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
        setupBtn.j(new n2.g_2() {
            @Override
            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {

                return true; //return TRUE, so touchUp is received

            }

            @Override
            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
            	game2.getAudio().playSound(23);
            	setupBtn.Y0(false);
            	// start remapping the controls from the first one
            	changeButtons=true;
            	index_1=0;
               
            }
        });
  		defaultsBtn = new p_2(game2.getString("BUTTON_LABEL_DEFAULTS"),
			    game2.getTextButtonStyle());
				defaultsBtn.W(getScreenWidth() * 0.35f * 0.45f, getScreenHeight() * 0.232f * 0.45f);
	        defaultsBtn.d1().n0(m1.i_2.a.p().getWidth() * 0.35f * 0.0014f*fontSize*GameScreen.speedFactor*2.2f, m1.i_2.a.p().getHeight() * 0.35f * 0.0024f*GameScreen.speedFactor*fontSize*2.2f);
		 defaultsBtn.j(new n2.g_2() {
	            @Override
	            public boolean i(n2.f_2 event, float x, float y, int pointer, int button) {

	                return true; //return TRUE, so touchUp is received

	            }

	            @Override
	            public void k(n2.f_2 event, float x, float y, int pointer, int button) {
	            	defaultsBtn.Y0(false);
	            	// Any remapping in progress is stopped first, so later key releases are not
	            	// bound by it.
	            	changeButtons=false;
	            	index_1=0;
	            	game2.getAudio().playSound(23);
	            	// Writes the default key codes for all six controls, then flushes and reloads
	            	// so gameplay uses them right away.
	            	game2.getSettings().getPreferences().b("jump", 62);
	            	game2.getSettings().getPreferences().b("forward", 32);
	            	game2.getSettings().getPreferences().b("backward", 29);
	            	game2.getSettings().getPreferences().b("tBomb", 30);
	            	game2.getSettings().getPreferences().b("tEggs", 34);
					game2.getSettings().getPreferences().b("powerup", 33);
					game2.getSettings().getPreferences().flush();
	            	game2.getScreenManager().getGameplay().getKeyBindings().reload();
	               
	            }
	        });
		getStage().S(setupBtn);
		getStage().S(defaultsBtn);
		}
    }
	
	 /**
	  * Draws the title, music and sound labels. Font scale is set before each txtLayout.g call,
	  * since the offsets use txtLayout.d and txtLayout.e from that layout.
	  */
	 public void drawSettingsPanel(w1.b_2 batch) {

	        // --- TITLE TEXT ---
	        textBuffer.clear();
	        textBuffer.m(game2.getString("TITLE_SETTINGS"));
	        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth() * 0.0004f *2f* settingsPanelScale, getScreenHeight() * 0.0009f *2f* settingsPanelScale);
	        if (game2.getPlatform().usesWideText()) game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth() * 0.00048f * 2f * settingsPanelScale, getScreenHeight() * 0.0009f * 2f * settingsPanelScale);
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.d / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * settingsPanelScale * 0.955f - txtLayout.e / 2f + verticalOffset * getScreenHeight());

	        // --- SFX / MUSIC TEXT ---
	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_MUSIC"));
	        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        game2.getAssets().getFonts().getMenuFont().m().m( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(game2.getPlatform().usesWideText())game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);

	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.d / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.77000004f);

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_SOUND"));
	        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        game2.getAssets().getFonts().getMenuFont().m().m( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(game2.getPlatform().usesWideText())game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.d / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.56f);

	        // --- CONTROLS TEXT ---
	        if (!game2.isDesktop()){
	        	 // Outside desktop, control labels are drawn only in navigation mode with a
	        	 // controller connected.
	        	 if (game2.isNavigationMode() && game2.getController() != null) {
	        		 drawControlsLabels(batch);
	        	 }
	        }
	        else{
	        	  drawControlsLabels(batch);
	        }
	    }
	 /**
	  * Draws the six bindings in two columns of three rows around panelX. Rows step down by
	  * txtLayout.e + spacing; all entries share one font scale, so the step stays the same.
	  */
	 public void drawControlsLabels(w1.b_2 batch) {

		 // With height 1000 and verticalOffset 0.02, panelY = 20 + 1000*0.8*0.27 = 236.
		 float panelX = getScreenWidth() * horizontalOffset + getScreenWidth() * settingsPanelScale * 0.5f;
		 float panelY = getScreenHeight() * verticalOffset + getScreenHeight() * settingsPanelScale * 0.27f;

	        // With height 1000, spacing = 1000*0.8*0.01 = 8.
	        float spacing = getScreenHeight() * settingsPanelScale * 0.01f;

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_CONTROLS"));
	        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        game2.getAssets().getFonts().getMenuFont().m().m( getScreenWidth()*0.0004f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        if(game2.getPlatform().usesWideText())game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth()*0.00048f*1.3f*settingsPanelScale, getScreenHeight()*0.0009f*1.3f*settingsPanelScale);
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer,
	                getScreenWidth() * settingsPanelScale * 0.495f - txtLayout.d / 2f + horizontalOffset * getScreenWidth(),
	                getScreenHeight() * settingsPanelScale * 0.08f + panelY);

	        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        game2.getAssets().getFonts().getMenuFont().m().m( getScreenWidth()*0.0004f*0.85f*settingsPanelScale, getScreenHeight()*0.0009f*0.85f*settingsPanelScale);
	        if(game2.getPlatform().usesWideText())game2.getAssets().getFonts().getMenuFont().m().m(getScreenWidth()*0.00048f*0.85f*settingsPanelScale, getScreenHeight()*0.0009f*0.85f*settingsPanelScale);
	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_FOWARD") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getForwardKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        // Left column: forward, backward, throw eggs. Each ends txtLayout.d plus 0.025 of the
	        // screen width before panelX.
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY);

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_BACKWARD") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getBackwardKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY - txtLayout.e - spacing);

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_TRHOW_EGG") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getThrowEggsKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*2));

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_THROW_BOMB") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getThrowBombKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        // Right column: throw bomb, jump, powerup. Each starts 0.025 of the screen width after
	        // panelX.
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY);

	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_JUMP_ACTION") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getJumpKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*1));


	        textBuffer.clear();
	        textBuffer.m(game2.getString("LABEL_SUPERPOWER") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getPowerupKey()));
	        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
	        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*2));
	        // highlight the control that is being remapped
	        if (changeButtons){
	        // The entry at index_1 is redrawn in green over the white one at the same position.
	        switch (index_1){
	        case 0:
	        	textBuffer.clear();
		        game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
		        textBuffer.m(game2.getString("LABEL_FOWARD") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getForwardKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY);
		        // The colour is set back to white because the menu font is shared with all later
		        // text.
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        case 1:
	        	textBuffer.clear();
	        	game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
		        textBuffer.m(game2.getString("LABEL_BACKWARD") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getBackwardKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY - txtLayout.e - spacing);
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        case 2:
	        	textBuffer.clear();
	        	game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
		        textBuffer.m(game2.getString("LABEL_TRHOW_EGG") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getThrowEggsKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX - txtLayout.d - getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*2));
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        case 3:
	        	textBuffer.clear();
	        	game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
	        	textBuffer.m(game2.getString("LABEL_THROW_BOMB") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getThrowBombKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY);
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        case 4:
	        	textBuffer.clear();
	        	game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
	        	textBuffer.m(game2.getString("LABEL_JUMP_ACTION") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getJumpKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*1));
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        case 5:
	        	textBuffer.clear();
	        	game2.getAssets().getFonts().getMenuFont().I(0, 1, 0, 1);
	        	textBuffer.m(game2.getString("LABEL_SUPERPOWER") + ": " + m1.k_2.a_2.a(game2.getScreenManager().getGameplay().getKeyBindings().getPowerupKey()));
		        txtLayout.g(game2.getAssets().getFonts().getMenuFont(), textBuffer);
		        game2.getAssets().getFonts().getMenuFont().e(batch, textBuffer, panelX + getScreenWidth() * 0.025f, panelY-((spacing+txtLayout.e)*2));
		        game2.getAssets().getFonts().getMenuFont().I(1, 1, 1, 1);
	        break;
	        }
		 }
	    }

    public m1.m_2 getInputMultiplexer() {
        return mInputMultiplexer;
    }

    /**
     * Selection returns to the music minus button, and accept is held back until the next input
     * pass.
     */
    public void resetSelection() {
        mSelectedoption = 0;
        okTriggered = false;
    }

    public void refresh() {}

    /**
     * The volume buttons form a 2x2 grid, so moving down adds 2: 0→2, 1→3, 2→4. Index 3 jumps to 6
     * and 4 goes to 5. From 5 or 6 nothing changes.
     */
    protected void moveDown() {
        int selected = mSelectedoption;
        if (selected < 3 && selected + 2 < 6) {
            selected += 2;
            mSelectedoption = selected;
            game2.getAudio().playSound(45);
        } else if (selected == 4) {
            mSelectedoption = 5;
            game2.getAudio().playSound(45);
        } else if (selected == 3) {
            mSelectedoption = 6;
            game2.getAudio().playSound(45);
        }
    }

    protected void clearSelection() {
        getStage().o0(null);
        game2.getScreenManager().getMenu().setOpen(false);
        game2.getAudio().playSound(45);
    }

    /**
     * Moving up reverses moveDown: 6→3, 5→4, 4→2, 3→1, 2→0. From 0 or 1 nothing changes.
     */
    protected void moveUp() {
        int selected = mSelectedoption;
        if (selected - 2 >= 0 && selected != 6 && selected != 5) {
            selected -= 2;
            mSelectedoption = selected;
            game2.getAudio().playSound(45);
        } else if (selected == 6) {
            mSelectedoption = 3;
            game2.getAudio().playSound(45);
        } else if (selected == 5) {
            mSelectedoption = 4;
            game2.getAudio().playSound(45);
        }
    }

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

    @Override
    protected void onAccept() {
        // simulate a click (touch down and touch up) on the matching actors
        Iterator iterator = getStage().f0().iterator();
        while (iterator.hasNext()) {
            n2.b_2 actor = (n2.b_2) iterator.next();
            // Every stage actor that passes both J() and M() gets the synthetic click, not only
            // one.
            if (actor.J() && actor.M()) {
                n2.f_2 touchDown = new n2.f_2();
                touchDown.E(n2.f_2.a_2.touchDown);
                // Touch down goes first, because the handlers return true from i and act in k.
                actor.s(touchDown);
                n2.f_2 touchUp = new n2.f_2();
                touchUp.E(n2.f_2.a_2.touchUp);
                actor.s(touchUp);
            }
        }
    }

    /**
     * Steps the selection left by one and stops at minOption.
     */
    @Override
    protected void onShow() {
        int selected = mSelectedoption;
        if (selected > minOption) {
            selected--;
            mSelectedoption = selected;
            game2.getAudio().playSound(45);
        }
    }

    /**
     * Steps the selection right by one and stops at maxOption.
     */
    @Override
    protected void onUpdate() {
        int selected = mSelectedoption;
        if (selected < maxOption) {
            selected++;
            mSelectedoption = selected;
            game2.getAudio().playSound(45);
        }
    }

    /**
     * Draws both volume bars, positions every button relative to them and to the panel, and draws
     * the text. Input is handled after the batch ends.
     */
    @Override
    public void render(w1.b_2 batch) {
        super.render(batch);
        batch.H();
        float barWidth = 0.258F * getScreenWidth();
        float barHeight = 0.1013F * getScreenHeight();
        float barX = horizontalOffset * getScreenWidth() + getPanelWidth() / 2.0F - barWidth * 0.5F;
        float musicBarY = verticalOffset * getScreenHeight() + 0.6F * getPanelHeight();
        float soundBarY = verticalOffset * getScreenHeight() + 0.39000002F * getPanelHeight();
        // music volume bar
        batch.M(settingsBoxFrame, barX, musicBarY, barWidth, barHeight);
        // i starts at 0 and is used only by the sound loop. The music loop has its own counter.
        int i = 0;
        for (int j = 0; j < game2.getAudio().getMusicVolume(); j++) {
            float step = j;
            // Each fill segment overlaps the one before by 0.005 of the screen width. With width
            // 1000 and iconSpacing 29.5, segments start at barX+5 and step 24.5. So the tenth ends
            // at barX+255, inside the 258-wide bar.
            float fillX = iconSpacing * step + barX - step * (getScreenWidth() * 0.005F) + getScreenWidth() * 0.005F;
            batch.M(settingsIconFrame, fillX, barHeight * 0.5F + musicBarY - iconHeight * 0.5F, iconSpacing, iconHeight);
        }
        float halfBarHeight = barHeight * 0.5F;
        firstRaiseImg.b0(musicBarY + halfBarHeight - firstRaiseImg.v() * 0.5F);
        float barRight = barX + barWidth;
        // Plus buttons sit 0.01 of the screen width right of the bar; minus buttons sit the same
        // gap to its left, on the plus button's row.
        firstRaiseImg.a0(getScreenWidth() * 0.01F + barRight);
        firstLowerImg.b0(firstRaiseImg.I());
        firstLowerImg.a0(barX - firstLowerImg.G() - getScreenWidth() * 0.01F);
        // sound volume bar
        batch.M(settingsBoxFrame, barX, soundBarY, barWidth, barHeight);
        for (; i < game2.getAudio().getSoundVolume(); i++) {
            float step = i;
            float fillX = iconSpacing * step + barX - step * (getScreenWidth() * 0.005F) + getScreenWidth() * 0.005F;
            batch.M(settingsIconFrame, fillX, soundBarY + halfBarHeight - iconHeight * 0.5F, iconSpacing, iconHeight);
        }
        secondRaiseImg.b0(soundBarY + halfBarHeight - secondRaiseImg.v() * 0.5F);
        secondRaiseImg.a0(barRight + getScreenWidth() * 0.01F);
        secondLowerImg.b0(secondRaiseImg.I());
        secondLowerImg.a0(barX - secondLowerImg.G() - getScreenWidth() * 0.01F);
        button.a0(getPanelX() + getPanelWidth() * 0.5F - button.G() - getScreenWidth() * 0.005F);
        button.b0(getPanelHeight() * 0.08F);
        // setupBtn and defaultsBtn are null outside desktop, so they are positioned only here. On
        // desktop, setup, defaults and button2 form one row that button2 takes its height from.
        if (game2.isDesktop()) {
            setupBtn.b0(getPanelHeight() * 0.07F);
            defaultsBtn.b0(getPanelHeight() * 0.07F);
            setupBtn.a0(getPanelX() + getPanelWidth() * 0.5F - setupBtn.G() * 1.5F - getScreenWidth() * 0.015F);
            defaultsBtn.a0(getPanelX() + getPanelWidth() * 0.5F - setupBtn.G() * 0.5F - getScreenWidth() * 0.01F);
            button2.a0(getPanelX() + getPanelWidth() * 0.5F + setupBtn.G() * 0.5F - getScreenWidth() * 0.005F);
            button2.b0(defaultsBtn.I());
        } else {
            // Outside desktop, button2 sits 0.01 of the screen width right of the privacy button,
            // on the same row.
            button2.a0(button.H() + button.G() + getScreenWidth() * 0.01F);
            button2.b0(button.I());
        }
        drawSettingsPanel(batch);
        batch.end();
        handleInput(batch);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        // Panel and contents share the 0.17 horizontal offset so they move together.
        horizontalOffset = 0.16999999F;
        panelOffsetX = 0.16999999F;
        // A new value from setVerticalOffset reaches the panel only when updateLayout runs next.
        panelOffsetY = verticalOffset;
        // iconSpacing and iconHeight stay 0 until the first updateLayout, so fill segments are
        // drawn with zero size before it.
        iconSpacing = getScreenWidth() * 0.0295F;
        iconHeight = getScreenHeight() * 0.086F;
    }

}
