/*
 * Checks Level lookup and order: starting at id 1 and following next() must reach ids 1 to 150 in
 * turn, each found again by fromId, before next() yields null; fromId yields null for null or for
 * an id past the last.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// Level ids and the next level: the unlock after a won level walks next().
public class LevelTest {

    @Test
    public void nextWalksEveryLevelByIdAndEndsAfterTheLast() {
        Level level = Level.fromId(1);
        int count = 0;
        while (level != null) {
            count++;
            assertSame(level, Level.fromId(level.getId()));
            assertEquals(count, level.getId());
            // Ten levels a world: level 10 gives 9 / 10 + 1 = 1, and level 11 gives 10 / 10 + 1 =
            // 2.
            assertEquals((count - 1) / 10 + 1, level.getWorld());
            level = level.next();
        }
        assertEquals(150, count);
    }

    @Test
    public void fromIdGivesNullForNullAndUnknownIds() {
        assertNull(Level.fromId(null));
        assertNull(Level.fromId(151));
    }
}
