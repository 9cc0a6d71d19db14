/*
 * Hands out the CoreComponent's PreferencesHelper through javax.inject.Provider, re-reading it
 * from the component on each get() and throwing NullPointerException when the component returns
 * null.
 */
package app.di.providers;

import component.CoreComponent;

import java.util.Objects;

import prefshelper.PreferencesHelper;

public final class PreferencesHelperProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public PreferencesHelperProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    PreferencesHelper components = this.component.preferencesHelper();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
