package di;

import providers.ComponentContextProvider;

/** The files screen's name for the SOAP Retrofit holder provider. */
public final class ClientProvider extends ComponentContextProvider {
    public ClientProvider(AppComponent component) {
        // All behaviour lives in ComponentContextProvider; this subclass only adds a name.
        super(component);
    }
}
