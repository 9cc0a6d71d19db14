package factories;

import app.di.providers.SwitchingProvider;

import javax.inject.Provider;

/** The files screen's name for SwitchingProvider: builds the binding with the given id. */
public class SingleDependencyFactory implements Provider {
    public final SwitchingProvider delegate;

    public SingleDependencyFactory(Provider dependency, int id) {
        // The SwitchingProvider is made once, and every get builds through it with the same id.
        this.delegate = new SwitchingProvider(dependency, id);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
