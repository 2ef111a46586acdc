package app.controls;

/**
 * Who asked for an ad. The code goes to the ad layer with the request and comes back in the
 * DeferredUpdater callbacks (applyLevel, applyCount), where fromCode turns it into the constant
 * the screen switches on.
 */
public enum CallerType {
	NONE(0),
	CALLER_GAME_FAILED(1),
	CALLER_GAME_COMPLETED(2),
	CALLER_GAME_PAUSE_RESTART(3),
	CALLER_DAILY_REWARDS(4),
	CALLER_GAME_PLAY_BAU(5);

	int code;

	private CallerType(int code) {
		this.code = code;
	}

	/**
	 * Any unknown code falls back to NONE rather than null, so a switch on the result is safe.
	 */
	public static CallerType fromCode(int code) {
		for (CallerType c : CallerType.values()) {
			if (c.getCode() == code) return c;
		}
		return CallerType.NONE;
	}

	public int getCode() {
		return code;
	}
}
