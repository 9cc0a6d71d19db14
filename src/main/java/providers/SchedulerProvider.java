package providers;

import di.AppComponent;

import javax.inject.Provider;

import network.NetworkState;

/** The phone's connection, read through the app component's Context. */
public final class SchedulerProvider implements Provider<NetworkState> {
    public final AppComponent component;

    public SchedulerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NetworkState get() {
        // Builds a new NetworkState on every get, and the context is passed on without a null
        // check.
        return new NetworkState(component.context());
    }
}
