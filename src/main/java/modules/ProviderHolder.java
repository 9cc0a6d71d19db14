/*
 * Supplies Dispatchers.getIO() as an injectable Provider; each get returns the library's one
 * shared IO dispatcher.
 */
package modules;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for database and file work. */
public final class ProviderHolder implements Provider<CoroutineDispatcher> {

    @Override
    public CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }

    /**
     * The shared instance is built on first use of this holder.
     */
    public static final class InstanceHolder {
        public static final ProviderHolder INSTANCE = new ProviderHolder();
    }
}
