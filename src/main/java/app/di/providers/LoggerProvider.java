/*
 * Hands out the CoreComponent's Logger through javax.inject.Provider, asking the component again
 * on every get() and throwing NullPointerException if it returns null.
 */
package app.di.providers;

import component.CoreComponent;

import java.util.Objects;

import logging.Logger;

public final class LoggerProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public LoggerProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    Logger components = this.component.logger();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
