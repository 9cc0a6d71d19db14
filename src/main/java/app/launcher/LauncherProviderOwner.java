package app.launcher;

/** Implemented by the Application, which hands out the launcher. */
public interface LauncherProviderOwner {
    /**
     * The launcher that the Application hands out to its screens.
     */
    LauncherProvider getLauncherProvider();
}
