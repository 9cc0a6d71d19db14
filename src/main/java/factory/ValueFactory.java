package factory;

import inject.InstanceProvider;

/** Provides the instance it was built with. */
public final class ValueFactory<T> implements InstanceProvider<T> {
    private final T instance;

    public ValueFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        // Every call returns the same instance; one built with null returns null.
        return instance;
    }
}
