package providers;

import caching.CachedProvider;

import javax.inject.Provider;

/**
 * Builds its value once, on the first get, and hands out that instance after, through
 * CachedProvider.
 */
public final class CachingProvider<T> implements Provider<T> {
    /**
     * Re-exported so callers can compare against the same marker that CachedProvider uses.
     */
    public static final Object UNINITIALIZED = CachedProvider.UNINITIALIZED;

    private final CachedProvider<T> cached;

    public CachingProvider(Provider<T> provider) {
        this.cached = new CachedProvider<>(provider);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
