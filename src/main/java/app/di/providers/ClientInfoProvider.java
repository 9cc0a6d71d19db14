/*
 * Supplies the ClientInfo held by the given CoreComponent through javax.inject.Provider, asking
 * the component on every get() and throwing NullPointerException rather than returning null.
 */
package app.di.providers;

import com.norravex.common.data.soap.model.request.account.ClientInfo;

import component.CoreComponent;

import java.util.Objects;

public final class ClientInfoProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public ClientInfoProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    ClientInfo components = this.component.clientInfo();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
