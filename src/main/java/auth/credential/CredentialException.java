/*
 * A checked exception family for credential lookup; MissingCredentialException reports that a
 * stored value is absent.
 */
package auth.credential;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CredentialException extends Exception {
    public CredentialException(DefaultConstructorMarker marker) {}

    public static final class MissingCredentialException extends CredentialException {
        public MissingCredentialException() {
            super(null);
        }
    }
}
