/*
 * Collects requests and pending values by setting one flag per action, and carries them out later
 * when flush is called, through abstract hooks that a subclass supplies. Several requests of the
 * same kind before a flush become one hook call, and for values only the last one set is applied.
 */
package app.controls;

public abstract class DeferredUpdater {
	private boolean levelSet = false, saveRequested = false, countSet = false, valueRequested = false,
			finishRequested = false, resetRequested = false, refreshRequested = false, nameRequested = false;
	protected boolean valueApplied = false;
	private String pendingName = "empty";
	private int pendingLevel, pendingCount, pendingValue;

	public void requestRefresh() {
		refreshRequested = true;
	}

	public void setPendingLevel(int level) {
		levelSet = true;
		this.pendingLevel = level;
	}

	public void requestReset() {
		resetRequested = true;
	}

	public void setPendingName(String name) {
		nameRequested = true;
		this.pendingName = name;
	}

	public void setPendingCount(int count) {
		countSet = true;
		this.pendingCount = count;
	}

	public void requestFinish() {
		finishRequested = true;
	}

	public void requestSave() {
		saveRequested = true;
	}

	public void setPendingValue(int value) {
		valueRequested = true;
		this.pendingValue = value;
		// valueApplied turns true at once, before flush applies the value; flush clears it after
		// running count, finish or reset, even in the same flush that applies the value.
		valueApplied = true;
	}

	// Runs every action requested since the last call, in a fixed order
	public void flush() {
		if (valueRequested) {
			// Each flag is cleared before its hook runs, so a request made from inside a hook
			// stays set for the next flush instead of being lost.
			valueRequested = false;
			applyValue(pendingValue);
		}

		if (saveRequested) {
			saveRequested = false;
			save();
		}

		if (levelSet) {
			levelSet = false;
			applyLevel(pendingLevel);
		}

		if (countSet) {
			countSet = false;
			applyCount(pendingCount);
			valueApplied = false;
		}

		if (finishRequested) {
			finishRequested = false;
			finish();
			valueApplied = false;
		}

		if (resetRequested) {
			resetRequested = false;
			reset();
			valueApplied = false;
		}
		if (refreshRequested) {
			refreshRequested = false;
			refresh();
		}

		if (nameRequested) {
			nameRequested = false;
			applyName(pendingName);
		}
	}

	public abstract void save();

	public abstract void applyValue(int value);

	public abstract void reset();

	public abstract void finish();

	public abstract void applyCount(int value);

	public abstract void applyName(String value);

	public abstract void refresh();

	public abstract void applyLevel(int value);
}
