/*
 * Hands out the CoreComponent's NetworkHelper through javax.inject.Provider, re-reading it from
 * the component on each get() and throwing NullPointerException when none is returned.
 */
package app.di.providers;

import component.CoreComponent;

import java.util.Objects;

import nethelper.NetworkHelper;

public final class NetworkHelperProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public NetworkHelperProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    NetworkHelper components = this.component.networkHelper();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
