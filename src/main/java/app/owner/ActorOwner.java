package app.owner;

/**
 * The owner type of a game actor: the id and the label (sprite name) it is looked up by.
 * Implemented by BlockType.
 */
public interface ActorOwner {
    int getId();

    String getLabel();
}
