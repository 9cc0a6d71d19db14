/*
 * Builds a UserCredential from the user name, password and backup server URL kept in
 * AppPreferences, failing with MissingCredentialException when any one of them is absent.
 */
package auth.credential;

import app.util2.Preconditions;

import preferences.AppPreferences;

public final class LocalStorageCredentialProvider implements CredentialProvider {
    public final AppPreferences localStorage;

    public LocalStorageCredentialProvider(AppPreferences localStorage) {
        Preconditions.checkNotNullParameter(localStorage, "localStorage");
        this.localStorage = localStorage;
    }

    @Override
    public UserCredential getCredential() {
        try {
            String userName = localStorage.getUserName();
            // Values are read in order and the first null stops the lookup; a missing password,
            // for example, throws before the server URL is read.
            if (userName == null) {
                throw new CredentialException.MissingCredentialException();
            }
            String password = localStorage.getUserPassword();
            if (password == null) {
                throw new CredentialException.MissingCredentialException();
            }
            String backupServer = localStorage.getBackupServerUrl();
            if (backupServer == null) {
                throw new CredentialException.MissingCredentialException();
            }
            return new UserCredential(userName, password, backupServer);
        } catch (Throwable thrown) {
            // Everything caught, MissingCredentialException included, is rethrown unchanged
            // through sneakyThrow. Callers can therefore receive this checked exception even
            // though getCredential declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown as is and no value is ever returned.
        throw (T) thrown;
    }
}
