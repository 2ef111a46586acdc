package app.blocks;

import com.badlogic.gdx.Gdx;

/**
 * Adds a one-shot delay before onTimerElapsed. The timer starts stopped and only runs after
 * reset().
 */
public abstract class TimedGameBase extends GameBase {
	private GameScreen callback;
	
	public TimedGameBase(GameScreen paramGameScreen) {
		this.callback = paramGameScreen;
	}
	
	/**
	 * Clears the cached bodies and restarts the timer from zero.
	 */
	public void reset() {
		this.cachedBodyOne = null;
    	this.cachedBodyTwo = null;
    	this.cachedBodyThree = null;
    	this.cachedBodyFour = null;
    	this.cachedBodyFive = null;
		this.timerRunning = true;
    	this.timerElapsed = 0.0F;
	}
	
	public abstract void onTimerElapsed(GameScreen paramGameScreen);
	
	private boolean timerRunning = false;
	private float timerElapsed = 0.0f;
	Object cachedBodyOne;
	Object cachedBodyTwo;
	Object cachedBodyThree;
	Object cachedBodyFour;
	Object cachedBodyFive;

  /**
   * Call once per frame. It adds Gdx.graphics.getDeltaTime() until the total reaches 0.1. The next
   * call after that resets, stops and fires onTimerElapsed once; it fires again only after another
   * reset().
   */
  public void updateTimer() {
  	if (timerRunning) {
  		if (timerElapsed < 0.1F) {
  		    timerElapsed += Gdx.graphics.getDeltaTime();
  		} else {
  			timerElapsed = 0.0F;
  			timerRunning = false;
  			onTimerElapsed(callback);
  		}
  	}
  }
	
}
