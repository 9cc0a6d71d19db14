/*
 * A provider that returns the app component's error handler: each get calls
 * component.errorHandler() and keeps no copy of its own.
 */
package injection;

import di.AppComponent;

import errors.ErrorHandler;

import javax.inject.Provider;

/** Words failed calls, from the app component. */
public final class ClockProvider implements Provider<ErrorHandler> {
    public final AppComponent component;

    public ClockProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ErrorHandler get() {
        return component.errorHandler();
    }
}
