package com.jalnetor.game;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device under Robolectric: launches AndroidLauncher, plays the GL surface's part (a GPU that
 * draws nothing), runs frames and taps the screen. What the screen shows is read from the game: the
 * stages that take input and their visible actors.
 */
public class Device {
    public static final int WIDTH = 1280, HEIGHT = 720;

    public final AndroidLauncher launcher;
    /** Android's side of the activity's life: pause, resume, stop, destroy. */
    public final ActivityController<AndroidLauncher> controller;
    private final AndroidGraphics graphics;
    private final GL10 gl10;

    private Device(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        gl10 = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.setGL20(gpu());
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /** Launches the game as the device does. */
    public static Device start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        return new Device(Robolectric.buildActivity(AndroidLauncher.class).setup());
    }

    /** Launches the game and runs frames until the main menu shows. */
    public static Device startToMenu() {
        Device device = start();
        device.until(device::menuShows, 1200);
        device.frames(10);
        return device;
    }

    /** Launches the game and plays level 1 from the menu's level select until the level runs. */
    public static Device startLevel1() {
        Device device = startToMenu();
        device.tap("world2");
        device.tap("Level 1");
        app.controls.LevelController logic = device.launcher.getGameFragment().getGameLogic();
        device.until(() -> logic.isPhase(1) && logic.getLevelScreen().isGameLoaded() && !logic.isTransitioning(), 300);
        return device;
    }

    /** Whether the ad banner in the activity's layout shows. */
    public boolean bannerShows() {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof com.google.android.gms.ads.AdView) return root.getChildAt(i).getVisibility() == android.view.View.VISIBLE;
        throw new AssertionError("no banner in the layout");
    }

    public boolean menuShows() {
        app.controls.LevelController logic = launcher.getGameFragment().getGameLogic();
        return logic != null && logic.isPhase(100) && screen().contains("stage MenuScreen");
    }

    private static GL20 gpu() {
        int[] ids = {1};
        return (GL20) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) return ids[0]++;
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                        ((IntBuffer) args[2]).put(0, 1);
                        return null;
                    }
                    if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                        ((IntBuffer) args[1]).put(0, 16);
                        return null;
                    }
                    if (name.equals("glGetString")) return "OpenGL ES 2.0";
                    if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                    if (name.startsWith("glGetActive") || name.endsWith("InfoLog")) return "";
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == float.class) return 0f;
                    return null;
                });
    }

    private long nextFrame;

    /**
     * Runs one frame at the device's pace (60 a second: the game's timers and the asset loader's
     * thread run on real time), then the Android main looper (posted callbacks of the services).
     */
    public void frame() {
        long wait = nextFrame - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        nextFrame = System.nanoTime() + 16_666_667L;
        graphics.onDrawFrame(gl10);
        ShadowLooper.idleMainLooper();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    /** Runs frames until the condition holds; fails after the given number of frames. */
    public void until(java.util.function.BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) frame();
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + maxFrames + " frames:\n" + screen());
    }

    /** Touches and releases the screen at (x, y), y counted from the top, with frames between. */
    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(2);
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(3);
    }

    /** Taps the centre of the visible actor whose text, name or button picture is the given one. */
    public void tap(String text) {
        Actor actor = find(text);
        if (actor == null) throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
        com.badlogic.gdx.math.Vector2 c = actor.localToStageCoordinates(
                new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        com.badlogic.gdx.math.Vector2 s = actor.getStage().stageToScreenCoordinates(c);
        tap(s.x, s.y);
    }

    /** Holds the visible actor of the given text, name or button picture down for the given frames. */
    public void hold(String text, int frames) {
        Actor actor = find(text);
        if (actor == null) throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
        com.badlogic.gdx.math.Vector2 s = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        long t = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, s.x, s.y, 0));
        frames(frames);
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + frames * 17L, MotionEvent.ACTION_UP, s.x, s.y, 0));
        frames(2);
    }

    /**
     * Records the sounds the game plays from now on (file names, e.g. "deny.ogg"): the asset
     * manager's sound loader hands the game sounds that note each play. Sounds loaded before are
     * not recorded.
     */
    public List<String> recordSounds() {
        List<String> played = new ArrayList<>();
        com.badlogic.gdx.assets.AssetManager assets = launcher.getGameFragment().getAssets().getAssetManager();
        assets.setLoader(Sound.class, new SoundLoader(assets.getFileHandleResolver()) {
            @Override
            public Sound loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, FileHandle file, SoundParameter parameter) {
                Sound sound = super.loadSync(manager, fileName, file, parameter);
                return (Sound) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {Sound.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("play")) played.add(file.name());
                            return method.invoke(sound, args);
                        });
            }
        });
        return played;
    }

    /** The stages that take input now, the first one on top. */
    public List<Stage> stages() {
        List<Stage> stages = new ArrayList<>();
        collect(Gdx.input.getInputProcessor(), stages);
        return stages;
    }

    private static void collect(InputProcessor processor, List<Stage> stages) {
        if (processor instanceof Stage) stages.add((Stage) processor);
        if (processor instanceof InputMultiplexer)
            for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) collect(p, stages);
    }

    public Actor find(String text) {
        for (Stage stage : stages()) {
            Actor found = find(stage.getRoot(), text, this);
            if (found != null) return found;
        }
        return null;
    }

    private static Actor find(Actor actor, String text, Device device) {
        if (!actor.isVisible()) return null;
        if (text.equals(text(actor)) || text.equals(actor.getName()) || text.equals(device.picture(actor))) return actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, text, device);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(Actor actor) {
        if (actor instanceof TextButton) return String.valueOf(((TextButton) actor).getText());
        if (actor instanceof Label) return String.valueOf(((Label) actor).getText());
        return null;
    }

    /** What the screen holds: each stage that takes input, with its visible actors, text and bounds. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (launcher.isFinishing()) out.append("the game has quit\n");
        for (Stage stage : stages()) {
            out.append("stage ").append(owner(stage)).append('\n');
            for (Actor actor : stage.getActors()) describe(actor, "  ", out);
        }
        return out.toString();
    }

    /** The countdown line the daily reward panel draws (drawn text, not an actor), null when none. */
    public String countdown() {
        game.ui.DailyRewardScreen panel = launcher.getGameFragment().getGameLogic().getMenu().getDailyPanel();
        try {
            java.lang.reflect.Field text = game.ui.DailyRewardScreen.class.getDeclaredField("nextRewardText");
            text.setAccessible(true);
            return text.get(panel) == null ? null : text.get(panel).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The game object (panel or screen) that holds the stage, found through the level controller. */
    private String owner(Stage stage) {
        Object found = owner(launcher.getGameFragment().getGameLogic(), stage, 3);
        return found == null ? "" : found.getClass().getSimpleName();
    }

    private static Object owner(Object holder, Stage stage, int depth) {
        if (holder == null || depth == 0) return null;
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass())
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(holder);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    continue;
                }
                if (value == stage) return holder;
                if (value != null && value.getClass().getName().startsWith("game.ui.")) {
                    Object inner = owner(value, stage, depth - 1);
                    if (inner != null) return inner;
                } else if (value != null && value.getClass().getName().startsWith("app.")) {
                    Object inner = owner(value, stage, depth - 1);
                    if (inner != null) return inner;
                }
            }
        return null;
    }

    /** The name of the atlas region that the button shows. */
    private String picture(Actor actor) {
        if (!(actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button)) return null;
        Object up = ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).getStyle().up;
        if (up instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) {
            Object region = ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) up).getRegion();
            if (region instanceof com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion)
                return ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) region).name;
        }
        return up == null ? null : launcher.getGameFragment().getUiSkin().find(up);
    }

    private void describe(Actor actor, String indent, StringBuilder out) {
        if (!actor.isVisible()) return;
        String text = text(actor);
        out.append(indent).append(actor.getClass().getSimpleName());
        if (actor.getName() != null) out.append(" name=").append(actor.getName());
        if (picture(actor) != null) out.append(" [").append(picture(actor)).append(']');
        if (text != null) out.append(" \"").append(text).append('"');
        out.append(String.format(" at %.0f,%.0f %.0fx%.0f%n", actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight()));
        if (actor instanceof Group && !(actor instanceof TextButton))
            for (Actor child : ((Group) actor).getChildren()) describe(child, indent + "  ", out);
    }
}
