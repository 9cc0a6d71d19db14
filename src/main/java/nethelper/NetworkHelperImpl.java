package nethelper;

import preferences.AppPreferences;

/** The network helper, over the stored preferences. */
public final class NetworkHelperImpl implements NetworkHelper {
    /**
     * Only held; no member of this class reads the preferences.
     */
    public final AppPreferences preferences;

    public NetworkHelperImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
