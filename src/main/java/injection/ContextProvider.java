package injection;

import android.content.Context;

import di.AppComponent;

import javax.inject.Provider;

/** The injection package's name for providers.ContextProvider: the app component's Context. */
public final class ContextProvider implements Provider<Context> {
    public final providers.ContextProvider delegate;

    public ContextProvider(AppComponent component) {
        // Built once per provider. Each get goes to providers.ContextProvider with the same
        // component.
        this.delegate = new providers.ContextProvider(component);
    }

    @Override
    public Context get() {
        return delegate.get();
    }
}
