/*
 * Injection provider that returns the AppComponent's Logger on every get; Objects.requireNonNull
 * turns a null from the component into an immediate NullPointerException carrying the given
 * message.
 */
package app.provider2;

import di.AppComponent;

import java.util.Objects;

import logging.Logger;

import javax.inject.Provider;

public final class ApiTypeProvider implements Provider {
    public final AppComponent component;

    public ApiTypeProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        Logger logger = appComponent.logger();
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
        return logger;
    }
}
