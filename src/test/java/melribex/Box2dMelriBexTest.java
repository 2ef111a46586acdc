/*
 * Checks that Box2dMelriBex.processLine turns one comma-separated map line into an
 * IndexedPhysicsActor with the line's size, position, flags and motion. Given a World, it also
 * checks the Box2D body shaped by the line's label. The class setup loads the Box2D and libGDX
 * natives and points Gdx.files at the asset folder. It replaces GL and graphics with proxies that
 * do nothing, and builds the instance over a map builder for a 1280x720 screen that knows only
 * COIN. Every test formats LINE with a flip flag and a label, so the other fields stay the same
 * across checks.
 */
package melribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import app.blocks.BlockType;
import app.mapbuilder.BaseMapBuilder;
import app.sprite.IndexedPhysicsActor;

// A level map line becomes a sprite with the line's properties and, given a World, its Box2D body.
public class Box2dMelriBexTest {

    // Fields 0-30: name, size 0.05 x 0.05 (physics the same), angle 0, no flips, timeline, pivot,
    // animation 0 NORMAL, scale 2 x 1, tint, distance bounds, edges, tags, centre 0.5 x 0.5, label.
    private static final String LINE = "S:COIN,0.05,0.05,0.05,0.05,0,%d,0,0,0,0,0,NORMAL,2,1,255,128,0,255,"
            + "0,0,0,0,0.1,0,0.9,1,0,0.5,0.5,%s";

    /**
     * Shared by all tests and built once in setUp, so its cached animations and loaded body file
     * are reused.
     */
    private static Box2dMelriBex melriBex;

    @BeforeClass
    public static void setUp() {
        // The Box2D natives must be loaded before any World or shape is created.
        Box2D.init();
        // The body file is read through Gdx.files.internal from the asset folder.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
                (proxy, method, args) -> new FileHandle(new File("../src/main/assets", (String) args[0])));
        // COIN is drawn from a two-frame animation of coin.atlas, whose texture needs a GL that
        // draws nothing.
        GdxNativesLoader.load();
        // GL and graphics must be set before the Texture below is made, because creating it calls
        // into them.
        Gdx.gl = nothing(GL20.class);
        Gdx.graphics = nothing(Graphics.class);
        // One blank 2x2 texture backs both atlas frames.
        Texture texture = new Texture(new Pixmap(2, 2, Pixmap.Format.RGBA8888));
        TextureAtlas atlas = new TextureAtlas();
        atlas.addRegion("coin1", new TextureRegion(texture));
        atlas.addRegion("coin2", new TextureRegion(texture));
        // An anonymous subclass whose initializer fills in the builder's asset manager, sprite
        // path and sprite description for COIN before Box2dMelriBex receives it.
        melriBex = new Box2dMelriBex(new BaseMapBuilder(1280f, 720f) {
            {
                assetManager = new AssetManager() {
                    {
                        addAsset("data/sprites/coin.atlas", TextureAtlas.class, atlas);
                    }
                };
                spritePaths.put("COIN", "data/sprites/coin.spr");
                spriteDescriptions.put("COIN", "coin.atlas\r\nanimation:spin;coin1,coin2;10\r\n");
            }
        });
        // Reads the body shapes file through the proxied Gdx.files, which resolves it under
        // ../src/main/assets.
        melriBex.init("data/bodies.body");
    }

    @AfterClass
    public static void tearDown() {
        // Cleared after the class so that later test classes in the same JVM do not see the
        // proxies.
        Gdx.files = null;
        Gdx.gl = null;
        Gdx.graphics = null;
    }

    /**
     * Builds a proxy that answers int methods with 1, boolean methods with false, float methods
     * with 0 and all other methods with null.
     */
    private static <T> T nothing(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == int.class ? 1
                        : method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == float.class ? 0f : null));
    }

    private static IndexedPhysicsActor line(int flipX, String label, World world) {
        // The flip flag and the label fill LINE's two placeholders; the label is read in upper
        // case, so "box" becomes BOX.
        return melriBex.processLine(String.format(LINE, flipX, label), world, BlockType.COIN);
    }

    @Test
    public void lineGivesSpriteWithItsProperties() {
        IndexedPhysicsActor sprite = line(1, "box", null);
        assertEquals("COIN", sprite.getName());
        assertEquals("BOX", sprite.getLabel());
        assertSame(BlockType.COIN, sprite.getOwner());
        assertEquals(BlockType.COIN.getId(), sprite.getIdVal().intValue());
        // Size is the fraction of 1280 x 720 times the scale; the centre fields place it.
        assertEquals(128f, sprite.getRenderedX(), 0.001f);
        assertEquals(36f, sprite.getRenderedY(), 0.001f);
        assertEquals(640f, sprite.getPositionX(), 0.001f);
        assertEquals(360f, sprite.getPositionY(), 0.001f);
        assertTrue(sprite.isFlippedX());
        assertEquals(0.1f, sprite.getAngularSpeed(), 0.001f);
        assertEquals(0.9f, sprite.getVelocityY(), 0.001f);
        assertEquals(0.1f, sprite.getFrameDuration(0), 0.0001f);
        // The animation for a sprite name is cached, so two lookups return the same object.
        assertSame(melriBex.getAnimations("COIN"), melriBex.getAnimations("COIN"));
        // Without a world no body is made.
        assertNull(sprite.getPhysicsBody());
        // A line that ends inside the motion fields (32 to 39) is read without them.
        assertEquals("BOX", melriBex.processLine(String.format(LINE, 0, "box") + ",TAGS,true,1", null, BlockType.COIN).getLabel());
    }

    @Test
    public void worldGivesBoxSphereAndFileShapedBodies() {
        // Gravity is -10 on y; the bodies are only inspected, never stepped.
        World world = new World(new Vector2(0, -10), true);

        Body box = line(0, "BOX", world).getPhysicsBody();
        assertEquals(BodyDef.BodyType.DynamicBody, box.getType());
        // Body coordinates are pixels over 100 at the sprite's centre: (640 + 128/2) / 100 = 7.04
        // and (360 + 36/2) / 100 = 3.78.
        assertEquals(7.04f, box.getPosition().x, 0.001f);
        assertEquals(3.78f, box.getPosition().y, 0.001f);
        PolygonShape boxShape = (PolygonShape) box.getFixtureList().first().getShape();
        Vector2 corner = new Vector2();
        // Vertex 2 of the box is its upper right corner at the half extents, 64 and 18 pixels, or
        // 0.64 and 0.18.
        boxShape.getVertex(2, corner);
        assertEquals(0.64f, corner.x, 0.001f);
        assertEquals(0.18f, corner.y, 0.001f);

        Body sphere = line(0, "SPHEERE", world).getPhysicsBody();
        Shape circle = sphere.getFixtureList().first().getShape();
        assertEquals(Shape.Type.Circle, circle.getType());
        // The circle's radius is half of the 128 pixel width, 0.64.
        assertEquals(0.64f, circle.getRadius(), 0.001f);

        // RAMP is a triangle in bodies.body, scaled by the width; a flipped sprite anchors the body
        // at its right edge and mirrors the shape.
        Body ramp = line(1, "RAMP", world).getPhysicsBody();
        // Flipped, the body sits at the right edge, (640 + 128) / 100 = 7.68, and at the bottom,
        // 360 / 100 = 3.6.
        assertEquals(7.68f, ramp.getPosition().x, 0.001f);
        assertEquals(3.6f, ramp.getPosition().y, 0.001f);
        PolygonShape rampShape = (PolygonShape) ramp.getFixtureList().first().getShape();
        assertEquals(3, rampShape.getVertexCount());
        float minX = 0, maxY = 0;
        for (int i = 0; i < 3; i++) {
            rampShape.getVertex(i, corner);
            minX = Math.min(minX, corner.x);
            maxY = Math.max(maxY, corner.y);
        }
        // Mirroring puts the triangle to the left of the anchor, its farthest vertex one full
        // width away at -1.28; its highest vertex sits at 0.64.
        assertEquals(-1.28f, minX, 0.001f);
        assertEquals(0.64f, maxY, 0.001f);

        // ROCK holds a polygon and a circle; a label that is no shape leaves the sprite bodiless.
        Body rock = line(0, "ROCK", world).getPhysicsBody();
        int circles = 0, fixtures = 0;
        for (Fixture fixture : rock.getFixtureList()) {
            fixtures++;
            if (fixture.getShape() instanceof CircleShape) circles++;
        }
        assertEquals(2, fixtures);
        assertEquals(1, circles);
        // A label that names no shape leaves the sprite with no body.
        assertNull(line(0, "NOSUCHSHAPE", world).getPhysicsBody());
        world.dispose();
    }

    @Test
    public void refusedLinesThrow() {
        try {
            // A line with no comma has no name field and throws StringIndexOutOfBoundsException.
            melriBex.processLine("S:COIN", null, BlockType.COIN);
            fail("a line without ',' has no name");
        } catch (StringIndexOutOfBoundsException expected) {
        }
        try {
            // Every non-overlapping ",0.05," becomes ",wide,", so a size field fails to parse.
            melriBex.processLine(String.format(LINE, 0, "BOX").replace(",0.05,", ",wide,"), null, BlockType.COIN);
            fail("a malformed number");
        } catch (NumberFormatException expected) {
        }
        try {
            // The play mode is read case-sensitively, so "normal" is refused.
            melriBex.processLine(String.format(LINE, 0, "BOX").replace("NORMAL", "normal"), null, BlockType.COIN);
            fail("the play mode must match case");
        } catch (IllegalArgumentException expected) {
        }
    }
}
