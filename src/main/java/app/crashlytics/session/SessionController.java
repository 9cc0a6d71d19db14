package app.crashlytics.session;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/** Controller of native sessions */
public interface SessionController {

  /** Check if session controller is available */
  boolean isAvailable();

  /** Check if the controller has the session */
  boolean hasSession(String sessionId);

  /** Return session by sessionId */
  NativeSessionFileProvider getSession(String sessionId);

  /** Open new session */
  void openSession(
      String sessionId, String appId, long timestampMillis, StaticSessionData sessionData);
}
