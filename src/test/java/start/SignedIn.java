package start;

import org.robolectric.RuntimeEnvironment;

import com.pritato.icb.IcbApplication;
import environment.AppEnvironment;
import preferences.AppPreferences;
import stubs.BackupServer;

/** For tests that begin past the Login screen: the app pointed at the stand-in, holding what sign-in stores. */
public final class SignedIn {
    private SignedIn() {
    }

    public static AppPreferences as(BackupServer server, String userName, String password) {
        // The app reads its base URL from this system property.
        System.setProperty(AppEnvironment.BASE_URL_PROPERTY, server.baseUrl());
        AppPreferences preferences = ((IcbApplication) RuntimeEnvironment.getApplication()).getAppComponent().appPreferences();
        preferences.setUserName(userName);
        preferences.setUserPassword(password);
        preferences.setBackupServerUrl(server.backupHost());
        // The token is only on the server, so the account must already have been added with
        // addAccount; an unknown name throws here.
        preferences.setAuthToken(server.authToken(userName));
        return preferences;
    }
}
