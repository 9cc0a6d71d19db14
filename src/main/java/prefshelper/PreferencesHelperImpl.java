package prefshelper;

import android.content.Context;

/** The preferences helper, over the app's context. */
public final class PreferencesHelperImpl implements PreferencesHelper {
    /**
     * Only held; no member of this class reads the context.
     */
    public final Context context;

    public PreferencesHelperImpl(Context context) {
        this.context = context;
    }
}
