package scoping;

import caching.CachedProvider;

import inject.InstanceProvider;

import javax.inject.Provider;

/** A provider that builds its value once, on the first get, through CachedProvider. */
public final class CachingProvider<T> implements InstanceProvider<T> {
    public static final Object UNINITIALIZED = CachedProvider.UNINITIALIZED;

    private final CachedProvider<T> cached;

    public CachingProvider(Provider<T> provider) {
        this.cached = new CachedProvider<>(provider);
    }

    /** Wraps the provider unless it already caches. */
    public static Provider wrap(Provider provider) {
        // Prevents double wrapping. Only this package's CachingProvider is recognised; a
        // providers.CachingProvider gets wrapped again.
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
