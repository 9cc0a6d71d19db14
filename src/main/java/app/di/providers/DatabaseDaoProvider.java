/*
 * Supplies the AppPreferences object exposed by the CoreComponent through an untyped
 * javax.inject.Provider; a null from the component raises NullPointerException rather than being
 * returned.
 */
package app.di.providers;

import component.CoreComponent;

import java.util.Objects;

import preferences.AppPreferences;

public final class DatabaseDaoProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public DatabaseDaoProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    AppPreferences components = this.component.appPreferences();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
