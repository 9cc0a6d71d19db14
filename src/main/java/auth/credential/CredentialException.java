package auth.credential;

import marker.ConstructorMarker;

public abstract class CredentialException extends Exception {
    public CredentialException(ConstructorMarker marker) {}

    /**
     * Thrown when local storage lacks the user name, password or backup server.
     */
    public static final class MissingCredentialException extends CredentialException {
        public MissingCredentialException() {
            super(null);
        }
    }
}
