package injection;

import app.backup.viewmodel.ServiceFactory;

import javax.inject.Provider;

/** The files screen's name for ServiceFactory: builds the object of the given index from three providers. */
public final class TripleDependencyFactory implements Provider {
    public final ServiceFactory delegate;

    public TripleDependencyFactory(Provider first, Provider second, Provider third, int index) {
        // The index picks what ServiceFactory builds; the three providers are passed on in this
        // order.
        this.delegate = new ServiceFactory(first, second, third, index);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
