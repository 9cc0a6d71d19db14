package auth.credential;

/**
 * Supplies the current user's credential. The local-storage implementation throws when any field
 * is absent.
 */
public interface CredentialProvider {
    UserCredential getCredential();
}
