package admanager;

/**
 * Server time for the daily reward: holds the Unix timestamp (seconds) that
 * AndroidLauncher.getAdsManager() reads from the time server.
 */
public class AdsManager {
	private Integer timestamp;

	public void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}

	public long getServerTime() {
		return timestamp;
	}
}
