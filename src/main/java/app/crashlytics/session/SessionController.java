package app.crashlytics.session;

import app.crashlytics.session.e_2;

import o5.c0_2;

/** Controller of native sessions */
public interface SessionController {

  /** Check if session controller is available */
  boolean isAvailable();

  /** Check if the controller has the session */
  boolean hasSession(String sessionId);

  /** Return session by sessionId */
  e_2 getSession(String sessionId);

  /** Open new session */
  void openSession(
      String sessionId, String appId, long timestampMillis, c0_2 sessionData);
}
