package modules;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The main-thread dispatcher the restore view models publish their results on.
 */
public class RepositoryModuleFactory implements Provider<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Results published here may touch views, which Android allows only on the main thread.
        return Dispatchers.getMain();
    }

    public static final class InstanceHolder {
        public static final RepositoryModuleFactory INSTANCE = new RepositoryModuleFactory();
    }
}
