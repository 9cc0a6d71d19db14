/*
 * Asks the app component for the SOAP XML holder on every get, keeping nothing of its own.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;

import com.norravex.common.data.soap.SoapXmlHolder;

import di.AppComponent;

/**
 * Gives out the app component's soapXmlHolder: the SOAP XML converter.
 */
public class ComponentNetworkProvider implements Provider<SoapXmlHolder> {
    public final AppComponent component;

    public ComponentNetworkProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SoapXmlHolder get() {
        // A null from the component throws NullPointerException here rather than reaching the
        // caller.
        return Objects.requireNonNull(component.soapXmlHolder(), "Cannot return null from a non-@Nullable component method");
    }
}
