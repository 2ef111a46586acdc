/*
 * Maps sprite property flags to distinct power-of-two long values, so several can be OR'ed into
 * one bitmask, each with a text label for parsing.
 */
package app.blocks;

import java.util.Locale;

public enum SpriteFlag {
	NOSHIFT(1L, "NOSHIFT"),SHIFTUP(2048L, "SHIFTUP"),HIT1(2L, "1HIT"),PLATAFORM(4L, "PLATAFORM"),BREAK(8L, "BREAK"),
	PIECES(16L, "PIECES"),WALK(32L, "WALK"),FALL(64L, "FALL"),HIT2(128L, "2HIT"),GROUND(256L, "GROUND"),SELFMANAGED(512L, "SELFMANAGED"),
	PATROL(1024L, "PATROL"),FLY1(4096L, "FLY1"),COMPLETE(8192L, "COMPLETE"),DIAGONAL(16384L, "DIAGONAL"),UPD(32768L, "UPD"),
	MOTION(65536L, "MOTION"),ZIGZAG(131072L, "ZIGZAG"),VY0(262144L, "VY0"),SENSOR(524288L, "SENSOR"),IGNORE(1048576L, "IGNORE"),
	CLOSED(2097152L, "CLOSED"),MATRIX(4194304L, "MATRIX"),IGX(8388608L, "IGX"),IGY(16777216L, "IGY"),OPEN(33554432L, "OPEN_"),
	ACTOR(67108864L, "ACTOR"),
	BACKGROUND(134217728L,"BACKGROUND"),
	VERTICAL(268435456L,"VERTICAL"),
	KILL(536870912L,"KILL")
	;
	private long flag;
	private String label;

	private SpriteFlag(long flag, String label){
		this.flag = flag;
		this.label = label;
	}

	/**
	 * Returns null for null or unknown labels. Any label containing "OPEN_" (case-sensitive) maps
	 * to OPEN, so "OPEN_3" gives OPEN; others are upper-cased with English rules, giving
	 * locale-independent matching, so "1hit" gives HIT1.
	 */
	public static SpriteFlag fromLabel(String label) {
		if(label==null){
			return null;
		}
		for(SpriteFlag sf:SpriteFlag.values()){
			if(label.contains("OPEN_")) return OPEN;
			if(sf.getLabel().equals(label.toUpperCase(Locale.ENGLISH))) return sf;
		}
		return null;
	}

	public long getFlag() {
		return flag;
	}

	public String getLabel() {
		return label;
	}

}
