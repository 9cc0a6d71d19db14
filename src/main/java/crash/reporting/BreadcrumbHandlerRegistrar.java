package crash.reporting;

import android.util.Log;

public class BreadcrumbHandlerRegistrar implements BreadcrumbHandler {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbEvent breadcrumbEvent) {
        // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
