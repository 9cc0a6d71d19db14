/*
 * A provider that returns the backup-run logger, fetched through component.backupStatus() on every
 * get.
 */
package injection;

import logging.Logger;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The backup log, from the app component. */
public final class SettingsProvider implements Provider<Logger> {
    public final AppComponent component;

    public SettingsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        Logger logger = component.backupStatus();
        // A null from the component throws a NullPointerException here rather than passing on.
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
        return logger;
    }
}
