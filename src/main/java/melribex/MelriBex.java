/*
 * Abstract base for sprite factories that read map lines and attach Box2D bodies. It keeps the map
 * builder as context and an asset loader that subclasses create. The constructor writes the
 * context's width and height into GameSprite's static unit scales, so all sprites use the sizes
 * from the most recently constructed instance.
 */
package melribex;

import com.badlogic.gdx.physics.box2d.World;

import app.owner.ActorOwner;
import assets.AssetLoader;
import app.mapbuilder.BaseMapBuilder;
import app.sprite.GameSprite;

public abstract class MelriBex {
	
	protected Object context;
	
	protected AssetLoader loader;
	
	public <T extends BaseMapBuilder> MelriBex(T context2) {
		this.context = context2;
		GameSprite.unitWidthScale = context2.getWidth();
		GameSprite.unitHeightScale = context2.getHeight();
	}
	
	public abstract <T extends GameSprite> void attachBody(World world, T sprite);
	public abstract <T extends GameSprite> void attachBodyScaled(World world, T sprite, boolean physicsScaled);
	/**
	 * Uses the owner's label as the sprite name and passes no property fields.
	 */
	public <T extends GameSprite, J extends ActorOwner> T create(J owner) {
		return createSprite(owner.getLabel(), null, owner);
	}
	public abstract <T extends GameSprite, J extends ActorOwner> T createSprite(String line, String[] array, J owner);
	public abstract <T extends GameSprite, J extends ActorOwner >T loadFromFile(String spriteName, J owner);
	public abstract void init(String line);
	public abstract <T extends GameSprite, J extends ActorOwner> T processLine(String line, World world, J actoOwner);
	protected <T extends BaseMapBuilder> T getContext() {
		return (T) this.context;
	}
	
}
