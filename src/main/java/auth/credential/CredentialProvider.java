package auth.credential;

/**
 * Supplies the current user's credential. The local-storage implementation throws when any field
 * is absent.
 */
public interface CredentialProvider {
    UserCredential getCredential();

    /** The name the backup repository reads the credential by. */
    default UserCredential credentials() {
        return getCredential();
    }
}
