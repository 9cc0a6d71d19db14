package service;

import app.launcher.LauncherProvider;

/** The screen launcher that the Application hands out. */
public interface ServiceComponent extends LauncherProvider {
}
