/*
 * Hands out the CoreComponent's ResponseCache through javax.inject.Provider, re-reading it from
 * the component on each get() and throwing NullPointerException when none is returned.
 */
package app.di.providers;

import cache.ResponseCache;

import component.CoreComponent;

import java.util.Objects;

public final class ResponseCacheProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public ResponseCacheProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    ResponseCache components = this.component.responseCache();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
