package factories;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the IO dispatcher (the second dispatcher of the login view model). */
public final class ConsentFactory implements Provider<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Every call returns the shared IO dispatcher; the holder keeps the single factory.
        return Dispatchers.getIO();
    }

    public static final class InstanceHolder {
        public static final ConsentFactory INSTANCE = new ConsentFactory();
    }
}
