/*
 * Holds what the hover motion states share: the target and anchor actors, a counter that starts at
 * a given value and is consumed toward zero, and an active flag tied to that counter. The
 * constructor takes the level screen from the owning screen's game logic, and subclasses use it
 * for camera calls.
 */
package app.hover;

import app.blocks.GameBase;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.sprite.IndexedPhysicsActor;

public abstract class MotionState extends GameBase {
    protected IndexedPhysicsActor target, anchor;
    private int initialValue = 0;
    private int remaining = 0;
    private int tick = 0;
    protected GameScreen entity;
    protected GameLevelScreen controller;
    private boolean active3;

    public MotionState(GameScreen physicsActor, int value)
    {
        entity = physicsActor;
        controller = entity.getGameLogic().getLevelScreen();
        remaining = value;
        initialValue = value;
        // A state built with 0 still starts active until consume first runs.
        active3 = true;
        tick = 0;
    }

    public abstract int getType();
    public abstract void enter();
    public abstract void pause();

    public IndexedPhysicsActor getAnchor(){return anchor;}

    public IndexedPhysicsActor getTarget(){return target;}

    public int updateTimer(){
        return tick;
    }

    public int getRemaining()
    {
        return remaining;
    }

    public int getInitialValue(){return initialValue;}

    // Deactivates the state once nothing remains.
    public void consume(int amount) {
        // Example: remaining 5, consume 3 leaves 2 and stays active; consume 5 or more clamps to 0
        // and deactivates.
        int result = remaining - amount;

        if (result > 0) {
            remaining = result;
            active3 = true;
        } else {
            remaining = 0;
            active3 = false;
        }
    }

    public boolean isActive()
    {
        return active3;
    }

    /**
     * Undoes all consumption and reactivates; tick is cleared too.
     */
    public void reset()
    {
        remaining = initialValue;
        tick = 0;
        active3 = true;
    }

    public void setAnchor(IndexedPhysicsActor target)
    {
        anchor = target;
    }
    public void setTarget(IndexedPhysicsActor target)
    {
        this.target = target;
    }
    public void setTick(int timer)
    {
        tick = timer;
    }
}
