package injection;

import di.AppComponent;

import javax.inject.Provider;

import network.NetworkState;

/** The phone's connection, read through the app component's Context. */
public final class FileStoreProvider implements Provider<NetworkState> {
    public final AppComponent component;

    public FileStoreProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NetworkState get() {
        // Every call builds a new NetworkState, each reading the component's Context.
        return new NetworkState(component.context());
    }
}
