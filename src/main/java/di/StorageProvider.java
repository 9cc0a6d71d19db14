package di;

import providers.ComponentNetworkProvider;

/** The files screen's name for the SOAP XML converter provider. */
public final class StorageProvider extends ComponentNetworkProvider {
    public StorageProvider(AppComponent component) {
        // All behaviour is inherited from ComponentNetworkProvider unchanged.
        super(component);
    }
}
