package nethelper;

import preferences.AppPreferences;

/** The network settings binding (SwitchingProvider 9): the preferences that hold them. */
public final class NetworkHelperImpl {
    public final AppPreferences preferences;

    public NetworkHelperImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
