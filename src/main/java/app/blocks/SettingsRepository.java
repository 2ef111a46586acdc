package app.blocks;

/**
 * The settings source AudioManager takes at construction. GameScreen passes null and nothing
 * reads it, so the type carries no members.
 */
public class SettingsRepository {
}
