/*
 * Injection provider that returns the AppComponent's SoapXmlHolder on each get; nothing is cached,
 * so repeat calls see whatever the component returns, and a null there fails with
 * NullPointerException.
 */
package app.provider2;

import com.norravex.common.data.soap.SoapXmlHolder;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class SoapDataProvider implements Provider {
    public final AppComponent component;

    public SoapDataProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        SoapXmlHolder soapXmlHolder = appComponent.soapXmlHolder();
        Objects.requireNonNull(soapXmlHolder, "Cannot return null from a non-@Nullable component method");
        return soapXmlHolder;
    }
}
