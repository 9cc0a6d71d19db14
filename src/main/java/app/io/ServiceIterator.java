/*
 * Lazily walks the providers of a service type that ServiceLoader finds through the system class
 * loader. Providers whose loading fails with a SecurityException cause are skipped. hasNext
 * fetches one provider into nextValue and holds it until next hands it out, so calling hasNext
 * again loads nothing further.
 */
package app.io;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public class ServiceIterator<E> implements Iterator<E> {
    public final Iterator<E> iterator;
    public final Class<E> serviceType;
    public E nextValue;

    public ServiceIterator(final Class<E> tClass) {
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        serviceType = tClass;
        iterator = ServiceLoader.load(tClass, classLoader).iterator();
    }

    @Override
    public boolean hasNext() {
        // Loops because a skipped provider leaves nextValue null and the next provider must be
        // tried; any other configuration error propagates to the caller.
        while (nextValue == null) {
            try {
                if (!iterator.hasNext()) return false;
                nextValue = iterator.next();
            } catch (ServiceConfigurationError e) {
                if (e.getCause() instanceof SecurityException)
                    continue;
                throw e;
            }
        }
        return true;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException(new StringBuilder("No more elements for service ").append(serviceType.getName()).toString());
        }
        E result = nextValue;
        // Clearing the held value makes the following hasNext load a fresh provider.
        nextValue = null;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(new StringBuilder("service=").append(serviceType.getName()).toString());
    }
}
