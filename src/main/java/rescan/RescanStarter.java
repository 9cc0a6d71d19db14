package rescan;

import android.content.Context;

import preferences.AppPreferences;

/**
 * What the rescan button needs to enqueue RescanWorker: the context for WorkManager and the
 * mobile-data setting for the work's network constraint.
 */
public final class RescanStarter {
    /**
     * This class only holds the two values; it enqueues no work itself.
     */
    public final Context context;
    public final AppPreferences settings;

    public RescanStarter(Context context, AppPreferences settings) {
        this.context = context;
        this.settings = settings;
    }
}
