package heartbeat;

import async.PendingTask;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface HeartBeatTaskProvider {
  /** Return an asynchronous task that completes with a string value. */
  PendingTask<String> getHeartBeatTask();
}
