package installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

/** Obtain installation information */
public interface InstallationsSource {
  /** Returns the installation ID */
  Task<String> getId();

  /** Returns the auth token of this installation */
  Task<InstallationTokenResult> getAuthToken(
      boolean forceRefresh
  );
}
