package heartbeat;

import java.util.List;

/** The user agent and the dates on which heartbeats were recorded. */
public abstract class HeartBeatResult {

  public abstract String getUserAgent();

  public abstract List<String> getUsedDates();
}
