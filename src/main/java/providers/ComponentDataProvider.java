/*
 * Asks the app component for its logger on every get, keeping nothing.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import logging.Logger;

import di.AppComponent;

/**
 * Gives out the app component's logger: the logger.
 */
public class ComponentDataProvider implements Provider<Logger> {
    public final AppComponent component;

    public ComponentDataProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        // A null logger throws NullPointerException here instead of reaching the caller.
        return Objects.requireNonNull(component.logger(), "Cannot return null from a non-@Nullable component method");
    }
}
