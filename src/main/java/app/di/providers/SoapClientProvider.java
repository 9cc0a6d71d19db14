/*
 * Hands out the CoreComponent's SoapXmlHolder through javax.inject.Provider, re-reading it from
 * the component on each get() and throwing NullPointerException when the component returns null.
 */
package app.di.providers;

import com.norravex.common.data.soap.SoapXmlHolder;

import component.CoreComponent;

import java.util.Objects;

public final class SoapClientProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public SoapClientProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    SoapXmlHolder components = this.component.soapXmlHolder();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
