/*
 * Checks that GameEvent saves progress through libGDX Preferences and that a new GameEvent reads
 * it back, as it would at the next start. Before each test, Gdx.app is replaced by a proxy whose
 * only answer is a Preferences proxy backed by the stored map. Both GameEvent instances in a test
 * therefore share one store.
 */
package game.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

// The save manager: what save() writes, a new manager (the next start) reads back.
public class GameEventTest {

    // One in-memory preferences store, as the device keeps it between starts.
    private final Map<String, Object> stored = new HashMap<>();

    @Before
    public void device() {
        Preferences preferences = (Preferences) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Preferences.class}, (proxy, method, args) -> {
                    // put methods store the value under the key and return the proxy so chained
                    // calls work. get methods return the stored value, else the default argument,
                    // else null when no default is given. contains checks the map, and anything
                    // else, such as flush, returns null.
                    String name = method.getName();
                    if (name.startsWith("put")) {
                        stored.put((String) args[0], args[1]);
                        return proxy;
                    }
                    if (name.equals("contains")) return stored.containsKey(args[0]);
                    if (name.startsWith("get")) return stored.containsKey(args[0]) ? stored.get(args[0]) : (args.length > 1 ? args[1] : null);
                    return null;
                });
        // Every Application method except getPreferences returns null, whatever preferences name
        // is asked for.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Application.class}, (proxy, method, args) ->
                        method.getName().equals("getPreferences") ? preferences : null);
    }

    @Test
    public void savedProgressIsReadAtTheNextStart() {
        GameEvent first = new GameEvent(null);
        // An empty store gives a first-open record, music volume 10, an available daily reward and
        // no last reward time.
        assertTrue(first.getSaveData().isFirstOpen());
        assertEquals(10, first.getMusicVolume());
        assertTrue(first.getDailyRewardState().isAvailable());
        assertNull(first.getLastRewardTime());

        first.getSaveData().setFirstOpen(false);
        first.getSaveData().setNumberOfCoins(10);
        first.getDailyRewardState().setDay(2);
        first.setSfxVolume(3);
        // save() must run before the second GameEvent is built, or the new values would not be in
        // the map.
        first.save();

        GameEvent next = new GameEvent(null);
        assertFalse(next.getSaveData().isFirstOpen());
        assertEquals(10, next.getSaveData().getNumberOfCoins());
        assertEquals(2, next.getDailyRewardState().getDay());
        assertEquals(3, next.getSfxVolume());
    }
}
