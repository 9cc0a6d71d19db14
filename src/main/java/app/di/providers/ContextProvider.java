/*
 * Supplies the Context exposed by the given CoreComponent through javax.inject.Provider, throwing
 * NullPointerException whenever the component returns null instead of a Context.
 */
package app.di.providers;

import android.content.Context;

import component.CoreComponent;

import java.util.Objects;

public final class ContextProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public ContextProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    Context components = this.component.context();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
