/*
 * Checks that SaveData survives a Jackson write and read, and that reading tolerates unknown JSON
 * properties. The mapper keeps Jackson's default settings, so the second test passes only because
 * SaveData itself ignores unknown fields.
 */
package game.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

// The save record as JSON, through its Jackson annotations.
public class SaveDataTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void jsonRoundTripKeepsProgress() throws Exception {
        SaveData save = new SaveData();
        save.setFirstOpen(false);
        save.setCurrentMaxLevel(48);
        save.setLevelStars(47, 3);
        save.setLevelScore(47, 1234L);
        save.setNumberOfCoins(250);
        save.setOwnBlueMoon(true);

        SaveData read = mapper.readValue(mapper.writeValueAsString(save), SaveData.class);

        assertFalse(read.isFirstOpen());
        assertEquals(48, read.getCurrentMaxLevel());
        assertEquals(3, read.getLevelStars(47));
        assertEquals(1234L, read.getLevelScore(47));
        assertEquals(250, read.getNumberOfCoins());
        assertTrue(read.isOwnBlueMoon());
    }

    @Test
    public void unknownPropertiesAreIgnoredOnRead() throws Exception {
        SaveData read = mapper.readValue("{\"currentMaxLevel\":5,\"retiredField\":1}", SaveData.class);

        assertEquals(5, read.getCurrentMaxLevel());
        // firstOpen is absent from the JSON, so the record keeps its default of true.
        assertTrue(read.isFirstOpen());
    }
}
