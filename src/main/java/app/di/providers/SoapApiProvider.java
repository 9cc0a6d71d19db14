/*
 * Hands out the CoreComponent's SoapRetrofitHolder through javax.inject.Provider, re-reading it
 * from the component on each get() and throwing NullPointerException when the component returns
 * null.
 */
package app.di.providers;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import component.CoreComponent;

import java.util.Objects;

public final class SoapApiProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public SoapApiProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    SoapRetrofitHolder components = this.component.soapRetrofitHolder();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
