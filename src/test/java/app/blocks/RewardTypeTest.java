package app.blocks;

import static org.junit.Assert.assertSame;

import org.junit.Test;

// Reward lookups: by the code a reward is stored under and by the key an ad item carries.
public class RewardTypeTest {

    @Test
    public void fromCodeTakesTheFirstDeclaredAndFallsBackToNone() {
        assertSame(RewardType.COINS50, RewardType.fromCode(25));
        assertSame(RewardType.NONE, RewardType.fromCode(99));
    }

    @Test
    public void fromRewardKeyIgnoresCaseAndSkipsMissingKeys() {
        assertSame(RewardType.LIFE, RewardType.fromRewardKey("rwd_life"));
        assertSame(RewardType.NONE, RewardType.fromRewardKey("RWD_UNKNOWN"));
        assertSame(RewardType.NONE, RewardType.fromRewardKey(null));
    }
}
