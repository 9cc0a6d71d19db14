package dispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Supplies the IO dispatcher the settings view model runs its server and database calls on. */
public final class DispatchersModule implements Provider<CoroutineDispatcher> {

    public static final class Holder {
        public static final DispatchersModule INSTANCE = new DispatchersModule();
    }

    @Override
    public CoroutineDispatcher get() {
        // Each call returns the shared IO dispatcher; the singleton holds no state of its own.
        return Dispatchers.getIO();
    }
}
