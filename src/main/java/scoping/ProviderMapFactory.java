/*
 * Builder collects providers in insertion order; build wraps that map once and every get returns
 * the same read-only view.
 */
package scoping;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import inject.InstanceProvider;

import javax.inject.Provider;

/** Provides a fixed map of providers, keyed for example by view model class. */
public final class ProviderMapFactory<K, V> implements InstanceProvider<Map<K, Provider<V>>> {
    private final Map<K, Provider<V>> map;

    private ProviderMapFactory(Map<K, Provider<V>> map) {
        // The view is not a copy: puts on Builder.map after build still show through it.
        this.map = Collections.unmodifiableMap(map);
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(size);
    }

    @Override
    public Map<K, Provider<V>> get() {
        return map;
    }

    public static final class Builder<K, V> {
        public final LinkedHashMap<K, Provider<V>> map;

        /**
         * size is the expected entry count, used as the initial capacity.
         */
        Builder(int size) {
            this.map = new LinkedHashMap<>(size);
        }

        public ProviderMapFactory<K, V> build() {
            return new ProviderMapFactory<>(map);
        }
    }
}
