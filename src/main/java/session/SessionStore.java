package session;

/** The session BackupProviderFactory's binding 12 takes. */
public interface SessionStore {
}
