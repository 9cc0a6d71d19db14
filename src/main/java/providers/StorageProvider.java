/*
 * Returns the component's backupStatus, typed as a Logger, asking again on every get.
 */
package providers;

import logging.Logger;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

/** The backup log, from the app component. */
public final class StorageProvider implements Provider<Logger> {
    public final AppComponent component;

    public StorageProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        Logger value = component.backupStatus();
        // A null value throws NullPointerException here, so get never returns null.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
        return value;
    }
}
