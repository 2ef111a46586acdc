/*
 * Applies rewards chosen by the ordinal of a RewardType, reports whether a MoonType is owned, and
 * sets ownership flags by a plain index, all through the save data reached from the GameScreen.
 * onCollectionEvent adds consumables, sets an ownership flag after showing a found message, flags
 * the failed screen, or claims the daily panel reward. After any of these it increments and saves
 * the rewarded count and passes a name built from it to the ad listener. isUnlocked reads the
 * ownership flags back, and unlockByIndex sets the same flags by its own numbering, with no
 * message and no counting.
 */
package app.controls;

import app.characters.MoonType;
import app.blocks.GameScreen;
import app.blocks.RewardType;

public class MonsterRewardHandler {
	/**
	 * Supplies the save, translations, level screen, game logic and ad listener; every method
	 * reads through it on each call rather than keeping those objects.
	 */
	private final GameScreen game;
	private boolean pending = false;

	/**
	 * The screen is stored unchecked; a null screen only fails at the first method call that reads
	 * through it.
	 */
	public MonsterRewardHandler(GameScreen game) {
		this.game = game;
	}

	// Grants the reward for the given type by its ordinal, then counts the reward
	public void onCollectionEvent(RewardType type) {
		// Cases select by ordinal, so they depend on the declaration order of RewardType:
		// inserting or reordering a constant shifts which grant each case gives. Ordinal 0 and any
		// ordinal above 38 fall to default and grant nothing, but are still counted after the
		// switch.
		int ordinal = type.ordinal();
		// One icon value is passed to every found message below; no case varies it.
		Integer icon = 27;
		switch (ordinal) {
		// Each progress change is followed by save so the grant is persisted at once.
		case 2:
			// Bombs are added two per reward here, while super powers are added one per reward in
			// ordinal 3.
			game.getSave().getSaveData().addNumberOfBombs(2);
			game.getSave().save();
			break;

		// Only sets a flag on the failed screen; no progress is saved in this branch.
		case 1:
			game.getGameLogic().getFailedScreen().setRewardPending(true);
			break;

		case 3:
			game.getSave().getSaveData().addNumberOfSuperPowers(1);
			game.getSave().save();
			break;

		case 4:
			// Each ownership case uses the same three steps in the same order: show the found
			// message, set the flag, then save.
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			// A repeated reward for a monster already owned sets the flag to true again, still
			// shows the message and is still counted after the switch.
			game.getSave().getSaveData().setOwnBlueMoon(true);
			game.getSave().save();
			break;

		case 5:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnChifreMoon(true);
			game.getSave().save();
			break;

		case 6:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCapaMoon(true);
			game.getSave().save();
			break;

		case 7:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCaraMoon(true);
			game.getSave().save();
			break;

		case 8:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnLaraMoon(true);
			game.getSave().save();
			break;

		case 9:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnMaskMoon(true);
			game.getSave().save();
			break;

		case 10:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnJackMoon(true);
			game.getSave().save();
			break;

		case 11:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCoguMoon(true);
			game.getSave().save();
			break;

		case 12:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnPunkMoon(true);
			game.getSave().save();
			break;

		case 13:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnMushMoon(true);
			game.getSave().save();
			break;

		case 14:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnPeqMoon(true);
			game.getSave().save();
			break;

		case 15:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCornMoon(true);
			game.getSave().save();
			break;

		case 16:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnPinMoon(true);
			game.getSave().save();
			break;

		case 17:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnPigMoon(true);
			game.getSave().save();
			break;

		case 18:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCoeMoon(true);
			game.getSave().save();
			break;

		case 19:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnCascoMoon(true);
			game.getSave().save();
			break;

		case 20:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnTomaMoon(true);
			game.getSave().save();
			break;

		case 21:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnMechaMush(true);
			game.getSave().save();
			break;

		case 22:
			// The two coin rewards differ only in amount: ordinal 22 adds 30 coins and ordinal 25
			// adds 50.
			game.getSave().getSaveData().addNumberOfCoins(30);
			game.getSave().save();
			break;

		case 23:
			game.getSave().getSaveData().addNumberOfEggs(5);
			game.getSave().save();
			break;

		case 24:
			// Hearts are added one per reward here, while eggs are added five per reward in
			// ordinal 23.
			game.getSave().getSaveData().addNumberOfHearts(1);
			game.getSave().save();
			break;

		case 25:
			game.getSave().getSaveData().addNumberOfCoins(50);
			game.getSave().save();
			break;

		case 26:
			// Claiming is handed to the daily panel reached through the menu; this case makes no
			// save call of its own, only the one after the switch.
			game.getGameLogic().getMenu().getDailyPanel().claimReward();
			break;

		case 27:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			// Ordinals 27 to 37 set flags for the later monster types, in the same order as
			// unlockByIndex indices 25 to 35.
			game.getSave().getSaveData().setOwnBlueHair(true);
			game.getSave().save();
			break;

		case 28:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnRoboGreen(true);
			game.getSave().save();
			break;

		case 29:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnRoboModern(true);
			game.getSave().save();
			break;

		case 30:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnBigHead(true);
			game.getSave().save();
			break;

		case 31:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnRoboShield(true);
			game.getSave().save();
			break;

		case 32:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnGreenPin(true);
			game.getSave().save();
			break;

		case 33:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnMaskpin(true);
			game.getSave().save();
			break;

		case 34:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnDeathMask(true);
			game.getSave().save();
			break;

		case 35:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnLefeye(true);
			game.getSave().save();
			break;

		case 36:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnPurplemec(true);
			game.getSave().save();
			break;

		case 37:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			game.getSave().getSaveData().setOwnSubmou(true);
			game.getSave().save();
			break;

		case 38:
			game.getLevelScreen().showMessage(game.translate("TITLE_MONSTER_COLLECTION"),
					game.translate("TEXT_MONSTER_FOUND"), icon);
			// Sets one flag for all monsters instead of a single type; isUnlocked checks only the
			// per-type flags, so this flag does not change its answers.
			game.getSave().getSaveData().setUnlockAllMonster(true);
			game.getSave().save();
			break;

		default:
			break;
		}
		
		// Runs on every call, including the failed-screen, daily and default cases. Example: a
		// stored count of 4 becomes 5, is written back and saved, and the ad listener receives the
		// name "rewardedTimes5". Most cases therefore save twice per call.
		int rewardedTimes = game.getSave().getSaveData().getRewardedTimes() + 1;
		game.getSave().getSaveData().setRewardedTimes(rewardedTimes);
		game.getSave().save();
		game.getAdListener().setPendingName("rewardedTimes" + rewardedTimes);
	}

	/**
	 * Answers from persisted flags only. GREENMON needs no flag and is always true.
	 */
	public boolean isUnlocked(MoonType type) {
		switch (type) {
		case GREENMON:
			return true;
		case BLUEMOON:
			return game.getSave().getSaveData().isOwnBlueMoon();
		case CHIFREMOON:
			return game.getSave().getSaveData().isOwnChifreMoon();
		case CAPAMOON:
			return game.getSave().getSaveData().isOwnCapaMoon();
		case CARAMOON:
			return game.getSave().getSaveData().isOwnCaraMoon();
		case LARAMOON:
			return game.getSave().getSaveData().isOwnLaraMoon();
		case MASKMOON:
			return game.getSave().getSaveData().isOwnMaskMoon();
		case JACKMOON:
			return game.getSave().getSaveData().isOwnJackMoon();
		case COGUMOON:
			return game.getSave().getSaveData().isOwnCoguMoon();
		case PUNKMOON:
			return game.getSave().getSaveData().isOwnPunkMoon();
		case MUSHMOON:
			return game.getSave().getSaveData().isOwnMushMoon();
		case PEQMOON:
			return game.getSave().getSaveData().isOwnPeqMoon();
		case CORNMOON:
			return game.getSave().getSaveData().isOwnCornMoon();
		case PINMOON:
			return game.getSave().getSaveData().isOwnPinMoon();
		case PIGMOON:
			return game.getSave().getSaveData().isOwnPigMoon();
		case COEMOON:
			return game.getSave().getSaveData().isOwnCoeMoon();
		case CASCOMOON:
			return game.getSave().getSaveData().isOwnCascoMoon();
		case TOMAMOON:
			return game.getSave().getSaveData().isOwnTomaMoon();
		case MECHAMUSH:
			return game.getSave().getSaveData().isOwnMechaMush();
		// HAMER through BOCA are checked here but have no case in onCollectionEvent; of the
		// methods here, only unlockByIndex (indices 19 to 24) sets their flags.
		case HAMER:
			return game.getSave().getSaveData().isOwnHamer();
		case ZORDE:
			return game.getSave().getSaveData().isOwnZorde();
		case MECHAPUNK:
			return game.getSave().getSaveData().isOwnMechaPunk();
		case MECHAHAND:
			return game.getSave().getSaveData().isOwnMechaHand();
		case TRIDENT:
			return game.getSave().getSaveData().isOwnTrident();
		case BOCA:
			return game.getSave().getSaveData().isOwnBoca();
		case BLUEHAIR:
			return game.getSave().getSaveData().isOwnBlueHair();
		case ROBOGREEN:
			return game.getSave().getSaveData().isOwnRoboGreen();
		case ROBOMODERN:
			return game.getSave().getSaveData().isOwnRoboModern();
		case BIGHEAD:
			return game.getSave().getSaveData().isOwnBigHead();
		case ROBOSHIELD:
			return game.getSave().getSaveData().isOwnRoboShield();
		case GREENPIN:
			return game.getSave().getSaveData().isOwnGreenPin();
		case MASKPIN:
			return game.getSave().getSaveData().isOwnMaskpin();
		case DEATHMASK:
			return game.getSave().getSaveData().isOwnDeathMask();
		case LEFEYE:
			return game.getSave().getSaveData().isOwnLefeye();
		case PURPLEMEC:
			return game.getSave().getSaveData().isOwnPurplemec();
		case SUBMOU:
			return game.getSave().getSaveData().isOwnSubmou();
		// Reached by any MoonType constant without a case above, so such a type always reads as
		// locked.
		default:
			return false;
		}
	}

	public void clearPending() {
		if (pending) {
			pending = false;
		}
	}

	/**
	 * Uses its own numbering, not RewardType ordinals: indices 1 to 18 follow the same monster
	 * order as ordinals 4 to 21, so index 1 sets the same flag as reward ordinal 4. Each case
	 * saves at once; no message is shown and rewardedTimes is not touched.
	 */
	public void unlockByIndex(int index) {
		switch (index) {
		case 1:
			game.getSave().getSaveData().setOwnBlueMoon(true);
			game.getSave().save();
			break;

		case 2:
			game.getSave().getSaveData().setOwnChifreMoon(true);
			game.getSave().save();
			break;

		case 3:
			game.getSave().getSaveData().setOwnCapaMoon(true);
			game.getSave().save();
			break;

		case 4:
			game.getSave().getSaveData().setOwnCaraMoon(true);
			game.getSave().save();
			break;

		case 5:
			game.getSave().getSaveData().setOwnLaraMoon(true);
			game.getSave().save();
			break;

		case 6:
			game.getSave().getSaveData().setOwnMaskMoon(true);
			game.getSave().save();
			break;

		case 7:
			game.getSave().getSaveData().setOwnJackMoon(true);
			game.getSave().save();
			break;

		case 8:
			game.getSave().getSaveData().setOwnCoguMoon(true);
			game.getSave().save();
			break;

		case 9:
			game.getSave().getSaveData().setOwnPunkMoon(true);
			game.getSave().save();
			break;

		case 10:
			game.getSave().getSaveData().setOwnMushMoon(true);
			game.getSave().save();
			break;

		case 11:
			game.getSave().getSaveData().setOwnPeqMoon(true);
			game.getSave().save();
			break;

		case 12:
			game.getSave().getSaveData().setOwnCornMoon(true);
			game.getSave().save();
			break;

		case 13:
			game.getSave().getSaveData().setOwnPinMoon(true);
			game.getSave().save();
			break;

		case 14:
			game.getSave().getSaveData().setOwnPigMoon(true);
			game.getSave().save();
			break;

		case 15:
			game.getSave().getSaveData().setOwnCoeMoon(true);
			game.getSave().save();
			break;

		case 16:
			game.getSave().getSaveData().setOwnCascoMoon(true);
			game.getSave().save();
			break;

		case 17:
			game.getSave().getSaveData().setOwnTomaMoon(true);
			game.getSave().save();
			break;

		case 18:
			game.getSave().getSaveData().setOwnMechaMush(true);
			game.getSave().save();
			break;

		case 19:
			// Indices 19 to 24 set flags that onCollectionEvent has no case for.
			game.getSave().getSaveData().setOwnHamer(true);
			game.getSave().save();
			break;

		case 20:
			game.getSave().getSaveData().setOwnZorde(true);
			game.getSave().save();
			break;

		case 21:
			game.getSave().getSaveData().setOwnMechaPunk(true);
			game.getSave().save();
			break;

		case 22:
			game.getSave().getSaveData().setOwnMechaHand(true);
			game.getSave().save();
			break;

		case 23:
			game.getSave().getSaveData().setOwnTrident(true);
			game.getSave().save();
			break;

		case 24:
			game.getSave().getSaveData().setOwnBoca(true);
			game.getSave().save();
			break;

		case 25:
			game.getSave().getSaveData().setOwnBlueHair(true);
			game.getSave().save();
			break;

		case 26:
			game.getSave().getSaveData().setOwnRoboGreen(true);
			game.getSave().save();
			break;

		case 27:
			game.getSave().getSaveData().setOwnRoboModern(true);
			game.getSave().save();
			break;

		case 28:
			game.getSave().getSaveData().setOwnBigHead(true);
			game.getSave().save();
			break;

		case 29:
			game.getSave().getSaveData().setOwnRoboShield(true);
			game.getSave().save();
			break;

		case 30:
			game.getSave().getSaveData().setOwnGreenPin(true);
			game.getSave().save();
			break;

		case 31:
			game.getSave().getSaveData().setOwnMaskpin(true);
			game.getSave().save();
			break;

		case 32:
			game.getSave().getSaveData().setOwnDeathMask(true);
			game.getSave().save();
			break;

		case 33:
			game.getSave().getSaveData().setOwnLefeye(true);
			game.getSave().save();
			break;

		case 34:
			game.getSave().getSaveData().setOwnPurplemec(true);
			game.getSave().save();
			break;

		case 35:
			game.getSave().getSaveData().setOwnSubmou(true);
			game.getSave().save();
			break;

		case 36:
			// Index 36 sets the flag for all monsters, the same flag that reward ordinal 38 sets.
			game.getSave().getSaveData().setUnlockAllMonster(true);
			game.getSave().save();
			break;

		// Index 0, negative indices and indices above 36 leave the save data unchanged and do not
		// call save.
		default:
			break;
		}
	}
}
