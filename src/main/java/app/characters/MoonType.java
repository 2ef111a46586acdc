/*
 * Lists the selectable characters, each tying a numeric id to a BlockType, a short code string and
 * a sprite sheet name, with NONE carrying no block type or sheet. fromId turns a stored id back
 * into a constant by scanning all values, and getSpritePath builds a sheet file path from the
 * name.
 */
package app.characters;

import app.blocks.BlockType;
import com.badlogic.gdx.utils.StringBuilder;

public enum MoonType {
	NONE(0, null, "null", null),
	GREENMON(1, BlockType.GREENMON, " 1","greenMon"),
	BLUEMOON(2, BlockType.BLUEMOON, " 2","bluemoon"),
	CHIFREMOON(3, BlockType.CHIFREMOON," 3","chifremoon"),
	CAPAMOON(4, BlockType.CAPAMOON, " 4","capamoon"),
	CARAMOON(5, BlockType.CARAMOON, " 5","caramoon"),
	LARAMOON(6, BlockType.LARAMOON, " 6","laramoon"),
	MASKMOON(7, BlockType.MASKMOON, " 7","maskmoon"),
	JACKMOON(8, BlockType.JACKMOON, " 8","jackmoon"),
	COGUMOON(9, BlockType.COGUMOON, " 9","cogumoon"),
	PUNKMOON(10, BlockType.PUNKMOON, " 10","punkmoon"),
	MUSHMOON(11, BlockType.MUSHMOON, " 11","mushmoon"),
	PEQMOON(12, BlockType.PEQMOON, " 12","peqmoon"),
	CORNMOON(13, BlockType.CORNMOON, " 13","cornmoon"),
	PINMOON(14, BlockType.PINMOON, " 14","pinmoon"),
	PIGMOON(15, BlockType.PIGMOON, " 15","pigmoon"),
	COEMOON(16, BlockType.COEMOON, " 16","coemoon"),
	CASCOMOON(17, BlockType.CASCOMOON, " 17","cascomoon"),
	TOMAMOON(18, BlockType.TOMAMOON," 18","tomamoon"),
	MECHAMUSH(19, BlockType.MECHAMUSH, " 19","mechamush"),
	HAMER(20, BlockType.HAMER, " 20","hamer"),
	ZORDE(21, BlockType.ZORDE, " 21","zorde"),
	MECHAPUNK(22, BlockType.MECHAPUNK, " 22","mechapunk"),
	MECHAHAND(23, BlockType.MECHAHAND, " 23","mechahand"),
	TRIDENT(24, BlockType.TRIDENT, " 24","trident"),
	BOCA(25, BlockType.BOCA, " 25","boca"),
	BLUEHAIR(26, BlockType.BLUEHAIR, " 26","bluehair"),
	ROBOGREEN(27, BlockType.ROBOGREEN," 27","robogreen"),
	ROBOMODERN(28, BlockType.ROBOMODERN, " 28","robomodern"),
	BIGHEAD(29, BlockType.BIGHEAD, " 29","bighead"),
	ROBOSHIELD(30, BlockType.ROBOSHIELD, " 30","roboshield"),
	GREENPIN(31, BlockType.GREENPIN, " 31","greenpin"),
	MASKPIN(32, BlockType.MASKPIN," 32","maskpin"),
	/**
	 * DEATHMASK has id 34 but code " 33", and LEFEYE the reverse, so fromId(33) returns LEFEYE
	 * while the codes run in declaration order.
	 */
	DEATHMASK(34, BlockType.DEATHMASK," 33","deathmask"),
	LEFEYE(33, BlockType.LEFEYE," 34","lefeye"),
	PURPLEMEC(35, BlockType.PURPLEMEC, " 35","purplemec"),
	SUBMOU(36, BlockType.SUBMOU, " 36","submou");


	int id;
    BlockType actorType;
	/**
	 * Each code is the number written with a leading space, e.g. " 7"; NONE instead holds the text
	 * "null".
	 */
	String code;
    String sheetName;




	MoonType(int id, BlockType spawnType, String code, String sheetName) {
		this.id = id;
		this.actorType = spawnType;
		this.code = code;
        this.sheetName = sheetName;
	}


    /**
     * Any id not declared, such as 37 or -1, yields NONE, never null; the id 0 test only skips the
     * scan.
     */
    public static MoonType fromId(int id){
		if (id == 0){
			return NONE;
		}
        for (MoonType value : values()) {
            if (value.getId() == id){
                return value;
            }
        }
        return NONE;
    }

	/**
	 * The extension is appended as given, so BLUEMOON with ".png" yields
	 * data/sprites/sheets/actors/bluemoon.png; NONE yields null.
	 */
	public String getSpritePath(String ext){
        if(sheetName != null){
            StringBuilder builder = new StringBuilder();
            builder.append("data/sprites/sheets/actors/");
            builder.append(sheetName);
            builder.append(ext);
            return builder.toString();
        }
        return null;
    }

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public BlockType getActorType() {
		return actorType;
	}
}
