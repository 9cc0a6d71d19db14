/*
 * Supplies the main coroutine dispatcher through one shared instance that the InstanceHolder
 * creates when the holder class is first used.
 */
package factories;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Provides the main dispatcher (the login view model's dispatcher). */
public final class SettingsViewModel implements Provider<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Dispatchers.Main needs a main-thread dispatcher implementation, such as the Android one,
        // at run time; without it, using it throws IllegalStateException.
        return Dispatchers.getMain();
    }

    public static final class InstanceHolder {
        public static final SettingsViewModel INSTANCE = new SettingsViewModel();
    }
}
