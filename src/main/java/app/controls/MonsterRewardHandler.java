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
		// Each progress change is followed by saveProgress so the grant is persisted at once.
		case 2:
			game.getRendererHolder().getProgress().addBoosters(2);
			game.getRendererHolder().saveProgress();
			break;

		// Only sets a flag on the player state; no progress is saved in this branch.
		case 1:
			game.getGameLogic().getPlayerState().setRewarded(true);
			break;

		case 3:
			game.getRendererHolder().getProgress().addLives(1);
			game.getRendererHolder().saveProgress();
			break;

		// Ordinals 4 to 21 each show the monster-found message and then set one unlock flag; a
		// repeated event sets the flag to true again, with no further effect on it.
		case 4:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setBlueMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 5:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setChifreMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 6:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCapaMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 7:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCaraMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 8:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setLaraMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 9:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setMaskMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 10:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setJackMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 11:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCoguMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 12:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setPunkMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 13:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setMushMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 14:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setPeqMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 15:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCornMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 16:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setPinMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 17:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setPigMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 18:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCoeMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 19:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setCascoMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 20:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setTomaMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 21:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setMechaMushUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 22:
			// Ordinals 22 to 25 add currency: 30 coins, 5 gems, 1 key and 50 coins. Each event
			// adds again, so duplicate events stack.
			game.getRendererHolder().getProgress().addCoins(30);
			game.getRendererHolder().saveProgress();
			break;

		case 23:
			game.getRendererHolder().getProgress().addGems(5);
			game.getRendererHolder().saveProgress();
			break;

		case 24:
			game.getRendererHolder().getProgress().addKeys(1);
			game.getRendererHolder().saveProgress();
			break;

		case 25:
			game.getRendererHolder().getProgress().addCoins(50);
			game.getRendererHolder().saveProgress();
			break;

		case 26:
			// Delegates to the hero; no progress is saved in this branch.
			game.getGameLogic().getWorld().getHero().grantReward();
			break;

		case 27:
			// Ordinals 27 to 38 follow the same message-then-unlock pattern as 4 to 21.
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setBlueHairUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 28:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setRoboGreenUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 29:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setRoboModernUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 30:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setBigHeadUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 31:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setRoboShieldUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 32:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setGreenPinUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 33:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setMaskPinUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 34:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setDeathMaskUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 35:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setPurpleMecUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 36:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setLefEyeUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 37:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setSubmouUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 38:
			game.getGameState().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getRendererHolder().getProgress().setLastMonsterUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		default:
			break;
		}
		
		// Runs for every ordinal, including the ones that grant nothing. For example, a stored
		// count of 4 becomes 5, is saved, and the logged event name is "rewardedTimes5".
		int rewardedTimes = game.getRendererHolder().getStats().getRewardedTimes() + 1;
		game.getRendererHolder().getStats().setRewardedTimes(rewardedTimes);
		game.getRendererHolder().saveStats();
		game.getAdListener().logEvent("rewardedTimes" + rewardedTimes);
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
			return game.getRendererHolder().getProgress().isBlueMoonUnlocked();
		case CHIFREMOON:
			return game.getRendererHolder().getProgress().isChifreMoonUnlocked();
		case CAPAMOON:
			return game.getRendererHolder().getProgress().isCapaMoonUnlocked();
		case CARAMOON:
			return game.getRendererHolder().getProgress().isCaraMoonUnlocked();
		case LARAMOON:
			return game.getRendererHolder().getProgress().isLaraMoonUnlocked();
		case MASKMOON:
			return game.getRendererHolder().getProgress().isMaskMoonUnlocked();
		case JACKMOON:
			return game.getRendererHolder().getProgress().isJackMoonUnlocked();
		case COGUMOON:
			return game.getRendererHolder().getProgress().isCoguMoonUnlocked();
		case PUNKMOON:
			return game.getRendererHolder().getProgress().isPunkMoonUnlocked();
		case MUSHMOON:
			return game.getRendererHolder().getProgress().isMushMoonUnlocked();
		case PEQMOON:
			return game.getRendererHolder().getProgress().isPeqMoonUnlocked();
		case CORNMOON:
			return game.getRendererHolder().getProgress().isCornMoonUnlocked();
		case PINMOON:
			return game.getRendererHolder().getProgress().isPinMoonUnlocked();
		case PIGMOON:
			return game.getRendererHolder().getProgress().isPigMoonUnlocked();
		case COEMOON:
			return game.getRendererHolder().getProgress().isCoeMoonUnlocked();
		case CASCOMOON:
			return game.getRendererHolder().getProgress().isCascoMoonUnlocked();
		case TOMAMOON:
			return game.getRendererHolder().getProgress().isTomaMoonUnlocked();
		case MECHAMUSH:
			return game.getRendererHolder().getProgress().isMechaMushUnlocked();
		case HAMER:
			return game.getRendererHolder().getProgress().isHamerUnlocked();
		case ZORDE:
			return game.getRendererHolder().getProgress().isZordeUnlocked();
		case MECHAPUNK:
			return game.getRendererHolder().getProgress().isMechaPunkUnlocked();
		case MECHAHAND:
			return game.getRendererHolder().getProgress().isMechaHandUnlocked();
		case TRIDENT:
			return game.getRendererHolder().getProgress().isTridentUnlocked();
		case BOCA:
			return game.getRendererHolder().getProgress().isBocaUnlocked();
		case BLUEHAIR:
			return game.getRendererHolder().getProgress().isBlueHairUnlocked();
		case ROBOGREEN:
			return game.getRendererHolder().getProgress().isRoboGreenUnlocked();
		case ROBOMODERN:
			return game.getRendererHolder().getProgress().isRoboModernUnlocked();
		case BIGHEAD:
			return game.getRendererHolder().getProgress().isBigHeadUnlocked();
		case ROBOSHIELD:
			return game.getRendererHolder().getProgress().isRoboShieldUnlocked();
		case GREENPIN:
			return game.getRendererHolder().getProgress().isGreenPinUnlocked();
		case MASKPIN:
			return game.getRendererHolder().getProgress().isMaskPinUnlocked();
		case DEATHMASK:
			return game.getRendererHolder().getProgress().isDeathMaskUnlocked();
		case LEFEYE:
			return game.getRendererHolder().getProgress().isLefEyeUnlocked();
		case PURPLEMEC:
			return game.getRendererHolder().getProgress().isPurpleMecUnlocked();
		case SUBMOU:
			return game.getRendererHolder().getProgress().isSubmouUnlocked();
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
			game.getRendererHolder().getProgress().setBlueMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 2:
			game.getRendererHolder().getProgress().setChifreMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 3:
			game.getRendererHolder().getProgress().setCapaMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 4:
			game.getRendererHolder().getProgress().setCaraMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 5:
			game.getRendererHolder().getProgress().setLaraMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 6:
			game.getRendererHolder().getProgress().setMaskMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 7:
			game.getRendererHolder().getProgress().setJackMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 8:
			game.getRendererHolder().getProgress().setCoguMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 9:
			game.getRendererHolder().getProgress().setPunkMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 10:
			game.getRendererHolder().getProgress().setMushMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 11:
			game.getRendererHolder().getProgress().setPeqMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 12:
			game.getRendererHolder().getProgress().setCornMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 13:
			game.getRendererHolder().getProgress().setPinMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 14:
			game.getRendererHolder().getProgress().setPigMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 15:
			game.getRendererHolder().getProgress().setCoeMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 16:
			game.getRendererHolder().getProgress().setCascoMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 17:
			game.getRendererHolder().getProgress().setTomaMoonUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 18:
			game.getRendererHolder().getProgress().setMechaMushUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		// Indexes 19 to 24 unlock types that onCollectionEvent has no case for.
		case 19:
			game.getRendererHolder().getProgress().setHamerUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 20:
			game.getRendererHolder().getProgress().setZordeUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 21:
			game.getRendererHolder().getProgress().setMechaPunkUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 22:
			game.getRendererHolder().getProgress().setMechaHandUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 23:
			game.getRendererHolder().getProgress().setTridentUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 24:
			game.getRendererHolder().getProgress().setBocaUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 25:
			game.getRendererHolder().getProgress().setBlueHairUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 26:
			game.getRendererHolder().getProgress().setRoboGreenUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 27:
			game.getRendererHolder().getProgress().setRoboModernUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 28:
			game.getRendererHolder().getProgress().setBigHeadUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 29:
			game.getRendererHolder().getProgress().setRoboShieldUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 30:
			game.getRendererHolder().getProgress().setGreenPinUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 31:
			game.getRendererHolder().getProgress().setMaskPinUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 32:
			game.getRendererHolder().getProgress().setDeathMaskUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 33:
			game.getRendererHolder().getProgress().setLefEyeUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 34:
			game.getRendererHolder().getProgress().setPurpleMecUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 35:
			game.getRendererHolder().getProgress().setSubmouUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		case 36:
			game.getRendererHolder().getProgress().setLastMonsterUnlocked(true);
			game.getRendererHolder().saveProgress();
			break;

		// Indexes below 1 or above 36 change nothing and save nothing.
		default:
			break;
		}
	}
}
