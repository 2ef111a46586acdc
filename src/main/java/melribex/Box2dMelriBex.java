/*
 * Turns comma-separated map lines into game sprites and, when asked, gives them Box2D bodies.
 * processLine takes the sprite name from the line and splits the fields. createSprite then builds
 * either a frame-animation actor or, when field 48 is true, an atlas-and-skeleton actor. Both
 * kinds get their fields through applyProperties. Active sprites then get a body: attachBody
 * handles the BOX and SPHEERE labels, and attachBodyScaled uses the shape definitions of the
 * loader that init creates. Loaded animations are cached in the context's pending-loads map by
 * sprite name.
 */
package melribex;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Locale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Skin;

import app.mapbuilder.BaseMapBuilder;
import app.sprite.GameSprite;
import app.sprite.IndexedPhysicsActor;

import app.owner.ActorOwner;
import assets.AssetLoader;

public class Box2dMelriBex extends MelriBex{
	
	/**
	 * The superclass constructor stores the context and copies its width and height into
	 * GameSprite's static unit scales.
	 */
	public <T extends BaseMapBuilder> Box2dMelriBex(T context2) {
		super(context2);
	}
	
	/**
	 * Reads fields by fixed index. Fields 1 to 30 are required: a shorter array throws
	 * ArrayIndexOutOfBoundsException, and a field that does not parse throws
	 * NumberFormatException. Neither is caught here. Fields 0, 11, 12, 27 and 31 are not read
	 * here. Later fields are applied only when the array is long enough. A null array returns the
	 * sprite untouched.
	 */
	private IndexedPhysicsActor applyProperties(IndexedPhysicsActor sprite, String[] array) {
		if(array != null) {
			float sWidth = Float.valueOf(array[1].trim());
			float sHeight = Float.valueOf(array[2].trim());
			float sPhysicsWidth = Float.valueOf(array[3].trim());
			float sPhysicsHeight = Float.valueOf(array[4].trim());
			float sAngle = Float.valueOf(array[5].trim());
			int sFx = Integer.valueOf(array[6].trim());
			int sFy = Integer.valueOf(array[7].trim());
			int sTimeLine = Integer.valueOf(array[8].trim());
			float sPivotX = Float.valueOf(array[9].trim());
			float sPivotY = Float.valueOf(array[10].trim());
			// Scale factors for the display size and the physics size, read before the scaling
			// steps below use them.
			float scaleX = Float.valueOf(array[13].trim());
			float scaleY = Float.valueOf(array[14].trim());
			
			int r = Integer.valueOf(array[15].trim());
			int g = Integer.valueOf(array[16].trim());
			int b = Integer.valueOf(array[17].trim());
			int a = Integer.valueOf(array[18].trim());
			
			float ldx = Float.valueOf(array[19].trim());
			float ldy = Float.valueOf(array[20].trim());
			float vdx = Float.valueOf(array[21].trim());
			float vdy = Float.valueOf(array[22].trim());
			
			float sAnimationSpeed = Float.valueOf(array[23].trim());
			float sTranslationSpeed = Float.valueOf(array[24].trim());
			
			float sRotationSpeed = Float.valueOf(array[25].trim());
			float sDampingSpeed = Float.valueOf(array[26].trim());
			
			float sCenterX = Float.valueOf(array[28].trim());
			float sCenterY = Float.valueOf(array[29].trim());
			
			sprite.setLabel(array[30].trim().toUpperCase(Locale.ENGLISH));
			
			sprite.setPosition(sCenterX, sCenterY);
			sprite.setSpeedX(sCenterX);
			sprite.setSpeedY(sCenterY);
			
			// Display size is scaled before use. For example, width 2 with scaleX 1.5 becomes 3.
			sWidth *= scaleX;
			sHeight *= scaleY;
			sprite.moveBy(sWidth, sHeight);
			sprite.setDepth(sWidth);
			sprite.setFriction(sHeight);
			
			float scaledPhysicsWidth = sPhysicsWidth * scaleX;
			float scaledPhysicsHeight = sPhysicsHeight * scaleY;
			sprite.setPhysicsSize(scaledPhysicsWidth, scaledPhysicsHeight);
			sprite.setBasePhysicsWidth(scaledPhysicsWidth);
			sprite.setBasePhysicsHeight(scaledPhysicsHeight);
			
			// the origin is taken from the unscaled physics size
			sprite.setOrigin(sPhysicsWidth / 2.0f * getContext().getWidth(), sPhysicsHeight / 2.0f * getContext().getHeight());
		
					
			// The four ratio fields are fractions of the rendered size. For example, rendered
			// width 200 with ldx 0.1 gives 20.
			sprite.setOffsets(sprite.getRenderedX() * ldx, sprite.getRenderedY() * ldy, sprite.getRenderedX() * vdx, sprite.getRenderedY() * vdy);
			sprite.setClip(sprite.getRenderedX() * ldx, sprite.getRenderedY() * ldy, sprite.getRenderedX() * vdx, sprite.getRenderedY() * vdy);
			
			sprite.setAngularSpeed(sAnimationSpeed);
			sprite.setSpinRate(sTranslationSpeed);
			
			sprite.setVelocityY(sRotationSpeed);
			sprite.setAngularVelocity(sDampingSpeed);
			
			// A nonzero angle replaces the origin set above with the centre of the rendered size.
			if(sAngle != 0.0f) {
				sprite.setOrigin(sprite.getRenderedX() / 2f, sprite.getRenderedY() / 2f);
				sprite.setOverrideRotation(sAngle);
				sprite.setScaleX(sAngle);
			}
			
			// Only the exact value 1 means flipped; any other integer leaves the sprite unflipped.
			boolean flipX = sFx == 1?true:false;
			boolean flipY = sFy == 1?true:false;
			
			sprite.setFlippedX(flipX);
			sprite.setFlipped(flipX);
			
			sprite.setFlippedY(flipY);
			sprite.setFlippedY2(flipY);
			
			sprite.setPivot(sPivotX,sPivotY);
			// tint color
			float tR = (r)/255.0f;
			float tG = (g)/255.0f;
			float tB = (b)/255.0f;
			float tA = (a)/255.0f;
			
			sprite.setSpriteRegion(tR,tG,tB,tA);
			sprite.setTint(tR,tG,tB,tA);
			
			// Motion fields are read only when the line has more than 39 fields. The effect fields
			// below are nested inside this check, so a line that fails it never sets any effect.
			if(array.length - 1 > 38) {// check if contains latest properties
				String motionType = array[32].trim().toUpperCase(Locale.ENGLISH);
				// Boolean.valueOf is true only for the text "true", in any case; anything else,
				// including "1", reads as false.
				boolean motionEnabled = Boolean.valueOf(array[33].trim());
				float motionSpeed = Float.valueOf(array[34].trim());
				float motionRangeX = Float.valueOf(array[35].trim());
				float motionRangeY = Float.valueOf(array[36].trim());
				float motionDelay = Float.valueOf(array[37].trim());
				boolean motionLooping = Boolean.valueOf(array[38].trim());
				sprite.setMotionReversed(Boolean.valueOf(array[39].trim()));
				
				sprite.setText(motionType);
				sprite.setMotionEnabled(motionEnabled);
				sprite.setMotionSpeed(motionSpeed);
				sprite.setMotionRangeX(motionRangeX);
				sprite.setMotionRangeY(motionRangeY);
				sprite.setMotionDelay(motionDelay);
				sprite.setMotionLooping(motionLooping);
				sprite.setInitialMotionRangeX(motionRangeX);
				sprite.setInitialMotionRangeY(motionRangeY);
				sprite.setInitialMotionDelay(motionDelay);
				
				// Index 41 needs at least 42 fields, which is why the check is greater than 40.
				if(array.length - 1 > 40) {
					sprite.setEffectEnabled(Boolean.valueOf(array[40].trim()));
					sprite.setEffectName(array[41].trim().toUpperCase(Locale.ENGLISH));
				}
				
				// Duration and looping need at least 45 fields. The duration is stored both as
				// current and as initial value.
				if(array.length - 1 > 43) {
					sprite.setEffectDuration(Float.valueOf(array[43].trim()));
					sprite.setEffectLooping(Boolean.valueOf(array[44].trim()));
					sprite.setInitialEffectDuration(Float.valueOf(array[43].trim()));
				}
			}
			
			// Shader name at index 42 needs at least 43 fields. This block runs even when the
			// motion fields were skipped.
			if(array.length - 1 > 41) {
				String shader = array[42].trim().toUpperCase(Locale.ENGLISH);
				// Only WATER and NULL change the skin. Any other name leaves the sprite's current
				// skin as it is.
				switch(shader) {
				case "WATER":
					sprite.setSkin(getContext().getBatch().getShader(), shader);
					break;
				case "NULL":
					sprite.setSkin(null, "NULL");
					break;	
				}
				// Offsets are fractions of the context size. For example, 0.5 with width 800 gives
				// 400.
				if(array.length - 1 > 47) {
					float offsetX = Float.valueOf(array[46].trim()) * getContext().getWidth();
					
					float offsetY = Float.valueOf(array[47].trim()) * getContext().getHeight();
					sprite.setOffsetXY(offsetX, offsetY);
					sprite.setDragVector(offsetX, offsetY);
					
					sprite.setReplaced(Boolean.valueOf(array[48].trim()));
				}
			}
			
			// Skin name at index 49 needs at least 50 fields.
			if(array.length - 1 > 48) {
				String skinName = array[49].trim().toLowerCase();
				
				// An empty field or the text "null" means no skin. The skin is applied only when
				// the skeleton data has skins and the skin is found; otherwise the field is
				// silently ignored.
				if(skinName != null && !skinName.isEmpty() && !skinName.equalsIgnoreCase("null") && sprite.getSprite() != null && sprite.getSprite().getSkins() != null && sprite.getSprite().getSkins().size != 0) {
					Skin skin = sprite.getSprite().findSkin(skinName);
					if(skin != null) {
						sprite.setSkinName(skinName);
						sprite.setSkinIndex(sprite.getSprite().getSkins().indexOf(skin, true));
						sprite.getSpriteNode().setSkin(skinName);
					}
				}
				
			}
			
			
		}
		
		return sprite;
	}
	
	/**
	 * Only the labels BOX and SPHEERE get a body; any other label leaves the sprite without one.
	 * Locked sprites become static bodies and others dynamic. Pixel values are divided by 100 to
	 * get world units. Any exception is logged at debug level and not rethrown.
	 */
	public <T extends GameSprite> void attachBody(World world, T sprite) {
		if(sprite != null) {
			try {
				if(sprite.getLabel().equals("BOX")) {
					sprite.setRemovable(true);
					BodyDef blueDef = new BodyDef();

					blueDef.type = (sprite.isLocked())? BodyDef.BodyType.StaticBody: BodyDef.BodyType.DynamicBody;
					if(!sprite.isRunningTween()) {					
						// The body sits at the centre of the layer bounds. For example, x 200 and
						// width 100 give (200 + 50) / 100 = 2.5.
						blueDef.position.set((sprite.getLayerBounds().x + sprite.getLayerBounds().width / 2.0f)
								/ 100.0f, (sprite.getLayerBounds().y + sprite.getLayerBounds().height / 2.0f) / 100.0f);
					}else {
						// While a tween runs, the centre comes from the sprite's position plus
						// half its rendered size instead of the layer bounds.
						blueDef.position.set((sprite.getPositionX() + sprite.getRenderedX() / 2.0f)
								/ 100.0f, (sprite.getPositionY() + sprite.getRenderedY() / 2.0f)
								/ 100.0f);
					}
					Body body =world.createBody(blueDef);
					PolygonShape blueBox = new PolygonShape();
					
					if(!sprite.isRunningTween()) {
						// setAsBox takes half-extents, so a width of 100 gives 0.5.
						blueBox.setAsBox((sprite.getLayerBounds().width / 2.0f) / 100.0f,
								(sprite.getLayerBounds().height / 2.0f) / 100.0f);
					}else {
						// While a tween runs, the pivot is added to each half-extent.
						blueBox.setAsBox((sprite.getRenderedX() / 2.0f + sprite.getPivotX()) / 100.0f,
								(sprite.getRenderedY() / 2.0f + sprite.getPivotY()) / 100.0f);
					}
					FixtureDef blueFixtureDef = new FixtureDef();
					blueFixtureDef.shape = blueBox;

					blueFixtureDef.density = sprite.getSpeedMultiplier();
					blueFixtureDef.restitution = sprite.getTintScale();
					blueFixtureDef.friction = sprite.getAlphaFade();
					
					body.createFixture(blueFixtureDef);
					
					body.setFixedRotation(sprite.isCollidable());
					body.setGravityScale(sprite.getScaleY());
					body.setActive(sprite.isActive());
					
					body.setUserData(sprite);

					sprite.setPhysicsBody(body);
					
					// The fixture holds its own copy of the shape, so the native shape can be
					// freed right after createFixture.
					blueBox.dispose();
				}
				if(sprite.getLabel().equals("SPHEERE")) {
					sprite.setRemovable(true);
					BodyDef blueDef = new BodyDef();

					blueDef.type = (sprite.isLocked())? BodyDef.BodyType.StaticBody: BodyDef.BodyType.DynamicBody;
					// Same centring as the BOX case, but without the tween branch.
					blueDef.position.set((sprite.getLayerBounds().x + sprite.getLayerBounds().width / 2.0f) / 100.0f, (sprite.getLayerBounds().y + sprite.getLayerBounds().height / 2.0f) / 100.0f);
					Body body =world.createBody(blueDef);
					Shape blueShape = new CircleShape();
					// The radius comes from half the layer width only; the height is not used.
					blueShape.setRadius((sprite.getLayerBounds().width / 2.0f) / 100.0f);
					FixtureDef blueFixtureDef = new FixtureDef();
					blueFixtureDef.shape = blueShape;

					blueFixtureDef.density = sprite.getSpeedMultiplier();
					blueFixtureDef.restitution = sprite.getTintScale();
					blueFixtureDef.friction = sprite.getAlphaFade();
					
					body.createFixture(blueFixtureDef);
					
					body.setFixedRotation(sprite.isCollidable());
					body.setGravityScale(sprite.getScaleY());
					body.setActive(sprite.isActive());
					
					body.setUserData(sprite);

					sprite.setPhysicsBody(body);
					
					blueShape.dispose();
				}
			}catch(Exception ex) {
				Gdx.app.debug("attachBody","Error attaching body for "+sprite.getName());
			}
		}else {
			Gdx.app.debug("attachBody","Input sprite is null");
		}
	}
	
	/**
	 * Looks up a named shape definition in the loader, first by the sprite's label and then by its
	 * description. With physicsScaled every length is divided by 100, otherwise by 1. Fixture
	 * values come from the same sprite getters as in attachBody. Any Throwable is logged and not
	 * rethrown. If loader is still null because init was not called, the resulting exception is
	 * handled the same way.
	 */
	public <T extends GameSprite> void attachBodyScaled(
	        World world,
	        T sprite,
	        boolean physicsScaled) {

	    float width, height, centerX, centerY;

	    final float SCALE = physicsScaled ? 100.0f : 1.0f;

	    try {
	        // A null label skips straight to the description lookup.
	        if (sprite.getLabel()!=null && loader.canLoad(sprite.getLabel())) {

	            BodyDef.BodyType bodyType = sprite.isLocked() ? 
	                    BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;

	            BodyDef blueBodyDef = new BodyDef();
	            blueBodyDef.type = bodyType;

	            FixtureDef fixtureDef = new FixtureDef();

	            fixtureDef.friction = sprite.getAlphaFade();
	            fixtureDef.restitution = sprite.getTintScale();
	            fixtureDef.density = sprite.getSpeedMultiplier();
	            
	            // True when exactly one of isFlippedX and isComplete holds. That case negates the
	            // rotation, so 90 degrees becomes -pi/2.
	            boolean fx = (sprite.isFlippedX() && !sprite.isComplete()) || (!sprite.isFlippedX() && sprite.isComplete());
	            float angle = (float) Math.toRadians(sprite.getRotationAngle());

	            Body blueBody = world.createBody(blueBodyDef); // Create a body in the world using our definition

	            // Flip
	            if (sprite.isFlippedX()) {
	                width = sprite.getPositionX() + sprite.getRenderedX();
	            } else {
	                width = sprite.getPositionX();
	            }
	            if (sprite.isComplete()) {
	                height = sprite.getPositionY() + sprite.getRenderedY();
	            } else {
	                height = sprite.getPositionY();
	            }

	            if (fx)
	                blueBody.setTransform(width / SCALE, height / SCALE, -angle);
	            else
	                blueBody.setTransform(width / SCALE, height / SCALE, angle);

	            blueBody.setFixedRotation(sprite.isCollidable());
	            blueBody.setGravityScale(sprite.getScaleY());
	            blueBody.setActive(sprite.isActive());

	            blueBody.setUserData(sprite);

	            sprite.setPhysicsBody(blueBody);

	            // Shape extents passed to the loader carry a sign. For example, rendered width
	            // 150, flipped, with SCALE 100 gives -1.5.
	            if (sprite.isFlippedX()) {
	                centerX = -sprite.getRenderedX();
	            } else {
	                centerX = sprite.getRenderedX();
	            }

	            // the shape is scaled by the width on both axes
	            if (sprite.isComplete()) {
	                centerY = -sprite.getRenderedX();
	            } else {
	                centerY = sprite.getRenderedX();
	            }

	            width = centerX / SCALE;
	            height = centerY / SCALE;

	            loader.attachShape(blueBody, sprite.getLabel(), fixtureDef, width, height);

	            return;
	        }

	        // Same construction as the label branch, keyed by the description instead.
	        if (loader.canLoad(sprite.getDescription())){

	            BodyDef.BodyType bodyType = sprite.isLocked() ?
	                    BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;

	            BodyDef blueBodyDef = new BodyDef();
	            blueBodyDef.type = bodyType;

	            FixtureDef fixtureDef = new FixtureDef();

	            fixtureDef.friction = sprite.getAlphaFade();
	            fixtureDef.restitution = sprite.getTintScale();
	            fixtureDef.density = sprite.getSpeedMultiplier();

	            boolean fx = (sprite.isFlippedX() && !sprite.isComplete()) || (!sprite.isFlippedX() && sprite.isComplete());
	            float angle = (float) Math.toRadians(sprite.getRotationAngle());

	            Body blueBody = world.createBody(blueBodyDef); // Create a body in the world using our definition
	            
	            if (sprite.isFlippedX()) {
	                width = sprite.getPositionX() + sprite.getRenderedX();
	            } else {
	                width = sprite.getPositionX();
	            }
	            if (sprite.isComplete()) {
	                height = sprite.getPositionY() + sprite.getRenderedY();
	            } else {
	                height = sprite.getPositionY();
	            }
	            
	            if (fx)
	                blueBody.setTransform(width / SCALE, height / SCALE, -angle);
	            else
	                blueBody.setTransform(width / SCALE, height / SCALE, angle);

	            blueBody.setFixedRotation(sprite.isCollidable());
	            blueBody.setGravityScale(sprite.getScaleY());
	            blueBody.setActive(sprite.isActive());

	            blueBody.setUserData(sprite);

	            sprite.setPhysicsBody(blueBody);

	            if (sprite.isFlippedX()) {
	                centerX = -sprite.getRenderedX();
	            } else {
	                centerX = sprite.getRenderedX();
	            }

	            if (sprite.isComplete()) {
	                centerY = -sprite.getRenderedX();
	            } else {
	                centerY = sprite.getRenderedX();
	            }

	            width = centerX / SCALE;
	            height = centerY / SCALE;

	            loader.attachShape(blueBody, sprite.getDescription(), fixtureDef, width, height);

	            return;
	        }else{
	        	
	        	// Neither key is known to the loader, so the sprite is left with no physics body.
	        	sprite.setPhysicsBody(null);
	        }
	    } catch (Throwable t) {
	        Gdx.app.debug("attachBodyPoly","Error attaching body for "+sprite.getName());
	    }
	}
	
	/**
	 * Field 48 decides which kind of actor is built, and only when the array has at least 49
	 * fields. A null array, as passed by create, gives a frame-animation actor that starts at
	 * frame 0 in NORMAL mode with no properties applied.
	 */
	public <T extends GameSprite, J extends ActorOwner > T createSprite(String spriteName, String[] array, J owner) {
		boolean replace = array!= null && array.length -1 >= 48 ? Boolean.valueOf(array[48].trim()):false;
		GameSprite sprite = null;
		if(!replace) {
			IndexedPhysicsActor physicsSprite = new IndexedPhysicsActor(spriteName, owner);
			physicsSprite.setAnimation(getAnimations(spriteName));
			physicsSprite.setFrameIndex(0);
			physicsSprite.setFrameMode(0, Animation.PlayMode.NORMAL);
			sprite = applyProperties(physicsSprite, array);
		}else {
			// Replacement sprites use the atlas-and-skeleton actor and then apply the same
			// property fields.
			sprite = loadSpriteFile(spriteName, array, owner);
		}
		
		return (T) sprite;
	}
	
	/**
	 * With no fields, loadSpriteFile gives frame 0 and unit scales instead of applying properties.
	 */
	public <T extends GameSprite, J extends ActorOwner > T loadFromFile(String spriteName, J owner) {
		T physicsSprite = loadSpriteFile(spriteName, null,owner);
		
		return physicsSprite;
	}
	
	/**
	 * A null path only logs. The loader is created once, so later calls with another file keep the
	 * first loader.
	 */
	public void init(String specFile) {
		if(specFile == null) {
			Gdx.app.debug("initMelriBex","bodyFileReference is null");
			return;
		}
		
		// body loader
    	if(loader == null) {
			loader = new AssetLoader(Gdx.files.internal(specFile));
		}
	}
		 
	/**
	 * A null or empty line returns null. Otherwise the sprite name is the text between the first
	 * colon and the first comma: for example, a line starting "S:TREE," names TREE. A line without
	 * a comma makes substring throw, and that is not caught.
	 */
	@Override
	public <T extends GameSprite, J extends ActorOwner > T processLine(String line, World world, J actorOwner) {		
		    if(line == null || line.isEmpty()) {
		    	Gdx.app.debug("processLine","line is null or empty");
		   	  	return null;
		    }
    	 	
    	    String spriteName = line.substring(line.indexOf(":") + 1, line.indexOf(","));
   	        // split drops trailing empty fields, which shortens the array that the length checks
   	        // in applyProperties see.
   	        String[] things = line.split(",");
   	        
   	        IndexedPhysicsActor sprite  = createSprite(spriteName, things, actorOwner);
   	       	
   	     	sprite.setFrameIndex(Integer.valueOf(things[11].trim()));
        	// Field 11 is the frame index and field 12 a PlayMode constant name. valueOf needs the
        	// exact upper-case name, such as LOOP.
        	sprite.setFrameMode(Integer.valueOf(things[11].trim()), Animation.PlayMode.valueOf(things[12].trim()));
        	
        	// Bodies are attached only to active sprites and only when a world is given.
        	if(sprite.isActive()) {
        		if(world != null) {
        			if(sprite.usesBasicShape()) {
        				attachBody(world, sprite);
        			} else {
        				attachBodyScaled(world, sprite, true);
        			}
        		}
        	}
        		
	        return (T) sprite;
	}
	
	/**
	 * Parses the sprite's description text from the context. A line containing ".atlas" in any
	 * case sets the atlas path, relative to the folder of the sprite file: "sprites/hero.spr" with
	 * "hero.atlas" gives "sprites/hero.atlas". Each "animation:" line holds frame names at
	 * position 1 and fps at position 2, split by semicolons. The atlas line must come first, and
	 * the atlas must already be loaded in the asset manager.
	 */
	Array<Animation<TextureRegion>> loadAnimations(String sprite) {
		String spriteFilePath = getContext().resolveSpritePath(sprite);
		
		String[] arr = ((String) getContext().getSpriteDescriptions().get(sprite)).split("\n");
		
		Array<Animation<TextureRegion>> spriteAnimations = new Array<>();
		
		String atlasPath = "";
		for(String line : arr) {
			if(line.toUpperCase(Locale.ENGLISH).contains(".ATLAS")) {// atlas
				atlasPath = spriteFilePath.substring(0, spriteFilePath.lastIndexOf("/") + 1) + line;
			} else if(line.toUpperCase(Locale.ENGLISH).contains("ANIMATION:")) {// animation
				String[] properties = line.split(";");
				
				String[] atlasSpriteNames = properties[1].split(",");			
				float fps = Float.valueOf(properties[2]);
				
				// Carriage returns are stripped so the path matches the asset manager key.
				String cleanAtlasPath = atlasPath.trim().replace("\r", "");
				TextureAtlas atlas = getContext().getAssetManager().get(cleanAtlasPath , TextureAtlas.class);
				
				Array atlasArray = new Array<>();
				for(String frameName : atlasSpriteNames) {
					atlasArray.add(atlas.findRegion(frameName));
				}
				
				// Frame duration is 1/fps; for example, 12 fps gives about 0.083 seconds per
				// frame.
				Animation<TextureRegion> sprAnim = new Animation<>(1.0f/fps,atlasArray);
				spriteAnimations.add(sprAnim);				
			}
		}
		// Caching the result lets getAnimations return it next time without parsing again.
		getContext().getPendingLoads().put(sprite, spriteAnimations);
		
		return spriteAnimations;
	}
	
	
	/**
	 * Derives the atlas and skeleton paths by replacing ".spr" in the resolved sprite path. It
	 * loads the atlas synchronously when needed, builds the skeleton actor under the upper-cased
	 * name, then applies properties or sets defaults.
	 */
	public <T extends GameSprite, J extends ActorOwner > T loadSpriteFile(String spriteName, String arr[], J owner) {
		String atlasPath = getContext().resolveSpritePath(spriteName).replace(".spr", ".atlas").trim();
		if(!getContext().getAssetManager().isLoaded(atlasPath)) {
			getContext().getAssetManager().load(atlasPath, TextureAtlas.class);
			// Blocks the calling thread, running the asset manager up to 17 ms per update until
			// the atlas is in memory.
			while(!getContext().getAssetManager().isLoaded(atlasPath)) {
				getContext().getAssetManager().update(17);
			}	
		}
		
		TextureAtlas atlas = (TextureAtlas)getContext().getAssetManager().get(getContext().resolveSpritePath(spriteName).replace(".spr", ".atlas").trim());
		String skeletonPath = getContext().resolveSpritePath(spriteName).replace(".spr", ".json");
		
	
		IndexedPhysicsActor actor = new IndexedPhysicsActor(spriteName.toUpperCase(Locale.ENGLISH), atlas, skeletonPath, owner);
		
		if(arr == null) {
			actor.setFrameIndex(0);
			actor.setScaleX2(1.0f);
			actor.setScaleY2(1.0f);
		}else {
			actor = applyProperties(actor, arr);
		}
		
		return (T) actor;
	}
	
	/**
	 * Returns the cached animations when present. Any exception while loading gives null instead
	 * of propagating, so the actor receives a null animation list.
	 */
	public Array<Animation<TextureRegion>> getAnimations(String spriteName){
		Array<Animation<TextureRegion>> animations = null;
		
		if(getContext().getPendingLoads().containsKey(spriteName)){
			return (Array<Animation<TextureRegion>>)getContext().getPendingLoads().get(spriteName);
		}
		
		try {
			animations = loadAnimations(spriteName);
		}catch(Exception ex) {
			animations = null;
		}
		return animations;
		
	}
}
