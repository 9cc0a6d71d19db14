package app.launcher;

import android.app.Activity;

import navigation.ScreenLauncher;

/** Opens the app's screens, and the launcher screen that routes to the right one. */
public interface LauncherProvider extends ScreenLauncher {
    /**
     * Opens the launcher screen from this activity, which then routes to the right screen.
     */
    void openLauncher(Activity activity);
}
