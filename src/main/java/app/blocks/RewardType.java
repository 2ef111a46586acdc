/*
 * Lists the rewards a player can receive, each with a numeric code, a label, a text key for its
 * description, a reward key and, for actor rewards, the MoonType it unlocks. The two static
 * lookups turn a stored code or a reward key back into a constant, falling back to NONE rather
 * than null when nothing matches.
 */
package app.blocks;

import app.characters.MoonType;

public enum RewardType {
	NONE(0, "","","",null),
	FREECONTINUE(1,"freecontinue", "", "",null),
	BOMBS2(2,"DBOMB", "TEXT_DESC_REWARD_DBOMB", "RWD_5B",null),
	POWER(3,"freepower", "TEXT_DESC_REWARD_POWER", "RWD_PW",null),
	ACTOR1(4,"Actor1", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT1",MoonType.GREENMON),
	ACTOR2(5,"Actor2", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT2", MoonType.BLUEMOON),
	ACTOR3(6,"Actor3", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT3", MoonType.CHIFREMOON),
	ACTOR4(7,"Actor4", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT4", MoonType.CAPAMOON),
	ACTOR5(8,"Actor5", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT5", MoonType.CARAMOON),
	ACTOR6(9,"Actor6", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT6", MoonType.LARAMOON),
	ACTOR7(10,"Actor7", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT7", MoonType.MASKMOON),
	ACTOR8(11,"Actor8", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT8", MoonType.JACKMOON),
	ACTOR9(12,"Actor9", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT9", MoonType.COGUMOON),
	ACTOR10(13,"Actor10", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT10", MoonType.PUNKMOON),
	ACTOR11(14,"Actor11", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT11", MoonType.MUSHMOON),
	ACTOR12(15,"Actor12", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT12", MoonType.PEQMOON),
	ACTOR13(16,"Actor13", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT13", MoonType.CORNMOON),
	ACTOR14(17,"Actor14", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT14", MoonType.PINMOON),
	ACTOR15(18,"Actor15", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT15", MoonType.PIGMOON),
	ACTOR16(19,"Actor16", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT16", MoonType.COEMOON),
	ACTOR17(20,"Actor17", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT17", MoonType.CASCOMOON),
	ACTOR18(21,"Actor18", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT18", MoonType.TOMAMOON),
	COINS(22,"freeCoins", "TEXT_DESC_REWARD_COINS", "RWD_100COIN",null),
	EGGS5(23,"freeEggs", "TEXT_DESC_REWARD_EGGS", "RWD_EGGS",null),
	LIFE(24,"freeLife", "TEXT_DESC_REWARD_LIFE", "RWD_LIFE",null),
	COINS50(25,"freeCoins50", "TEXT_DESC_REWARD_COINS50", "RWD_50COIN",null),
	DAILYREWARD(26,"DAILYREWARD",null,null,null),
	ACTOR25(25,"Actor25", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT25", MoonType.BOCA),
	ACTOR26(26,"Actor26", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT26", MoonType.BLUEHAIR),
	ACTOR27(27,"Actor27", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT27", MoonType.ROBOGREEN),
	ACTOR28(28,"Actor28", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT28", MoonType.ROBOMODERN),
	ACTOR29(29,"Actor29", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT29", MoonType.BIGHEAD),
	ACTOR30(30,"Actor30", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT30", MoonType.ROBOSHIELD),
	ACTOR31(31,"Actor31", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT31", MoonType.GREENPIN),
	ACTOR32(32,"Actor32", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT32", MoonType.MASKPIN),
	ACTOR33(34,"Actor34", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT33", MoonType.DEATHMASK),
	ACTOR34(33,"Actor33", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT34", MoonType.LEFEYE),
	ACTOR35(35,"Actor35", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT35", MoonType.PURPLEMEC),
	ACTOR36(36,"Actor36", "TEXT_DESC_REWARD_MONSTER", "RWD_ACT36", MoonType.SUBMOU);
	
	
	
	/**
	 * Matched by fromCode; codes are not in declaration order.
	 */
	int code;
	String label;
	/**
	 * Description text key; null on DAILYREWARD.
	 */
	String descKey;
	/**
	 * Key matched by fromRewardKey; null on DAILYREWARD, which that lookup therefore never
	 * returns.
	 */
	String rewardKey;
	/**
	 * Null for every reward that does not unlock an actor, so callers must check before using it.
	 */
	MoonType monster;
	
	private RewardType(int i, String label, String descKey, String rewardKey, MoonType monster){
		code = i;
		this.label = label;
		this.descKey = descKey;
		this.rewardKey = rewardKey;
		this.monster = monster;
	}
	
	/**
	 * Scans values() in declaration order and returns the first constant whose code equals the
	 * argument, so where codes repeat the earlier constant wins; an unknown code such as -1 yields
	 * NONE.
	 */
	public static RewardType fromCode(int code){
		for(RewardType r: RewardType.values()){
			if(r.getCode()== code) return r;
		}
		return RewardType.NONE;
	}
	
	/**
	 * A null key returns NONE at once; otherwise constants with a null reward key are skipped and
	 * the rest compared ignoring case, so "rwd_life" gives LIFE and an unknown key gives NONE.
	 */
	public static RewardType fromRewardKey(String key){
		if(key==null) return RewardType.NONE;
		for(RewardType r: RewardType.values()){
			if(r.getRewardKey()!= null && r.getRewardKey().equalsIgnoreCase(key)) return r;
		}
		return RewardType.NONE;
	}

	public MoonType getMonster() {
		return monster;
	}

	public String getDescKey() {
		return descKey;
	}

	public int getCode() {
		return code;
	}

	public String getRewardKey() {
		return rewardKey;
	}

}
