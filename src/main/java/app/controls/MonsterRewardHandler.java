package app.controls;

import app.characters.MoonType;
import app.blocks.GameScreen;
import app.blocks.RewardType;

/**
 * Applies rewards and monster unlocks to the saved progress held by the game, and answers whether
 * a monster type is unlocked.
 */
public class MonsterRewardHandler {
	private final GameScreen game;
	private boolean pending = false;

	public MonsterRewardHandler(GameScreen game) {
		this.game = game;
	}

	// Grants the reward for the given type by its ordinal, then counts the reward
	public void onCollectionEvent(RewardType type) {
		// Dispatch goes by position in RewardType, not by constant name, so inserting, removing or
		// reordering RewardType constants changes which reward each value grants.
		int ordinal = type.ordinal();
		// The same icon value goes into every monster-found message below.
		Integer icon = 27;
		// Ordinal 0, and any ordinal above 38, matches no case and grants nothing, yet still
		// reaches the reward counting after the switch.
		switch (ordinal) {
		// Each progress change is followed by save so the grant is persisted at once.
		case 2:
			game.getRendererHolder().getSaveData().addNumberOfBombs(2);
			game.getRendererHolder().save();
			break;

		// Only sets a flag on the failed screen; no progress is saved in this branch.
		case 1:
			game.getGameLogic().getFailedScreen().setRewardPending(true);
			break;

		case 3:
			game.getRendererHolder().getSaveData().addNumberOfSuperPowers(1);
			game.getRendererHolder().save();
			break;

		// Ordinals 4 to 21 each show the monster-found message and then set one unlock flag; a
		// repeated event sets the flag to true again, with no further effect on it.
		case 4:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnBlueMoon(true);
			game.getRendererHolder().save();
			break;

		case 5:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnChifreMoon(true);
			game.getRendererHolder().save();
			break;

		case 6:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCapaMoon(true);
			game.getRendererHolder().save();
			break;

		case 7:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCaraMoon(true);
			game.getRendererHolder().save();
			break;

		case 8:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnLaraMoon(true);
			game.getRendererHolder().save();
			break;

		case 9:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnMaskMoon(true);
			game.getRendererHolder().save();
			break;

		case 10:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnJackMoon(true);
			game.getRendererHolder().save();
			break;

		case 11:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCoguMoon(true);
			game.getRendererHolder().save();
			break;

		case 12:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnPunkMoon(true);
			game.getRendererHolder().save();
			break;

		case 13:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnMushMoon(true);
			game.getRendererHolder().save();
			break;

		case 14:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnPeqMoon(true);
			game.getRendererHolder().save();
			break;

		case 15:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCornMoon(true);
			game.getRendererHolder().save();
			break;

		case 16:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnPinMoon(true);
			game.getRendererHolder().save();
			break;

		case 17:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnPigMoon(true);
			game.getRendererHolder().save();
			break;

		case 18:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCoeMoon(true);
			game.getRendererHolder().save();
			break;

		case 19:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnCascoMoon(true);
			game.getRendererHolder().save();
			break;

		case 20:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnTomaMoon(true);
			game.getRendererHolder().save();
			break;

		case 21:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnMechaMush(true);
			game.getRendererHolder().save();
			break;

		case 22:
			// Ordinals 22 to 25 add currency: 30 coins, 5 gems, 1 key and 50 coins. Each event
			// adds again, so duplicate events stack.
			game.getRendererHolder().getSaveData().addNumberOfCoins(30);
			game.getRendererHolder().save();
			break;

		case 23:
			game.getRendererHolder().getSaveData().addNumberOfEggs(5);
			game.getRendererHolder().save();
			break;

		case 24:
			game.getRendererHolder().getSaveData().addNumberOfHearts(1);
			game.getRendererHolder().save();
			break;

		case 25:
			game.getRendererHolder().getSaveData().addNumberOfCoins(50);
			game.getRendererHolder().save();
			break;

		case 26:
			// Delegates to the hero; no progress is saved in this branch.
			game.getGameLogic().getMenu().getDailyPanel().claimReward();
			break;

		case 27:
			// Ordinals 27 to 38 follow the same message-then-unlock pattern as 4 to 21.
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnBlueHair(true);
			game.getRendererHolder().save();
			break;

		case 28:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnRoboGreen(true);
			game.getRendererHolder().save();
			break;

		case 29:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnRoboModern(true);
			game.getRendererHolder().save();
			break;

		case 30:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnBigHead(true);
			game.getRendererHolder().save();
			break;

		case 31:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnRoboShield(true);
			game.getRendererHolder().save();
			break;

		case 32:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnGreenPin(true);
			game.getRendererHolder().save();
			break;

		case 33:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnMaskpin(true);
			game.getRendererHolder().save();
			break;

		case 34:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnDeathMask(true);
			game.getRendererHolder().save();
			break;

		case 35:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnPurplemec(true);
			game.getRendererHolder().save();
			break;

		case 36:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnLefeye(true);
			game.getRendererHolder().save();
			break;

		case 37:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setOwnSubmou(true);
			game.getRendererHolder().save();
			break;

		case 38:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getSaveData().setUnlockAllMonster(true);
			game.getRendererHolder().save();
			break;

		default:
			break;
		}
		
		// Runs for every ordinal, including the ones that grant nothing. For example, a stored
		// count of 4 becomes 5, is saved, and the logged event name is "rewardedTimes5".
		int rewardedTimes = game.getRendererHolder().getSaveData().getRewardedTimes() + 1;
		game.getRendererHolder().getSaveData().setRewardedTimes(rewardedTimes);
		game.getRendererHolder().save();
		game.getAdListener().setPendingName("rewardedTimes" + rewardedTimes);
	}

	/**
	 * Only GREENMON is unlocked unconditionally; every other listed type reads its flag from
	 * progress.
	 */
	public boolean isUnlocked(MoonType type) {
		switch (type) {
		case GREENMON:
			return true;
		case BLUEMOON:
			return game.getRendererHolder().getSaveData().isOwnBlueMoon();
		case CHIFREMOON:
			return game.getRendererHolder().getSaveData().isOwnChifreMoon();
		case CAPAMOON:
			return game.getRendererHolder().getSaveData().isOwnCapaMoon();
		case CARAMOON:
			return game.getRendererHolder().getSaveData().isOwnCaraMoon();
		case LARAMOON:
			return game.getRendererHolder().getSaveData().isOwnLaraMoon();
		case MASKMOON:
			return game.getRendererHolder().getSaveData().isOwnMaskMoon();
		case JACKMOON:
			return game.getRendererHolder().getSaveData().isOwnJackMoon();
		case COGUMOON:
			return game.getRendererHolder().getSaveData().isOwnCoguMoon();
		case PUNKMOON:
			return game.getRendererHolder().getSaveData().isOwnPunkMoon();
		case MUSHMOON:
			return game.getRendererHolder().getSaveData().isOwnMushMoon();
		case PEQMOON:
			return game.getRendererHolder().getSaveData().isOwnPeqMoon();
		case CORNMOON:
			return game.getRendererHolder().getSaveData().isOwnCornMoon();
		case PINMOON:
			return game.getRendererHolder().getSaveData().isOwnPinMoon();
		case PIGMOON:
			return game.getRendererHolder().getSaveData().isOwnPigMoon();
		case COEMOON:
			return game.getRendererHolder().getSaveData().isOwnCoeMoon();
		case CASCOMOON:
			return game.getRendererHolder().getSaveData().isOwnCascoMoon();
		case TOMAMOON:
			return game.getRendererHolder().getSaveData().isOwnTomaMoon();
		case MECHAMUSH:
			return game.getRendererHolder().getSaveData().isOwnMechaMush();
		case HAMER:
			return game.getRendererHolder().getSaveData().isOwnHamer();
		case ZORDE:
			return game.getRendererHolder().getSaveData().isOwnZorde();
		case MECHAPUNK:
			return game.getRendererHolder().getSaveData().isOwnMechaPunk();
		case MECHAHAND:
			return game.getRendererHolder().getSaveData().isOwnMechaHand();
		case TRIDENT:
			return game.getRendererHolder().getSaveData().isOwnTrident();
		case BOCA:
			return game.getRendererHolder().getSaveData().isOwnBoca();
		case BLUEHAIR:
			return game.getRendererHolder().getSaveData().isOwnBlueHair();
		case ROBOGREEN:
			return game.getRendererHolder().getSaveData().isOwnRoboGreen();
		case ROBOMODERN:
			return game.getRendererHolder().getSaveData().isOwnRoboModern();
		case BIGHEAD:
			return game.getRendererHolder().getSaveData().isOwnBigHead();
		case ROBOSHIELD:
			return game.getRendererHolder().getSaveData().isOwnRoboShield();
		case GREENPIN:
			return game.getRendererHolder().getSaveData().isOwnGreenPin();
		case MASKPIN:
			return game.getRendererHolder().getSaveData().isOwnMaskpin();
		case DEATHMASK:
			return game.getRendererHolder().getSaveData().isOwnDeathMask();
		case LEFEYE:
			return game.getRendererHolder().getSaveData().isOwnLefeye();
		case PURPLEMEC:
			return game.getRendererHolder().getSaveData().isOwnPurplemec();
		case SUBMOU:
			return game.getRendererHolder().getSaveData().isOwnSubmou();
		// Any MoonType without a case above counts as locked.
		default:
			return false;
		}
	}

	/**
	 * Resets the pending flag; calling it when the flag is already clear has no effect.
	 */
	public void clearPending() {
		if (pending) {
			pending = false;
		}
	}

	/**
	 * Unlocks by an index that does not follow RewardType ordinals. For indexes 1 to 18 the
	 * ordinal is three higher: index 1 sets the same flag as ordinal 4 and index 18 the same as
	 * ordinal 21. From index 25 the offset is two, so index 25 matches ordinal 27 and index 36
	 * matches ordinal 38. Unlike onCollectionEvent, this shows no message and leaves the rewarded
	 * count alone.
	 */
	public void unlockByIndex(int index) {
		switch (index) {
		case 1:
			game.getRendererHolder().getSaveData().setOwnBlueMoon(true);
			game.getRendererHolder().save();
			break;

		case 2:
			game.getRendererHolder().getSaveData().setOwnChifreMoon(true);
			game.getRendererHolder().save();
			break;

		case 3:
			game.getRendererHolder().getSaveData().setOwnCapaMoon(true);
			game.getRendererHolder().save();
			break;

		case 4:
			game.getRendererHolder().getSaveData().setOwnCaraMoon(true);
			game.getRendererHolder().save();
			break;

		case 5:
			game.getRendererHolder().getSaveData().setOwnLaraMoon(true);
			game.getRendererHolder().save();
			break;

		case 6:
			game.getRendererHolder().getSaveData().setOwnMaskMoon(true);
			game.getRendererHolder().save();
			break;

		case 7:
			game.getRendererHolder().getSaveData().setOwnJackMoon(true);
			game.getRendererHolder().save();
			break;

		case 8:
			game.getRendererHolder().getSaveData().setOwnCoguMoon(true);
			game.getRendererHolder().save();
			break;

		case 9:
			game.getRendererHolder().getSaveData().setOwnPunkMoon(true);
			game.getRendererHolder().save();
			break;

		case 10:
			game.getRendererHolder().getSaveData().setOwnMushMoon(true);
			game.getRendererHolder().save();
			break;

		case 11:
			game.getRendererHolder().getSaveData().setOwnPeqMoon(true);
			game.getRendererHolder().save();
			break;

		case 12:
			game.getRendererHolder().getSaveData().setOwnCornMoon(true);
			game.getRendererHolder().save();
			break;

		case 13:
			game.getRendererHolder().getSaveData().setOwnPinMoon(true);
			game.getRendererHolder().save();
			break;

		case 14:
			game.getRendererHolder().getSaveData().setOwnPigMoon(true);
			game.getRendererHolder().save();
			break;

		case 15:
			game.getRendererHolder().getSaveData().setOwnCoeMoon(true);
			game.getRendererHolder().save();
			break;

		case 16:
			game.getRendererHolder().getSaveData().setOwnCascoMoon(true);
			game.getRendererHolder().save();
			break;

		case 17:
			game.getRendererHolder().getSaveData().setOwnTomaMoon(true);
			game.getRendererHolder().save();
			break;

		case 18:
			game.getRendererHolder().getSaveData().setOwnMechaMush(true);
			game.getRendererHolder().save();
			break;

		// Indexes 19 to 24 unlock types that onCollectionEvent has no case for.
		case 19:
			game.getRendererHolder().getSaveData().setOwnHamer(true);
			game.getRendererHolder().save();
			break;

		case 20:
			game.getRendererHolder().getSaveData().setOwnZorde(true);
			game.getRendererHolder().save();
			break;

		case 21:
			game.getRendererHolder().getSaveData().setOwnMechaPunk(true);
			game.getRendererHolder().save();
			break;

		case 22:
			game.getRendererHolder().getSaveData().setOwnMechaHand(true);
			game.getRendererHolder().save();
			break;

		case 23:
			game.getRendererHolder().getSaveData().setOwnTrident(true);
			game.getRendererHolder().save();
			break;

		case 24:
			game.getRendererHolder().getSaveData().setOwnBoca(true);
			game.getRendererHolder().save();
			break;

		case 25:
			game.getRendererHolder().getSaveData().setOwnBlueHair(true);
			game.getRendererHolder().save();
			break;

		case 26:
			game.getRendererHolder().getSaveData().setOwnRoboGreen(true);
			game.getRendererHolder().save();
			break;

		case 27:
			game.getRendererHolder().getSaveData().setOwnRoboModern(true);
			game.getRendererHolder().save();
			break;

		case 28:
			game.getRendererHolder().getSaveData().setOwnBigHead(true);
			game.getRendererHolder().save();
			break;

		case 29:
			game.getRendererHolder().getSaveData().setOwnRoboShield(true);
			game.getRendererHolder().save();
			break;

		case 30:
			game.getRendererHolder().getSaveData().setOwnGreenPin(true);
			game.getRendererHolder().save();
			break;

		case 31:
			game.getRendererHolder().getSaveData().setOwnMaskpin(true);
			game.getRendererHolder().save();
			break;

		case 32:
			game.getRendererHolder().getSaveData().setOwnDeathMask(true);
			game.getRendererHolder().save();
			break;

		case 33:
			game.getRendererHolder().getSaveData().setOwnLefeye(true);
			game.getRendererHolder().save();
			break;

		case 34:
			game.getRendererHolder().getSaveData().setOwnPurplemec(true);
			game.getRendererHolder().save();
			break;

		case 35:
			game.getRendererHolder().getSaveData().setOwnSubmou(true);
			game.getRendererHolder().save();
			break;

		case 36:
			game.getRendererHolder().getSaveData().setUnlockAllMonster(true);
			game.getRendererHolder().save();
			break;

		// Indexes below 1 or above 36 change nothing and save nothing.
		default:
			break;
		}
	}
}
