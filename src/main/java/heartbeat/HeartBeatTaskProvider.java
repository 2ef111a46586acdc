package heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface HeartBeatTaskProvider {
  /** Return an asynchronous task that completes with a string value. */
  Task<String> getHeartBeatTask();
}
