package app.blocks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// Block lookup by the label a map or sprite names.
public class BlockTypeTest {

    @Test
    public void findByLabelMatchesLabelNotNameAndFirstDeclaredWins() {
        assertSame(BlockType.TREEX2, BlockType.findByLabel("TREE2X"));
        assertSame(BlockType.BROWN, BlockType.findByLabel("BROWN"));
        assertNull(BlockType.findByLabel("brown"));
        assertNull(BlockType.findByLabel(null));
    }
}
