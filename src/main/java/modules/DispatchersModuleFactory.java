package modules;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The I/O dispatcher the files view model runs its requests on.
 */
public class DispatchersModuleFactory implements Provider<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Always the shared I/O dispatcher, so every instance returns the same one.
        return Dispatchers.getIO();
    }

    public static final class InstanceHolder {
        public static final DispatchersModuleFactory INSTANCE = new DispatchersModuleFactory();
    }
}
