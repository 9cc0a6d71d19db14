package app.crashlytics.session;

import android.util.Log;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.inject.Deferred;

import java.io.File;

/** Session controller that forwards to the native controller once it has been delivered */
public final class NativeSessionController implements SessionController {
  /** Returned while no native controller is available */
  public static final NativeSessionFileProvider NO_OP_SESSION = new NoOpSession();
  /**
   * Stays null until the deferred provider delivers a controller, and every query method treats
   * null as "not available".
   */
  public final AtomicReference<SessionController> delegate = new AtomicReference<>(null);
  public final Deferred<SessionController> deferredProvider;

  /**
   * Instantiate NativeSessionController
   * @param deferredProvider deferred provider
   */
  public NativeSessionController(Deferred<SessionController> deferredProvider) {
    this.deferredProvider = deferredProvider;
    // The callback registered here fills the delegate once the controller is delivered. Until then
    // the queries return false or the no-op session.
    deferredProvider.whenAvailable(
        deferred -> delegate.set(deferred.get()));
  }

  @Override
  public boolean isAvailable() {
    SessionController current = delegate.get();
    return current != null && current.isAvailable();
  }

  /**
   * Return true if controller has session else false
   *
   * @param sessionId session Id
   * @return true if session exists
   */
  @Override
  public boolean hasSession(String sessionId) {
    SessionController current = delegate.get();
    return current != null && current.hasSession(sessionId);
  }

  @Override
  public NativeSessionFileProvider getSession(String sessionId) {
    SessionController current = delegate.get();
    // Callers always get a non-null session, even before the native controller exists.
    return (current == null) ? NO_OP_SESSION : current.getSession(sessionId);
  }

  @Override
  public void openSession(
      String sessionId, String appId, long timestampMillis, StaticSessionData sessionData) {
    String msg = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      // The log call is guarded so that nothing is written unless verbose logging is enabled for
      // this tag.
      Log.v("FirebaseCrashlytics", msg, null);
    }

    // Opens the session on the native controller once it is available
    deferredProvider.whenAvailable(
        handler ->
            handler
                .get()
                .openSession(sessionId, appId, timestampMillis, sessionData));
  }

  /** Session that does nothing */
  public static final class NoOpSession implements NativeSessionFileProvider {
    @Override
    public File getMinidumpFile() {
      return null;
    }

    @Override
    public CrashlyticsReport.ApplicationExitInfo getApplicationExitInto() {
      return null;
    }

    @Override
    public File getBinaryImagesFile() {
      return null;
    }

    @Override
    public File getMetadataFile() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }

    @Override
    public File getAppFile() {
      return null;
    }

    @Override
    public File getDeviceFile() {
      return null;
    }

    @Override
    public File getOsFile() {
      return null;
    }
  }
}
