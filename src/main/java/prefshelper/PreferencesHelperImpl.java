package prefshelper;

import android.content.Context;

/** The preferences helper binding (SwitchingProvider 16), over the app context. */
public final class PreferencesHelperImpl {
    public final Context context;

    public PreferencesHelperImpl(Context context) {
        this.context = context;
    }
}
