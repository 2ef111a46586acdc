package app.animation;

/**
 * Told by a sprite's random trigger timer (PhysicsActor.setAnimation(int, AnimationListener)) with
 * the id it was given.
 */
public interface AnimationListener {
    void trigger(Integer id);
}
