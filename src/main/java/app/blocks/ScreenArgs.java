package app.blocks;

/**
 * The display arguments GameScreen takes at construction. The launcher passes null and nothing
 * reads them, so the type carries no members.
 */
public class ScreenArgs {
}
