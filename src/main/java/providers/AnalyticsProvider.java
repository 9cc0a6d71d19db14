package providers;

import di.AppComponent;

import errors.ErrorHandler;

import javax.inject.Provider;

/** Words failures with the app component's strings. */
public final class AnalyticsProvider implements Provider<ErrorHandler> {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ErrorHandler get() {
        return new ErrorHandler(component.stringProvider());
    }
}
