package installations;

import com.google.firebase.installations.f_2;

import tasks.AsyncResult;

/** Obtain installation information */
public interface InstallationsSource {
  /** Returns the installation ID */
  AsyncResult<String> getId();

  /** Returns the auth token of this installation */
  AsyncResult<f_2> getAuthToken(
      boolean forceRefresh
  );
}
