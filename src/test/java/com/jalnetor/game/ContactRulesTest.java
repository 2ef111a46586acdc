package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.blocks.BlockType;
import app.blocks.GameHud;
import app.blocks.GameLevelScreen;
import app.blocks.GameScreen;
import app.hover.MotionState;
import app.sprite.IndexedPhysicsActor;
import game.save.SaveData;

/**
 * The contact rules in play (ContactHandler, EnemyBehaviour, the bosses' motions, the HUD
 * counters): each test plays the level made for its rules (data/level1.mp, level4.mp to level12.mp, the
 * entities next to the player's start) from the main menu. A consumed actor (a dead enemy, a
 * picked-up coin) is one the game has hidden (its done mark).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactRulesTest {
    private Device device;
    private GameScreen game;
    private GameLevelScreen level;

    /** Starts the game, unlocks the levels up to 12 in the save, and plays the given level. */
    private void play(int number) {
        play(number, 0);
    }

    /** The same with that many eggs in the save. */
    private void play(int number, int eggs) {
        device = Device.startToMenu();
        game = device.launcher.getGameFragment();
        save().setCurrentMaxLevel(12);
        save().setNumberOfEggs(eggs);
        game.getSave().save();
        if (device.find("Level " + number) == null) device.tap(number > 10 ? "next2" : "previous2");
        device.tap("Level " + number);
        device.until(() -> game.getGameLogic().isPhase(1) && game.getLevelScreen().isGameLoaded(), 300);
        level = game.getLevelScreen();
    }

    private SaveData save() {
        return game.getSave().getSaveData();
    }

    /** The map's sprite of that name (the last one, after the pools' sprites of the same kind). */
    private IndexedPhysicsActor sprite(String name) {
        IndexedPhysicsActor found = null;
        for (IndexedPhysicsActor body : level.getBodies()) if (body.getName().equals(name)) found = body;
        return found;
    }

    private int score() {
        return level.getHud().getScoreLabel().getValue();
    }

    @Test
    public void enemiesAreStompedTakeTheirHitsOrHurtThePlayer() {
        play(4);
        IndexedPhysicsActor toucan = sprite("TOUCAN"), torn = sprite("TORN");
        // A TOUCAN takes two stomps: the first bounces the player and only counts.
        device.until(() -> toucan.getSlotValue(0) == 1, 60);
        assertFalse(toucan.isHidden());
        assertEquals(0, score());
        device.until(toucan::isHidden, 120);
        assertEquals(10, score());
        // Below it a TORN can't be stomped: the player bounces off and loses a life, once
        // while it flashes back in.
        device.until(() -> save().getNumberOfHearts() == 2, 120);
        device.frames(60);
        assertFalse(torn.isHidden());
        assertEquals(2, save().getNumberOfHearts());
        assertEquals(10, score());
    }

    @Test
    public void aWalkingEnemyTakesTwoStompsAndASideTouchCostsALife() {
        play(1);
        IndexedPhysicsActor smug = sprite("SMUG");
        // The player walks into the SMUG (PATROL WALK) of level 1: a side touch costs a life.
        device.until(() -> {
            device.hold("right2", 3);
            return save().getNumberOfHearts() == 2;
        }, 200);
        assertEquals(0, smug.getSlotValue(0));
        int score = score();
        // Dropped on it, the first stomp bounces and counts, the second kills.
        Vector2 above = new Vector2(smug.getPhysicsBody().getPosition()).add(0, 3f);
        level.getPlayer().getPhysicsBody().setTransform(above, 0);
        device.until(() -> smug.getSlotValue(0) == 1, 90);
        assertFalse(smug.isHidden());
        level.getPlayer().getPhysicsBody().setTransform(above, 0);
        level.getPlayer().getPhysicsBody().setLinearVelocity(0, 0);
        device.until(smug::isHidden, 90);
        assertEquals(2, save().getNumberOfHearts());
        assertEquals(score + 10, score());
    }

    @Test
    public void bossesLoseHpToStompsAndGetItBackOnASideTouch() {
        play(5);
        MotionState boss = level.getEnemyBehaviour().getBoss1();
        IndexedPhysicsActor body = sprite("BOSS1");
        // A stomp takes one of BOSS1's 6 HP and makes it flash (no more damage until it stops).
        device.until(() -> boss.getRemaining() == 5, 60);
        assertTrue(body.isFlashing());
        assertFalse(body.isHidden());
        assertEquals(0, score());
        // It drifts after the player; touching it from the side costs a life and heals it.
        device.until(() -> save().getNumberOfHearts() == 2, 400);
        assertEquals(6, boss.getRemaining());
    }

    @Test
    public void eggsKillEnemiesAndEnemyShotsCostALife() {
        play(6, 5);
        IndexedPhysicsActor snail = sprite("SNAIL");
        // The egg button throws one of the saved eggs the way the player faces (left).
        device.tap("bomba2");
        assertEquals(4, save().getNumberOfEggs());
        device.until(snail::isHidden, 120);
        assertEquals(10, score());
        // The SHOOTERYELOW on the right sees the player and shoots.
        device.until(() -> save().getNumberOfHearts() == 2, 300);
    }

    @Test
    public void aThrownBombGoesOffAndKillsTheEnemyNearIt() {
        play(6);
        IndexedPhysicsActor snail = sprite("SNAIL");
        List<String> sounds = device.recordSounds();
        // The throw button throws one of the player's bombs (three for a new player) to the left.
        device.tap("throw2");
        assertEquals(2, level.getHud().getBombPanel().getTotal());
        device.until(snail::isHidden, 240);
        assertTrue(sounds.contains("bomb.ogg"));
        assertEquals(10, score());
    }

    @Test
    public void pickupsCountInTheHudAndScore() {
        play(7);
        GameHud hud = level.getHud();
        // The player falls through a column of pickups onto a chest.
        device.until(() -> !sprite("CO18").isActive(), 120);
        device.frames(120);
        assertEquals("coins", 1, hud.getCoinPanel().getCount());
        assertEquals("hearts", 1, hud.getChainBar().getCount());
        assertEquals("stars", 1, hud.getCollectAnimator().updateTimer());
        assertEquals("keys", 1, hud.getCounterA().getCount());
        assertEquals("meat", 1, hud.getBonusPanel().updateTimer());
        assertEquals("eggs", 1, hud.getCounterB().getCount());
        assertEquals("bombs", 1, hud.getBombPanel().updateTimer());
        assertTrue("magnet", level.getItemRenderer().isFlyingCoins());
        // COIN 1, heart 100, star 500, key 200, meat 100, magnet 100, egg 25, bomb 50, chest 300.
        assertEquals(1376, score());
    }

    @Test
    public void aClosedDoorTakesAKey() {
        play(8);
        // The closed door is the first P2 of the map, the one before the last.
        IndexedPhysicsActor door = level.getBodies().get(level.getBodies().indexOf(sprite("P2"), true) - 1);
        // Without a key the jump button jumps.
        device.tap("jump2");
        assertTrue(level.getPlayer().getPositionX() < 500);
        // The key at the start counts once it has flown to the HUD; then the jump opens the door.
        device.until(() -> level.getHud().getCounterA().getCount() == 1 && level.getPlayer().getFlag(5), 200);
        device.tap("jump2");
        assertTrue(level.getPlayer().getPositionX() > 1400);
        assertEquals(0, level.getHud().getCounterA().getCount());
        assertFalse(door.getText().contains("CLOSED"));
    }

    @Test
    public void aDoorTakesThePlayerToTheDoorItLeadsTo() {
        play(9);
        device.until(() -> level.getPlayer().getFlag(5), 60);
        device.tap("jump2");
        assertTrue(level.getPlayer().getPositionX() > 1400);
    }

    @Test
    public void aMushroomThrowsThePlayerUpThroughAPlatformOntoItAndAHazardCostsALife() {
        play(10);
        float startX = level.getPlayer().getPositionX();
        // The player lands on the mushroom and is thrown up past the platform (324 to 360)...
        device.until(() -> level.getPlayer().getLayerBounds().y > 400, 90);
        device.frames(120);
        // ... which holds them when they come down.
        float y = level.getPlayer().getLayerBounds().y;
        assertTrue("on the platform at " + y, y >= 357 && y < 380);
        // Off its right end, the spike on the ground costs a life and sends the player back.
        for (int i = 0; i < 70 && save().getNumberOfHearts() == 3; i++) device.hold("right2", 3);
        assertEquals(2, save().getNumberOfHearts());
        assertEquals(startX, level.getPlayer().getPositionX(), 50f);
    }

    @Test
    public void blocksFallBreakIntoPiecesAndCrushEnemies() {
        play(11);
        IndexedPhysicsActor block = sprite("CONCRETO"), snail = sprite("SNAIL"), ice = null;
        for (IndexedPhysicsActor body : level.getBodies()) if (body.getName().equals("PL31") && ice == null) ice = body;
        float blockY = block.getPhysicsBody().getPosition().y;
        // The block under the start drops a moment after the player lands on it.
        device.until(() -> !block.isActive(), 60);
        device.until(() -> block.getPhysicsBody().getPosition().y < blockY - 0.5f, 60);
        // An ice block falling on the ground breaks into pieces (25); another crushes a SNAIL (10 + 25).
        device.until(ice::isHidden, 200);
        assertTrue(level.getCoinPoolL().updateTimer());
        device.until(snail::isHidden, 200);
        assertEquals(60, score());
    }

    @Test
    public void aCrushedEnemyAndABrokenBlockDropPickupsThePlayerCollects() {
        play(11);
        // The SNAIL the falling block crushes drops a coin, the block with DKEY that breaks on the
        // ground a key: each is tossed and lands; walking right the player picks both up.
        device.until(() -> sprite("COIN") != null && sprite("CO15") != null, 200);
        device.hold("right2", 180);
        assertEquals("keys", 1, level.getHud().getCounterA().getCount());
        assertEquals("coins", 1, level.getHud().getCoinPanel().getCount());
    }

    @Test
    public void aChestOffersItsRewardInABalloonWhenARewardedAdIsLoaded() {
        play(12);
        int bombs = save().getNumberOfBombs();
        TextButton claim = level.getItemRenderer().getClaimButton();
        // With no rewarded ad loaded (the SDK answers a load with a failure) the chest offers nothing.
        game.getAdListener().requestFinish();
        device.until(level::isInputLocked, 60);
        device.frames(10);
        assertFalse(level.getItemRenderer().isBonusReady());
        // Once an ad loads, a balloon above the chest offers two bombs for a video.
        device.launcher.pauseGame();
        device.until(() -> level.getItemRenderer().isBonusReady() && claim.getX() > 0, 120);
        assertEquals(300, score());
        assertEquals("Watch video", claim.getText().toString());
        Vector3 at = level.getCameraVector().project(
                new Vector3(claim.getX() + claim.getWidth() / 2, claim.getY() + claim.getHeight() / 2, 0));
        device.tap(at.x, Device.HEIGHT - at.y);
        device.until(() -> save().getNumberOfBombs() == bombs + 2, 120);
        assertFalse(claim.isVisible());
        assertFalse(level.isInputLocked());
    }

    /**
     * A map line's sprite with its body in the given world (the game's loader, MelriBex.processLine),
     * at (x, y) in screen units, with its tags; skeleton sprites (enemies, bosses) take the long form.
     */
    private IndexedPhysicsActor put(World world, String name, float x, float y, String tags, boolean skeleton) {
        String line = "S:" + name + ",0.03,0.05,0.03,0.05,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0," + x + "," + y
                + ",BOX,-," + tags + ",false,0,0,0,0,false,false" + (skeleton ? ",false,NONE,NULL,0,false,0,0,0,true" : "");
        IndexedPhysicsActor sprite = game.getAssets().getMelriBex().processLine(line, world, BlockType.valueOf(name));
        sprite.setTargetFrame(100f, sprite.isCentered() ? -sprite.getRenderedX() : 0f, sprite.isCentered() ? -sprite.getRenderedY() : 0f, 1f, false);
        return sprite;
    }

    /** A world of its own whose contacts go to the level's contact rules, as the level's own world's do. */
    private World rulesWorld() {
        World world = new World(new Vector2(), true);
        world.setContactListener(new ContactListener() {
            public void beginContact(Contact contact) { level.getContactHandler().handleContactBegin(contact); }
            public void endContact(Contact contact) { level.getContactHandler().handleContactEnd(contact); }
            public void preSolve(Contact contact, Manifold oldManifold) { level.getContactHandler().handlePlayerCollision(contact); }
            public void postSolve(Contact contact, ContactImpulse impulse) { }
        });
        return world;
    }

    private void step(World world) {
        world.step(1 / 60f, 6, 2);
    }

    @Test
    public void thrownShotsCountHitsOnStrongEnemiesAndBossesThrowBombsAndCancelEachOther() {
        play(4);
        device.until(() -> sprite("TOUCAN").isHidden(), 200);
        World world = rulesWorld();
        int score = score();
        // A GOLEN takes three eggs; each egg counts once.
        IndexedPhysicsActor golen = put(world, "GOLEN", 1f, 0.1f, "PATROL", true);
        for (int egg = 1; egg <= 3; egg++) {
            IndexedPhysicsActor shot = put(world, "CO14", 1.05f, 0.2f, "", false);
            step(world);
            step(world);
            assertTrue(shot.isHidden());
            assertEquals(egg, golen.getSlotValue(0));
            assertEquals(egg == 3, golen.isHidden());
        }
        assertEquals(score + 10, score());
        // BOSS1 loses one HP for every two eggs; at 0 it falls and scores 1000.
        MotionState boss = level.getEnemyBehaviour().getBoss1();
        IndexedPhysicsActor body = put(world, "BOSS1", 2f, 0.1f, "", true);
        put(world, "CO14", 2.1f, 0.2f, "", false);
        step(world);
        assertEquals(6, boss.getRemaining());
        put(world, "CO14", 2.1f, 0.2f, "", false);
        step(world);
        assertEquals(5, boss.getRemaining());
        boss.consume(4);
        put(world, "CO14", 2.1f, 0.2f, "", false);
        step(world);
        put(world, "CO14", 2.1f, 0.2f, "", false);
        step(world);
        assertEquals(0, boss.getRemaining());
        assertTrue(body.isHidden());
        assertEquals(score + 1010, score());
        // A ZOI falls to one egg and throws two bombs as it goes (on the level's next frame).
        IndexedPhysicsActor zoi = put(world, "ZOI", 4f, 0.1f, "PATROL", true);
        put(world, "CO14", 4.05f, 0.2f, "", false);
        step(world);
        assertTrue(zoi.isHidden());
        assertFalse(level.getNextBombPool().isAvailable());
        device.frame();
        assertTrue(level.getNextBombPool().isAvailable());
        // Two enemy shots that meet are both spent.
        IndexedPhysicsActor a = put(world, "CO13", 3f, 0.2f, "", false), b = put(world, "CO13", 3.01f, 0.2f, "", false);
        step(world);
        assertTrue(a.isHidden() && b.isHidden());
    }
}
